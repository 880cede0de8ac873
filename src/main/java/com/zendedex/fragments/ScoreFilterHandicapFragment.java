/*
 * Holds a ViewPager of two filter pages and a TabLayout whose tabs are check-box views. initData
 * prepares the titles and the pager adapter. initView binds views, links tabs to the pager and
 * gives each tab a check box, with only the first one checked. Box checks and page selections
 * drive each other: a checked box turns the pager, and a new page checks its own box and unchecks
 * the other. A touch listener keeps the checked box from being unchecked by a tap.
 */
package com.zendedex.fragments;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.adapter.GQPagerAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.beans.GQPagerTitleBean;

import java.util.ArrayList;
import java.util.List;

public class ScoreFilterHandicapFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.sliding_tabs)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    private GQPagerAdapter mPagerAdapter;
    private List<GQPagerTitleBean> mTitleList = new ArrayList<>();
    private int mCurrentIndex = 0;
    /**
     * Tab roots in tab order; entry i matches page i.
     */
    private List<View> checkBoxes = new ArrayList<>();
    /**
     * A checked box swallows touches, so the user can only check the other box, never clear the
     * current one.
     */
    private View.OnTouchListener checkBoxTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            CheckBox checkBox = (CheckBox) v;
            if (checkBox.isChecked()) {
                return true;
            } else {
                return false;
            }
        }
    };

    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        // Uses the adapter built in initData; initView must run after it.
        mViewPager.setAdapter(mPagerAdapter);
        int count = mPagerAdapter.getFragments().size();
        for (int i = 0; i < count; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setTag(i));
        }
        // With the support library this repopulates the tabs from the adapter, replacing those
        // added by the loop above.
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(mCurrentIndex);
        setupTabViews();
        initListener();
    }

    @Override
    protected void initData() {
        // Two titles give two tabs and two pages, in this order.
        mTitleList.add(new GQPagerTitleBean(0, "让球", 0));
        mTitleList.add(new GQPagerTitleBean(1, "进球数", 1));
        mPagerAdapter = new GQPagerAdapter(getChildFragmentManager(), mTitleList, 34);
    }


    public void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With two tabs, selecting page 1 checks box 1, unchecks box 0 and moves the
                // visible underline to tab 1.
                int count = checkBoxes.size();
                for (int i = 0; i < count; i++) {
                    CheckBox checkBox = (CheckBox) checkBoxes.get(i).findViewById(R.id.check_box);
                    if (i == position) {
                        checkBox.setChecked(true);
                        checkBox.setTextSize(14);
                        checkBoxes.get(i).findViewById(R.id.line).setVisibility(View.VISIBLE);
                    } else {
                        checkBox.setChecked(false);
                        checkBox.setTextSize(14);
                        checkBoxes.get(i).findViewById(R.id.line).setVisibility(View.INVISIBLE);
                    }
                }
                // Remembers the page shown.
                mCurrentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setupTabViews() {
        int count = mTabLayout.getTabCount();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            tab.setCustomView(getTabView(i));
        }
        // Task 256 starts through the base class after the tab views are set.
        newTask(256);
    }

    public View getTabView(int position) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.widget_filter_checkbox2, null);
        CheckBox checkBox = (CheckBox) rootView.findViewById(R.id.check_box);
        checkBox.setText(mTitleList.get(position).getTitleName());
        checkBox.setTag(position);
        checkBox.setOnCheckedChangeListener(this);
        checkBox.setOnTouchListener(checkBoxTouchListener);
        // Tab 0 starts checked to match page 0 shown first.
        if (position == 0) {
            checkBox.setChecked(true);
            checkBox.setTextSize(14);
            rootView.findViewById(R.id.line).setVisibility(View.VISIBLE);
        } else {
            checkBox.setTextSize(14);
            rootView.findViewById(R.id.line).setVisibility(View.INVISIBLE);
        }
        // Added in position order, so indexes here line up with page positions.
        checkBoxes.add(rootView);
        return rootView;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Position comes from the tag set in getTabView; a box checked by onPageSelected also
            // lands here and sets the current page again.
            final int index = Integer.parseInt(String.valueOf(buttonView.getTag()));
            mViewPager.setCurrentItem(index);
        }
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_filter_game;
    }
}
