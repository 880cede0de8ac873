/*
 * Hosts three statistics pages in a ViewPager under a TabLayout, drawing each tab as a custom
 * checkbox view. initData builds the titles and the pager adapter, and initView depends on that
 * adapter already existing. Checking a tab box moves the pager. A page change restyles every tab,
 * stores mCurrentIndex and logs an analytics event. The share button passes mCurrentIndex to
 * ShareUtil. checkBoxes keeps the inflated tab views in tab order, so onPageSelected can reach
 * each tab's checkbox and underline by index.
 */
package com.zendedex.activity.home;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.adapter.GQPagerAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.beans.GQPagerTitleBean;
import com.zendedex.utils.NetworkUtils;
import com.zendedex.utils.ShareUtil;
import com.zendedex.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class Tab1StatisticalActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    @BindView(R.id.sliding_tabs)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.id_back_rl)
    LinearLayout rlBack;
    @BindView(R.id.id_shrare)
    ImageView imgShare;

    private GQPagerAdapter mPagerAdapter;

    private List<GQPagerTitleBean> mTitleList = new ArrayList<>();

    /**
     * Index of the page on screen; set in onPageSelected and read by the share action.
     */
    private int mCurrentIndex = 0;

    @Override
    public int getLayoutContent() {
        return R.layout.activity_tab1_statistical;
    }

    @Override
    protected void initView() {
        mViewPager.setAdapter(mPagerAdapter);
        // One tab is added per fragment, and the offscreen limit equals the page count, so every
        // page stays alive once created.
        int pagerSize = mPagerAdapter.getFragments().size();
        for (int i = 0; i < pagerSize; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setTag(i));
        }
        mViewPager.setOffscreenPageLimit(pagerSize);
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(mCurrentIndex);
        // Custom views are set after setupWithViewPager, so they go onto the tabs the TabLayout
        // holds at that point.
        setupTabViews();
    }

    @Override
    protected void initData() {
        // List order is page order; getTabView labels tab position n with mTitleList.get(n).
        mTitleList.add(new GQPagerTitleBean(2, "胜平负", 2));
        mTitleList.add(new GQPagerTitleBean(0, "让球", 0));
        mTitleList.add(new GQPagerTitleBean(1, "进球数", 1));
        mPagerAdapter = new GQPagerAdapter(getSupportFragmentManager(), mTitleList,
                24, null);
    }

    @Override
    protected void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int pageIndex) {
                // Only the selected index is checked and shows its underline; the others are
                // unchecked with the line INVISIBLE, so it keeps its space. Checking box n calls
                // onCheckedChanged, which calls setCurrentItem(n) on the page already shown, so no
                // loop follows.
                for (int i = 0; i < checkBoxes.size(); i++) {
                    CheckBox box = (CheckBox) checkBoxes.get(i).findViewById(R.id.check_box);
                    if (i == pageIndex) {
                        box.setTextColor(getResources().getColor(R.color.white));
                        box.setChecked(true);
                        box.setTextSize(14);
                        checkBoxes.get(i).findViewById(R.id.line).setVisibility(View.VISIBLE);
                    } else {
                        box.setTextColor(getResources().getColor(R.color.white));
                        box.setChecked(false);
                        box.setTextSize(14);
                        checkBoxes.get(i).findViewById(R.id.line).setVisibility(View.INVISIBLE);
                    }
                }
                mCurrentIndex = pageIndex;
                // Logs one analytics event for each page index from 0 to 2; any other index logs
                // nothing.
                switch (pageIndex) {
                    case 0:
                        MobclickAgent.onEvent(getApplicationContext(), "03004");
                        break;
                    case 1:
                        MobclickAgent.onEvent(getApplicationContext(), "03005");
                        break;
                    case 2:
                        MobclickAgent.onEvent(getApplicationContext(), "03006");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void bindDataToView() {
        rlBack.setOnClickListener(this);
        imgShare.setOnClickListener(this);
    }

    /**
     * Sets one custom view per tab; getTabView appends to checkBoxes on each call, so this should
     * run once for indices to match tab positions.
     */
    private void setupTabViews() {
        int tabCount = mTabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++)
            mTabLayout.getTabAt(i).setCustomView(getTabView(i));
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }

    private List<View> checkBoxes = new ArrayList<>();

    public View getTabView(int position) {
        View box3 = LayoutInflater.from(context).inflate(R.layout.widget_filter_checkbox3, null);
        CheckBox box = (CheckBox) box3.findViewById(R.id.check_box);
        box.setText(mTitleList.get(position).getTitleName());
        // The position tag is how onCheckedChanged maps a box back to its page.
        box.setTag(position);
        box.setOnCheckedChangeListener(this);
        box.setTextColor(getResources().getColor(R.color.white));
        box.setOnTouchListener(checkBoxTouchListener);
        // The change listener is already attached, so checking box 0 here also calls
        // setCurrentItem(0), matching mCurrentIndex's start value.
        if (position == 0) {
            box.setChecked(true);
            box.setTextSize(14);
            box3.findViewById(R.id.line).setVisibility(View.VISIBLE);
        } else {
            box.setTextSize(14);
            box3.findViewById(R.id.line).setVisibility(View.INVISIBLE);
        }
        checkBoxes.add(box3);
        return box3;
    }

    // A checked tab box consumes touches so it cannot be unchecked by the user
    private View.OnTouchListener checkBoxTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (((CheckBox) v).isChecked()) {
                return true;
            } else {
                return false;
            }
        }
    };

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecks are ignored: only a newly checked box moves the pager, and onPageSelected then
        // unchecks the rest.
        if (isChecked) {
            // The tag is the Integer from getTabView, sent through a String and parsed back, so
            // tag 2 becomes "2" and then 2.
            int position = Integer.parseInt(String.valueOf(buttonView.getTag()));
            mViewPager.setCurrentItem(position);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_back_rl) {
            finish();
        } else if (v.getId() == R.id.id_shrare) {
            // With no network, sharing stops at a toast; otherwise the current page index is
            // passed to shareStatical.
            if (!NetworkUtils.isNetworkConnected(this)) {
                ToastUtils.toastShort(R.string.no_net_work_argin);
                return;
            }
            ShareUtil.getInstance().shareStatical(this, mCurrentIndex);
        }
    }
}
