/*
 * Shows a paged list of the user's quiz entries in a swipe-to-refresh list, fetched with one
 * reused GET request bean. Task 256 loads the first page and task 258 the next one. The base class
 * calls onTaskStart, then onTaskLoading to build and send the request, then onTaskFinish, which
 * merges the parsed ArticleBean list into articleDatas, the list the adapter shows. limitStart is
 * the shared paging offset: a first page resets it to 0, each next-page request advances it by
 * limitNum, and a failed next page steps it back. mIsRefreshing blocks touches on the list while a
 * first page is loading.
 */
package com.zendedex.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.adapter.GQGuessHistoryAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.ArticleBean;
import com.zendedex.beans.UserBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ulib.swiperefreshload.refreshandload.SimpleFooterView;
import com.zendedex.ulib.swiperefreshload.refreshandload.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GuessHistoryFragment extends BaseFragment implements GQGuessHistoryAdapter.OnItemClickListener {
    private List<ArticleBean> articleDatas = new ArrayList<>();
    @BindView(R.id.id_frag_article_lv)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tv_empty)
    TextView emptyView;
    private GQGuessHistoryAdapter mAdapter = null;
    /**
     * limitStart is the row offset sent to the server and limitNum the page size; after three
     * next-page requests from a fresh list the offsets sent are 0, 10, 20 and 30.
     */
    private int limitStart = 0, limitNum = 10;
    private boolean hasMore = false;
    SimpleFooterView footerView;
    /**
     * Every load clears the parameters of this shared bean and adds offset, size, user and
     * playtype again, so no value carries over from an earlier request.
     */
    RequestBean initBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/quiz/myQuizList", Method.GET);
    private String oddstype = "0";
    private UserBean mUserBean;

    private String userId = "";
    /**
     * Sent as the playtype parameter and handed to the adapter; it is read from getCurrentIndex in
     * initData.
     */
    private int index = 0;

    /**
     * True from the start of building a first-page request until its result is handled; the touch
     * listener from initLister reads it.
     */
    private boolean mIsRefreshing = false;

    @Override
    protected void initView(View view) {
        // Binding must come before any use of recyclerView, ivTop or emptyView below.
        ButterKnife.bind(this, view);
        super.initView(view);
        recyclerView.measure(0, 0);
        recyclerView.setRefreshing(true);
        emptyView.setText("暂无竞猜");
        emptyView.setVisibility(View.GONE);
        footerView = new SimpleFooterView(getMyActivity());
        recyclerView.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getMyActivity()));
        recyclerView.setRefreshEnable(true);
        recyclerView.setLoadMoreEnable(true);
        recyclerView.setFooterView(footerView);
        // The adapter is given articleDatas itself, so later adds and clears show after a notify
        // call.
        mAdapter = new GQGuessHistoryAdapter(context, articleDatas, index);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mUserBean = LoginUtility.getLoginUserBean();
        // Starts the first-page load as soon as the list is set up.
        newTask(256);
        initLister();
        recyclerView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // The footer goes back to its loading state, replacing any earlier no-more
                // message.
                limitStart = 0;
                footerView.onLoadingMore();
                newTask(256);
                recyclerView.complete();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onLoadMore() {
                // Next-page load; the offset is advanced inside onTaskLoading, not here.
                newTask(258);
                recyclerView.complete();
                mAdapter.notifyDataSetChanged();

            }
        });
    }

    public void initLister() {
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event, so while the cleared list reloads it cannot
                // be scrolled or tapped.
                if (mIsRefreshing)
                    return true;
                return false;
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        // Kept here so onTaskLoading can add userId only when it is non-empty.
        userId = getUserId();
        index = getCurrentIndex();
    }

    @Override
    public void onTaskStart(int taskId) {
        super.onTaskStart(taskId);
        if (taskId == 256) {
            // A first-page load starts from an empty list, so old rows are dropped before the
            // request goes out.
            articleDatas.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public Object onTaskLoading(int taskId) {
        // 256 loads the first page, 258 loads the next page
        if (taskId == 256) {
            // The list was emptied when the task started, before the request returns, which is
            // why touches are blocked through mIsRefreshing.
            initBean.clearPrams();
            mIsRefreshing = true;
            limitStart = 0;
            initBean.addParams("limitStart", String.valueOf(limitStart));
            initBean.addParams("limitNum", String.valueOf(limitNum));
            if (!TextUtils.isEmpty(userId))
                initBean.addParams("userId", "" + userId);
            initBean.addParams("playtype", "" + index);
            return request(initBean);
        } else if (taskId == 258) {
            initBean.clearPrams();
            // Moves one page ahead: from 0 with limitNum 10 the request asks for rows starting at
            // 10.
            limitStart += limitNum;
            initBean.addParams("limitStart", String.valueOf(limitStart));
            initBean.addParams("limitNum", String.valueOf(limitNum));
            if (!TextUtils.isEmpty(userId))
                initBean.addParams("userId", "" + userId);
            initBean.addParams("playtype", "" + index);
            return request(initBean);
        } else {
            return super.onTaskLoading(taskId);
        }
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        ResultParse resultParse = new ResultParse(result);
        // The refresh spinner and the load-more state end on every result, success or failure.
        recyclerView.setRefreshing(false);
        recyclerView.complete();
        if (!resultParse.isSuccess()) {
            // A failed first page shows the empty view and closes the footer; mIsRefreshing is
            // cleared here because the success path's reset is not reached.
            if (taskId == 256) {
                mAdapter.notifyDataSetChanged();
                emptyView.setVisibility(View.VISIBLE);
                footerView.onNoMore("");
                mIsRefreshing = false;
            } else if (taskId == 258) {
                // Undoes the advance made in onTaskLoading, so the next load-more asks for the
                // same page again; 10 goes back to 0, for example.
                limitStart -= limitNum;
            }
        } else {
            List<ArticleBean> articleBeanList = resultParse.parseArticledcData();
            if (taskId == 256) {
                // A non-empty first page fills the list; a null or empty one shows the empty view
                // and the no-more footer.
                if (articleBeanList != null && !ListUtils.isEmpty(articleBeanList)) {
                    emptyView.setVisibility(View.GONE);
                    articleDatas.addAll(articleBeanList);
                    hasMore = true;
                } else {
                    hasMore = false;
                    emptyView.setVisibility(View.VISIBLE);
                    footerView.onNoMore("");
                }
                mAdapter.notifyDataSetChanged();
            } else if (taskId == 258) {
                if (articleBeanList != null && !ListUtils.isEmpty(articleBeanList)) {
                    // Only the new rows are announced, starting at the old size: with 10 rows held
                    // and 10 received, items 10 to 19 are inserted.
                    int position = articleDatas.size();
                    articleDatas.addAll(articleBeanList);
                    mAdapter.notifyItemRangeInserted(position, articleBeanList.size());
                    hasMore = true;
                } else {
                    hasMore = false;
                    footerView.onNoMore("已加载全部");
                }

            }
            // Reached on success for either task id, re-enabling touches on the list.
            mIsRefreshing = false;
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        // Same reset as the swipe-refresh path, used when a refresh comes through the base class.
        limitStart = 0;
        footerView.onLoadingMore();
        newTask(256);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.layout_frag_guess_history;
    }

    @Override
    public void onItemClickGuess(View view, int position) {
    }
}
