/*
 * Shows the signed-in user's account page: a profile header with avatar, nickname, level and
 * championship counts, wallet and diamond balances, fan and follow counts, and a grid of entries
 * that open native screens or in-app web pages. Data flows through numbered tasks: newTask(id)
 * leads to onTaskLoading, which builds the matching RequestBean, and onTaskFinish then parses the
 * reply with ResultParse. For user info, onTaskFinish stores the bean in LoginUtility and posts
 * message 1 to mHandler, which calls setUserInfo to redraw. The shared field mUserBean gates most
 * taps in onClick and is replaced after login, after settings, and after each user-info load.
 * Changing the avatar runs as a chain: picture chosen (request 516), then a square crop into a
 * cache file (6709), then uploadFile on a background thread, then a handler redraw.
 */
package com.zendedex.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.MApplication;
import com.zendedex.R;
import com.zendedex.activity.AnalystApplyActivity2;
import com.zendedex.activity.GQAlipayActivity;
import com.zendedex.activity.GQBuyRecommendActivity;
import com.zendedex.activity.GQFeedBackActivity;
import com.zendedex.activity.GQFriendActivity;
import com.zendedex.activity.GQUserCenter3Activity;
import com.zendedex.activity.GQUserLoginActivity;
import com.zendedex.activity.GQUserSettingActivity;
import com.zendedex.activity.GQWebViewActivity;
import com.zendedex.activity.GQWithDrawalActivity;
import com.zendedex.activity.MatchStatueActivity;
import com.zendedex.activity.SafeMyDataActivity;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.PostalBeen;
import com.zendedex.beans.UserBean;
import com.zendedex.beans.VipIndexBean;
import com.zendedex.http.Method;
import com.zendedex.http.OkHttpUtil;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.CircleImageView;
import com.zendedex.ui.crop.Crop;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.NetworkUtils;
import com.zendedex.utils.SharedPreferenceUtils;
import com.zendedex.utils.ToastUtils;
import com.zendedex.utils.Utils;
import com.zendedex.view.CommomDialog2;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as its own click, pull-to-refresh, load-more and runtime-permission listener; loadMore is
 * empty, so only pull-to-refresh has an effect on this page.
 */
public class FragmentTab5 extends BaseFragment implements View.OnClickListener, SwipeRefreshLoadLayout.OnRefreshListener, SwipeRefreshLoadLayout.LoadMoreListener, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.id_apply_line)
    View applyLine;
    @BindView(R.id.id_account)
    Button btnAccount;
    @BindView(R.id.id_article_buy)
    Button btnBuyArticle;
    @BindView(R.id.btn_fans)
    TextView btnFans;
    @BindView(R.id.btn_focus)
    TextView btnFocus;
    @BindView(R.id.id_mine_account)
    Button btnMineAccount;
    @BindView(R.id.btn_user_article)
    Button btnUserArticle;
    @BindView(R.id.id_btn_wallet)
    Button btnWallet;
    @BindView(R.id.iv_intro_edit2)
    TextView etIntro;
    @BindView(R.id.id_layout_cp)
    View idLayoutCp;
    @BindView(R.id.id_layout_jc)
    View idLayoutJc;
    @BindView(R.id.id_buy_gold2)
    LinearLayout imgBuyGold2;
    @BindView(R.id.id_img_intel)
    ImageView imgIntel;
    @BindView(R.id.id_img_level)
    ImageView imgLevel;
    @BindView(R.id.id_img_model)
    ImageView imgModel;
    @BindView(R.id.btn_notice)
    RelativeLayout imgNotice;
    @BindView(R.id.id_img_tool)
    ImageView imgTool;
    @BindView(R.id.id_img_wallet)
    ImageView imgWallet;
    @BindView(R.id.iv_userhead)
    CircleImageView ivUserHead;
    /**
     * Signature text as last seen in mUserBean, or an empty string when the bean has none;
     * onTaskFinish writes it back into etIntro when the task 274 edit request fails.
     */
    private String lastUserInfo;
    @BindView(R.id.id_rl_diamond)
    RelativeLayout layoutDiamond;
    @BindView(R.id.id_layout_intel)
    RelativeLayout layoutIntel;
    @BindView(R.id.layout_login_info)
    View layoutLoginInfo;
    @BindView(R.id.id_layout_member)
    RelativeLayout layoutMember;
    @BindView(R.id.id_layout_model)
    RelativeLayout layoutModel;
    @BindView(R.id.id_layout_tool)
    RelativeLayout layoutTool;
    @BindView(R.id.id_rl_wallet)
    RelativeLayout layoutWallet;
    private View mContentView;
    @BindView(R.id.recycler_swipe)
    SwipeRefreshLoadLayout mRefreshLayout;
    /**
     * A null value is treated as signed out: setUserInfo shows the login prompt and onClick sends
     * most taps to the login screen with request code 518.
     */
    private UserBean mUserBean;
    @BindView(R.id.rl_user)
    RelativeLayout rlUserCenter;
    @BindView(R.id.id_apply_tv)
    Button tvApply;
    @BindView(R.id.tv_coupon)
    Button tvCoupon;
    @BindView(R.id.id_diamond)
    TextView tvDiamond;
    @BindView(R.id.id_tv_fans)
    TextView tvFansNum;
    @BindView(R.id.id_tv_focus)
    TextView tvFocusNum;
    @BindView(R.id.tv_income)
    Button tvIncome;
    @BindView(R.id.id_tv_levelname)
    TextView tvLevelName;
    @BindView(R.id.id_tv_member)
    TextView tvMember;
    @BindView(R.id.id_month_champin_count)
    TextView tvMonthCount;
    @BindView(R.id.tv_unread_count)
    TextView tvUnredCount;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.id_wallet_value)
    TextView tvWallet;
    @BindView(R.id.id_week_champin_count)
    TextView tvWeekCount;
    @BindView(R.id.id_temp_line)
    View viewLevelLine;
    @BindView(R.id.id_vip_view)
    View viewVip;
    /**
     * Filled by task 4097 and read only by vipIndex; it stays null until that reply arrives, and
     * vipIndex does nothing while it is null.
     */
    VipIndexBean vipindexBean;
    private View top_layout = null;

    /**
     * Carries the crop output path from the 516 result to the 6709 result, and is read by the
     * upload thread, so it must not be reassigned while an upload is running.
     */
    File file = null;

    @Override
    protected int setContentLayout() {
        return R.layout.layout_fragment_tab5;
    }

    @Override
    protected void initData() {
        // The cached bean lets the header be drawn before any network reply; task 256 then fetches
        // fresh data only when a login is present.
        this.mUserBean = LoginUtility.getLoginUserBean();
        if (LoginUtility.isLogin()) {
            // load user info
            newTask(256);
        }
    }

    @Override
    public void loadMore() {
    }

    private void bindDataToView() {
    }

    @Override
    protected void initView(View view) {
        // Binding must happen before any @BindView field is touched, since every listener call
        // below dereferences those fields.
        ButterKnife.bind(this, view);
        // Stored so that setOnClick can look up views that ButterKnife does not bind; initClick
        // depends on this assignment having run first.
        this.mContentView = view;
        initSystemBarTint();
        this.rlUserCenter.setOnClickListener(this);
        this.tvIncome.setOnClickListener(this);
        this.tvCoupon.setOnClickListener(this);
        this.btnWallet.setOnClickListener(this);
        this.imgWallet.setOnClickListener(this);
        this.btnBuyArticle.setOnClickListener(this);
        this.btnAccount.setOnClickListener(this);
        this.btnMineAccount.setOnClickListener(this);
        this.btnFocus.setOnClickListener(this);
        this.btnFans.setOnClickListener(this);
        this.imgNotice.setOnClickListener(this);
        this.btnWallet.setOnClickListener(this);
        this.btnFans.setOnClickListener(this);
        this.btnFocus.setOnClickListener(this);
        this.layoutDiamond.setOnClickListener(this);
        this.imgBuyGold2.setOnClickListener(this);
        // Only the refresh listener does work; onTaskFinish stops the spinner after each task, and
        // onRefresh stops it at once when nobody is signed in.
        this.mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        this.mRefreshLayout.setOnRefreshListener(this);
        this.mRefreshLayout.setLoadMoreListener(this);
        this.idLayoutCp.setOnClickListener(this);
        this.idLayoutJc.setOnClickListener(this);
        this.layoutIntel.setOnClickListener(this);
        this.layoutMember.setOnClickListener(this);
        this.layoutModel.setOnClickListener(this);
        this.layoutTool.setOnClickListener(this);
        if (this.top_layout == null) {
            this.top_layout = view.findViewById(R.id.rl_top);
        }
        // The signature view is kept to one ellipsized line and hidden here; setUserInfo only
        // makes it visible in the signed-out branch, where it carries the login hint.
        this.etIntro.setMaxLines(1);
        this.etIntro.setSingleLine(true);
        this.etIntro.setEllipsize(TextUtils.TruncateAt.END);
        this.etIntro.setVisibility(View.GONE);
        if (SharedPreferenceUtils.getBoolean(getMyActivity(), "IS_SHOW_BUT", false)) {
            this.idLayoutJc.setVisibility(View.GONE);
        } else {
            this.idLayoutJc.setVisibility(View.GONE);
        }
        bindDataToView();
        // setUserInfo draws from whatever mUserBean holds at this point, which may be the cached
        // login bean or null; initClick then wires the ids that are not covered by the listener
        // calls above.
        setUserInfo();
        initClick();
    }

    /**
     * Each id is looked up in the inflated layout and routed to onClick; for id_apply_tv this
     * leads to startAnalyt and the server-side eligibility check.
     */
    private void initClick() {
        setOnClick(R.id.btn_advice);
        setOnClick(R.id.btn_user_article);
        setOnClick(R.id.btn_user_setting);
        setOnClick(R.id.btn_user_statistic);
        setOnClick(R.id.rl_top);
        setOnClick(R.id.iv_userhead);
        setOnClick(R.id.tv_user_name);
        setOnClick(R.id.iv_intro_edit2);
        setOnClick(R.id.btn_invite_friends);
        setOnClick(R.id.id_apply_tv);// 进行分析师申请
        setOnClick(R.id.id_rl_coin);
    }

    /**
     * Returns silently before initView has stored the content view. The id must exist in the
     * inflated layout, because the lookup result is used directly.
     */
    private void setOnClick(int view) {
        if (mContentView == null) {
            return;
        }
        mContentView.findViewById(view).setOnClickListener(this);
    }

    /**
     * Runs in two phases. If there is no login or no bean, it hides the wallet and login rows,
     * shows the login prompt and default avatar, hides all stat views, and returns. Otherwise it
     * fills the header from mUserBean, and fills level and champion data only when getUserDetail
     * is non-null.
     */
    public void setUserInfo() {
        if (!LoginUtility.isLogin() || this.mUserBean == null) {
            this.layoutWallet.setVisibility(View.GONE);
            this.layoutLoginInfo.setVisibility(View.GONE);
        } else {
            this.layoutWallet.setVisibility(View.VISIBLE);
            this.layoutLoginInfo.setVisibility(View.VISIBLE);
            // An empty or null coin string is shown as "0".
            this.tvWallet.setText(TextUtils.isEmpty(this.mUserBean.getCoin()) ? "0" : this.mUserBean.getCoin());
        }
        if (!LoginUtility.isLogin() || this.mUserBean == null) {
            this.tvApply.setVisibility(View.GONE);
            this.applyLine.setVisibility(View.GONE);
            this.tvUserName.setText(" 登录/注册");
            this.ivUserHead.setImageResource(R.mipmap.ic_user_icon_big);
            this.etIntro.setText("马上登录，获取更多的信息和福利");
            this.etIntro.setVisibility(View.VISIBLE);
            this.viewLevelLine.setVisibility(View.GONE);
            this.tvLevelName.setVisibility(View.GONE);
            this.tvMonthCount.setVisibility(View.GONE);
            this.tvWeekCount.setVisibility(View.GONE);
            this.imgLevel.setVisibility(View.GONE);
            this.tvFocusNum.setVisibility(View.GONE);
            this.tvFansNum.setVisibility(View.GONE);
            return;
        }
        Log.i("tags", "mUserBean.getAnalyst ( )=" + mUserBean.getAnalyst());
        // The apply button shows unless the analyst flag is exactly "1". For example, null, "" or
        // "0" show it, and "1" hides it together with its divider line.
        if (TextUtils.isEmpty(mUserBean.getAnalyst()) || !mUserBean.getAnalyst().equals("1")) {
            this.tvApply.setVisibility(View.VISIBLE);
            this.applyLine.setVisibility(View.VISIBLE);
        } else {
            this.tvApply.setVisibility(View.GONE);
            this.applyLine.setVisibility(View.GONE);
        }
        this.etIntro.clearFocus();
        this.etIntro.setSelected(false);
        // Kept so that a failed signature edit (task 274) can restore the previous text.
        if (!TextUtils.isEmpty(this.mUserBean.getUserinfo())) {
            this.lastUserInfo = this.mUserBean.getUserinfo();
        } else {
            this.lastUserInfo = "";
        }
        this.tvDiamond.setText(TextUtils.isEmpty(this.mUserBean.getDiamondDesc()) ? "0" : this.mUserBean.getDiamondDesc());
        // Counts are turned into text with String.valueOf and prefixed with their labels, for
        // example a follower count of 12 becomes the fans label followed by 12.
        this.btnFans.setText("粉丝：" + (TextUtils.isEmpty(String.valueOf(this.mUserBean.getFollowerCount())) ? "0" : String.valueOf(this.mUserBean.getFollowerCount())));
        this.btnFocus.setText("关注：" + (!TextUtils.isEmpty(String.valueOf(this.mUserBean.getFocusCount())) ? String.valueOf(this.mUserBean.getFocusCount()) : "0"));
        this.etIntro.setText(TextUtils.isEmpty(this.lastUserInfo) ? "写下你的个性签名，让更多人认识你哟" : this.lastUserInfo);
        this.etIntro.setVisibility(View.GONE);
        this.tvUserName.setText(!TextUtils.isEmpty(this.mUserBean.getNickname()) ? this.mUserBean.getNickname() : "");
        ImageLoadDisplay.displayHead(this.ivUserHead, this.mUserBean.getPic(), R.mipmap.ic_user_icon_big);
        // When the detail object is null, the level, champion and badge views keep whatever state
        // they had before.
        if (this.mUserBean.getUserDetail() != null) {
            if (!TextUtils.isEmpty(this.mUserBean.getUserDetail().getLevelName())) {
                this.viewLevelLine.setVisibility(View.VISIBLE);
                this.tvLevelName.setVisibility(View.VISIBLE);
                this.tvLevelName.setText(this.mUserBean.getUserDetail().getLevelName());
            } else {
                this.viewLevelLine.setVisibility(View.GONE);
                this.tvLevelName.setVisibility(View.GONE);
            }
            this.tvMonthCount.setText(String.valueOf(this.mUserBean.getUserDetail().getMonthChampionCount()));
            this.tvWeekCount.setText(String.valueOf(this.mUserBean.getUserDetail().getWeekChampionCount()));
            // A zero count hides its view. For example, a month count of 3 shows "3", while a week
            // count of 0 is hidden.
            this.tvMonthCount.setVisibility(this.mUserBean.getUserDetail().getMonthChampionCount() == 0 ? View.GONE : View.VISIBLE);
            this.tvWeekCount.setVisibility(this.mUserBean.getUserDetail().getWeekChampionCount() == 0 ? View.GONE : View.VISIBLE);
            // analysttype is parsed with Integer.parseInt, so it must hold a decimal integer or a
            // NumberFormatException is thrown. The return skips the INVISIBLE line, leaving the
            // badge's visibility to Utils.getBadgeLogo.
            if (!TextUtils.isEmpty(this.mUserBean.getAnalysttype())) {
                Utils.getBadgeLogo(Integer.parseInt(this.mUserBean.getAnalysttype()), this.imgLevel);
                return;
            }
            this.imgLevel.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Checks run in a fixed order. Feedback and settings open with no further checks; every other
     * tap first needs a network connection, then a non-null mUserBean, and only then reaches the
     * id switch. The 518 and 519 request codes come back to onActivityResult, which reloads the
     * bean.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.btn_advice) {
            IntentUtils.gotoActivityWithRequest(getMyActivity(), GQFeedBackActivity.class, 1);
        } else if (v.getId() == R.id.btn_user_setting) {
            IntentUtils.gotoActivityWithRequest(this.context, GQUserSettingActivity.class, 519);
        } else if (!NetworkUtils.isNetworkConnected(getContext())) {
            ToastUtils.toastShort(R.string.no_net_work_argin);
        } else if (this.mUserBean == null) {
            IntentUtils.gotoActivityWithRequest(this.context, GQUserLoginActivity.class, 518);
        } else {
            switch (v.getId()) {
                // The fans and follow entries open the same friend list and differ only in
                // mCurrentIndex: 1 for fans, 0 for follows.
                case R.id.btn_fans:
                    if (LoginUtility.isLogin()) {
                        Intent it = new Intent(this.context, GQFriendActivity.class);
                        it.putExtra("mCurrentIndex", 1);
                        it.putExtra("nickName", this.mUserBean.getNickname());
                        it.putExtra("userId", this.mUserBean.getId());
                        startActivity(it);
                        return;
                    }
                    IntentUtils.gotoActivity(getMyActivity(), GQUserLoginActivity.class);
                    return;
                case R.id.btn_focus:
                    if (LoginUtility.isLogin()) {
                        Intent it2 = new Intent(this.context, GQFriendActivity.class);
                        it2.putExtra("mCurrentIndex", 0);
                        it2.putExtra("nickName", this.mUserBean.getNickname());
                        it2.putExtra("userId", this.mUserBean.getId());
                        startActivity(it2);
                        return;
                    }
                    IntentUtils.gotoLoginActivity(getMyActivity());
                    return;
                // Web entries pass a title and url to GQWebViewActivity; several also log an
                // analytics event named after the entry.
                case R.id.btn_invite_friends:
                    Intent itInvite = new Intent(this.context, GQWebViewActivity.class);
                    itInvite.putExtra("title", "邀请好友");
                    itInvite.putExtra("url", "https://mobile.sportsapp.example/appH5/v8/invite-friends.html");
                    startActivity(itInvite);
                    MobclickAgent.onEvent(getMyActivity().getApplicationContext(), "yqhy");
                    return;
                case R.id.btn_notice:
                    Intent it3 = new Intent(this.context, GQWebViewActivity.class);
                    it3.putExtra("title", "");
                    it3.putExtra("url", "https://mobile.sportsapp.example/appH5/v8/message.html?index=0");
                    // nav_hidden is passed as the string "true", not a boolean; pages that set it
                    // pass no title.
                    it3.putExtra("nav_hidden", "true");
                    startActivity(it3);
                    return;
                case R.id.btn_user_article:
                    Intent intent = new Intent(this.context, MatchStatueActivity.class);
                    // Concatenating with "" makes each extra a String whatever type the getters
                    // return, which differs from the fans and follow entries above.
                    intent.putExtra("userId", "" + this.mUserBean.getId());
                    intent.putExtra("userNick", "" + this.mUserBean.getNickname());
                    intent.putExtra("analystid", "" + this.mUserBean.getId());
                    startActivity(intent);
                    return;
                case R.id.btn_user_statistic:
                    Intent it4 = new Intent(this.context, GQUserCenter3Activity.class);
                    it4.putExtra("userNick", this.mUserBean.getNickname());
                    it4.putExtra("userId", this.mUserBean.getId());
                    it4.putExtra("style", "1");
                    startActivity(it4);
                    return;
                case R.id.id_account:
                    Intent it8 = new Intent(getMyActivity(), GQWebViewActivity.class);
                    it8.putExtra("title", "账户明细");
                    it8.putExtra("url", "https://mobile.sportsapp.example/appH5/v8/account-details.html");
                    startActivity(it8);
                    return;
                // Applying first goes through the server eligibility check (task 4369); the screen
                // to open is chosen from the reply code in onTaskFinish.
                case R.id.id_apply_tv:
                    startAnalyt();
                    return;
                case R.id.id_article_buy:
                    IntentUtils.gotoActivity(getMyActivity(), GQBuyRecommendActivity.class);
                    return;
                case R.id.id_buy_gold2:
                    Intent it5 = new Intent(getMyActivity(), GQWebViewActivity.class);
                    it5.putExtra("title", "钻石充值");
                    it5.putExtra("url", "https://mobile.sportsapp.example/appH5/v8/buy-diamond.html");
                    startActivity(it5);
                    MobclickAgent.onEvent(getMyActivity().getApplicationContext(), "zschongzhi");
                    return;
                case R.id.id_img_wallet:
                    Intent it6 = new Intent(this.context, GQWebViewActivity.class);
                    it6.putExtra("title", "购买金币");
                    it6.putExtra("url", "https://mobile.sportsapp.example/appH5/v8/buy-gold.html");
                    startActivity(it6);
                    return;
                case R.id.id_layout_cp:
                    if (LoginUtility.isLogin()) {
                        Intent intCp = new Intent(this.context, GQWebViewActivity.class);
                        // The base query parameters are appended straight onto the path, so
                        // getBaseParams must supply its own leading separator.
                        intCp.putExtra("url", "https://mobile.sportsapp.example/goto/caipiao" + MApplication.getInstance().getBaseParams());
                        intCp.putExtra("title", "我的彩票");
                        startActivity(intCp);
                        MobclickAgent.onEvent(getMyActivity().getApplicationContext(), "wdcp");
                        return;
                    }
                    IntentUtils.gotoLoginActivity(getMyActivity());
                    return;
                case R.id.id_layout_intel:
                    Intent ii = new Intent(getMyActivity(), GQWebViewActivity.class);
                    ii.putExtra("title", "情报");
                    ii.putExtra("url", "https://mobile.sportsapp.example/appH5/v8/qingbao.html");
                    startActivity(ii);
                    MobclickAgent.onEvent(getMyActivity().getApplicationContext(), "myqingbao");
                    return;
                case R.id.id_layout_jc:
                    if (LoginUtility.isLogin()) {
                        Intent inttz = new Intent(this.context, GQWebViewActivity.class);
                        inttz.putExtra("url", "https://mobile.sportsapp.example/goto/jingcai" + MApplication.getInstance().getBaseParams());
                        inttz.putExtra("title", "我的竞猜");
                        startActivity(inttz);
                        MobclickAgent.onEvent(getMyActivity().getApplicationContext(), "wdjc");
                        return;
                    }
                    IntentUtils.gotoLoginActivity(getMyActivity());
                    return;
                case R.id.id_layout_member:
                    Intent iv = new Intent(getMyActivity(), GQWebViewActivity.class);
                    iv.putExtra("title", " VIP会员");
                    iv.putExtra("url", "https://mobile.sportsapp.example/appH5/v8/myvip.html");
                    startActivity(iv);
                    MobclickAgent.onEvent(getMyActivity().getApplicationContext(), "myvip");
                    return;
                case R.id.id_layout_model:
                    Intent imo = new Intent(getMyActivity(), GQWebViewActivity.class);
                    imo.putExtra("nav_hidden", "true");
                    imo.putExtra("url", "https://mobile.sportsapp.example/appH5/v8/mode.html");
                    startActivity(imo);
                    MobclickAgent.onEvent(getMyActivity().getApplicationContext(), "mymode");
                    return;
                case R.id.id_layout_tool:
                    Intent it7 = new Intent(getMyActivity(), GQWebViewActivity.class);
                    it7.putExtra("nav_hidden", "true");
                    it7.putExtra("url", "https://mobile.sportsapp.example/appH5/v8/tooldata.html");
                    startActivity(it7);
                    MobclickAgent.onEvent(getMyActivity().getApplicationContext(), "mytool");
                    return;
                case R.id.id_mine_account:
                    Intent it = new Intent(getMyActivity(), GQWebViewActivity.class);
                    it.putExtra("title", "我的账户");
                    it.putExtra("url", "https://mobile.sportsapp.example/appH5/v8/account.html");
                    startActivity(it);
                    MobclickAgent.onEvent(getMyActivity().getApplicationContext(), "wdzh");
                    return;
                case R.id.id_rl_diamond:
                    Intent it1 = new Intent(getMyActivity(), GQWebViewActivity.class);
                    it1.putExtra("nav_hidden", "true");
                    it1.putExtra("url", "https://mobile.sportsapp.example/appH5/v8/my-diamond.html");
                    startActivity(it1);
                    MobclickAgent.onEvent(getMyActivity().getApplicationContext(), "zsyue");
                    return;
                // Both the avatar and the whole user row open the same personal-data screen.
                case R.id.iv_userhead:
                    startMyData();
                    return;
                case R.id.rl_user:
                    startMyData();
                    return;
                case R.id.tv_coupon:
                    Intent couponIntent = new Intent(getMyActivity(), GQWebViewActivity.class);
                    couponIntent.putExtra("nav_hidden", "true");
                    couponIntent.putExtra("url", "https://mobile.sportsapp.example/appH5/v8/pay-card.html");
                    startActivity(couponIntent);
                    MobclickAgent.onEvent(getMyActivity().getApplicationContext(), "yhq");
                    return;
                case R.id.tv_income:
                    Intent itintcome = new Intent(this.context, GQWebViewActivity.class);
                    itintcome.putExtra("nav_hidden", "true");
                    itintcome.putExtra("url", "https://mobile.sportsapp.example/appH5/v8/my-earnings.html");
                    startActivity(itintcome);
                    return;
                case R.id.tv_user_name:
                    if (this.mUserBean == null) {
                        IntentUtils.gotoActivityWithRequest(this.context, GQUserLoginActivity.class, 518);
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Shows a toast when there is no bean; otherwise it starts task 4369, whose reply is handled
     * in onTaskFinish.
     */
    private void startAnalyt() {
        if (mUserBean == null) {
            ToastUtils.toastShort("没有登录");
        } else {
            // check whether the user may apply as analyst
            newTask(4369);
        }
    }

    /**
     * Opens the analyst application screen with the given analyst_type and FLAG_ACTIVITY_NEW_TASK,
     * the same way onTaskFinish does for the 7012, 7015 and 7016 codes.
     */
    private void startAnalystAct(String analystType) {
        Intent itAnalyst = new Intent(getMyActivity(), AnalystApplyActivity2.class);
        itAnalyst.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        itAnalyst.putExtra("analyst_type", analystType);
        startActivity(itAnalyst);
    }

    /**
     * Hides the soft keyboard before pausing. The cast requires this.context to be an Activity.
     */
    public void onPause() {
        Utils.isShowSoftInput((Activity) this.context, false);
        super.onPause();
    }

    /**
     * Only RESULT_OK is handled. Cancelled or failed results leave the screen as it is.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // A result for request 259 triggers a full reload through onRefresh.
                case 259:
                    onRefresh();
                    return;
                case 516:
                    ToastUtils.toastShort("图片选择");
                    // Only the first selected path is used; an empty or missing list shows a
                    // prompt and stops the crop chain.
                    ArrayList<String> strings = data.getStringArrayListExtra("select_result");
                    if (ListUtils.isEmpty(strings)) {
                        ToastUtils.toastShort("请选择上传图片");
                        return;
                    }
                    // The crop output file is kept in a field because the crop result (6709) arrives in
                    // a later callback and reads it from there.
                    this.file = new File(strings.get(0));
                    Uri uri = Uri.fromFile(this.file);
                    // The crop writes to a separate file in the cache directory, which is what
                    // uploadFile later sends.
                    this.file = new File(getMyActivity().getCacheDir(), "crop_" + this.file.getName());
                    // The crop is forced square and started from the host activity with the cache
                    // file as its output.
                    new Crop(uri).output(Uri.fromFile(this.file)).asSquare().start(getMyActivity());
                    return;
                case 528:
                    // Reloads the stored bean and sets the signature text, using the placeholder
                    // when the text is null, empty or whitespace only; for example, "  " trims to
                    // empty and shows the placeholder.
                    this.mUserBean = LoginUtility.getLoginUserBean();
                    this.etIntro.setText(TextUtils.isEmpty(this.mUserBean.getUserinfo()) || TextUtils.isEmpty(this.mUserBean.getUserinfo().trim()) ? "写下你的个性签名，让更多人认识你哟" : this.mUserBean.getUserinfo());
                    this.etIntro.setVisibility(View.GONE);
                    return;
                case 6709:
                    // cropped picture is ready
                    ImageLoadDisplay.displayLocal(this.ivUserHead, this.file.getAbsolutePath());
                    // The local crop is shown first, so the avatar changes at once; the upload
                    // then runs in the background.
                    uploadFile();
                    return;
                case 8257:
                    // Runs after returning from a screen with request 8257: the storage read
                    // permission is checked again, and the picker opens with request 516 only if
                    // it has been granted.
                    String[] strArr = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
                    if (EasyPermissions.hasPermissions(context, strArr)) {
                        IntentUtils.choosePicture(context, 516);
                    } else {
                        ToastUtils.toastShort("请到系统设置中添加相册访问权限");
                    }
                    return;
                // Returning from login (518) or settings (519) reloads the stored bean and redraws
                // the header.
                case 518:
                case 519:
                    this.mUserBean = LoginUtility.getLoginUserBean();
                    setUserInfo();
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * The network upload runs on a new thread. It is skipped when the file is null or missing, and
     * a failed reply is ignored. On success it stores the returned bean and posts message 1 with a
     * 200 ms delay, so that setUserInfo runs through mHandler rather than on the upload thread.
     */
    private void uploadFile() {
        new Thread(new Runnable() {
            public void run() {
                if (FragmentTab5.this.file != null && FragmentTab5.this.file.exists()) {
                    ResultParse res = new ResultParse(OkHttpUtil.getInstance(FragmentTab5.this.context).uploadFile("https://mobile.sportsapp.example/interface/v3.6/uploadpic", FragmentTab5.this.file));
                    if (res.isSuccess()) {
                        LoginUtility.setLoginUserBean(res.parseUserBean());
                        FragmentTab5.this.mHandler.sendEmptyMessageDelayed(1, 200);
                    }
                }
            }
        }).start();
    }

    /**
     * When signed in, it starts user info (256) and VIP (4097); each reply stops the spinner in
     * onTaskFinish. When signed out, no task runs, so the spinner must be stopped here or it would
     * keep spinning.
     */
    public void onRefresh() {
        if (LoginUtility.isLogin()) {
            newTask(256);
            newTask(4097);
            return;
        }
        this.mRefreshLayout.setRefreshing(false);
    }

    /**
     * Message 1 redraws the header, 2 stops the spinner, and 4 runs a full refresh; 3 and any
     * other value are ignored. Overriding dispatchMessage sends every message straight into this
     * switch.
     */
    private Handler mHandler = new Handler() {
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    FragmentTab5.this.setUserInfo();
                    return;
                case 2:
                    FragmentTab5.this.mRefreshLayout.setRefreshing(false);
                    return;
                case 3:
                default:
                    return;
                case 4:
                    FragmentTab5.this.onRefresh();
                    return;
            }
        }
    };

    /**
     * Request objects are kept as fields and reused by onTaskLoading, which clears their
     * parameters before each use so values from an earlier call do not carry over.
     */
    RequestBean initBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/user/myinfo", Method.GET);

    RequestBean editBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/account", Method.GET);

    RequestBean walletBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/wallet/judge", Method.GET);

    RequestBean countBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/user/message_panel/unread/count", Method.GET);

    RequestBean vipBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/vip/index", Method.GET);

    private RequestBean initcheckBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/pc/recommend/checkPublish", Method.GET);

    /**
     * Maps each task id to its request. 256 loads user info for the logged-in id; 274 sends an
     * account edit with flag "12" and the current signature text; 259 checks the wallet; 257 reads
     * the unread count; 4097 loads the VIP index; 4369 checks publish eligibility. Any other id
     * goes to the base class.
     */
    public Object onTaskLoading(int task) {
        if (task == 256) {
            this.initBean.clearPrams();
            // getLoginUser is dereferenced directly, so task 256 needs a login; every caller here
            // checks LoginUtility.isLogin first.
            this.initBean.addParams("id", LoginUtility.getLoginUser().getId());
            return request(this.initBean);
        } else if (task == 274) {
            this.editBean.clearPrams();
            this.editBean.addParams("flag", "12");
            this.editBean.addParams("userinfo", this.etIntro.getText().toString());
            return request(this.editBean);
        } else if (task == 259) {
            this.walletBean.clearPrams();
            return request(this.walletBean);
        } else if (task == 257) {
            this.countBean.clearPrams();
            return request(this.countBean);
        } else if (task == 4097) {
            this.vipBean.clearPrams();
            return request(this.vipBean);
        } else if (task != 4369) {
            return super.onTaskLoading(task);
        } else {
            this.initcheckBean.clearPrams();
            return request(this.initcheckBean);
        }
    }

    /**
     * The spinner is stopped for every finished task. Task 4369 is handled by its reply code
     * string; every other task is handled by isSuccess.
     */
    public void onTaskFinish(int task, Object object) {
        super.onTaskFinish(task, object);
        Log.e("onTask", "body:" + object);
        this.mRefreshLayout.setRefreshing(false);
        ResultParse resp = new ResultParse(object);
        if (task == 4369) {
            String code = resp.getCode();
            Intent it;
            // Code "200" does nothing. 201, 2011 and 7013 show the server message. 7012, 7015 and
            // 7016 open the apply screen with types "0", "3" and "2". 7014 shows a one-button
            // dialog; 7017 shows the dialog and a toast. Any other code shows the message.
            switch (code) {
                case "200":
                    return;
                case "201":
                case "2011":
                case "7013":
                    ToastUtils.toastShort(resp.getMsg());
                    return;
                case "7012":
                    it = new Intent(getMyActivity(), AnalystApplyActivity2.class);
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    it.putExtra("analyst_type", "0");
                    startActivity(it);
                    return;
                case "7014":
                    CommomDialog2 dialog = new CommomDialog2(this.context, R.style.dialog, resp.getMsg(), new CommomDialog2.OnCloseListener() {
                        public void onClick(Dialog dialog, boolean confirm) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setPositiveButton("确定");
                    dialog.show();
                    return;
                case "7015":
                    it = new Intent(getMyActivity(), AnalystApplyActivity2.class);
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    it.putExtra("analyst_type", "3");
                    startActivity(it);
                    return;
                case "7016":
                    it = new Intent(getMyActivity(), AnalystApplyActivity2.class);
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    it.putExtra("analyst_type", "2");
                    startActivity(it);
                    return;
                case "7017":
                    CommomDialog2 dialog2 = new CommomDialog2(this.context, R.style.dialog, resp.getMsg(), new CommomDialog2.OnCloseListener() {
                        public void onClick(Dialog dialog, boolean confirm) {
                            dialog.dismiss();
                        }
                    });
                    dialog2.setPositiveButton("确定");
                    dialog2.show();
                    ToastUtils.toastShort(resp.getMsg());
                    return;
                default:
                    ToastUtils.toastShort(resp.getMsg());
                    return;
            }
        } else if (resp.isSuccess()) {
            if (task == 256) {
                LoginUtility.setLoginUserBean(resp.parseUserBean());
                // Falls back to the previous bean if the stored one comes back null, so a bad
                // parse does not blank the header.
                this.mUserBean = LoginUtility.getLoginUserBean() == null ? this.mUserBean : LoginUtility.getLoginUserBean();
                // The redraw is posted 200 ms later through mHandler instead of calling
                // setUserInfo directly.
                this.mHandler.sendEmptyMessageDelayed(1, 200);
            } else if (task == 274) {
                // A successful signature edit triggers message 4, which runs onRefresh to reload
                // the profile.
                this.mHandler.sendEmptyMessageDelayed(4, 200);
            } else if (task == 259) {
                PostalBeen pstalBeen = resp.parsePstalData();
                // Withdrawal routing: if allowed and a payout account is bound, the withdrawal
                // screen opens; if allowed but none is bound, GQAlipayActivity opens with type 2;
                // if not allowed, a once-per-month notice is shown.
                if (pstalBeen.isCanWithdraw()) {
                    if (pstalBeen.isHasAlipay()) {
                        IntentUtils.gotoActivity(getMyActivity(), GQWithDrawalActivity.class);
                    } else {
                        Intent intpos = new Intent(getMyActivity(), GQAlipayActivity.class);
                        intpos.putExtra("type", 2);
                        startActivity(intpos);
                    }
                } else {
                    ToastUtils.toastShort("当月仅限一次提现");
                    return;
                }
            } else if (task == 257) {
                // 显示通知个数
                if (resp.getBody() == null) {
                    this.tvUnredCount.setVisibility(View.GONE);
                } else if (resp.getBody().toString().equals("0")) {
                    this.tvUnredCount.setVisibility(View.GONE);
                } else {
                    this.tvUnredCount.setVisibility(View.VISIBLE);
                    this.tvUnredCount.setText(resp.getBody() != null ? resp.getBody().toString() : "0");
                }
            } else if (task == 4097) {
                // Parses the VIP reply and redraws the member label and the three entry icons.
                this.vipindexBean = resp.parseVipIndexData();
                vipIndex();
            }
        } else {
            ToastUtils.toastLong(resp.getMsg());
            // Any failed task shows the server message; for a failed edit (274), the signature
            // text is also put back to lastUserInfo.
            if (task == 274) {
                this.etIntro.setText(this.lastUserInfo);
                this.etIntro.setVisibility(View.GONE);
                this.mHandler.sendEmptyMessage(3);
            }
        }
    }

    /**
     * Shows the open or not-open label in the main or grey colour, and switches the model, tool
     * and intel icons to their unread variants when the matching flag is set. It uses
     * getActivity(), so the fragment must still be attached.
     */
    public void vipIndex() {
        if (vipindexBean != null) {
            tvMember.setText(vipindexBean.isOpen() ? "（已开通）" : "（未开通）");
            tvMember.setTextColor(vipindexBean.isOpen() ? getActivity().getResources().getColor(R.color.app_main_color) : getActivity().getResources().getColor(R.color.grey_text));
            imgModel.setImageResource(vipindexBean.isHasModel() ? R.mipmap.icon_model_unread : R.mipmap.icon_model);
            imgTool.setImageResource(vipindexBean.isHasTools() ? R.mipmap.icon_tool_unread : R.mipmap.icon_tool);
            imgIntel.setImageResource(vipindexBean.isHasInformation() ? R.mipmap.icon_intel_unread : R.mipmap.icon_intel);
        }
    }

    /**
     * When signed in, it reloads user info, the unread count and the VIP state on every resume.
     * When signed out, it hides the member label and resets the three icons, because vipIndex will
     * not run to set them.
     */
    public void onResume() {
        super.onResume();
        if (LoginUtility.isLogin()) {
            newTask(256);
            newTask(257);
            newTask(4097);
            this.tvMember.setVisibility(View.VISIBLE);
            return;
        }
        this.tvMember.setVisibility(View.GONE);
        imgModel.setImageResource(R.mipmap.icon_model);
        imgTool.setImageResource(R.mipmap.icon_tool);
        imgIntel.setImageResource(R.mipmap.icon_intel);
    }

    /**
     * Reloads user info when the fragment is shown again after being hidden, as long as someone is
     * signed in.
     */
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && LoginUtility.isLogin()) {
            newTask(256);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // The picker opens with request 516 for any granted request code; the list of granted
        // permissions is not checked.
        IntentUtils.choosePicture(context, 516);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        ToastUtils.toastShort("请到系统设置中添加相册访问权限");
    }

    /**
     * Opens the personal-data screen; no result comes back, so the header is refreshed by the next
     * onResume or task 256 instead.
     */
    private void startMyData() {
        start(SafeMyDataActivity.class);
    }

    /**
     * Starts the screen from the host activity with FLAG_ACTIVITY_NEW_TASK and does not wait for a
     * result.
     */
    private void start(Class<?> activity) {
        Intent intent = new Intent(getMyActivity(), activity);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getMyActivity().startActivity(intent);
    }

    /**
     * 设置顶部
     */
    protected void initSystemBarTint() {
        // On API 21 and above, the translucent flag is cleared, the layout is extended under a
        // transparent status bar, and the window draws the bar's background. On API 19 and 20,
        // only the translucent flag is added. Below 19, the window is left unchanged.
        Window window = getMyActivity().getWindow();
        if (Build.VERSION.SDK_INT >= 21) {
            //5.0及以上
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //4.4到5.0
            getMyActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

}
