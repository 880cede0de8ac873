/*
 * Shows a ranking screen with three tabs, 周榜, 月榜 and 总榜, each a pager page linked to a TabLayout.
 * initView only posts MSG_LOAD. The handler then builds the adapter from titles after the current
 * call returns, so titles filled in initData are in place by then as long as both run in the same
 * pass.
 */
package com.zendedex.activity;

import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.zendedex.R;
import com.zendedex.adapter.GQPopularityPagerAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.beans.GQPagerTitleBean;
import com.zendedex.beans.ScoreTitleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜
 */
public class GQListPopularity extends BaseActivity {
    private static final int MSG_LOAD = 16;
    TabLayout tabLayout;
    ViewPager viewPager;
    GQPopularityPagerAdapter pagerAdapter;
    List<ScoreTitleBean> titles = new ArrayList<>();
    /**
     * Not read in the code shown.
     */
    int currentTab = 0;

    @Override
    public int getLayoutContent() {
        return R.layout.activity_list_popularity;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }

    @Override
    protected void initView() {
        tabLayout = (TabLayout) getView(R.id.sliding_tabs);
        viewPager = (ViewPager) getView(R.id.viewpager);
        handler.sendEmptyMessage(MSG_LOAD);
    }

    @Override
    protected void initData() {
        titles.add(new ScoreTitleBean(1, "周榜", 1));
        titles.add(new ScoreTitleBean(2, "月榜", 2));
        titles.add(new ScoreTitleBean(3, "总榜", 3));
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void bindDataToView() {
    }

    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == MSG_LOAD) {
                // Passing titles to an ArrayList of GQPagerTitleBean only compiles because
                // ScoreTitleBean is a subtype of GQPagerTitleBean. The adapter gets its own copy
                // of the list.
                pagerAdapter = new GQPopularityPagerAdapter(getSupportFragmentManager(), new ArrayList<GQPagerTitleBean>(titles));
                viewPager.setAdapter(pagerAdapter);
                // Called after setAdapter, so the tabs are built from the adapter's pages.
                tabLayout.setupWithViewPager(viewPager);
            }
        }

    };
}
