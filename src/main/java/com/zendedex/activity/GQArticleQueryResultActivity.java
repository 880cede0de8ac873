/*
 * Shows a paged list of articles for a query string taken from the launching intent, with
 * pull-to-refresh, load-more and a scroll-to-top button. initView hands mAdapter, which initData
 * creates, to the RecyclerView and registers a listener on it, so initData must have run first.
 * Work goes through BaseActivity tasks: newTask leads to onTaskLoading, which for the initial task
 * clears the shared mArticleBeen list and sends the query as the "nickname" parameter.
 * onTaskFinish then parses the result into that same list and tells the adapter. Tapping an item
 * opens the article detail screen, and an OK result from it reloads the list.
 */
package com.zendedex.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.adapter.GQArticleAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.ArticleBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.DividerItemDecoration;
import com.zendedex.ui.MDropArticleGridView;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

import java.util.ArrayList;
import java.util.List;

public class GQArticleQueryResultActivity extends BaseActivity implements SwipeRefreshLoadLayout.OnRefreshListener,
                                                                         SwipeRefreshLoadLayout.LoadMoreListener,
                                                                         GQArticleAdapter.OnItemClickListener{
    /**
     * Task codes that let onTaskLoading and onTaskFinish tell the first or refresh load apart from
     * a load-more request.
     */
    private static final int TASK_ARTICLE_QUERY_INIT = 256;
    private static final int TASK_ARTICLE_QUERY_LOAD_MORE = 258;

    private RecyclerView mRecyclerView;
    private SwipeRefreshLoadLayout mRefreshLayout;
    private TextView emptyView;

    private List<ArticleBean> mArticleBeen = new ArrayList<>();
    private GQArticleAdapter mAdapter = null;
    private ImageView ivTop;
    private String mQueryText;

    /**
     * Gates loadMore: it is set true after any non-empty page and false after an empty one.
     */
    private boolean hasMore = false;
    private boolean mIsRefreshing = false;//下拉刷新是否正在进行,防止多次刷新

    /**
     * One request object is reused for every initial load; onTaskLoading clears its parameters and
     * adds the query again each time.
     */
    RequestBean initBean = new RequestBean("https://api.example/interface/v3.6/v22/recommend/listIndex", Method.GET);

    @Override
    protected void initView() {
        emptyView = (TextView) getView(R.id.tv_empty);
        emptyView.setText("暂无结果");

        mRefreshLayout = (SwipeRefreshLoadLayout) getView(R.id.recycler_swipe);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        mRefreshLayout.setOnRefreshListener(this);//下拉刷新
        mRefreshLayout.setLoadMoreListener(this);//加载更多

        mRecyclerView = (RecyclerView) getView(R.id.recycler_list);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.line_vertical_article));
        // mAdapter must already exist here, since it is created in initData and only attached now.
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        ivTop = (ImageView) getView(R.id.iv_top);
        ivTop.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                //回滚到第一项
                mRecyclerView.smoothScrollToPosition(0);
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                //----判断是否显示置顶图标
                LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
                // The button shows once the first visible position is 11 or more; at position 10
                // or less it is hidden.
                ivTop.setVisibility(firstVisibleItemPosition > 10? View.VISIBLE :View.GONE);
            }
        });

        // The first load is started only after the list, refresh layout and empty view are set up,
        // so the results have views to land in.
        newTask(TASK_ARTICLE_QUERY_INIT);
    }

    @Override
    protected void initData() {
        mQueryText=getIntent().getStringExtra("QueryText");
        mAdapter = new GQArticleAdapter(context,mArticleBeen);
    }

    @Override
    protected void initListener() {
        mRecyclerView.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Returning true consumes every touch while a refresh runs, so the list cannot be
                // scrolled or tapped while mArticleBeen has been cleared but the adapter has not
                // yet been notified.
                if(mIsRefreshing)return true;
                return false;
            }
        });
    }

    @Override
    protected void bindDataToView() {
        // The query is shown wrapped in quotes; if the intent had no "QueryText" extra, string
        // concatenation shows it as null.
        setTitle("\""+mQueryText+"\"的相关推荐");
    }

    @Override
    public void onRefresh() {
        newTask(TASK_ARTICLE_QUERY_INIT);
    }

    @Override
    public void loadMore() {
        // Ignored until a page has returned items; after an empty page it stays off until a later
        // refresh sets hasMore again.
        if(hasMore){
            newTask(TASK_ARTICLE_QUERY_LOAD_MORE);
        }
    }
    @Override
    public void onTaskStart(int what) {
        super.onTaskStart(what);
    }

    @Override
    public Object onTaskLoading(int what) {
        if(what == TASK_ARTICLE_QUERY_INIT){
            mIsRefreshing =true;
            // The list is emptied here, before the request, but the adapter is only notified in
            // onTaskFinish, which is why touches are blocked meanwhile.
            mArticleBeen.clear();
            initBean.clearPrams();
            initBean.addParams("nickname", mQueryText);
            return request(initBean);
        }
        return super.onTaskLoading(what);
    }

    @Override
    public void onTaskFinish(int what, Object object) {
        // Both spinners are stopped first, whatever the outcome, so a failed request does not
        // leave an indicator running.
        super.onTaskFinish(what, object);
        mRefreshLayout.setRefreshing(false);//下拉刷新完成
        mRefreshLayout.setLoadMore(false);//加载更多完成

        ResultParse resultParse = new ResultParse(object);
        // On failure only the initial task touches the view: the list was already cleared, so
        // notifying shows it empty with the empty view. A failed load-more returns and leaves
        // hasMore as it was.
        if(!resultParse.isSuccess()){
            if(what==TASK_ARTICLE_QUERY_INIT){
                mAdapter.notifyDataSetChanged();
                emptyView.setVisibility(View.VISIBLE);
                mIsRefreshing = false;
            }
            return;
        }
        List<ArticleBean> articleBeanList = resultParse.parseArticlePageBean();

        if(what==TASK_ARTICLE_QUERY_INIT){
            // The null check comes before isEmpty so a response with no parsable list counts as
            // empty.
            if(articleBeanList!=null && !ListUtils.isEmpty(articleBeanList)){
                emptyView.setVisibility(View.GONE);
                mArticleBeen.addAll(articleBeanList);
                hasMore = true;
                mIsRefreshing= false;
            }else{
                hasMore = false;
                emptyView.setVisibility(View.VISIBLE);
                mIsRefreshing = false;
            }
            mAdapter.notifyDataSetChanged();
        }else if(what==TASK_ARTICLE_QUERY_LOAD_MORE){
            if(articleBeanList!=null && !ListUtils.isEmpty(articleBeanList)){
                // For example, with 20 items and 10 new ones, rows 20 to 29 are inserted without
                // rebinding the existing rows.
                int oldSize = mArticleBeen.size();
                mArticleBeen.addAll(articleBeanList);
                mAdapter.notifyItemRangeInserted(oldSize,articleBeanList.size());
                hasMore = true;
            }else{
                hasMore = false;
            }
        }
    }

    //RecyclerView Item点击事件
    @Override
    public void onItemClick(View view, int position) {
        // The position indexes mArticleBeen directly, which relies on the adapter showing that
        // list in the same order.
        ArticleBean articleBean = mArticleBeen.get(position);
        // Only articles with a positive id open the detail screen; the id is passed as a String
        // extra.
        if(articleBean!=null && articleBean.getId()>0){
            Intent intent = new Intent(context, GQArticleInfoActivity.class);
            intent.putExtra("ArticleId",String.valueOf(articleBean.getId()));
            intent.putExtra("OddsType", MDropArticleGridView.ARTICLE_TYPE);
            // Request code 19 is the one onActivityResult checks to decide whether to reload.
            startActivityForResult(intent,19);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK, or any other request code, leaves the list untouched.
        if (resultCode == Activity.RESULT_OK) {
            if(requestCode == 19) {
                //刷新文章列表
                newTask(TASK_ARTICLE_QUERY_INIT);
            }
        }
    }
    @Override
    public int getLayoutContent() {
        return R.layout.layout_fragment_atricle_query_result;
    }

}
