/*
 * Shows a user's recommended articles in a paged list of 20 rows per page, filled by pulling to
 * refresh or scrolling to load more. Loads run through newTask with id 256 for the first page and
 * 258 for the next. onTaskLoading builds the request on initBean from limitStart, the optional
 * userId and index, and onTaskFinish appends the parsed rows and sets hasMore. While a first page
 * is loading, mIsRefreshing makes the list ignore touches. ButterKnife fills the three annotated
 * views when initView binds them, before any of them is used.
 */
package com.zendedex.fragments.article;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.activity.GQArticleInfoActivity;
import com.zendedex.adapter.article.GQUserArticleAllAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.ArticleBean;
import com.zendedex.beans.UserBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.MDropArticleGridView;
import com.zendedex.ui.WrapContentLinearLayoutManager;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

import java.util.ArrayList;
import java.util.List;

public class RecommendAllFragment extends BaseFragment implements
        GQUserArticleAllAdapter.OnItemClickListener,
        SwipeRefreshLoadLayout.OnRefreshListener,
        SwipeRefreshLoadLayout.LoadMoreListener {

    @BindView(R.id.id_frag_article_lv)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView emptyView;
    @BindView(R.id.id_swipe_article)
    SwipeRefreshLoadLayout layoutSwiperefresh;
    /**
     * Backing list shared with the adapter; onTaskStart clears it in place for a first-page load
     * and onTaskFinish appends to it.
     */
    private List<ArticleBean> articleDatas = new ArrayList<ArticleBean>();
    private GQUserArticleAllAdapter articleListAdapter = null;
    private int limitStart = 0;
    private int limitNum = 20;
    private boolean hasMore = false;
    private UserBean mUserBean;
    private String oddstype = "0";
    private String userId = "";
    private int index = 0;
    private boolean mIsRefreshing = false;
    /**
     * One request object reused by both page loads; each load clears its parameters first.
     */
    RequestBean initBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/v22/recommend/listUser", Method.GET);

    @Override
    protected void initView(View fragmentRootView) {
        super.initView(fragmentRootView);
        // Binding must come first, because the lines below use emptyView, layoutSwiperefresh and
        // recyclerView, which only this call sets.
        ButterKnife.bind(this, fragmentRootView);
        emptyView.setText("暂无推荐,你要做头条吗");
        emptyView.setVisibility(View.GONE);
        layoutSwiperefresh.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        layoutSwiperefresh.setOnRefreshListener(this);
        layoutSwiperefresh.setLoadMoreListener(this);
        recyclerView.setHasFixedSize(true);
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getMyActivity(),
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        articleListAdapter = new GQUserArticleAllAdapter(context, articleDatas, 7);
        recyclerView.setAdapter(articleListAdapter);
        articleListAdapter.setOnItemClickListener(this);
        mUserBean = LoginUtility.getLoginUserBean();

        // Starts the first page straight away; userId is sent only if it has been filled in by the
        // time the request is built.
        newTask(256);
        initLister();
    }

    public void initLister() {
        // Swallow touches on the list while a refresh is in progress
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mIsRefreshing) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // An empty or null userId leaves the userId parameter out of every request.
        userId = getUserId();
    }

    @Override
    public void onTaskStart(int id) {
        super.onTaskStart(id);
        if (id == 256) {
            articleDatas.clear();
            articleListAdapter.notifyDataSetChanged();
        }
    }

    // 256 loads the first page, 258 loads the next page
    @Override
    public Object onTaskLoading(int id) {
        if (id == 256) {
            initBean.clearPrams();
            // Set only on the first-page load and cleared in onTaskFinish after a success or a
            // failed first page, so touches are blocked for that span.
            mIsRefreshing = true;
            limitStart = 0;
            initBean.addParams("limitStart", String.valueOf(limitStart));
            initBean.addParams("limitNum", String.valueOf(limitNum));
            if (!TextUtils.isEmpty(userId)) {
                initBean.addParams("userId", "" + userId);
            }
            // The oddstype parameter comes from index, which starts at 0.
            initBean.addParams("oddstype", "" + index);
            return request(initBean);
        } else if (id == 258) {
            initBean.clearPrams();
            // With limitNum 20, pages start at 0, 20, 40 and so on; a failed next page subtracts
            // 20 again so the same offset is retried.
            limitStart += limitNum;
            initBean.addParams("limitStart", String.valueOf(limitStart));
            initBean.addParams("limitNum", String.valueOf(limitNum));
            if (!TextUtils.isEmpty(userId)) {
                initBean.addParams("userId", "" + userId);
            }
            initBean.addParams("oddstype", "" + index);
            return request(initBean);
        }
        return super.onTaskLoading(id);
    }

    @Override
    public void onTaskFinish(int id, Object result) {
        ResultParse parse = new ResultParse(result);
        // Both indicators stop before the result is checked, so neither keeps spinning after a
        // failure.
        layoutSwiperefresh.setRefreshing(false);
        layoutSwiperefresh.setLoadMore(false);
        // On failure only the first-page task refreshes the view and shows the empty text. A
        // failed next page leaves the rows and hasMore unchanged and takes its offset back.
        if (!parse.isSuccess()) {
            if (id == 256) {
                articleListAdapter.notifyDataSetChanged();
                emptyView.setVisibility(View.VISIBLE);
                mIsRefreshing = false;
            } else if (id == 258) {
                limitStart -= limitNum;
            }
            return;
        }
        List<ArticleBean> result1 = parse.parseArticledcData();
        if (id == 256) {
            // A null or empty parse result counts as no rows: on the first page it shows the empty
            // text and stops paging.
            if (result1 != null && !ListUtils.isEmpty(result1)) {
                emptyView.setVisibility(View.GONE);
                articleDatas.addAll(result1);
                // Any non-empty page, even one shorter than 20 rows, keeps hasMore true, so only
                // an empty page ends load-more requests.
                hasMore = true;
            } else {
                hasMore = false;
                emptyView.setVisibility(View.VISIBLE);
            }
            articleListAdapter.notifyDataSetChanged();
        } else if (id == 258) {
            if (result1 != null && !ListUtils.isEmpty(result1)) {
                // New rows go after the existing ones; after 20 rows, a second page of 20 is
                // reported as inserted at position 20 with count 20.
                int startIndex = articleDatas.size();
                articleDatas.addAll(result1);
                articleListAdapter.notifyItemRangeInserted(startIndex, result1.size());
                hasMore = true;
            } else {
                hasMore = false;
            }
        }
        mIsRefreshing = false;
    }

    @Override
    public void refresh() {
        super.refresh();
        // The offset is reset here as well as in onTaskLoading, so it is already 0 before the task
        // starts.
        limitStart = 0;
        newTask(256);
    }

    @Override
    public void onItemClick(View view, int position) {
        ArticleBean articleBean = articleDatas.get(position);
        if (articleBean != null && articleBean.getId() > 0) {
            Intent intent = new Intent(context, GQArticleInfoActivity.class);
            // The id and the article's status are both sent as string extras.
            intent.putExtra("ArticleId", String.valueOf(articleBean.getId() + ""));
            intent.putExtra("OddsType", MDropArticleGridView.ARTICLE_TYPE);
            intent.putExtra("status", String.valueOf(articleBean.getStatus()));
            startActivityForResult(intent, 19);
        }
    }

    @Override
    public void loadMore() {
        // Once an empty page has set hasMore false, further load-more gestures send nothing until
        // a first page reloads.
        if (hasMore) {
            newTask(258);
        }
    }

    @Override
    public void onRefresh() {
        limitStart = 0;
        newTask(256);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.layout_frag_my_recommend_dc;
    }

}
