/*
 * Shows one user's recommendation record for a period: win-rate and profit-rate pie charts, the
 * result counts with scale bars, the best league and best play type, a profit-rate line chart, a
 * strip of recent results and a grouped table. initView binds the views and starts task 256.
 * onTaskLoading sends the period type and user id. onTaskFinish parses the page, rebuilds the
 * shared mBeen groups, stores the user info and calls setData to fill the widgets. A separate
 * period table comes from a StatisticSourcePageBean passed to setSourcePageBean. showSourcePage
 * draws it once both that bean and its view exist.
 */
package com.zendedex.fragments;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.activity.MyRecommendArticleActivity;
import com.zendedex.adapter.GQUserStatisticAdapter;
import com.zendedex.adapter.GQUserStatisticAdapter1;
import com.zendedex.adapter.GQUserStatisticTrendAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.UserStatisticAdeptBean;
import com.zendedex.beans.UserStatisticBean;
import com.zendedex.beans.UserStatisticPageBean;
import com.zendedex.beans.UserStatisticProfitBean;
import com.zendedex.beans.UserStatisticTableBean;
import com.zendedex.beans.TableRowBean;
import com.zendedex.beans.statistic.StatisticSourceBean;
import com.zendedex.beans.statistic.StatisticSourcePageBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.DividerItemDecoration;
import com.zendedex.utils.ToastUtils;
import com.zendedex.utils.UserStatisticUtils;
import com.zendedex.utils.Utils;
import com.zendedex.view.ScaleBarView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.listener.LineChartOnValueSelectListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * <p>
 * 说明: 个人中心 - 推荐方案统计
 * </p>
 */
public class FragmentStatistic extends BaseFragment {

    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_win_count)
    TextView tvWinCount;
    @BindView(R.id.tv_dismiss_count)
    TextView tvDismissCount;
    @BindView(R.id.tv_lose_count)
    TextView tvLoseCount;
    @BindView(R.id.win_scale)
    ScaleBarView mWinBar;
    @BindView(R.id.statistic_bar_win)
    TextView mWinTv;
    @BindView(R.id.go_scale)
    ScaleBarView mGoBar;
    @BindView(R.id.statistic_bar_go)
    TextView mGoTv;
    @BindView(R.id.lose_scale)
    ScaleBarView mLoseBar;
    @BindView(R.id.statistic_bar_lose)
    TextView mLoseTv;
    @BindView(R.id.pcv_win_rate)
    PieChartView pcvWinRate;
    @BindView(R.id.tv_match_win_rate)
    TextView tvMatchWin;
    @BindView(R.id.iv_empty_march)
    View ivEmptyMarch;
    @BindView(R.id.tv_match_profit_rate)
    TextView tvMatchProfit;
    @BindView(R.id.iv_empty_play)
    View ivEmptyPlay;
    @BindView(R.id.pcv_profit_rate)
    PieChartView pcvProfitRate;
    @BindView(R.id.tv_play_win_rate)
    TextView tvPlayWin;
    @BindView(R.id.tv_play_profit_rate)
    TextView tvPlayProfit;
    @BindView(R.id.lcv_profit)
    LineChartView lcvProfit;
    @BindView(R.id.recycler_trend)
    RecyclerView recyclerTrend;

    @BindView(R.id.tv_adept_league)
    TextView tvAdeptLeague;
    @BindView(R.id.tv_adept_league_count)
    TextView tvAdeptLeagueCount;
    @BindView(R.id.tv_adept_play)
    TextView tvAdeptPlay;
    @BindView(R.id.tv_adept_play_count)
    TextView tvAdeptPlayCount;

    @BindView(R.id.recycler_table)
    RecyclerView recyclerTable;
    @BindView(R.id.tv_article_more)
    TextView tvArticleMore;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Shares the mBeen list with this fragment, so onTaskFinish only has to refill that list and
     * call notifyDataSetChanged.
     */
    GQUserStatisticAdapter tableAdapter;
    /**
     * One inner list per table group; the order of the groups is the order of the sections the
     * adapter shows.
     */
    private List<List<UserStatisticTableBean>> mBeen = new ArrayList<>();
    /**
     * User summary from the last successful load. It stays null until then, and while null,
     * setData and the more-articles click do nothing.
     */
    private UserStatisticBean mStatisticBean;

    /**
     * Whole parsed response from the last successful load; setData reads the best league, best
     * play, line-chart points and trend items from it.
     */
    private UserStatisticPageBean pageBean;

    /**
     * 旧版战绩统计页(GQUserStatisticActivity)交来的 总/月/周 成绩，本页显示自己时段的成绩表
     */
    private StatisticSourcePageBean sourcePageBean;
    /**
     * Looked up by id in initView rather than bound. It is null before that, and showSourcePage
     * uses this to wait for the view.
     */
    private RecyclerView recyclerGlobal;

    /**
     * Reused for every load; onTaskLoading resets and refills its parameters each time.
     */
    RequestBean initBean = new RequestBean("https://mobile.zendedex.com/interface/v3.6/ucenter/usercatestatis", Method.GET);

    @Override
    protected int setContentLayout() {
        return R.layout.layout_fragment_statistic;
    }

    @Override
    protected void initView(View view) {
        // Views must be bound first, since everything below touches the bound fields.
        ButterKnife.bind(this, view);
        recyclerTable.setHasFixedSize(true);
        LinearLayoutManager lm = new LinearLayoutManager(context);
        recyclerTable.setLayoutManager(lm);
        recyclerTable.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        // The adapter gets the still-empty mBeen list, which is filled when the request finishes.
        tableAdapter = new GQUserStatisticAdapter(context, mBeen);
        recyclerTable.setAdapter(tableAdapter);
        recyclerGlobal = view.findViewById(R.id.recycler_global);
        recyclerGlobal.setLayoutManager(new LinearLayoutManager(context));
        // Covers the case where setSourcePageBean ran before the view existed and returned early.
        showSourcePage();
        // Task id 256 is the only load here; onTaskLoading and onTaskFinish switch on the same id.
        newTask(256);

        tvArticleMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before a successful load there is no nickname for the title, so the click is
                // ignored.
                if (mStatisticBean == null) {
                    return;
                }
                // The target screen receives the user id, plus a title and nick built from the
                // nickname and a fixed empty-list message.
                Intent intent = new Intent(context, MyRecommendArticleActivity.class);
                intent.putExtra("userId", getUserId());
                intent.putExtra("title", mStatisticBean.getNickname() + "推荐记录");
                intent.putExtra("userNick", mStatisticBean.getNickname());
                intent.putExtra("empty", "Ta还没有发布过推荐");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

    }

    /**
     * 旧版战绩统计页的标题序号：0总 1月 2周，即本页请求的统计类型
     */
    public void setTitleId(int titleId) {
        // The request type in onTaskLoading and the record choice in showSourcePage are both read
        // back through getType().
        setType(titleId);
    }

    public void setSourcePageBean(StatisticSourcePageBean sourcePageBean) {
        this.sourcePageBean = sourcePageBean;
        // Renders at once if the view is already built; otherwise initView does it later.
        showSourcePage();
    }

    /**
     * 本页时段(getType())的成绩表：场次/胜率/盈利率。页面视图未建好时，由initView再显示
     */
    private void showSourcePage() {
        if (sourcePageBean == null || recyclerGlobal == null) {
            return;
        }
        // A getType() of 1 picks the month records, 2 the week records, and any other value the
        // all-time records; e.g. type 0 uses getRecord_all().
        List<StatisticSourceBean> record = getType() == 1 ? sourcePageBean.getRecord_month()
                : getType() == 2 ? sourcePageBean.getRecord_week() : sourcePageBean.getRecord_all();
        // Copied into a new ArrayList so that removing the first row below does not change the
        // list returned by the helper.
        List<TableRowBean> rows = new ArrayList<TableRowBean>(UserStatisticUtils.getRecordRowBeen(record));
        rows.remove(0);// 表头由适配器的标题行显示
        // Each call sets a new adapter, so a later bean replaces the table instead of adding to
        // it.
        recyclerGlobal.setAdapter(new GQUserStatisticAdapter1(context, Arrays.asList("场次", "胜率", "盈利率"), rows));
    }

    /**
     * All three bars get the same total, so their lengths compare against one another.
     */
    private void initScaleBar(int total, int wCount, int gCount, int lCount) {
        mWinBar.setData(wCount, total);
        mGoBar.setData(gCount, total);
        mLoseBar.setData(lCount, total);
        setTextNum(mWinTv, "赢", wCount + "", "场");
        setTextNum(mGoTv, "走", gCount + "", "场");
        setTextNum(mLoseTv, "输", lCount + "", "场");
    }

    private void setTextNum(TextView tv, String left, String middle, String right) {
        // Only the middle part, the count, is shown bold in the highlight colour, between the
        // plain left and right text.
        tv.setText(Html.fromHtml(left + "<font color='#ff5533'><b>" + middle + "</b></font>" + right));
    }

    private void initScaleBar(String tCount, String wCount, String gCount, String lCount) {
        // An empty total becomes 1 and empty counts become 0, so the bars never get a zero total
        // from missing fields; non-empty strings are parsed with Integer.valueOf.
        initScaleBar(TextUtils.isEmpty(tCount) ? 1 : Integer.valueOf(tCount),
                TextUtils.isEmpty(wCount) ? 0 : Integer.valueOf(wCount),
                TextUtils.isEmpty(gCount) ? 0 : Integer.valueOf(gCount),
                TextUtils.isEmpty(lCount) ? 0 : Integer.valueOf(lCount)
        );
    }

    /**
     * 生成PieChartData
     *
     * @param type 0代表生成的是胜率图，1代表是盈利率图
     */
    private PieChartData generateData(int type) {
        Float acutalValue;
        if (type == 0) {
            // Reads mStatisticBean, so this may only run after a successful load; setData checks
            // for null before calling it.
            acutalValue = Float.parseFloat(mStatisticBean.getWin_rate());
        } else {
            acutalValue = Float.parseFloat(mStatisticBean.getProfit_rate());
        }
        Float backgroundValue;
        // The background slice fills the rest of 100. For example, 65 gives a background of 35,
        // while 120 or any negative value gives a background of 0.
        if (acutalValue >= 100 || acutalValue < 0) {
            backgroundValue = 0.0f;
        } else {
            backgroundValue = 100 - acutalValue;
        }
        List<SliceValue> values = new ArrayList<SliceValue>();

        int white = getMyActivity().getResources().getColor(R.color.gray_background);
        int mainColor = getMyActivity().getResources().getColor(R.color.app_main_color);
        int yellowColor = getMyActivity().getResources().getColor(R.color.yellow_circle);
        int actualColor;
        if (type == 0) {
            actualColor = mainColor;
        } else {
            actualColor = yellowColor;
        }
        // A rate of 0 or below is drawn in the background colour instead of the series colour.
        SliceValue acutalSliceValue = new SliceValue(acutalValue,
                (acutalValue > 0 ? actualColor : white));

        SliceValue backgroundSliceValue = new SliceValue(backgroundValue,
                (white));
        // The background slice is added before the actual slice, which sets their order round the
        // ring.
        values.add(backgroundSliceValue);
        values.add(acutalSliceValue);
        PieChartData data = new PieChartData(values);
        data.setHasLabels(false);
        data.setHasLabelsOnlyForSelected(false);
        data.setHasLabelsOutside(false);
        // A centre circle scaled to 0.9 leaves only a thin outer ring, with the rate text drawn
        // inside it.
        data.setCenterCircleScale((float) 0.9);
        data.setHasCenterCircle(true);
        data.setSlicesSpacing(0);
        //设置中心文字内容
        data.setCenterText1(
                type == 0 ?
                        mStatisticBean.getWin_rate() + "%"
                        : mStatisticBean.getProfit_rate() + "%");
        data.setCenterText1Color(ContextCompat.getColor(context, R.color.app_main_color));
        // Font sizes are read as pixel dimensions and converted to sp with the screen's scaled
        // density.
        data.setCenterText1FontSize(ChartUtils.px2sp(getResources().getDisplayMetrics().scaledDensity,
                (int) getResources().getDimension(R.dimen.pie_chart_text1_size)));
        data.setCenterText2(type == 0 ? "胜率" : "盈利率");
        data.setCenterText2FontSize(ChartUtils.px2sp(getResources().getDisplayMetrics().scaledDensity,
                (int) getResources().getDimension(R.dimen.pie_chart_text2_size)));
        return data;
    }

    private void setData() {
        if (mStatisticBean != null) {
            // Both pies are rebuilt from mStatisticBean every time data arrives.
            pcvWinRate.setPieChartData(generateData(0));
            pcvProfitRate.setPieChartData(generateData(1));

            // Each count label is set only when the server sent a value, so an empty field keeps
            // the layout's text.
            if (!TextUtils.isEmpty(mStatisticBean.getRecommend_count()))
                tvCount.setText("总场数: " + mStatisticBean.getRecommend_count() + "场");
            if (!TextUtils.isEmpty(mStatisticBean.getWinnum()))
                tvWinCount.setText(Utils.getSpannableText(context, "赢 " + mStatisticBean.getWinnum(), "赢", "#fc4448"));
            if (!TextUtils.isEmpty(mStatisticBean.getGonum()))
                tvDismissCount.setText(Utils.getSpannableText(context, "走 " + mStatisticBean.getGonum(), "走", "#333333"));
            if (!TextUtils.isEmpty(mStatisticBean.getLosenum()))
                tvLoseCount.setText(Utils.getSpannableText(context, "输 " + mStatisticBean.getLosenum(), "输", "#88ca70"));

            // The counts arrive as strings; the string overload turns empty ones into defaults
            // before the bars are sized.
            initScaleBar(mStatisticBean.getRecommend_count(), mStatisticBean.getWinnum(), mStatisticBean.getGonum(), mStatisticBean.getLosenum());

            // pageBean is set in the same onTaskFinish branch that sets mStatisticBean, so it is
            // non-null here.
            UserStatisticAdeptBean goodSclass = pageBean.getGoodsclass();
            if (goodSclass != null) {
                tvAdeptLeague.setText(goodSclass.getSclassname());
                tvAdeptLeagueCount.setText(goodSclass.getRecommendCount() + "场");
                tvMatchWin.setText(goodSclass.getWinRate() + "胜率");

                String profit = goodSclass.getProfitRate();

                tvMatchProfit.setText(profit + "盈利");
                // A profit that starts with "-" or is exactly "0%" has its number shown in
                // #fc4448. For example, "-12%" is recoloured, while "8%" keeps the plain text set
                // just above.
                if (!TextUtils.isEmpty(profit) && (profit.startsWith("-") || profit.equals("0%")))
                    tvMatchProfit.setText(Utils.getSpannableText(context, profit + "盈利", profit, "#fc4448"));
                // The empty placeholder is hidden only when a best league exists.
                ivEmptyMarch.setVisibility(View.GONE);
            } else {
                ivEmptyMarch.setVisibility(View.VISIBLE);
            }

            UserStatisticAdeptBean goodPlay = pageBean.getGoodplay();
            // Same handling as the best league, using the play name.
            if (goodPlay != null) {
                tvAdeptPlay.setText(goodPlay.getPlayname());
                tvAdeptPlayCount.setText(goodPlay.getRecommendCount() + "场");
                tvPlayWin.setText(goodPlay.getWinRate() + "胜率");
                String profit = goodPlay.getProfitRate();
                tvPlayProfit.setText(profit + "盈利");
                if (!TextUtils.isEmpty(profit) && (profit.startsWith("-") || profit.equals("0%")))
                    tvPlayProfit.setText(Utils.getSpannableText(context, profit + "盈利", profit, "#fc4448"));
                ivEmptyPlay.setVisibility(View.GONE);
            } else {
                ivEmptyPlay.setVisibility(View.VISIBLE);
            }

            //取得折线图的数据源并转置
            Collections.reverse(pageBean.getTotalrate());     // 转置
            // The reverse is done in place on the list held by pageBean, so index 0 on the chart
            // is the first element after reversing.
            drawLineChart(pageBean.getTotalrate());

            //趋势图
            if (pageBean.getNearten() != null && pageBean.getNearten().length > 0) {
                // The span count equals the number of recent results, so they all sit in one row;
                // e.g. 10 results give 10 columns.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, pageBean.getNearten().length);

                gridLayoutManager.setAutoMeasureEnabled(true);
                recyclerTrend.setLayoutManager(gridLayoutManager);
                recyclerTrend.setAdapter(new GQUserStatisticTrendAdapter(context, Arrays.asList(pageBean.getNearten())));
            }

        }
    }

    /**
     * Plots each profit rate at x equal to its index and labels x with getUnitstr. The y labels
     * are fixed from -50% to 100%. It first shows the window from x 0 to 7, which can then be
     * scrolled and zoomed horizontally.
     */
    private void drawLineChart(List<UserStatisticProfitBean> xTitls) {
        List<Line> lines = new ArrayList<Line>();
        List<PointValue> values = new ArrayList<PointValue>();
        int size = xTitls.size();
        for (int i = 0; i < size; ++i) { // 画点
            // The percent sign is stripped before parsing; e.g. "12.5%" becomes the point (i,
            // 12.5).
            values.add(new PointValue(i, Float.parseFloat(xTitls.get(i).getProfitRate().replace("%", ""))));
        }
        Line line = new Line(values);
        line.setColor(ContextCompat.getColor(context, R.color.color_line_chat));    //折线颜色
        line.setStrokeWidth(1);   //线条宽度
        line.setPointRadius(2);
        line.setHasLines(true);  //线否可见
        line.setFilled(true);           //阴影
        line.setHasPoints(true); // 点是否可见
        lines.add(line);                //折线
        LineChartData data = new LineChartData(lines);
        //坐标轴
        Axis axisX = new Axis().setHasLines(true);   //x轴分割线
        axisX.setHasTiltedLabels(false);              //是否倾斜
        axisX.setTextColor(ContextCompat.getColor(context, R.color.app_text));
        axisX.setTextSize(10);
        //设置x轴坐标轴文字
        List<AxisValue> axisValuesX = new ArrayList<AxisValue>();
        int xTitlSize = xTitls.size();
        for (int i = 0; i < xTitlSize; i++) {
            // Labels use the same index as the points, so label i sits under point i.
            AxisValue value = new AxisValue(i).setLabel(xTitls.get(i).getUnitstr());
            axisValuesX.add(value);
        }
        axisX.setValues(axisValuesX);
        axisX.setName("");
        data.setAxisXBottom(axisX);
        //Y轴
        Axis axisY = new Axis().setHasLines(true);
        axisY.setTextColor(ContextCompat.getColor(context, R.color.app_text));
        axisY.setMaxLabelChars(5);
        //设置y轴坐标轴文字
        List<AxisValue> axisValuesY = new ArrayList<AxisValue>();
        int min = -50;
        int max = 100;
        int step = 50;
        // The fixed steps give the labels -50%, 0%, 50% and 100%, whatever the data's range.
        for (int i = min; i <= max; i += step) {
            axisValuesY.add(new AxisValue(i).setLabel(String.valueOf(i) + "%"));
        }
        axisY.setValues(axisValuesY);
        axisY.setTextSize(10);
        axisY.setName("");
        data.setAxisYLeft(axisY);
        //设置行为属性，支持缩放、滑动以及平移
        lcvProfit.setZoomType(ZoomType.HORIZONTAL);
        lcvProfit.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);

        lcvProfit.setOnValueTouchListener(new LineChartOnValueSelectListener() {
            @Override
            public void onValueSelected(int i, int i1, PointValue pointValue) {
                // Touching a point shows its y value with a percent sign as a short toast.
                ToastUtils.toastShort(pointValue.getY() + "%");
            }

            @Override
            public void onValueDeselected() {

            }
        });
        // With a base of negative infinity, the filled area under the line reaches the bottom of
        // the visible chart instead of stopping at 0.
        data.setBaseValue(Float.NEGATIVE_INFINITY);
        lcvProfit.setLineChartData(data);
        // The viewport is taken after the data is set, since the maximum viewport comes from the
        // data. Only x 0 to 7, eight points, is then shown at first.
        Viewport viewport = new Viewport(lcvProfit.getMaximumViewport());
        viewport.left = 0;
        viewport.right = 7;
        lcvProfit.setCurrentViewport(viewport);
        lcvProfit.setVisibility(View.VISIBLE);
    }


    @Override
    public void onTaskStart(int taskId) {
        super.onTaskStart(taskId);
    }

    @Override
    public Object onTaskLoading(int taskId) {
        switch (taskId) {
            case 256: {
                // Parameters are cleared before type and userId are added again, so repeated loads
                // send one of each.
                initBean.clearPrams();
                initBean.addParams("type", getType() + "");
                initBean.addParams("userId", getUserId());
                return request(initBean);
            }
            default: {
                return super.onTaskLoading(taskId);
            }
        }
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
        ResultParse resultParse = new ResultParse(result);
        if (!resultParse.isSuccess()) { // 请求失败
            switch (taskId) {
                case 256: {
                    // On failure only the empty text is shown; data and charts from an earlier
                    // load are left as they are.
                    tvEmpty.setVisibility(View.VISIBLE);
                    break;
                }
            }
            return;
        }

        switch (taskId) {
            case 256: {
                pageBean = resultParse.parseUserStatisticPageBean();
                if (pageBean != null) {
                    // The table groups are rebuilt from scratch on each load, so a repeated
                    // request does not append duplicates. The order of these groups sets the row
                    // order in the table adapter.
                    mBeen.clear();
                    mBeen.add(pageBean.getSclassStatis());
                    mBeen.add(pageBean.getPlayAllStatis());
                    mBeen.add(pageBean.getPlayYaStatis());
                    mBeen.add(pageBean.getPlayDxStatis());
                    mBeen.add(pageBean.getPlayOuStatis());
                    mBeen.add(pageBean.getYaPanStatis());
                    mBeen.add(pageBean.getOuPanStatis());
                    mBeen.add(pageBean.getDxPanStatis());
                    mBeen.add(pageBean.getTimeStatis());

                    // Month and week groups are added only when non-empty, so the table has
                    // between 9 and 11 sections.
                    if (!ListUtils.isEmpty(pageBean.getGroupTimeMonthStatis())) {
                        mBeen.add(pageBean.getGroupTimeMonthStatis());
                    }
                    if (!ListUtils.isEmpty(pageBean.getGroupTimeWeekStatis())) {
                        mBeen.add(pageBean.getGroupTimeWeekStatis());
                    }
                    // User info is stored before setData, which draws nothing when it is null.
                    mStatisticBean = pageBean.getUserinfo();
                    setData();

                    // The adapter holds mBeen, so this refresh shows the rebuilt groups.
                    tableAdapter.notifyDataSetChanged();
                }
            }
        }
    }

}
