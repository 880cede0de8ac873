/*
 * Builds the pages of a guess-history pager from a list of title beans. For each bean whose
 * titleId is 0 to 3 it creates a GuessHistoryFragment carrying the user id and that index, and it
 * records the bean's title name. getItem, getCount and getPageTitle only read these prebuilt
 * lists, so all fragments exist from construction onward. Because getItemPosition returns
 * POSITION_NONE, notifyDataSetChanged makes the pager remove and re-add every page.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.zendedex.app.BaseFragment;
import com.zendedex.beans.GQPagerTitleBean;
import com.zendedex.fragments.GuessHistoryFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 竞猜历史pager适配器
 */
public class GQGuessPagerAdapter extends FragmentStatePagerAdapter {

    private Context mContext;
    private String userId;
    private List<GQPagerTitleBean> mTitleBeans;
    /**
     * Page titles by position, parallel to mFragments.
     */
    private final List<String> mFragmentTitles = new ArrayList<>();

    private final List<BaseFragment> mFragments = new ArrayList<>();

    public GQGuessPagerAdapter(Context context, FragmentManager fm, List<GQPagerTitleBean> titleBean, String userId) {
        super(fm);
        this.mContext = context;
        this.mTitleBeans = titleBean;
        this.mFragments.clear();
        this.mFragmentTitles.clear();
        this.userId = userId;
        // init runs after userId is assigned because each fragment created there receives it.
        init();
    }

    public List<BaseFragment> getScoreFragments() {
        return mFragments;
    }

    /**
     * 初始化相关数据
     */
    private void init() {
        for (GQPagerTitleBean bean : mTitleBeans) {

            // Beans with ids [0, 2] give two pages at positions 0 and 1, with fragment indexes 0
            // and 2; a bean with any other id adds no fragment.
            switch (bean.getTitleId()) {
                case 0:
                    GuessHistoryFragment fragmentall = new GuessHistoryFragment();
                    fragmentall.setUserId(userId);
                    fragmentall.setCurrentIndex(0);
                    mFragments.add(fragmentall);
                    break;
                case 1:
                    GuessHistoryFragment fragmentlost = new GuessHistoryFragment();
                    fragmentlost.setUserId(userId);
                    fragmentlost.setCurrentIndex(1);
                    mFragments.add(fragmentlost);
                    break;
                case 2:
                    GuessHistoryFragment fragmentwin = new GuessHistoryFragment();
                    fragmentwin.setUserId(userId);
                    fragmentwin.setCurrentIndex(2);
                    mFragments.add(fragmentwin);
                    break;
                case 3:
                    GuessHistoryFragment fragmentlose = new GuessHistoryFragment();
                    fragmentlose.setUserId(userId);
                    fragmentlose.setCurrentIndex(3);
                    mFragments.add(fragmentlose);
                    break;
            }
            // Outside the switch, so a title is recorded for every bean whatever its id.
            mFragmentTitles.add(bean.getTitleName());
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the same prebuilt instance each time rather than creating a new fragment.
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

    /**
     * Returns the adapter's own list, the same one as getScoreFragments, so changes to it change
     * the pages.
     */
    public List<BaseFragment> getFragments() {
        return mFragments;
    }

    /**
     * 忽略销毁页面时抛出的异常
     *
     * @see FragmentStatePagerAdapter#destroyItem(ViewGroup, int, Object)
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try {
            super.destroyItem(container, position, object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回 POSITION_NONE，数据变化时重建所有页面
     *
     * @see FragmentStatePagerAdapter#getItemPosition(Object)
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
