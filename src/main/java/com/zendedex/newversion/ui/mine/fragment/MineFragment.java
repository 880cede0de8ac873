/*
 * Builds the "mine" tab from the logged-in user and several background requests, and sends every
 * tap to a login page, a native activity or a web page. initView binds the views, creates three
 * tag grids and calls setUserInfo. onRefresh starts tasks 256, 257, 258 and 4097; onTaskLoading
 * sends each task's request and onTaskFinish draws its result. mUserBean and vipindexBean are the
 * shared state: setUserInfo and vipIndex both end in setTags, which rebuilds all three grids from
 * them. Pages opened with a request code return through onActivityResult, where the avatar flow
 * passes from picker (516) to crop to uploadFile through the file field.
 */
package com.zendedex.newversion.ui.mine.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import com.zendedex.beans.MineTagBean;
import com.zendedex.beans.PostalBeen;
import com.zendedex.beans.UserBean;
import com.zendedex.beans.VipIndexBean;
import com.zendedex.http.Method;
import com.zendedex.http.OkHttpUtil;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.newversion.ui.mine.adapter.MineTagAdapter;
import com.zendedex.ui.CircleImageView;
import com.zendedex.ui.crop.Crop;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.NetworkUtils;
import com.zendedex.utils.ToastUtils;
import com.zendedex.view.CommomDialog2;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 底部“我的”tab：头部用户信息（头像、昵称、签名、关注/粉丝、消息），资产（钻石、金币、优惠券、红包、VIP），
 * 以及个人、分析师、管理三组入口标签。未登录时显示登录提示，点击进入登录页。
 * MainActivity把请求码 518/519/520/2/259/516/6709/8257 的结果转给本页。
 */
public class MineFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mine_user_img)
    CircleImageView mineUserImg;
    @BindView(R.id.mine_user_name)
    TextView mineUserName;
    @BindView(R.id.mine_message_career)
    TextView mineMessageCareer;
    @BindView(R.id.mine_user_fan)
    TextView mineUserFan;
    @BindView(R.id.mine_message_img)
    ImageView mineMessageImg;
    @BindView(R.id.mine_vip_hint)
    TextView mineVipHint;
    @BindView(R.id.mine_vip)
    TextView mineVip;
    @BindView(R.id.mine_personal)
    RecyclerView minePersonal;
    @BindView(R.id.mine_analyst)
    RecyclerView mineAnalyst;
    @BindView(R.id.mine_management)
    RecyclerView mineManagement;
    @BindView(R.id.mine_swipe)
    SwipeRefreshLoadLayout mineSwipe;
    @BindView(R.id.mine_analyst_title)
    TextView mineAnalystTitle;
    @BindView(R.id.mine_user_diamond)
    TextView mineUserDiamond;
    @BindView(R.id.mine_user_currency)
    TextView mineUserCurrency;
    @BindView(R.id.mine_user_coupon)
    TextView mineUserCoupon;
    @BindView(R.id.mine_user_red)
    TextView mineUserRed;
    @BindView(R.id.tv_unread_count)
    TextView tvUnreadCount;
    @BindView(R.id.mine_user_lay)
    LinearLayout mineUserLay;
    @BindView(R.id.mine_user_diamond_lay)
    LinearLayout mineUserDiamondLay;
    @BindView(R.id.mine_user_vip_lay)
    LinearLayout mineUserVipLay;
    @BindView(R.id.mine_user_coupon_lay)
    LinearLayout mineUserCouponLay;
    @BindView(R.id.mine_user_red_lay)
    LinearLayout mine_userRedLay;
    @BindView(R.id.mine_user_currency_lay)
    LinearLayout mineUserCurrencyLay;
    Unbinder unbinder;

    /**
     * Cached logged-in user; null means logged out. Every display and click guard checks it
     * together with LoginUtility.isLogin().
     */
    private UserBean mUserBean;
    /**
     * Result of task 4097. It stays null until loaded and is reset to null on logout, so the grids
     * show no "new" hints.
     */
    VipIndexBean vipindexBean;
    MineTagAdapter personalAdapter;
    MineTagAdapter analystAdapter;
    MineTagAdapter managementAdapter;
    /**
     * Holds the crop output file from the 516 result until the crop result and uploadFile read it,
     * so it must be set before the crop starts.
     */
    File file = null;

    /**
     * These request descriptors are fields and are reused. onTaskLoading clears their parameters
     * before each send, so values from an earlier call do not pile up.
     */
    RequestBean initBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/user/myinfo", Method.GET);
    RequestBean countBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/user/message_panel/unread/count", Method.GET);
    RequestBean assetsBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/wallet/myassets", Method.GET);
    RequestBean walletBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/wallet/judge", Method.GET);
    RequestBean vipBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/vip/index", Method.GET);
    RequestBean initcheckBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/pc/recommend/checkPublish", Method.GET);

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initData() {
        super.initData();
        // 未登录时为null，setUserInfo按未登录显示
        mUserBean = LoginUtility.getLoginUserBean();
    }

    @Override
    protected void initView(View view) {
        // Views must be bound before super.initView and before any line below touches the
        // @BindView fields; onDestroyView releases the binding.
        unbinder = ButterKnife.bind(this, view);
        super.initView(view);
        mineSwipe.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        // A pull on the swipe layout calls onRefresh on this fragment.
        mineSwipe.setOnRefreshListener(this);

        // The adapters start empty. setUserInfo at the end fills them through setTags, so the
        // grids have content on first display.
        personalAdapter = initTags(minePersonal);
        analystAdapter = initTags(mineAnalyst);
        managementAdapter = initTags(mineManagement);
        setUserInfo();
    }

    /**
     * 四列的入口标签，点击按标签的type跳转
     */
    private MineTagAdapter initTags(RecyclerView recyclerView) {
        // With four columns, the seven personal tags wrap into two rows (4 + 3). Turning nested
        // scrolling off means a fling inside a grid does not start a separate nested scroll.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setNestedScrollingEnabled(false);
        MineTagAdapter adapter = new MineTagAdapter(getActivity(), new ArrayList<MineTagBean>());
        adapter.setOnItemClickListener(new MineTagAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, MineTagBean bean) {
                // Only the tag's type string is passed on, and onTagClick switches on it.
                onTagClick(bean.getType());
            }
        });
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    /**
     * 入口标签。url一栏是标签右侧的提示：VIP首页的模型、工具、情报有新内容时显示“新”
     */
    private void setTags() {
        // Each flag is false while vipindexBean is null, for example after logout or before task
        // 4097 returns.
        boolean hasModel = vipindexBean != null && vipindexBean.isHasModel();
        boolean hasTools = vipindexBean != null && vipindexBean.isHasTools();
        boolean hasInformation = vipindexBean != null && vipindexBean.isHasInformation();
        // Each tag's last argument is either this "new" text or an empty string, which shows no
        // hint.
        String newTip = getString(R.string.mine_tag_new);

        List<MineTagBean> personal = new ArrayList<>();
        // The icon is the drawable resource id turned into a string, for example "" +
        // R.mipmap.ic_mine_buy. The first argument is the type that onTagClick switches on, so a
        // new tag needs a matching case there.
        personal.add(new MineTagBean("buy", "" + R.mipmap.ic_mine_buy, getString(R.string.mine_tag_buy), ""));
        personal.add(new MineTagBean("focus", "" + R.mipmap.ic_mine_focus, getString(R.string.mine_tag_focus), ""));
        personal.add(new MineTagBean("intel", "" + R.mipmap.icon_intel, getString(R.string.mine_tag_intel), hasInformation ? newTip : ""));
        personal.add(new MineTagBean("model", "" + R.mipmap.icon_model, getString(R.string.mine_tag_model), hasModel ? newTip : ""));
        personal.add(new MineTagBean("tool", "" + R.mipmap.icon_tool, getString(R.string.mine_tag_tool), hasTools ? newTip : ""));
        personal.add(new MineTagBean("cp", "" + R.mipmap.ic_mine_cp, getString(R.string.mine_tag_cp), ""));
        personal.add(new MineTagBean("invite", "" + R.mipmap.ic_mine_invite, getString(R.string.mine_tag_invite), ""));
        personalAdapter.setBeans(personal);

        // 认证分析师显示分析师的入口，其他用户只有申请入口
        List<MineTagBean> analyst = new ArrayList<>();
        // Only the exact string "1" counts as an analyst. A null user, or a null or other value,
        // gets the single apply tag and the apply title.
        if (mUserBean != null && "1".equals(mUserBean.getAnalyst())) {
            mineAnalystTitle.setText(R.string.mine_analyst_title);
            analyst.add(new MineTagBean("article", "" + R.mipmap.ic_mine_article, getString(R.string.mine_tag_article), ""));
            analyst.add(new MineTagBean("home", "" + R.mipmap.ic_mine_home, getString(R.string.mine_tag_home), ""));
            analyst.add(new MineTagBean("income", "" + R.mipmap.ic_mine_income, getString(R.string.mine_tag_income), ""));
            analyst.add(new MineTagBean("withdraw", "" + R.mipmap.ic_mine_withdraw, getString(R.string.mine_tag_withdraw), ""));
        } else {
            mineAnalystTitle.setText(R.string.mine_apply_title);
            analyst.add(new MineTagBean("apply", "" + R.mipmap.ic_mine_apply, getString(R.string.mine_tag_apply), ""));
        }
        analystAdapter.setBeans(analyst);

        // This group does not depend on login state. Advice and setting are the two tags that
        // onTagClick opens without a login.
        List<MineTagBean> management = new ArrayList<>();
        management.add(new MineTagBean("account", "" + R.mipmap.ic_mine_account, getString(R.string.mine_tag_account), ""));
        management.add(new MineTagBean("detail", "" + R.mipmap.ic_mine_detail, getString(R.string.mine_tag_detail), ""));
        management.add(new MineTagBean("advice", "" + R.mipmap.ic_mine_advice, getString(R.string.mine_tag_advice), ""));
        management.add(new MineTagBean("setting", "" + R.mipmap.ic_mine_setting, getString(R.string.mine_tag_setting), ""));
        managementAdapter.setBeans(management);
    }

    /**
     * 两种状态：未登录显示登录提示，登录后按mUserBean显示
     */
    public void setUserInfo() {
        // Both checks are needed. A login flag with no cached bean, or a bean while logged out,
        // both fall into the logged-out branch.
        if (!LoginUtility.isLogin() || mUserBean == null) {
            mineUserName.setText(R.string.mine_login);
            mineMessageCareer.setText(R.string.mine_login_hint);
            mineUserImg.setImageResource(R.mipmap.ic_user_icon_big);
            mineUserFan.setVisibility(View.GONE);
            tvUnreadCount.setVisibility(View.GONE);
            // Asset counts are reset to "0" because the views persist, so a previous user's
            // numbers would otherwise stay after logout.
            mineUserDiamond.setText("0");
            mineUserCurrency.setText("0");
            mineUserCoupon.setText("0");
            mineUserRed.setText("0");
            mineVip.setText(R.string.mine_vip_close);
            mineVip.setTextColor(getResources().getColor(R.color.grey_text));
            mineVipHint.setText(R.string.mine_vip_hint);
            // Clearing the VIP data before setTags removes the "new" hints from the grid.
            vipindexBean = null;
            setTags();
            return;
        }
        mineUserName.setText(!TextUtils.isEmpty(mUserBean.getNickname()) ? mUserBean.getNickname() : "");
        mineMessageCareer.setText(TextUtils.isEmpty(mUserBean.getUserinfo()) ? getString(R.string.mine_userinfo_hint) : mUserBean.getUserinfo());
        ImageLoadDisplay.displayHead(mineUserImg, mUserBean.getPic(), R.mipmap.ic_user_icon_big);
        mineUserFan.setVisibility(View.VISIBLE);
        mineUserFan.setText(getString(R.string.mine_focus_fans, mUserBean.getFocusCount(), mUserBean.getFollowerCount()));
        // Diamond and coin come from the user bean. Coupon, red packet and the VIP views are left
        // as they are here; tasks 258 and 4097 fill them.
        mineUserDiamond.setText(TextUtils.isEmpty(mUserBean.getDiamondDesc()) ? "0" : mUserBean.getDiamondDesc());
        mineUserCurrency.setText(TextUtils.isEmpty(mUserBean.getCoin()) ? "0" : mUserBean.getCoin());
        setTags();
    }

    /**
     * VIP首页：开通状态与到期时间，及模型、工具、情报是否有新内容
     */
    public void vipIndex() {
        // Does nothing while the VIP data is null, so a pending or failed task 4097 leaves the
        // current VIP text in place.
        if (vipindexBean != null) {
            mineVip.setText(vipindexBean.isOpen() ? R.string.mine_vip_open : R.string.mine_vip_close);
            mineVip.setTextColor(vipindexBean.isOpen() ? getResources().getColor(R.color.app_main_color) : getResources().getColor(R.color.grey_text));
            // The end time shows only when the VIP is open and the time string is non-empty. An
            // open VIP with an empty end time falls back to the generic hint.
            mineVipHint.setText(vipindexBean.isOpen() && !TextUtils.isEmpty(vipindexBean.getVipEndTime())
                    ? getString(R.string.mine_vip_end, vipindexBean.getVipEndTime()) : getString(R.string.mine_vip_hint));
            // setTags runs again because the hasModel, hasTools and hasInformation flags may have
            // just changed.
            setTags();
        }
    }

    public void onViewClicked(View view) {
        // 未登录时，头部与资产都进入登录页，结果518回到本页
        if (!LoginUtility.isLogin() || mUserBean == null) {
            IntentUtils.gotoActivityWithRequest(getMyActivity(), GQUserLoginActivity.class, 518);
            return;
        }
        // The network is checked after the login check. With no network, a logged-out user is
        // still sent to login, while a logged-in user gets a toast and nothing opens.
        if (!NetworkUtils.isNetworkConnected(getContext())) {
            ToastUtils.toastShort(R.string.no_net_work_argin);
            return;
        }
        // Three header views share one destination. The profile page returns with 520, which
        // onActivityResult turns into a reread of the user and a refresh.
        switch (view.getId()) {
            case R.id.mine_user_img:
            case R.id.mine_user_name:
            case R.id.mine_user_lay:
                IntentUtils.gotoActivityWithRequest(getMyActivity(), SafeMyDataActivity.class, 520);
                break;
            case R.id.mine_user_fan:
                Intent fans = new Intent(getMyActivity(), GQFriendActivity.class);
                // This opens the same activity as the focus tag in onTagClick, which passes index
                // 0 instead of 1.
                fans.putExtra("mCurrentIndex", 1);
                fans.putExtra("nickName", mUserBean.getNickname());
                fans.putExtra("userId", mUserBean.getId());
                startActivity(fans);
                break;
            case R.id.mine_message_img:
                // When openWeb gets true, the title is not sent, so the empty title here has no
                // effect.
                openWeb("", "https://mobile.sportsapp.example/appH5/v8/message.html?index=0", true);
                break;
            case R.id.mine_user_diamond_lay:
                openWeb("", "https://mobile.sportsapp.example/appH5/v8/my-diamond.html", true);
                // An analytics event is sent after the page is started. Only some entries send
                // one, each with its own event key.
                MobclickAgent.onEvent(getMyActivity().getApplicationContext(), "zsyue");
                break;
            case R.id.mine_user_currency_lay:
                openWeb(getString(R.string.mine_currency), "https://mobile.sportsapp.example/appH5/v8/my-gold.html", false);
                break;
            case R.id.mine_user_coupon_lay:
                openWeb("", "https://mobile.sportsapp.example/appH5/v8/pay-card.html", true);
                MobclickAgent.onEvent(getMyActivity().getApplicationContext(), "yhq");
                break;
            case R.id.mine_user_red_lay:
                openWeb(getString(R.string.mine_red), "https://mobile.sportsapp.example/appH5/v8/my-redbag.html", false);
                break;
            case R.id.mine_user_vip_lay:
                openWeb(getString(R.string.mine_vip_title), "https://mobile.sportsapp.example/appH5/v8/myvip.html", false);
                MobclickAgent.onEvent(getMyActivity().getApplicationContext(), "myvip");
                break;
        }
    }

    /**
     * 入口标签的跳转。反馈与设置不需要登录，其他的未登录时进入登录页
     */
    void onTagClick(String type) {
        // Advice and setting are checked before the network and login guards, so they open offline
        // and without a login.
        if ("advice".equals(type)) {
            IntentUtils.gotoActivityWithRequest(getMyActivity(), GQFeedBackActivity.class, 2);
            return;
        } else if ("setting".equals(type)) {
            IntentUtils.gotoActivityWithRequest(getMyActivity(), GQUserSettingActivity.class, 519);
            return;
        }
        // For every other tag the network is checked first, then login. Offline, even a logged-out
        // user only gets a toast.
        if (!NetworkUtils.isNetworkConnected(getContext())) {
            ToastUtils.toastShort(R.string.no_net_work_argin);
            return;
        }
        if (!LoginUtility.isLogin() || mUserBean == null) {
            IntentUtils.gotoActivityWithRequest(getMyActivity(), GQUserLoginActivity.class, 518);
            return;
        }
        switch (type) {
            case "buy":
                IntentUtils.gotoActivity(getMyActivity(), GQBuyRecommendActivity.class);
                break;
            case "focus":
                Intent focus = new Intent(getMyActivity(), GQFriendActivity.class);
                focus.putExtra("mCurrentIndex", 0);
                focus.putExtra("nickName", mUserBean.getNickname());
                focus.putExtra("userId", mUserBean.getId());
                startActivity(focus);
                break;
            case "intel":
                openWeb(getString(R.string.mine_tag_intel), "https://mobile.sportsapp.example/appH5/v8/qingbao.html", false);
                MobclickAgent.onEvent(getMyActivity().getApplicationContext(), "myqingbao");
                break;
            case "model":
                openWeb("", "https://mobile.sportsapp.example/appH5/v8/mode.html", true);
                MobclickAgent.onEvent(getMyActivity().getApplicationContext(), "mymode");
                break;
            case "tool":
                openWeb("", "https://mobile.sportsapp.example/appH5/v8/tooldata.html", true);
                MobclickAgent.onEvent(getMyActivity().getApplicationContext(), "mytool");
                break;
            case "cp":
                // The app's base query parameters from MApplication are joined straight onto this
                // path.
                openWeb(getString(R.string.mine_tag_cp), "https://mobile.sportsapp.example/goto/caipiao" + MApplication.getInstance().getBaseParams(), false);
                MobclickAgent.onEvent(getMyActivity().getApplicationContext(), "wdcp");
                break;
            case "invite":
                openWeb(getString(R.string.mine_tag_invite), "https://mobile.sportsapp.example/appH5/v8/invite-friends.html", false);
                MobclickAgent.onEvent(getMyActivity().getApplicationContext(), "yqhy");
                break;
            case "article":
                Intent article = new Intent(getMyActivity(), MatchStatueActivity.class);
                // These extras are made into strings with "" +, while the home tag below puts the
                // user id as it is.
                article.putExtra("userId", "" + mUserBean.getId());
                article.putExtra("userNick", "" + mUserBean.getNickname());
                article.putExtra("analystid", "" + mUserBean.getId());
                startActivity(article);
                break;
            case "home":
                Intent home = new Intent(getMyActivity(), GQUserCenter3Activity.class);
                home.putExtra("userNick", mUserBean.getNickname());
                home.putExtra("userId", mUserBean.getId());
                home.putExtra("style", "1");
                startActivity(home);
                break;
            case "income":
                openWeb("", "https://mobile.sportsapp.example/appH5/v8/my-earnings.html", true);
                break;
            case "withdraw":
                // Withdraw opens no page directly. Task 259 asks the wallet whether withdrawal is
                // allowed, and onTaskFinish picks the page.
                newTask(259);
                break;
            case "apply":
                // 先检查能否申请分析师，结果由返回码决定打开的页面
                newTask(4369);
                break;
            case "account":
                openWeb(getString(R.string.mine_tag_account), "https://mobile.sportsapp.example/appH5/v8/account.html", false);
                MobclickAgent.onEvent(getMyActivity().getApplicationContext(), "wdzh");
                break;
            case "detail":
                openWeb(getString(R.string.mine_tag_detail), "https://mobile.sportsapp.example/appH5/v8/account-details.html", false);
                break;
        }
    }

    /**
     * With navHidden true, only nav_hidden is sent and the title is dropped. Otherwise the title
     * is sent and nav_hidden is absent. Every caller passing true also passes an empty title.
     */
    private void openWeb(String title, String url, boolean navHidden) {
        Intent intent = new Intent(getMyActivity(), GQWebViewActivity.class);
        if (navHidden) {
            intent.putExtra("nav_hidden", "true");
        } else {
            intent.putExtra("title", title);
        }
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * 登录时刷新用户信息、未读消息数、资产与VIP；未登录时没有任务，直接结束刷新
     */
    @Override
    public void onRefresh() {
        // The four tasks run independently, and each onTaskFinish stops the swipe spinner, so the
        // spinner stops when the first one returns.
        if (LoginUtility.isLogin()) {
            newTask(256);
            newTask(257);
            newTask(258);
            newTask(4097);
            return;
        }
        // Without this line, a pull while logged out would leave the spinner running, because no
        // task would finish to stop it.
        mineSwipe.setRefreshing(false);
    }

    @Override
    public Object onTaskLoading(int taskId) {
        // Each branch clears its request's parameters before sending. Only 256 adds one, the
        // logged-in user's id. Any other task id goes to the base class.
        if (taskId == 256) {
            initBean.clearPrams();
            initBean.addParams("id", LoginUtility.getLoginUser().getId());
            return request(initBean);
        } else if (taskId == 257) {
            countBean.clearPrams();
            return request(countBean);
        } else if (taskId == 258) {
            assetsBean.clearPrams();
            return request(assetsBean);
        } else if (taskId == 259) {
            walletBean.clearPrams();
            return request(walletBean);
        } else if (taskId == 4097) {
            vipBean.clearPrams();
            return request(vipBean);
        } else if (taskId == 4369) {
            initcheckBean.clearPrams();
            return request(initcheckBean);
        }
        return super.onTaskLoading(taskId);
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
        // The spinner is stopped for every task, including 259 and 4369, which a pull does not
        // start.
        mineSwipe.setRefreshing(false);
        ResultParse resp = new ResultParse(result);
        // This task is handled before the isSuccess check because each failure code picks its own
        // action. For example, "7015" opens the apply page with analyst_type "3", while "200"
        // opens nothing.
        if (taskId == 4369) {
            // 申请分析师的检查只看返回码
            switch (resp.getCode()) {
                case "200":
                    return;
                case "7012":
                    startAnalystAct("0");
                    return;
                case "7015":
                    startAnalystAct("3");
                    return;
                case "7016":
                    startAnalystAct("2");
                    return;
                case "7014":
                case "7017":
                    // Codes 7014 and 7017 show the server message in a one-button dialog whose
                    // button only closes it.
                    CommomDialog2 dialog = new CommomDialog2(context, R.style.dialog, resp.getMsg(), new CommomDialog2.OnCloseListener() {
                        public void onClick(Dialog dialog, boolean confirm) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setPositiveButton("确定");
                    dialog.show();
                    return;
                // Any other code shows the server message as a toast.
                default:
                    ToastUtils.toastShort(resp.getMsg());
                    return;
            }
        }
        // From here on only tasks 256, 257, 258, 259 and 4097 are handled, and only after a
        // successful response. A failed one shows its message as a toast.
        if (!resp.isSuccess()) {
            ToastUtils.toastShort(resp.getMsg());
            return;
        }
        if (taskId == 256) {
            LoginUtility.setLoginUserBean(resp.parseUserBean());
            // If parsing left no stored bean, the previous mUserBean is kept, so the header is not
            // wiped to the logged-out state.
            mUserBean = LoginUtility.getLoginUserBean() == null ? mUserBean : LoginUtility.getLoginUserBean();
            setUserInfo();
            // vipIndex reapplies the VIP text from whatever task 4097 last stored; it does nothing
            // if that is still null.
            vipIndex();
        } else if (taskId == 257) {
            // 显示通知个数
            if (resp.getBody() == null || resp.getBody().toString().equals("0")) {
                // The body is shown as it is. Null or exactly "0" hides the badge, and for example
                // a body of 5 shows "5".
                tvUnreadCount.setVisibility(View.GONE);
            } else {
                tvUnreadCount.setVisibility(View.VISIBLE);
                tvUnreadCount.setText(resp.getBody().toString());
            }
        } else if (taskId == 258) {
            PostalBeen assets = resp.parsePstalData();
            if (assets != null) {
                // The coin from this task overwrites the coin that setUserInfo took from the user
                // bean. Empty values show "0".
                mineUserCurrency.setText(TextUtils.isEmpty(assets.getCoin()) ? "0" : assets.getCoin());
                mineUserCoupon.setText(TextUtils.isEmpty(assets.getCoupon()) ? "0" : assets.getCoupon());
                mineUserRed.setText(TextUtils.isEmpty(assets.getRedPackage()) ? "0" : assets.getRedPackage());
            }
        } else if (taskId == 259) {
            // 可提现：已绑定支付宝直接提现，否则先绑定支付宝
            PostalBeen pstalBeen = resp.parsePstalData();
            // A null parse does nothing, with no toast.
            if (pstalBeen == null) {
                return;
            }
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
            }
        } else if (taskId == 4097) {
            // The result is stored before vipIndex, which reads it and rebuilds the tags from it.
            vipindexBean = resp.parseVipIndexData();
            vipIndex();
        }
    }

    /**
     * analyst_type is the string that onTaskFinish picks from the check code: "0", "2" or "3".
     */
    private void startAnalystAct(String analystType) {
        Intent itAnalyst = new Intent(getMyActivity(), AnalystApplyActivity2.class);
        itAnalyst.putExtra("analyst_type", analystType);
        startActivity(itAnalyst);
    }

    /**
     * 每次回到本页时，登录用户重新加载数据
     */
    @Override
    public void onResume() {
        super.onResume();
        // Only a logged-in user is refreshed. For a logged-out user the header keeps what
        // setUserInfo last drew.
        if (LoginUtility.isLogin()) {
            onRefresh();
        }
    }

    /**
     * tab之间用show/hide切换，不会回调onResume，切回本页时在这里重新加载
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // The user is reread first because login or logout may have happened elsewhere while
            // this tab was hidden. setUserInfo runs even when logged out, so the header switches
            // to the login prompt.
            mUserBean = LoginUtility.getLoginUserBean();
            setUserInfo();
            if (LoginUtility.isLogin()) {
                onRefresh();
            }
        }
    }

    /**
     * 只处理RESULT_OK：登录(518)、设置(519)、资料(520)、反馈(2)回来后重读登录用户，259刷新，
     * 516选图后裁剪，6709裁剪完成后上传头像，8257从设置页回来后再打开相册
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped, so backing out of the login page changes
        // nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 2:
            case 518:
            case 519:
            case 520:
                mUserBean = LoginUtility.getLoginUserBean();
                setUserInfo();
                // onRefresh starts the tasks only when logged in; otherwise it only stops the
                // spinner.
                onRefresh();
                break;
            case 259:
                onRefresh();
                break;
            case 516:
                // Only the first selected path is used. An empty or missing list shows a toast and
                // starts no crop.
                ArrayList<String> strings = data.getStringArrayListExtra("select_result");
                if (ListUtils.isEmpty(strings)) {
                    ToastUtils.toastShort("请选择上传图片");
                    return;
                }
                file = new File(strings.get(0));
                Uri uri = Uri.fromFile(file);
                // 裁剪结果另存到缓存目录，不覆盖相册里的原图；6709上传的是这个文件
                file = new File(getMyActivity().getCacheDir(), "crop_" + file.getName());
                // The crop is started from the host activity with a square ratio, and its output
                // goes to the cache file set just above.
                new Crop(uri).output(Uri.fromFile(file)).asSquare().start(getMyActivity());
                break;
            case Crop.REQUEST_CROP:
                // The cropped file is shown before the upload finishes, so the avatar changes at
                // once; a failed upload leaves this preview in place.
                ImageLoadDisplay.displayLocal(mineUserImg, file.getAbsolutePath());
                uploadFile();
                break;
            case 8257:
                // The picker reopens only if read permission has been granted in the meantime.
                // Otherwise the user is told to grant it in system settings.
                if (EasyPermissions.hasPermissions(context, "android.permission.READ_EXTERNAL_STORAGE")) {
                    IntentUtils.choosePicture(context, 516);
                } else {
                    ToastUtils.toastShort("请到系统设置中添加相册访问权限");
                }
                break;
        }
    }

    /**
     * 上传裁剪后的头像，成功后保存新的用户信息并在主线程刷新
     */
    private void uploadFile() {
        // The upload call's return value is parsed directly, so the work runs on a new thread
        // instead of the main thread.
        new Thread(new Runnable() {
            public void run() {
                // If no crop file exists, nothing happens. A failed upload shows no message.
                if (file != null && file.exists()) {
                    ResultParse res = new ResultParse(OkHttpUtil.getInstance(context).uploadFile("https://mobile.sportsapp.example/interface/v3.6/uploadpic", file));
                    if (res.isSuccess()) {
                        LoginUtility.setLoginUserBean(res.parseUserBean());
                        // The user bean is saved on this worker thread, and only the view update
                        // is posted to the main thread.
                        getMyActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mUserBean = LoginUtility.getLoginUserBean();
                                setUserInfo();
                            }
                        });
                    }
                }
            }
        }).start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in initView; the bound view fields must not be used after
        // this.
        unbinder.unbind();
    }
}
