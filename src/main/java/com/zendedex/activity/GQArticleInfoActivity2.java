/*
 * Shows one analyst recommendation for a match: it loads the detail from the server, fills the
 * analyst header, match and odds card, paid content, related recommendations and comments, and
 * handles following, likes, reports, comment replies and paying through WeChat or Alipay. Each
 * task code passed to newTask is matched twice: in onTaskLoading, which fills the matching shared
 * RequestBean, and in onTaskFinish, which acts on the parsed result. Click handlers and adapter
 * callbacks first store the target in shared fields (type, targetId, toUserId, parentId,
 * toUserName), and onTaskLoading reads them when it builds the request. onResume always starts the
 * full load (256), which ends in setData and then refreshData. Later actions only start the
 * lighter reload (257), which ends in refreshData alone.
 */
package com.zendedex.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.zendedex.ui.CircleImageView;
import com.zendedex.ui.GQTeamNameTextView;
import com.zendedex.ui.WheelViewDialog;
import com.zendedex.utils.DateUtil;
import com.zendedex.utils.GQShareManager;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.ShareUtil;
import com.zendedex.utils.SharedPreferenceUtils;
import com.zendedex.utils.Utils;
import com.zendedex.utils.WeiChatPayHelper;
import com.zendedex.view.ArticlePayTempXmlView;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.umeng.analytics.MobclickAgent;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One instance serves as the click listener, the global layout listener, the reply, praise and
 * report listener for the comment adapter, and the pay-template click receiver, so all user
 * actions end up in this class.
 */
public class GQArticleInfoActivity2 extends BaseActivity implements View.OnClickListener,
        ViewTreeObserver.OnGlobalLayoutListener, GQCommentAdapter.OnCommentReplyListener, GQCommentAdapter.OnCommentPraiseListener,
        GQCommentAdapter.OnCommentIssueListener,ArticlePayTempXmlView.IPayClick {
    /**
     * Its background shows the follow state, and a click sends task 16 or 17 depending on
     * isFocused.
     */
    @BindView(R.id.iv_follow2)
    ImageView iv_follow2;
    @BindView(R.id.iv_analysthead2) CircleImageView iv_analysthead;
    @BindView(R.id.tv_analyst_grade2) TextView tv_analyst_grade;
    @BindView(R.id.tv_expert2) TextView tv_expert;
    @BindView(R.id.tv_lianhong2) TextView tv_lianhong;
    @BindView(R.id.tv_analystname2) TextView tv_analystname;
    @BindView(R.id.tv_title2) TextView tv_title;
    @BindView(R.id.id_support_img)
    ImageView imgSupport;
    @BindView(R.id.id_oppose_img)
    ImageView imgOppose;
    @BindView(R.id.ic_share) View ivShare;
    /**
     * Filled with rendered rich text only once the article has been paid for (isSee), otherwise
     * left as it is.
     */
    @BindView(R.id.txtArticleContent)
    TextView txtArticleContent;
    //推荐结果
    @BindView(R.id.iv_result) ImageView ivResult;
    //比赛信息
    @BindView(R.id.tv_match_time) TextView tvMatchTime;
    @BindView(R.id.tv_home_team) GQTeamNameTextView tvHomeTeam;
    @BindView(R.id.tv_guest_team) GQTeamNameTextView tvGuestTeam;
    @BindView(R.id.tv_score) TextView tvScore;
    @BindView(R.id.iv_home_icon) ImageView ivHomeIcon;
    @BindView(R.id.iv_guest_icon) ImageView ivGuestIcon;
    @BindView(R.id.tv_win_left) TextView tvWinLeft;
    @BindView(R.id.tv_win_right) TextView tvWinRight;
    @BindView(R.id.tv_p_left) TextView tvPleft;
    @BindView(R.id.tv_p_right) TextView tvPright;
    @BindView(R.id.tv_f_left) TextView tvFleft;
    @BindView(R.id.tv_f_right) TextView tvFright;
    @BindView(R.id.id_red_count) TextView tvReadCount;
    @BindView(R.id.id_support_tv) TextView tvSupport;
    @BindView(R.id.id_oppose_tv) TextView tvOppose;
    /**
     * Visible only when getGoodSclassType() returns 1.
     */
    @BindView(R.id.scss_bq_icon2) ImageView scss_bq_icon;
    //文章底下信息
    @BindView(R.id.id_create_time) TextView tvCreateTime;
    @BindView(R.id.tv_comment) TextView tvRelevantComment;
    //评论
    @BindView(R.id.et_comment) EditText etComment;
    @BindView(R.id.iv_send) TextView tvSend;
    /**
     * The real comment input. etComment above only opens this box and never takes input itself.
     */
    @BindView(R.id.et_comment_real) EditText etCommentReal;
    /**
     * Overlay holding the real input. It is shown in place of layoutBottom while a comment is
     * being written.
     */
    @BindView(R.id.rl_comment_real) View rlRelateReal;
    //底部条目
    @BindView(R.id.rl_comment) RelativeLayout layoutBottom;
    @BindView(R.id.scrollview) ScrollView layoutscrollView;
    @BindView(R.id.id_rl_relate) View layoutRelate;
    @BindView(R.id.rl_match) RelativeLayout mLayoutMatch;
    @BindView(R.id.recycler_relevant) RecyclerView mRecyclerRelate;
    @BindView(R.id.tv_empty_relevant) View emptyView;
    @BindView(R.id.tv_empty) View emptyViewComment;
    @BindView(R.id.recycler_comment) RecyclerView mRecyclerComment;
    @BindView(R.id.rl_root) View rootView;
    @BindView(R.id.rl_comment_content) View rlCommentContent;
    @BindView(R.id.lay_content) FrameLayout lay_content;
    /**
     * Paid-users section filled by setNewString. It is hidden for free articles and opens the
     * payer list on click.
     */
    @BindView(R.id.par_head_layout_paydone) View par_head_layout_paydone;
    @BindView(R.id.user_pay_head_recyc_paydone) RecyclerView user_pay_head_recyc_paydone;
    @BindView(R.id.pay_right_paydone) View pay_right_paydone;
    @BindView(R.id.pay_user_count_paydone) TextView pay_user_count_paydone;
    /**
     * Shows the middle line value for the handicap (ya) and over/under (dx) odds; the
     * win/draw/lose (spf) layout leaves it alone.
     */
    @BindView(R.id.cb_middle) TextView cb_middle;
    @BindView(R.id.imgLeft) ImageView imgLeft;
    @BindView(R.id.imgMiddle) ImageView imgMiddle;
    @BindView(R.id.imgRight)  ImageView imgRight;
    /**
     * The three outcome frames; setData selects the one that matches getChoice().
     */
    @BindView(R.id.id_frame1) FrameLayout id_frame1;
    @BindView(R.id.id_frame2) FrameLayout id_frame2;
    @BindView(R.id.id_frame3) FrameLayout id_frame3;

    @BindView(R.id.id_reason) TextView tvReason;
    /**
     * Pay prompt, shown while the article has not been unlocked for the current user.
     */
    @BindView(R.id.rl_pay) RelativeLayout rl_pay;
    /**
     * Hidden after the first full load (task 256) finishes.
     */
    @BindView(R.id.tv_loading) TextView tvLoading;
    @BindView(R.id.tv_slogan) TextView tvSlogan;
    @BindView(R.id.tv_need_money) TextView tv_need_money;
    @BindView(R.id.tv_league) TextView tvLeague;
    //联赛默认颜色
    private int mColorLeague;
    /**
     * Created on first use in showIssueDialog and reused on later reports.
     */
    private WheelViewDialog mIssueDialog;

    private String articleId;
    /**
     * Read from the intent (default 0) and sent as "oddstype" with the standard detail request.
     */
    private int oddsType;
    /**
     * Report category, set to the dialog index plus one before task 261. Values above 5 are sent
     * as 0.
     */
    private int issueType;
    /**
     * Reply target for the next comment. All three are cleared when a top-level comment is started
     * and set by the reply callbacks.
     */
    private String parentId;
    private String toUserId;
    private String toUserName;
    /**
     * Taken from the intent. "2" or "6" switches the detail request to initBean2 and keeps the
     * bottom comment bar hidden.
     */
    String status;

    /**
     * Id of the article or comment that the next like, oppose or report applies to.
     */
    private String targetId;
    private GQArticleAdapter mRelateAdapter;
    private GQCommentAdapter mCommentAdapter;
    //数据 初始化接口返回数据
    private ArticleDetailBean mDetailBean;
    private ArticleInfoBean mArticleBean;
    private List<ArticleBean> recs = new ArrayList<>();
    private List<GQCommentBean> comments = new ArrayList<>();

    //参数 初始化请求参数
    private RequestBean initBean = new RequestBean("https://mobile.sports.example/interface/v3.6/rec/detail", Method.GET);
    /**
     * Alternate detail endpoint used when status is "2" or "6". It only takes newsId.
     */
    private RequestBean initBean2 = new RequestBean("https://mobile.sports.example/interface/v3.6/reviewNews/show", Method.GET);
    //添加评论
    private RequestBean addCommentBean = new RequestBean("https://mobile.sports.example/interface/v3.6/comment/add", Method.POST);
    // 关注
    private RequestBean collectBean = new RequestBean("https://mobile.sports.example/interface/v3.6/focus/add", Method.POST);
    // 点赞
    private RequestBean praiseBean = new RequestBean("https://mobile.sports.example/interface/v3.6/like/add", Method.POST);
    //取消关注
    private RequestBean cancelCollectBean = new RequestBean("https://mobile.sports.example/interface/v3.6/focus/remove", Method.POST);

    /**
     * Report request. Its params come from issueType, targetId and toUserId.
     */
    private RequestBean illegalBean = new RequestBean("https://mobile.sports.example/interface/v3.6/report", Method.POST);
    /**
     * Sent as task 4480 after a payment succeeds, to confirm the purchase of this article for the
     * logged-in user.
     */
    private RequestBean payRefreshBean = new RequestBean("https://mobile.sports.example/interface/v3.6/order/newsPaySuccess", Method.GET);
    /**
     * Creates an Alipay order. Its response body is handed to AlipayPayHelper.
     */
    private RequestBean alipayBean = new RequestBean("https://mobile.sports.example/interface/v3.6/pay/app/alipay", Method.POST);
    /**
     * Created and initialized in initData. It builds the WeChat order request (task 280) and
     * receives that task's raw result.
     */
    WeiChatPayHelper payHelper;
    ArticlePayTempXmlView payTempView;
    //支付宝支付状态监听
    PayStateCallback orderCallback = new PayStateCallback() {
        @Override
        public void onPaySuccess(String s) {
            ToastUtils.show(context, s);
            newTask(4480);
        }

        @Override
        public void onPayFailed(String s) {
            ToastUtils.show(context, s);
        }

        @Override
        public void onPayWatting(String s) {

        }
    };
    /**
     * 相关推荐
     */
    private List<ArticleBean> mArticleRelateBeen = new ArrayList<ArticleBean>();
    /**
     * 评论
     */
    private List<GQCommentBean> mArticleCommentBeen = new ArrayList<GQCommentBean>();
    /**
     * Created on the main thread; used for the delayed reloads after posting and the delayed
     * keyboard show.
     */
    private Handler mHandler = new Handler();
    /**
     * True while the real comment box is open. onGlobalLayout ignores layout passes unless it is
     * set.
     */
    private boolean isListener = false;
    /**
     * Set on the first layout pass after the box opens, so that a later pass with a small height
     * difference counts as the keyboard closing.
     */
    private boolean flag = false;
    private GQShareManager mShare;
    /**
     * "1" when the like or report targets the article, "2" when it targets a comment.
     */
    private String type;

    @Override
    public int getLayoutContent() {
        return R.layout.activity_article_info2;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }

    /**
     * Attaches the adapters built in initData. Both lists use linear managers with auto-measure
     * turned on, so each list takes its content height inside the scroll view.
     */
    @Override
    protected void initView() {
        mColorLeague = ContextCompat.getColor(this, R.color.league_color);
        // Stays hidden until a detail response arrives, so the comment bar never shows on an empty
        // page.
        layoutBottom.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerRelate.setLayoutManager(linearLayoutManager);
        mRecyclerRelate.setAdapter(mRelateAdapter);
        mLayoutMatch.setOnClickListener(this);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context);
        linearLayoutManager1.setAutoMeasureEnabled(true);
        mRecyclerComment.setLayoutManager(linearLayoutManager1);
        mRecyclerComment.setAdapter(mCommentAdapter);
        Log.e("HU","");
    }

    /**
     * Fills the paid-users row. The count text "付费查看N人" is styled from index 4 to one before the
     * end, so only the number is red: N=12 gives "付费查看12人" (length 7) and the span covers indices
     * 4 to 6, that is "12".
     */
    private void setNewString(ArticleInfoBean articleInfoBean) {
        String payCount = String.format("付费查看%s人", articleInfoBean.getBuyCount());
        pay_user_count_paydone.setText(getRedString(payCount, 4, payCount.length() - 1, R.style.font_red_midd));
        pay_right_paydone.setVisibility(View.VISIBLE);

        // With no payers the avatar list is left unset. Otherwise a horizontal HeaderOnlyAdapter
        // shows the payers' avatars.
        if (ListUtils.isEmpty(articleInfoBean.getPayUsers())){
            pay_right_paydone.setVisibility(View.VISIBLE);
        }else {
            //更新用户头像
            UserBean bean = LoginUtility.getLoginUserBean();
            if (bean!=null&&articleInfoBean.getUser_id().equals(bean.getId())){
                pay_right_paydone.setVisibility(View.VISIBLE);
            }

            HeaderOnlyAdapter adapter = new HeaderOnlyAdapter(this, articleInfoBean.getPayUsers());
            user_pay_head_recyc_paydone.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false));
            user_pay_head_recyc_paydone.setAdapter(adapter);
        }
        // An amount of 0 marks a free article, so the whole paid-users section is removed.
        if (articleInfoBean.getAmount() == 0){
            par_head_layout_paydone.setVisibility(View.GONE);
        }
        // Clicks go through onClick to onClickHead, which only lets the author open the payer
        // list.
        par_head_layout_paydone.setOnClickListener(this);
    }

    /**
     * Reads the article id, odds type (default 0) and status from the intent. It then builds both
     * adapters, passing this activity as the comment reply, praise and report listener, and
     * prepares the WeChat helper.
     */
    @Override
    protected void initData() {
        articleId = getIntent().getStringExtra("ArticleId");
        oddsType = getIntent().getIntExtra("OddsType", 0);
        status = getIntent().getStringExtra("status");
        mRelateAdapter = new GQArticleAdapter(context, mArticleRelateBeen);
        payHelper = new WeiChatPayHelper();
        mCommentAdapter = new GQCommentAdapter(context, mArticleCommentBeen, GQArticleInfoActivity2.this,
                GQArticleInfoActivity2.this, GQArticleInfoActivity2.this);
        payHelper.init(this);
        rl_pay.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        // Follow requires login. A followed author is unfollowed (task 17); otherwise a follow is
        // sent (task 16). The icon only changes after the server reports success.
        iv_follow2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginUtility.isLogin()) {
                    IntentUtils.gotoLoginActivity(context);
                    return;
                }
                if (mArticleBean.isFocused()){
                    newTask(17);
                }else {
                    newTask(16);
                }
            }
        });
        // Feeds onGlobalLayout, which detects the soft keyboard closing by comparing view heights.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        ivShare.setOnClickListener(this);
        rlRelateReal.setOnClickListener(this);
        // Uses the visible comment field as a button. Every touch is consumed, so the field never
        // takes focus itself, and only ACTION_UP opens the real input box.
        etComment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() != MotionEvent.ACTION_UP)
                    return true;
                // Not logged in: the user goes to login and the box stays closed.
                if (!LoginUtility.isLogin()) {
                    IntentUtils.gotoLoginActivity(context);
                    return true;
                }
                etCommentReal.requestFocus();
                etCommentReal.setHint(getResources().getString(R.string.articleinfo_comment_hint));
                Utils.isShowSoftInput(GQArticleInfoActivity2.this, true);
                layoutBottom.setVisibility(View.GONE);
                rlRelateReal.setVisibility(View.VISIBLE);
                // Arms keyboard tracking in onGlobalLayout. The three fields after it are cleared
                // so that the post goes out as a top-level comment without reply params.
                isListener = true;
                parentId = null;
                toUserId = null;
                toUserName = null;
                return true;
            }
        });
        // Opens the analyst's user center using the author id and nickname of the loaded article.
        iv_analysthead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.gotoUserCenter(context,mArticleBean.getUser_id(),mArticleBean.getNickname());
            }
        });
    }

    @Override
    protected void bindDataToView() {
        // Colors the send button by whether the real input is empty; any character, even a space,
        // switches it to the active color.
        etCommentReal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().equals("")){
                    tvSend.setTextColor(getResources().getColor(R.color.app_text));
                }else {
                    tvSend.setTextColor(getResources().getColor(R.color.activity_text));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Fills every view from the news object of mDetailBean, then calls refreshData for the like
     * counts and the two lists.
     */
    private void setData() {
        mArticleBean = mDetailBean.getNews();

        if(!TextUtils.isEmpty(mArticleBean.getResult())) {
            // 推荐结果
            switch (Integer.parseInt(mArticleBean.getResult())) {
                case 2:
                    ivResult.setVisibility(View.VISIBLE);
                    ivResult.setImageLevel(0);
                    break;
                case 1:
                    ivResult.setVisibility(View.VISIBLE);
                    ivResult.setImageLevel(1);
                    break;
                case 0:
                    ivResult.setVisibility(View.VISIBLE);
                    ivResult.setImageLevel(4);
                    break;
                case -1:
                    ivResult.setVisibility(View.VISIBLE);
                    ivResult.setImageLevel(3);
                    break;
                case -2:
                    ivResult.setVisibility(View.VISIBLE);
                    ivResult.setImageLevel(2);
                    break;
                case -3:
                    ivResult.setVisibility(View.VISIBLE);
                    ivResult.setImageLevel(6);
                    break;
                case 10:
                    ivResult.setVisibility(View.VISIBLE);
                    ivResult.setImageLevel(5);
                    break;
                default:
                    ivResult.setVisibility(View.INVISIBLE);
                    break;
            }
        }else {
            ivResult.setVisibility(View.INVISIBLE);
        }


        if (mArticleBean!=null){
            setNewString(mArticleBean);
            //查看原因

            boolean isSee = mArticleBean.isSee();
            if (!isSee){
                tvReason.setText("");
                rl_pay.setVisibility(View.VISIBLE);
            }else {
                tvReason.setText(getString(R.string.articleinfo_reason));
                lay_content.setBackgroundResource(R.drawable.bg_gqarticleinfo_content);
                rl_pay.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(mArticleBean.getContentInfo())){
                    // Renders the content as rich text asynchronously. A tap on an image opens the
                    // album browser with every image of the content, starting at the tapped
                    // position.
                    RichText.from(mArticleBean.getContentInfo()).autoFix(true)
                            .async(true)
                            .clickable(true)
                            .imageClick(new OnImageClickListener() {
                                @Override
                                public void imageClicked(List<String> imageUrls, int position) {
                                    GQImagePageBean bean = new GQImagePageBean();
                                    List<GQImageBean> imgUrls = new ArrayList<GQImageBean>();
                                    // Each URL is used as both the full image and the thumbnail of
                                    // its album entry.
                                    for (String URL : imageUrls) {
                                        GQImageBean been = new GQImageBean(URL);
                                        been.setImage(URL);
                                        been.setThumb(URL);
                                        imgUrls.add(been);
                                    }
                                    bean.setImageBeen(imgUrls);
                                    Intent intent = new Intent(context, GQAlbumBrowserActivity.class);
                                    intent.putExtra("position", position);
                                    intent.putExtra("GQImagePageBean", bean);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            })
                            .into(txtArticleContent);
                    txtArticleContent.setTextSize(14.0F);
                    txtArticleContent.setTextColor(getResources().getColor(R.color.activity_text));
                    txtArticleContent.setGravity(Gravity.LEFT);
                }else {
                    // Empty content shows a fixed notice in a 200 px tall, centered text view.
                    txtArticleContent.setText("该推荐未发表分析内容！");
                    txtArticleContent.setHeight(200);
                    txtArticleContent.setGravity(Gravity.CENTER);
                }
            }
        }

        // Shows the price as the amount string followed by the currency word stored under
        // "INIT_CURRENCY" (default "钻石"); for example "5" becomes "5钻石". Free articles (amount 0)
        // skip it.
        if (!TextUtils.isEmpty( mArticleBean.getAmount() +"") && mArticleBean.getAmount() != 0){
            //所需的价格 钻石
            if (!TextUtils.isEmpty(mArticleBean.getAmountStr100Int())){
                String s = SharedPreferenceUtils.getString(this, "INIT_CURRENCY", "钻石");
                String diamond = String.format("%s"+s, mArticleBean.getAmountStr100Int());
                tv_need_money.setText(diamond);
            }
        }
        tvSlogan.setText(TextUtils.isEmpty(mArticleBean.getSlogan()) ? "" : mArticleBean.getSlogan());
        tvSlogan.setVisibility(TextUtils.isEmpty(mArticleBean.getSlogan())? View.GONE:View.VISIBLE);
        tv_analystname.setText(TextUtils.isEmpty(mArticleBean.getNickname())?"":mArticleBean.getNickname());
        // Prefixes the raw match time with its weekday and two spaces; an empty time leaves the
        // view blank.
        tvMatchTime.setText(TextUtils.isEmpty(mArticleBean.getMatchTime()) ? "" : DateUtil.getWeekOfDate(Utils.getDateLong(mArticleBean.getMatchTime()))+"  "+ mArticleBean.getMatchTime());
        tvHomeTeam.setText(TextUtils.isEmpty(mArticleBean.getHomeTeam()) ? "" : mArticleBean.getHomeTeam());
        tvGuestTeam.setText(TextUtils.isEmpty(mArticleBean.getGuestTeam()) ? "" : mArticleBean.getGuestTeam());
        //联赛球队图标
        if(!TextUtils.isEmpty(String.valueOf(mArticleBean.getHomeTeamID()))) {
            // Team icons are loaded from a URL template filled with the team id.
            ImageLoadDisplay.displayBallHead(ivHomeIcon, String.format("http://www.sports.example/static/img/team/mobile/team_%s.png",
                    String.valueOf(mArticleBean.getHomeTeamID())));
        }
        if(!TextUtils.isEmpty(String.valueOf(mArticleBean.getGuestTeamID()))) {
            ImageLoadDisplay.displayBallHead(ivGuestIcon, String.format("http://www.sports.example/static/img/team/mobile/team_%s.png",
                    String.valueOf(mArticleBean.getGuestTeamID())));
        }

        // Highlights the analyst's pick. Choice 3 selects the first frame, 1 the middle, and any
        // other value the third. The selected frame gets white text and a visible marker; the
        // others get dark text and hidden markers, overriding the colors set just above.
        int choice = mArticleBean.getChoice();
        tvWinLeft.setTextColor(choice == 3 ? getResources().getColor(R.color.white) :getResources().getColor(R.color.activity_text) );
        tvWinRight.setTextColor(choice == 3 ? getResources().getColor(R.color.white) :getResources().getColor(R.color.grey_text) );
        if (choice == 3){
            id_frame1.setSelected(true);
            tvWinLeft.setTextColor(getResources().getColor(R.color.color_white));
            tvWinRight.setTextColor(getResources().getColor(R.color.color_white));
            tvFleft.setTextColor(getResources().getColor(R.color.color_373737));
            tvFright.setTextColor(getResources().getColor(R.color.color_373737));
            tvPleft.setTextColor(getResources().getColor(R.color.color_373737));
            tvPright.setTextColor(getResources().getColor(R.color.color_373737));
            id_frame2.setSelected(false);
            id_frame3.setSelected(false);
            imgLeft.setVisibility(View.VISIBLE);
            imgMiddle.setVisibility(View.INVISIBLE);
            imgRight.setVisibility(View.INVISIBLE);
        }else if (choice == 1){
            tvPleft.setTextColor(getResources().getColor(R.color.color_white));
            tvPright.setTextColor(getResources().getColor(R.color.color_white));
            tvWinLeft.setTextColor(getResources().getColor(R.color.color_373737));
            tvWinRight.setTextColor(getResources().getColor(R.color.color_373737));
            tvFleft.setTextColor(getResources().getColor(R.color.color_373737));
            tvFright.setTextColor(getResources().getColor(R.color.color_373737));
            id_frame2.setSelected(true);
            id_frame3.setSelected(false);
            id_frame1.setSelected(false);
            imgLeft.setVisibility(View.INVISIBLE);
            imgMiddle.setVisibility(View.VISIBLE);
            imgRight.setVisibility(View.INVISIBLE);
        }else {
            tvFleft.setTextColor(getResources().getColor(R.color.color_white));
            tvFright.setTextColor(getResources().getColor(R.color.color_white));
            tvWinLeft.setTextColor(getResources().getColor(R.color.color_373737));
            tvWinRight.setTextColor(getResources().getColor(R.color.color_373737));
            tvPleft.setTextColor(getResources().getColor(R.color.color_373737));
            tvPright.setTextColor(getResources().getColor(R.color.color_373737));
            id_frame3.setSelected(true);
            id_frame2.setSelected(false);
            id_frame1.setSelected(false);
            imgLeft.setVisibility(View.INVISIBLE);
            imgMiddle.setVisibility(View.INVISIBLE);
            imgRight.setVisibility(View.VISIBLE);

        }
        // Only one odds type is shown, checked in the order spf, ya, dx. The first value that is a
        // non-null List fills the texts from its elements 0, 1 and 2, and a later type is not
        // looked at once an earlier one is a List, even an empty one.
        if (mArticleBean.getSpf()!=null && mArticleBean.getSpf() instanceof List){
            List spfList = (List) mArticleBean.getSpf();
            if (!ListUtils.isEmpty(spfList)){
                tvWinLeft.setText("胜");
                tvWinRight.setText(String.valueOf(spfList.get(0)));
                tvPleft.setText("平");
                tvPright.setText(String.valueOf(spfList.get(1)));
                tvFleft.setText("负");
                tvFright.setText(String.valueOf(spfList.get(2)));
            }
        }else if (mArticleBean.getYa()!=null && mArticleBean.getYa() instanceof List){
            // For handicap odds, the middle element goes to cb_middle with two leading spaces
            // instead of a draw price, and the middle frame is disabled.
            List yaList = (List) mArticleBean.getYa();
            if (!ListUtils.isEmpty(yaList)){
                tvWinLeft.setText("主");
                tvWinRight.setText(String.valueOf(yaList.get(0)));
                cb_middle.setText("  "+yaList.get(1));
                tvFleft.setText("客");
                tvFright.setText(String.valueOf(yaList.get(2)));
                id_frame2.setEnabled(false);
            }

        }else if (mArticleBean.getDx()!=null && mArticleBean.getDx() instanceof List ) {
            // Over/under odds use the same layout as the handicap, with 大 and 小 as the outer
            // labels.
            List dxList = (List) mArticleBean.getDx();
            if (!ListUtils.isEmpty(dxList)){
                tvWinLeft.setText("大");
                tvWinRight.setText(String.valueOf(dxList.get(0)));
                cb_middle.setText("  "+dxList.get(1));
                tvFleft.setText("小");
                id_frame2.setEnabled(false);
                tvFright.setText(String.valueOf(dxList.get(2)));
            }
        }
        Utils.setUserSpecialty(this, mArticleBean.getGoodSclass(), mArticleBean.getSclassWinRate(),
                mArticleBean.getGoodPlay(), mArticleBean.getPlayWinRate());

        if(!TextUtils.isEmpty(mArticleBean.getCreate_time())) {
            // create_time is parsed as a long before being formatted, so it must be numeric.
            tvCreateTime.setText("发布于" + Utils.getStandardDate(Long.parseLong(mArticleBean.getCreate_time())));
        }

        // A missing read count shows "0".
        tvReadCount.setText(TextUtils.isEmpty(mArticleBean.getRead_count()) ? "0" : mArticleBean.getRead_count());
        tvSupport.setText(TextUtils.isEmpty(String.valueOf(mArticleBean.getLike_count())) ? "" : String.valueOf(mArticleBean.getLike_count()));
        tvOppose.setText(TextUtils.isEmpty(String.valueOf(mArticleBean.getHate_count())) ? "" : String.valueOf(mArticleBean.getHate_count()));

        // Absolute avatar URLs are used as given; anything else is treated as a path and appended
        // to the static avatar base.
        if (!TextUtils.isEmpty(mArticleBean.getPic())) {
            if (mArticleBean.getPic().startsWith("http://") || mArticleBean.getPic()
                    .startsWith("https://")) {
                ImageLoadDisplay.displayHead(iv_analysthead, mArticleBean.getPic(), R.mipmap.ic_user_icon_big);
            } else {
                ImageLoadDisplay.displayHead(iv_analysthead, "https://static.sports.example/avatar" + mArticleBean.getPic(), R.mipmap.ic_user_icon_big);
            }
        }
        // 联赛
        if (!TextUtils.isEmpty(mArticleBean.getLeagueColor())) {
            try {
                tvLeague.setTextColor(Color.parseColor(mArticleBean.getLeagueColor()));
            }catch (Exception e){
                tvLeague.setTextColor(mColorLeague);
            }
        } else {
            tvLeague.setTextColor(mColorLeague);
        }
        // The league name is followed by a tab; an empty name gives an empty label.
        tvLeague.setText(TextUtils.isEmpty(mArticleBean.getName_JS())?"":mArticleBean.getName_JS()+"\t");
        //发布时间
        if(!TextUtils.isEmpty(mArticleBean.getCreate_time())) {
            tvCreateTime.setText("发布于"+Utils.getStandardDate(Long.parseLong(mArticleBean.getCreate_time())));
        }
        // 比分、状态

        Utils.getScoreColorAndSate(this, mArticleBean.getMatchState(), tvScore, mArticleBean.getHomeScore(), mArticleBean.getGuestScore());
        //分析师等级
        tv_analyst_grade.setText(!TextUtils.isEmpty(mArticleBean.getLevelName())?mArticleBean.getLevelName():"");
        tv_analyst_grade.setVisibility(TextUtils.isEmpty(mArticleBean.getLevelName())?View.GONE:View.VISIBLE);
        if (TextUtils.isEmpty(mArticleBean.getAnalystLabel())){
            tv_expert.setVisibility(View.GONE);
        }else {
            tv_expert.setVisibility(View.VISIBLE);
            tv_expert.setText(mArticleBean.getAnalystLabel());
        }
        // The streak label appears only for 3 or more wins in a row, for example 5 shows "5连红".
        if (mArticleBean.getRed()<3){
            tv_lianhong.setVisibility(View.GONE);
        }else {
            tv_lianhong.setVisibility(View.VISIBLE);
            tv_lianhong.setText(mArticleBean.getRed()+"连红");
        }
        // The slogan fills both tvSlogan and this title; with no slogan the title is hidden.
        if (!TextUtils.isEmpty(mArticleBean.getSlogan())){
            tv_title.setText(mArticleBean.getSlogan());
        }else {
            tv_title.setVisibility(View.GONE);
        }
        if (mArticleBean.getGoodSclassType()==1){
            scss_bq_icon.setVisibility(View.VISIBLE);
        }else {
            scss_bq_icon.setVisibility(View.GONE);
        }
        if(mArticleBean.isFocused()){
            iv_follow2.setBackgroundResource(R.mipmap.yiguanzhu_icon);
        }else {
            iv_follow2.setBackgroundResource(R.mipmap.jia_gz_icon);
        }
        refreshData();
    }

    /**
     * Updates only what changes after an action: like and oppose counts with their icons, the
     * related list and the comments. Task 257 calls it on its own, and setData calls it at the end
     * of a full load.
     */
    private void refreshData() {
        mArticleBean = mDetailBean.getNews();
        if (mArticleBean!=null){
            tvSupport.setText(TextUtils.isEmpty(String.valueOf(mArticleBean.getLike_count()))?"":String.valueOf(mArticleBean.getLike_count()));
            tvOppose.setText(TextUtils.isEmpty(String.valueOf(mArticleBean.getHate_count()))?"":String.valueOf(mArticleBean.getHate_count()));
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
        // 相关推荐
        mArticleRelateBeen.clear();
        if (!ListUtils.isEmpty(mDetailBean.getRecs())) {
            emptyView.setVisibility(View.GONE);
            mArticleRelateBeen.addAll(mDetailBean.getRecs());

        } else {
            // No related recommendations hides the whole related block, not just its empty view.
            layoutRelate.setVisibility(View.GONE);
        }
        mRelateAdapter.notifyDataSetChanged();
        mArticleCommentBeen.clear();
        if (!ListUtils.isEmpty(mDetailBean.getComments())) {
            emptyViewComment.setVisibility(View.GONE);
            mArticleCommentBeen.addAll(mDetailBean.getComments());
            tvRelevantComment.setVisibility(View.VISIBLE);
            // The comment header "评论N条" is styled from index 2 to one before the end, so the count
            // is red: N=8 gives "评论8条" (length 4) and the span covers index 2 to 3, that is "8".
            String commentCont = String.format("评论%s条", mDetailBean.getNews().getComment_count());
            tvRelevantComment.setText(getRedString(commentCont,2,commentCont.length()-1,R.style.font_red_midd));
        } else {
            emptyViewComment.setVisibility(View.VISIBLE);
            tvRelevantComment.setVisibility(View.VISIBLE);
            String commentCont = String.format("评论%s条",mDetailBean.getNews().getComment_count());
            tvRelevantComment.setText(getRedString(commentCont,2,commentCont.length()-1,R.style.font_red_midd));
        }
        mCommentAdapter.notifyDataSetChanged();
    }

    /**
     * 创建一个有不同样式的SpannableString
     * @param text 原文本
     * @param startIndex 开始索引
     * @param endIndex  结束索引
     * @param style 样式
     */
    private SpannableString getRedString(String text, int startIndex, int endIndex, int style) {
        SpannableString spannableString = new SpannableString(text);
        // The end index is exclusive, which is why callers pass length - 1 to leave the trailing
        // character unstyled.
        spannableString.setSpan(new TextAppearanceSpan(this, style), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    @Override
    public void onTaskStart(int taskCode) {
        super.onTaskStart(taskCode);
        // Only the first full load shows the loading view; the reload 257 runs without it.
        if (taskCode == 256) {
            showLoading();
        }
    }

    @Override
    public Object onTaskLoading(int taskCode) {
        // Both detail tasks build the same request. Each shared RequestBean is cleared before its
        // params are added, so params from an earlier request never carry over.
        if (taskCode == 256 || taskCode == 257) {
            if (TextUtils.isEmpty(status)){
                initBean.clearPrams();
                initBean.addParams("newsId", articleId);
                initBean.addParams("oddstype", String.valueOf(oddsType));
                return request(initBean);
            }else {
                if (status.equals("2") || status.equals("6")) {
                    initBean2.clearPrams();
                    initBean2.addParams("newsId", articleId);
                    return request(initBean2);
                } else {
                    initBean.clearPrams();
                    initBean.addParams("newsId", articleId);
                    initBean.addParams("oddstype", String.valueOf(oddsType));
                    return request(initBean);
                }
            }
        } else if (taskCode == 274) { //评论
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
        } else if (taskCode == 16) { //关注
            collectBean.clearPrams();
            collectBean.addParams("followerId", LoginUtility.getLoginUser().getId());
            collectBean.addParams("leaderId", mArticleBean.getUser_id());
            return request(collectBean);
        } else if (taskCode == 17) {
            cancelCollectBean.clearPrams();
            cancelCollectBean.addParams("followerId", LoginUtility.getLoginUser().getId());
            cancelCollectBean.addParams("leaderId", mArticleBean.getUser_id());
            return request(cancelCollectBean);
        } else if (taskCode == 261) { //举报
            illegalBean.clearPrams();
            // The dialog yields 1 to 6 (six items, id + 1), so the last item ("其他", id 5) becomes
            // 6 and is sent as 0. Types 1 to 5 go out unchanged.
            issueType = issueType > 5 ? 0 : issueType;
            illegalBean.addParams("type", String.valueOf(issueType));
            illegalBean.addParams("newsid", String.valueOf(mArticleBean.getId()));
            illegalBean.addParams("violationUserId", toUserId);
            illegalBean.addParams("commentid", targetId);
            return request(illegalBean);
        } else if (taskCode == 279) { //点赞文章或评论
            praiseBean.clearPrams();
            praiseBean.addParams("type", type);
            praiseBean.addParams("lclass", "1");
            praiseBean.addParams("targetId", targetId);
            praiseBean.addParams("newsId", articleId);
            if (!TextUtils.isEmpty(toUserId)){
                praiseBean.addParams("targetUserId", toUserId);
            }else {
                praiseBean.addParams("targetUserId", mArticleBean.getUser_id());
            }
            return request(praiseBean);
        } else if (taskCode == 281) { //反对
            praiseBean.clearPrams();
            praiseBean.addParams("type", type);
            praiseBean.addParams("lclass", "2");
            praiseBean.addParams("newsId", articleId);
            praiseBean.addParams("targetId", targetId);
            return request(praiseBean);
        }else if (taskCode == 280){
            // The WeChat helper builds the order request for this article with order type "1".
            RequestBean reqParam = payHelper.getPayRequstBean(articleId,"1");
            return request(reqParam);
        }else if (taskCode == 4480){
            // Confirms a purchase after payment. Without a logged-in user, no request is built and
            // null is returned.
            UserBean user = LoginUtility.getLoginUser();
            if (user == null) {
                return null;
            }
            payRefreshBean.clearPrams();
            payRefreshBean.addParams("outerId", articleId);
            payRefreshBean.addParams("userId", user.getId());
            payRefreshBean.addParams("oType", "1");
            return request(payRefreshBean);
        }else if (taskCode == 288){
            // Creates the Alipay order for this article. The body of the response is used in
            // onTaskFinish to start the payment.
            alipayBean.clearPrams();
            alipayBean.addParams("outerId", articleId);
            alipayBean.addParams("resource", "Android");
            alipayBean.addParams("oType", "1");
            return request(alipayBean);
        }
        return super.onTaskLoading(taskCode);
    }

    @Override
    public void onTaskFinish(int taskCode, Object data) {
        // A failed response shows the server message. Only a failed first load closes the page;
        // other failures leave it as it is.
        super.onTaskFinish(taskCode, data);
        Log.i("tags","44444444胜多负少大V"+data.toString());
        ResultParse result = new ResultParse(data);
        if (!result.isSuccess()) {
            ToastUtils.show(context, result.getMsg());
            if (taskCode == 256) { //分析文章详情
                finish();
            }
            return;
        }
        // Any successful task shows the bottom bar unless status is "2" or "6", and reveals the
        // scroll view.
        if (!TextUtils.isEmpty(status)){
            if (status.equals("2") || status.equals("6")) {
                layoutBottom.setVisibility(View.GONE);
            } else {
                layoutBottom.setVisibility(View.VISIBLE);
            }
        }else {
            layoutBottom.setVisibility(View.VISIBLE);

        }
        layoutscrollView.setVisibility(View.VISIBLE);
        // After a comment is posted the input is cleared and the page reloads 500 ms later.
        // RESULT_OK tells the caller that the data changed.
        if (taskCode == 274) { //评论
            if (taskCode == 274) {
                etCommentReal.setText("");
                ToastUtils.show(context, "提交成功");
            }
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    newTask(257);
                }
            }, 500);
            setResult(RESULT_OK);
        } else if (taskCode == 279 || taskCode == 281) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    newTask(257);
                }
            }, 500);
            setResult(RESULT_OK);
        } else if (taskCode == 256) { //分析文章详情
            // A null parse leaves the page unfilled, but the loading text is hidden either way.
            mDetailBean = result.parseArticleDetailBean();
            if (mDetailBean != null){
                setData();
            }
            tvLoading.setVisibility(View.GONE);
        } else if (taskCode == 257) { //分析文章详情
            mDetailBean = result.parseArticleDetailBean();
            if (mDetailBean != null){
                refreshData();
            }
        } else if (taskCode == 261) {
            ToastUtils.show(context, "举报成功");
        }else if (taskCode == 280){
            // The raw WeChat order response is passed on to the helper.
            payHelper.onTaskFinish(data);
        }else if (taskCode == 4480){
            "200".equals(result.getCode());
        }else if (taskCode == 288){
            // Starts the Alipay payment with the response body; its outcome arrives in
            // orderCallback.
            AlipayPayHelper.getInstance(this,orderCallback).startPay(result.getBody().toString());
        }else if (taskCode == 17) {
            // Follow changes are applied to the local bean and icon without reloading the page.
            mArticleBean.setFocused(false);
            iv_follow2.setBackgroundResource(R.mipmap.jia_gz_icon);
        }else if (taskCode == 16) {
            mArticleBean.setFocused(true);
            iv_follow2.setBackgroundResource(R.mipmap.yiguanzhu_icon);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_match:
                // Opens the match detail. A match state of 0 opens tab "3", any other state opens
                // tab "0".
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
                // An article already liked is not liked again. toUserId is cleared so that the
                // author becomes the like's target user.
                if (!mArticleBean.isLiked()) {
                    type = "1";
                    targetId = String.valueOf(mArticleBean.getId());
                    toUserId = null;
                    newTask(279);
                }
                break;
            case R.id.rl_oppose:
                // An article already opposed is not opposed again.
                if (!mArticleBean.isHated()) {
                    type = "1";
                    targetId = String.valueOf(mArticleBean.getId());
                    newTask(281);
                }
                break;
            case R.id.iv_send:
                String content = etCommentReal.getText().toString();
                // Rejects empty or whitespace-only text; otherwise it hides the keyboard, shows
                // loading and posts task 274.
                if (TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim())) {
                    ToastUtils.show(context, "评论内容不能为空");
                } else {
                    Utils.isShowSoftInput(GQArticleInfoActivity2.this, false);
                    showLoading();
                    newTask(274);
                }
                break;
            case R.id.ic_share:
                onArticleShare();
                break;
            case R.id.iv_cancel:
                rlRelateReal.setVisibility(View.GONE);
                Utils.isShowSoftInput(GQArticleInfoActivity2.this, false);
                break;
            case R.id.rl_comment_real:
                Utils.isShowSoftInput(GQArticleInfoActivity2.this, false);
                break;
            // Scrolls the page to the top of the comment section.
            case R.id.ll_comment:
                //点击框 滚动到评论区
                layoutscrollView.scrollTo(0, rlCommentContent.getTop());
                break;
            // Both pay-user views lead to onClickHead, and only once the article has loaded.
            case R.id.par_head_layout_paydone:
                case R.id.user_pay_head_recyc_paydone:
            if (mArticleBean!=null){
                onClickHead(mArticleBean);
            }
                break;
            default:
                break;
        }
    }

    /**
     * Shares the currently loaded article.
     */
    private void onArticleShare() {
        ShareUtil.getInstance().shareRecommand(this,mArticleBean);
    }

    /**
     * Treats the difference between the window root height and this view's height as the keyboard
     * height. The first pass after opening the box only sets flag. Later, a difference under 500
     * px counts as closed: for example, root 1920 and view 1200 (720) keeps the box open, while
     * view 1860 (60) closes it.
     */
    @Override
    public void onGlobalLayout() {
        if (isListener) {
            int heightDiff = rootView.getRootView().getHeight() - rootView.getHeight();
            if (flag && heightDiff < 500) {
                rlRelateReal.setVisibility(View.GONE);
                // Restores the bottom bar by the same status rule as onTaskFinish, then clears
                // focus and disarms tracking.
                if (!TextUtils.isEmpty(status)){
                    if (status.equals("2")||status.equals("6")){
                        layoutBottom.setVisibility(View.GONE);
                    }else {
                        layoutBottom.setVisibility(View.VISIBLE);
                    }
                }else {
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
     * Replying requires login and a bound mobile number; without one the user is sent to bind a
     * phone and nothing changes.
     */
    @Override
    public void onCommentReply(String parentId, String toUserId, String toUserName) {
        if (!LoginUtility.isLogin()) {
            IntentUtils.gotoLoginActivity(context);
        } else {
            if (TextUtils.isEmpty(LoginUtility.getLoginUser().getMobile())){
                IntentUtils.gotoActivity(context,GQUserBindPhoneActivity.class);
                return;
            }
            etCommentReal.requestFocus();
            // The hint names the user being replied to. The stored ids become parentId, toUserid
            // and toUsername in task 274.
            etCommentReal.setHint("回复 @" + toUserName);
            layoutBottom.setVisibility(View.GONE);
            rlRelateReal.setVisibility(View.VISIBLE);
            isListener = true;
            this.parentId = parentId;
            this.toUserId = toUserId;
            this.toUserName = toUserName;
            // The keyboard is shown 100 ms later, after the focus and visibility changes above.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Utils.isShowSoftInput(GQArticleInfoActivity2.this, true);
                }
            }, 100);
        }
    }

    /**
     * A comment like: type "2", the comment id as target, and its author as targetUserId in task
     * 279.
     */
    @Override
    public void onCommentPraise(String targetId, String toUserId) {
        type = "2";
        this.targetId = targetId;
        this.toUserId = toUserId;
        newTask(279);
    }

    /**
     * Stores the comment and its author, then asks for a category; the report is sent only when
     * one is picked.
     */
    @Override
    public void onCommentIssue(String targetId, String toUserId) {
        type = "2";
        this.targetId = targetId;
        this.toUserId = toUserId;
        showIssueDialog();
    }

    /**
     * The order matters: an item's index plus one becomes the report type sent by task 261.
     */
    private List<String> createIssueArrays() {
        List<String> strings = new ArrayList<String>();
        strings.add("抄袭作品");
        strings.add("广告信息");
        strings.add("反动政治");
        strings.add("淫秽信息");
        strings.add("骚扰信息");
        strings.add("其他");
        return strings;
    }

    /**
     * 展示投诉类型
     */
    private void showIssueDialog() {
        // Built once with the six categories. Picking an item sets issueType and sends the report
        // at once.
        if (mIssueDialog == null) {
            mIssueDialog = new WheelViewDialog(this);
            mIssueDialog.setTitle("请选择要举报的类型").setItems(createIssueArrays())
                    .setButtonText("确定").setDialogStyle(Color.parseColor("#d24748")).setCount(5);
            mIssueDialog.setOnDialogItemClickListener(new WheelViewDialog.OnDialogItemClickListener() {

                @Override
                public void onItemClick(int id, String text) {
                    issueType = id + 1;
                    newTask(261);
                }
            });
        }
        mIssueDialog.show();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Any granted permission request retries the share.
        super.onPermissionsGranted(requestCode, perms);
        onArticleShare();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("GQArticleInfoActivity"); // 统计页面
        MobclickAgent.onResume(this); // 统计时长
        // Runs the full load on every resume, so the page refreshes with the loading view after
        // returning from login, payment or another screen.
        newTask(256);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page-end event is sent before the pause event.
        MobclickAgent.onPageEnd("GQArticleInfoActivity"); // 须在 MobclickAgent.onPause 之前调用
        MobclickAgent.onPause(this);
    }

    @Override
    public void onPay(ArticleInfoBean articleInfoBean) {
        if(articleInfoBean == null){
            return;
        }
        newTask(288);

    }

    @Override
    public void onWxPay(ArticleInfoBean articleInfoBean) {
        // Checks that WeChat is installed before creating the WeChat order (task 280); otherwise
        // the user is asked to install it.
        if (Utils.isWeixinAvilible(this)) {
            if(articleInfoBean == null ){
                return;
            }
            newTask(280);
        }else {
            com.zendedex.utils.ToastUtils.toastShort("您还没有安装微信，请先安装微信客户端");
        }
    }

    /**
     * 举报评论
     * @param targetId
     * @param toUserId
     */
    @Override
    public void onCommentIssueTemp(String targetId, String toUserId) {
        type = "2";
        this.targetId = targetId;
        this.toUserId = toUserId;
        showIssueDialog();
    }

    /**
     * 回复
     * @param parentId
     * @param toUserId
     * @param toUserName
     */
    @Override
    public void onCommentReplyTemp(String parentId, String toUserId, String toUserName) {
        if (!LoginUtility.isLogin()) {
            IntentUtils.gotoLoginActivity(context);
        } else {
            if (TextUtils.isEmpty(LoginUtility.getLoginUser().getMobile())){
                IntentUtils.gotoActivity(context,GQUserBindPhoneActivity.class);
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
                    Utils.isShowSoftInput(GQArticleInfoActivity2.this, true);
                }
            }, 100);
        }
    }

    /**
     * 赞评论
     * @param targetId
     * @param toUserId
     */
    @Override
    public void onCommentPraiseTemp(String targetId, String toUserId) {
        type = "2";
        this.targetId = targetId;
        this.toUserId = toUserId;
        newTask(279);
    }

    @Override
    public void onAlipay(ArticleInfoBean articleInfoBean) {
        if(articleInfoBean == null){
            return;
        }
        newTask(288);
    }

    @Override
    public void onClickHead(ArticleInfoBean articleInfoBean) {
        if(ListUtils.isEmpty(mArticleBean.getPayUsers())){
            return ;
        }
        if (LoginUtility.isLogin()) {
            UserBean u = LoginUtility.getLoginUserBean();
            if (!ListUtils.isEmpty(mArticleBean.getPayUsers()) && String.valueOf(u.getId()).equals(String.valueOf(mArticleBean.getUser_id()))) {
                Intent intent = new Intent(this, UserPayActivity.class);
                intent.putExtra("newsId", articleId);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                ToastUtils.show(context,"无查看权限");
                return;
            }
        } else {
            IntentUtils.gotoLoginActivity(this);
        }
    }

    @Override
    public void onClickMatch(ArticleInfoBean articleInfoBean) {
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

    @Override
    public void onShareTemp(ArticleInfoBean articleInfoBean) {
        ShareUtil.getInstance().shareRecommand(this,articleInfoBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handMessage(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            //支付成功
            newTask(4480);
        }
    }

    /**
     * 关注或取消关注
     */
    @Override
    public void collecdOrcollectCanceltClick() {
        if (!LoginUtility.isLogin()) {
            IntentUtils.gotoLoginActivity(context);
            return;
        }
        if (mArticleBean.isFocused()){
            newTask(17);
        }else {
            newTask(16);
        }
    }
}
