/*
 * Builds one page fragment per title bean in the constructor and hands them to a ViewPager through
 * FragmentStatePagerAdapter. Title id 0 gives FragmentYaHelpPankou and id 1 gives
 * FragmentYaHelpShuiWei, and each fragment is told its own index. changeOddData sends home and
 * guest odds to every fragment it holds. getItemPosition returns POSITION_NONE, so each
 * notifyDataSetChanged makes the pager rebuild its pages.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.zendedex.app.BaseFragment;
import com.zendedex.beans.GQPagerTitleBean;
import com.zendedex.fragments.home.FragmentYaHelpPankou;
import com.zendedex.fragments.home.FragmentYaHelpShuiWei;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 菜盘助手页面的tab切换页面
 */

public class GQYaHelpPagerAdapter extends FragmentStatePagerAdapter {
    private Context mContext;
    private List<GQPagerTitleBean> mTitleBeans;
    /**
     * Filled once by init; getItem, getCount and changeOddData all read this same list.
     */
    private final List<BaseFragment> mFragments = new ArrayList<>();
    private final List<String> mFragmentTitles = new ArrayList<>();

    public GQYaHelpPagerAdapter(Context context, FragmentManager fm, List<GQPagerTitleBean> mTitleBeans) {
        super(fm);
        this.mContext = context;
        this.mTitleBeans = mTitleBeans;
        mFragments.clear();
        mFragmentTitles.clear();
        init();
    }

    /**
     * Returns the adapter's own list rather than a copy, so any change the caller makes alters
     * what the pager serves.
     */
    public List<BaseFragment> getScoreFragments() {
        return mFragments;
    }


    private void init() {
        for (GQPagerTitleBean bean : mTitleBeans) {
            BaseFragment fragment = null;
            int titleid = bean.getTitleId();
            // Only ids 0 and 1 create a fragment. Any other id adds nothing to mFragments.
            switch (titleid) {
                case 0://盘口助手
                    fragment = new FragmentYaHelpPankou();
                    fragment.setCurrentIndex(0);
                    mFragments.add(fragment);
                    break;
                case 1://水位比较比较
                    fragment = new FragmentYaHelpShuiWei();
                    fragment.setCurrentIndex(1);
                    mFragments.add(fragment);
                    break;
            }
            // The title is added for every bean, whatever its id, and getPageTitle indexes this
            // list by pager position.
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

    /**
     * Gives the same live list as getScoreFragments.
     */
    public List<BaseFragment> getFragments() {
        return mFragments;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // An exception while removing a page is printed and swallowed, so tearing down a page
        // cannot crash the pager.
        try {
            super.destroyItem(container, position, object);
        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将赔率传过来
     * @param hostOdd
     * @param guestOdds
     */
    public void changeOddData(String hostOdd, String guestOdds){
        // Only the two known fragment types receive the odds; any other BaseFragment in the list
        // is skipped.
        for(BaseFragment fragment : mFragments){
            if(fragment instanceof FragmentYaHelpPankou){
                ((FragmentYaHelpPankou) fragment).changeDatas(hostOdd, guestOdds);
            }else if(fragment instanceof FragmentYaHelpShuiWei){
                ((FragmentYaHelpShuiWei) fragment).changeDatas(hostOdd, guestOdds);
            }
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the pager that no existing page keeps its place, so every page is
        // destroyed and recreated on refresh.
        return POSITION_NONE;
    }
}
