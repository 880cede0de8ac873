/*
 * Builds ViewPager pages from a list of GQPagerTitleBean. Title ID 0 yields a FragmentliveInfoJQ1
 * and ID 1 yields a FragmentliveInfoJQ2, each given its index, the sid and both time values. The
 * constructor fills mFragments and mFragmentTitles once through init, in bean order, and the pager
 * reads pages and titles by the same index. The fragments are created up front and kept, so
 * getItem returns the same instance each time.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.zendedex.app.BaseFragment;
import com.zendedex.beans.GQPagerTitleBean;
import com.zendedex.fragments.liveinfo.FragmentliveInfoJQ1;
import com.zendedex.fragments.liveinfo.FragmentliveInfoJQ2;

import java.util.ArrayList;
import java.util.List;

public class GQLiveInfoJQPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Fragments and titles are parallel lists: index i of one belongs with index i of the other.
     */
    private final List<BaseFragment> mFragments = new ArrayList<>();
    private final List<String> mFragmentTitles = new ArrayList<>();
    private Context mContext;
    private List<GQPagerTitleBean> mTitleBeans;
    private String sid;
    private String time;
    private String time2;

    public GQLiveInfoJQPagerAdapter(Context context, FragmentManager fm, List<GQPagerTitleBean> data,String sid,String time,String time2) {
        super(fm);
        mContext = context;
        this.sid = sid;
        this.mTitleBeans = data;
        this.time = time;
        this.time2 = time2;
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
     * Title IDs 1, 5, 0 give two pages: a JQ2 page first, then a JQ1 page, with their two titles
     * in the same order.
     */
    private void init() {

        for (GQPagerTitleBean bean: mTitleBeans) {
            BaseFragment baseFragment;
            // Only titleId 0 and 1 create a page. Any other id is skipped, so titles keep
            // lining up with fragments by index.
            switch (bean.getTitleId()) {
                case 0:
                    baseFragment = new FragmentliveInfoJQ1();
                    baseFragment.setCurrentIndex(0);
                    baseFragment.setSid(sid);
                    baseFragment.setTime(time);
                    baseFragment.setTime2(time2);
                    mFragments.add(baseFragment);
                    break;
                case 1:
                    baseFragment = new FragmentliveInfoJQ2();
                    baseFragment.setCurrentIndex(1);
                    baseFragment.setSid(sid);
                    baseFragment.setTime2(time2);
                    baseFragment.setTime(time);
                    mFragments.add(baseFragment);
                    break;
                default:
                    continue;
            }
            // A title is added only for a bean that created a page.
            mFragmentTitles.add(bean.getTitleName());
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance rather than a new one. A position at or past getCount throws
        // IndexOutOfBoundsException.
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
        // Any exception thrown while the parent removes or saves the page is printed and
        // swallowed, so paging continues.
        try {
            super.destroyItem(container, position, object);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemPosition(Object object)   {
        // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged and
        // rebuild them all, instead of keeping the current pages.
        return POSITION_NONE;
    }

}
