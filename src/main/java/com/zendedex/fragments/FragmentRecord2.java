/*
 * Shows a tab strip over a pager of child pages that GQPagerAdapter builds from a title list, an
 * odds type and a record type. Every rebuild goes through the INIT_PAGE message on mHandler.
 * initView posts it once, and changeType and both setChange overloads update the inputs and post
 * it again. Handling the message builds a new adapter from the current fields, adds one tab per
 * page, keeps all pages loaded and returns to the remembered page. The page listener keeps
 * mCurrentIndex in step with the user's selection.
 */
package com.zendedex.fragments;

import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.adapter.GQPagerAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.beans.GQPagerTitleBean;

import java.util.ArrayList;
import java.util.List;

public class FragmentRecord2 extends BaseFragment {

    @BindView(R.id.sliding_tabs)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    private GQPagerAdapter mPagerAdapter;
    private List<GQPagerTitleBean> mTitleList = new ArrayList<>();
    /**
     * The selected page, which is restored after each rebuild. setChange resets it to 0.
     */
    private int mCurrentIndex = 0;
    private static final int INIT_PAGE = 0x10;
    public String oddstype = "0";
    String recordType = "0";

    /**
     * Posting the message runs the rebuild later on the message loop of the creating thread rather
     * than inside the caller.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if (msg.what == INIT_PAGE) {
                mPagerAdapter = new GQPagerAdapter(getChildFragmentManager(), mTitleList, 3, oddstype, recordType, null);
                mViewPager.setAdapter(mPagerAdapter);
                int tabSize = mPagerAdapter.getFragments().size();
                for (int i = 0; i < tabSize; i++) {
                    mTabLayout.addTab(mTabLayout.newTab().setTag(i));
                }
                // The offscreen limit equals the page count, so every page stays loaded and
                // switching tabs does not recreate pages.
                mViewPager.setOffscreenPageLimit(tabSize);
                mTabLayout.setupWithViewPager(mViewPager);
                mViewPager.setCurrentItem(mCurrentIndex);
            }
        }

    };

    @Override
    protected void initData() {
        mTitleList.add(new GQPagerTitleBean(0, "状态好", 0));
        mTitleList.add(new GQPagerTitleBean(1, "状态差", 1));
    }

    @Override
    protected void initView(View contentView) {
        super.initView(contentView);
        ButterKnife.bind(this, contentView);
        mHandler.sendEmptyMessage(INIT_PAGE);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected int setContentLayout() {
        return R.layout.frag_record_layout;
    }

    public void changeType(String type) {
        this.recordType = type;
        mHandler.sendEmptyMessage(INIT_PAGE);
    }

    public void setChange(String type, String t1, String t2) {
        // Reset because the title list may shrink. Going from three titles to two would otherwise
        // leave index 2 selected.
        mCurrentIndex = 0;
        this.oddstype = type;
        mTitleList.clear();
        mTitleList.add(new GQPagerTitleBean(0, t1, 0));
        mTitleList.add(new GQPagerTitleBean(1, t2, 1));
        mHandler.sendEmptyMessage(INIT_PAGE);
    }

    public void setChange(String type, String t1, String t2, String t3) {
        mCurrentIndex = 0;
        this.oddstype = type;
        mTitleList.clear();
        mTitleList.add(new GQPagerTitleBean(0, t1, 0));
        mTitleList.add(new GQPagerTitleBean(1, t2, 1));
        mTitleList.add(new GQPagerTitleBean(2, t3, 2));
        mHandler.sendEmptyMessage(INIT_PAGE);
    }

}
