/*
 * Shows records filtered by a condition as pages in a ViewPager with a TabLayout strip, and shares
 * the selected page. The page titles live in mTitleList. Each change to them posts INIT_PAGE to
 * mHandler, which builds a fresh GQPagerAdapter from the list, wires up the tabs and gives them
 * custom views. The RadioGroup filter swaps the titles through setNewTab and sets recordType, and
 * onDataChange later pushes recordType to the fragment of the selected page. mCurrentIndex follows
 * page selection and is reused when pages are rebuilt, in the share link and in the fragment
 * lookup.
 */
package com.zendedex.activity;

import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.adapter.GQPagerAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.LoginUtility;
import com.zendedex.beans.GQPagerTitleBean;
import com.zendedex.beans.GQTitleBean;
import com.zendedex.fragments.FragmentRecord;
import com.zendedex.ui.GQRecordTabView;
import com.zendedex.utils.GQShareManager;
import com.zendedex.utils.IntentUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 战绩
 */
public class GQRecordActivity extends BaseActivity implements View.OnClickListener,
        GQRecordTabView.onDataChangeListener {

    @BindView(R.id.rg_filter_record)
    RadioGroup groupFilter;

    /* 初始化页面的消息 */
    private final static int INIT_PAGE = 0x10;

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private GQPagerAdapter mPagerAdapter;
    private List<GQPagerTitleBean> mTitleList = new ArrayList<>();

    /**
     * Index of the selected page, updated by the page-change listener set in initListener and
     * reapplied after each rebuild.
     */
    private int mCurrentIndex = 0;
    /**
     * Filter type sent to the page fragments: 1 to 4 for the state, result, pan and size filters.
     * It starts at 1 to match the state titles that initData loads.
     */
    private int recordType = 1;

    /**
     * This Handler is created on the thread that builds the activity, so INIT_PAGE is handled
     * later on that thread's looper, after the posting method returns. The rebuild therefore uses
     * whatever mTitleList holds at that moment.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void dispatchMessage(Message msg) {
            // The superclass call runs the default handleMessage first, and the switch then does
            // the real work.
            super.dispatchMessage(msg);
            switch (msg.what) {
                case INIT_PAGE:
                    // A new adapter replaces the old one on every INIT_PAGE, so the pages always
                    // match the current mTitleList.
                    mPagerAdapter = new GQPagerAdapter(getSupportFragmentManager(), mTitleList, 3);
                    mViewPager.setAdapter(mPagerAdapter);
                    //循环设置Tab
                    int length = mPagerAdapter.getFragments().size();
                    // The tabs are tagged 0 to length - 1. setupWithViewPager below then rebuilds
                    // the tab list from the adapter, so setupTabViews must run last. It reads
                    // mTitleList by position, so every tab needs a title.
                    for (int i = 0; i < length; i++)
                        mTabLayout.addTab(mTabLayout.newTab().setTag(i));
                    //设置Pager持有Fragment的个数
                    mViewPager.setOffscreenPageLimit(length);
                    //将ViewPager与Tab绑定
                    mTabLayout.setupWithViewPager(mViewPager);
                    //切换到当前页
                    mViewPager.setCurrentItem(mCurrentIndex);
                    //设置Tab的布局
                    setupTabViews();
            }
        }
    };

    @Override
    protected void initView() {
        mTabLayout = (TabLayout) getView(R.id.sliding_tabs);
        mViewPager = (ViewPager) getView(R.id.viewpager);

        // The build is posted instead of run directly. The first build therefore uses whatever
        // mTitleList holds once the message is handled, such as the two state titles from
        // initData.
        mHandler.sendEmptyMessage(INIT_PAGE);

        groupFilter.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each filter maps a condition index to recordType = index + 1. For example,
                // rb_record_pan gives condition 2 and recordType 3. setNewTab replaces the title
                // lists and posts INIT_PAGE, which rebuilds the pages and tabs from them.
                switch (checkedId) {
                    case R.id.rb_record_state:
                        changeData(0);
                        setNewTab("状态好", "状态差");
                        // recordType is set after setNewTab, and the order does not matter:
                        // setNewTab only posts the rebuild, and recordType is read later, in
                        // onDataChange.
                        recordType = 1;
                        break;
                    case R.id.rb_record_result:
                        changeData(1);
                        setNewTab("连续胜", "连续平", "连续负");
                        recordType = 2;
                        break;
                    case R.id.rb_record_pan:
                        changeData(2);
                        setNewTab("连续赢", "连续输");
                        recordType = 3;
                        break;
                    case R.id.rb_record_size:
                        changeData(3);
                        setNewTab("连续大", "连续小");
                        recordType = 4;
                        break;
                }
            }
        });

        newTask(256);
    }

    @Override
    public int getLayoutContent() {
        return R.layout.activity_record;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void bindDataToView() {
    }

    /**
     * Popup data for the filter: a single inner list whose GQTitleBean ids start at 1, while the
     * matching mTitleList entries start at 0. Each setNewTab call clears it and adds one new list.
     */
    List<List<GQTitleBean>> mPopData = new ArrayList<>();

    /**
     * Replaces the titles with two pages and posts a rebuild. For example, arguments A and B give
     * mTitleList entries (0, A, 0) and (1, B, 1) and mPopData beans (1, A) and (2, B).
     */
    public void setNewTab(String str1, String str2) {
        mPopData.clear();
        List<GQTitleBean> list = new ArrayList<>();

        list.add(new GQTitleBean(1, str1));
        list.add(new GQTitleBean(2, str2));
        mPopData.add(list);

        mTitleList.clear();

        mTitleList.add(new GQPagerTitleBean(0, str1, 0));
        mTitleList.add(new GQPagerTitleBean(1, str2, 1));
        mHandler.sendEmptyMessage(INIT_PAGE);
    }

    /**
     * Three-page form of setNewTab, used by the result filter. Ids run from 0 to 2 in mTitleList
     * and from 1 to 3 in mPopData.
     */
    public void setNewTab(String str1, String str2, String str3) {
        mPopData.clear();
        List<GQTitleBean> list = new ArrayList<>();

        list.add(new GQTitleBean(1, str1));
        list.add(new GQTitleBean(2, str2));
        list.add(new GQTitleBean(3, str3));
        mPopData.add(list);

        mTitleList.clear();

        mTitleList.add(new GQPagerTitleBean(0, str1, 0));
        mTitleList.add(new GQPagerTitleBean(1, str2, 1));
        mTitleList.add(new GQPagerTitleBean(2, str3, 2));
        mHandler.sendEmptyMessage(INIT_PAGE);
    }

    /**
     * Created on the first share and reused after that.
     */
    private GQShareManager mShare;

    /**
     * The view argument is never read, so onPermissionsGranted can call this with null. Without a
     * login, it only opens the login screen.
     */
    public void onShare(View view) {
        if (!LoginUtility.isLogin()) {
            IntentUtils.gotoLoginActivity(context);
            return;
        }
        // All four permissions must be granted before sharing. If any is missing, they are
        // requested with code 8257, and onPermissionsGranted retries the share.
        String[] perms = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_PHONE_STATE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        if (!EasyPermissions.hasPermissions(context, perms)) { //检测是否已开启权限
            EasyPermissions.requestPermissions(context, "获取分享所需权限",
                    8257, perms);
        } else {
            String site = "zhanji";
            String shareImg = String.format("http://mobile.sample.example/share/v5.0/img/share_%s.png", site);
            // The query carries type as stagestype, the 1-based page as type and the 0-based page
            // as oddstype. With type 0 and the second page selected, this gives
            // stagestype=0&type=2&oddstype=1. These values are concatenated before String.format
            // fills %s with site.
            String shareUrl = String.format("http://mobiledev.sample.example/share/v5.0/%s.html?stagestype=" + type + "&type=" + (mCurrentIndex + 1) + "&oddstype=" + mCurrentIndex, site);
            if (mShare == null) {
                mShare = new GQShareManager(context);
            }
            mShare.showShare("查阅今日最新赛事特征极限-示例应用",
                    "【示例应用】—知道更多，赢得更多!通过大数据分析技术及独有的数据算法，帮助彩民提供全方位的竞彩足球比分直播、情报资讯、足彩大数据分析、竞彩投注方案和投注分析等服务。",
                    shareImg,
                    shareUrl);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // This re-enters onShare only when the share request has left all its permissions granted.
        if (requestCode == 8257 && EasyPermissions.hasPermissions(context, "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"))
            onShare(null);
    }

    @Override
    protected void initData() {
        // The initial titles are the same ones the state filter passes to setNewTab, which matches
        // the default recordType of 1.
        mTitleList.add(new GQPagerTitleBean(0, "状态好", 0));
        mTitleList.add(new GQPagerTitleBean(1, "状态差", 1));
    }

    /**
     * Custom tab views that changeData checks or unchecks by position.
     */
    private LinkedList<GQRecordTabView> tabViews = new LinkedList<>();

    @Override
    protected void initListener() {
        // Keeps mCurrentIndex in step with the visible page; the other two callbacks do nothing.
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
        mViewPager.setCurrentItem(mCurrentIndex);
    }

    /**
     * 当前筛选类型
     */
    int type = 0;

    /**
     * Refreshes the adapter with the title id as a string, then stores that id in type, which
     * onShare sends as stagestype. This needs mPagerAdapter, which exists only after the first
     * INIT_PAGE has been handled.
     */
    public void changeScoreType(GQPagerTitleBean titleBean) {
        mPagerAdapter.refreshUI(String.valueOf(titleBean.getTitleId()));
        type = titleBean.getTitleId();
    }

    /**
     * 改变条件筛选
     */
    public void changeData(int conditionId) {
        // Checks only the tab view whose position equals conditionId and unchecks the rest. An id
        // past the end checks none, and an empty list skips the loop.
        for (int i = 0; i < tabViews.size(); i++) {
            if (i == conditionId)
                tabViews.get(i).setChecked(true);
            else
                tabViews.get(i).setChecked(false);
        }
        // Reselects the current page after the checked states have changed.
        mViewPager.setCurrentItem(mCurrentIndex);
    }

    /**
     * 创建Tab的布局
     */
    private void setupTabViews() {
        //循环把自定义的Tabview添加进TabLayout
        for (int i = 0; i < mTabLayout.getTabCount(); i++)
            mTabLayout.getTabAt(i).setCustomView(getTabView(i));
    }

    /**
     * Inflates the tab layout without a parent and labels it from mTitleList at the same position,
     * so a title must exist for every tab index.
     */
    public View getTabView(int position) {
        GQRecordTabView tabView = (GQRecordTabView) LayoutInflater.from(this)
                .inflate(R.layout.widget_tab_text, null);
        tabView.setText(mTitleList.get(position).getTitleName());
        return tabView;
    }

    @Override
    public void onDataChange(GQTitleBean bean) {
        // Takes the fragment of the visible page and pushes recordType to it as both a string and
        // an int before refreshing; the bean argument is not read. For example, after the size
        // filter, recordType 4 gives setSortType("4") and setType(4). This needs the adapter built
        // by INIT_PAGE.
        FragmentRecord fragment = (FragmentRecord) mPagerAdapter.getFragments().get(mCurrentIndex);
        fragment.setSortType(recordType + "");
        fragment.setType(recordType);
        fragment.refresh();
    }
}
