/*
 * Loads the current user's statistics from one GET endpoint and shows them as a vertical list of
 * table rows and one line-chart row. initData creates the adapter over mStatisticBeen, and
 * initView attaches it, wires pull-to-refresh and starts task 256. A pull starts task 257, but
 * onTaskLoading ignores the id, so both send the same request with the user id. onTaskFinish stops
 * the spinner, parses the reply and hands the page bean to generateLocalData, which refills the
 * shared list in place and notifies the adapter. A failed reply, or one with no overall records,
 * hides the list and shows the empty text instead.
 */
package com.zendedex.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.adapter.StatisticAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.statistic.StatisticBean;
import com.zendedex.beans.statistic.StatisticLineChartBean;
import com.zendedex.beans.statistic.StatisticSourceBean;
import com.zendedex.beans.statistic.StatisticSourcePageBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;
import com.zendedex.utils.UserStatisticUtils;

import java.util.ArrayList;
import java.util.List;

public class FragmentUserStatistic extends BaseFragment implements
        SwipeRefreshLoadLayout.OnRefreshListener,
        SwipeRefreshLoadLayout.LoadMoreListener {
    /**
     * One request object is reused by every task; onTaskLoading clears its parameters and sets
     * them again each time.
     */
    private RequestBean initBean;
    private RecyclerView mRecyclerView;
    private StatisticAdapter mAdapter;
    private SwipeRefreshLoadLayout mRefreshLayout;
    private TextView tvEmpty;

    /**
     * Rows shown by the adapter. initData hands this same instance to StatisticAdapter, so it is
     * cleared and refilled rather than replaced; a new list would leave the adapter showing the
     * old one.
     */
    private List<StatisticBean> mStatisticBeen = new ArrayList<>();

    public FragmentUserStatistic() {
        initBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/ucenter/statistics", Method.GET);
    }

    /**
     * Only type is passed on, through setType; every instance uses the endpoint set in the
     * constructor.
     */
    public static FragmentUserStatistic newInstance(int type, String title) {
        FragmentUserStatistic statistic = new FragmentUserStatistic();
        statistic.setType(type);
        return statistic;
    }

    @Override
    protected void initView(View view) {
        mRefreshLayout = view.findViewById(R.id.recycler_swipe);
        tvEmpty = view.findViewById(R.id.tv_empty);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setLoadMoreListener(this);

        mRecyclerView = view.findViewById(R.id.recycler_list);
        mRecyclerView.setHasFixedSize(true);
        final LinearLayoutManager llm = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(llm);
        // mAdapter must already exist at this point, so initData has to have run before initView.
        mRecyclerView.setAdapter(mAdapter);

        // Initial load. The refresh path uses 257, but onTaskLoading and onTaskFinish treat both
        // ids alike.
        newTask(256);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Pull-to-refresh is enabled only while the item at position 0 is at least partly
                // on screen. A downward swipe in the middle of the list therefore scrolls it
                // instead of starting a refresh.
                int firstCompletelyVisibleItemPosition = llm.findFirstVisibleItemPosition();
                mRefreshLayout.setEnabled(firstCompletelyVisibleItemPosition == 0);
            }
        });
    }

    @Override
    public void onRefresh() {
        newTask(257);
    }

    @Override
    public void onTaskStart(int taskId) {
        super.onTaskStart(taskId);
    }

    @Override
    public Object onTaskLoading(int taskId) {
        // Clearing first keeps repeated loads from piling up parameters on the shared request.
        initBean.clearPrams();
        initBean.addParams("userId", getUserId());
        return request(initBean);
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
        // The spinner is stopped whatever the outcome, before the success check can return early.
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
        ResultParse mResult = new ResultParse(result);
        // On failure the previous rows stay in mStatisticBeen but are hidden behind the empty
        // text.
        if (!mResult.isSuccess()) {
            tvEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            return;
        }
        StatisticSourcePageBean sourcePageBean =
                mResult.parseStatisticSourcePageBean();
        // A reply that parses to no page bean leaves the views as they were.
        if (sourcePageBean != null) {
            generateLocalData(sourcePageBean);
        }
    }

    /**
     * Appends each bean's win rate and profit rate to the two lists after removing every "%", so
     * "55.5%" becomes 55.5f. Empty or null strings are skipped per field, so the two lists can
     * differ in length from each other and from sourceBeans. Text that is not a number after the
     * strip makes parseFloat throw NumberFormatException; sourceBeans itself must not be null.
     */
    private void addPoints(List<Float> winRate,
                           List<Float> rateRate,
                           List<StatisticSourceBean> sourceBeans) {
        for (StatisticSourceBean bean : sourceBeans) {
            if (!TextUtils.isEmpty(bean.getWinRate())) {
                winRate.add(Float.parseFloat(bean.getWinRate().replace("%", "")));
            }
            if (!TextUtils.isEmpty(bean.getProfitRate())) {
                rateRate.add(Float.parseFloat(bean.getProfitRate().replace("%", "")));
            }
        }
    }

    private void generateLocalData(StatisticSourcePageBean sourcePageBean) {
        // Only the overall records decide emptiness: with none, nothing is built even if the other
        // sections hold data.
        if(ListUtils.isEmpty(sourcePageBean.getRecord_all())){
            tvEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            return;
        }
        tvEmpty.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        // Rows are rebuilt in a fixed order: the table of type 0, the chart row, then tables of
        // types 1 to 5, seven rows in all.
        mStatisticBeen.clear();
        mStatisticBeen.add(UserStatisticUtils.getStatisticTableBean(
                0,
                "总体统计",
                sourcePageBean.getRecord_all(),
                sourcePageBean.getRecord_month(),
                sourcePageBean.getRecord_week()));

        // The chart row is a plain StatisticBean carrying a StatisticLineChartBean with win and
        // profit series for all, month and week.
        StatisticBean chartBeanOne = new StatisticBean();
        StatisticLineChartBean chartBeanTwo = new StatisticLineChartBean();
        List<Float> winRate = new ArrayList<>();
        List<Float> rateRate = new ArrayList<>();
        addPoints(winRate, rateRate, sourcePageBean.getRecord_all_detail());
        chartBeanTwo.setWinRatePoints(winRate);
        chartBeanTwo.setProfitRatePoints(rateRate);

        // Each period gets new lists, so the chart bean keeps three separate pairs instead of one
        // shared list.
        winRate = new ArrayList<>();
        rateRate = new ArrayList<>();
        addPoints(winRate, rateRate, sourcePageBean.getRecord_month_detail());
        chartBeanTwo.setWinRateMonthPoints(winRate);
        chartBeanTwo.setProfitRateMonthPoints(rateRate);

        winRate = new ArrayList<>();
        rateRate = new ArrayList<>();
        addPoints(winRate, rateRate, sourcePageBean.getRecord_week_detail());
        chartBeanTwo.setWinRateWeekPoints(winRate);
        chartBeanTwo.setProfitRateWeekPoints(rateRate);

        chartBeanOne.setLineChartBean(chartBeanTwo);
        mStatisticBeen.add(chartBeanOne);

        mStatisticBeen.add(UserStatisticUtils.getStatisticTableBean(
                1,
                "赛事统计",
                sourcePageBean.getLeague_all(),
                sourcePageBean.getLeague_month(),
                sourcePageBean.getLeague_week()));
        mStatisticBeen.add(UserStatisticUtils.getStatisticTableBean(
                2,
                "玩法统计",
                sourcePageBean.getPlay_all(),
                sourcePageBean.getPlay_month(),
                sourcePageBean.getPlay_week()));
        mStatisticBeen.add(UserStatisticUtils.getStatisticTableBean(
                3,
                "赔率统计",
                sourcePageBean.getOdds_all(),
                sourcePageBean.getOdds_month(),
                sourcePageBean.getOdds_week()));
        mStatisticBeen.add(UserStatisticUtils.getStatisticTableBean(
                4,
                "时间统计",
                sourcePageBean.getTime_all(),
                sourcePageBean.getTime_month(),
                sourcePageBean.getTime_week()));
        mStatisticBeen.add(UserStatisticUtils.getStatisticTableBean(
                5,
                "平均推荐",
                sourcePageBean.getFrequence_all(),
                sourcePageBean.getFrequence_month(),
                sourcePageBean.getFrequence_week()));

        // A single full notify runs once all seven rows are in place.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        // initView attaches this adapter, and generateLocalData refills the list it shares.
        mAdapter = new StatisticAdapter(context, mStatisticBeen);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_user_statistic2;
    }

    @Override
    public void loadMore() {
    }
}
