/*
 * Shows three pages in a ViewPager under a row of custom checkbox tabs, and lets the user go back
 * or share the current page. initData fills mTitleList and builds the pager adapter. initView
 * attaches the adapter and gives each tab a checkbox view from getTabView, and initListener keeps
 * those checkboxes in step with the pager. The pager and the boxes drive each other: a newly
 * checked box moves the pager through onCheckedChanged, and a page change rechecks the boxes in
 * onPageSelected. onPageSelected also records mCurrentIndex, which both share paths read.
 */
package com.zendedex.activity;

import android.Manifest;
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
import com.zendedex.app.LoginUtility;
import com.zendedex.beans.GQPagerTitleBean;
import com.zendedex.utils.GQShareManager;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.NetworkUtils;
import com.zendedex.utils.ShareUtil;
import com.zendedex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class GQTransaction2Activity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    @BindView(R.id.sliding_tabs)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.id_back_rl)
    LinearLayout rlBack;
    @BindView(R.id.id_shrare)
    ImageView imgShare;
    private GQPagerAdapter mPagerAdapter;
    /**
     * Tab order follows this list, and getTabView reads titles from it by position, so it must be
     * filled before setupTabViews runs.
     */
    private List<GQPagerTitleBean> mTitleList = new ArrayList<>();
    /**
     * Index of the selected page, updated in onPageSelected; both share paths map it to a type (0
     * to 3, 1 to 1, 2 to 2).
     */
    private int mCurrentIndex = 0;
    /**
     * Holds the inflated tab views in the order getTabView is called, so onPageSelected takes an
     * index here as the tab position.
     */
    private List<View> checkBoxes = new ArrayList<>();
    /**
     * Consumes touches on a box that is already checked, so tapping the selected tab cannot
     * uncheck it; an unchecked box gets the touch, becomes checked and switches the page through
     * onCheckedChanged.
     */
    private View.OnTouchListener checkBoxTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (((CheckBox) v).isChecked())
                return true;
            return false;
        }
    };
    private GQShareManager mShare;

    @Override
    public int getLayoutContent() {
        return R.layout.activity_transcation2;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }

    @Override
    protected void initView() {
        // mPagerAdapter is created in initData, so initData must have run before this method, or
        // the fragment count below fails on null.
        mViewPager.setAdapter(mPagerAdapter);
        rlBack.setOnClickListener(this);
        imgShare.setOnClickListener(this);

        int count = mPagerAdapter.getFragments().size();
        for (int index = 0; index < count; index++) {
            mTabLayout.addTab(mTabLayout.newTab().setTag(index));
        }
        // With the limit equal to the page count (three here), every page stays loaded when the
        // user moves away from it instead of being recreated.
        mViewPager.setOffscreenPageLimit(count);


        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(mCurrentIndex);

        // Runs last so the custom views go on the tabs that exist once the pager is linked.
        setupTabViews();
    }

    @Override
    protected void initData() {
        // The position of each entry decides the share type that onClick and onShare pick for it,
        // so reordering these entries means changing those index-to-type mappings too.
        mTitleList.add(new GQPagerTitleBean(3, "总交易量", 3));
        mTitleList.add(new GQPagerTitleBean(1, "庄家盈利", 1));
        mTitleList.add(new GQPagerTitleBean(2, "庄家亏损", 2));
        mPagerAdapter = new GQPagerAdapter(getSupportFragmentManager(), mTitleList, 20, null);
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
                // Checks only the box at the new position and unchecks the rest, showing only that
                // box's underline; these setChecked calls fire onCheckedChanged, which acts only
                // on the checked one.
                int count = checkBoxes.size();
                for (int index = 0; index < count; index++) {
                    CheckBox box = checkBoxes.get(index).findViewById(R.id.check_box);
                    if (index == position) {
                        box.setChecked(true);
                        box.setTextSize(14);
                        checkBoxes.get(index).findViewById(R.id.line).setVisibility(View.VISIBLE);

                    } else {
                        box.setChecked(false);
                        box.setTextSize(14);
                        checkBoxes.get(index).findViewById(R.id.line).setVisibility(View.INVISIBLE);
                    }
                }
                mCurrentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 设置tab
     */
    private void setupTabViews() {
        int count = mTabLayout.getTabCount();
        for (int i = 0; i < count; i++) {
            // One custom view per tab, built in tab order, so checkBoxes indexes line up with page
            // positions.
            mTabLayout.getTabAt(i).setCustomView(getTabView(i));
        }
    }


    /**
     * 获取tab的view
     *
     * @param position 当前需要加载的view
     * @return 返回view
     */
    public View getTabView(int position) {
        LayoutInflater lif = LayoutInflater.from(context);
        View view = lif.inflate(R.layout.widget_filter_checkbox3, null);
        CheckBox box = view.findViewById(R.id.check_box);
        box.setText(mTitleList.get(position).getTitleName());
        // This position tag is what onCheckedChanged turns back into a page index.
        box.setTag(position);
        // The listener is set before the first box is checked below, so checking position 0
        // already calls onCheckedChanged and selects page 0.
        box.setOnCheckedChangeListener(this);
        box.setOnTouchListener(checkBoxTouchListener);
        if (position == 0) {
            box.setChecked(true);
            box.setTextSize(14);
            view.findViewById((R.id.line)).setVisibility(View.VISIBLE);
        } else {
            box.setTextSize(14);
            view.findViewById((R.id.line)).setVisibility(View.INVISIBLE);
        }
        checkBoxes.add(view);
        return view;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The tag holds the Integer position set in getTabView, and String.valueOf plus
            // parseInt turn it back into an int; unchecked events are ignored, so only the newly
            // selected box moves the pager.
            int position = Integer.parseInt(String.valueOf(buttonView.getTag()));
            mViewPager.setCurrentItem(position);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_back_rl) {
            this.finish();
        } else if (v.getId() == R.id.id_shrare) {
            // Sharing goes ahead only with a network connection; otherwise a short toast is shown.
            if (NetworkUtils.isNetworkConnected(this)) {
                // 分享
                int type = 0;
                // Maps the page index to a share type: index 0 gives 3 and index 2 gives 2, while
                // an index outside 0 to 2 leaves type 0.
                if (mCurrentIndex == 0) {
                    type = 3;
                } else if (mCurrentIndex == 1) {
                    type = 1;
                } else if (mCurrentIndex == 2) {
                    type = 2;
                }
                ShareUtil.getInstance().shareCoolHot(this, type);

            } else {
                ToastUtils.toastShort(R.string.no_net_work_argin);
            }
        }
    }

    /**
     * Requires login and then the four permissions; a missing step sends the user to login or to
     * the permission prompt with request code 8257, and returns without sharing.
     */
    public void onShare() {
        if (!LoginUtility.isLogin()) {
            IntentUtils.gotoLoginActivity(context);
            return;
        }

        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(context, perms)) {
            EasyPermissions.requestPermissions(context, "获取分享所需权限", 8257, perms);
            return;
        }

        String shareTitle = "交易冷热【星辰体坛】";
        String shareContent = "【星辰体坛】—知道更多，赢得更多!通过大数据分析技术及独有的数据算法，帮助彩民提供全方位的竞彩足球比分直播、情报资讯、足彩大数据分析、竞彩投注方案和投注分析等服务。";
        String imageUrl = String.format("http://mobile.scoreapp.example/share/v5.0/img/share_%s.png", "applogo");
        String type = "";
        // Builds the shared link with the page's type in its query, so mCurrentIndex 0 yields
        // type=3; any other index leaves the link an empty string.
        if (mCurrentIndex == 0) {
            type = "3";
            type = String.format("http://mobiledev.scoreapp.example/share/v5.0/%s.html?type=%s", "jiaoyi", type);
        } else if (mCurrentIndex == 1) {
            type = "1";
            type = String.format("http://mobiledev.scoreapp.example/share/v5.0/%s.html?type=%s", "jiaoyi", type);
        } else if (mCurrentIndex == 2) {
            type = "2";
            type = String.format("http://mobiledev.scoreapp.example/share/v5.0/%s.html?type=%s", "jiaoyi", type);
        }

        // The share manager is created on first use and reused afterwards.
        if (mShare == null) {
            mShare = new GQShareManager(context);
        }
        mShare.showShare(shareTitle, shareContent, imageUrl, type);
    }
}
