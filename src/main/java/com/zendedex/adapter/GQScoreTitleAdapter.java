/*
 * ViewPager adapter that builds one FragmentTab2 per title bean when constructed, in list order,
 * and keeps the fragments and titles in two parallel lists so index i gives both the page and its
 * tab title. Every title id produces the same fragment class, and pages differ only by the type
 * set from the id. getItemPosition returns POSITION_NONE, so notifyDataSetChanged makes the pager
 * drop and re-request every page. The lists are filled once, and later changes to the title list
 * are not picked up.
 */
package com.zendedex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zendedex.app.BaseFragment;
import com.zendedex.beans.GQPagerTitleBean;
import com.zendedex.fragments.FragmentTab2;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事列表  > 固定fragment 滑动显示不同 list
 */
public class GQScoreTitleAdapter extends FragmentStatePagerAdapter {

    private final List<BaseFragment> mFragments = new ArrayList<>();
    private final List<String> mFragmentTitles = new ArrayList<>();
    private List<GQPagerTitleBean> mTitleBeans;

    /**
     * The title list is kept by reference but read only once, by init() at the end of this
     * constructor.
     */
    public GQScoreTitleAdapter(FragmentManager fm, List<GQPagerTitleBean> titleBeans) {
        super(fm);
        mTitleBeans = titleBeans;
        mFragments.clear();
        mFragmentTitles.clear();
        init();
    }

    /**
     * Returns the adapter's own live list, the same one getFragments returns, so changes made
     * through it change what the pager shows.
     */
    public List<BaseFragment> getScoreFragments() {
        return mFragments;
    }

    /**
     * description: 为每个标题加载一个fragment
     **/
    private void init() {
        for (GQPagerTitleBean bean : mTitleBeans) {
            FragmentTab2 fragment;
            switch (bean.getTitleId()) {
                case 1:
                    fragment = new FragmentTab2();
                    break;

                case 2:
                    fragment = new FragmentTab2();
                    break;
                case 3:
                    fragment = new FragmentTab2();
                    break;

                default:
                    fragment = new FragmentTab2();
                    break;
            }
            // For each fragment, the title id is set as its type before refresh() is called.
            fragment.setType(bean.getTitleId());
            fragment.refresh();
            // The two adds run together on every pass, which keeps fragment i and title i aligned
            // for getItem and getPageTitle.
            mFragments.add(fragment);
            mFragmentTitles.add(bean.getTitleName());
        }
    }


    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitles.get(position);
    }


    public List<BaseFragment> getFragments() {
        return mFragments;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the pager that no existing page keeps its place, so every page is
        // rebuilt after notifyDataSetChanged.
        return POSITION_NONE;
    }
}
