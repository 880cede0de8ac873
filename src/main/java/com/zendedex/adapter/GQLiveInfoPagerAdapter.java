/*
 * Builds ViewPager pages for live match info from GQPagerTitleBean items. Title IDs 0 to 3 map to
 * FragmentliveInfo, FragmentliveInfo2, FragmentliveInfo3 and FragmentliveInfo4, and each fragment
 * gets that ID as its index plus the shared sid. init runs once from the constructor and fills
 * fragments and titles side by side in bean order, so page i and title i come from the same bean.
 * The pager reads both lists by index, and two getters return the same fragment list.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.zendedex.app.BaseFragment;
import com.zendedex.beans.GQPagerTitleBean;
import com.zendedex.fragments.liveinfo.FragmentliveInfo;
import com.zendedex.fragments.liveinfo.FragmentliveInfo2;
import com.zendedex.fragments.liveinfo.FragmentliveInfo3;
import com.zendedex.fragments.liveinfo.FragmentliveInfo4;

import java.util.ArrayList;
import java.util.List;

public class GQLiveInfoPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Created once in init and returned by getItem, so each page keeps one fragment object for the
     * adapter's lifetime.
     */
    private final List<BaseFragment> mFragments = new ArrayList<>();
    private final List<String> mFragmentTitles = new ArrayList<>();
    private Context mContext;
    private List<GQPagerTitleBean> mTitleBeans;
    private String sid;

    /**
     * data must be non-null, because iterating a null list in init throws NullPointerException.
     */
    public GQLiveInfoPagerAdapter(Context context, FragmentManager fm, List<GQPagerTitleBean> data,String sid) {
        super(fm);
        mContext = context;
        this.mTitleBeans = data;
        this.sid = sid;
        mFragments.clear();
        mFragmentTitles.clear();
        init();
    }


    /**
     * 得到Fragment
     */
    public List<BaseFragment> getScoreFragments() {
        return mFragments;
    }


    /**
     * Beans with IDs 3, 0, 2 yield three pages in that order: FragmentliveInfo4 with index 3,
     * FragmentliveInfo with index 0 and FragmentliveInfo3 with index 2. A fragment's index is
     * therefore its title ID, not its page position.
     */
    private void init() {

        for (GQPagerTitleBean bean: mTitleBeans) {
            BaseFragment baseFragment;
            // Only titleId 0 to 3 create a page. Any other id is skipped and adds no title.
            switch (bean.getTitleId()) {
                case 0:
                    baseFragment = new FragmentliveInfo();
                    baseFragment.setCurrentIndex(0);
                    baseFragment.setSid(sid);
                    mFragments.add(baseFragment);
                    break;
                case 1:
                    baseFragment = new FragmentliveInfo2();
                    baseFragment.setCurrentIndex(1);
                    baseFragment.setSid(sid);
                    mFragments.add(baseFragment);
                    break;
                case 2:
                    baseFragment = new FragmentliveInfo3();
                    baseFragment.setCurrentIndex(2);
                    baseFragment.setSid(sid);
                    mFragments.add(baseFragment);
                    break;
                case 3:
                    baseFragment = new FragmentliveInfo4();
                    baseFragment.setSid(sid);
                    baseFragment.setCurrentIndex(3);
                    mFragments.add(baseFragment);
                    break;
                default:
                    continue;
            }
            // A title is added for every bean that produced a fragment.
            mFragmentTitles.add(bean.getTitleName());
        }
    }

    @Override
    public Fragment getItem(int position) {
        // A position at or past getCount throws IndexOutOfBoundsException.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title comes from the same bean as the fragment at this position.
        return mFragmentTitles.get(position);
    }

    public List<BaseFragment> getFragments() {
        // Returns the same list object as getScoreFragments, so a change through either getter
        // alters the pages this adapter serves.
        return mFragments;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try {
            // Any exception from the parent's removal is printed and swallowed, so paging
            // continues.
            super.destroyItem(container, position, object);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemPosition(Object object)   {
        // POSITION_NONE makes notifyDataSetChanged rebuild every page instead of keeping the
        // current ones.
        return POSITION_NONE;
    }

}
