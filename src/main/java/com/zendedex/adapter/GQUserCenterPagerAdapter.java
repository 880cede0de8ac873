/*
 * Builds the user-centre ViewPager pages from a list of title beans: title id 0 becomes a
 * FragmentUserIntel, 1 a FragmentUserArticle and 2 a FragmentUserStatistic, each given the user
 * id. Fragments and titles are created once in the constructor and served by index to
 * FragmentStatePagerAdapter. Because getItemPosition always returns POSITION_NONE, the pager
 * treats every page as changed on a data refresh and rebuilds it.
 */
package com.zendedex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.zendedex.app.BaseFragment;
import com.zendedex.beans.GQPagerTitleBean;
import com.zendedex.fragments.FragmentUserArticle;
import com.zendedex.fragments.FragmentUserIntel;
import com.zendedex.fragments.FragmentUserStatistic;

import java.util.ArrayList;
import java.util.List;

public class GQUserCenterPagerAdapter extends FragmentStatePagerAdapter {

    private final List<BaseFragment> mFragments = new ArrayList<>();
    private final List<String> mFragmentTitles = new ArrayList<>();
    /**
     * Must not be null, because init iterates it during construction.
     */
    private List<GQPagerTitleBean> mTitleBeans;
    private String userId;

    public GQUserCenterPagerAdapter(FragmentManager manager, List<GQPagerTitleBean> titleBeans, String userId) {
        super(manager);
        this.userId = userId;
        mTitleBeans = titleBeans;
        mFragments.clear();
        mFragmentTitles.clear();
        init();
    }

    public List<BaseFragment> getScoreFragments() {
        return mFragments;
    }

    private void init() {
        // Only ids 0, 1 and 2 add a fragment; any other id adds nothing to mFragments.
        for (GQPagerTitleBean bean : mTitleBeans) {
            switch (bean.getTitleId()) {
                case 0:
                    BaseFragment article = FragmentUserIntel.newInstance(bean.getTitleId(), bean.getTitleName());
                    article.setUserId(userId);
                    mFragments.add(article);
                    break;
                case 1:
                    BaseFragment statistics = FragmentUserArticle.newInstance(bean.getTitleId(), bean.getTitleName());
                    statistics.setUserId(userId);
                    mFragments.add(statistics);
                    break;
                case 2:
                    BaseFragment subscribe = FragmentUserStatistic.newInstance(bean.getTitleId(), bean.getTitleName());
                    subscribe.setUserId(userId);
                    mFragments.add(subscribe);
                    break;
                default:
                    break;
            }
            // The title is added for every bean, whatever its id, so the title list holds one
            // entry per bean.
            mFragmentTitles.add(bean.getTitleName());
        }
    }

    @Override
    public Fragment getItem(int position) {

        // Returns the same fragment instance built in init, not a new one, each time the pager
        // asks for this position.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count is the number of fragments, not the number of titles.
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
        // Any exception from the base class while removing a page is printed and ignored, so
        // paging continues.
        try {
            super.destroyItem(container, position, object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the pager that no existing page keeps its place, so after a data
        // change every page is removed and fetched again through getItem.
        return POSITION_NONE;
    }

}
