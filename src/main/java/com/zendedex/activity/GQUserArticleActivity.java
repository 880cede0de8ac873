/*
 * Shows a paged, pull-to-refresh list of article items for one user and opens a detail screen when
 * an item is tapped. initData reads the user id, title and empty text from the intent, falling
 * back to the logged-in user's id. initView builds the list and starts task 256. The ids given to
 * newTask select the branch in onTaskStart, onTaskLoading and onTaskFinish: 256 reloads from
 * offset 0 and 258 appends the next page. Both tasks share initBean, limitStart, hasMore and
 * mIsRefreshing.
 */
package com.zendedex.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.adapter.GQArticleAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.ArticleBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.DividerItemDecoration;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;
import com.zendedex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class GQUserArticleActivity extends BaseActivity implements SwipeRefreshLoadLayout.OnRefreshListener, SwipeRefreshLoadLayout.LoadMoreListener, GQArticleAdapter.OnItemClickListener {

    private TextView tvTitle;
    private TextView emptyView;
    private SwipeRefreshLoadLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    /**
     * Sent as the oddstype request parameter on every load; changeArticleType replaces it and
     * reloads.
     */
    private int oddstype = 0;

    private String userId;
    private String title, empty;

    private List<ArticleBean> mArticleBeen = new ArrayList<ArticleBean>();
    private GQArticleAdapter mAdapter = null;

    /**
     * Offset of the next page request. A 258 load advances it by limitNum, and a failed 258 load
     * rolls it back.
     */
    private int limitStart = 0;
    private int limitNum = 10;
    /**
     * Gates loadMore; only a successful response sets it, based on how many items came back.
     */
    private boolean hasMore = false;

    /**
     * A single request object reused by both tasks; its parameters are cleared and rebuilt before
     * each request so values from an earlier request never carry over.
     */
    RequestBean initBean = new RequestBean("https://mobile.sports.example/interface/v3.6/recommend/listUser", Method.GET);

    @Override
    protected void initView() {

        tvTitle = (TextView) getView(R.id.tv_article_title);
        emptyView = (TextView) getView(R.id.tv_empty);

        // title and empty are set in initData, so they show here only if initData has already run.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        // Falls back to a built-in message when the intent has no non-empty "empty" extra.
        emptyView.setText(TextUtils.isEmpty(empty) ? "懒人，您还没发过推荐呢" : empty);

        mRefreshLayout = (SwipeRefreshLoadLayout) getView(R.id.recycler_swipe);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setLoadMoreListener(this);

        mRecyclerView = (RecyclerView) getView(R.id.recycler_list);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.line_vertical_article));
        // The adapter is built on the same mArticleBeen list, so rows change only by changing that
        // list and then calling one of the adapter's notify methods.
        mAdapter = new GQArticleAdapter(context, mArticleBeen, 3);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(this);

        // Starts the first load as a full reload.
        newTask(256);
    }

    @Override
    protected void initData() {

        userId = getIntent().getStringExtra("userId");
        title = getIntent().getStringExtra("title");
        empty = getIntent().getStringExtra("empty");

        // An explicit userId extra takes precedence. With no extra and no login, userId stays
        // empty and requests are sent without a userId parameter.
        if (TextUtils.isEmpty(userId) && LoginUtility.isLogin()) {
            userId = LoginUtility.getLoginUser().getId();
        }

    }

    @Override
    protected void bindDataToView() {

    }

    /**
     * True from the start of a 256 request until any task finishes; the touch listener uses it to
     * ignore the list while a reload is in flight.
     */
    private boolean mIsRefreshing = false;

    @Override
    protected void initListener() {
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Returning true consumes the event before the RecyclerView's own touch handling,
                // so the list does not scroll while it is being cleared and refilled.
                if (mIsRefreshing) {
                    return true;
                }

                return false;

            }
        });
    }

    @Override
    public void loadMore() {
        // No request is made once a response has shown there are no more pages, so repeated swipes
        // at the end do not produce empty loads.
        if (hasMore) {
            newTask(258);
        }
    }

    @Override
    public void onRefresh() {
        newTask(256);
    }


    @Override
    public void onTaskStart(int taskId) {
        super.onTaskStart(taskId);

        // Task 258 shows the load-more indicator; every other id, 256 included, shows the refresh
        // spinner.
        if (258 == taskId) {
            mRefreshLayout.setLoadMore(true);
        } else {
            mRefreshLayout.setRefreshing(true);
        }
        if (taskId == 256) {
            // A reload clears the list, and tells the adapter, when it starts.
            mArticleBeen.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    // 256: first page (initial load / refresh), 258: next page
    @Override
    public Object onTaskLoading(int taskId) {
        if (taskId == 256) {

            // A reload resets the offset to 0 before building the request.
            mIsRefreshing = true;

            limitStart = 0;
            initBean.clearPrams();
            initBean.addParams("oddstype", String.valueOf(oddstype));
            initBean.addParams("limitStart", String.valueOf(limitStart));
            initBean.addParams("limitNum", String.valueOf(limitNum));
            if (!TextUtils.isEmpty(userId)) {
                initBean.addParams("userId", userId);
            }

            return this.request(initBean);

        } else if (taskId == 258) {

            initBean.clearPrams();

            // Advances the offset before the request is built; starting from 0 with limitNum 10,
            // the first load-more asks for offset 10 and the next for 20.
            limitStart += limitNum;
            initBean.addParams("oddstype", String.valueOf(oddstype));
            initBean.addParams("limitStart", String.valueOf(limitStart));
            initBean.addParams("limitNum", String.valueOf(limitNum));
            if (!TextUtils.isEmpty(userId)) {
                initBean.addParams("userId", userId);
            }

            return this.request(initBean);

        }
        // Ids other than 256 and 258 are left to the base class.
        return super.onTaskLoading(taskId);
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
        // Both indicators and the touch block are reset before the result is checked, so a failed
        // request leaves no spinner running and the list stays touchable.
        mRefreshLayout.setRefreshing(false);
        mRefreshLayout.setLoadMore(false);
        mIsRefreshing = false;

        ResultParse json = new ResultParse(result);

        if (!json.isSuccess()) {
            if (taskId == 258) {
                // Undoes the advance made in onTaskLoading. A failed page requested at offset 20
                // sets the offset back to 10, so the next loadMore asks for offset 20 again.
                limitStart -= limitNum;
            }
            ToastUtils.toastShort(json.getMsg());
            return;
        }

        List<ArticleBean> beans = json.parseArticlePageBean();
        if (taskId == 256) {
            if (beans != null && !ListUtils.isEmpty(beans)) {

                emptyView.setVisibility(View.GONE);
                mArticleBeen.addAll(beans);
                mAdapter.notifyDataSetChanged();
                // A full page means more may follow: 10 items with limitNum 10 gives true, and 7
                // items gives false.
                hasMore = beans.size() >= limitNum;

            } else {
                hasMore = false;
                // The list was already cleared in onTaskStart, so an empty first page leaves only
                // the empty view showing.
                emptyView.setVisibility(View.VISIBLE);
            }
        } else if (taskId == 258) {

            if (beans != null && !ListUtils.isEmpty(beans)) {
                int oldsize = mArticleBeen.size();
                mArticleBeen.addAll(beans);
                // Inserts the new rows after the existing ones: with 10 rows and 10 new items, the
                // range starts at 10 and has 10 items.
                mAdapter.notifyItemRangeInserted(oldsize, beans.size());
                // Any non-empty page keeps paging on, even a short one, so paging ends only when a
                // request returns an empty page.
                hasMore = true;
            } else {
                hasMore = false;
            }
        }
    }


    /**
     * Stores the new type and starts a full reload, so the list is cleared and refetched from
     * offset 0 with the new parameter.
     */
    public void changeArticleType(int type) {
        this.oddstype = type;
        onRefresh();
    }

    @Override
    public int getLayoutContent() {
        return R.layout.activity_user_article;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }

    @Override
    public void onItemClick(View convertView, int position) {
        // The click position indexes mArticleBeen directly, which works because the adapter shows
        // this same list.
        ArticleBean data = mArticleBeen.get(position);

        // Only items with a positive id open the detail screen; the id is passed as a string under
        // "ArticleId".
        if (data != null && data.getId() > 0) {
            Intent intent = new Intent(context, GQArticleInfoActivity.class);
            intent.putExtra("ArticleId",
                    String.valueOf(data.getId()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
