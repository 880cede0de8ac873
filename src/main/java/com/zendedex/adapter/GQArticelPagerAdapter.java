/*
 * Builds one recommendation-list fragment per title bean for a ViewPager, giving each the same
 * user id and an index equal to its title id. The constructor fills the fragment and title lists
 * once, in bean order. getItem, getCount and getPageTitle then read those lists by position.
 * Callers can reach the live fragment list through either getter.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.zendedex.app.BaseFragment;
import com.zendedex.beans.GQPagerTitleBean;
import com.zendedex.fragments.article.RecommendAllFragment;
import com.zendedex.fragments.article.RecommendDxqFragment;
import com.zendedex.fragments.article.RecommendSpfFragment;
import com.zendedex.fragments.article.RecommendYaFragment;

import java.util.ArrayList;
import java.util.List;

public class GQArticelPagerAdapter extends FragmentStatePagerAdapter {
    private final List<BaseFragment> mFragments = new ArrayList<>();
    private final List<String> mFragmentTitles = new ArrayList<>();
    private Context mContext;
    private List<GQPagerTitleBean> mTitleBeans;
    private String userId;

    public GQArticelPagerAdapter(Context context, FragmentManager fm, List<GQPagerTitleBean> titleBeans, String uid) {
        super(fm);
        mContext = context;
        mTitleBeans = titleBeans;
        mFragments.clear();
        mFragmentTitles.clear();
        userId = uid;
        init();
    }

    /**
     * Returns the same list object as getFragments.
     */
    public List<BaseFragment> getScoreFragments() {
        return mFragments;
    }

    private void init() {
        // Title ids 0 to 3 select the all, Spf, Ya and Dxq fragments. Any other id adds a title
        // but no fragment, and getCount follows the fragment list.
        for (GQPagerTitleBean bean : mTitleBeans) {
            BaseFragment baseFragment = null;
            switch (bean.getTitleId()) {
                case 0:
                    baseFragment = new RecommendAllFragment();
                    baseFragment.setUserId(userId);
                    baseFragment.setCurrentIndex(0);
                    mFragments.add(baseFragment);
                    break;
                case 1:
                    baseFragment = new RecommendSpfFragment();
                    baseFragment.setUserId(userId);
                    baseFragment.setCurrentIndex(1);
                    mFragments.add(baseFragment);
                    break;
                case 2:
                    baseFragment = new RecommendYaFragment();
                    baseFragment.setUserId(userId);
                    baseFragment.setCurrentIndex(2);
                    mFragments.add(baseFragment);
                    break;
                case 3:
                    baseFragment = new RecommendDxqFragment();
                    baseFragment.setUserId(userId);
                    baseFragment.setCurrentIndex(3);
                    mFragments.add(baseFragment);
                    break;
            }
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
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Exceptions from the base destroyItem are printed and dropped, so removing a page does
        // not crash the pager.
        try {
            super.destroyItem(container, position, object);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged drop every page and request it again from
        // getItem.
        return POSITION_NONE;
    }
}
