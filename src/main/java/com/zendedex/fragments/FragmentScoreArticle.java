/*
 * Lists articles for one match in a pull-to-refresh, load-more list, and lets the user pay for an
 * article through a WeChat pay helper. Each id passed to newTask has a branch in onTaskLoading
 * that builds and sends the request and a branch in onTaskFinish that handles the reply. Refresh
 * resets the page offset and rebuilds the list; load more advances the offset and appends to it. A
 * successful payment arrives as an EventBus event and starts a confirm request, and a "200" reply
 * to that request refreshes the list again.
 */
package com.zendedex.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.adapter.GQInfoArticleAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.ArticleModelBean;
import com.zendedex.beans.UserBean;
import com.zendedex.beans.pageBean.ScoreArticleBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ulib.swiperefreshload.refreshandload.SimpleFooterView;
import com.zendedex.ulib.swiperefreshload.refreshandload.SwipeRecyclerView;
import com.zendedex.utils.ToastUtils;
import com.zendedex.utils.WeiChatPayHelper;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 资讯专栏
 */

public class FragmentScoreArticle extends BaseFragment{

    @BindView(R.id.recycler_list_article)
    SwipeRecyclerView mRecyclerView;
    @BindView(R.id.tv_empty)
    TextView emptyView;

    /**
     * Handed to the adapter once and then cleared and refilled in place, never replaced, so
     * notifyDataSetChanged shows the new content.
     */
    private ArrayList<ArticleModelBean> mArticleBeen = new ArrayList<>();

    /**
     * Last parsed page; on refresh it is read inside the UI-thread Runnable, so it must still hold
     * that reply when the Runnable runs.
     */
    private ScoreArticleBean scoreArticleBean = null;

    private GQInfoArticleAdapter mAdapter = null;

    /**
     * Offset of the next page. A refresh resets it to 0 and each load more adds limitNum, so it
     * goes 0, 20, 40; a failed load more takes it back.
     */
    private int limitStart = 0;
    /**
     * Page size: sent as limitNum and used as the step for limitStart.
     */
    private int limitNum = 20;
    /**
     * Set from each successful page; it decides whether the footer shows loading or no more.
     */
    private boolean hasMore = false;

    /**
     * True while a refresh request is outstanding; the touch listener uses it to block pulling,
     * and it is cleared when a refresh finishes or when any request fails.
     */
    private boolean mIsRefreshing = false;

    SimpleFooterView footerView;
    /*付费*/
    WeiChatPayHelper payHelper;

    @Override
    protected int setContentLayout() {
        return R.layout.layout_fragment_score_article;
    }

    @Override
    protected void initView(View view) {

        ButterKnife.bind(this, view);

        /**初始化列表*/
        mRecyclerView.measure(0, 0);
        // Shows the refresh spinner at once; onTaskFinish turns it off when any request comes
        // back.
        mRecyclerView.setRefreshing(true);

        footerView = new SimpleFooterView(getMyActivity());
        mRecyclerView.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        mRecyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getMyActivity()));
        mRecyclerView.setRefreshEnable(true);
        mRecyclerView.setLoadMoreEnable(true);
        mRecyclerView.setFooterView(footerView);

        // The adapter reads the shared mArticleBeen list directly, so later changes need only a
        // notify.
        mAdapter = new GQInfoArticleAdapter(context, mArticleBeen);
        mRecyclerView.setAdapter(mAdapter);

        initListener();

        mRecyclerView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // Resets the footer from a possible no-more state before the first page is fetched
                // again.
                footerView.onLoadingMore();
                newTask(256);
                mRecyclerView.complete();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onLoadMore() {
                newTask(258);
                mRecyclerView.complete();
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {
        // Task 280 and payHelper.onTaskFinish both rely on this helper, so it must exist before a
        // payment is started.
        payHelper = new WeiChatPayHelper();
        payHelper.init(getMyActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Reloads the first page each time the fragment resumes; any exception from starting
            // the task is printed and swallowed.
            newTask(256);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initListener() {
        /**是否禁用下拉刷新*/
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming the touch while a refresh runs stops a second pull from starting
                // another refresh.
                if (mIsRefreshing) {
                    return true; // 不允许拉动
                }
                return false; // 可以拉动
            }
        });
    }

    /**
     * Shared by refresh and load more; its parameters are cleared before each request so values
     * from the previous page do not pile up.
     */
    RequestBean initBean = new RequestBean("https://mobile.scorecenter.example/interface/v3.6/v22/recommend/listOneSchedule", Method.GET);
    RequestBean payRefreshBean = new RequestBean("https://mobile.scorecenter.example/interface/v3.6/order/newsPaySuccess", Method.GET);

    /**
     * 256: refresh, 258: load more, 280: pending order, 4480: refresh after payment
     */
    @Override
    public Object onTaskLoading(int taskID) {
        // Refresh sends, for example, matchId, limitStart 0 and limitNum 20.
        if (taskID == 256) {
            initBean.clearPrams();
            limitStart = 0;
            mIsRefreshing = true;
            initBean.addParams("matchId", getScoreBean().getMid());
            initBean.addParams("limitStart", String.valueOf(limitStart));
            initBean.addParams("limitNum", String.valueOf(limitNum));
            return request(initBean);
        } else if (taskID == 258) {
            initBean.clearPrams();
            // Advances before sending, so the first load more after a refresh asks for 20 and the
            // third asks for 60.
            limitStart += limitNum;
            initBean.addParams("matchId", getScoreBean().getMid());
            initBean.addParams("limitStart", String.valueOf(limitStart));
            initBean.addParams("limitNum", String.valueOf(limitNum));
            return request(initBean);
        } else if (taskID == 280) {
            // The pay request is built by the helper from getSid and the fixed value "2".
            return request(payHelper.getPayRequstBean("" + getSid(), "2"));
        } else if (taskID == 4480) {
            UserBean loginUser = LoginUtility.getLoginUser();
            // Without a logged-in user, no confirm request is sent and null is returned.
            if (loginUser == null) {
                return null;
            }
            payRefreshBean.clearPrams();
            payRefreshBean.addParams("newsId", ""+getSid());
            payRefreshBean.addParams("userId", loginUser.getId());
            return request(payRefreshBean);
        }
        return super.onTaskLoading(taskID);
    }

    @Override
    public void onTaskFinish(int taskID, Object result) {
        super.onTaskFinish(taskID, result);
        // Runs for every task id, success or failure, so the spinner and loading state always
        // stop.
        mRecyclerView.setRefreshing(false);
        mRecyclerView.complete();
        if (taskID == 256) {
            mIsRefreshing = false;
        }
        ResultParse resultParse = new ResultParse(result);
        if (resultParse.isSuccess()) {
            if (taskID == 280) {//拉起支付
                payHelper.onTaskFinish(result);
                return;
            } else if (taskID == 4480) {//刷新
                // Only a "200" code from the confirm request triggers a fresh first page.
                if ("200".equals(resultParse.getCode()))
                    newTask(256);
                return;
            }
        } else {
            // Undoes the advance made in onTaskLoading so the next load more retries the same
            // offset, for example 40 back to 20.
            if (taskID == 258)
                limitStart -= limitNum;
            ToastUtils.toastShort(resultParse.getMsg());
            mIsRefreshing = false;
            // Any failed task shows the empty view, keeping whatever text it already has.
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        // Stops before parsing when there is no activity, since the refresh path needs it to post
        // to the UI thread.
        if (getMyActivity() == null)
            return;
        scoreArticleBean = resultParse.parseScoreArticleBean();


        if (taskID == 256) {
            // Refresh replaces the list on the UI thread, with model entries first and news
            // entries after them.
            getMyActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mArticleBeen.clear();
                    if (!ListUtils.isEmpty(scoreArticleBean.getModel())) {
                        mArticleBeen.addAll(scoreArticleBean.getModel());
                    }
                    if (!ListUtils.isEmpty(scoreArticleBean.getNews())) {
                        mArticleBeen.addAll(scoreArticleBean.getNews());
                    }
                    // An empty first page shows the placeholder text and switches the footer to no
                    // more.
                    if (mArticleBeen.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                        emptyView.setText("暂无推荐,你要做头条吗");
                        hasMore = false;
                    } else {
                        emptyView.setVisibility(View.GONE);
                        hasMore = true;
                    }
                    if (hasMore) {
                        footerView.onLoadingMore();
                    } else {
                        footerView.onNoMore();
                    }
                    mAdapter.notifyDataSetChanged();
                }
            });
        } else if (taskID == 258) {
            // A page with neither model nor news entries ends loading; limitStart keeps its
            // advanced value.
            if (ListUtils.isEmpty(scoreArticleBean.getModel()) && ListUtils.isEmpty(scoreArticleBean.getNews())) {
                hasMore = false;
                footerView.onNoMore();
            } else {
                if (!ListUtils.isEmpty(scoreArticleBean.getModel())) {
                    mArticleBeen.addAll(scoreArticleBean.getModel());
                }
                if (!ListUtils.isEmpty(scoreArticleBean.getNews())) {
                    mArticleBeen.addAll(scoreArticleBean.getNews());
                }
                hasMore = true;
            }
            mAdapter.notifyDataSetChanged();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handMessage(BaseResp resp) {
        // errCode 0 marks a successful payment and starts the confirm request; any other code is
        // ignored.
        if (resp.errCode == 0) {//支付成功
            newTask(4480);
        }
    }

}
