/*
 * Shows one intel item (match details, a pick tag, title, body and creation time) with its comment
 * list, and lets the user comment on, report, like or dislike it. Each server call is identified
 * by a task id: onTaskLoading builds the request for that id and onTaskFinish handles its reply,
 * with 256 used for the first load and 257 for reloads. Successful comment, follow and like calls
 * schedule a reload half a second later, so setData repaints from the server's current state. The
 * comment area has a stub row and a real input row: touching the stub swaps them and arms
 * onGlobalLayout, which swaps them back.
 */
package com.zendedex.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zendedex.MainActivity;
import com.zendedex.R;
import com.zendedex.adapter.GQArticleCommentListAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.GQCommentBean;
import com.zendedex.beans.UserIntelBean;
import com.zendedex.beans.pageBean.IntelDetailBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.MListView;
import com.zendedex.ui.WheelViewDialog;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.ToastUtils;
import com.zendedex.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GQIntelInfoActivity extends BaseActivity implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Shared with the adapter; setData refills this same list in place so the adapter keeps seeing
     * it.
     */
    private List<GQCommentBean> mArticleCommentBeen = new ArrayList<>();
    private GQArticleCommentListAdapter mAdapter = null;
    /**
     * Set by each successful detail load; mIntelBean is taken from its news part and is read by
     * the report, like, follow and user-row actions.
     */
    private IntelDetailBean mDetailBean;
    private UserIntelBean mIntelBean;
    private String intelId;
    private int oddsType;
    private MListView mListView;
    private TextView tvDate;
    private TextView tvLeagueName;
    private TextView tvHomeTeam;
    private TextView tvGuestTeam;
    private TextView tvContent;
    private TextView tvCreateDate;
    private TextView tvRelevantComment;
    private CheckBox cbTag;
    private TextView tvIntelTitle;
    private EditText etComment;
    private EditText etCommentReal;
    private View rootView;
    private View emptyView;

    /**
     * These request objects are reused for every call, so each case in onTaskLoading clears the
     * parameters before adding new ones.
     */
    private RequestBean initBean = new RequestBean("https://api.sportsapp.example/interface/v3.6/info/show", Method.GET);
    private RequestBean addCommentBean = new RequestBean("https://api.sportsapp.example/interface/v3.6/comment/add", Method.POST);
    private RequestBean collectBean = new RequestBean("https://api.sportsapp.example/interface/v3.6/focus/add", Method.POST);
    private RequestBean cancelCollectBean = new RequestBean("https://api.sportsapp.example/interface/v3.6/focus/remove", Method.POST);
    private RequestBean illegalBean = new RequestBean("https://api.sportsapp.example/interface/v3.6/report", Method.POST);
    private RequestBean praiseBean = new RequestBean("https://api.sportsapp.example/interface/v3.6/like/add", Method.POST);

    /**
     * Report type sent to the server, derived from the dialog position as position + 1.
     */
    private int issueType;
    private WheelViewDialog mIssueDialog;
    private Handler mHandler = new Handler();
    /**
     * isListener is true while the real input row is shown; flag records whether onGlobalLayout
     * has already passed once since then.
     */
    private boolean isListener = false;
    private boolean flag = false;

    @Override
    protected void initView() {
        rootView = getView(R.id.rl_root);
        // Registers this activity so onGlobalLayout runs on every layout change of the root view.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);

        tvDate = (TextView) getView(R.id.tv_date);
        tvLeagueName = (TextView) getView(R.id.tv_league_name);
        tvHomeTeam = (TextView) getView(R.id.tv_home_team);
        tvGuestTeam = (TextView) getView(R.id.tv_guest_team);
        tvContent = (TextView) getView(R.id.tv_content);
        tvCreateDate = (TextView) getView(R.id.tv_create_date);
        tvRelevantComment = (TextView) getView(R.id.tv_relevant_comment);
        mListView = (MListView) getView(R.id.mlv_list);
        cbTag = (CheckBox) getView(R.id.cb_tag);
        tvIntelTitle = (TextView) getView(R.id.tv_intel_title);
        etComment = (EditText) getView(R.id.et_comment);
        etCommentReal = (EditText) getView(R.id.et_comment_real);
        emptyView = getView(R.id.tv_empty);

        LinearLayoutManager llManager = new LinearLayoutManager(context);
        llManager.setAutoMeasureEnabled(true);
        // The adapter is given mArticleCommentBeen itself, which is why setData must not replace
        // the list object.
        mAdapter = new GQArticleCommentListAdapter(context, mArticleCommentBeen);
        mListView.setAdapter(mAdapter);

        // initial load of the intel detail
        newTask(256);
    }

    @Override
    protected void initData() {
        // Sent as the newsId parameter for both the detail load and new comments.
        intelId = getIntent().getStringExtra("IntelId");
        oddsType = getIntent().getIntExtra("OddsType", 0);
    }

    @Override
    protected void initListener() {
        etComment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every event is consumed, so the stub never takes focus itself; only the
                // finger-up event triggers the actions below.
                if (event.getAction() != MotionEvent.ACTION_UP)
                    return true;
                if (!LoginUtility.isLogin()) {
                    IntentUtils.gotoLoginActivity(context);
                } else {
                    // A logged-in user with no mobile number is sent to bind one instead of
                    // getting the input row.
                    if (TextUtils.isEmpty(LoginUtility.getLoginUser().getMobile())) {
                        IntentUtils.gotoActivity(context, GQUserBindPhoneActivity.class);
                        return true;
                    }
                    etCommentReal.requestFocus();
                    Utils.isShowSoftInput(GQIntelInfoActivity.this, true);
                    findViewById(R.id.rl_comment).setVisibility(View.GONE);
                    findViewById(R.id.rl_comment_real).setVisibility(View.VISIBLE);

                    // Arms onGlobalLayout so the rows can be swapped back after the soft input
                    // goes away.
                    isListener = true;
                }
                return true;
            }
        });
    }

    @Override
    protected void bindDataToView() {
        setTitle("情报详情");
    }

    @Override
    public int getLayoutContent() {
        return R.layout.activity_intel_info;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_send:
                String content = etCommentReal.getText().toString();
                // Rejects both empty text and text made only of whitespace, such as "   ".
                if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(content.trim())) {
                    Utils.isShowSoftInput(GQIntelInfoActivity.this, false);
                    // The comment text is read again from etCommentReal when the request is built,
                    // not captured here.
                    newTask(274);
                } else {
                    ToastUtils.toastShort("评论内容不能为空");
                }
                break;
            case R.id.rl_user:
                // For the author's own item, control returns to MainActivity with the fifth tab
                // preselected instead of opening a profile page.
                if (LoginUtility.isMine(mIntelBean.getUser_id())) {
                    MainActivity.JUMP_INDEX = R.id.rb_tab5;
                    IntentUtils.backActivity(context, MainActivity.class);
                } else {
                    Intent intent = new Intent(context, GQUserCenter3Activity.class);
                    intent.putExtra("userId", mIntelBean.getUser_id());
                    intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                break;
            case R.id.tv_issue:   //选择举报类型
                // The dialog is built once and reused on later taps.
                if (mIssueDialog == null) {
                    mIssueDialog = new WheelViewDialog(this);
                    mIssueDialog.setTitle("请选择要举报的类型").setItems(createIssueArrays()).setButtonText("确定").setDialogStyle(Color.parseColor("#d24748")).setCount(5);
                    mIssueDialog.setOnDialogItemClickListener(new WheelViewDialog.OnDialogItemClickListener() {
                        @Override
                        public void onItemClick(int position, String item) {
                            // The position is zero-based, so the first item "抄袭作品" at position 0
                            // gives type 1.
                            issueType = position + 1;
                            newTask(261);
                        }
                    });
                }
                mIssueDialog.show();
                break;
            case R.id.ll_support:
                // The like request is only sent when the item is not already liked; the dislike
                // case below follows the same rule.
                if (!mIntelBean.isLiked()) {
                    newTask(279);
                }
                break;
            case R.id.ll_oppose:
                if (!mIntelBean.isHated()) {
                    newTask(281);
                }
                break;
            default:
                break;
        }
    }

    private List<String> createIssueArrays() {
        List<String> mArrays = new ArrayList<>();
        mArrays.add("抄袭作品");
        mArrays.add("广告信息");
        mArrays.add("反动政治");
        mArrays.add("淫秽信息");
        mArrays.add("骚扰信息");
        mArrays.add("其他");
        return mArrays;
    }

    private void setData() {
        // The text fields are only filled when the reply contains the item, but the comment list
        // is handled either way.
        mIntelBean = mDetailBean.getNews();
        if (mIntelBean != null) {
            tvDate.setText(mIntelBean.getMatchTime());
            tvLeagueName.setText(mIntelBean.getName_JS());
            tvHomeTeam.setText(mIntelBean.getHomeTeam());
            tvGuestTeam.setText(mIntelBean.getGuestTeam());

            // 3: home, 1: draw, otherwise: guest
            int tag = mIntelBean.getChoice();
            cbTag.setText(tag == 3 ? "主" : tag == 1 ? "中" : "客");
            // mutate() gives this CheckBox its own copy of the drawable, so recoloring it does not
            // change other views that share the same background.
            GradientDrawable rightBg = (GradientDrawable) cbTag.getBackground().mutate();
            rightBg.setColor(Color.parseColor(tag == 3 ? "#d24747" : tag == 1 ? "#999999" : "#3aa7f1"));

            tvIntelTitle.setText(mIntelBean.getTitle());
            tvContent.setText(mIntelBean.getContent());
            // create_time is treated as epoch milliseconds.
            tvCreateDate.setText(Utils.dateyMdHmFormat.format(new Date(mIntelBean.getCreate_time())));
        }

        // With comments, the list is replaced and the header shows the new count. Without
        // comments, the empty view is shown but the list and adapter are left as they were.
        if (!ListUtils.isEmpty(mDetailBean.getComment())) {
            emptyView.setVisibility(View.GONE);
            mArticleCommentBeen.clear();
            mArticleCommentBeen.addAll(mDetailBean.getComment());
            tvRelevantComment.setVisibility(View.VISIBLE);
            tvRelevantComment.setText(String.format(context.getString(R.string.text_relevant_comment), mArticleCommentBeen.size()));
            mAdapter.notifyDataSetChanged();
        } else {
            emptyView.setVisibility(View.VISIBLE);
            tvRelevantComment.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTaskStart(int taskId) {
        super.onTaskStart(taskId);
    }

    @Override
    public Object onTaskLoading(int taskId) {
        switch (taskId) {
            // The first load and the reload send the same request; only their ids differ.
            case 257:
            case 256: {
                initBean.clearPrams();
                initBean.addParams("newsId", intelId);
                initBean.addParams("oddstype", String.valueOf(oddsType));
                return request(initBean);
            }
            case 274: {
                addCommentBean.clearPrams();
                addCommentBean.addParams("newsId", intelId);
                addCommentBean.addParams("content", etCommentReal.getText().toString());
                return request(addCommentBean);
            }
            case 16: {
                collectBean.clearPrams();
                collectBean.addParams("followerId", LoginUtility.getLoginUser().getId());
                collectBean.addParams("leaderId", mIntelBean.getUser_id());
                return request(collectBean);
            }
            case 17: {
                cancelCollectBean.clearPrams();
                cancelCollectBean.addParams("followerId", LoginUtility.getLoginUser().getId());
                cancelCollectBean.addParams("leaderId", mIntelBean.getUser_id());
                return request(cancelCollectBean);
            }
            case 261: {
                illegalBean.clearPrams();
                // Positions run from 0 to 5, so the last item "其他" gives 6, and 6 is sent as type
                // 0.
                if (this.issueType > 5) {
                    this.issueType = 0;
                }
                illegalBean.addParams("type", String.valueOf(this.issueType));
                illegalBean.addParams("newsid", String.valueOf(mIntelBean.getId()));
                return request(illegalBean);
            }
            case 279: {
                praiseBean.clearPrams();
                // Support and oppose share praiseBean and differ only in lclass, 1 for support and
                // 2 for oppose.
                praiseBean.addParams("type", "1");
                praiseBean.addParams("lclass", "1");
                praiseBean.addParams("targetId", String.valueOf(mIntelBean.getId()));
                return request(praiseBean);
            }
            case 281: {
                praiseBean.clearPrams();
                praiseBean.addParams("type", "1");
                praiseBean.addParams("lclass", "2");
                praiseBean.addParams("targetId", String.valueOf(mIntelBean.getId()));
                return request(praiseBean);
            }
            default:
                break;
        }
        return super.onTaskLoading(taskId);
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
        ResultParse mResultParse = new ResultParse(result);
        // A failed reply only shows the server message, so no reload is scheduled and nothing else
        // changes.
        if (!mResultParse.isSuccess()) {
            ToastUtils.toastShort(mResultParse.getMsg());
            return;
        }

        switch (taskId) {
            case 257:
            case 256: {
                mDetailBean = mResultParse.parseIntelDetailBean();
                if (mDetailBean != null) {
                    setData();
                }
                // The root view becomes visible even when the reply could not be parsed into a
                // detail bean.
                rootView.setVisibility(View.VISIBLE);
                break;
            }
            // After a comment is posted, both inputs are cleared and then the reload below runs.
            case 274:
                etComment.setText("");
                etCommentReal.setText("");
                // falls through to reload the detail
            case 16:
            case 17:
            case 279:
            case 281:
                // The reload waits 500 ms and then runs as task 257.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        newTask(257);
                    }
                }, 500);
                break;
            case 261: {
                // A successful report only shows the server's message; it does not reload the
                // item.
                ToastUtils.toastLong(mResultParse.getMsg());
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onGlobalLayout() {
        // The first layout pass after arming only sets flag. A later pass where the window root is
        // less than 500 taller than rootView swaps the rows back and disarms. While the gap stays
        // at 500 or more, flag stays true.
        if (isListener) {
            int heightDiff = rootView.getRootView().getHeight() - rootView.getHeight();
            if (flag && heightDiff < 500) {
                findViewById(R.id.rl_comment_real).setVisibility(View.GONE);
                findViewById(R.id.rl_comment).setVisibility(View.VISIBLE);

                etCommentReal.clearFocus();
                isListener = false;
                flag = false;
            } else {
                flag = true;
            }
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Key-up is reported as handled for Enter, or whenever the event's action reads
        // ACTION_DOWN; otherwise the superclass decides.
        return (keyCode == KeyEvent.KEYCODE_ENTER || event.getAction() == KeyEvent.ACTION_DOWN) || super.onKeyUp(keyCode, event);
    }
}
