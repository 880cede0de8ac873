/*
 * Shows a paged, pull-to-refresh list of a user's recommendation records and opens the article for
 * a tapped row. initView binds the views, builds a QuickAdapter over the shared list
 * mUserBottomBean and starts the first load; refresh and load-more set limitStart and trigger the
 * same background task. onTaskLoading builds the GET parameters from limitStart, limitNum, the
 * user id held by MatchStatueActivity and an odds type, and onTaskFinish parses the reply,
 * replaces or extends the list, and toggles the empty-state text. limitStart decides both which
 * page is requested and whether old rows are dropped, so it must be set before each task starts.
 */
package com.zendedex.fragments;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.activity.GQArticleInfoActivity;
import com.zendedex.activity.MatchStatueActivity;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.RequestBean;
import com.zendedex.base.adpter.BaseAdapterHelper;
import com.zendedex.base.adpter.QuickAdapter;
import com.zendedex.beans.UserBottomBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.StringUtils;
import com.zendedex.ui.MDropArticleGridView;
import com.zendedex.utils.DateUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class FragmentStatueRecord extends BaseFragment {
    @BindView(R.id.rvLotteryMainContent)
    RecyclerView rvMemberList;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * One request object is reused for every page; its parameters are rebuilt on each load in
     * onTaskLoading.
     */
    private RequestBean userBottomBean = new RequestBean("https://api.sportsapp.example/interface/v3.6/v22/recommend/listUser", Method.GET);
    QuickAdapter quickAdapter;
    /**
     * Backing list shared by the adapter and onTaskFinish; the adapter reads it directly, so
     * changes appear only after notifyDataSetChanged.
     */
    private List<UserBottomBean> mUserBottomBean = new ArrayList<>();
    /**
     * Offset of the first record to fetch; 0 means a fresh load that replaces the list.
     */
    private int limitStart = 0;
    /**
     * Page size sent with every request.
     */
    private int limitNum = 10;
    /**
     * Set only through the one-argument constructor.
     */
    int oddsType;
    public String analystid;
    public String sclassid;

    /**
     * The no-argument constructor leaves oddsType at its default of 0.
     */
    public FragmentStatueRecord() {
    }

    public FragmentStatueRecord(int oddsType) {
        this.oddsType = oddsType;
    }

    @Override
    protected void initView(View view) {
        // Binding must come first, since the code below uses rvMemberList and smartRefreshLayout.
        ButterKnife.bind(this, view);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // Each row is filled from one UserBottomBean using the list item layout; convert runs
        // again for each row as it is shown.
        quickAdapter = new QuickAdapter<UserBottomBean>(getContext(), R.layout.activity_events_statistical_details_list_item_layout, mUserBottomBean) {
            @Override
            protected void convert(final BaseAdapterHelper helper, final UserBottomBean systemInfoEntity) {
                // The slogan line is hidden when there is no slogan text.
                helper.getTextView(R.id.tv_programme_title).setVisibility(StringUtils.isEmpty(systemInfoEntity.getSlogan()) ? View.GONE : View.VISIBLE);
                helper.getTextView(R.id.tv_programme_title).setText(systemInfoEntity.getSlogan());
                helper.getTextView(R.id.tv_match_date).setText(DateUtil.dataToString(systemInfoEntity.getMatchTime()));
                helper.getTextView(R.id.tv_release_date).setText(systemInfoEntity.getRecommendTime());
                helper.getTextView(R.id.tv_match_name).setText(systemInfoEntity.getLeagueName());
                helper.getRelativeLayout(R.id.layMatchDetailItem).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//点击了战绩item
                        MobclickAgent.onEvent(context, "01060");
                        Intent intent = new Intent(FragmentStatueRecord.this.getContext(), GQArticleInfoActivity.class);
                        // The article id is passed as a string built from getNewsId, with the
                        // article type constant sent as OddsType.
                        intent.putExtra("ArticleId", String.valueOf(systemInfoEntity.getNewsId()));
                        intent.putExtra("OddsType", MDropArticleGridView.ARTICLE_TYPE);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        FragmentStatueRecord.this.startActivity(intent);
                    }
                });
                // The comment count is followed by a fixed suffix, e.g. 12 gives "12人评论".
                helper.getTextView(R.id.tv_comment).setText(systemInfoEntity.getCommentCount() + "人评论");
                helper.getTextView(R.id.tv_comment).setVisibility(View.VISIBLE);
                // Play types 1 and 2 get their own labels; any other value, including 0, falls
                // through to the last label.
                if (systemInfoEntity.getPlayType() == 1) {
                    helper.getTextView(R.id.tv_match_wanf).setText("胜平负");
                } else if (systemInfoEntity.getPlayType() == 2) {
                    helper.getTextView(R.id.tv_match_wanf).setText("让球");
                } else {
                    helper.getTextView(R.id.tv_match_wanf).setText("大小");
                }
                // Three states decide the score and price display: free when amount is 0, unlocked
                // when the user can see it, and locked otherwise.
                if (systemInfoEntity.getAmount() == 0) {//免费
                    helper.getImageView(R.id.iv_result).setVisibility(View.VISIBLE);
                    helper.getTextView(R.id.tv_unlock).setText("免费");
                    helper.getImageView(R.id.txt_see_money_type).setVisibility(View.GONE);
                    // Free and unlocked rows show home team, score and guest team; locked rows
                    // show only the team names, so the score stays hidden until unlocked.
                    helper.getTextView(R.id.tv_match_team).setText(
                            Html.fromHtml("<font color='#373737'>" + systemInfoEntity.getHomeTeam()
                                    + "</font>" + "  " + "<font color='#FF5554'>" + systemInfoEntity.getHomeScore() + ":" + systemInfoEntity.getGuestScore() + "</font>" + " " +
                                    "<font color='#373737'>" + systemInfoEntity.getGuestTeam() + "</font>"));
                    // Only the free branch clears the unlock label's compound drawables.
                    helper.getTextView(R.id.tv_unlock).setCompoundDrawables(null, null, null, null);
                } else if (systemInfoEntity.isCanSee()) {//用户已解锁
                    helper.getTextView(R.id.tv_match_team).setText(
                            Html.fromHtml("<font color='#373737'>" + systemInfoEntity.getHomeTeam()
                                    + "</font>" + "  " + "<font color='#FF5554'>" + systemInfoEntity.getHomeScore() + ":" + systemInfoEntity.getGuestScore() + "</font>" + " " +
                                    "<font color='#373737'>" + systemInfoEntity.getGuestTeam() + "</font>"));
                    helper.getImageView(R.id.iv_result).setVisibility(View.VISIBLE);
                    helper.getTextView(R.id.tv_unlock).setText("已解锁");
                    helper.getImageView(R.id.txt_see_money_type).setVisibility(View.GONE);
                    helper.getTextView(R.id.tv_unlock).setTextColor(context.getResources().getColor(R.color.color_AAAAAA));
                } else {//未解锁
                    helper.getTextView(R.id.tv_match_team).setText(
                            Html.fromHtml("<font color='#373737'>" + systemInfoEntity.getHomeTeam()
                                    + "vs" + systemInfoEntity.getGuestTeam() + "</font>"));
                    // The switch below only changes the icon level or hides it, so locked rows
                    // keep the result icon hidden.
                    helper.getImageView(R.id.iv_result).setVisibility(View.GONE);
                    // The price label shows amount divided by 100, followed by a fixed unit text.
                    helper.getTextView(R.id.tv_unlock).setText(systemInfoEntity.getAmount() / 100 + "钻石");
                    helper.getTextView(R.id.tv_unlock).setTextColor(context.getResources().getColor(R.color.color_FF5554));
                    helper.getImageView(R.id.txt_see_money_type).setVisibility(View.VISIBLE);
                }
                // The first statistics block of the item layout is hidden on every row.
                helper.getRelativeLayout(R.id.layStatisticalFirst).setVisibility(View.GONE);
                // A missing result hides the icon; otherwise the text must parse as an integer,
                // and a non-numeric value makes Integer.parseInt throw.
                if (!TextUtils.isEmpty(systemInfoEntity.getRecommendResult())) {
                    // 推荐结果映射为结果图标的 level
                    switch (Integer.parseInt(systemInfoEntity.getRecommendResult())) {
                        // Result codes map to drawable levels of the result icon, e.g. 1 to level
                        // 1 and -2 to level 2; unmatched codes hide the icon.
                        case 1:
                            helper.getImageView(R.id.iv_result).setImageLevel(1);
                            break;
                        case 0:
                            helper.getImageView(R.id.iv_result).setImageLevel(4);
                            break;
                        case -1:
                            helper.getImageView(R.id.iv_result).setImageLevel(3);
                            break;
                        case -2:
                            helper.getImageView(R.id.iv_result).setImageLevel(2);
                            break;
                        case -3:
                            helper.getImageView(R.id.iv_result).setImageLevel(6);
                            break;
                        case 2:
                            helper.getImageView(R.id.iv_result).setImageLevel(0);
                            break;
                        case 10:
                            helper.getImageView(R.id.iv_result).setImageLevel(5);
                            break;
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
        // The first page is requested right away with limitStart at 0, before the refresh
        // listeners are attached.
        loadData();
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more asks for the records after those already held, e.g. with 10 rows
                // loaded the next request uses limitStart 10 and onTaskFinish appends.
                limitStart = mUserBottomBean.size();
                loadData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at offset 0, which makes onTaskFinish clear the list
                // before adding the reply.
                limitStart = 0;
                loadData();
            }
        });
    }

    private void loadData() {
        // Task id 12290 is the one matched in onTaskLoading and onTaskFinish; newTask comes from
        // BaseFragment.
        newTask(12290);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_matchstatue_layout;
    }

    @Override
    public void refresh() {
        // Works like pull-to-refresh: resets the offset and reloads from the first page.
        limitStart = 0;
        newTask(12290);
    }

    @Override
    public void onTaskStart(int taskId) {
        super.onTaskStart(taskId);
    }

    @Override
    public Object onTaskLoading(int taskId) {
        switch (taskId) {
            case 12290:
                // Parameters are cleared first because the request object is shared across loads,
                // so each load sends only the values set here.
                userBottomBean.clearPrams();
                userBottomBean.addParams("limitStart", String.valueOf(limitStart));  // 开始位置
                userBottomBean.addParams("limitNum", String.valueOf(limitNum));    // 数量
                // userId is read from a static field on MatchStatueActivity and sent only when
                // non-empty.
                if (!TextUtils.isEmpty(MatchStatueActivity.userId)) {
                    userBottomBean.addParams("userId", "" + MatchStatueActivity.userId);
                }
                // The odds type comes from getType, inherited from BaseFragment.
                userBottomBean.addParams("oddstype", "" + getType());
                return request(userBottomBean);
            default:
                break;
        }
        // Other task ids are left to BaseFragment.
        return super.onTaskLoading(taskId);
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
        // The refresh indicator is stopped for every finished task, before the id check.
        smartRefreshLayout.finishRefresh();
        ResultParse resultParse = new ResultParse(result);
        switch (taskId) {
            case 12290:
                // Load-more is stopped only for the list task.
                smartRefreshLayout.finishLoadMore();
                List<UserBottomBean> data = resultParse.parseUserBottomBean();
                // An offset of 0 means a first page or a refresh, so old rows are dropped before
                // the new ones are added.
                if (limitStart == 0) {
                    mUserBottomBean.clear();
                }
                mUserBottomBean.addAll(data);
                quickAdapter.notifyDataSetChanged();
                // The empty hint reflects the whole list after merging, so a load-more that
                // returns nothing keeps it hidden while rows remain.
                if (mUserBottomBean.isEmpty() || mUserBottomBean.size() == 0) {
                    tv_empty.setVisibility(View.VISIBLE);
                } else {
                    tv_empty.setVisibility(View.GONE);
                }
                break;
        }
    }

}
