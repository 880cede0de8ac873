/*
 * Shows one article, chosen by the "ArticleId" intent extra, together with its comment list, and
 * lets a logged-in user post a comment. All network work runs through the BaseActivity task
 * callbacks: newTask(id) leads to onTaskStart, then onTaskLoading, which builds and sends the
 * request, then onTaskFinish, which parses the result. Task 256 is the first load and shows a
 * loading dialog, 257 is a pull-to-refresh reload with the swipe spinner, and 274 posts the
 * comment and then schedules a 257 reload. A successful detail load goes to setData, which fills
 * the header views and swaps the comments into the list the adapter already holds.
 */
package com.zendedex.activity;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.adapter.GQCommentAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.ArticleInfoBean;
import com.zendedex.beans.GQCommentBean;
import com.zendedex.beans.pageBean.ArticleDetailBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.CircleImageView;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.ToastUtils;
import com.zendedex.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 文章详情页面
 */

public class GQArticleDetailActivity extends BaseActivity implements SwipeRefreshLoadLayout.OnRefreshListener, SwipeRefreshLoadLayout.LoadMoreListener {

    private TextView tvNickName, tvDate, tvLeagueName, tvHomeTeam, tvGuestTeam, tvContent, tvCreateDate, tvWinRate, tvProfitability, tvFans, tvRelevantComment;
    private ImageView ivPraise, ivResult;
    private CheckBox checkS, checkP, checkF;
    private CircleImageView ivHead;
    private EditText etComment;

    private SwipeRefreshLoadLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private View emptyView;

    private ArticleInfoBean mArticleBean;
    /**
     * The adapter is given this exact list instance, so the list must be updated in place and
     * never reassigned, or the adapter would keep showing the old one.
     */
    private List<GQCommentBean> mArticleCommentBeen = new ArrayList<>();
    private ArticleDetailBean mDetailBean;

    private GQCommentAdapter mAdapter = null;
    /**
     * One instance serves the first load and every refresh, so its parameters are reset before
     * each request.
     */
    private RequestBean initBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/rec/detail", Method.GET);
    private RequestBean addCommentBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/comment/add", Method.POST);

    private String articleId;

    /**
     * Built together with the activity, so its delayed posts run on the thread that built it.
     */
    private Handler mHandler = new Handler();

    @Override
    public int getLayoutContent() {
        return R.layout.activity_article;
    }

    @Override
    protected void initView() {
        ivHead = (CircleImageView) getView(R.id.iv_head);
        tvNickName = (TextView) getView(R.id.tv_nickname);

        tvDate = (TextView) getView(R.id.tv_date);
        tvLeagueName = (TextView) getView(R.id.tv_league_name);
        tvHomeTeam = (TextView) getView(R.id.tv_home_team);
        tvGuestTeam = (TextView) getView(R.id.tv_guest_team);

        checkS = (CheckBox) getView(R.id.check_s);
        checkP = (CheckBox) getView(R.id.check_p);
        checkF = (CheckBox) getView(R.id.check_f);

        tvContent = (TextView) getView(R.id.tv_content);
        tvCreateDate = (TextView) getView(R.id.tv_create_date);

        tvWinRate = (TextView) getView(R.id.tv_win_rate);
        tvProfitability = (TextView) getView(R.id.tv_profitability);

        tvFans = (TextView) getView(R.id.tv_fans);

        ivPraise = (ImageView) getView(R.id.iv_praise);
        ivResult = (ImageView) getView(R.id.iv_result);

        tvRelevantComment = (TextView) getView(R.id.tv_relevant_comment);
        etComment = (EditText) getView(R.id.et_comment);

        //列表初始化
        mRefreshLayout = (SwipeRefreshLoadLayout) getView(R.id.recycler_swipe);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setLoadMoreListener(this);
        mRecyclerView = (RecyclerView) getView(R.id.recycler_list);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new GQCommentAdapter(context, mArticleCommentBeen);
        mRecyclerView.setAdapter(mAdapter);

        // Starts the first detail load. onTaskLoading reads articleId, so the request carries the
        // id only if initData has set it by the time the task loads.
        newTask(256);
    }

    @Override
    protected void initData() {
        articleId = getIntent().getStringExtra("ArticleId");
    }

    @Override
    protected void initListener() {
        // While logged out, returning true swallows the touch, so the field never takes focus. The
        // login screen opens only on ACTION_UP, once per gesture. When logged in, returning false
        // lets the EditText handle the touch normally.
        etComment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!LoginUtility.isLogin()) {
                    if (event.getAction() == MotionEvent.ACTION_UP)
                        IntentUtils.gotoLoginActivity(context);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void bindDataToView() {
        setTitle("详情");
    }

    @Override
    public void onRefresh() {
        // Uses task 257 so that onTaskStart shows the swipe spinner rather than the loading
        // dialog.
        newTask(257);
    }

    @Override
    public void loadMore() {


    }


    /**
     * Expects mDetailBean to be non-null, and onTaskFinish calls this only after a non-null parse.
     * If the news part is null, the header is skipped but the comments are still handled.
     */
    private void setData() {
        mArticleBean = mDetailBean.getNews();
        if (mArticleBean != null) {
            tvNickName.setText(mArticleBean.getNickname());

            // matchTime is turned into milliseconds by Utils.getDateLong before it is wrapped in a
            // Date.
            tvDate.setText(Utils.dateMdHmFormat.format(new Date(Utils.getDateLong(mArticleBean.getMatchTime()))));
            tvLeagueName.setText(mArticleBean.getName_JS());
            tvHomeTeam.setText(mArticleBean.getHomeTeam());
            tvGuestTeam.setText(mArticleBean.getGuestTeam());

            tvWinRate.setText(mArticleBean.getWin_rate());
            tvProfitability.setText(mArticleBean.getProfit_rate());

            tvFans.setText(mArticleBean.getFollower_count());

            // Exactly one box is checked for 3, 1 or 0; any other value leaves all three
            // unchecked.
            int choice = mArticleBean.getChoice();
            checkS.setChecked(3 == choice);
            checkP.setChecked(1 == choice);
            checkF.setChecked(0 == choice);

            // Picks drawable level 1 when liked and 0 otherwise.
            ivPraise.setImageLevel(mArticleBean.isLiked() ? 1 : 0);

            tvContent.setText(mArticleBean.getContent());
            // create_time must be a decimal string of epoch milliseconds; Long.parseLong throws
            // NumberFormatException on anything else, null included.
            tvCreateDate.setText(Utils.dateyMdHmFormat.format(new Date(Long.parseLong(mArticleBean.getCreate_time()))));

            // The relative picture path is joined to the service host before the head image is
            // loaded.
            ImageLoadDisplay.displayHead(ivHead, "https://mobile.sportsapp.example" + mArticleBean.getPic());
        }

        if (!ListUtils.isEmpty(mDetailBean.getComments())) {
            // Clearing first makes a refresh replace the comments instead of adding a second copy
            // after the first.
            mArticleCommentBeen.clear();
            mArticleCommentBeen.addAll(mDetailBean.getComments());

            tvRelevantComment.setVisibility(View.VISIBLE);
            // The count comes from the refilled list, so 12 returned comments put 12 into the
            // string's placeholder.
            tvRelevantComment.setText(String.format(context.getString(R.string.text_relevant_comment), mArticleCommentBeen.size()));
            mAdapter.notifyDataSetChanged();
        } else {
            // When the server returns no comments, the list already on screen is left as it was
            // and only this header is hidden.
            tvRelevantComment.setVisibility(View.GONE);
        }
    }


    @Override
    public void onTaskStart(int taskId) {
        super.onTaskStart(taskId);
        if (taskId == 257) {
            mRefreshLayout.setRefreshing(true);
        } else {
            showLoading();
        }
    }

    @Override
    public Object onTaskLoading(int taskId) {
        // The first load and a refresh send the same request; they differ only in which indicator
        // onTaskStart shows.
        if (taskId == 256 || taskId == 257) {
            initBean.clearPrams();
            initBean.addParams("newsId", articleId);
            return request(initBean);
        } else if (taskId == 274) {
            addCommentBean.clearPrams();
            addCommentBean.addParams("newsId", articleId);
            // The field is read when the task loads, so whatever text it holds at that moment is
            // what gets posted.
            addCommentBean.addParams("content", etComment.getText().toString());
            return request(addCommentBean);
        }
        return super.onTaskLoading(taskId);
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
        // Both indicators stop before the success check, so a failed request does not leave a
        // spinner running.
        mRefreshLayout.setRefreshing(false);
        mRefreshLayout.setLoadMore(false);
        ResultParse parse = new ResultParse(result);
        if (!parse.isSuccess()) {
            ToastUtils.toastShort(parse.getMsg());
            return;
        }
        if (taskId == 256 || taskId == 257) {
            mDetailBean = parse.parseArticleDetailBean();
            if (mDetailBean != null) {
                setData();
            }
        } else if (taskId == 274) {
            // After 500 ms the detail is reloaded through task 257, so the new comment appears
            // through the normal refresh path with its spinner.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    newTask(257);
                }
            }, 500L);

        }

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER || event.getAction() == KeyEvent.ACTION_DOWN) {
            String comment = etComment.getText().toString();
            // Whitespace-only text is rejected as well, because trimming it leaves an empty
            // string.
            if (!TextUtils.isEmpty(comment) && !TextUtils.isEmpty(comment.trim())) {// 不能发送空消息
                // The keyboard is hidden before the post task starts.
                Utils.isShowSoftInput(this, false);
                newTask(274);
            } else {
                ToastUtils.toastShort("评论内容不能为空");
            }
            // Returning true consumes the key, so the default onKeyUp handling does not also run.
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the soft keyboard whenever the activity stops, so it does not stay open after
        // leaving.
        Utils.isShowSoftInput(this, false);
    }
}
