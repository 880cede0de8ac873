/*
 * Shows three pages, titled from mTitleList, in a ViewPager under a TabLayout whose tabs are
 * custom checkbox views. The checked box, its underline and the current page are kept in step in
 * both directions. initData must run before initView, because initView reads the adapter that
 * initData creates; bindDataToView wires the back and share buttons. Each page selection is also
 * reported as an analytics event.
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

/**
 * 切换数据
 */
public class GQRecord3Activity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    @BindView(R.id.sliding_tabs)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.id_back_rl)
    LinearLayout rlBack;
    @BindView(R.id.id_shrare)
    ImageView imgShare;

    private List<GQPagerTitleBean> mTitleList = new ArrayList<>();
    private GQPagerAdapter mPagerAdapter;

    private int mCurrentIndex = 0;
    /**
     * Holds the inflated view for each tab in tab order, since getTabView appends one per call.
     * onPageSelected relies on index i being tab i.
     */
    private List<View> checkBoxes = new ArrayList<>();

    @Override
    public int getLayoutContent() {
        return R.layout.activity_record2;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }

    @Override
    protected void initView() {

        mViewPager.setAdapter(mPagerAdapter);
        // The adapter's fragment count decides how many tabs are added and how many pages stay
        // cached.
        int pageCount = mPagerAdapter.getFragments().size();
        for (int i = 0; i < pageCount; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setTag(i));
        }
        // A cache limit equal to the page count keeps every page alive, so with three pages no
        // fragment is torn down when switching.
        mViewPager.setOffscreenPageLimit(pageCount);
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(mCurrentIndex);
        // The custom views are attached after setupWithViewPager, so they land on the tabs that
        // exist once the pager is linked.
        setupTabViews();
    }

    @Override
    protected void initData() {
        mTitleList.add(new GQPagerTitleBean(1, "胜平负", 1));
        mTitleList.add(new GQPagerTitleBean(2, "让球", 2));
        mTitleList.add(new GQPagerTitleBean(3, "进球数", 3));
        mPagerAdapter = new GQPagerAdapter(getSupportFragmentManager(), mTitleList, 21, null);
    }

    @Override
    protected void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Restyles every tab view: only the one at the selected position is checked and
                // shows its line, and the text size stays 14 either way.
                int count = checkBoxes.size();
                for (int i = 0; i < count; i++) {
                    CheckBox checkBox = checkBoxes.get(i).findViewById(R.id.check_box);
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
                // Keeps mCurrentIndex on the visible page; its starting value chooses the first
                // page shown in initView.
                mCurrentIndex = position;
                // Positions outside 0 to 2 send no event.
                switch (position) {
                    case 0:
                        MobclickAgent.onEvent(getApplicationContext(), "03010");
                        break;
                    case 1:
                        MobclickAgent.onEvent(getApplicationContext(), "03011");
                        break;
                    case 2:
                        MobclickAgent.onEvent(getApplicationContext(), "03012");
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

        rlBack.setOnClickListener(this);
        imgShare.setOnClickListener(this);
    }


    private void setupTabViews() {
        int count = mTabLayout.getTabCount();
        for (int i = 0; i < count; i++) {
            mTabLayout.getTabAt(i).setCustomView(getTabView(i));
        }
    }


    /**
     * Inflates a checkbox tab for title i and tags it with i so that onCheckedChanged can map it
     * back to a page. Only tab 0 starts checked, matching the initial mCurrentIndex of 0.
     */
    public View getTabView(int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.widget_filter_checkbox3, null);
        CheckBox checkBox = view.findViewById(R.id.check_box);
        checkBox.setText(mTitleList.get(i).getTitleName());
        checkBox.setTag(i);
        checkBox.setOnCheckedChangeListener(this);
        checkBox.setTextColor(getResources().getColor(R.color.white));
        checkBox.setOnTouchListener(checkBoxTouchListener);
        if (i == 0) {
            checkBox.setChecked(true);
            checkBox.setTextSize(14);
            view.findViewById(R.id.line).setVisibility(View.VISIBLE);
        } else {
            checkBox.setTextSize(14);
            view.findViewById(R.id.line).setVisibility(View.INVISIBLE);
        }

        checkBoxes.add(view);
        return view;
    }


    /**
     * Consumes touches on an already checked box, so tapping the selected tab cannot uncheck it.
     * Touches on unchecked boxes pass through and check them, which fires onCheckedChanged.
     */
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
        // Only a box becoming checked moves the pager, and its int tag is read back through its
        // string form. Unchecks made by onPageSelected for the other tabs are ignored here.
        if (isChecked) {
            mViewPager.setCurrentItem(Integer.parseInt(String.valueOf(buttonView.getTag())));
        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.id_back_rl) {

            finish();
        } else if (v.getId() == R.id.id_shrare) {

            // Without a network connection, a toast is shown and sharing is skipped.
            if (!NetworkUtils.isNetworkConnected(GQRecord3Activity.this)) {
                ToastUtils.toastShort(R.string.no_net_work_argin);
                return;
            }

            ShareUtil.getInstance().shareLimition(this);
        }
    }
}
