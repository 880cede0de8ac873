/*
 * Shows three pager pages (让球, 进球数, 胜平负) under custom white checkbox tabs, with the same two-way
 * sync between checkboxes and pager. initData builds the adapter, initView installs it and dresses
 * the tabs, and bindDataToView wires the back and share buttons to onClick. Each page change
 * updates mCurrentIndex and logs an analytics event. The share action reads mCurrentIndex, so it
 * always reflects the last selected page.
 */
package com.zendedex.activity;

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

public class GQIndexActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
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
     * The selected page, updated in onPageSelected and read when sharing.
     */
    private int mCurrentIndex = 0;
    /**
     * The inflated tab views in tab order, so index i matches page i.
     */
    private List<View> checkBoxes = new ArrayList<>();

    @Override
    protected void initView() {
        mViewPager.setAdapter(mPagerAdapter);
        int count = mPagerAdapter.getFragments().size();
        for (int i = 0; i < count; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setTag(i));
        }
        // Keeps all three pages alive while the user switches tabs.
        mViewPager.setOffscreenPageLimit(count);
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(mCurrentIndex);
        setupTabViews();
    }

    @Override
    protected void initData() {

        // The add order, not the first constructor argument, decides tab order: 让球 is page 0 and
        // 胜平负 is page 2.
        mTitleList.add(new GQPagerTitleBean(2, "让球", 2));
        mTitleList.add(new GQPagerTitleBean(3, "进球数", 3));
        mTitleList.add(new GQPagerTitleBean(1, "胜平负", 1));
        mPagerAdapter = new GQPagerAdapter(getSupportFragmentManager(), mTitleList, 22, null);
    }

    @Override
    protected void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                int size = checkBoxes.size();
                for (int i = 0; i < size; i++) {
                    CheckBox checkBox = (CheckBox) checkBoxes.get(i).findViewById(R.id.check_box);
                    // Each tab's text is reset to white on every page change, whether or not it is
                    // selected.
                    checkBox.setTextColor(getResources().getColor(R.color.white));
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
                mCurrentIndex = position;

                // Each position logs its own event id. A position beyond 2 would log nothing, but
                // with three pages every change is logged.
                switch (position) {
                    case 0:
                        MobclickAgent.onEvent(getApplicationContext(), "03013");
                        break;
                    case 1:
                        MobclickAgent.onEvent(getApplicationContext(), "03014");
                        break;
                    case 2:
                        MobclickAgent.onEvent(getApplicationContext(), "03015");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void bindDataToView() {
        // The activity itself handles both clicks and tells them apart by view id in onClick.
        rlBack.setOnClickListener(this);
        imgShare.setOnClickListener(this);
    }

    private void setupTabViews() {
        int count = mTabLayout.getTabCount();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            tab.setCustomView(getTabView(i));
        }
    }

    public View getTabView(int position) {
        // Tabs here use the widget_filter_checkbox3 layout and white text. The tag, listeners and
        // first-tab check work as in the history screen: checking position 0 already calls
        // setCurrentItem(0).
        View view = LayoutInflater.from(context).inflate(R.layout.widget_filter_checkbox3, null);
        CheckBox tvTab = (CheckBox) view.findViewById(R.id.check_box);
        tvTab.setText(mTitleList.get(position).getTitleName());
        tvTab.setTag(position);
        tvTab.setTextColor(getResources().getColor(R.color.white));
        tvTab.setOnCheckedChangeListener(this);
        tvTab.setOnTouchListener(checkBoxTouchListener);
        if (position == 0) {
            tvTab.setChecked(true);
            tvTab.setTextSize(14);
            view.findViewById(R.id.line).setVisibility(View.VISIBLE);
        } else {
            tvTab.setTextSize(14);
            view.findViewById(R.id.line).setVisibility(View.INVISIBLE);
        }
        checkBoxes.add(view);
        return view;
    }

    // Consumes touches on the already checked tab so it cannot be unchecked
    private View.OnTouchListener checkBoxTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // A tap on the already checked tab is consumed, so the current tab can never be
            // unchecked by touch.
            boolean isChecked = ((CheckBox) v).isChecked();
            if (isChecked) {
                return true;
            } else {
                return false;
            }
        }
    };

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a newly checked box moves the pager. Its Integer tag goes through String form back
        // to an int, for example 1 becomes "1" and then 1.
        if (isChecked) {
            int index = Integer.parseInt(String.valueOf(buttonView.getTag()));
            mViewPager.setCurrentItem(index);
        }
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }

    @Override
    public int getLayoutContent() {
        return R.layout.activity_index;
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen. Share stops with a toast when there is no network. Otherwise it
        // passes the page number counted from 1, so the 进球数 page (index 1) sends 2.
        if (v.getId() == R.id.id_back_rl) {
            finish();
        } else if (v.getId() == R.id.id_shrare) {
            if (!NetworkUtils.isNetworkConnected(this)) {
                ToastUtils.toastShort(R.string.no_net_work_argin);
                return;
            }
            ShareUtil.getInstance().sharePanWang(GQIndexActivity.this, mCurrentIndex + 1);
        }
    }
}
