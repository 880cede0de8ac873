/*
 * Hosts paged expert lists in a ViewPager, with a TabLayout whose tabs are custom check boxes.
 * initView builds the pager from mTitleList, replaces each tab's view with a check box via
 * getTabView, and then checks the box at mCurrentIndex. Checking a box moves the pager through
 * onCheckedChanged, and a page change (listener added in initListener) re-checks the matching box.
 * Together these keep exactly one box checked and enlarged, matching the current page.
 */
package com.zendedex.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.adapter.GQPagerAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.beans.GQPagerTitleBean;

import java.util.ArrayList;
import java.util.List;

public class GQAnalystActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    @BindView(R.id.sliding_tabs)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    private GQPagerAdapter mPagerAdapter;
    private List<GQPagerTitleBean> mTitleList = new ArrayList<>();
    /**
     * Index of the selected page; the initial 1 is replaced by the "mCurrentIndex" extra (default
     * 0) read in initData.
     */
    private int mCurrentIndex = 1;
    /**
     * The inflated tab views in tab order, so index i here is tab i; getTabView appends to it.
     */
    private List<View> checkBoxes = new ArrayList<>();
    @BindView(R.id.id_back_img)
    ImageView imgBack;
    @Override
    protected void initView() {
        // A single page titled "Popular experts"; GQPagerAdapter derives its fragments from this
        // list.
        mTitleList.add(new GQPagerTitleBean(1, "热门专家", 1));
        mPagerAdapter = new GQPagerAdapter(getSupportFragmentManager(), mTitleList, 7);
        mViewPager.setAdapter(mPagerAdapter);
        int pageCount = mPagerAdapter.getFragments().size();
        for (int i = 0; i < pageCount; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setTag(i));
        }
        // An offscreen limit equal to the page count keeps every page's fragment alive while
        // swiping.
        mViewPager.setOffscreenPageLimit(pageCount);
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(mCurrentIndex);
        setupTabViews();
        // getTabView checks tab 0, and because its listener is already attached, this moves the
        // pager to page 0. Checking the box at mCurrentIndex here fires onCheckedChanged again and
        // moves the pager back, while unchecking the others does not move it.
        for (int i = 0; i < checkBoxes.size(); i++) {
            CheckBox checkBox = (CheckBox) checkBoxes.get(i).findViewById(R.id.check_box);
            if (i == mCurrentIndex) {
                checkBox.setChecked(true);
                checkBox.setTextSize(16);
            } else {
                checkBox.setChecked(false);
                checkBox.setTextSize(14);
            }
        }
        imgBack.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mCurrentIndex = getIntent().getIntExtra("mCurrentIndex", 0);
    }

    @Override
    protected void bindDataToView() {

    }

    @Override
    protected void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors the page onto the tabs: the selected box is checked at 16sp and the rest
                // are unchecked at 14sp. Checking it calls setCurrentItem with the same position,
                // which does not change the page.
                for (int i = 0; i < checkBoxes.size(); i++) {
                    CheckBox checkBox = (CheckBox) checkBoxes.get(i).findViewById(R.id.check_box);
                    if (i == position) {
                        checkBox.setChecked(true);
                        checkBox.setTextSize(16);
                    } else {
                        checkBox.setChecked(false);
                        checkBox.setTextSize(14);
                    }
                }
                mCurrentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public int getLayoutContent() {
        return R.layout.activity_analyst;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }

    private void setupTabViews() {
        int tabCount = mTabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            tab.setCustomView(getTabView(i));
        }
        newTask(256);
    }

    public View getTabView(int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.widget_filter_cb, null);
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.check_box);
        checkBox.setText(mTitleList.get(position).getTitleName());
        // The tab position is stored as the tag so onCheckedChanged can map a checked box back to
        // its page.
        checkBox.setTag(position);
        checkBox.setOnCheckedChangeListener(this);
        checkBox.setOnTouchListener(checkBoxTouchListener);
        // The first tab is right-aligned and checked at 16sp, and the others are left-aligned at
        // 14sp; initView later corrects the checked state for the real start page.
        if (position == 0) {
            checkBox.setChecked(true);
            checkBox.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            checkBox.setTextSize(16);
        } else {
            checkBox.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            checkBox.setTextSize(14);
        }
        checkBoxes.add(view);
        return view;
    }

    /**
     * Consumes touches on the already-checked box so the user cannot uncheck it, leaving no tab
     * selected. Touches on unchecked boxes pass through, so they can be checked.
     */
    private View.OnTouchListener checkBoxTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            CheckBox checkBox = (CheckBox) v;
            if (checkBox.isChecked()) {
                return true;
            }
            return false;
        }
    };

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The tag is the Integer set in getTabView, read back as text and parsed; unchecking
            // is ignored, so only the newly selected box moves the pager.
            int position = Integer.parseInt(String.valueOf(buttonView.getTag()));
            mViewPager.setCurrentItem(position);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back image is registered with this listener, and it closes the screen.
        switch (v.getId()) {
            case R.id.id_back_img:
                finish();
                break;
        }
    }
}
