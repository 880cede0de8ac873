/*
 * Shows one match recommendation and its paid content. onResume starts task 256; onTaskLoading
 * builds the matching request, and onTaskFinish parses the reply into mDetailBean. setData then
 * fills the analyst header, match, pick, price and related-plan pager, and calls refreshData for
 * vote counts, related items and comments. User actions (comment, reply, like, follow, report,
 * pay) first store their target in shared fields such as type, targetId, toUserId and parentId,
 * then start a numbered task that reads those fields. Successful comments and votes re-fetch
 * through task 257, which only runs refreshData. onGlobalLayout tracks the soft keyboard to hide
 * the floating comment input again.
 */
package com.zendedex.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.trinea.android.common.util.ToastUtils;

import com.alipay.pay.AlipayPayHelper;
import com.alipay.pay.PayStateCallback;
import com.zendedex.R;
import com.zendedex.adapter.GQArticleAdapter;
import com.zendedex.adapter.GQCommentAdapter;
import com.zendedex.adapter.HeaderOnlyAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.ArticleBean;
import com.zendedex.beans.ArticleInfoBean;
import com.zendedex.beans.GQCommentBean;
import com.zendedex.beans.GQImageBean;
import com.zendedex.beans.GQImagePageBean;
import com.zendedex.beans.UserBean;
import com.zendedex.beans.pageBean.ArticleDetailBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.library.utils.StringUtils;
import com.zendedex.status.StatusBarUtil;
import com.zendedex.ui.CircleImageView;
import com.zendedex.ui.GQTeamNameTextView;
import com.zendedex.ui.MDropArticleGridView;
import com.zendedex.ui.WheelViewDialog;
import com.zendedex.utils.DateUtil;
import com.zendedex.utils.GQShareManager;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.ShareUtil;
import com.zendedex.utils.SharedPreferenceUtils;
import com.zendedex.utils.Utils;
import com.zendedex.utils.WeiChatPayHelper;
import com.zendedex.view.ArticlePayTempXmlView;
import com.sxu.shadowdrawable.ShadowDrawable;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.umeng.analytics.MobclickAgent;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 荐单详情
 *
 */
public class GQArticleInfoActivity extends BaseActivity implements View.OnClickListener,
        ViewTreeObserver.OnGlobalLayoutListener, GQCommentAdapter.OnCommentReplyListener,
        GQCommentAdapter.OnCommentPraiseListener, GQCommentAdapter.OnCommentIssueListener,
        ArticlePayTempXmlView.IPayClick{

    @BindView(R.id.scrollview)
    ScrollView layoutscrollView;
    @BindView(R.id.rl_root)             //整个布局
            View rootView;
    @BindView(R.id.id_rl_relate)        //Layout相关推荐的标题
            View layoutRelate;
    @BindView(R.id.id_back)
    ImageView id_back;
    @BindView(R.id.rl_pay)
    RelativeLayout rl_pay;
    @BindView(R.id.rl_comment_content)
    View rlCommentContent;
    @BindView(R.id.iv_send)
    TextView tvSend;
    @BindView(R.id.tv_empty_relevant)   //相关荐单缺省
            View emptyView;
    @BindView(R.id.tv_empty)            //评论荐单缺省
            View emptyViewComment;
    @BindView(R.id.ic_share)
    View ivShare;

    @BindView(R.id.rl_match)            //赛事详情布局
            RelativeLayout mLayoutMatch;

    /**
     * setData toggles these three frames with setSelected: id_frame1 for choice 3, id_frame2 for
     * choice 1 and id_frame3 for any other choice. Each is paired with the indicator imgLeft,
     * imgMiddle or imgRight, and with the left and right texts whose colour turns white when that
     * frame is chosen.
     */
    @BindView(R.id.id_frame3)
    FrameLayout id_frame3;                    //负
    @BindView(R.id.id_frame2)
    FrameLayout id_frame2;                    //平
    @BindView(R.id.id_frame1)
    FrameLayout id_frame1;                    //胜

    @BindView(R.id.iv_home_icon)
    ImageView ivHomeIcon;
    @BindView(R.id.iv_guest_icon)
    ImageView ivGuestIcon;
    @BindView(R.id.txtArticleContent)
    TextView txtArticleContent;
    @BindView(R.id.txt_see_money_type)
    ImageView txt_see_money_type;
    @BindView(R.id.tv_need_money)
    TextView tv_need_money;
    @BindView(R.id.scss_bq_icon2)
    ImageView scss_bq_icon;
    @BindView(R.id.tv_guest_team)
    GQTeamNameTextView tvGuestTeam;         //客队
    @BindView(R.id.tv_unlock)
    TextView tv_unlock;

    @BindView(R.id.id_oppose_tv)
    TextView tvOppose;
    @BindView(R.id.id_support_tv)
    TextView tvSupport;
    @BindView(R.id.iv_analysthead2)
    CircleImageView iv_analysthead;
    @BindView(R.id.tv_analystname2)
    TextView tv_analystname;       //分析师名称
    @BindView(R.id.tv_analyst_grade2)
    TextView tv_analyst_grade;     //分析师称号
    @BindView(R.id.iv_follow2)
    ImageView iv_follow2;
    @BindView(R.id.tv_match_time)
    TextView tvMatchTime;
    @BindView(R.id.txtIntroduction)
    TextView txtIntroduction;
    @BindView(R.id.id_oppose_img)
    ImageView imgOppose;
    @BindView(R.id.id_support_img)
    ImageView imgSupport;
    @BindView(R.id.imgLeft)
    ImageView imgLeft;
    @BindView(R.id.imgMiddle)
    ImageView imgMiddle;
    @BindView(R.id.imgRight)
    ImageView imgRight;
    /**
     * Sent as targetId for likes and as commentid for reports. The click handler or adapter
     * callback sets it right before starting the task that reads it.
     */
    private String targetId;
    /**
     * Read from the intent. Empty or any other value uses initBean and shows the bottom comment
     * bar; "2" or "6" uses initBean2 and keeps the bar hidden, both on load and when the keyboard
     * closes.
     */
    String status;
    @BindView(R.id.layOtherProgramme)
    TextView layOtherProgramme;
    @BindView(R.id.layHeadGuide)
    RelativeLayout layHeadGuide;
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.tv_title2)
    TextView tv_title;
    @BindView(R.id.tv_expert2)
    TextView tv_expert;
    @BindView(R.id.tv_lianhong2)
    TextView tv_lianhong;
    @BindView(R.id.tv_slogan)
    TextView tvSlogan;
    @BindView(R.id.tv_home_team)
    GQTeamNameTextView tvHomeTeam;
    @BindView(R.id.tv_score)     //胜负赛事结果比分
            TextView tvScore;
    @BindView(R.id.tv_league)       //联赛名
            TextView tvLeague;
    @BindView(R.id.id_create_time)
    TextView tvCreateTime;

    @BindView(R.id.id_reason)   //胜负赛事详情结果四个大字
    TextView tvReason;


    @BindView(R.id.cb_middle)   //中间的
    TextView cb_middle;

    @BindView(R.id.iv_result)  //右上角的图标所在的控件
    ImageView ivResult;      //胜负赛事结果图标

    @BindView(R.id.tv_f_right)         //右边胜负项的值 负
    TextView tvFright;
    @BindView(R.id.tv_f_left)          //左边负
    TextView tvFleft;
    @BindView(R.id.tv_p_right)          //右边胜负项的值 平
    TextView tvPright;
    @BindView(R.id.tv_p_left)           //中间平
    TextView tvPleft;
    @BindView(R.id.tv_win_right)        //右边胜负项的值  胜
    TextView tvWinRight;
    @BindView(R.id.tv_win_left)         //左边胜
    TextView tvWinLeft;
    @BindView(R.id.rl_comment)
    RelativeLayout layoutBottom;
    @BindView(R.id.rl_comment_real)
    View rlRelateReal;
    @BindView(R.id.et_comment_real)
    EditText etCommentReal;
    @BindView(R.id.et_comment)
    EditText etComment;             //底部输入框
    @BindView(R.id.tv_comment)      //评论数量
            TextView tvRelevantComment;
    @BindView(R.id.recycler_relevant)
    RecyclerView mRecyclerRelate;
    @BindView(R.id.recycler_comment)
    RecyclerView mRecyclerComment;

    @BindView(R.id.par_head_layout_paydone)        //付过款和不需要付款的布局
            View par_head_layout_paydone;
    @BindView(R.id.pay_right_paydone)         //右面部分
            View pay_right_paydone;
    @BindView(R.id.pay_user_count_paydone)    //付费查看人数
            TextView pay_user_count_paydone;

    @BindView(R.id.id_purchase_count)
    TextView id_purchase_count;                  //该荐单购买数量


    /**
     * Taken from the "OddsType" extra (0 when absent) and sent as the oddstype parameter of
     * initBean only.
     */
    private int oddsType;
    /**
     * Set to dialog position + 1, so 1 to 6. Task 261 turns anything above 5 into 0 before sending
     * it.
     */
    private int issueType;
    private String articleId;
    /**
     * Reply context for task 274. A reply from an adapter callback fills all three fields; tapping
     * the plain input clears them, and each one is only sent when it is non-empty.
     */
    private String parentId;
    private String toUserId;
    private String toUserName;
    /**
     * Replaced on every successful load by task 256 or 257. setData and refreshData both re-read
     * mArticleBean from its getNews().
     */
    private ArticleDetailBean mDetailBean;
    private ArticleInfoBean mArticleBean;
    private List<ArticleBean> recs = new ArrayList<>();
    private WheelViewDialog mIssueDialog;
    private List<GQCommentBean> comments = new ArrayList<>();
    private int mColorLeague;
    private GQShareManager mShare;
    MyAdapter myAdapter;
    List<View> headView = new ArrayList<>();
    @BindView(R.id.HeadGuidePager)
    ViewPager HeadGuidePager;
    @BindView(R.id.HeadGuideTab)
    TabLayout HeadGuideTab;
    @BindView(R.id.lay_content)
    FrameLayout lay_content;

    @BindView(R.id.user_pay_head_recyc_paydone)
    RecyclerView user_pay_head_recyc_paydone;         //付过款的用户显示  付款后跳转页面按钮

    private GQCommentAdapter mCommentAdapter;
    private GQArticleAdapter mRelateAdapter;
    /**
     * The adapters created in initData hold these exact list objects, so refreshData clears and
     * refills them in place and then notifies. Assigning a new list here would leave the adapters
     * showing stale data.
     */
    private List<ArticleBean> mArticleRelateBeen = new ArrayList<>();
    private List<GQCommentBean> mArticleCommentBeen = new ArrayList<>();

    /**
     * One RequestBean per endpoint is reused for the whole activity. Every branch of onTaskLoading
     * calls clearPrams first, so parameters from an earlier call of the same bean are not sent
     * again.
     */
    private RequestBean initBean = new RequestBean("https://mobile.zendedex.com/interface/v3.6/rec/detail", Method.GET); //获取详情初始数据  公共的
    private RequestBean initBean2 = new RequestBean("https://mobile.zendedex.com/interface/v3.6/reviewNews/show", Method.GET);
    private RequestBean addCommentBean = new RequestBean("https://mobile.zendedex.com/interface/v3.6/comment/add", Method.POST);
    private RequestBean collectBean = new RequestBean("https://mobile.zendedex.com/interface/v3.6/focus/add", Method.POST);
    private RequestBean praiseBean = new RequestBean("https://mobile.zendedex.com/interface/v3.6/like/add", Method.POST);
    private RequestBean cancelCollectBean = new RequestBean("https://mobile.zendedex.com/interface/v3.6/focus/remove", Method.POST);
    private RequestBean illegalBean = new RequestBean("https://mobile.zendedex.com/interface/v3.6/report", Method.POST);
    private RequestBean payRefreshBean = new RequestBean("https://mobile.zendedex.com/interface/v3.6/order/newsPaySuccess", Method.GET);
    private RequestBean alipayBean = new RequestBean("https://mobile.zendedex.com/interface/v3.6/pay/app/alipay", Method.POST);

    /**
     * "1" when the target is the recommendation itself, "2" when it is a comment. It is sent as
     * the type parameter of tasks 279 and 281, and task 279 also uses it to pick targetUserId.
     */
    private String type;
    private Handler mHandler = new Handler();
    /**
     * True while the floating comment input is open; onGlobalLayout ignores layout passes while it
     * is false.
     */
    private boolean isListener = false;
    /**
     * Armed by the first layout pass after the input opens. It stops the closing check from firing
     * before the keyboard has actually appeared.
     */
    private boolean flag = false;
    /**
     * Index of the selected related-plan page. It keeps its value across reloads, so setHeadViews
     * reselects the same page and highlights the same tab.
     */
    private int mHeadIndex = 0;
    /**
     * Created and initialised in initData. It builds the order request for task 280 and receives
     * that task's result.
     */
    WeiChatPayHelper payHelper;

    ArticlePayTempXmlView payTempView;

    /**
     * Runs before any data arrives. The page stays invisible until onTaskFinish sees its first
     * successful reply, so the empty layout template is never shown.
     */
    @Override
    protected void initView() {

        initStatusBar();
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));

        mColorLeague = ContextCompat.getColor(this, R.color.league_color);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        layoutscrollView.setVisibility(View.INVISIBLE);

        // Auto-measure lets each list size itself to its items. Both lists sit inside the
        // ScrollView and do not scroll on their own.
        manager.setAutoMeasureEnabled(true);
        mRecyclerRelate.setLayoutManager(manager);
        // mRelateAdapter and mCommentAdapter are created in initData. These setAdapter calls need
        // them to exist already.
        mRecyclerRelate.setAdapter(mRelateAdapter);
        mLayoutMatch.setOnClickListener(this);

        LinearLayoutManager managers = new LinearLayoutManager(context);
        managers.setAutoMeasureEnabled(true);
        mRecyclerComment.setLayoutManager(managers);
        mRecyclerComment.setAdapter(mCommentAdapter);
        layOtherProgramme.setOnClickListener(this);   //查看其它方案
        id_back.setOnClickListener(this);
    }

    /**
     * Builds the "paid viewers" row. The count is styled from index 4 up to, but not including,
     * the final character. For example, "付费查看12人" has length 7, so indexes 4 to 6 style "12". The
     * buyer avatar list is only set up when getPayUsers is non-empty. A free recommendation
     * (amount 0) hides the whole paid header. A click on the header goes through onClick to
     * onClickHead.
     */
    private void setNewString(ArticleInfoBean bean) {
        String format = String.format("付费查看%s人", bean.getBuyCount());
        pay_user_count_paydone.setText(getRedString(format, 4, format.length() - 1, R.style.font_red_midd));
        pay_right_paydone.setVisibility(View.VISIBLE);                        //显示右面部分

        if (ListUtils.isEmpty(bean.getPayUsers())) {                           //没有购买人
            pay_right_paydone.setVisibility(View.VISIBLE);

        } else {
            UserBean loginUserBean = LoginUtility.getLoginUserBean();
            if (loginUserBean != null && bean.getUser_id().equals(loginUserBean.getId())) {
                pay_right_paydone.setVisibility(View.VISIBLE);
            }

            // Horizontal row of buyer avatars. A new adapter is built on each call, so every
            // reload shows the latest buyer list.
            HeaderOnlyAdapter adapter = new HeaderOnlyAdapter(this, bean.getPayUsers());
            user_pay_head_recyc_paydone.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            user_pay_head_recyc_paydone.setAdapter(adapter);
        }

        if (bean.getAmount() == 0) {
            par_head_layout_paydone.setVisibility(View.GONE);
        }

        par_head_layout_paydone.setOnClickListener(this);


    }

    /**
     * Reads the launch extras that the requests depend on. ArticleId is sent as newsId by almost
     * every task, so the activity expects it to be present. The comment adapter gets this activity
     * as its reply, praise and report listener.
     */
    @Override
    protected void initData() {
        articleId = getIntent().getStringExtra("ArticleId");
        oddsType = getIntent().getIntExtra("OddsType", 0);
        status = getIntent().getStringExtra("status");
        mRelateAdapter = new GQArticleAdapter(context, mArticleRelateBeen);
        payHelper = new WeiChatPayHelper();
        mCommentAdapter = new GQCommentAdapter(context, mArticleCommentBeen, this, this, this);
        payHelper.init(this);
        rl_pay.setOnClickListener(this);              //跳转到付费页面

    }

    /**
     * Wires the follow button, the keyboard watcher, the fake comment input and the avatar. The
     * follow button and avatar read mArticleBean, which only exists after a successful load.
     */
    @Override
    protected void initListener() {
        iv_follow2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtility.isLogin()) {

                    MobclickAgent.onEvent(getApplicationContext(), "01045");
                    // Toggles by the local focused flag. Task 17 unfollows and task 16 follows,
                    // and onTaskFinish flips the flag and icon on success.
                    if (mArticleBean.isFocused()) {
                        newTask(17);
                    } else {

                        newTask(16);
                    }
                } else {
                    IntentUtils.gotoLoginActivity(context);
                }
            }
        });
        // Lets onGlobalLayout compare root and window heights after every layout pass, which is
        // how the keyboard closing is detected.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);

        ivShare.setOnClickListener(this);
        rlRelateReal.setOnClickListener(this);
        // etComment is only a placeholder. The listener consumes every touch (returns true), acts
        // only on ACTION_UP and hands focus to the real editor etCommentReal. The placeholder
        // itself therefore never gets focus or text.
        etComment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() != MotionEvent.ACTION_UP)
                    return true;
                if (!LoginUtility.isLogin()) {
                    IntentUtils.gotoLoginActivity(context);
                } else {
                    etCommentReal.requestFocus();
                    etCommentReal.setHint(getResources().getString(R.string.articleinfo_comment_hint));
                    Utils.isShowSoftInput(GQArticleInfoActivity.this, true);
                    layoutBottom.setVisibility(View.GONE);
                    rlRelateReal.setVisibility(View.VISIBLE);
                    isListener = true;
                    // Clearing the reply context makes the next send a top-level comment, even if
                    // a reply was started earlier.
                    parentId = null;
                    toUserId = null;
                    toUserName = null;
                }
                return true;
            }
        });
        //          跳转到分析师个人中心
        iv_analysthead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getApplicationContext(), "01046");
                IntentUtils.gotoUserCenter(context, mArticleBean.getUser_id(), mArticleBean.getNickname());
            }
        });
    }

    /**
     * Greys out the send text when the editor is exactly empty. Whitespace-only text still shows
     * the active colour, but the send handler rejects it after trimming.
     */
    @Override
    protected void bindDataToView() {
        etCommentReal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equals("")) {
                    tvSend.setTextColor(getResources().getColor(R.color.app_text));
                } else {
                    tvSend.setTextColor(getResources().getColor(R.color.activity_text));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Fills the whole page from mDetailBean. It handles the locked and bought states, the price,
     * teams and odds, the analyst labels and the related pager, then delegates counts and lists to
     * refreshData. It runs for task 256, which starts on every resume.
     */
    private void setData() {
        mArticleBean = mDetailBean.getNews();      //mDetailBean是请求完成的荐单实体

        if (mArticleBean != null) {
            setNewString(mArticleBean);            //付费查看n人
            int choice = mArticleBean.getChoice();

            try {
                // Shows the sales count only when the viewer is the author. Any exception here,
                // such as there being no logged-in user, is caught and leaves the count's
                // visibility as it was.
                if (!StringUtils.isEmpty(LoginUtility.getLoginUser().getId()) && mArticleBean.getUser_id().equals(LoginUtility.getLoginUser().getId())) {
                    id_purchase_count.setText(mArticleBean.getBuyCount() + "人购买");
                    id_purchase_count.setVisibility(View.VISIBLE);
                } else {
                    id_purchase_count.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!StringUtils.isEmpty(mArticleBean.getUserinfo())) {
                txtIntroduction.setText(mArticleBean.getUserinfo());
            } else {
                txtIntroduction.setText("这个人很懒 什么都没写哦");
            }

            // Not yet bought. The pay bar is shown, the result icon hidden and all option texts
            // and frames reset to neutral, so the chosen option is not revealed.
            if (!mArticleBean.isSee()) {               //未购买时的布局
                tvReason.setText("");
                rl_pay.setVisibility(View.VISIBLE);
                ivResult.setVisibility(View.INVISIBLE);

                //设置结果字的颜色
                tvFleft.setTextColor(getResources().getColor(R.color.color_373737));
                tvFright.setTextColor(getResources().getColor(R.color.color_373737));
                tvWinLeft.setTextColor(getResources().getColor(R.color.color_373737));
                tvWinRight.setTextColor(getResources().getColor(R.color.color_373737));
                tvPleft.setTextColor(getResources().getColor(R.color.color_373737));
                tvPright.setTextColor(getResources().getColor(R.color.color_373737));

                //设置背景
                id_frame3.setSelected(false);
                id_frame2.setSelected(false);
                id_frame1.setSelected(false);
                imgLeft.setVisibility(View.INVISIBLE);
                imgMiddle.setVisibility(View.INVISIBLE);
                imgRight.setVisibility(View.INVISIBLE);

            } else {                                                //已购买时的布局

                //设置结果图片
                if (!TextUtils.isEmpty(mArticleBean.getResult())) {
                    // The result string is mapped to an image level: -3 gives 6, -2 gives 2, -1
                    // gives 3, 0 gives 4, 1 gives 1, 2 gives 0 and 10 gives 5. For example, result
                    // "-1" shows level 3, and any other number hides the icon.
                    int result = Integer.parseInt(mArticleBean.getResult());
                    switch (result) {
                        case -3:
                            ivResult.setVisibility(View.VISIBLE);
                            ivResult.setImageLevel(6);
                            break;
                        case -2:
                            ivResult.setVisibility(View.VISIBLE);
                            ivResult.setImageLevel(2);
                            break;
                        case -1:
                            ivResult.setVisibility(View.VISIBLE);
                            ivResult.setImageLevel(3);
                            break;
                        case 0:
                            ivResult.setVisibility(View.VISIBLE);
                            ivResult.setImageLevel(4);
                            break;
                        case 1:
                            ivResult.setVisibility(View.VISIBLE);
                            ivResult.setImageLevel(1);
                            break;
                        case 2:
                            ivResult.setVisibility(View.VISIBLE);
                            ivResult.setImageLevel(0);
                            break;
                        case 10:
                            ivResult.setVisibility(View.VISIBLE);
                            ivResult.setImageLevel(5);
                            break;
                        default:
                            ivResult.setVisibility(View.INVISIBLE);
                            break;
                    }

                } else {

                    ivResult.setVisibility(View.INVISIBLE);
                }

                //设置背景和指示图片
                if (choice == 3) { //胜
                    id_frame1.setSelected(true);

                    //设置结果字的颜色
                    tvWinLeft.setTextColor(getResources().getColor(R.color.color_white));
                    tvWinRight.setTextColor(getResources().getColor(R.color.color_white));
                    tvFleft.setTextColor(getResources().getColor(R.color.color_373737));
                    tvFright.setTextColor(getResources().getColor(R.color.color_373737));
                    tvPleft.setTextColor(getResources().getColor(R.color.color_373737));
                    tvPright.setTextColor(getResources().getColor(R.color.color_373737));

                    //设置背景
                    id_frame2.setSelected(false);
                    id_frame3.setSelected(false);
                    imgLeft.setVisibility(View.VISIBLE);
                    imgMiddle.setVisibility(View.INVISIBLE);
                    imgRight.setVisibility(View.INVISIBLE);
                } else if (choice == 1) { //平
                    //设置结果字的颜色
                    tvPleft.setTextColor(getResources().getColor(R.color.color_white));
                    tvPright.setTextColor(getResources().getColor(R.color.color_white));
                    tvWinLeft.setTextColor(getResources().getColor(R.color.color_373737));
                    tvWinRight.setTextColor(getResources().getColor(R.color.color_373737));
                    tvFleft.setTextColor(getResources().getColor(R.color.color_373737));
                    tvFright.setTextColor(getResources().getColor(R.color.color_373737));

                    //设置背景
                    id_frame2.setSelected(true);
                    id_frame3.setSelected(false);
                    id_frame1.setSelected(false);
                    imgLeft.setVisibility(View.INVISIBLE);
                    imgMiddle.setVisibility(View.VISIBLE);
                    imgRight.setVisibility(View.INVISIBLE);
                } else {  //负
                    //设置结果字的颜色
                    tvFleft.setTextColor(getResources().getColor(R.color.color_white));
                    tvFright.setTextColor(getResources().getColor(R.color.color_white));
                    tvWinLeft.setTextColor(getResources().getColor(R.color.color_373737));
                    tvWinRight.setTextColor(getResources().getColor(R.color.color_373737));
                    tvPleft.setTextColor(getResources().getColor(R.color.color_373737));
                    tvPright.setTextColor(getResources().getColor(R.color.color_373737));

                    //设置背景
                    id_frame3.setSelected(true);
                    id_frame2.setSelected(false);
                    id_frame1.setSelected(false);
                    imgLeft.setVisibility(View.INVISIBLE);
                    imgMiddle.setVisibility(View.INVISIBLE);
                    imgRight.setVisibility(View.VISIBLE);
                }

                // Bought state. The reason heading and content background appear, the pay bar goes
                // away, and the comment area and bottom bar become visible.
                tvReason.setText(getString(R.string.articleinfo_reason));
                lay_content.setBackgroundResource(R.drawable.bg_gqarticleinfo_content);
                rl_pay.setVisibility(View.GONE);
                rlCommentContent.setVisibility(View.VISIBLE);
                layoutBottom.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(mArticleBean.getContentInfo())) {
                    // Renders the content asynchronously into txtArticleContent. A tap on an image
                    // opens the album browser with every image address in the content, each used
                    // as both full image and thumbnail, starting at the tapped position.
                    RichText.from(mArticleBean.getContentInfo()).autoFix(true).async(true).clickable(true).imageClick(new OnImageClickListener() {
                        @Override
                        public void imageClicked(List<String> imageUrls, int position) {
                            GQImagePageBean bean = new GQImagePageBean();
                            List<GQImageBean> images = new ArrayList<>();
                            for (String url : imageUrls) {
                                GQImageBean imageBean = new GQImageBean(url);
                                imageBean.setImage(url);
                                imageBean.setThumb(url);
                                images.add(imageBean);
                            }
                            bean.setImageBeen(images);
                            Intent intent = new Intent(context, GQAlbumBrowserActivity.class);
                            intent.putExtra("position", position);
                            intent.putExtra("GQImagePageBean", bean);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    }).into(txtArticleContent);
                    txtArticleContent.setTextSize(14);
                    txtArticleContent.setGravity(Gravity.LEFT);
                } else {
                    // With no content, a fixed notice is shown centred in a 200-pixel-high text
                    // view.
                    txtArticleContent.setText("该推荐未发表分析内容！");
                    txtArticleContent.setHeight(200);
                    txtArticleContent.setGravity(Gravity.CENTER);
                }
            }
        }

        // Everything below dereferences mArticleBean, so a reply without a news object stops here.
        if (mArticleBean == null) {
            return;
        }
        // Price label: the amount string is placed before the currency suffix stored in
        // preferences (default "钻石解锁"). For example, "12" becomes "12钻石解锁".
        if (!TextUtils.isEmpty("" + mArticleBean.getAmount()) && mArticleBean.getAmount() != 0) {
            if (!TextUtils.isEmpty(mArticleBean.getAmountStr100Int())) {
                String string = String.format("%s" + SharedPreferenceUtils.getString(GQArticleInfoActivity.this, "INIT_CURRENCY", "钻石解锁"), mArticleBean.getAmountStr100Int());
                tv_need_money.setText(string);
            }
        }

        // Amount is in hundredths and is divided with integer division. For example, 1250 shows
        // "12钻石" and 0 shows "免费" without the diamond icon.
        if (mArticleBean.getAmount() == 0) {
            tv_unlock.setText("免费");
            txt_see_money_type.setVisibility(View.GONE);
            tv_unlock.setVisibility(View.VISIBLE);
        } else {
            txt_see_money_type.setVisibility(View.VISIBLE);
            tv_unlock.setVisibility(View.VISIBLE);
            tv_unlock.setTextColor(getResources().getColor(R.color.color_ff5654));
            tv_unlock.setText(mArticleBean.getAmount() / 100 + "钻石");
        }

        tvSlogan.setText(TextUtils.isEmpty(mArticleBean.getSlogan()) ? "" : mArticleBean.getSlogan());
        tvSlogan.setVisibility(TextUtils.isEmpty(mArticleBean.getSlogan()) ? View.GONE : View.VISIBLE);

        tv_analystname.setText(TextUtils.isEmpty(mArticleBean.getNickname()) ? "" : mArticleBean.getNickname());
        tvMatchTime.setText(TextUtils.isEmpty(mArticleBean.getMatchTime()) ? "" : mArticleBean.getMatchTime());
        tvHomeTeam.setText(TextUtils.isEmpty(mArticleBean.getHomeTeam()) ? "" : mArticleBean.getHomeTeam());
        tvGuestTeam.setText(TextUtils.isEmpty(mArticleBean.getGuestTeam()) ? "" : mArticleBean.getGuestTeam());

        // Team badges are loaded from an image address built from each team id.
        if (!TextUtils.isEmpty(String.valueOf(mArticleBean.getHomeTeamID()))) {
            ImageLoadDisplay.displayBallHead(ivHomeIcon, String.format("http://www.zendedex.com/static/img/team/mobile/team_%s.png", String.valueOf(mArticleBean.getHomeTeamID())));
        }
        if (!TextUtils.isEmpty(String.valueOf(mArticleBean.getGuestTeamID()))) {
            ImageLoadDisplay.displayBallHead(ivGuestIcon, String.format("http://www.zendedex.com/static/img/team/mobile/team_%s.png", String.valueOf(mArticleBean.getGuestTeamID())));
        }
        // Only the first non-null list among spf, ya and dx is used, and values are read at
        // indexes 0, 1 and 2, so a non-empty list needs three entries. spf fills the win/draw/loss
        // labels. ya and dx put the middle value into cb_middle and disable the middle frame.
        if (mArticleBean.getSpf() != null && mArticleBean.getSpf() instanceof List) {
            List data = (List) mArticleBean.getSpf();

            if (!ListUtils.isEmpty(data)) {
                tvWinLeft.setText("胜");
                tvWinRight.setText(String.valueOf(data.get(0)));
                tvPleft.setText("平");
                tvPright.setText(String.valueOf(data.get(1)));
                tvFleft.setText("负");
                tvFright.setText(String.valueOf(data.get(2)));
            }
        } else if (mArticleBean.getYa() != null && mArticleBean.getYa() instanceof List) {
            List data = (List) mArticleBean.getYa();
            if (!ListUtils.isEmpty(data)) {
                tvWinLeft.setText("主");
                tvWinRight.setText(String.valueOf(data.get(0)));
                cb_middle.setText("  " + data.get(1));
                tvFleft.setText("客");
                tvFright.setText(String.valueOf(data.get(2)));
                id_frame2.setEnabled(false);
            }
        } else if (mArticleBean.getDx() != null && mArticleBean.getDx() instanceof List) {
            List data = (List) mArticleBean.getDx();
            if (!ListUtils.isEmpty(data)) {
                tvWinLeft.setText("大");
                tvWinRight.setText(String.valueOf(data.get(0)));
                cb_middle.setText("  " + data.get(1));
                tvFleft.setText("小");
                id_frame2.setEnabled(false);
                tvFright.setText(String.valueOf(data.get(2)));
            }
        }

        // The analyst's strong league and play type, with their win rates, are shown through a
        // shared helper.
        Utils.setUserSpecialty(this, mArticleBean.getGoodSclass(), mArticleBean.getSclassWinRate(), mArticleBean.getGoodPlay(), mArticleBean.getPlayWinRate());

        if (!TextUtils.isEmpty(mArticleBean.getCreate_time())) {
            // create_time is parsed as a long and formatted by Utils.getStandardDate.
            tvCreateTime.setText("发布于" + Utils.getStandardDate(Long.parseLong(mArticleBean.getCreate_time())));
        }
        tvSupport.setText(TextUtils.isEmpty(String.valueOf(mArticleBean.getLike_count())) ? "" : String.valueOf
                (mArticleBean.getLike_count()));
        tvOppose.setText(TextUtils.isEmpty(String.valueOf(mArticleBean.getHate_count())) ? "" : String.valueOf
                (mArticleBean.getHate_count()));
        if (!TextUtils.isEmpty(mArticleBean.getPic())) {
            if (mArticleBean.getPic().startsWith("http://") || mArticleBean.getPic().startsWith("https://")) {
                ImageLoadDisplay.displayHead(iv_analysthead, mArticleBean.getPic(),R.mipmap.ic_user_icon_big);
            } else {

                ImageLoadDisplay.displayHead(iv_analysthead, "https://static.zendedex.com/avatar" + mArticleBean.getPic(),R.mipmap.ic_user_icon_big);
            }
        }

        layOtherProgramme.setText("查看另" + mDetailBean.getRecs().size() + "个方案");
        layOtherProgramme.setVisibility(View.GONE);

        // The related-plan header only appears when the reply lists other plans.
        layHeadGuide.setVisibility(mDetailBean.getRecs().size() > 0 ? View.VISIBLE : View.GONE);

        // A league colour that Color.parseColor rejects throws. The catch then falls back to the
        // default league colour, the same as when no colour is given.
        if (!TextUtils.isEmpty(mArticleBean.getLeagueColor())) {
            try {
                tvLeague.setTextColor(Color.parseColor(mArticleBean.getLeagueColor()));
            } catch (Exception e) {
                tvLeague.setTextColor(mColorLeague);
            }
        } else {
            tvLeague.setTextColor(mColorLeague);
        }
        // Rebuilds the related-plan pager on every full load.
        setHeadViews(mDetailBean.getRecs());

        tvLeague.setText(TextUtils.isEmpty(mArticleBean.getName_JS()) ? "" : mArticleBean.getName_JS() + "\t");

        if (!TextUtils.isEmpty(mArticleBean.getCreate_time())) {
            tvCreateTime.setText("发布于" + Utils.getStandardDate(Long.parseLong(mArticleBean.getCreate_time())));
        }
        // The score text and its colour are derived from the match state and both scores.
        Utils.getScoreColorAndSate(this, mArticleBean.getMatchState(), tvScore, mArticleBean.getHomeScore(), mArticleBean.getGuestScore());
        tv_analyst_grade.setText(!TextUtils.isEmpty(mArticleBean.getLevelName()) ? mArticleBean.getLevelName
                () : "");//分析师等级
        tv_analyst_grade.setVisibility(TextUtils.isEmpty(mArticleBean.getLevelName()) ? View.GONE : View
                .VISIBLE);
        if (TextUtils.isEmpty(mArticleBean.getAnalystLabel())) {
            //专家标签
            tv_expert.setVisibility(View.GONE);
        } else {
            tv_expert.setVisibility(View.INVISIBLE);
            tv_expert.setText(mArticleBean.getAnalystLabel());
        }
        // The streak label only appears for 3 or more. For example, getRed() of 5 sets "5连红".
        if (mArticleBean.getRed() < 3) {
            tv_lianhong.setVisibility(View.GONE);
        } else {
            tv_lianhong.setVisibility(View.INVISIBLE);
            tv_lianhong.setText(mArticleBean.getRed() + "连红");
        }

        if (!TextUtils.isEmpty(mArticleBean.getSlogan())) {

            tv_title.setText(mArticleBean.getSlogan());
            tv_title.setVisibility(View.VISIBLE);
        } else {
            tv_title.setVisibility(View.GONE);
        }
        // Only goodSclassType 1 shows the strong-league badge.
        if (mArticleBean.getGoodSclassType() == 1) {
            scss_bq_icon.setVisibility(View.VISIBLE);
        } else {
            scss_bq_icon.setVisibility(View.GONE);
        }

        if (mArticleBean.isFocused()) {
            iv_follow2.setBackgroundResource(R.mipmap.yiguanzhu_icon);
        } else {
            iv_follow2.setBackgroundResource(R.mipmap.jia_gz_icon);
        }
        // Counts, vote icons, related items and comments are filled last by refreshData.
        refreshData();
    }

    /**
     * Also called alone for task 257, the quiet reload after a comment or vote. It updates counts,
     * vote icons and both lists without rebuilding the header, the pick or the pager.
     */
    private void refreshData() {
        mArticleBean = mDetailBean.getNews();
        if (mArticleBean != null) {

            tvSupport.setText(TextUtils.isEmpty(String.valueOf(mArticleBean.getLike_count())) ? "" : String.valueOf(mArticleBean.getLike_count()));
            tvOppose.setText(TextUtils.isEmpty(String.valueOf(mArticleBean.getHate_count())) ? "" : String.valueOf(mArticleBean.getHate_count()));

            if (mArticleBean.isLiked()) {
                imgSupport.setImageResource(R.mipmap.ic_comment_praise_press_up);
            } else {
                imgSupport.setImageResource(R.mipmap.ic_comment_praise_normal_up);
            }

            if (mArticleBean.isHated()) {
                imgOppose.setImageResource(R.mipmap.ic_comment_praise_press_down);
            } else {
                imgOppose.setImageResource(R.mipmap.ic_comment_praise_normal_down);
            }
        }
        //相关荐单的数据
        mArticleRelateBeen.clear();

        // An empty related list hides the whole related section, not just its empty view.
        if (!ListUtils.isEmpty(mDetailBean.getRecs())) {
            emptyView.setVisibility(View.GONE);
            mArticleRelateBeen.addAll(mDetailBean.getRecs());
        } else {
            layoutRelate.setVisibility(View.GONE);
        }
        mRelateAdapter.notifyDataSetChanged();
        //评论数据
        mArticleCommentBeen.clear();
        // Both branches set the comment count label. For example, "评论3条" has length 5, so indexes
        // 2 to 4 style "3". Only the empty-state view differs between them.
        if (!ListUtils.isEmpty(mDetailBean.getComments())) {
            emptyViewComment.setVisibility(View.GONE);
            mArticleCommentBeen.addAll(mDetailBean.getComments());
            tvRelevantComment.setVisibility(View.VISIBLE);
            String comment = String.format("评论%s条", mDetailBean.getNews().getComment_count());
            tvRelevantComment.setText(getRedString(comment, 2, comment.length() - 1, R.style.font_red_midd));
        } else {
            emptyViewComment.setVisibility(View.VISIBLE);
            tvRelevantComment.setVisibility(View.VISIBLE);
            String comment = String.format("评论%s条", mDetailBean.getNews().getComment_count());
            tvRelevantComment.setText(getRedString(comment, 2, comment.length() - 1, R.style.font_red_midd));
        }
        mCommentAdapter.notifyDataSetChanged();
    }

    //给指定区间的文字设置样式
    private SpannableString getRedString(String string, int startIndex, int endIndex, int resId) {
        SpannableString spannableString = new SpannableString(string);
        spannableString.setSpan(new TextAppearanceSpan(this, resId), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    @Override
    public void onTaskStart(int taskId) {
        super.onTaskStart(taskId);
        // Only the first load shows the loading view; task 257 reloads without it.
        if (taskId == 256) {
            showLoading();
        }
    }

    /**
     * Runs on the task's loading step. It builds and sends the request for each task id, and
     * onTaskFinish receives the returned object. Ids not handled here fall through to the base
     * class.
     */
    @Override
    public Object onTaskLoading(int taskId) {
        // Tasks 256 and 257 share the same request, so the first load and the quiet reload fetch
        // identical data.
        if (taskId == 256 || taskId == 257) {
            if (TextUtils.isEmpty(status)) {
                initBean.clearPrams();
                initBean.addParams("newsId", articleId);
                initBean.addParams("oddstype", String.valueOf(oddsType));
                return request(initBean);

            } else if (status.equals("2") || status.equals("6")) {
                initBean2.clearPrams();
                initBean2.addParams("newsId", articleId);
                return request(initBean2);

            } else {
                initBean.clearPrams();
                initBean.addParams("newsId", articleId);
                initBean.addParams("oddstype", String.valueOf(oddsType));
                return request(initBean);
            }

        } else if (taskId == 274) {
            addCommentBean.clearPrams();
            addCommentBean.addParams("newsId", articleId);
            addCommentBean.addParams("type", "0");
            addCommentBean.addParams("content", etCommentReal.getText().toString());
            if (!TextUtils.isEmpty(parentId)) {
                addCommentBean.addParams("parentId", parentId);
            }
            if (!TextUtils.isEmpty(toUserId)) {
                addCommentBean.addParams("toUserid", toUserId);
            }
            if (!TextUtils.isEmpty(toUserName)) {
                addCommentBean.addParams("toUsername", toUserName);
            }
            return request(addCommentBean);
        } else if (taskId == 16) {
            collectBean.clearPrams();
            collectBean.addParams("followerId", LoginUtility.getLoginUser().getId());
            collectBean.addParams("leaderId", mArticleBean.getUser_id());
            return request(collectBean);
        } else if (taskId == 17) {
            cancelCollectBean.clearPrams();
            cancelCollectBean.addParams("followerId", LoginUtility.getLoginUser().getId());
            cancelCollectBean.addParams("leaderId", mArticleBean.getUser_id());
            return request(cancelCollectBean);
        } else if (taskId == 261) {
            illegalBean.clearPrams();
            // For example, the last dialog item "其他" is position 5, which becomes issueType 6 and
            // is sent as 0.
            issueType = issueType > 5 ? 0 : issueType;
            illegalBean.addParams("type", String.valueOf(issueType));
            illegalBean.addParams("newsid", String.valueOf(mArticleBean.getId()));
            illegalBean.addParams("violationUserId", toUserId);
            illegalBean.addParams("commentid", targetId);
            return request(illegalBean);
        } else if (taskId == 279) {
            praiseBean.clearPrams();
            praiseBean.addParams("type", type);
            praiseBean.addParams("lclass", "1");
            praiseBean.addParams("targetId", targetId);
            praiseBean.addParams("newsId", articleId);
            // For a comment vote with a toUserId, that user is the target; otherwise the article's author.
            if ("2".equals(type) && !TextUtils.isEmpty(toUserId))
                praiseBean.addParams("targetUserId", toUserId);
            else
                praiseBean.addParams("targetUserId", mArticleBean.getUser_id());
            return request(praiseBean);
        } else if (taskId == 281) {
            praiseBean.clearPrams();
            praiseBean.addParams("type", type);
            praiseBean.addParams("lclass", "2");
            praiseBean.addParams("newsId", articleId);
            praiseBean.addParams("targetId", targetId);
            return request(praiseBean);
        } else if (taskId == 280) {
            return request(payHelper.getPayRequstBean(articleId, "1"));
        } else if (taskId == 4480) {
            UserBean loginUser = LoginUtility.getLoginUser();
            if (loginUser == null) {
                return null;
            }
            payRefreshBean.clearPrams();
            payRefreshBean.addParams("outerId", articleId);
            payRefreshBean.addParams("userId", loginUser.getId());
            payRefreshBean.addParams("oType", "1");
            return request(payRefreshBean);
        } else if (taskId == 288) {
            alipayBean.clearPrams();
            alipayBean.addParams("outerId", articleId);
            alipayBean.addParams("resource", "Android");
            alipayBean.addParams("oType", "1");
            return request(alipayBean);
        }
        return super.onTaskLoading(taskId);
    }

    /**
     * On success, the content is made visible and the bottom bar is set by status (hidden for "2"
     * and "6") before the per-task handling. On failure, the server message is toasted.
     */
    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
        Log.i("tags", "44444444胜多负少大V" + result);

        ResultParse reParase = new ResultParse(result);
        if (reParase.isSuccess()) {
            layoutscrollView.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(status)) {
                if (status.equals("2") || status.equals("6")) {
                    layoutBottom.setVisibility(View.GONE);

                } else {
                    layoutBottom.setVisibility(View.VISIBLE);
                }
            } else {
                layoutBottom.setVisibility(View.VISIBLE);
            }
            layoutscrollView.setVisibility(View.VISIBLE);
            if (taskId == 274) {
                if (taskId == 274) {
                    etCommentReal.setText("");
                    ToastUtils.show(context, "提交成功");
                }
                // A comment or vote success re-fetches the page through task 257 after 500 ms.
                // setResult(RESULT_OK) lets the launching screen know that something changed.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        newTask(257);
                    }
                }, 500);
                setResult(RESULT_OK);
            } else if (taskId == 279 || taskId == 281) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        newTask(257);
                    }
                }, 500);
                setResult(RESULT_OK);
            } else if (taskId == 256) {
                // The parsed detail replaces mDetailBean. A null parse leaves the page as it was,
                // but the loading text is hidden either way.
                mDetailBean = reParase.parseArticleDetailBean();
                if (mDetailBean != null) {
                    setData();
                }
                tvLoading.setVisibility(View.GONE);

            } else if (taskId == 257) {
                mDetailBean = reParase.parseArticleDetailBean();
                if (mDetailBean != null) {
                    refreshData();
                }
            } else if (taskId == 261) {
                ToastUtils.show(context, "举报成功");
            } else if (taskId == 280) {
                // payHelper takes the WeChat order reply. The payment result comes back later
                // through handMessage.
                payHelper.onTaskFinish(result);
            } else if (taskId == 4480) {
                String code = reParase.getCode();
                if ("200".equals(code)) {
                } else {
                }
            } else if (taskId == 288) {
                // The body of the reply is handed to the Alipay SDK, and orderCallback receives
                // the outcome.
                AlipayPayHelper helper = AlipayPayHelper.getInstance(this, orderCallback);
                helper.startPay(reParase.getBody().toString());
            } else if (taskId == 17) {
                // Follow state is updated locally on success, without a reload.
                mArticleBean.setFocused(false);
                iv_follow2.setBackgroundResource(R.mipmap.jia_gz_icon);
            } else if (taskId == 16) {
                mArticleBean.setFocused(true);
                iv_follow2.setBackgroundResource(R.mipmap.yiguanzhu_icon);
            }
        } else {
            ToastUtils.show(context, reParase.getMsg());
            // If the first load fails, the page closes, because there is nothing to show.
            if (taskId == 256) {
                finish();//        若加载失败 就返回
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_back:
                finish();
                break;
            case R.id.rl_pay:       //点击跳转到推荐单付费页面

                if (!LoginUtility.isLogin()) {
                    IntentUtils.gotoLoginActivity(this);
                } else {
                    MobclickAgent.onEvent(this, "01047");
                    // Opens the payment web page with the navigation bar hidden. The address
                    // carries both team names, the raw amount in hundredths and the recommendation
                    // id.
                    Intent payIntent = new Intent(this, GQWebViewActivity.class);
                    String url = String.format("https://mobile.zendedex.com/appH5/v8/pay-for.html?type=1&name=%svs%s&amount=%s&id=%s", mArticleBean.getHomeTeam(), mArticleBean.getGuestTeam(), String.valueOf(mArticleBean.getAmount()), String.valueOf(mArticleBean.getId()));
                    payIntent.putExtra("nav_hidden", "true");
                    payIntent.putExtra("url", url);
                    startActivity(payIntent);
                }

                break;
            case R.id.ic_share:
                onArticleShare();
                break;
            case R.id.ll_comment:
                if (!LoginUtility.isLogin()) {
                    IntentUtils.gotoLoginActivity(this);

                } else {
                    // Scrolls the page so that the comment area is at the top.
                    layoutscrollView.scrollTo(0, rlCommentContent.getTop());

                }

                break;
            case R.id.iv_cancel:
                rlRelateReal.setVisibility(View.GONE);
                Utils.isShowSoftInput(this, false);
                break;

            case R.id.iv_send:
                if (!LoginUtility.isLogin()) {
                    IntentUtils.gotoLoginActivity(this);
                } else {
                    String textContent = etCommentReal.getText().toString();
                    // Empty and whitespace-only comments are rejected. Otherwise the keyboard is
                    // hidden and task 274 sends the text.
                    if (TextUtils.isEmpty(textContent) || TextUtils.isEmpty(textContent.trim())) {
                        ToastUtils.show(context, "评论内容不能为空");
                    } else {
                        Utils.isShowSoftInput(this, false);
                        showLoading();
                        newTask(274);
                    }
                }
                break;
            case R.id.rl_comment_real:
                Utils.isShowSoftInput(this, false);
                break;
            case R.id.layOtherProgramme:

                MobclickAgent.onEvent(getApplicationContext(), "01048");
                IntentUtils.gotoUserCenter(context, mArticleBean.getUser_id(), mArticleBean.getNickname());
                break;
            case R.id.rl_match:
                // Opens match detail; a match with state 0 opens on page index "3", any other
                // state on "0".
                Intent intent = new Intent(context, GQMatchDetailActivity.class);
                intent.putExtra("sid", String.valueOf(mArticleBean.getMatch_id()));
                if (mArticleBean.getMatchState() == 0) {
                    intent.putExtra("CurrentIndex", "3");
                } else {
                    intent.putExtra("CurrentIndex", "0");
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case R.id.rl_support:
                // Each vote button only sends a request when the viewer has not already cast that
                // vote. The button stores type "1" and the article id as the target.
                if (!mArticleBean.isLiked()) {
                    type = "1";
                    targetId = String.valueOf(mArticleBean.getId());
                    newTask(279);
                }
                break;
            case R.id.rl_oppose:
                if (!mArticleBean.isHated()) {
                    type = "1";
                    targetId = String.valueOf(mArticleBean.getId());
                    newTask(281);
                }
                break;
            //跳转到购买人列表
            case R.id.par_head_layout_paydone:
            case R.id.user_pay_head_recyc_paydone:
                if (mArticleBean != null) {
                    onClickHead(mArticleBean);
                }
                break;

            default:
                break;
        }
    }

    private void onArticleShare() {
        ShareUtil.getInstance().shareRecommand(this, mArticleBean);
    }

    /**
     * Detects the keyboard closing. After the input opens, the first pass only arms flag. A later
     * pass with a height difference under 500 pixels hides the input, restores the bottom bar by
     * status and stops listening. For example, with a 1920-pixel window, the difference is 820
     * while the keyboard is up and 120 once it has gone.
     */
    @Override
    public void onGlobalLayout() {
        if (isListener) {
            //根布局与整个窗口的高度差，用于判断软键盘是否已收起
            int heightDifference = rootView.getRootView().getHeight() - rootView.getHeight();
            if (flag && (heightDifference < 500)) {
                rlRelateReal.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(status)) {
                    if (status.equals("2") || status.equals("6")) {
                        layoutBottom.setVisibility(View.GONE);

                    } else {
                        layoutBottom.setVisibility(View.VISIBLE);
                    }
                } else {
                    layoutBottom.setVisibility(View.VISIBLE);
                }

                etCommentReal.clearFocus();
                isListener = false;
                flag = false;
            } else {
                flag = true;
            }
        }
    }

    /**
     * Opens the input as a reply to a comment. It requires a logged-in user with a bound mobile
     * number; otherwise the login or bind-phone screen opens. The keyboard is shown after a 100 ms
     * delay, once the visibility changes above have been applied.
     */
    @Override
    public void onCommentReply(String parentId, String toUserId, String toUserName) {
        if (!LoginUtility.isLogin()) {
            IntentUtils.gotoLoginActivity(context);
        } else {
            if (TextUtils.isEmpty(LoginUtility.getLoginUser().getMobile())) {
                IntentUtils.gotoActivity(context, GQUserBindPhoneActivity.class);
                return;
            }
            etCommentReal.requestFocus();
            etCommentReal.setHint("回复 @" + toUserName);
            layoutBottom.setVisibility(View.GONE);
            rlRelateReal.setVisibility(View.VISIBLE);
            isListener = true;
            this.parentId = parentId;
            this.toUserId = toUserId;
            this.toUserName = toUserName;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Utils.isShowSoftInput(GQArticleInfoActivity.this, true);
                }
            }, 100);
        }
    }

    /**
     * A comment like reuses task 279 with type "2". The comment's author is stored in toUserId and
     * becomes the targetUserId.
     */
    @Override
    public void onCommentPraise(String commentId, String toUserId) {
        type = "2";
        targetId = commentId;
        this.toUserId = toUserId;
        newTask(279);
    }

    /**
     * Stores the reported comment and its author; the report is only sent after the user picks a
     * type in the dialog.
     */
    @Override
    public void onCommentIssue(String commentId, String toUserId) {
        type = "2";
        targetId = commentId;
        this.toUserId = toUserId;
        showIssueDialog();
    }

    /**
     * The order matters: an item's position + 1 is the report type, so reordering the list changes
     * what the server receives.
     */
    private List<String> createIssueArrays() {
        List<String> array = new ArrayList<String>();
        array.add("抄袭作品");
        array.add("广告信息");
        array.add("反动政治");
        array.add("淫秽信息");
        array.add("骚扰信息");
        array.add("其他");
        return array;
    }

    /**
     * The dialog is created once and reused. Picking an item stores its type and starts task 261
     * with the targetId and toUserId set by the last report callback.
     */
    private void showIssueDialog() {
        if (mIssueDialog == null) {
            mIssueDialog = new WheelViewDialog(this);
            mIssueDialog.setTitle("请选择要举报的类型").setItems(createIssueArrays()).setButtonText("确定").setDialogStyle(Color.parseColor("#d24748")).setCount
                    (5);
            mIssueDialog.setOnDialogItemClickListener(new WheelViewDialog.OnDialogItemClickListener() {
                @Override
                public void onItemClick(int position, String item) {
                    issueType = position + 1;
                    newTask(261);
                }
            });
        }
        mIssueDialog.show();
    }

    /**
     * Shares after any granted permission request; the request code is not checked.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        onArticleShare();
    }

    /**
     * Starts the full load on every resume, so the page is rebuilt after returning from the
     * payment web page or any other screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("GQArticleInfoActivity"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
        newTask(256);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GQArticleInfoActivity");
        MobclickAgent.onPause(this);
    }

    /**
     * Starts the Alipay order task; the bean is only checked for null, and the order always uses
     * articleId.
     */
    @Override
    public void onPay(ArticleInfoBean infoBean) {
        if (infoBean == null)
            return;
        newTask(288);
    }

    /**
     * 微信支付，未安装微信时给出提示
     *
     * @param infoBean
     */
    @Override
    public void onWxPay(ArticleInfoBean infoBean) {
        // WeChat payment only starts when WeChat is installed; otherwise a notice is toasted.
        if (Utils.isWeixinAvilible(this)) {
            if (infoBean == null)
                return;
            newTask(280);
        } else {
            com.zendedex.utils.ToastUtils.toastShort("您还没有安装微信，请先安装微信客户端");
        }
    }

    /**
     * Same steps as onCommentIssue, for comments reported from the other comment view.
     */
    @Override

    public void onCommentIssueTemp(String commentId, String toUserId) {
        type = "2";
        targetId = commentId;
        this.toUserId = toUserId;
        showIssueDialog();
    }

    /**
     * Same steps as onCommentReply, for replies started from the other comment view.
     */
    @Override
    public void onCommentReplyTemp(String parentId, String toUserId, String toUserName) {

        if (!LoginUtility.isLogin()) {
            IntentUtils.gotoLoginActivity(context);
        } else {
            if (TextUtils.isEmpty(LoginUtility.getLoginUser().getMobile())) {
                IntentUtils.gotoActivity(context, GQUserBindPhoneActivity.class);
                return;
            }
            etCommentReal.requestFocus();
            etCommentReal.setHint("回复 @" + toUserName);
            layoutBottom.setVisibility(View.GONE);
            rlRelateReal.setVisibility(View.VISIBLE);
            isListener = true;
            this.parentId = parentId;
            this.toUserId = toUserId;
            this.toUserName = toUserName;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Utils.isShowSoftInput(GQArticleInfoActivity.this, true);
                }
            }, 100);
        }

    }

    /**
     * Same steps as onCommentPraise.
     */
    @Override
    public void onCommentPraiseTemp(String commentId, String toUserId) {
        type = "2";
        targetId = commentId;
        this.toUserId = toUserId;
        newTask(279);
    }

    /**
     * Receives the Alipay outcome. Success toasts the trade number and starts task 4480, failure
     * only toasts, and waiting does nothing.
     */
    PayStateCallback orderCallback = new PayStateCallback() {

        @Override
        public void onPaySuccess(String tradeNo) {
            ToastUtils.show(context, tradeNo);
            newTask(4480);

        }

        @Override
        public void onPayWatting(String tradeNo) {

        }

        @Override
        public void onPayFailed(String tradeNo) {
            ToastUtils.show(context, tradeNo);

        }

    };

    @Override
    public void onAlipay(ArticleInfoBean infoBean) {
        if (infoBean == null)
            return;
        newTask(288);
    }

    /**
     * Opens the buyer list only for the author of a recommendation that has buyers. Other
     * logged-in users get a "no permission" toast, and logged-out users go to login.
     */
    @Override
    public void onClickHead(ArticleInfoBean infoBean) {           //点击荐单详情页头像跳转方法
        if (ListUtils.isEmpty(mArticleBean.getPayUsers())) {
            return;
        } else {
            if (!LoginUtility.isLogin()) {
                IntentUtils.gotoLoginActivity(this);
            } else {
                UserBean loginUserBean = LoginUtility.getLoginUserBean();

                if (!ListUtils.isEmpty(mArticleBean.getPayUsers()) && String.valueOf(loginUserBean.getId()).equals(String.valueOf(mArticleBean.getUser_id()))
                        ) {
                    Intent intent = new Intent(this, UserPayActivity.class);
                    intent.putExtra("newsId", articleId);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    ToastUtils.show(context, "无查看权限");
                }

            }
        }
    }

    /**
     * Opens match detail the same way as the rl_match click.
     */
    @Override
    public void onClickMatch(ArticleInfoBean infoBean) {
        Intent intent = new Intent(context, GQMatchDetailActivity.class);
        intent.putExtra("sid", String.valueOf(mArticleBean.getMatch_id()));
        if (mArticleBean.getMatchState() == 0) {
            intent.putExtra("CurrentIndex", "3");
        } else {
            intent.putExtra("CurrentIndex", "0");
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Shares the bean passed in, whereas onArticleShare shares mArticleBean.
     */
    @Override
    public void onShareTemp(ArticleInfoBean infoBean) {
        ShareUtil.getInstance().shareRecommand(this, infoBean);
    }

    /**
     * Receives the WeChat SDK response on the main thread; errCode 0 means success, which starts
     * task 4480.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handMessage(BaseResp resp) {
        if (resp.errCode == 0) {
            newTask(4480);
        }
    }

    /**
     * Toggles follow by the current focused flag, using the same tasks as the follow button.
     */
    @Override
    public void collecdOrcollectCanceltClick() {
        if (mArticleBean.isFocused()) {
            newTask(17);
        } else {
            newTask(16);

        }
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel. For example, 6 dp at density 3.0 gives
     * 18.5, which becomes 18, and at density 1.5 gives 9.5, which becomes 9.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Builds one card per related plan, puts the cards in the pager and creates one custom tab per
     * page. It runs on every full load, starts from an empty view list and restores the page
     * selected before.
     */
    private void setHeadViews(List<ArticleBean> recommend) {
        headView.clear();

        for (int i = 0; i < recommend.size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.articleinfo_other_fangan_item, null);
            // White card background with shadow sizes of 6 dp and 12 dp converted to pixels, and
            // no offsets.
            ShadowDrawable.setShadowDrawable(view, Color.parseColor("#ffffff"), dip2px(this, 6)
                    , Color.parseColor("#0d000000")
                    , dip2px(this, 12), 0, 0);

            ImageView scss_bq_icon = (ImageView) view.findViewById(R.id.scss_bq_icon);                         //神算榜图标
            TextView tv_programme_title = (TextView) view.findViewById(R.id.tv_programme_title);               //方案的标签

            TextView tv_match_date = (TextView) view.findViewById(R.id.tv_match_date);                         //赛事时间
            TextView tv_match_name = (TextView) view.findViewById(R.id.tv_match_name);                         //赛事名称
            TextView tv_match_wanf = (TextView) view.findViewById(R.id.tv_match_wanf);                         //赛事玩法
            TextView tv_match_team = (TextView) view.findViewById(R.id.tv_match_team);                         //赛事主客队
            ImageView scss_bq_icon2 = (ImageView) view.findViewById(R.id.txt_see_money_type);                  //钻石图标
            TextView tv_release_date = (TextView) view.findViewById(R.id.tv_release_date);                     //发布时间
            TextView tv_item_unlock = (TextView) view.findViewById(R.id.tv_unlock);                            //阅读花费的钻石数量
            TextView tv_see_numbers = (TextView) view.findViewById(R.id.tv_see_numbers);                       //查看人数
            LinearLayout rl_recommend = (LinearLayout) view.findViewById(R.id.rl_recommend);                         //推荐单
            TextView tv_item_comment = (TextView) view.findViewById(R.id.tv_comment);     //评论人数

            final ArticleBean bean = recommend.get(i);          //每一个荐单的实体类

            if (bean != null) {
                tv_analystname.setText(bean.getNickName());
                if ((bean.getRed()) < 3) {
                    tv_lianhong.setVisibility(View.GONE);
                } else {
                    tv_lianhong.setVisibility(View.VISIBLE);
                }

                tv_lianhong.setText(bean.getRed() + "连红");
                if (!TextUtils.isEmpty(bean.getPic())) {
                    if (bean.getPic().startsWith("http://") || bean.getPic().startsWith("https://")) {
                        ImageLoadDisplay.displayHead(iv_analysthead, bean.getPic(),R.mipmap.ic_user_icon_big);
                    } else {
                        ImageLoadDisplay.displayHead(iv_analysthead, "https://static.zendedex.com/avatar" + bean
                                .getPic(),R.mipmap.ic_user_icon_big);
                    }
                }
                tv_match_name.setText(bean.getLeagueName());
                // The play label is chosen by checking ya, then dx, then spf, and a later match
                // overwrites an earlier one. A plan with spf therefore shows " 胜平负" even if ya is
                // also set.
                if (bean.getYa() != null) {
                    tv_match_wanf.setText("让球");
                }
                if (bean.getDx() != null) {

                    tv_match_wanf.setText("大小球");
                }
                if (bean.getSpf() != null) {

                    tv_match_wanf.setText(" 胜平负");
                }
                tv_item_comment.setText(bean.getCommentCount() + "人评论");
                tv_programme_title.setText(bean.getSlogan());
                tv_see_numbers.setText(bean.getReadCount() + "人查看");
                if (StringUtils.isEmpty(bean.getSlogan())) {
                    tv_programme_title.setVisibility(View.GONE);
                } else tv_programme_title.setVisibility(View.VISIBLE);
                // The badge shows when the plan's league equals the analyst's strong league.
                // getGoodSclass must not be null here.
                if (bean.getGoodSclass().equals(bean.getLeagueName())) {
                    scss_bq_icon.setVisibility(View.VISIBLE);
                } else {
                    scss_bq_icon.setVisibility(View.GONE);
                }
                tv_match_team.setText(Html.fromHtml("<font color='#373737'>" + bean.getHomeTeam() + " vs " + bean
                        .getGuestTeam() + "</font>"));
                tv_match_date.setText(DateUtil.dataToString(bean.getMatchTime()));
                tv_release_date.setText(DateUtil.dataToString(bean.getRecommendTime()));
                // Free plans hide the price and diamond icon. Paid ones show the amount divided by
                // 100, for example 500 shows "5钻石".
                if (bean.getAmount() == 0) {
                    tv_item_unlock.setText("免费");
                    scss_bq_icon2.setVisibility(View.GONE);
                    tv_item_unlock.setVisibility(View.GONE);
                    tv_item_unlock.setTextColor(getResources().getColor(R.color.color_333333));
                } else {
                    scss_bq_icon2.setVisibility(View.VISIBLE);
                    tv_item_unlock.setVisibility(View.VISIBLE);
                    tv_item_unlock.setTextColor(getResources().getColor(R.color.color_ff5654));
                    tv_item_unlock.setText(bean.getAmount() / 100 + "钻石");
                }
                // Both the inner card and the whole card open a new instance of this activity for
                // the plan's newsId. The application context needs FLAG_ACTIVITY_NEW_TASK to start
                // an activity.
                rl_recommend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent articleIntent = new Intent(getApplicationContext(), GQArticleInfoActivity.class);
                        articleIntent.putExtra("ArticleId", String.valueOf(bean.getNewsId()));
                        articleIntent.putExtra("OddsType", MDropArticleGridView.ARTICLE_TYPE);
                        articleIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getApplicationContext().startActivity(articleIntent);
                    }
                });
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MobclickAgent.onEvent(getApplicationContext(), "02019");
                        Intent articleIntent = new Intent(getApplicationContext(), GQArticleInfoActivity.class);
                        articleIntent.putExtra("ArticleId", String.valueOf(bean.getNewsId()));
                        articleIntent.putExtra("OddsType", MDropArticleGridView.ARTICLE_TYPE);
                        articleIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getApplicationContext().startActivity(articleIntent);
                    }
                });

            }
            headView.add(view);
        }
        // The pager shows the views in headView directly. With the offscreen limit set to the page
        // count, every page stays attached once created.
        myAdapter = new MyAdapter(headView);
        HeadGuidePager.setAdapter(myAdapter);
        HeadGuidePager.clearOnPageChangeListeners();
        for (int i = 0; i < recommend.size(); i++) {
            HeadGuideTab.addTab(HeadGuideTab.newTab().setTag(i));

        }
        HeadGuidePager.setOffscreenPageLimit(recommend.size());
        HeadGuideTab.setupWithViewPager(HeadGuidePager);            //绑定事件

        // Reselects the page that was current before the reload.
        HeadGuidePager.setCurrentItem(mHeadIndex);

        // Each tab gets the line view from getTabFanganView, highlighted when its index equals
        // mHeadIndex.
        int tabCounts = HeadGuideTab.getTabCount();
        for (int i = 0; i < tabCounts; i++) {
            TabLayout.Tab tab = HeadGuideTab.getTabAt(i);
            View tabView = getTabFanganView(i);
            tab.setCustomView(tabView);
        }
        // Switching pages recolours each tab's line and records the new index in mHeadIndex for
        // the next reload.
        HeadGuidePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void
            onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                int tabCounts = HeadGuideTab.getTabCount();
                for (int i = 0; i < tabCounts; i++) {
                    View tabView = HeadGuideTab.getTouchables().get(i);
                    ImageView imgLine = (ImageView) tabView.findViewById(R.id.imgLine);
                    if (position == i) {
                        imgLine.setBackgroundResource(R.drawable.icon_lishitongpei_line3);
                    } else {
                        imgLine.setBackgroundResource(R.drawable.icon_lishitongpei_line2);
                    }
                }
                mHeadIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Inflates a tab whose line and colour depend on whether position equals mHeadIndex; the text
     * is hidden in both cases.
     */
    public View getTabFanganView(int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_programme_line, null);
        ImageView imgLine = (ImageView) view.findViewById(R.id.imgLine);
        TextView txtHead = (TextView) view.findViewById(R.id.txtHead);
        imgLine.setTag(position);
        if (position == mHeadIndex) {
            txtHead.setTextColor(Color.parseColor("#FF5554"));
            imgLine.setBackgroundResource(R.drawable.icon_lishitongpei_line4);
        } else {
            imgLine.setBackgroundResource(R.drawable.icon_lishitongpei_line5);
            txtHead.setTextColor(Color.parseColor("#BBBBBB"));
        }

        txtHead.setVisibility(View.GONE);
        return view;
    }

    /**
     * Pages over a fixed list of already-built views. instantiateItem attaches the view at that
     * position and returns it as the page key.
     */
    public class MyAdapter extends PagerAdapter {
        private List<View> viewList;

        public MyAdapter(List<View> viewList) {
            this.viewList = viewList;
        }

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view must be removed from the container before it can be added again, because a
            // view can only have one parent.
            container.removeView(viewList.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewList.get(position));
            return viewList.get(position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // its key.
            return arg0 == arg1;
        }
    }

    @Override
    public int getLayoutContent() {
        // Layout inflated for this screen.
        return R.layout.activity_article_info2;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }
}
