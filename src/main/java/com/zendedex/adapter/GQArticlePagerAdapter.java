/*
 * Pager adapter that builds one FragmentArticle per title bean, in list order. It keeps the
 * fragments and titles in two parallel lists, so position n gives the n-th fragment and its tab
 * title. Each fragment's type comes from its bean's title id. The fragments are created once in
 * the constructor and getItem returns those same instances.
 */
package com.zendedex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zendedex.app.BaseFragment;
import com.zendedex.beans.ScoreTitleBean;
import com.zendedex.fragments.FragmentArticle;

import java.util.ArrayList;
import java.util.List;

public class GQArticlePagerAdapter extends FragmentStatePagerAdapter {

    private final List<String> titles = new ArrayList<>();

    private final List<BaseFragment> fragments = new ArrayList<>();

    private List<ScoreTitleBean> titleBeans;

    public GQArticlePagerAdapter(FragmentManager fm, List<ScoreTitleBean> titleBeans) {

        super(fm);

        this.titleBeans = titleBeans;

        fragments.clear();
        titles.clear();

        createFragments();
    }

    private void createFragments() {

        // The bean list is read only here, so later changes to it do not reach the adapter's
        // fragments or titles.
        for (ScoreTitleBean title : titleBeans){

            FragmentArticle fragment = new FragmentArticle();
            fragment.setType(title.getTitleId());

            fragments.add(fragment);
            this.titles.add(title.getTitleName());
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the prebuilt instance; a position outside 0 to count-1 throws from List.get.
        return fragments.get(position);
    }

    // 返回 POSITION_NONE，使 notifyDataSetChanged() 时重建所有页面
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {

        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return titles.get(position);
    }

    public List<BaseFragment> getFragments() {
        return fragments;
    }

    /**
     * Calls refresh on every page fragment created here, in tab order.
     */
    public void refreshFragments(){

        for (BaseFragment fragment : fragments){

            fragment.refresh();
        }
    }

}
