/*
 * Pager adapter for the statistics tabs, creating one FragmentStatistic per title bean, each
 * tagged with that bean's title id. Tab titles are kept in a parallel list at the same positions.
 * The fragments are created once in the constructor and reused by getItem. updateStatistics hands
 * a single parsed statistics page to every fragment, so all tabs receive the same object.
 */
package com.zendedex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zendedex.beans.ScoreTitleBean;
import com.zendedex.beans.statistic.StatisticSourcePageBean;
import com.zendedex.fragments.FragmentStatistic;

import java.util.ArrayList;
import java.util.List;

public class GQUserStatisticPagerAdapter extends FragmentStatePagerAdapter {

    private final List<String> titles = new ArrayList<>();

    private final List<FragmentStatistic> fragments = new ArrayList<>();

    private List<ScoreTitleBean> titleBeans;

    public GQUserStatisticPagerAdapter(FragmentManager fm, List<ScoreTitleBean> titleBeans) {
        super(fm);

        this.titleBeans = titleBeans;

        fragments.clear();
        titles.clear();

        createFragments();
    }

    private void createFragments() {

        // Titles and fragments are appended together, so index n in both lists refers to the same
        // tab.
        for (ScoreTitleBean title : titleBeans){

            FragmentStatistic fragment = new FragmentStatistic();
            fragment.setTitleId(title.getTitleId());

            fragments.add(fragment);
            this.titles.add(title.getTitleName());
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    // 返回 POSITION_NONE，使 notifyDataSetChanged() 时重建所有页面
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    public List<FragmentStatistic> getFragments() {
        return fragments;
    }

    public void updateStatistics(StatisticSourcePageBean sourcePageBean){

        // Passes the same page object to each fragment in tab order, and a null page is passed on
        // unchanged.
        for (FragmentStatistic fragment : fragments){

            fragment.setSourcePageBean(sourcePageBean);
        }

    }



}
