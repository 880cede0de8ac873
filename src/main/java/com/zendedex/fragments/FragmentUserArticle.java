/*
 * Shows one user's recommended articles as a paged list with pull-to-refresh and load-more. Task
 * id 256 reloads from offset 0 and task id 258 appends the next page. onTaskLoading builds the
 * request for each id from the shared initBean and the limitStart offset. onTaskFinish merges the
 * parsed page into mArticleBeen and updates hasMore and the empty text. initData must run before
 * initView, because initView attaches the mAdapter that initData creates; tapping a row opens the
 * article detail screen.
 */
package com.zendedex.fragments;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.activity.GQArticleInfoActivity;
import com.zendedex.adapter.GQArticleAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.ArticleBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

import java.util.ArrayList;
import java.util.List;

public class FragmentUserArticle extends BaseFragment implements SwipeRefreshLoadLayout.OnRefreshListener,
        SwipeRefreshLoadLayout.LoadMoreListener, GQArticleAdapter.OnItemClickListener {

    public static FragmentUserArticle newInstance(int index, String type) {
        FragmentUserArticle fragment = new FragmentUserArticle();
        fragment.setType(index);
        return fragment;
    }

    private TextView emptyView;

    private SwipeRefreshLoadLayout mRefreshLayout;

    private RecyclerView mRecyclerView;

    /**
     * Backing list shared with mAdapter; it is changed in place and never reassigned, so the
     * adapter's change and insert notices stay in step with it.
     */
    private List<ArticleBean> mArticleBeen = new ArrayList<>();

    private GQArticleAdapter mAdapter = null;

    /**
     * limitStart is the offset sent with the latest request and limitNum is the fixed page size of
     * 5.
     */
    private int limitStart = 0, limitNum = 5;

    /**
     * Gates loadMore: it stays false until a reload returns a full page, so an empty or short
     * first page stops any append.
     */
    private boolean hasMore = false;

    /**
     * One request object reused by both tasks; each task clears its params first so no stale
     * offset is sent.
     */
    RequestBean initBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/recommend/listUser", Method.GET);

    @Override
    protected void initData() {
        mAdapter = new GQArticleAdapter(context, mArticleBeen, 3);
    }

    @Override
    protected void initView(View view) {
        emptyView = (TextView) view.findViewById(R.id.tv_empty);
        emptyView.setText("Ta还没发布过推荐");

        mRefreshLayout = (SwipeRefreshLoadLayout) view.findViewById(R.id.recycler_swipe);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setLoadMoreListener(this);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_list);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        // Loads the first page as soon as the views are wired.
        newTask(256);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.layout_fragment_user_article;
    }

    @Override
    public void onRefresh() {
        newTask(256);
    }

    @Override
    public void loadMore() {
        // Does nothing once hasMore is false, so scrolling past the last page sends no request.
        if (hasMore)
            newTask(258);
    }

    @Override
    public void onTaskStart(int taskId) {
        super.onTaskStart(taskId);
    }

    @Override
    public Object onTaskLoading(int taskId) {
        if (taskId == 256) {
            // A reload always restarts from offset 0, whatever pages were appended before.
            limitStart = 0;
            initBean.clearPrams();
            initBean.addParams("userId", getUserId());
            initBean.addParams("oddstype", "0");
            initBean.addParams("limitStart", String.valueOf(limitStart));
            initBean.addParams("limitNum", String.valueOf(limitNum));
            return super.request(initBean);
        } else if (taskId == 258) {
            initBean.clearPrams();
            // The offset advances when the task runs, before any result arrives, and goes back if
            // the request fails. For example, 0 on refresh, then 5, then 10 on later loads.
            limitStart = limitStart + limitNum;
            initBean.addParams("userId", getUserId());
            initBean.addParams("oddstype", "0");
            initBean.addParams("limitStart", String.valueOf(limitStart));
            initBean.addParams("limitNum", String.valueOf(limitNum));
            return super.request(initBean);
        }

        return super.onTaskLoading(taskId);
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
        // Both indicators stop on every result, success or failure, whichever gesture started the
        // task.
        mRefreshLayout.setRefreshing(false);
        mRefreshLayout.setLoadMore(false);

        ResultParse parse = new ResultParse(result);
        if (parse.isSuccess()) {
            List<ArticleBean> _beans = parse.parseArticlePageBean();

            if (taskId == 256) {
                // Cleared before the empty check so that a reload returning nothing also drops the
                // old rows.
                mArticleBeen.clear();
                if (_beans == null || ListUtils.isEmpty(_beans)) {
                    hasMore = false;
                    emptyView.setVisibility(View.VISIBLE);
                    mAdapter.notifyDataSetChanged();
                } else {
                    emptyView.setVisibility(View.GONE);
                    mArticleBeen.addAll(_beans);
                    mAdapter.notifyDataSetChanged();
                    // A full page means more may follow: with limitNum 5, a reload returning 5
                    // items sets hasMore true, and one returning 3 sets it false.
                    hasMore = _beans.size() < limitNum ? false : true;
                }
            } else if (taskId == 258) {
                if (_beans == null || ListUtils.isEmpty(_beans)) {
                    hasMore = false;
                } else {
                    int itemCount = mArticleBeen.size();
                    mArticleBeen.addAll(_beans);
                    // Only the new rows are announced; for example, 5 existing items plus 5 new
                    // ones gives an insert at positions 5 to 9.
                    mAdapter.notifyItemRangeInserted(itemCount, _beans.size());
                    // Any non-empty appended page keeps load-more on; only an empty page turns it
                    // off.
                    hasMore = true;
                }
            }

        } else {
            // On failure only a reload shows the empty text, and a failed append leaves the list
            // untouched and takes its offset back.
            if (taskId == 256) {
                emptyView.setVisibility(View.VISIBLE);
            } else if (taskId == 258) {
                limitStart -= limitNum;
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        ArticleBean _bean = mArticleBeen.get(position);
        // Rows without a positive id open nothing.
        if (_bean == null || _bean.getId() <= 0)
            return;

        Intent intent = new Intent(context, GQArticleInfoActivity.class);
        intent.putExtra("ArticleId", String.valueOf(_bean.getId()));
        // This flag lets startActivity work when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
