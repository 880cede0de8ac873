/*
 * Shows a paged list of articles, 10 per request, with pull-to-refresh and load-more through
 * SwipeRefreshLoadLayout, and opens an article's detail screen on tap. getType() sets the sort and
 * focuse params, and a type of 4 also requires login before any request is sent. Task 256 reloads
 * the first page: onTaskStart empties mArticleBeen, onTaskLoading sends offset 0, and onTaskFinish
 * fills the list. Task 258 fetches the next offset and appends its rows. mIsRefreshing covers each
 * load, and while it is true the list swallows touches.
 */
package com.zendedex.fragments;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.activity.GQArticleInfoActivity;
import com.zendedex.adapter.GQArticleAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.ArticleBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.DividerItemDecoration;
import com.zendedex.ui.MDropArticleGridView;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;
import com.zendedex.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class FragmentArticle extends BaseFragment
        implements SwipeRefreshLoadLayout.OnRefreshListener
        , SwipeRefreshLoadLayout.LoadMoreListener, GQArticleAdapter.OnItemClickListener {
    private TextView emptyView;
    private SwipeRefreshLoadLayout mRefreshLayout;
    private RecyclerView mRecyclerView;

    private List<ArticleBean> mArticleBeen = new ArrayList<>();
    private GQArticleAdapter mAdapter = null;


    private int limitStart = 0;
    private int limitNum = 10;

    private boolean hasMore = false;
    private boolean mIsRefreshing = false;
    /**
     * Reused for every request; both tasks clear its params and then add all five again.
     */
    RequestBean initBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/v22/recommend/listIndex", Method.GET);
    @Override
    protected void initData() {
        // initView attaches this adapter and sets its click listener, so it must exist before
        // initView runs.
        mAdapter = new GQArticleAdapter(context, mArticleBeen);
    }

    @Override
    protected void initView(View view) {
        emptyView = (TextView) view.findViewById(R.id.tv_empty);
        if (getType() == 4) {
            emptyView.setText("暂无推荐");
        } else {
            emptyView.setText("暂无推荐," + "你要做头条吗");
        }
        //下拉刷新
        mRefreshLayout = (SwipeRefreshLoadLayout) view.findViewById(R.id.recycler_swipe);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setLoadMoreListener(this);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_list);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.line_vertical_article));

        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // For type 4 with no login, nothing is fetched and the empty view shows at once.
        if (getType() == 4) {
            if (LoginUtility.isLogin()) {
                newTask(256);

            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            newTask(256);

        }
        initListener();

    }

    private void initListener() {
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event, so the list ignores touches while a page is
                // loading.
                if (mIsRefreshing)
                    return true;
                else
                    return false;
            }
        });
    }

    @Override
    public void onRefresh() {
        // A swipe on type 4 while logged out stops the spinner and opens the login screen instead
        // of loading.
        if (getType() == 4) {
            if (LoginUtility.isLogin()) {
                newTask(256);
            } else {
                mRefreshLayout.setRefreshing(false);
                IntentUtils.gotoLoginActivity(context);
            }
        } else {
            newTask(256);
        }

    }
    @Override
    public void refresh(){
        // Unlike onRefresh, a logged-out type 4 does nothing here and opens no login screen.
        if (getType() == 4) {
            if (LoginUtility.isLogin()) {
                newTask(256);
            }
        } else {
            newTask(256);
        }
    }

    @Override
    public void loadMore() {
        // hasMore becomes false once a page comes back empty, so load-more stays off until a good
        // first-page load sets it true again.
        if (hasMore) {
            newTask(258);
        }
    }

    @Override
    public void onTaskStart(int taskId) {
        super.onTaskStart(taskId);
        if (taskId == 256) {
            // The list is emptied, and the adapter told, when the request starts, so a good
            // response replaces the rows and a failed reload leaves the list empty.
            mArticleBeen.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public Object onTaskLoading(int taskId) {
        mIsRefreshing = true;
        String focus = "1";
        if (taskId == 256) {
            limitStart = 0;
            initBean.clearPrams();
            initBean.addParams("oddstype",  MDropArticleGridView.ARTICLE_TYPE + "");
            // sort is the type itself except for type 4, which sends sort 0 with focuse 1; type 2,
            // for example, sends sort 2 and focuse 0.
            initBean.addParams("sort",  getType() == 4 ? "0" : String.valueOf(getType()));
            initBean.addParams("focuse", getType() == 4 ? focus : "0");
            initBean.addParams("limitStart", String.valueOf(limitStart));
            initBean.addParams("limitNum", String.valueOf(limitNum));
            return request(initBean);
        } else if (taskId == 258) {
            initBean.clearPrams();
            // The offset grows by limitNum, so pages start at 0, 10, 20 and so on; a failed page
            // takes it back.
            limitStart = limitStart + limitNum;
            initBean.addParams("oddstype",  MDropArticleGridView.ARTICLE_TYPE + "");
            initBean.addParams("sort",  getType() == 4 ? "0" : String.valueOf(getType()));
            initBean.addParams("focuse", getType() == 4 ? focus : "0");
            initBean.addParams("limitStart", String.valueOf(limitStart));
            initBean.addParams("limitNum", String.valueOf(limitNum));
            return request(initBean);
        }
        return super.onTaskLoading(taskId);
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
        mRefreshLayout.setRefreshing(false);
        // Both the refresh indicator and the load-more indicator stop, whichever task finished.
        mRefreshLayout.setLoadMore(false);
        ResultParse parse = new ResultParse(result);
        List<ArticleBean> list;
        // Only a failed first page shows the empty view; a failed load-more returns without
        // touching the list and takes its offset back.
        if (!parse.isSuccess()) {
            if (taskId == 256) {
                mAdapter.notifyDataSetChanged();
                emptyView.setVisibility(View.VISIBLE);
                mIsRefreshing = false;

            } else if (taskId == 258) {
                limitStart -= limitNum;
                mIsRefreshing = false;
            }
            return;
        }
        list = parse.parseArticlePageBean();
        if (taskId == 256) {
            // The list was already emptied in onTaskStart, so appending here replaces the old
            // rows.
            if (list != null && !ListUtils.isEmpty(list)) {
                emptyView.setVisibility(View.GONE);
                mArticleBeen.addAll(list);
                hasMore = true;

            } else {
                hasMore = false;
                emptyView.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();

        } else if (taskId == 258) {
            if (list != null && !ListUtils.isEmpty(list)) {
                // With 10 rows and a page of 10 more, rows 10 to 19 are announced as inserted.
                int i = mArticleBeen.size();
                mArticleBeen.addAll(list);
                mAdapter.notifyItemRangeInserted(i, list.size());
                hasMore = true;
            } else {
                // An empty next page stops further load-more calls, and limitStart keeps the
                // advanced offset.
                hasMore = false;
            }
        }
        mIsRefreshing = false;
    }

    @Override
    public void onItemClick(View view, int position) {
        ArticleBean Bean = mArticleBeen.get(position);
        // Only rows with a positive id open the detail screen.
        if (Bean != null && Bean.getId() > 0) {
            //跳转到指定文章页
            Intent intent = new Intent(context, GQArticleInfoActivity.class);
            intent.putExtra("ArticleId", String.valueOf(Bean.getId()));
            intent.putExtra("OddsType", MDropArticleGridView.ARTICLE_TYPE);
            // Request code 19 is the one onActivityResult checks before reloading the list.
            startActivityForResult(intent, 19);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A detail screen that ends with RESULT_OK triggers a full reload of the first page.
        if (resultCode == Activity.RESULT_OK && requestCode == 19) {
            newTask(256);
        }
    }

    @Override
    protected int setContentLayout() {
        return R.layout.layout_fragment_atricle;
    }
    @Override
    public void scrollTop(){
        // mRecyclerView is set only in initView, so this may be called before the view exists, and
        // it then does nothing.
        if(mRecyclerView!=null){
            mRecyclerView.smoothScrollToPosition(0);
        }

    }
}
