/*
 * Shows the signed-in user's statistics as one scrolling list with swipe-to-refresh. A background
 * task sends the statistics request with the current user's id, and onTaskFinish parses the reply.
 * showStatistics then refills the shared records list with a fixed row sequence: the overall
 * table, a line-chart row built from per-item win and profit rates, then the league, play, odds,
 * time and average tables. When there is no overall record it shows the empty-text view instead. A
 * scroll listener calls loadMore when the last row comes into view during a downward scroll.
 */
package com.zendedex.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.adapter.StatisticAdapter;
import com.zendedex.app.ApiRequest;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.UserManager;
import com.zendedex.net.ApiResponse;
import com.zendedex.net.HttpMethod;
import com.zendedex.beans.statistic.StatisticBean;
import com.zendedex.beans.statistic.StatisticLineChartBean;
import com.zendedex.beans.statistic.StatisticSourceBean;
import com.zendedex.beans.statistic.StatisticSourcePageBean;
import com.zendedex.utils.StatisticBeanFactory;
import com.zendedex.utils.ToastUtils;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

import java.util.ArrayList;
import java.util.List;

public class GQUserStatistic2Activity extends BaseActivity implements View.OnClickListener, SwipeRefreshLoadLayout.RefreshListener, SwipeRefreshLoadLayout.LoadMoreListener {

    SwipeRefreshLoadLayout refreshLayout;
    private RecyclerView recyclerView;
    private StatisticAdapter adapter;
    private TextView emptyView;

    /**
     * The adapter is built from this list in initData; showStatistics clears and refills this same
     * list in place, then calls notifyDataSetChanged on the adapter.
     */
    private List<StatisticBean> records = new ArrayList<>();//成绩列表　及　统计折线图数据
    /**
     * One request object is reused by every load, with its parameters cleared before each use.
     */
    private ApiRequest statisticRequest = new ApiRequest("http://mobile.sports.example/interface/ucenter/statistics", HttpMethod.GET);

    @Override
    public int getLayoutContent() {
        return R.layout.activity_user_statistic;
    }

    @Override
    protected void initView() {

        refreshLayout = (SwipeRefreshLoadLayout) getView(R.id.recycler_swipe);
        emptyView = (TextView) getView(R.id.tv_empty);

        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setLoadMoreListener(this);

        recyclerView = (RecyclerView) getView(R.id.recycler_list);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Starts the first load. onTaskLoading ignores the request code, so this call and the
        // pull-refresh call send the same request.
        newTask(256);

        // The activity passes itself as the load-more callback, so reaching the last row calls
        // this class's loadMore.
        recyclerView.addOnScrollListener(new ScrollListener(this,layoutManager));
    }

    @Override
    protected void initData() {

        // The adapter is handed the records list itself, which starts empty and is filled later by
        // showStatistics.
        adapter = new StatisticAdapter(context, records);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void bindDataToView() {
        setTitle("成绩统计");
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onPullRefresh() {
        // Pull-to-refresh reruns the same request under another code; the spinner is stopped in
        // onTaskFinish.
        newTask(257);
    }

    @Override
    public void loadMore() {
    }

    @Override
    public void onTaskStart(int requestCode) {
        super.onTaskStart(requestCode);
    }

    @Override
    public Object onTaskLoading(int requestCode) {

        //成绩统计
        statisticRequest.clearParams();
        // Parameters from the previous load are cleared first, so only one userId is sent, and the
        // user id is read fresh on every load.
        statisticRequest.addParam("userId", UserManager.getUser().getId());
        return request(statisticRequest);
    }

    @Override
    public void onTaskFinish(int requestCode, Object result) {
        super.onTaskFinish(requestCode, result);

        // The spinner stops before the response is checked, so it also ends on failed or
        // unparsable replies.
        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);

        // A failed response only shows its message. A success whose page parses to null leaves the
        // list as it was.
        ApiResponse response = new ApiResponse(result);
        if (!response.isSuccess()) {

            ToastUtils.show(response.getMessage());
        } else {

            StatisticSourcePageBean statisticSourcePageBean = response.parseStatisticSourcePage();
            if (statisticSourcePageBean!=null){

                showStatistics(statisticSourcePageBean);
            }
        }
    }

    /**
     * 收集统计列表中的胜率、盈利率（去掉百分号）；
     */
    private void collectRates(List<Float> winRates, List<Float> profitRates, List<StatisticSourceBean> statisticList) {
        //遍历统计项,取出胜率、盈利率
        for (StatisticSourceBean statisticSourceBean : statisticList) {

            // Null or empty rates are skipped one field at a time, so the two lists can end up
            // with different lengths. A value such as "62.5%" becomes 62.5f, and text that is not
            // a number once % is removed makes parseFloat throw NumberFormatException.
            if (!TextUtils.isEmpty(statisticSourceBean.getWinRate())) {
                winRates.add(Float.parseFloat(statisticSourceBean.getWinRate().replace("%", "")));
            }
            if (!TextUtils.isEmpty(statisticSourceBean.getProfitRate())) {
                profitRates.add(Float.parseFloat(statisticSourceBean.getProfitRate().replace("%", "")));
            }
        }
    }

    /**
     * 填充成绩统计数据；
     */
    private void showStatistics(StatisticSourcePageBean statistic) {

        // With no overall records, the empty view replaces the list and records is not cleared, so
        // earlier rows stay in the hidden list.
        if (ListUtils.isEmpty(statistic.getRecord_all())){
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            //填充总统计表格
            records.clear();
            // Row order is fixed: overall table, trend chart, then the league, play, odds, time
            // and average tables, seven rows in all. The first factory argument runs from 0 to 5
            // across the six tables.
            records.add(StatisticBeanFactory.create(0, "总体统计",
                    statistic.getRecord_all(),statistic.getRecord_month(),statistic.getRecord_week()));

            /**填充统计趋势折线图表格开始**/

            StatisticBean statisticBean = new StatisticBean();
            // This row is built directly with view type 17 instead of through the factory, and it
            // carries only the chart data.
            statisticBean.setViewType(17);
            StatisticLineChartBean lineChartBean = new StatisticLineChartBean();
            //收集用于画总（全）统计折线图所需的胜率、盈利率原数据
            ArrayList<Float> winRatePoints = new ArrayList<>();
            ArrayList<Float> profitRatePoints = new ArrayList<>();
            // Each period (all, month, week) gets its own pair of point lists, filled in the order
            // of its detail list.
            collectRates(winRatePoints, profitRatePoints, statistic.getRecord_all_detail());
            lineChartBean.setWinRatePoints(winRatePoints);
            lineChartBean.setProfitRatePoints(profitRatePoints);

            //收集用于画月统计折线图所需的胜率、盈利率原数据
            ArrayList<Float> winRateMonthPoints = new ArrayList<>();
            ArrayList<Float> profitRateMonthPoints = new ArrayList<>();
            collectRates(winRateMonthPoints,profitRateMonthPoints,statistic.getRecord_month_detail());
            lineChartBean.setWinRateMonthPoints(winRateMonthPoints);
            lineChartBean.setProfitRateMonthPoints(profitRateMonthPoints);

            //收集用于画周统计折线图所需的胜率、盈利率原数据
            ArrayList<Float> winRateWeekPoints = new ArrayList<>();
            ArrayList<Float> profitRateWeekPoints = new ArrayList<>();
            collectRates(winRateWeekPoints,profitRateWeekPoints,statistic.getRecord_week_detail());
            lineChartBean.setWinRateWeekPoints(winRateWeekPoints);
            lineChartBean.setProfitRateWeekPoints(profitRateWeekPoints);

            statisticBean.setLineChartBean(lineChartBean);
            records.add(statisticBean);
            /**填充统计趋势折线图表格结束**/

            //填充赛事统计表格
            records.add(StatisticBeanFactory.create(1, "赛事统计",
                    statistic.getLeague_all(),statistic.getLeague_month(),statistic.getLeague_week()));

            //填充玩法统计表格
            records.add(StatisticBeanFactory.create(2, "玩法统计",
                    statistic.getPlay_all(),statistic.getPlay_month(),statistic.getPlay_week()));

            //填充赔率统计表格
            records.add(StatisticBeanFactory.create(3, "赔率统计",
                    statistic.getOdds_all(),statistic.getOdds_month(),statistic.getOdds_week()));

            //填充时间统计表格
            records.add(StatisticBeanFactory.create(4, "时间统计",
                    statistic.getTime_all(),statistic.getTime_month(),statistic.getTime_week()));

            //填充平均推荐表格
            records.add(StatisticBeanFactory.create(5, "平均推荐",
                    statistic.getFrequence_all(),statistic.getFrequence_month(),statistic.getFrequence_week()));

            // A single full refresh runs once all seven rows are in place.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 滑到最后一项时加载更多
     */
    static class ScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Held as the interface; the activity supplies itself here.
         */
        private final SwipeRefreshLoadLayout.LoadMoreListener loadMoreListener;
        private final LinearLayoutManager layoutManager;

        ScrollListener(SwipeRefreshLoadLayout.LoadMoreListener loadMoreListener, LinearLayoutManager layoutManager) {
            this.loadMoreListener = loadMoreListener;
            this.layoutManager = layoutManager;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Fires only on downward scrolls (dy > 0) when the last visible position is the final
            // index. With 7 rows, having position 6 visible triggers it, and it fires again on
            // every further scroll event while that holds.
            if (dy > 0 && layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                loadMoreListener.loadMore();
            }
        }
    }
}
