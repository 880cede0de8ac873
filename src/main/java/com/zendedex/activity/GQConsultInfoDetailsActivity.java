/*
 * Shows one news article with its comments, and lets a signed-in user comment, reply, like or
 * report a comment, follow the author and share the article. Each server action is an integer task
 * id. The code sets fields such as targetId, type or parentId, calls newTask with the id,
 * onTaskLoading builds that id's request from those fields, and onTaskFinish handles the parsed
 * reply. Task 256 loads the article and its comments, and it is started again after a comment is
 * posted or a follow is toggled, so each successful load redraws the page through setData. The
 * comment bar swaps between a placeholder and a real input, and a layout listener watches the
 * window height to swap back when the keyboard closes.
 */
package com.zendedex.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.adapter.GQCommentAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.GQCommentBean;
import com.zendedex.beans.GQImageBean;
import com.zendedex.beans.GQImagePageBean;
import com.zendedex.beans.InformationDetailsData;
import com.zendedex.http.Method;
import com.zendedex.http.OkHttpUtil;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.CircleImageView;
import com.zendedex.ui.GQScrollView;
import com.zendedex.ui.WheelViewDialog;
import com.zendedex.utils.GQShareManager;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.ToastUtils;
import com.zendedex.utils.Utils;
import com.readystatesoftware.viewbadger.BadgeView;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the keyboard-height listener and as all three comment callbacks of GQCommentAdapter,
 * which initData passes to the adapter as this.
 */
public class GQConsultInfoDetailsActivity extends BaseActivity implements ViewTreeObserver.OnGlobalLayoutListener,
        GQCommentAdapter.OnCommentReplyListener, GQCommentAdapter.OnCommentPraiseListener,
        GQCommentAdapter.OnCommentIssueListener {

    /**
     * Each RequestBean is reused across calls, so every task clears its params before adding new
     * ones, or values from the last call would be sent again.
     */
    RequestBean initBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/information", Method.GET);
    RequestBean addCommentBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/comment/add", Method.POST);
    // 发起点赞、取消点赞
    private RequestBean praiseBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/like/add", Method.POST);
    // 举报
    private RequestBean illegalBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/report", Method.POST);

    @BindView(R.id.id_frag_tv)
    TextView tvContent;

    @BindView(R.id.iv_head)
    CircleImageView img_head;

    @BindView(R.id.tv_nickname)
    TextView tvNickName;

    @BindView(R.id.id_frag_consult_time)
    TextView tvTime;

    @BindView(R.id.id_frag_title)
    TextView tvTitle;

    @BindView(R.id.recycler_comment)
    RecyclerView mRecyclerComment;

    @BindView(R.id.tv_relevant_comment)
    TextView tvRelevantComment;

    @BindView(R.id.tv_empty)
    TextView emptyView;

    @BindView(R.id.check_collect)
    CheckBox cb_collect;

    @BindView(R.id.rl_user_nick)
    LinearLayout userDetails;

    @BindView(R.id.id_frag_zx_details_back)
    Button btn_back;

    /**
     * etComment is only a placeholder that opens the real input; etCommentReal holds the text that
     * task 274 sends.
     */
    private EditText etComment;
    private EditText etCommentReal;
    private WheelViewDialog mIssueDialog;

    /**
     * Holds the last successful task 256 reply and is null until one arrives; collect and onShare
     * read it without a null check, so they depend on a finished load.
     */
    private InformationDetailsData detailsData;
    /**
     * The adapter was given this exact list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<GQCommentBean> mArticleCommentBeen = new ArrayList<>();
    String id;

    private GQCommentAdapter mCommentAdapter;
    private BadgeView badgeComment;
    private View llComment;
    private GQShareManager mShare;
    /**
     * Target of the next like, report or reply; the callbacks set these before starting a task,
     * and the comment tasks read them then.
     */
    private String targetId, toUserId, type, parentId, toUserName;
    /**
     * One-based reason picked in the report dialog.
     */
    private int issueType;

    GQScrollView mScrollView;
    private View rootView;

    private Handler mHandler = new Handler();
    /**
     * isListener is true while the real input is shown; flag records that a layout pass has
     * already been seen since then, so the first pass cannot close the input.
     */
    private boolean isListener = false, flag = false;// 正在键盘显示

    @Override
    protected void initView() {
        // Sets mCommentAdapter, which initData creates, so initData has to have run before this.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // Lets the list measure itself to its full content height inside the scroll view.
        manager.setAutoMeasureEnabled(true);
        mRecyclerComment.setLayoutManager(manager);
        mRecyclerComment.setAdapter(mCommentAdapter);
        emptyView.setVisibility(View.GONE);
        llComment = getView(R.id.ll_comment);
        rootView = getView(R.id.rl_root);
        // Registers onGlobalLayout, which detects the keyboard closing.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        mScrollView = (GQScrollView) getView(R.id.scrollview);
        // Badge pinned to the comment button, showing the comment count set in setData.
        badgeComment = new BadgeView(this, llComment);
        badgeComment.setBadgeMargin(1, 0);
        badgeComment.setTextSize(10f);
        // View.setBackground exists only from API 16, so older devices take the resource variant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            badgeComment.setBackground(ContextCompat.getDrawable(context, R.drawable.drawer_msg_tip));
        } else {
            badgeComment.setBackgroundResource(R.drawable.drawer_msg_tip);
        }
        etComment = (EditText) getView(R.id.et_comment);
        etCommentReal = (EditText) getView(R.id.et_comment_real);

        // Starting state is checked with the follow label, matching iattention "0"; setData resets
        // it once the article loads.
        cb_collect.setChecked(true);
        cb_collect.setText("关注Ta");
        cb_collect.setVisibility(View.VISIBLE);
        // First load of article and comments.
        newTask(256);

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Toggles following of the article author. iattention "0" posts to the add endpoint and "1" to
     * the remove endpoint. Any reply, success or failure, reloads task 256 so the box reflects the
     * state on file.
     */
    public void collect() {
        if (LoginUtility.isLogin()) {

            HashMap<String, String> map = new HashMap<>();
            map.put("followerId", LoginUtility.getLoginUser().getId());
            map.put("leaderId", detailsData.getInformation().getUserid());
            // For any iattention other than "0" or "1", url stays empty.
            String url = "";
            if (detailsData.getInformation().getIattention().equals("0")) {
                url = "https://mobile.sportsapp.example/interface/v3.6/focus/add";
            } else if (detailsData.getInformation().getIattention().equals("1")) {
                url = "https://mobile.sportsapp.example/interface/v3.6/focus/remove";
            }
            OkHttpUtil.getInstance(this).post(url, map, new OkHttpUtil.OnOkHttpCallBack() {
                @Override
                public void onSuccess(String result) {
                    //请求成功
                    newTask(256);
                }

                @Override
                public void onFailure(String message) {
                    newTask(256);
                }
            });
        } else {

            // Request code 1 is what the login screen is started with. No follow was made, so the
            // reload puts the box back.
            IntentUtils.gotoActivityWithRequest(context, GQUserLoginActivity.class, 1);
            newTask(256);
        }
    }

    @Override
    protected void initData() {
        // The activity serves as the reply, like and report listener.
        mCommentAdapter = new GQCommentAdapter(context, mArticleCommentBeen, this, this, this);
        // Article id used by tasks 256 and 274 and in the share link.
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void bindDataToView() {

    }

    @Override
    protected void initListener() {
        etComment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consumes every touch event and acts only on ACTION_UP, so the placeholder itself
                // never takes focus or shows a keyboard.
                if (event.getAction() != MotionEvent.ACTION_UP)
                    return true;
                // Commenting needs a login and a bound mobile number; without a number the
                // phone-binding screen opens instead.
                if (!LoginUtility.isLogin()) {
                    IntentUtils.gotoLoginActivity(context);
                } else if (!TextUtils.isEmpty(LoginUtility.getLoginUser().getMobile())) {
                    etCommentReal.requestFocus();
                    Utils.isShowSoftInput(GQConsultInfoDetailsActivity.this, true);
                    findViewById(R.id.rl_comment).setVisibility(View.GONE);
                    findViewById(R.id.rl_comment_real).setVisibility(View.VISIBLE);
                    isListener = true;
                    // Clearing the reply target makes the next post a top-level comment rather
                    // than a reply.
                    parentId = null;
                    toUserId = null;
                    toUserName = null;
                } else {
                    IntentUtils.gotoActivity(context, GQUserBindPhoneActivity.class);
                }
                return true;
            }
        });
    }

    @Override
    public void onTaskStart(int taskId) {
        super.onTaskStart(taskId);
    }

    @Override
    public Object onTaskLoading(int taskId) {
        // 发表评论
        if (taskId == 274) {
            addCommentBean.clearPrams();
            addCommentBean.addParams("newsId", id);
            addCommentBean.addParams("type", "1");
            addCommentBean.addParams("content", etCommentReal.getText().toString());
            // Only a reply started from onCommentReply fills these, so a plain comment sends
            // newsId, type and content alone.
            if (!TextUtils.isEmpty(parentId))
                addCommentBean.addParams("parentId", parentId);
            if (!TextUtils.isEmpty(toUserId))
                addCommentBean.addParams("toUserid", toUserId);
            if (!TextUtils.isEmpty(toUserName))
                addCommentBean.addParams("toUsername", toUserName);
            return request(addCommentBean);
        }
        // 举报
        else if (taskId == 261) {
            illegalBean.clearPrams();
            // Dialog position 0..5 becomes issueType 1..6; 6, the last label, is above 5 and is
            // sent as category 0, so positions 0..4 send 1..5.
            this.issueType = issueType > 5 ? 0 : issueType;
            illegalBean.addParams("type", type);
            illegalBean.addParams("category", String.valueOf(issueType));
            illegalBean.addParams("targetId", targetId);
            return request(illegalBean);
        }
        // 点赞、取消点赞
        else if (taskId == 279) {
            // Tasks 279 and 281 build the same like request and differ only in lclass, "1" here
            // and "2" below; onCommentPraise starts 279.
            praiseBean.clearPrams();
            praiseBean.addParams("type", type);
            praiseBean.addParams("lclass", "1");
            // 点赞的正文、评论、回复对应的id
            praiseBean.addParams("targetId", targetId);
            return request(praiseBean);
        }
        // 点赞、取消点赞
        else if (taskId == 281) {
            praiseBean.clearPrams();
            praiseBean.addParams("type", type);
            praiseBean.addParams("lclass", "2");
            // 点赞的正文、评论、回复对应的id
            praiseBean.addParams("targetId", targetId);
            return request(praiseBean);
        }
        // 请求新闻详情、评论
        else if (taskId == 256) {
            initBean.clearPrams();
            initBean.addParams("visit", "1");
            initBean.addParams("flag", "1");
            initBean.addParams("id", id);
            return request(initBean);
        }
        return super.onTaskLoading(taskId);
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
        // Any failed reply shows the server message and stops, so a failed post keeps its typed
        // text and a failed reload keeps the data already shown.
        ResultParse resultParse = new ResultParse(result);
        if (!resultParse.isSuccess()) {
            ToastUtils.toastShort(resultParse.getMsg());
            return;
        }

        // Parsed for every task but used only for task 256.
        InformationDetailsData detailsData = resultParse.parseInformationDetails();
        if (taskId == 274) {
            // Empties the input after a successful post; the reload then lists the new comment.
            etCommentReal.setText("");
            // 发表评论完毕
            newTask(256);
        } else if (taskId == 256) {
            this.detailsData = detailsData;
            setData();
        } else if (taskId == 261) {
            // 举报
            ToastUtils.toastLong(resultParse.getMsg());
        }
    }

    @Override
    public int getLayoutContent() {
        return R.layout.activity_consult_info_details;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }

    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_send) {
            // 发送评论到服务器
            String content = etCommentReal.getText().toString();
            // Rejects blank content; "   " trims to "" and shows the empty-content toast without
            // sending.
            if (TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim())) {
                ToastUtils.toastShort("评论内容不能为空");
                return;
            }
            Utils.isShowSoftInput(this, false);
            newTask(274);
        } else if (i == R.id.ll_comment) {
            // Scrolls so the comment section's top edge sits at the top of the scroll view.
            mScrollView.scrollTo(0, getView(R.id.rl_comment_content).getTop());
        }
    }

    public void setData() {
        if (detailsData != null) {
            if (detailsData.getComments() != null) {
                // Badge shows the comment count and hides on an empty list; a null list leaves the
                // badge as it was.
                if (detailsData.getComments().size() > 0) {
                    badgeComment.setText(detailsData.getComments().size() + "");
                    badgeComment.show();
                } else
                    badgeComment.hide();
            }
            // 评论
            mArticleCommentBeen.clear();
            if (!ListUtils.isEmpty(detailsData.getComments())) {
                emptyView.setVisibility(View.GONE);
                mArticleCommentBeen.addAll(detailsData.getComments());
                tvRelevantComment.setVisibility(View.VISIBLE);
                tvRelevantComment.setText(String.format(context.getString(R.string.text_relevant_comment), mArticleCommentBeen.size()));
            } else {
                emptyView.setVisibility(View.VISIBLE);
                tvRelevantComment.setVisibility(View.GONE);
            }
            mCommentAdapter.notifyDataSetChanged();
        }

        // Detached while the box is set from data so that setChecked does not fire collect; it is
        // attached again further down.
        cb_collect.setOnCheckedChangeListener(null);
        if (detailsData.getInformation().getIattention() != null) {

            // The box is inverted: checked with the follow label means not yet following ("0"),
            // unchecked with the followed label means following ("1").
            if (detailsData.getInformation().getIattention().equals("0")) {

                cb_collect.setChecked(true);
                cb_collect.setText("关注Ta");
                cb_collect.setVisibility(View.VISIBLE);

            } else if (detailsData.getInformation().getIattention().equals("1")) {

                cb_collect.setChecked(false);
                cb_collect.setVisibility(View.VISIBLE);
                cb_collect.setText("已关注");
            }
        }

        // No follow option for this one fixed nickname.
        if ("示例网".equals(detailsData.getInformation().getNickname())) {
            cb_collect.setVisibility(View.INVISIBLE);
        }

        cb_collect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                collect();
            }
        });

        // Renders the content asynchronously into tvContent; tapping an image opens the album
        // browser at that image.
        RichText.from(detailsData.getInformation().getContent())
                .autoFix(true)
                .async(true)
                .clickable(true)
                .imageClick(new OnImageClickListener() {
                    @Override
                    public void imageClicked(List<String> imageUrls, int position) {
                        GQImagePageBean pageBean = new GQImagePageBean();
                        List<GQImageBean> imageBeans = new ArrayList<>();
                        // Each image URL serves as both full image and thumbnail.
                        for (String imageUrl : imageUrls) {
                            GQImageBean been = new GQImageBean(imageUrl);
                            been.setImage(imageUrl);
                            been.setThumb(imageUrl);
                            imageBeans.add(been);
                        }
                        pageBean.setImageBeen(imageBeans);
                        Intent intent = new Intent(context, GQAlbumBrowserActivity.class);
                        intent.putExtra("position", position);
                        intent.putExtra("GQImagePageBean", pageBean);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                })
                .into(tvContent);

        tvContent.setTextSize(16);

        ImageLoadDisplay.displayHead(img_head, detailsData.getInformation().getUserpic(), R.color.black);

        tvNickName.setText(TextUtils.isEmpty(detailsData.getInformation().getNickname()) ? "" : detailsData.getInformation().getNickname());
        tvTime.setText(TextUtils.isEmpty(detailsData.getInformation().getTime()) ? "" : detailsData.getInformation().getTime());
        tvTitle.setText(TextUtils.isEmpty(detailsData.getInformation().getTitle()) ? "" : detailsData.getInformation().getTitle());

        mArticleCommentBeen.clear();
        if (!ListUtils.isEmpty(detailsData.getComments())) {
            emptyView.setVisibility(View.GONE);
            mArticleCommentBeen.addAll(detailsData.getComments());
            tvRelevantComment.setVisibility(View.VISIBLE);
            tvRelevantComment.setText(String.format(context.getString(R.string.text_relevant_comment), mArticleCommentBeen.size()));
        } else {
            emptyView.setVisibility(View.VISIBLE);
            tvRelevantComment.setVisibility(View.GONE);
        }
        mCommentAdapter.notifyDataSetChanged();

        // Both listeners read the field at click time, so they open the author from the latest
        // load.
        img_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                IntentUtils.gotoUserCenter(context, detailsData.getInformation().getUserid(), detailsData.getInformation().getNickname());
            }
        });

        userDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.gotoUserCenter(context, detailsData.getInformation().getUserid(), detailsData.getInformation().getNickname());
            }
        });

    }

    /**
     * Sharing needs a login and all four permissions; request code 8257 ties the permission prompt
     * to onPermissionsGranted, which calls back here.
     */
    public void onShare(View view) {
        if (!LoginUtility.isLogin())
            IntentUtils.gotoLoginActivity(context);
        else {
            String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            if (!EasyPermissions.hasPermissions(context, permissions))
                EasyPermissions.requestPermissions(context, "获取分享所需权限", 8257, permissions);
            else {
                // Prefixing with "" turns a null title into the text "null" rather than throwing.
                String title = "" + detailsData.getInformation().getTitle();
                String imageUrl = String.format("http://mobile.sportsapp.example/share/v5.0/img/share_%s.png", "news");
                String shareUrl = String.format("http://mobiledev.sportsapp.example/share/v5.0/%s.html?id=" + id, "news");

                // 初始化分享对象
                if (mShare == null)
                    mShare = new GQShareManager(context);

                mShare.showShare(title, "【示例体育】—知道更多，赢得更多!通过大数据分析技术及独有的数据算法，帮助彩民提供全方位的竞彩足球比分直播、情报资讯、足彩大数据分析、竞彩投注方案和投注分析等服务。", imageUrl, shareUrl);
            }
        }
    }

    @Override
    public void onGlobalLayout() {
        if (isListener) {
            // Height lost to the keyboard, e.g. 1920 px window and 1100 px root gives 820 (open);
            // once the root grows back to 1800 the 120 gap is under 500, and the real input is
            // hidden.
            int kbHight = rootView.getRootView().getHeight() - rootView.getHeight();
            // Skips the first layout pass after the input opens, when the keyboard may not yet be
            // up, by only arming flag.
            if (flag && kbHight < 500) {
                // 关闭键盘显示
                findViewById(R.id.rl_comment_real).setVisibility(View.GONE);
                findViewById(R.id.rl_comment).setVisibility(View.VISIBLE);
                etCommentReal.clearFocus();
                isListener = flag = false;
            } else
                flag = true;
        }
    }

    @Override
    public void onCommentReply(String parentId, String toUserId, String toUserName) {
        if (!LoginUtility.isLogin())
            IntentUtils.gotoLoginActivity(context);
        else {
            // Same login and bound-mobile rule as the placeholder touch handler, but this records
            // the reply target so task 274 sends parentId and the recipient.
            if (!TextUtils.isEmpty(LoginUtility.getLoginUser().getMobile())) {
                etCommentReal.requestFocus();
                etCommentReal.setText("");
                etCommentReal.setHint("回复 @" + toUserName);
                findViewById(R.id.rl_comment).setVisibility(View.GONE);
                findViewById(R.id.rl_comment_real).setVisibility(View.VISIBLE);
                isListener = true;
                this.parentId = parentId;
                this.toUserId = toUserId;
                this.toUserName = toUserName;
                // Shows the keyboard 100 ms later, after the input has been made visible and
                // focused.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Utils.isShowSoftInput(GQConsultInfoDetailsActivity.this, true);
                    }
                }, 100);
            } else
                IntentUtils.gotoActivity(context, GQUserBindPhoneActivity.class);
        }
    }

    @Override
    public void onCommentPraise(String targetId, String toUserId) {
        // type "2" is what both the like and report tasks send for comments in the list.
        type = "2";
        this.targetId = targetId;
        this.toUserId = toUserId;
        newTask(279);
    }

    private List<String> createIssueArrays() {
        // Six labels, so dialog positions run 0 to 5.
        List<String> list = new ArrayList<>();
        list.add("抄袭作品");
        list.add("广告信息");
        list.add("反动政治");
        list.add("淫秽信息");
        list.add("骚扰信息");
        list.add("其他");
        return list;
    }

    private void showIssueDialog() {
        // The dialog is built once and reused, keeping its single item listener.
        if (mIssueDialog == null) {
            mIssueDialog = new WheelViewDialog(this);
            mIssueDialog.setTitle("请选择要举报的类型").setItems(createIssueArrays()).setButtonText("确定")
                    .setDialogStyle(Color.parseColor("#d24748")).setCount(5);
            mIssueDialog.setOnDialogItemClickListener(new WheelViewDialog.OnDialogItemClickListener() {
                @Override
                public void onItemClick(int position, String item) {
                    // Converts the zero-based position to the one-based reason that task 261
                    // clamps.
                    issueType = position + 1;
                    newTask(261);
                }
            });
        }
        mIssueDialog.show();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // All four permissions are checked again, since this callback can run with only some
        // granted; only then is sharing retried.
        if (requestCode == 8257 && EasyPermissions.hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            onShare(null);
        }
    }

    @Override
    public void onCommentIssue(String targetId, String toUserId) {
        type = "2";
        this.targetId = targetId;
        this.toUserId = toUserId;
        // Stores the target before the dialog opens, because the chosen reason starts task 261,
        // which reads these fields.
        showIssueDialog();
    }
}
