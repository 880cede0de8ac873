/*
 * Feeds a ViewPager with FragmentUserCollect pages for one user id, built from a list of title
 * beans. The constructor builds all fragments and titles up front in init, and getItem, getCount
 * and getPageTitle read those lists by position. getItemPosition makes the pager rebuild every
 * page on notifyDataSetChanged.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.zendedex.app.BaseFragment;
import com.zendedex.beans.GQPagerTitleBean;
import com.zendedex.fragments.FragmentUserCollect;

import java.util.ArrayList;
import java.util.List;

public class GQFriendPagerAdapter extends FragmentStatePagerAdapter {

    private final List<BaseFragment> mFragments = new ArrayList<>();
    private final List<String> mFragmentTitles = new ArrayList<>();
    private List<GQPagerTitleBean> mTitleBeans;
    private Context mContext;

    private String userId;

    public GQFriendPagerAdapter(Context context, FragmentManager fm, List<GQPagerTitleBean> list, String userId) {
        super(fm);
        this.mContext = context;
        this.mTitleBeans = list;
        this.mFragments.clear();
        this.mFragmentTitles.clear();
        this.userId = userId;
        init();
    }


    /**
     * Returns the adapter's own live list, the same one as getFragments.
     */
    public List<BaseFragment> getScoreFragments() {
        return this.mFragments;
    }

    private void init() {
        for (GQPagerTitleBean titleBean : mTitleBeans) {
            // Title ids 0 and 1 each create a FragmentUserCollect for the same user, with the
            // title id as its index. Other ids add no fragment, while a title is appended for
            // every bean.
            switch (titleBean.getTitleId()) {
                case 0:
                    BaseFragment collectFragment = new FragmentUserCollect();
                    collectFragment.setUserId(userId);
                    collectFragment.setCurrentIndex(0);
                    this.mFragments.add(collectFragment);
                    break;
                case 1:
                    BaseFragment concernFragment = new FragmentUserCollect();
                    concernFragment.setUserId(userId);
                    concernFragment.setCurrentIndex(1);
                    this.mFragments.add(concernFragment);
                    break;
            }

            this.mFragmentTitles.add(titleBean.getTitleName());
        }
    }

    @Override
    public Fragment getItem(int position) {
        return this.mFragments.get(position);
    }

    @Override
    public int getCount() {
        return this.mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.mFragmentTitles.get(position);
    }

    public List<BaseFragment> getFragments() {
        return this.mFragments;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try {
            // Any exception from the superclass removal is printed and swallowed, so the pager
            // carries on.
            super.destroyItem(container, position, object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE: on notifyDataSetChanged the pager drops every current
        // page and calls getItem again.
        return -2;
    }
}
