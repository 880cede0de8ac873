/*
 * Shows another user's statistics in three tabbed pages (total, month, week) and lets the viewer
 * share them. initData reads the user id and nickname from the launching intent and builds the
 * three tab titles. initView then posts a message whose handler builds the pager adapter with one
 * FragmentStatistic per title, and starts the statistics request at the same time. On success the
 * parsed page is passed to every fragment through the adapter, and the share button is hidden if
 * there is no overall record.
 */
package com.zendedex.activity;

import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zendedex.R;
import com.zendedex.adapter.GQUserStatisticPagerAdapter;
import com.zendedex.app.ApiRequest;
import com.zendedex.app.BaseActivity;
import com.zendedex.net.ApiResponse;
import com.zendedex.net.HttpMethod;
import com.zendedex.beans.ScoreTitleBean;
import com.zendedex.beans.statistic.StatisticSourcePageBean;
import com.zendedex.fragments.FragmentStatistic;
import com.zendedex.utils.ShareUtil;
import com.zendedex.utils.SharePopup;
import com.zendedex.utils.ToastUtils;
import com.zendedex.library.utils.ListUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class GQUserStatisticActivity extends BaseActivity {

    /**
     * This is the only message TabHandler acts on; it ignores all others.
     */
    private static final int MSG_LOAD_STATISTICS = 0x10;

    TabLayout tabLayout;
    ViewPager viewPager;
    GQUserStatisticPagerAdapter pagerAdapter;

    String userId, userNick;

    SharePopup sharePopup;

    List<ScoreTitleBean> titles = new ArrayList<>();
    /**
     * The tab selected once the pager is set up; nothing here changes it from 0.
     */
    int selectedTab = 0;

    /**
     * The handler keeps only a weak reference, so a queued message does not keep a closed activity
     * alive.
     */
    private Handler handler = new TabHandler(this);

    private ApiRequest statisticRequest = new ApiRequest("http://mobile.sports.example/interface/ucenter/statistics", HttpMethod.GET);

    @Override
    public int getLayoutContent() {
        return R.layout.activity_user_statistic;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }

    @Override
    protected void initView() {
        // 绑定视图
        tabLayout = (TabLayout)getView(R.id.sliding_tabs);
        viewPager = (ViewPager)getView(R.id.viewpager);

        // The pager is built when the handler runs after initView returns, while the request
        // starts alongside it. pagerAdapter, used in onTaskFinish, is assigned only by that
        // handler.
        handler.sendEmptyMessage(MSG_LOAD_STATISTICS);
        newTask(256);
    }

    @Override
    protected void initData() {
        // A missing extra gives null, and that value is then sent as the userId parameter.
        userId = getIntent().getStringExtra("userId");
        userNick = getIntent().getStringExtra("userNick");

        // The three beans set the tab ids 0, 1 and 2 and the titles shown on the tabs.
        titles.add(new ScoreTitleBean(0, "总", 0));
        titles.add(new ScoreTitleBean(1, "月", 1));
        titles.add(new ScoreTitleBean(2, "周", 2));
    }

    @Override
    protected void initListener() {
        getView(R.id.ic_share).setOnClickListener(new ShareClickListener(this));
    }

    @Override
    protected void bindDataToView() {
    }

    @Override
    public Object onTaskLoading(int requestCode) {

        //成绩统计
        statisticRequest.clearParams();
        statisticRequest.addParam("userId", userId);
        return request(statisticRequest);
    }

    @Override
    public void onTaskFinish(int requestCode, Object result) {

        super.onTaskFinish(requestCode, result);
        ApiResponse response = new ApiResponse(result);
        if (!response.isSuccess()) {

            ToastUtils.show(response.getMessage());
        } else {

            StatisticSourcePageBean statisticSourcePageBean = response.parseStatisticSourcePage();
            if (statisticSourcePageBean!=null){

                // Hiding the share button only goes one way; nothing here shows it again.
                if (ListUtils.isEmpty(statisticSourcePageBean.getRecord_all())){//没有统计数据则不显示分享按钮
                    getView(R.id.ic_share).setVisibility(View.GONE);
                }
                // The same parsed page object is given to all three fragments.
                pagerAdapter.updateStatistics(statisticSourcePageBean);
            }
        }
    }

    /**
     * 建立 总/月/周 三个统计页
     */
    static class TabHandler extends Handler {
        private final WeakReference<GQUserStatisticActivity> activityRef;

        TabHandler(GQUserStatisticActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            GQUserStatisticActivity activity = activityRef.get();
            // Does nothing if the activity has been collected or is finishing, or if the message
            // is not the load message.
            if (activity == null || activity.isFinishing() || msg.what != MSG_LOAD_STATISTICS) {
                return;
            }
            activity.pagerAdapter = new GQUserStatisticPagerAdapter(activity.getSupportFragmentManager(), activity.titles);
            for (FragmentStatistic fragment : activity.pagerAdapter.getFragments()) {
                // Each fragment receives the user id before the adapter is attached to the pager.
                fragment.setUserId(activity.userId);
            }
            activity.viewPager.setAdapter(activity.pagerAdapter);
            activity.tabLayout.setupWithViewPager(activity.viewPager);
            activity.viewPager.setCurrentItem(activity.selectedTab);
        }
    }

    /**
     * 分享该用户的战绩统计
     */
    static class ShareClickListener implements View.OnClickListener {
        /**
         * Holds the activity strongly, and reads userId and userNick at click time.
         */
        private final GQUserStatisticActivity activity;

        ShareClickListener(GQUserStatisticActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            ShareUtil.getInstance().shareStatistic(activity, activity.userId, activity.userNick);
        }
    }
}
