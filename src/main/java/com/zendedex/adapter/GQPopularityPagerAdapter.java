/*
 * Builds one FragmentPopularity page per title bean and hands the pages to a ViewPager through
 * FragmentStatePagerAdapter. The constructor fills two parallel lists in bean order, so index i of
 * the fragments list and of the titles list both come from the same bean and serve page i.
 * refreshUI forwards a refresh call to every page.
 */
package com.zendedex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zendedex.app.BaseFragment;
import com.zendedex.beans.GQPagerTitleBean;
import com.zendedex.fragments.FragmentPopularity;

import java.util.ArrayList;
import java.util.List;

public class GQPopularityPagerAdapter extends FragmentStatePagerAdapter {
    private final List<BaseFragment> mFragments = new ArrayList<>();
    private final List<String> mFragmentTitles = new ArrayList<>();
    private List<GQPagerTitleBean> mTitleBeans;

    public GQPopularityPagerAdapter(FragmentManager fm, List<GQPagerTitleBean> topTitleList) {
        super(fm);
        mTitleBeans = topTitleList;
        mFragments.clear();
        mFragmentTitles.clear();
        init();
    }

    private void init() {
        // A null title list throws NullPointerException here. An empty list gives an adapter with
        // zero pages.
        for (GQPagerTitleBean bean : mTitleBeans) {
            FragmentPopularity fragment = new FragmentPopularity();
            fragment.setType(bean.getTitleId());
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
        // Returns the adapter's own list, not a copy, so caller changes alter what getItem and
        // getCount see.
        return mFragments;
    }

    public void refreshUI() {
        for (BaseFragment fragment : mFragments) {
            fragment.refresh();
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager treat every page as removed on notifyDataSetChanged,
        // so pages are destroyed and rebuilt through getItem.
        return POSITION_NONE;
    }

}
