/*
 * Shows one user's betting record as a statistics header (counts, win and profit rates as split
 * text, two pie charts, three scale bars) above a paged list of that user's articles, inside a
 * swipe layout that drives refresh and load-more. Work runs as numbered tasks: onTaskLoading
 * builds and sends the request for an id, and onTaskFinish parses the result and updates the
 * views; 256 loads statistics, 4097 loads the first article page and 258 the next one. The article
 * tasks share articleDatas (the adapter's list), limitStart, hasMore and mIsRefreshing. initView
 * must run first: it binds the views, reads userId from the arguments and starts 256 and 4097.
 */
package com.zendedex.fragments.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.activity.GQArticleInfoActivity;
import com.zendedex.activity.GQUserStatistic5Activity;
import com.zendedex.activity.MyRecommendArticleActivity;
import com.zendedex.adapter.GQUserArticleAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.ArticleBean;
import com.zendedex.beans.UserStatisticBean;
import com.zendedex.beans.UserStatisticPageBean;
import com.zendedex.beans.UserStatisticTableBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.GQScrollView;
import com.zendedex.ui.MDropArticleGridView;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;
import com.zendedex.utils.Utils;
import com.zendedex.view.ScaleBarView;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * 个人文章
 */

public class FragmentUserArticleInfo extends BaseFragment implements GQUserArticleAdapter.OnItemClickListener,
        View.OnClickListener, SwipeRefreshLoadLayout.OnRefreshListener, SwipeRefreshLoadLayout.LoadMoreListener {
    /**
     * This fragment registers itself as both the refresh and the load-more listener of this
     * layout, so onRefresh and loadMore are the entry points for swipe gestures.
     */
    @BindView(R.id.recycler_swipe)
    SwipeRefreshLoadLayout mRefreshLayout;

    @BindView(R.id.rl_user_msg)
    LinearLayout rlTop;

    @BindView(R.id.tv_all_statistic)
    TextView tvStatistic;

    @BindView(R.id.id_all_num)
    TextView tvAllNum;

    @BindView(R.id.id_win_num)
    TextView tvWinNum;

    @BindView(R.id.id_go_num)
    TextView tvGoNum;

    @BindView(R.id.id_lost_num)
    TextView tvLostNum;

    @BindView(R.id.id_win_rate)
    TextView tvWinrate;

    @BindView(R.id.id_pro_rate)
    TextView tvProrate;

    @BindView(R.id.id_win_r)
    TextView tvWinColor;

    @BindView(R.id.id_pro_r)
    TextView tvproColor;

    @BindView(R.id.v_divider2)
    View viewLine;

    @BindView(R.id.tv_empty_article)
    TextView emptyTv;

    @BindView(R.id.id_all_article_rl)
    RelativeLayout rlArticle;

    @BindView(R.id.pcv_win_rate)
    PieChartView pcvWinRate;

    @BindView(R.id.pcv_profit_rate)
    PieChartView pcvProfitRate;

    @BindView(R.id.tv_count)
    TextView tvCount;

    @BindView(R.id.tv_win_count)
    TextView tvWinCount;

    @BindView(R.id.tv_dismiss_count)
    TextView tvDismissCount;

    @BindView(R.id.tv_lose_count)
    TextView tvLoseCount;

    @BindView(R.id.statistic_bar_win)
    TextView mWinTv;

    @BindView(R.id.statistic_bar_go)
    TextView mGoTv;

    @BindView(R.id.statistic_bar_lose)
    TextView mLoseTv;

    @BindView(R.id.win_scale)
    ScaleBarView mWinBar;

    @BindView(R.id.go_scale)
    ScaleBarView mGoBar;

    @BindView(R.id.lose_scale)
    ScaleBarView mLoseBar;

    @BindView(R.id.id_scroll_view)
    GQScrollView mScrollview;

    @BindView(R.id.id_frag_article_lv)
    RecyclerView dc_recycler;

    /**
     * Rebuilt by task 256: cleared when the task loads, then filled in a fixed order with nine
     * tables, plus the month and week tables only when each is non-empty, so it holds 9 to 11
     * entries.
     */
    private List<List<UserStatisticTableBean>> mBeen = new ArrayList<List<UserStatisticTableBean>>();

    /**
     * Offset of the last requested article page: 4097 sets it to 0, each 258 adds limitNum first,
     * so with a page size of 10 the requests ask for offsets 0, 10, 20 and so on.
     */
    private int limitStart = 0;
    private int limitNum = 10;
    /**
     * Starts false, so loadMore starts no paging before a first page has arrived; any non-empty
     * page sets it true and any empty page sets it false.
     */
    private boolean hasMore = false;
    private List<ArticleBean> articleDatas = new ArrayList<>();
    private GQUserArticleAdapter articleListAdapter = null;
    /**
     * Sent as the oddstype parameter of every article request; nothing in this class changes it
     * from 0.
     */
    private int index = 0;

    private boolean mIsRefreshing = false;
    /**
     * This request object is reused for every statistics load; its parameters are cleared before
     * type and userId are added, so values never pile up across reloads.
     */
    RequestBean initBean = new RequestBean("https://api.example/interface/v3.6/ucenter/usercatestatis",
            Method.GET);
    RequestBean initArticleBean = new RequestBean("https://api.example/interface/v3.6/v22/recommend/listUser",
            Method.GET);

    private UserStatisticPageBean pageBean;
    /**
     * Null until a successful task 256 returns user info; setData and the header click both return
     * early while it is null.
     */
    private UserStatisticBean mStatisticBean; // 用户信息

    private String userId;
    private String userName;

    /**
     * Used by the system when it recreates the fragment; the user comes back with the arguments.
     */
    public FragmentUserArticleInfo() {
    }

    /**
     * The values go into the arguments bundle as well as the fields, because initView reads them
     * back from the arguments rather than from the fields.
     */
    public FragmentUserArticleInfo(String userId, String userName) {
        this.userId = userId;
        this.userName = userName;
        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putString("userName", userName);
        setArguments(args);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.layout_userinfo_article;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        userId = getArguments().getString("userId");
        userName = getArguments().getString("userName");
        mRefreshLayout.measure(0, 0);
        mRefreshLayout.setRefreshing(true);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setLoadMoreListener(this);
        // Header, divider and empty hint start hidden; setData shows the first two, and the hint
        // appears only after a failed statistics load or an empty article page.
        emptyTv.setVisibility(View.GONE);
        rlTop.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);
        dc_recycler.setFocusable(false);
        rlTop.setOnClickListener(this);
        tvStatistic.setOnClickListener(this);
        rlArticle.setOnClickListener(this);
        dc_recycler.setHasFixedSize(true);
        dc_recycler.setLayoutManager(new LinearLayoutManager(context));
        // Tasks change articleDatas in place and then notify this adapter, so the list field must
        // never be reassigned.
        articleListAdapter = new GQUserArticleAdapter(context, articleDatas);
        dc_recycler.setAdapter(articleListAdapter);
        articleListAdapter.setOnItemClickListener(this);
        // Statistics and the first article page are requested together; each task updates only its
        // own views when it finishes.
        newTask(256);
        newTask(4097);
        initLister();
    }

    public void initLister() {
        // 刷新期间拦截列表触摸
        dc_recycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consumes every touch while the article list is being reloaded. Task 4097 empties
                // articleDatas, and tells the adapter, when it starts, and refills it when it
                // finishes.
                return mIsRefreshing == true;
            }
        });
    }

    /**
     * 初始化底部统计数据
     *
     * @param all  总场数
     * @param win  赢
     * @param go   走
     * @param lose 输
     */
    private void initScaleBar(int all, int win, int go, int lose) {
        // Each bar is given its own count together with the total, and each label then shows its
        // count in red, e.g. win 6 shows as 赢6场.
        mWinBar.setData(win, all);
        mGoBar.setData(go, all);
        mLoseBar.setData(lose, all);
        setTextNum(mWinTv, "赢", "" + win, "场");
        setTextNum(mGoTv, "走", "" + go, "场");
        setTextNum(mLoseTv, "输", "" + lose, "场");
    }

    /**
     * The middle part is wrapped in a bold font tag coloured #ff5533 and the whole is rendered
     * with Html.fromHtml, so ("走", "3", "场") shows 走3场 with only the 3 bold and coloured.
     */
    private void setTextNum(TextView view, String text1, String red, String text2) {
        String colorTxt = "<font color='#ff5533'><b>" + red + "</b></font>";
        view.setText(Html.fromHtml(text1 + colorTxt + text2));
    }

    /**
     * Empty strings fall back to a total of 1 and counts of 0, so ("", "", "", "") becomes (1, 0,
     * 0, 0); any non-empty text that is not an integer makes Integer.valueOf throw
     * NumberFormatException.
     */
    private void initScaleBar(String all, String win, String go, String lose) {

        // 设置三个色块所占比重
        initScaleBar(TextUtils.isEmpty(all) ? 1 : Integer.valueOf(all).intValue(),
                TextUtils.isEmpty(win) ? 0 : Integer.valueOf(win).intValue(),
                TextUtils.isEmpty(go) ? 0 : Integer.valueOf(go).intValue(),
                TextUtils.isEmpty(lose) ? 0 : Integer.valueOf(lose).intValue());
    }

    /**
     * Builds a two-slice ring for one rate: a grey remainder slice first, then the rate slice,
     * with the rate text in the centre.
     */
    private PieChartData generateData(int i) {
        Float win = 0f;
        // 0表示胜率，1表示盈利率
        if (0 == i) {
            // An empty or missing rate, which setData leaves unshown, counts as 0; other text must
            // parse as a number.
            win = TextUtils.isEmpty(mStatisticBean.getWin_rate()) ? 0f : Float.parseFloat(mStatisticBean.getWin_rate());
        } else {
            win = TextUtils.isEmpty(mStatisticBean.getProfit_rate()) ? 0f : Float.parseFloat(mStatisticBean.getProfit_rate());
        }

        Float lose = 0f;
        // Rates outside 0 to under 100 get no remainder: "120" gives a 120 slice alone and "-5"
        // gives 0 remainder, while "62.5" gives 62.5 and 37.5.
        if (win >= 100.00f || win < 0.00f) {
            lose = 0F;
        } else {
            lose = 100 - win;
        }

        List<SliceValue> values = new ArrayList<SliceValue>();

        // getMyActivity() is used without a null check here; setData, the only caller, returns
        // first when it is null.
        int grayColor = getMyActivity().getResources().getColor(R.color.gray_background);
        int greenColor = getMyActivity().getResources().getColor(R.color.app_main_color);
        int yellowColor = getMyActivity().getResources().getColor(R.color.yellow_circle);

        // A positive rate is coloured green for the win rate (i == 0) or yellow for the profit
        // rate; zero or negative turns grey, so a 0 rate draws a wholly grey ring of 100 and 0.
        SliceValue winValue = new SliceValue(win.floatValue(), (win.floatValue() > 0) ? (0 == i ? greenColor : yellowColor) : grayColor);
        values.add(new SliceValue(lose.floatValue(), grayColor));
        values.add(winValue);

        PieChartData data = new PieChartData(values);
        data.setHasLabels(false);
        data.setHasLabelsOnlyForSelected(false);
        data.setHasLabelsOutside(false);
        data.setCenterCircleScale(0.9f);
        data.setHasCenterCircle(true);
        data.setSlicesSpacing(0);
        // The centre shows the rate text as received, not the parsed number, so "62.50" shows as
        // 62.50%.
        data.setCenterText1(0 == i ? mStatisticBean.getWin_rate() + "%" : mStatisticBean.getProfit_rate() + "%");
        data.setCenterText1Color(ContextCompat.getColor(context, R.color.app_main_color));
        // The dimension is read in pixels and converted to sp with the screen's scaledDensity,
        // since the chart takes its font sizes in sp.
        data.setCenterText1FontSize(ChartUtils.px2sp(getResources().getDisplayMetrics().scaledDensity, (int) getResources().getDimension(R.dimen.pie_chart_text1_size)));
        data.setCenterText2(0 == i ? "胜率" : "盈利率");
        data.setCenterText2FontSize(ChartUtils.px2sp(getResources().getDisplayMetrics().scaledDensity, (int) getResources().getDimension(R.dimen.pie_chart_text2_size)));
        return data;
    }

    /**
     * Returns without touching views if no statistics arrived, and after showing the header but
     * before filling it if the fragment has no activity.
     */
    private void setData() {
        if (mStatisticBean != null) {
            rlTop.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
        } else {
            return;
        }
        if (getMyActivity() == null) {
            return;
        }
        // Empty counts are shown as "0" here, while the summary lines further down are skipped for
        // empty fields.
        tvAllNum.setText(TextUtils.isEmpty(mStatisticBean.getRecommend_count()) ? "0" : mStatisticBean.getRecommend_count());
        tvWinNum.setText(TextUtils.isEmpty(mStatisticBean.getWinnum()) ? "0" : mStatisticBean.getWinnum());
        tvGoNum.setText(TextUtils.isEmpty(mStatisticBean.getGonum()) ? "0" : mStatisticBean.getGonum());
        tvLostNum.setText(TextUtils.isEmpty(mStatisticBean.getLosenum()) ? "0" : mStatisticBean.getLosenum());
        // The win rate is split at the decimal point into a large integer part and a smaller
        // fraction-plus-percent part: "62.5" shows as 62 and .5%, "60" as 60 and %; rates at or
        // below zero are drawn in the plain text colour, others in the main colour.
        if (!TextUtils.isEmpty(mStatisticBean.getWin_rate())) {
            String s = mStatisticBean.getWin_rate();
            if (mStatisticBean.getWin_rate().contains(".")) {
                String[] strArray = (mStatisticBean.getWin_rate()).split("\\.");
                // The whole string is parsed again for the sign, so "-3.5" counts as negative and
                // shows -3 and .5% in the plain colour.
                if (Double.parseDouble(mStatisticBean.getWin_rate()) <= 0) {
                    tvWinColor.setTextColor(getMyActivity().getResources().getColor(R.color.activity_text));
                    tvWinrate.setTextColor(getMyActivity().getResources().getColor(R.color.activity_text));
                    tvWinrate.setText("" + strArray[0]);
                    tvWinColor.setText("." + strArray[1] + "%");
                } else {
                    tvWinColor.setTextColor(getMyActivity().getResources().getColor(R.color.app_main_color));
                    tvWinrate.setTextColor(getMyActivity().getResources().getColor(R.color.app_main_color));
                    tvWinrate.setText("" + strArray[0]);
                    tvWinColor.setText("." + strArray[1] + "%");
                }
            } else {
                if (Double.parseDouble(mStatisticBean.getWin_rate()) <= 0) {
                    tvWinColor.setTextColor(getMyActivity().getResources().getColor(R.color.activity_text));
                    tvWinrate.setTextColor(getMyActivity().getResources().getColor(R.color.activity_text));
                    tvWinrate.setText(s);
                    tvWinColor.setText("%");
                } else {
                    tvWinColor.setTextColor(getMyActivity().getResources().getColor(R.color.app_main_color));
                    tvWinrate.setTextColor(getMyActivity().getResources().getColor(R.color.app_main_color));
                    tvWinrate.setText(s);
                    tvWinColor.setText("%");
                }
            }
        }

        Log.i("tag", "mStatisticBean.getProfit_rate()" + mStatisticBean.getProfit_rate());


        // The profit rate uses the same split and colouring as the win rate, on its own pair of
        // views.
        if (!TextUtils.isEmpty(mStatisticBean.getProfit_rate())) {
            String profit_rate = mStatisticBean.getProfit_rate();
            if (mStatisticBean.getProfit_rate().contains(".")) {
                String[] strArray = (mStatisticBean.getProfit_rate()).split("\\.");
                if (Double.parseDouble(mStatisticBean.getProfit_rate()) <= 0) {
                    tvproColor.setTextColor(getMyActivity().getResources().getColor(R.color.activity_text));
                    tvProrate.setTextColor(getMyActivity().getResources().getColor(R.color.activity_text));
                    tvProrate.setText("" + strArray[0]);
                    tvproColor.setText("." + strArray[1] + "%");
                } else {
                    tvproColor.setTextColor(getMyActivity().getResources().getColor(R.color.app_main_color));
                    tvProrate.setTextColor(getMyActivity().getResources().getColor(R.color.app_main_color));
                    tvProrate.setText("" + strArray[0]);
                    tvproColor.setText("." + strArray[1] + "%");
                }
            } else {
                if (Double.parseDouble(mStatisticBean.getProfit_rate()) <= 0) {
                    tvproColor.setTextColor(getMyActivity().getResources().getColor(R.color.activity_text));
                    tvProrate.setTextColor(getMyActivity().getResources().getColor(R.color.activity_text));
                    tvProrate.setText(profit_rate);
                    tvproColor.setText("%");
                } else {
                    tvproColor.setTextColor(getMyActivity().getResources().getColor(R.color.app_main_color));
                    tvProrate.setTextColor(getMyActivity().getResources().getColor(R.color.app_main_color));
                    tvProrate.setText(profit_rate);
                    tvproColor.setText("%");
                }
            }
        }

        // Both pies are built after the texts, from the same bean; generateData(0) is the win rate
        // and generateData(1) the profit rate.
        pcvWinRate.setPieChartData(generateData(0));
        pcvProfitRate.setPieChartData(generateData(1));

        // Each summary line is set only when its field is non-empty, otherwise the view keeps
        // whatever text it already had.
        if (!TextUtils.isEmpty(mStatisticBean.getRecommend_count()))
            tvCount.setText("总场数: " + mStatisticBean.getRecommend_count() + "场");

        // Utils.getSpannableText receives the full line, the label within it and a colour, one per
        // outcome: red for wins, dark grey for pushes, green for losses.
        if (!TextUtils.isEmpty(mStatisticBean.getWinnum()))
            tvWinCount.setText(Utils.getSpannableText(context, "赢 " + mStatisticBean.getWinnum(), "赢", "#fc4448"));

        if (!TextUtils.isEmpty(mStatisticBean.getGonum()))
            tvDismissCount.setText(Utils.getSpannableText(context, "走 " + mStatisticBean.getGonum(), "走", "#333333"));

        if (!TextUtils.isEmpty(mStatisticBean.getLosenum()))
            tvLoseCount.setText(Utils.getSpannableText(context, "输 " + mStatisticBean.getLosenum(), "输", "#88ca70"));

        // 底部数据统计条
        initScaleBar(mStatisticBean.getRecommend_count(), mStatisticBean.getWinnum(), mStatisticBean.getGonum(), mStatisticBean.getLosenum());
    }

    /**
     * Emptying the list when 4097 starts means a reload never shows old and new pages mixed; 256
     * and 258 change nothing here.
     */
    @Override
    public void onTaskStart(int taskId) {
        super.onTaskStart(taskId);
        if (taskId == 4097) {
            articleDatas.clear();
            articleListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public Object onTaskLoading(int taskId) {
        // mBeen is cleared as the request is built, so a reload refills it instead of appending to
        // the previous tables.
        if (taskId == 256) {
            mBeen.clear();
            initBean.clearPrams();
            initBean.addParams("type", "0");
            initBean.addParams("userId", userId);
            return request(initBean);
        } else if (taskId == 4097) {
            // The first page replaces the list, emptied when the task started. mIsRefreshing is
            // raised here, and the flag is lowered once task 4097 finishes.
            initArticleBean.clearPrams();
            mIsRefreshing = true;
            limitStart = 0;
            // The first page always asks from offset 0 with the page size, and userId is sent only
            // when it is not null.
            initArticleBean.addParams("limitStart", String.valueOf(limitStart));
            initArticleBean.addParams("limitNum", String.valueOf(limitNum));
            if (userId != null) {
                initArticleBean.addParams("userId", "" + userId);
            }
            initArticleBean.addParams("oddstype", "" + index);
            return request(initArticleBean);
        } else if (taskId == 258) {
            initArticleBean.clearPrams();
            // The offset moves forward before the request, so after a first page at 0 the first
            // load-more asks for limitStart 10 and limitNum 10.
            limitStart += limitNum;
            initArticleBean.addParams("limitStart", String.valueOf(limitStart));
            initArticleBean.addParams("limitNum", String.valueOf(limitNum));
            if (userId != null) {
                initArticleBean.addParams("userId", "" + userId);
            }
            initArticleBean.addParams("oddstype", "" + index);
            return request(initArticleBean);
        } else {
            // Ids this class does not handle are passed on to the base class.
            return super.onTaskLoading(taskId);
        }
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
        // The spinner stops as soon as any task finishes, even if the other task started with it
        // is still running.
        mRefreshLayout.setRefreshing(false);
        ResultParse p = new ResultParse(result);
        // On failure only the statistics task reveals the empty hint; a failed next page takes its
        // offset back, and a failed first page lets the list take touches again.
        if (!p.isSuccess()) {
            if (taskId == 256) {
                emptyTv.setVisibility(View.VISIBLE);
            } else if (taskId == 258) {
                limitStart -= limitNum;
            } else if (taskId == 4097) {
                mIsRefreshing = false;
            }
            return;
        }

        // A successful statistics load with no page bean changes nothing, leaving the header
        // hidden.
        if (taskId == 256) {
            pageBean = p.parseUserStatisticPageBean();
            if (pageBean != null) {
                mBeen.add(pageBean.getSclassStatis());
                mBeen.add(pageBean.getPlayAllStatis());
                mBeen.add(pageBean.getPlayYaStatis());
                mBeen.add(pageBean.getPlayDxStatis());
                mBeen.add(pageBean.getPlayOuStatis());
                mBeen.add(pageBean.getYaPanStatis());
                mBeen.add(pageBean.getOuPanStatis());
                mBeen.add(pageBean.getDxPanStatis());
                mBeen.add(pageBean.getTimeStatis());

                // The optional tables are appended only when non-empty, so with no month table the
                // week table lands at index 9 instead of 10.
                if (!ListUtils.isEmpty(pageBean.getGroupTimeMonthStatis()))
                    mBeen.add(pageBean.getGroupTimeMonthStatis());
                if (!ListUtils.isEmpty(pageBean.getGroupTimeWeekStatis()))
                    mBeen.add(pageBean.getGroupTimeWeekStatis());

                // setData reads mStatisticBean, so it must be assigned first.
                mStatisticBean = pageBean.getUserinfo();
                setData();
            }
        } else if (taskId == 4097 || taskId == 258) {
            if (!p.isSuccess()) {
                if (taskId == 256) {
                    articleListAdapter.notifyDataSetChanged();
                    mIsRefreshing = false;
                    emptyTv.setVisibility(View.VISIBLE);
                }
                return;
            }

            List<ArticleBean> dcBeanList;
            dcBeanList = p.parseArticledcData();

            // The first page fills the list that onTaskStart emptied; an empty page shows the hint
            // and stops paging, and the whole list is redrawn either way.
            if (taskId == 4097) {
                if ((dcBeanList == null) || ListUtils.isEmpty(dcBeanList)) {
                    hasMore = false;
                    emptyTv.setVisibility(View.VISIBLE);
                } else {
                    articleDatas.addAll(dcBeanList);
                    emptyTv.setVisibility(View.GONE);
                    hasMore = true;
                }
                articleListAdapter.notifyDataSetChanged();
            } else if (taskId == 258) {
                // An empty next page also shows the hint and stops paging, while the items already
                // loaded stay in the list.
                emptyTv.setVisibility(View.GONE);
                if ((dcBeanList == null) || ListUtils.isEmpty(dcBeanList)) {
                    hasMore = false;
                    emptyTv.setVisibility(View.VISIBLE);
                } else {
                    // Only the new rows are announced: with 10 items and 10 more, rows 10 to 19
                    // are reported as inserted at position 10 with a count of 10.
                    int oldSize = articleDatas.size();
                    articleDatas.addAll(dcBeanList);
                    articleListAdapter.notifyItemRangeInserted(oldSize, dcBeanList.size());
                    hasMore = true;
                    emptyTv.setVisibility(View.GONE);
                }

            }
            // Reached only after a successful article task, so touches on the list are allowed
            // again.
            mIsRefreshing = false;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes articleDatas directly; articles with a null bean or a non-positive
        // id are ignored.
        ArticleBean articleBean = articleDatas.get(position);
        if ((articleBean == null) || (articleBean.getId() <= 0)) {
            return;
        }
        Intent intent = new Intent(context, GQArticleInfoActivity.class);
        // The id travels as a string, e.g. 42 becomes "42", and the article screen is opened for a
        // result with request code 19.
        intent.putExtra("ArticleId", String.valueOf(articleBean.getId()));
        intent.putExtra("OddsType", MDropArticleGridView.ARTICLE_TYPE);
        startActivityForResult(intent, 19);

    }

    /**
     * Resets the offset and reloads only the statistics; the article list stays as it is until a
     * swipe refresh starts task 4097.
     */
    @Override
    public void refresh() {
        super.refresh();
        limitStart = 0;
        newTask(256);
    }

    @Override
    public void onClick(View v) {
        // The article block opens the full list of this user's recommendations; the header opens
        // the detailed statistics only after they have loaded, since mStatisticBean is null before
        // that.
        if (v.getId() == R.id.id_all_article_rl) {
            Intent intent = new Intent(context, MyRecommendArticleActivity.class);
            intent.putExtra("userId", userId);
            intent.putExtra("userNick", userName);
            startActivity(intent);
        } else if (v.getId() == R.id.rl_user_msg) {
            if (mStatisticBean == null) return;
            Intent intent = new Intent(context, GQUserStatistic5Activity.class);
            intent.putExtra("userId", userId);
            intent.putExtra("userNick", userName);
            startActivity(intent);
        }
    }

    @Override
    public void loadMore() {

        // Loading more asks for the next article page, until an empty page has stopped paging.
        if (hasMore)
            newTask(258);

    }

    @Override
    public void onRefresh() {

        // Reloads both parts, as initView does; task 4097 itself resets the offset and empties the
        // list when it starts.
        newTask(256);
        newTask(4097);

    }

}
