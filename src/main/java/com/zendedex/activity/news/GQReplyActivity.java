/*
 * Shows one comment as a list header with its replies below in pages, for the comment id given in
 * the "parentid" extra. Task 256 reloads the first page, 258 appends the next and 279 sends a
 * like; each is built in onTaskLoading and handled in onTaskFinish. A reload result carries both
 * the parent comment, which setData writes into the header views, and its replies. The hasMore
 * flag, set from each result, decides whether either load-more path may start task 258. The
 * adapter chain is the comment adapter inside a header wrapper, inside a load-more wrapper.
 */
package com.zendedex.activity.news;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.adapter.GQNewsCommentAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.GQCommentBean;
import com.zendedex.beans.GQNewsBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.CircleImageView;
import com.zendedex.ui.DividerItemDecoration;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.ToastUtils;
import com.zendedex.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 回复列表界面
 * <p>
 * 评论ID默认 parentId = 0
 */
public class GQReplyActivity extends BaseActivity implements SwipeRefreshLoadLayout.OnRefreshListener,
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
     * Places the parent-comment header above the adapter's rows.
     */
    private HeaderAndFooterWrapper mWrapperAdapter;
    /**
     * Outermost adapter and the one left attached to the RecyclerView. It adds a load-more row and
     * calls back when that row is reached.
     */
    private LoadMoreWrapper mLoadMoreWrapper;

    private List<GQCommentBean> mBeen = new ArrayList<>();
    private GQNewsCommentAdapter mAdapter = null;
    /**
     * True after a page that returned replies, false after one that returned none. Both load-more
     * paths check it before starting task 258.
     */
    private boolean hasMore = false;
    private int limitStart = 0;
    private int limitNum = 20;
    private String newsid, parentid;
    /**
     * Id of the comment whose replies are listed. initData replaces it with the "parentid" extra,
     * and it is sent as parentId in every list request.
     */
    private String commentId = "0";
    private boolean mIsRefreshing = false;
    private String module;

    private RequestBean dataBean = new RequestBean("https://mobile.app.example/interface/v3.6/flashnews/comments", Method.GET);
    private RequestBean praiseBean = new RequestBean("https://mobile.app.example/interface/v3.6/flashnews/like", Method.POST);
    /**
     * Parent comment from the last successful reload. setData reads it, and the header's like
     * listener checks its liked state.
     */
    GQCommentBean parent;

    private Handler mHandler = new Handler();

    /**
     * Swallows touches while a reload runs. mIsRefreshing is true only between the start of task
     * 256 and the arrival of its result.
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
    public Object onTaskLoading(int taskId) {
        if (taskId == 256) {
            limitStart = 0;
            dataBean.clearPrams();
            mIsRefreshing = true;
            dataBean.addParams("newsid", newsid);
            // Unlike the all-comments screen, module is sent on every list request, even when it
            // is empty.
            dataBean.addParams("module", module);
            dataBean.addParams("hot", String.valueOf(false));
            dataBean.addParams("parentId", String.valueOf(commentId));
            dataBean.addParams("limitStart", String.valueOf(limitStart));
            dataBean.addParams("limitNum", String.valueOf(limitNum));
            return request(dataBean);
        } else if (taskId == 258) {
            dataBean.clearPrams();
            // Advanced before sending and rolled back in onTaskFinish on failure. Example: from 20
            // it becomes 40, and a failed fetch leaves it at 20 again.
            limitStart += limitNum;
            dataBean.addParams("newsid", newsid);
            dataBean.addParams("module", module);
            dataBean.addParams("hot", String.valueOf(false));
            dataBean.addParams("parentId", String.valueOf(commentId));
            dataBean.addParams("limitStart", String.valueOf(limitStart));
            dataBean.addParams("limitNum", String.valueOf(limitNum));
            return request(dataBean);
        } else if (taskId == 279) {
            praiseBean.clearPrams();
            praiseBean.addParams("newsid", newsid);
            // parentid holds either a reply's id from onCommentPraise or commentId from the
            // header's like button.
            praiseBean.addParams("parentid", parentid);
            return request(praiseBean);
        }
        return super.onTaskLoading(taskId);
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
        ResultParse parse = new ResultParse(result);
        mRefreshLayout.setRefreshing(false);
        // Any failure, including a like or load-more, shows the empty view only when no replies
        // are listed, and stops here without changing the list.
        if (!parse.isSuccess()) {
            if (ListUtils.isEmpty(mBeen)) {
                emptyView.setVisibility(View.VISIBLE);
            }
            if (taskId == 258) {
                limitStart -= limitNum;
            }
            mIsRefreshing = false;
            return;
        }

        if (taskId == 256) {
            GQNewsBean bean = parse.parseComments();
            // A null bean changes nothing. A bean without a parent leaves the header and the list
            // as they were, though the adapters are still notified.
            if (bean != null) {
                if (bean.getParent() != null) {
                    parent = bean.getParent();
                    setData();
                    mBeen.clear();
                    if (!ListUtils.isEmpty(bean.getSon())) {
                        mBeen.addAll(bean.getSon());
                        emptyView.setVisibility(View.GONE);
                        // hasMore becomes true whenever any replies came back, even fewer than
                        // limitNum. The next load-more may then return an empty page, which sets
                        // it to false.
                        hasMore = true;
                    } else {
                        hasMore = false;
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
                // The load-more wrapper is the adapter attached to the list, so notifying it is
                // what redraws the rows.
                mLoadMoreWrapper.notifyDataSetChanged();
                mAdapter.notifyDataSetChanged();
            }
        } else if (taskId == 258) {
            GQNewsBean bean = parse.parseComments();
            if (bean != null) {
                if (!ListUtils.isEmpty(bean.getSon())) {
                    mBeen.addAll(bean.getSon());
                    hasMore = true;
                    mLoadMoreWrapper.notifyDataSetChanged();
                } else {
                    hasMore = false;
                }
            }
        } else if (taskId == 279) {
            // After a successful like, the parent and its replies are fetched again 500 ms later.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    newTask(256);
                }
            }, 500);
        }
        mIsRefreshing = false;
    }

    /**
     * Header views, assigned by lookups in initView. setData relies on them being set.
     */
    TextView tvNickname;
    CircleImageView imgHead;
    TextView tvContent;
    TextView tvDate;
    CheckedTextView tvLikecount;

    /**
     * Fills the header from parent. Nickname and content fall back to "", the date is formatted
     * only when present, and the avatar is loaded by user id. The like listener is attached again
     * on each reload.
     */
    public void setData() {

        tvNickname.setText(TextUtils.isEmpty(parent.getNickname()) ? "" : parent.getNickname());
        tvContent.setText(TextUtils.isEmpty(parent.getContent()) ? "" : parent.getContent());
        ImageLoadDisplay.displayHead(imgHead, "https://mobile.app.example/avatar/" + parent.getUserId(), R.mipmap.ic_user_icon_small);
        tvDate.setText(TextUtils.isEmpty(parent.getDate()) ? "" : Utils.getStandardDate(Utils.getDateLong(parent.getDate())));
        tvLikecount.setText(!TextUtils.isEmpty(String.valueOf(parent.getLikeCount())) ? String.valueOf(parent.getLikeCount()) : "");
        tvLikecount.setChecked(parent.isLiked());
        tvLikecount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtility.isLogin()) {
                    // An already liked parent only gets a toast. Otherwise the parent's own id,
                    // commentId, becomes the like target.
                    if (parent.isLiked()) {
                        ToastUtils.toastShort("您已经赞过了");
                    } else {
                        parentid = commentId;
                        newTask(279);
                    }
                } else {
                    IntentUtils.gotoLoginActivity(GQReplyActivity.this);
                }

            }
        });

    }

    @Override
    protected void initView() {
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setLoadMoreListener(this);
        // Vertical and not reversed.
        LinearLayoutManager manager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        mRecyclerView.setLayoutManager(manager);
        // The adapter gets an empty module and the reference newsid holds at this moment.
        mAdapter = new GQNewsCommentAdapter(context, mBeen, 2, newsid, "");
        // This direct adapter is replaced further down by the load-more wrapper, which is the one
        // that stays attached.
        mRecyclerView.setAdapter(mAdapter);
        initLister();

        // Inflated with the list as parent only for layout params, without attaching it; the
        // header wrapper adds it as a row.
        View header = LayoutInflater.from(this).inflate(R.layout.layout_header_reply, mRecyclerView, false);
        imgHead = (CircleImageView) header.findViewById(R.id.id_img_head);
        tvNickname = (TextView) header.findViewById(R.id.id_tv_nickname);
        tvDate = (TextView) header.findViewById(R.id.tv_create_date);
        tvLikecount = (CheckedTextView) header.findViewById(R.id.tv_praise);
        tvContent = (TextView) header.findViewById(R.id.tv_content);
        layoutComment.setOnClickListener(this);
        mAdapter.setOnPraiseClickListener(this);

        mWrapperAdapter = new HeaderAndFooterWrapper(mAdapter);
        mWrapperAdapter.addHeaderView(header);
        // The load-more wrapper wraps the header wrapper, so the header is the first row and the
        // load-more row comes last.
        mLoadMoreWrapper = new LoadMoreWrapper(mWrapperAdapter);
        mRecyclerView.setAdapter(mLoadMoreWrapper);
        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (hasMore) {
                    newTask(258);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // commentId takes the "parentid" extra. It is a different field from parentid, which holds
        // the current like target.
        commentId = getIntent().getStringExtra("parentid");
        newsid = getIntent().getStringExtra("id");
        module = getIntent().getStringExtra("module");
    }

    @Override
    protected void bindDataToView() {
        setTitle("回复");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads, so a reply posted from the posting screen appears on return.
        newTask(256);
        MobclickAgent.onPageStart("GQReplyActivity");

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GQReplyActivity");
    }

    @Override
    protected void initListener() {

    }

    @Override
    public int getLayoutContent() {
        return R.layout.activity_reply;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.rl_comment) {
            if (LoginUtility.isLogin()) {
                Intent commentIntent = new Intent(this, GQPostCommentActivity.class);
                commentIntent.putExtra("newsId", newsid);
                // Passes commentId, the header comment's id, as the posting screen's commentId
                // extra.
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
        // Stores the reply's id, which task 279 reads when it builds the request.
        this.parentid = parentid;
        newTask(279);

    }

    @Override
    public void onRefresh() {
        // Sets the load-more row's layout to layout_load_null and re-attaches the wrapper before
        // reloading.
        mLoadMoreWrapper.setLoadMoreView(R.layout.layout_load_null);
        mRecyclerView.setAdapter(mLoadMoreWrapper);
        newTask(256);
    }

    @Override
    public void loadMore() {
        // Applies the same hasMore check as the wrapper's load-more listener.
        if (hasMore) {
            newTask(258);
        }
    }
}
