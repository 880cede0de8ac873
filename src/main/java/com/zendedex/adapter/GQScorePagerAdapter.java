/*
 * Holds the pages of a score screen, built once in the constructor from a list of title beans:
 * title ids 1, 2 and 3 each get their own fragment class and every other id gets FragmentScore4.
 * Each fragment is given its type and refreshed before it is stored, and its title goes into a
 * parallel list at the same index. refreshUI, changeScoreType and changeData loop over the stored
 * fragments, and changeData only reaches the FragmentScore1 and FragmentScore4 pages.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zendedex.app.BaseFragment;
import com.zendedex.beans.GQPagerTitleBean;
import com.zendedex.beans.ScoreLocalBean;
import com.zendedex.fragments.score.FragmentScore1;
import com.zendedex.fragments.score.FragmentScore2;
import com.zendedex.fragments.score.FragmentScore3;
import com.zendedex.fragments.score.FragmentScore4;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事fragment的PagerAdapter
 */

public class GQScorePagerAdapter extends FragmentStatePagerAdapter {

    private final List<BaseFragment> mFragments = new ArrayList<BaseFragment>();
    private final List<String> mFragmentTitles = new ArrayList<String>();
    /**
     * Read only during construction; a null list throws when init iterates it.
     */
    private List<GQPagerTitleBean> mTitleBeans;

    public GQScorePagerAdapter(FragmentManager manager, List<GQPagerTitleBean> mPagerTitlesBeans) {
        super(manager);
        mTitleBeans = mPagerTitlesBeans;
        mFragments.clear();
        mFragmentTitles.clear();
        init();
    }

    public List<BaseFragment> getScoreFragments() {
        // Returns the internal list itself, so changes made by the caller change the pager's
        // pages.
        return mFragments;
    }

    private void init() {
        BaseFragment fragment;
        for (GQPagerTitleBean bean : mTitleBeans) {
            switch (bean.getTitleId()) {
                case 1:
                    fragment = new FragmentScore1();
                    break;
                case 2:
                    fragment = new FragmentScore2();
                    break;
                case 3:
                    fragment = new FragmentScore3();
                    break;
                default:
                    fragment = new FragmentScore4();
                    break;
            }

            // setType runs before refresh, so the fragment refreshes with its type already set.
            fragment.setType(bean.getTitleId());
            fragment.refresh();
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
        return mFragments;
    }

    public void refreshUI(Context context) {
        for (BaseFragment fragment : mFragments) {
            fragment.refresh();
        }
    }

    public void changeScoreType() {
        for (BaseFragment fragment : mFragments) {
            fragment.changeScoreType();
        }
    }

    public void changeData(List<ScoreLocalBean> localBeanList) {
        for (BaseFragment fragment : mFragments) {
            if (fragment instanceof FragmentScore1) {
                FragmentScore1 fragment1 = (FragmentScore1) fragment;
                fragment1.changeData(localBeanList);
            } else if (fragment instanceof FragmentScore4) {
                FragmentScore4 fragment4 = (FragmentScore4) fragment;
                fragment4.changeData(localBeanList);
            }
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as changed after notifyDataSetChanged, so
        // all pages are rebuilt from getItem.
        return POSITION_NONE;
    }
}
