/*
 * Lists the recommendations one analyst made in a single competition, ten per page, with a summary
 * block on the first row taken from the statistics bean passed in the intent. The start offset
 * drives paging: refresh resets it to 0, and load-more sets it to the current row count.
 * onTaskLoading sends start as limitStart, and onTaskFinish replaces the list when start is 0 and
 * appends otherwise. A page whose row count is not a multiple of ten marks the end of the data.
 * Tapping a row opens that recommendation's article.
 */
package com.zendedex.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.RequestBean;
import com.zendedex.base.adpter.BaseAdapterHelper;
import com.zendedex.base.adpter.QuickAdapter;
import com.zendedex.beans.UserStatisticTableBean;
import com.zendedex.beans.follow.StatisticsBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.StringUtils;
import com.zendedex.status.StatusBarUtil;
import com.zendedex.ui.MDropArticleGridView;
import com.zendedex.utils.DateUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 赛事统计详情界面
 */

public class MatchStatisticsDetailActivity extends BaseActivity {


    @BindView(R.id.rvLotteryMainContent)
    RecyclerView rvMemberList;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    /**
     * Backing list for quickAdapter; onTaskFinish refills it in place.
     */
    ArrayList<StatisticsBean> list = new ArrayList<>();

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Offset of the next page; 0 means the result replaces the list instead of being appended.
     */
    int start = 0;
    private String userId;
    private String userName;
    private String timeline;
    public String sclassid;
    public String analystid;
    QuickAdapter quickAdapter;
    /**
     * Supplies the summary fields bound in every row. convert reads it without a null check, so
     * the intent must carry the "statisticdata" extra.
     */
    UserStatisticTableBean userStatisticTableBean;

    @Override
    public int getLayoutContent() {
        return R.layout.activity_event_stataistics_detail_layout;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initStatusBar();

        StatusBarUtil.setStatusBarDarkTheme(this,true);
        StatusBarUtil.setStatusBarColor(this,getResources().getColor(R.color.white));

        userId = getIntent().getStringExtra("userId");
        userName = getIntent().getStringExtra("userNick");
        analystid = getIntent().getStringExtra("analystid");
        sclassid = getIntent().getStringExtra("sclassid");
        userStatisticTableBean = (UserStatisticTableBean) getIntent().getSerializableExtra("statisticdata");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Binds each StatisticsBean into a row. Per-row fields come from the bean; summary fields
        // come from userStatisticTableBean.
        quickAdapter = new QuickAdapter<StatisticsBean>(this, R.layout.activity_events_statistical_details_list_item_layout, list) {
            @Override
            protected void convert(BaseAdapterHelper helper, StatisticsBean systemInfoEntity) {
                helper.getTextView(R.id.tv_programme_title).setText(systemInfoEntity.getSlogan());
                helper.getTextView(R.id.tv_programme_title).setVisibility(StringUtils.isEmpty(systemInfoEntity.getSlogan()) ? View.GONE : View.VISIBLE);
                helper.getTextView(R.id.tv_match_date).setText(DateUtil.dataToString(systemInfoEntity.getMatchTime()));
                helper.getTextView(R.id.tv_release_date).setText(DateUtil.dataToString(systemInfoEntity.getRecommendTime()));
                helper.getTextView(R.id.tv_match_name).setText(systemInfoEntity.getLeagueName());
                // These summary views are filled on every row, but only the first row shows their
                // container.
                helper.getTextView(R.id.tv_event_title).setText(userStatisticTableBean.getSclassname()+"赛事统计");
                helper.getTextView(R.id.tv_recommend_count).setText(userStatisticTableBean.getRecommendCount());
                helper.getTextView(R.id.tv_winning_rate).setText(userStatisticTableBean.getWinRate());
                helper.getTextView(R.id.tv_profit_rate).setText(userStatisticTableBean.getProfitRate());
                // A profit rate containing a minus sign is drawn black, any other in color_FF5554.
                // For example, "-12%" is black and "35%" is not.
                helper.getTextView(R.id.tv_profit_rate).setTextColor(userStatisticTableBean.getProfitRate().contains("-")?getResources().getColor(R.color.black):getResources().getColor(R.color.color_FF5554));
                helper.getRelativeLayout(R.id.layMatchDetailItem).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Started from the application context, which is why
                        // FLAG_ACTIVITY_NEW_TASK is added; Android requires that flag when the
                        // starting context is not an activity.
                        Intent intent = new Intent(getApplicationContext(),GQArticleInfoActivity.class);
                        // The news id is passed as a string under the ArticleId key.
                        intent.putExtra("ArticleId",String.valueOf(systemInfoEntity.getNewsId()));
                        intent.putExtra("OddsType", MDropArticleGridView.ARTICLE_TYPE);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
                helper.getImageView(R.id.scss_bq_icon).setVisibility(View.GONE);
                // Play types 1 and 2 get their own labels; any other value, including 0, falls
                // through to the third label.
                if (systemInfoEntity.getPlayType() == 1){
                    helper.getTextView(R.id.tv_match_wanf).setText("胜平负");
                }else if (systemInfoEntity.getPlayType() == 2){
                    helper.getTextView(R.id.tv_match_wanf).setText("让球");
                }else {
                    helper.getTextView(R.id.tv_match_wanf).setText("大小");
                }
                helper.getTextView(R.id.tv_comment).setText(systemInfoEntity.getCommentCount() + "人评论");
                // Three cases decide what a row reveals. A zero amount counts as free and shows
                // the score. A paid item the user can see shows the score and the unlocked label.
                // Anything else shows only the two teams and the price.
                if (systemInfoEntity.getAmount() == 0) {
                    helper.getImageView(R.id.iv_result).setVisibility(View.VISIBLE);
                    helper.getTextView(R.id.tv_unlock).setText("免费");
                    helper.getTextView(R.id.tv_unlock).setVisibility(View.VISIBLE);
                    helper.getImageView(R.id.txt_see_money_type).setVisibility(View.GONE);
                    helper.getTextView(R.id.tv_unlock).setTextColor(getResources().getColor(R.color.color_333333));
                    helper.getTextView(R.id.tv_match_team).setText(Html.fromHtml("<font color='#373737'>" + systemInfoEntity.getHomeTeam()
                            + "</font> " + " <font color='#FF5554'>"
                            + systemInfoEntity.getHomeScore() + ":" + systemInfoEntity.getGuestScore()
                            + "</font>" + " <font color='#373737'>" + systemInfoEntity.getGuestTeam() + "</font>"));
                } else if (systemInfoEntity.isCanSee()) {
                    helper.getTextView(R.id.tv_match_team).setText(Html.fromHtml("<font color='#373737'>" + systemInfoEntity.getHomeTeam()
                            + "</font> " + " <font color='#FF5554'>"
                            + systemInfoEntity.getHomeScore() + ":" + systemInfoEntity.getGuestScore()
                            + "</font>" + " <font color='#373737'>" + systemInfoEntity.getGuestTeam() + "</font>"));
                    helper.getImageView(R.id.iv_result).setVisibility(View.VISIBLE);
                    helper.getTextView(R.id.tv_unlock).setText("已解锁");
                    helper.getTextView(R.id.tv_unlock).setTextColor(getResources().getColor(R.color.color_333333));
                    helper.getTextView(R.id.tv_unlock).setVisibility(View.VISIBLE);
                    helper.getImageView(R.id.txt_see_money_type).setVisibility(View.GONE);
                } else {
                    helper.getTextView(R.id.tv_match_team).setText(Html.fromHtml("<font color='#373737'>" + systemInfoEntity.getHomeTeam()
                            + "vs" + systemInfoEntity.getGuestTeam() + "</font>"));
                    helper.getImageView(R.id.iv_result).setVisibility(View.GONE);
                    helper.getTextView(R.id.tv_unlock).setVisibility(View.VISIBLE);
                    helper.getTextView(R.id.tv_unlock).setTextColor(getResources().getColor(R.color.color_ff5654));
                    helper.getImageView(R.id.txt_see_money_type).setVisibility(View.VISIBLE);
                    // Integer division turns the stored amount into whole units; for example, 250
                    // becomes 2 and 99 becomes 0.
                    helper.getTextView(R.id.tv_unlock).setText((systemInfoEntity.getAmount() / 100) + "钻石");
                }
                // Only the row at layout position 0 shows the summary block.
                helper.getRelativeLayout(R.id.layStatisticalFirst).setVisibility(helper.getLayoutPosition() == 0 ? View.VISIBLE : View.GONE);
                // Non-empty codes go through Integer.parseInt, which throws NumberFormatException
                // for text that is not a whole number. The switch only changes the icon level or
                // hides the icon and never makes it visible, so a locked row whose icon was hidden
                // above stays hidden.
                if (!TextUtils.isEmpty(systemInfoEntity.getRecommendResult())) {
                    // map the result code to the result icon level
                    switch (Integer.parseInt(systemInfoEntity.getRecommendResult())) {
                        case -3:
                            helper.getImageView(R.id.iv_result).setImageLevel(6);
                            break;
                        case -2:
                            helper.getImageView(R.id.iv_result).setImageLevel(2);
                            break;
                        case -1:
                            helper.getImageView(R.id.iv_result).setImageLevel(3);
                            break;
                        case 0:
                            helper.getImageView(R.id.iv_result).setImageLevel(4);
                            break;
                        case 1:
                            helper.getImageView(R.id.iv_result).setImageLevel(1);
                            break;
                        case 2:
                            helper.getImageView(R.id.iv_result).setImageLevel(0);
                            break;
                        case 10:
                            helper.getImageView(R.id.iv_result).setImageLevel(5);
                            break;
                        // Codes other than -3 to 2 and 10 hide the icon, even on free or unlocked
                        // rows.
                        default:
                            helper.getImageView(R.id.iv_result).setVisibility(View.GONE);
                            break;
                    }
                } else {
                    helper.getImageView(R.id.iv_result).setVisibility(View.GONE);
                }
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMemberList.setLayoutManager(manager);
        rvMemberList.setNestedScrollingEnabled(false);
        rvMemberList.setAdapter(quickAdapter);
        // The first page loads while start is still 0, so it replaces the empty list.
        loadData();
        initListener();
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Requests more only when the row count is a whole number of pages. For example,
                // 20 rows sets start to 20, while 23 rows means the last page was short and
                // nothing is requested. With 0 rows the offset is 0, so the first page is fetched
                // again and replaces the list.
                if (list.size() % 10 == 0) {
                    start = list.size();
                    loadData();
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting start makes onTaskFinish replace the list rather than append to it.
                start = 0;
                loadData();
            }
        });
    }

    private void loadData() {
        newTask(259);
    }

    @Override
    protected void bindDataToView() {
        setTitle("统计详情");
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * Shared by all page requests; onTaskLoading clears and re-adds its parameters each time.
     */
    private RequestBean dataBean = new RequestBean("https://api.scoreapp.example/interface/v3.6/recommend/listBySclassId", Method.GET);

    @Override
    public Object onTaskLoading(int TASKID) {
        if (TASKID == 259) {
            // Cleared before each page so the request carries only the four parameters added
            // below.
            dataBean.clearPrams();
            dataBean.addParams("analystid", analystid);
            dataBean.addParams("sclassid", sclassid);
            dataBean.addParams("limitStart", String.valueOf(start));
            // Page size is fixed at 10, matching the multiple-of-ten checks in the load-more
            // listener and in onTaskFinish.
            dataBean.addParams("limitNum", String.valueOf(10));
            return request(dataBean);
        }
        return super.onTaskLoading(TASKID);
    }

    @Override
    public void onTaskFinish(int TASKID, Object result) {
        super.onTaskFinish(TASKID, result);
        // Both indicators are finished, whichever gesture started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ResultParse parse = new ResultParse(result);
        Log.e("HU", "matchStatbody = " + result);
        if (TASKID == 259) {
            List<StatisticsBean> tempList = parse.parseStatisticsBean();
            // start still holds the offset this request was sent with, so 0 means a first load or
            // a refresh.
            if (start == 0) {
                list.clear();
                list.addAll(tempList);
            } else {
                list.addAll(tempList);
            }
            quickAdapter.notifyDataSetChanged();
            // A short page ends paging, while a full page of 10 allows more. An empty page also
            // gives 0 % 10 == 0, so no-more-data is cleared. For example, 7 rows set it, and 10 or
            // 0 rows clear it.
            if (tempList.size() % 10 != 0) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
            }
            // Checked on the merged list, so an empty later page keeps the earlier rows visible
            // and the empty view hidden.
            if (list.isEmpty() || list.size() == 0) {
                tv_empty.setVisibility(View.VISIBLE);
            } else {
                tv_empty.setVisibility(View.GONE);
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }
}
