/*
 * Builds a tabbed pager from a list of title beans: each bean's id decides which fragment to
 * create, and its name becomes the tab title. Both are made once in the constructor and kept for
 * the adapter's lifetime. ViewPager then asks for pages by position through getItem, getCount and
 * getPageTitle. The host can also fetch the fragments or pass activity results down to them.
 */
package com.zendedex.european_cup.adapter;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.zendedex.app.BaseFragment;
import com.zendedex.beans.GQPagerTitleBean;
import com.zendedex.european_cup.fragment.GQAIFragment;
import com.zendedex.european_cup.fragment.GQIntegralFragment;
import com.zendedex.european_cup.fragment.GQQuizGameFragment;

import java.util.ArrayList;
import java.util.List;

public class GQEuroCupPagerAdapter extends FragmentStatePagerAdapter {

    private List<String> mFragmentTitles = new ArrayList<>();
    private List<BaseFragment> mFragments = new ArrayList<>();
    private List<GQPagerTitleBean> mTitleBeans = null;

    public GQEuroCupPagerAdapter(FragmentManager fm, List<GQPagerTitleBean> titleBeans) {
        super(fm);
        mTitleBeans = titleBeans;
        mFragments.clear();
        mFragmentTitles.clear();
        // init reads mTitleBeans, so the field has to be assigned before this call; a null list
        // throws here.
        init();
    }

    private void init() {
        // Fragment and title are appended together, so for ids 0, 1 and 2 position i in both lists
        // refers to the same page.
        for (GQPagerTitleBean titleBean : mTitleBeans) {
            switch (titleBean.getTitleId()) {
                case 0: {
                    mFragments.add(new GQQuizGameFragment());
                }
                break;
                case 1: {
                    mFragments.add(new GQIntegralFragment());
                }
                break;
                case 2: {
                    mFragments.add(new GQAIFragment());
                }
                break;
            }
            mFragmentTitles.add(titleBean.getTitleName());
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
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Exceptions thrown by the base class while removing a page are printed and swallowed
        // rather than reaching the ViewPager.
        try {
            super.destroyItem(container, position, object);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every held fragment receives the same result, whether or not it started the request.
        for (BaseFragment fragment : mFragments)
            fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting POSITION_NONE makes ViewPager drop and rebuild every page on
        // notifyDataSetChanged.
        return POSITION_NONE;
    }
}
