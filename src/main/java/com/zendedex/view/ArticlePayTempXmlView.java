/*
 * Binds the views of a paid match-prediction article screen, fills them from an ArticleInfoBean,
 * and forwards user actions to a host through the IPayClick interface. updateView stores the bean
 * in mArtBean and renders match, odds, analyst, price and related-plan data; onClick later reads
 * that same bean to build the pay page link or hand it to the host. initView must run first,
 * because it binds every @BindView field and registers most click listeners. pageType carries the
 * chosen payment method from the method rows to the pay button. Comment-adapter callbacks and most
 * clicks are dropped silently while no IPayClick is set.
 */
package com.zendedex.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.activity.GQUserLoginActivity;
import com.zendedex.activity.GQWebViewActivity;
import com.zendedex.adapter.GQArticleAdapter;
import com.zendedex.adapter.GQCommentAdapter;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.app.LoginUtility;
import com.zendedex.beans.ArticleBean;
import com.zendedex.beans.ArticleInfoBean;
import com.zendedex.beans.GQCommentBean;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.CircleImageView;
import com.zendedex.ui.GQTeamNameTextView;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.SharedPreferenceUtils;
import com.zendedex.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ArticlePayTempXmlView extends BaseXmlToViewUtil implements GQCommentAdapter.OnCommentReplyListener, GQCommentAdapter.OnCommentPraiseListener, GQCommentAdapter.OnCommentIssueListener {

    /**
     * Share icon; its listener is registered in updateView and the click goes to
     * IPayClick.onShareTemp.
     */
    @BindView(R.id.ic_share)
    ImageView imgShare;

    //内容
    @BindView(R.id.tv_content_pay_temp)
    TextView tv_content_pay_temp;
    //联赛
    @BindView(R.id.tv_league_pay_temp)
    TextView tv_league_pay_temp;
    //球队名称
    @BindView(R.id.tv_home_team_pay_temp)
    GQTeamNameTextView tv_home_team_pay_temp;
    @BindView(R.id.iv_home_icon_pay_temp)
    ImageView iv_home_icon_pay_temp;

    @BindView(R.id.tv_guest_team_pay_temp)
    GQTeamNameTextView tv_guest_team_pay_temp;
    @BindView(R.id.iv_guest_icon_pay_temp)
    ImageView iv_guest_icon_pay_temp;

    //时间
    @BindView(R.id.tv_match_time_pay_temp)
    TextView tv_match_time_pay_temp;
    //赛况比分
    @BindView(R.id.tv_score_pay_temp)
    TextView tv_score_pay_temp;

    //胜平负
    @BindView(R.id.tv_win_left_pay_temp)
    TextView tv_win_left_pay_temp;
    @BindView(R.id.tv_win_right_pay_temp)
    TextView tv_win_right_pay_temp;

    @BindView(R.id.tv_p_left_pay_temp)
    TextView tv_p_left_pay_temp;
    @BindView(R.id.tv_p_right_pay_temp)
    TextView tv_p_right_pay_temp;

    @BindView(R.id.tv_f_left_pay_temp)
    TextView tv_f_left_pay_temp;
    @BindView(R.id.tv_f_right_pay_temp)
    TextView tv_f_right_pay_temp;

    /**
     * Reason text, hidden by setContentStyle.
     */
    @BindView(R.id.id_pay_temp_reason)
    TextView id_pay_temp_reason;
    //default league color
    private int mColorLeague;

    /**
     * Last non-null bean passed to updateView; onClick reads it for the pay link and every host
     * callback.
     */
    private ArticleInfoBean mArtBean;
    /**
     * Selected payment method: 1 calls onWxPay and 2 calls onAlipay when pay is pressed; the close
     * button resets it to 1.
     */
    private int pageType = 1;
    private GQArticleAdapter mRelateAdapter;

    /**
     * Payment panel, hidden after the pay button is pressed or the close icon is tapped.
     */
    @BindView(R.id.id_layout_payment)
    View layoutPayment;

    @BindView(R.id.tv_slogan)
    TextView tvSlogan;

    @BindView(R.id.need_ball_money)
    TextView need_ball_money;

    @BindView(R.id.id_view_coupon)
    View viewCoupon;

    @BindView(R.id.id_pay_wepay)
    View layoutPayWx;

    @BindView(R.id.id_pay_alipay)
    View layoutPayAlipay;

    @BindView(R.id.id_wepay_select)
    ImageView ivWxPay;

    @BindView(R.id.id_alipay_select)
    ImageView ivAlipay;

    @BindView(R.id.id_pay_close)
    ImageView ivClose;
    @BindView(R.id.pay_now)
    TextView pay_now;
    @BindView(R.id.rl_match_pay_temp)
    View rl_match_pay_temp;

    @BindView(R.id.id_button_pay)
    TextView tvPay;
    @BindView(R.id.id_pay_money)
    TextView tvPayMoney;

    TextView pay_user_count;
    /**
     * The middle checkbox shows the handicap or goal line for the ya and dx odds kinds.
     */
    @BindView(R.id.cb_middle_pay_temp)
    CheckBox cb_middle_pay_temp;
    @BindView(R.id.cb_right_pay_temp)
    CheckBox cb_right_pay_temp;
    @BindView(R.id.cb_left_pay_temp)
    CheckBox cb_left_pay_temp;

    @BindView(R.id.id_create_time2)
    TextView tvCreateTime;

    @BindView(R.id.id_red_count2)
    TextView tvReadCount;

    /**
     * Follow icon, drawn from isFocused in updateView and changed later by setCollectBack and
     * setCancelCollectBack.
     */
    @BindView(R.id.iv_follow)
    ImageView iv_follow;
    @BindView(R.id.rl_pay)
    RelativeLayout rl_pay;

    @BindView(R.id.tv_analystname)
    TextView tv_analystname;
    @BindView(R.id.tv_analyst_grade)
    TextView tv_analyst_grade;
    @BindView(R.id.tv_lianhong)
    TextView tv_lianhong;
    @BindView(R.id.tv_expert)
    TextView tv_expert;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.scss_bq_icon)
    ImageView scss_bq_icon;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.iv_analysthead)
    CircleImageView iv_analysthead;

    @BindView(R.id.tv_jiesuo)
    TextView tv_jiesuo;

    @BindView(R.id.rl_user_info)
    RelativeLayout rl_user_info;

    @BindView(R.id.tv_see_more_programme)
    TextView tv_see_more_programme;

    public ArticlePayTempXmlView(Activity aty, View root) {
        super(aty, root);
    }

    /**
     * Hides the reason view whatever style is passed.
     */
    public void setContentStyle(int style) {
        id_pay_temp_reason.setVisibility(View.GONE);
    }

    /**
     * Only a successful cancel swaps the icon; on failure the current icon stays.
     */
    public void setCancelCollectBack(boolean isCollectCancelSucc) {
        if (isCollectCancelSucc) {
            iv_follow.setBackgroundResource(R.mipmap.jia_gz_icon);
        }
    }

    /**
     * Only a successful follow swaps the icon; on failure the current icon stays.
     */
    public void setCollectBack(boolean isCollectSucc) {
        if (isCollectSucc) {
            iv_follow.setBackgroundResource(R.mipmap.yiguanzhu_icon);
        }
    }

    public void updateView(ArticleInfoBean content, List<ArticleBean> recs, List<GQCommentBean> comments) {

        mArtBean = content;
        // The default league colour is resolved before the null check, so it is set even when no
        // bean is given.
        mColorLeague = ContextCompat.getColor(mAct, R.color.league_color);
        // A null bean leaves every view as it was; recs and comments are not stored either.
        if (mArtBean == null)
            return;

        this.recs = recs;
        this.comments = comments;


        Utils.getScoreColorAndSate(mAct, mArtBean.getMatchState(), tv_score_pay_temp, mArtBean.getHomeScore(), mArtBean.getGuestScore());

        // Color.parseColor throws IllegalArgumentException on text it cannot parse, such as a name
        // it does not know, so both that case and an empty value fall back to the default league
        // colour.
        if (!TextUtils.isEmpty(mArtBean.getLeagueColor())) {
            try {
                tv_league_pay_temp.setTextColor(Color.parseColor(mArtBean.getLeagueColor()));
            } catch (Exception e) {
                tv_league_pay_temp.setTextColor(mColorLeague);
            }
        } else {
            tv_league_pay_temp.setTextColor(mColorLeague);
        }

        // A tab after the league name separates it from the match time beside it.
        tv_league_pay_temp.setText(TextUtils.isEmpty(mArtBean.getName_JS()) ? "" : mArtBean.getName_JS() + "\t");

        tv_match_time_pay_temp.setText(TextUtils.isEmpty(mArtBean.getMatchTime()) ? "" : mArtBean.getMatchTime());

        LinearLayoutManager layoutMgr = new LinearLayoutManager(mAct);
        layoutMgr.setAutoMeasureEnabled(true);

        mArticleCommentBeen.clear();

        tv_home_team_pay_temp.setText(TextUtils.isEmpty(content.getHomeTeam()) ? "" : content.getHomeTeam());
        tv_guest_team_pay_temp.setText(TextUtils.isEmpty(content.getGuestTeam()) ? "" : content.getGuestTeam());

        if (!TextUtils.isEmpty(String.valueOf(content.getHomeTeamID()))) {
            // The team logo address is built by putting the team ID into a fixed template.
            ImageLoadDisplay.displayHead(iv_home_icon_pay_temp, String.format("http://www.scores-host.example/static/img/team/mobile/team_%s.png", String.valueOf(content.getHomeTeamID())));
        }
        if (!TextUtils.isEmpty(String.valueOf(content.getGuestTeamID()))) {
            ImageLoadDisplay.displayHead(iv_guest_icon_pay_temp, String.format("http://www.scores-host.example/static/img/team/mobile/team_%s.png", String.valueOf(content.getGuestTeamID())));
        }

        // Only the first of spf, ya and dx that is a non-empty list is shown, and its items at
        // index 0, 1 and 2 are read. spf fills the win, draw and lose rows, while ya (home and
        // away) and dx (over and under) put index 1 into the middle checkbox.
        if (content.getSpf() != null && content.getSpf() instanceof List) {
            List spf = (List) content.getSpf();
            if (!ListUtils.isEmpty(spf)) {
                tv_win_left_pay_temp.setText("胜");
                tv_win_right_pay_temp.setText(String.valueOf(spf.get(0)));

                tv_p_left_pay_temp.setText("平");
                tv_p_right_pay_temp.setText(String.valueOf(spf.get(1)));

                tv_f_left_pay_temp.setText("负");
                tv_f_right_pay_temp.setText(String.valueOf(spf.get(2)));
            }

        } else if (content.getYa() != null && content.getYa() instanceof List) {
            List ya = (List) content.getYa();
            if (!ListUtils.isEmpty(ya)) {
                tv_win_left_pay_temp.setText("主");
                tv_win_right_pay_temp.setText(String.valueOf(ya.get(0)));

                cb_middle_pay_temp.setText("  " + ya.get(1));

                tv_f_left_pay_temp.setText("客");
                tv_f_right_pay_temp.setText(String.valueOf(ya.get(2)));

                cb_middle_pay_temp.setBackgroundResource(R.mipmap.article_shape_middle);
            }

        } else if (content.getDx() != null && content.getDx() instanceof List) {
            List dx = (List) content.getDx();
            if (!ListUtils.isEmpty(dx)) {
                tv_win_left_pay_temp.setText("大");
                tv_win_right_pay_temp.setText(String.valueOf(dx.get(0)));

                cb_middle_pay_temp.setText("  " + dx.get(1));

                tv_f_left_pay_temp.setText("小");
                tv_f_right_pay_temp.setText(String.valueOf(dx.get(2)));

                cb_middle_pay_temp.setBackgroundResource(R.mipmap.article_shape_middle);
            }

        }
        tvSlogan.setText(TextUtils.isEmpty(content.getSlogan()) ? "" : content.getSlogan());
        tvSlogan.setVisibility(TextUtils.isEmpty(content.getSlogan()) ? View.GONE : View.VISIBLE);
        tv_content_pay_temp.setText(TextUtils.isEmpty(content.getContent()) ? "" : content.getContent());
        // create_time must be a decimal number string; otherwise Long.parseLong throws
        // NumberFormatException and the rest of updateView does not run.
        tvCreateTime.setText("发布于" + Utils.getStandardDate(Long.parseLong(content.getCreate_time())));
        tvReadCount.setText(TextUtils.isEmpty(content.getRead_count()) ? "0" : content.getRead_count() + "人查看");
        String.format("付费查看%s人", content.getBuyCount());

        // The currency unit comes from shared preferences and defaults to 钻石 when none is stored.
        final String ARTICLE_PAY_UNIT = SharedPreferenceUtils.getString(
                mAct, "INIT_CURRENCY", "钻石");
        String itemNoText = String.format("需支付%s" + ARTICLE_PAY_UNIT, content.getAmountStr100Int());
        // The span runs from index 3, just past the three-character prefix, up to the start of the
        // unit. For amount "58" and unit 钻石, "需支付58钻石" has 7 characters, so the end is 7 − 2 = 5
        // and only "58" gets the large red style.
        need_ball_money.setText(getRedString(itemNoText,
                3, itemNoText.length() - ARTICLE_PAY_UNIT.length(), R.style.font_red_large));


        String price = String.format("%s" + ARTICLE_PAY_UNIT,
                content.getAmountStr100Int());

        // These two listeners are set here rather than in initView, so the match row and share
        // icon do not respond until updateView has run with a bean.
        rl_match_pay_temp.setOnClickListener(this);
        imgShare.setOnClickListener(this);
        tvPayMoney.setText("¥ " + mArtBean.getAmountStr100Int());

        if (mArtBean.isFocused()) {
            iv_follow.setBackgroundResource(R.mipmap.yiguanzhu_icon);
        } else {
            iv_follow.setBackgroundResource(R.mipmap.jia_gz_icon);
        }
        tv_analystname.setText(TextUtils.isEmpty(mArtBean.getNickname()) ? "" : mArtBean.getNickname());

        tv_analyst_grade.setText(TextUtils.isEmpty(mArtBean.getLevelName()) ? "" : mArtBean.getLevelName());
        tv_analyst_grade.setVisibility(TextUtils.isEmpty(mArtBean.getLevelName()) ? View.GONE : View.VISIBLE);
        // The slogan feeds both tvSlogan and this title; the title and its divider line are shown
        // or hidden together.
        if (TextUtils.isEmpty(mArtBean.getSlogan())) {
            tv_title.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        } else {
            tv_title.setText(mArtBean.getSlogan());
            tv_title.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
        }
        if (mArtBean.getGoodSclassType() == 1) {
            scss_bq_icon.setVisibility(View.GONE);
        } else {
            scss_bq_icon.setVisibility(View.GONE);
        }
        // The streak label appears only from 3 upward: a value of 5 shows "5连红", while 2 hides it.
        if (mArtBean.getRed() < 3) {
            tv_lianhong.setVisibility(View.GONE);
        } else {
            tv_lianhong.setVisibility(View.VISIBLE);
            tv_lianhong.setText(mArtBean.getRed() + "连红");
        }
        // This check sets the final state of the badge, which is visible only when the type is 1.
        if (mArtBean.getGoodSclassType() == 1) {
            scss_bq_icon.setVisibility(View.VISIBLE);
        } else {
            scss_bq_icon.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(mArtBean.getAnalystLabel())) {
            tv_expert.setVisibility(View.GONE);
        } else {
            tv_expert.setVisibility(View.VISIBLE);
            tv_expert.setText(mArtBean.getAnalystLabel());
        }
        // The unlock label shows the stored amount divided by 100, followed by the unlock text.
        tv_jiesuo.setText(mArtBean.getAmount() / 100 + "钻石解锁");

        // The label is hidden when there are no related plans, but its text is still set: 4 plans
        // give "查看其他4条方案".
        if (recs.size() == 0) {
            tv_see_more_programme.setVisibility(View.GONE);
        }
        tv_see_more_programme.setText("查看其他" + recs.size() + "条方案");

    }

    /**
     * Resolves a colour resource through the activity's resources; used for the pay button text.
     */
    private int getColor(int colorId) {
        return mAct.getResources().getColor(colorId);
    }


    @Override
    protected void initView() {

        // Binding must come before any @BindView field is used, and it targets the content view
        // supplied by the base class.
        ButterKnife.bind(this, getContentView());


        pay_now.setOnClickListener(this);
        layoutPayWx.setOnClickListener(this);
        layoutPayAlipay.setOnClickListener(this);
        tvPay.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        iv_follow.setOnClickListener(this);
        rl_pay.setOnClickListener(this);

    }

    /**
     * Applies the given text appearance to characters start up to end (end exclusive).
     * INCLUSIVE_INCLUSIVE means text inserted at either edge later also takes the style.
     */
    private SpannableString getRedString(String text, int start, int end, int textAppereanceId) {
        SpannableString redspan = new SpannableString(text);

        android.text.style.TextAppearanceSpan redSpan = new android.text.style.TextAppearanceSpan(
                mAct, textAppereanceId);
        redspan.setSpan(redSpan, start, end,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        return redspan;
    }

    private IPayClick payClick;

    /**
     * Until this is called, most clicks and all comment callbacks are ignored.
     */
    public void setPayClick(IPayClick click) {
        payClick = click;
    }

    /**
     * Receives the clicked view's id, which is compared with the layout ids below.
     */
    @Override
    protected void onClick(int v) {

        // Every click first requires a logged-in user; otherwise the login screen opens with
        // request code 1 and the click is dropped.
        if (LoginUtility.getLoginUser() == null) {
            IntentUtils.gotoActivityWithRequest(
                    mAct, GQUserLoginActivity.class, 1);
            return;
        }


        if (v == R.id.rl_pay) {
            Intent intent1 = new Intent(mAct, GQWebViewActivity.class);
            // Team names are URI-encoded so spaces and Chinese characters stay valid in the query,
            // and amount and id are appended as plain strings. The nav_hidden extra is passed as
            // the string "true".
            String url = String.format("https://mobile.scores-host.example/appH5/v8/pay-for.html?type=1&name=%svs%s&amount=%s&id=%s",
                    Uri.encode(mArtBean.getHomeTeam()),
                    Uri.encode(mArtBean.getGuestTeam()),
                    String.valueOf(mArtBean.getAmount()),String.valueOf(mArtBean.getId()));
            intent1.putExtra("nav_hidden", "true");
            intent1.putExtra("url", url);
            mAct.startActivity(intent1);
        } else if (v == R.id.rl_match_pay_temp) {

            if (payClick == null) return;
            payClick.onClickMatch(mArtBean);
        } else if (v == R.id.ic_share) {
            if (payClick == null) return;
            payClick.onShareTemp(mArtBean);
        } else if (v == R.id.id_pay_wepay) {
            ivWxPay.setImageResource(R.mipmap.ic_pay_selected);
            ivAlipay.setImageResource(R.mipmap.ic_pay_unselect);
            tvPay.setBackgroundResource(R.drawable.button_selector_main);
            tvPay.setTextColor(getColor(R.color.white));
            pageType = 1;

        } else if (v == R.id.id_pay_alipay) {
            ivWxPay.setImageResource(R.mipmap.ic_pay_unselect);
            ivAlipay.setImageResource(R.mipmap.ic_pay_selected);
            tvPay.setBackgroundResource(R.drawable.button_selector_main);
            tvPay.setTextColor(getColor(R.color.white));
            pageType = 2;
        } else if (v == R.id.id_button_pay) {
            if (payClick == null) return;
            Log.e("pay", "type:" + pageType);
            // Dispatches on the stored method, then hides the panel whichever branch ran.
            if (pageType == 1) {
                payClick.onWxPay(mArtBean);
            } else if (pageType == 2) {
                payClick.onAlipay(mArtBean);
            }
            layoutPayment.setVisibility(View.GONE);
        } else if (v == R.id.id_pay_close) {
            layoutPayment.setVisibility(View.GONE);
            ivWxPay.setImageResource(R.mipmap.ic_pay_selected);
            ivAlipay.setImageResource(R.mipmap.ic_pay_unselect);
            pageType = 1;
        } else if (v == R.id.iv_follow) {
            // Forwards a follow or unfollow tap to the host listener.
            payClick.collecdOrcollectCanceltClick();
        }

    }

    private List<ArticleBean> mArticleRelateBeen = new ArrayList<>();
    /**
     * Cleared at each updateView.
     */
    private List<GQCommentBean> mArticleCommentBeen = new ArrayList<>();



    /**
     * Each of the three comment callbacks passes its arguments unchanged to the matching Temp
     * method of the host listener, or does nothing if none is set.
     */
    @Override
    public void onCommentReply(String commentId, String replayUId, String content) {
        if (payClick == null) return;
        payClick.onCommentReplyTemp(commentId, replayUId, content);
    }

    @Override
    public void onCommentPraise(String commentId, String replayFId) {
        if (payClick == null) return;
        payClick.onCommentPraiseTemp(commentId, replayFId);
    }

    @Override
    public void onCommentIssue(String commentId, String replayId) {
        if (payClick == null) return;
        payClick.onCommentIssueTemp(commentId, replayId);
    }

    /**
     * Stored by updateView; the size of recs drives the "see more plans" label.
     */
    List<ArticleBean> recs = new ArrayList<>();
    List<GQCommentBean> comments = new ArrayList<>();

    /**
     * Callbacks the host screen supplies through setPayClick; onPay and onClickHead are not called
     * from this class.
     */
    public interface IPayClick {
        void onClickMatch(ArticleInfoBean content);

        void onWxPay(ArticleInfoBean content);

        void onAlipay(ArticleInfoBean content);

        void onPay(ArticleInfoBean content);

        void onShareTemp(ArticleInfoBean content);

        void onClickHead(ArticleInfoBean content);

        public void collecdOrcollectCanceltClick();

        void onCommentReplyTemp(String commentId, String replayUId, String content);

        void onCommentPraiseTemp(String commentId, String replayFId);

        void onCommentIssueTemp(String commentId, String replayId);

    }
}
