/*
 * Shows the intelligence items for one match in a sticky-header list, and lets the user post an
 * item, share the match or pay to unlock more. initView binds the views, sets up the adapter and
 * header decoration, and starts task 256, which requests the page for the match id from
 * getScoreBean. onTaskFinish regroups the parsed page into mBeen and refills the adapter. A
 * successful share starts task 290, the unlock request for the same id, and when that succeeds
 * task 256 runs again after one second. Returning from the pay page, or sharing to either WEIXIN
 * medium, finishes the host activity and reopens GQMatchDetailActivity with CurrentIndex "2" and
 * the same sid.
 */
package com.zendedex.fragments;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.activity.GQChoiceMatchActivity;
import com.zendedex.activity.GQMatchDetailActivity;
import com.zendedex.activity.GQUserBindPhoneActivity;
import com.zendedex.activity.GQUserLoginActivity;
import com.zendedex.activity.GQWebViewActivity;
import com.zendedex.adapter.GQScoreIntelAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.ScoreBean;
import com.zendedex.beans.ScoreIntelTagListBean;
import com.zendedex.beans.pageBean.ScoreIntelPageBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.WrapContentLinearLayoutManager;
import com.zendedex.utils.GQShareManager;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.ShareUtil;
import com.zendedex.utils.ToastUtils;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class FragmentScoreIntel extends BaseFragment implements EasyPermissions.PermissionCallbacks, View.OnClickListener {
    @BindView(R.id.recycler_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty)
    TextView emptyView;
    @BindView(R.id.id_intel_hidecount)
    TextView tvHideCount;//隐藏数量
    @BindView(R.id.id_rl_top)
    RelativeLayout layoutHide;//隐藏布局
    @BindView(R.id.id_pay_layout)
    LinearLayout layoutPay;
    @BindView(R.id.id_money)
    TextView tvMoney;
    @BindView(R.id.id_scroll_view)
    NestedScrollView scrollview;

    /**
     * Rows handed to the adapter, rebuilt on each finished task; head id follows the source list:
     * 4 for free, 1 for home, 2 for neutral, 3 for away items.
     */
    private List<ScoreIntelTagListBean> mBeen = new ArrayList<>();
    private GQScoreIntelAdapter adapter = null;
    private StickyRecyclerHeadersDecoration headersDecor = null;
    private GQShareManager mShare;

    /**
     * Only type is stored here, via setType; the match is read through getScoreBean, which
     * initView already calls, so whatever it reads must be available by then.
     */
    public static FragmentScoreIntel newInstance(int type, String title) {

        FragmentScoreIntel fragment = new FragmentScoreIntel();

        fragment.setType(type);

        return fragment;
    }

    /**
     * Both request beans are reused; onTaskLoading clears their params before adding the id, so
     * repeated runs do not pile up parameters.
     */
    RequestBean initBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/info/oneMatch/v2", Method.GET);
    RequestBean unlockBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/unlock/info", Method.GET);

    @Override
    protected void initView(View rootView) {
        ButterKnife.bind(this, rootView);
        //让ScrollView滚动到顶部
        scrollview.smoothScrollTo(0, 0);
        // The load starts before the adapter and header decoration exist, and onTaskFinish uses
        // both, so they must be set up by the time its result is delivered.
        newTask(256);
        adapter = new GQScoreIntelAdapter(context, getScoreBean());
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setFocusable(false);
        // Vertical scrolling is turned off here and nested scrolling below, so the outer
        // NestedScrollView does the scrolling.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerView.setNestedScrollingEnabled(false);
        // Headers come from the adapter; onTaskFinish calls invalidateHeaders after each refill so
        // cached header views match the new head ids.
        headersDecor = new StickyRecyclerHeadersDecoration(adapter);
        mRecyclerView.addItemDecoration(headersDecor);

        layoutHide.setOnClickListener(this);
        // The pay bar stays hidden until a load reports a pay count above zero.
        layoutHide.setVisibility(View.GONE);

        emptyView.setText("暂无情报" + ",你要做头条吗");
        mRecyclerView.setHasFixedSize(true);
        // Set after the manager above, so this one is the list's final layout manager.
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rootView.findViewById(R.id.iv_write).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Order of checks: logged out goes to login; a mode not in {1, 2} only shows a
                // toast; a user with no mobile number goes to phone binding; otherwise
                // GQChoiceMatchActivity opens with Type 0.
                if (LoginUtility.isLogin()) {
                    if (LoginUtility.isAdmin(new int[]{1, 2}, LoginUtility.getLoginUser().getMode())) {
                        if (TextUtils.isEmpty(LoginUtility.getLoginUser().getMobile())) {
                            IntentUtils.gotoActivity(context, GQUserBindPhoneActivity.class);
                        } else {
                            Intent intent = new Intent(context, GQChoiceMatchActivity.class);
                            intent.putExtra("Type", 0);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    } else {
                        ToastUtils.toastLong("您还没有爆料权限");
                    }
                } else {
                    IntentUtils.gotoLoginActivity(context);
                }
            }
        });
        rootView.findViewById(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onShare();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void onShare() {
        // Sharing needs login plus four permissions. If any is missing, EasyPermissions asks with
        // code 8257 and the method returns; onPermissionsGranted does nothing, so the user must
        // tap share again afterwards.
        if (!LoginUtility.isLogin()) {
            IntentUtils.gotoLoginActivity(context);
            return;
        }

        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };

        if (!EasyPermissions.hasPermissions(context, perms)) {
            EasyPermissions.requestPermissions(context, "获取分享所需权限", 8257, perms);
            return;
        }
        ScoreBean scoreBean = getScoreBean();
        if (mShare == null) {
            mShare = new GQShareManager(context);
        }
        // Home and guest team names fill the two %s slots, e.g. teams A and B give "赛事 A vs B
        // 最新情报…".
        shareIntel(String.format("赛事 %s vs %s 最新情报-星辰足球",
                scoreBean.getHometeam(),
                scoreBean.getGuestteam()),
                "【星辰足球】—知道更多，赢得更多!通过大数据分析技术及独有的数据算法，帮助彩民提供全方位的竞彩足球比分直播、情报资讯、足彩大数据分析、竞彩投注方案和投注分析等服务。",
                "https://mobile.sportsapp.example/share/v2.2/img/applogo.png",
                "http://m.sportsapp.example/download.html");

    }

    @Override
    public void onTaskStart(int taskid) {
        super.onTaskStart(taskid);

    }

    @Override
    public Object onTaskLoading(int taskid) {
        // Both tasks send the same match id, as matchId for 256 and as scheduleId for 290; any
        // other id goes to the base class.
        if (taskid == 256) {
            initBean.clearPrams();
            initBean.addParams("matchId", getScoreBean().getMid());
            return request(initBean);
        } else if (taskid == 290) {
            unlockBean.clearPrams();
            unlockBean.addParams("scheduleId", getScoreBean().getMid());
            return request(unlockBean);
        } else
            return super.onTaskLoading(taskid);
    }

    @Override
    public void onTaskFinish(int taskid, Object result) {
        super.onTaskFinish(taskid, result);
        // Cleared for every finished task, including 290 and failed ones; the adapter is refilled
        // only on a successful 256 result, so the shown list changes only then.
        mBeen.clear();
        ResultParse parse = new ResultParse(result);
        if (parse.isSuccess()) {
            if (taskid == 256) {
                ScoreIntelPageBean tempBean = parse.parseScoreIntelPageBean();
                if (tempBean != null) {

                    // Free items are always added first, whatever the pay count.
                    if (!ListUtils.isEmpty(tempBean.getFreeInfo())) {
                        for (ScoreIntelTagListBean bean : tempBean.getFreeInfo()) {
                            bean.setHeadId(4);
                            mBeen.add(bean);
                        }
                    }
                    // With a positive pay count the home, neutral and away groups are skipped and
                    // the bar shows the count, e.g. 12 gives "已有12人查看剩余全部精选情报"; emptyView is not
                    // touched on this branch.
                    if (tempBean.getPayCount() > 0) {
                        layoutHide.setVisibility(View.VISIBLE);
                        tvMoney.setText("已有" + tempBean.getPayCount() + "人查看剩余全部精选情报");
                    } else {
                        layoutHide.setVisibility(View.GONE);
                        if (!ListUtils.isEmpty(tempBean.getHomeInfo())) {
                            for (ScoreIntelTagListBean bean : tempBean.getHomeInfo()) {
                                bean.setHeadId(1);
                                // Each bean gets the size of its own group, e.g. three home items
                                // each get 3.
                                bean.setAccountNews(tempBean.getHomeInfo().size());
                                mBeen.add(bean);
                            }
                        }
                        if (!ListUtils.isEmpty(tempBean.getNeutralInfo())) {
                            for (ScoreIntelTagListBean bean : tempBean.getNeutralInfo()) {
                                bean.setHeadId(2);
                                bean.setAccountNews(tempBean.getNeutralInfo().size());
                                mBeen.add(bean);
                            }
                        }
                        if (!ListUtils.isEmpty(tempBean.getAwayInfo())) {
                            for (ScoreIntelTagListBean bean : tempBean.getAwayInfo()) {
                                bean.setHeadId(3);
                                bean.setAccountNews(tempBean.getAwayInfo().size());
                                mBeen.add(bean);
                            }
                        }

                        // The empty view shows only when the free, home, neutral and away lists
                        // all contributed nothing.
                        if (mBeen.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                        }
                    }
                    // The adapter receives the rows in the order free, home, neutral, away.
                    adapter.clear();
                    adapter.addAll(mBeen);
                    adapter.notifyDataSetChanged();
                    headersDecor.invalidateHeaders();
                }
            } else if (taskid == 290) {
                // After a successful unlock, wait 1000 ms on mHandler, then reload the page with
                // task 256.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        newTask(256);
                    }
                }, 1000);

            } else
                emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the result to EasyPermissions, which reports to the two callbacks above; both are
        // empty.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.layout_fragment_score_intel;
    }

    /**
     * Created when the fragment is constructed and used only for postDelayed; handleMessage adds
     * nothing.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_rl_top:
                // Logged-out users go to login. Otherwise the pay page opens in GQWebViewActivity
                // with request code 2, which onActivityResult handles.
                if (!LoginUtility.isLogin()) {//未登录
                    IntentUtils.gotoActivity(getMyActivity(), GQUserLoginActivity.class);
                    return;
                }
                Intent intent = new Intent(getMyActivity(), GQWebViewActivity.class);
                intent.putExtra("title", "开通情报");
                intent.putExtra("url", "https://mobile.sportsapp.example/appH5/v8/vip-pay.html?&kind=3&type=7");
                startActivityForResult(intent, 2);
                break;
        }
    }

    public void shareIntel(String title, String content, String imgUrl, String targetUrl) {
        // Each call builds a new GQShareManager whose overrides report the outcome; the mShare
        // field created in onShare is not passed here.
        ShareUtil.getInstance().onCallbackShareIntel(context, title, content, imgUrl, targetUrl, new GQShareManager(getMyActivity()) {
            @Override
            public void onResult(SHARE_MEDIA share_media) {
                super.onResult(share_media);
                Log.e("share", "success>" + share_media);
                // The unlock task starts on every successful share, before the media check below.
                newTask(290);

                ToastUtils.toastShort("分享成功");

                try {
                    // If share_media is null, equals throws; the catch below swallows it, just as
                    // it does a failure from getMyActivity.
                    if (share_media.equals(SHARE_MEDIA.WEIXIN) ||
                            share_media.equals(SHARE_MEDIA.WEIXIN_CIRCLE) ||
                            share_media == SHARE_MEDIA.WEIXIN ||
                            share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {

                        // The host finishes first; the new detail activity still copies sid from
                        // its intent, because finish() does not clear getIntent().
                        getMyActivity().finish();
                        Intent i = new Intent(getMyActivity(), GQMatchDetailActivity.class);
                        i.putExtra("CurrentIndex", "2");
                        i.putExtra("sid", getMyActivity().getIntent().getStringExtra("sid"));
                        getMyActivity().startActivity(i);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                super.onError(share_media, throwable);
                Log.e("share", "error>" + share_media);
                ToastUtils.toastShort("分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                super.onCancel(share_media);
                Log.e("share", "cancel>" + share_media);
                ToastUtils.toastShort("取消分享");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("tags", "requestCode=" + requestCode);
        switch (requestCode) {
            // Any result code for request 2, including a cancel, finishes and reopens the detail
            // screen.
            case 2:
                try {

                    getMyActivity().finish();
                    Intent i = new Intent(getMyActivity(), GQMatchDetailActivity.class);
                    i.putExtra("CurrentIndex", "2");
                    i.putExtra("sid", getMyActivity().getIntent().getStringExtra("sid"));
                    getMyActivity().startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        // Every request code is also passed to UMShareAPI, after case 2 is handled.
        UMShareAPI.get(getMyActivity()).onActivityResult(requestCode, resultCode, data);
    }

}
