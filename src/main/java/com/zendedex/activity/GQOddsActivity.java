/*
 * Hosts four tabs over a ViewPager of fragments, with a custom check box as the view of each tab,
 * plus back and share buttons. initData builds the title list and GQPagerAdapter, which initView
 * uses at once, so initData must run first. initView then attaches the pager to the tabs and calls
 * setupTabViews to inflate one check box view per tab. Checking a box moves the pager through
 * onCheckedChanged, and a page change re-checks the matching box in the page listener; together
 * they keep one box checked and keep mCurrentIndex equal to the page on screen.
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

public class GQOddsActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    @BindView(R.id.sliding_tabs)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.id_back_rl)
    LinearLayout rlBack;
    @BindView(R.id.id_shrare)
    ImageView imgShare;
    /**
     * Tab titles in page order; getTabView reads each label by position, so this order must match
     * the adapter's pages.
     */
    private List<GQPagerTitleBean> mTitleList = new ArrayList<GQPagerTitleBean>();
    private GQPagerAdapter mPagerAdapter;
    /**
     * Index of the page on screen. It starts at 0, is updated in onPageSelected, and onShare puts
     * it into the share URL's type parameter.
     */
    private int mCurrentIndex = 0;
    private GQShareManager mShare;

    @Override
    public int getLayoutContent() {
        return R.layout.activity_odds;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }

    @Override
    protected void initView() {

        mViewPager.setAdapter(mPagerAdapter);
        // Adds one tab per fragment and tags each tab with its index.
        for (int i = 0, n = mPagerAdapter.getFragments().size(); i < n; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setTag(i));
        }
        // A limit equal to the page count keeps every fragment alive while switching, which here
        // means all four pages for the four titles.
        mViewPager.setOffscreenPageLimit(mPagerAdapter.getFragments().size());
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(mCurrentIndex);
        // Runs after setupWithViewPager, so the custom views are put on the tabs that exist once
        // the pager is attached.
        setupTabViews();
    }

    @Override
    protected void initData() {
        mTitleList.add(new GQPagerTitleBean(0, "全部", 0));
        mTitleList.add(new GQPagerTitleBean(1, "主胜", 1));
        mTitleList.add(new GQPagerTitleBean(2, "平局", 2));
        mTitleList.add(new GQPagerTitleBean(3, "客胜", 3));
        mPagerAdapter = new GQPagerAdapter(getSupportFragmentManager(), mTitleList, 23, null);
    }

    @Override
    protected void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // checkBoxes is indexed by tab position because getTabView appends one view per
                // tab in order. Checking a box here re-enters onCheckedChanged, which asks for the
                // page already selected; the unchecked boxes are ignored there.
                int count = checkBoxes.size();
                for (int i = 0; i < count; ++i) {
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
                mCurrentIndex = position;
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void bindDataToView() {
        imgShare.setOnClickListener(this);
        rlBack.setOnClickListener(this);
    }

    private void setupTabViews() {
        int count = mTabLayout.getTabCount();
        for (int i = 0; i < count; ++i) {
            mTabLayout.getTabAt(i).setCustomView(getTabView(i));
        }
    }
    public View getTabView(int position) {
        // Each call appends its view to checkBoxes, so it must be called once per tab and in
        // position order, as setupTabViews does.
        final View view = LayoutInflater.from(context).inflate(R.layout.widget_filter_checkbox3, null);
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.check_box);
        checkBox.setText(mTitleList.get(position).getTitleName());
        // onCheckedChanged reads this tag back to pick the page; for example, tag 2 selects the
        // third page.
        checkBox.setTag(position);
        checkBox.setOnCheckedChangeListener(this);
        checkBox.setOnTouchListener(checkBoxTouchListener);
        // The listener is attached before this setChecked(true), so the first tab's box also asks
        // the pager for page 0.
        if (position == 0) {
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
    private List<View> checkBoxes = new ArrayList<View>();

    // A checked tab box swallows touches so it cannot be unchecked by tapping it again
    private View.OnTouchListener checkBoxTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            CheckBox checkBox = (CheckBox) v;
            if (checkBox.isChecked()) {
                return  true;
            } else {
                return  false;
            }
        }
    };

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            mViewPager.setCurrentItem(Integer.parseInt(String.valueOf(buttonView.getTag())));
        }
    }
    /**
     * Sharing needs a logged-in user and four permissions. A user who is not logged in is sent to
     * login; missing permissions are requested under code 8257, and nothing is shared in either
     * case. The share manager is created on the first share and reused afterwards.
     */
    public void onShare() {
        if (!LoginUtility.isLogin()) {
            IntentUtils.gotoLoginActivity(context);
            return;
        }
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(context, perms)) {
            EasyPermissions.requestPermissions(context, "获取分享所需权限",  8257, perms);
        } else {
            // create share dialog and share
            String title = "投注异常【星辰赛事】";
            String desc = "【星辰赛事】—知道更多，赢得更多!通过大数据分析技术及独有的数据算法，帮助彩民提供全方位的竞彩足球比分直播、情报资讯、足彩大数据分析、竞彩投注方案和投注分析等服务。";
            String appLogo = String.format("http://mobile.oddsapp.example/share/v5.0/img/share_%s.png", "applogo");
            // mCurrentIndex is appended as the type parameter, so sharing from the third tab sends
            // type=2.
            String shareUrl = String.format("http://mobiledev.oddsapp.example/share/v5.0/%s.html?type="+mCurrentIndex, "yichang");
            if (mShare == null) {
                mShare = new GQShareManager(context);
            }
            mShare.showShare(title, desc, appLogo, shareUrl);
        }
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_back_rl) {
            finish();
        } else if (v.getId() == R.id.id_shrare) {
            // The toolbar share goes through ShareUtil rather than onShare and needs a network
            // connection; without one, only a toast is shown.
            if (!NetworkUtils.isNetworkConnected(this)) {
                ToastUtils.toastShort(R.string.no_net_work_argin);
                return;
            }
            ShareUtil.getInstance().shareAbnormal(this);
        }
    }
}
