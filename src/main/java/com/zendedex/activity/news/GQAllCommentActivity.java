/*
 * Shows a paged list of comments for one news item, given by the "id" and optional "module"
 * extras, and lets the user like a comment or open the posting screen. Each request starts with
 * newTask: onTaskLoading builds and sends it, and onTaskFinish handles the result. Task 256
 * reloads the first page, 258 appends the next page, and 279 sends a like that is followed by a
 * delayed reload. The fields limitStart, mBeen and mIsRefreshing are shared by these calls and
 * must stay in step with each other.
 */
package com.zendedex.activity.news;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.adapter.GQNewsCommentAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.GQCommentBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.DividerItemDecoration;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;
import com.zendedex.utils.IntentUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看所有评论
 */

public class GQAllCommentActivity extends BaseActivity implements SwipeRefreshLoadLayout.OnRefreshListener,
        SwipeRefreshLoadLayout.LoadMoreListener, View.OnClickListener, GQNewsCommentAdapter.OnCommentPraiseListener {

    @BindView(R.id.recycler_swipe)
    SwipeRefreshLoadLayout mRefreshLayout;
    @BindView(R.id.recycler_data)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty)
    TextView emptyView;
    @BindView(R.id.rl_comment)
    RelativeLayout layoutComment;
    /**
     * Backing list handed to the adapter. It is only changed in place with clear and addAll, and
     * each change is followed by notifyDataSetChanged.
     */
    private List<GQCommentBean> mBeen = new ArrayList<>();
    private GQNewsCommentAdapter mAdapter = null;
    /**
     * Offset of the page being requested. With limitNum at 20, a reload sets it to 0 and each
     * load-more adds 20, so the second and third pages ask for 20 and 40.
     */
    private int limitStart = 0;
    private int limitNum = 20;
    private String newsid, parentid;
    /**
     * Sent as parentId with every list request and passed on to the posting screen. Nothing on
     * this screen changes it from "0".
     */
    private String commentId="0";
    private String module;
    /**
     * True from the start of a reload until its result arrives. While it is set, touches on the
     * list are swallowed.
     */
    private boolean mIsRefreshing = false;

    private RequestBean dataBean = new RequestBean("https://mobile.app.example/interface/v3.6/flashnews/comments", Method.GET);
    private RequestBean praiseBean = new RequestBean("https://mobile.app.example/interface/v3.6/flashnews/like", Method.POST);

    /**
     * Used only to delay the reload that follows a successful like.
     */
    private Handler mHandler = new Handler();

    /**
     * Returning true from onTouch consumes the event, so scrolling and item taps are blocked while
     * a reload is in flight. Once mIsRefreshing is false, events reach the list again.
     */
    public void initLister() {
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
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
    protected void initListener() {

    }

    @Override
    protected void initView() {
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setLoadMoreListener(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        // The adapter receives the newsid and module references these fields hold right now.
        // Reassigning the fields later does not reach it.
        mAdapter = new GQNewsCommentAdapter(context, mBeen,1,newsid,module);
        mRecyclerView.setAdapter(mAdapter);
        initLister();
        layoutComment.setOnClickListener(this);
        mAdapter.setOnPraiseClickListener(this);
    }

    @Override
    protected void initData() {
        newsid = getIntent().getStringExtra("id");
        module = getIntent().getStringExtra("module");
    }

    @Override
    protected void bindDataToView() {
        setTitle("评论");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so a comment posted from the posting screen appears when the
        // user comes back.
        newTask(256);
        MobclickAgent.onPageStart("GQAllCommentActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GQAllCommentActivity");
    }

    @Override
    public Object onTaskLoading(int taskId) {
        if (taskId == 256) {
            // A reload always asks for the first page and raises mIsRefreshing to block touches
            // until the result comes in.
            limitStart = 0;
            dataBean.clearPrams();
            mIsRefreshing = true;
            dataBean.addParams("newsid",newsid);
            dataBean.addParams("hot", String.valueOf(false));
            dataBean.addParams("parentId", String.valueOf(commentId));
            // module is sent only when it is non-empty, while hot is always false.
            if (!TextUtils.isEmpty(module)) {
                dataBean.addParams("module", module);
            }
            dataBean.addParams("limitStart", String.valueOf(limitStart));
            dataBean.addParams("limitNum", String.valueOf(limitNum));
            return request(dataBean);
        } else if (taskId == 258) {
            dataBean.clearPrams();
            // The offset is advanced before sending, so it already points at the page being
            // fetched. Example: from 20 it becomes 40, and if the request fails onTaskFinish
            // returns it to 20.
            limitStart += limitNum;
            dataBean.addParams("newsid", newsid);
            dataBean.addParams("hot", String.valueOf(false));
            dataBean.addParams("parentId", String.valueOf(commentId));
            if (!TextUtils.isEmpty(module)) {
                dataBean.addParams("module", module);
            }
            dataBean.addParams("limitStart", String.valueOf(limitStart));
            dataBean.addParams("limitNum", String.valueOf(limitNum));
            return request(dataBean);
        } else if (taskId == 279) {
            // parentid was stored by onCommentPraise just before this task was started.
            praiseBean.clearPrams();
            praiseBean.addParams("newsid",newsid);
            praiseBean.addParams("parentid",parentid);
            return request(praiseBean);
        }
        return super.onTaskLoading(taskId);
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
        // Stops the pull-to-refresh spinner for every task, whether it succeeded or failed.
        mRefreshLayout.setRefreshing(false);
        ResultParse parse = new ResultParse(result);
        // Any failed task, including load-more and like, shows the empty view only when no
        // comments are listed, and clears the refresh flag without changing the list.
        if (!parse.isSuccess()) {
            if (taskId == 258) {
                // Undoes the advance made in onTaskLoading, so the next load-more asks for the
                // same page again.
                limitStart -= limitNum;
            }
            if (ListUtils.isEmpty(mBeen)) {
                emptyView.setVisibility(View.VISIBLE);
            }
            mIsRefreshing = false;
            return;
        }

        if (taskId == 256) {
            List<GQCommentBean> list = parse.parseAllComment();
            // A reload replaces the whole list. An empty or null result leaves the list empty and
            // shows the empty view.
            mBeen.clear();
            if (!ListUtils.isEmpty(list)) {
                mBeen.addAll(list);
            }
            if (ListUtils.isEmpty(list)) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
            mAdapter.notifyDataSetChanged();
        } else if (taskId == 258) {
            List<GQCommentBean> list = parse.parseAllComment();
            // An empty page appends nothing and leaves the list as it was.
            if (!ListUtils.isEmpty(list)) {
                mBeen.addAll(list);
                mAdapter.notifyDataSetChanged();
            }
        } else if (taskId == 279) {
            // After a like succeeds, the first page is fetched again 500 ms later.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    newTask(256);
                }
            }, 500);
        }
        mIsRefreshing = false;
    }

    @Override
    public void onRefresh() {
        newTask(256);
    }

    @Override
    public void loadMore() {
        newTask(258);
    }

    @Override
    public int getLayoutContent() {
        return R.layout.activity_all_comment;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Posting requires login; otherwise the login screen opens. The posting screen gets
        // newsid, commentId and module under the extra names it reads.
        if (i == R.id.rl_comment) {
            if (LoginUtility.isLogin()) {
                Intent commentIntent = new Intent(this, GQPostCommentActivity.class);
                commentIntent.putExtra("newsId", newsid);
                commentIntent.putExtra("commentId", commentId);
                commentIntent.putExtra("module", module);
                startActivity(commentIntent);
            } else {

                IntentUtils.gotoLoginActivity(this);
            }
        }
    }
    @Override
    public void onCommentPraise(String newsId, String parentid) {
        this.parentid = parentid;
        newTask(279);

    }

}
