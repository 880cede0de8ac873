/*
 * Shows one analyst's profile screen. The screen is filled by four background jobs, each keyed by
 * an integer stamp: profile 256, statistics 12289, recommendation page 12290 and rank 518. For
 * each stamp, onTaskLoading builds and sends the matching request, and onTaskFinish parses the
 * reply into the matching section. Pull-to-refresh reruns all four through reload, and load-more
 * fetches further pages of the recommendation list using limitStart and limitNum. The follow
 * button runs stamp 16 or 17 and then re-requests the profile. mUserBean and mUserStatisBean stay
 * null until their jobs succeed, so click handlers check them first; the statistics result also
 * builds the three-tab ViewPager.
 */
package com.zendedex.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendedex.R;
import com.zendedex.adapter.GQNewAdapter;
import com.zendedex.adapter.JkAdapter;
import com.zendedex.adapter.SsAllAdapter;
import com.zendedex.adapter.SsMonthAdapter;
import com.zendedex.adapter.WfAdapter;
import com.zendedex.adapter.WfAllAdapter;
import com.zendedex.adapter.WfMonthAdapter;
import com.zendedex.app.BaseActivity2;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.base.ExpandListView;
import com.zendedex.beans.AnalysisRankBean;
import com.zendedex.beans.GQPagerTitleBean;
import com.zendedex.beans.UserBean;
import com.zendedex.beans.UserBottomBean;
import com.zendedex.beans.UserStatisBean;
import com.zendedex.fragments.FragmentCenterInfo;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.status.StatusBarUtil;
import com.zendedex.ui.CircleImageView;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.NetworkUtils;
import com.zendedex.utils.ShareUtil;
import com.zendedex.library.utils.StringUtils;
import com.zendedex.utils.ToastUtils;
import com.zendedex.view.IHtmlLisenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sxu.shadowdrawable.ShadowDrawable;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GQUserCenter3Activity extends BaseActivity2 implements IHtmlLisenter, View.OnClickListener, GQNewAdapter.OnMoreListener {

    Map<String, String> map = new HashMap<>();
    boolean isError = false;
    /**
     * Becomes true the first time the screen pauses and stays true afterwards.
     */
    boolean isInit = false;
    @BindView(R.id.sliding_tabs)
    TabLayout mTabLayout;
    /**
     * Adapters for the recent-trend grid, the recommendation list, and the league and play lists.
     * Of the last group, only the "all" variants are attached to views in onTaskFinish.
     */
    JkAdapter jkAdapter;
    GQNewAdapter newAdapter;
    SsAllAdapter sstjAllAdapter;
    SsMonthAdapter sstjMonthAdapter;
    WfAllAdapter wfAllAdapter;
    WfMonthAdapter wfMonthAdapter;
    WfAdapter wfAdapter;
    @BindView(R.id.layShanchangwanfa)
    LinearLayout layShanchangwanfa;
    @BindView(R.id.laySaishitongji)
    LinearLayout laySaishitongji;
    @BindView(R.id.no_net)
    LinearLayout layoutNoNet;


    @BindView(R.id.bt_refresh)
    Button btnRefresh;

    @BindView(R.id.bt_setting_network)
    Button btnSetting;
    @BindView(R.id.tv_analyst_grade)
    TextView tvLevelName;
    @BindView(R.id.tv_winning_rate_title)
    TextView tvFans;
    @BindView(R.id.id_title)
    TextView tvNickTitle;
    @BindView(R.id.top_left)
    TextView topLeft;
    @BindView(R.id.id_back)
    ImageView btnLeft;
    @BindView(R.id.id_share)
    Button btnShare;
    @BindView(R.id.top_right)
    TextView topRight;
    @BindView(R.id.top_center)
    TextView topCenter;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.iv_analysthead)
    CircleImageView userHead;
    @BindView(R.id.tv_analystname)
    TextView tvUserNickname;
    @BindView(R.id.iv_follow2)
    ImageView iv_follow2;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_expert)
    TextView tv_expert;

    @BindView(R.id.txtUserDetail)
    TextView txtUserDetail;//个人详情

    @BindView(R.id.layTranslate)
    RelativeLayout layTranslate;

    @BindView(R.id.user_center_jq_GV)
    GridView gridViewJq;//近期走势
    @BindView(R.id.user_info_jq)
    TextView userInfoJq;
    @BindView(R.id.user_center_jq_other)
    ImageView imgJqOther;
    @BindView(R.id.user_center_sstj_GV)
    ExpandListView userCenterSstj;
    @BindView(R.id.user_center_sstj_other)
    LinearLayout userCenterSstjOther;
    @BindView(R.id.user_center_zxfa_rv)
    ExpandListView recyclerViewZxfa;//最新方案集合
    @BindView(R.id.user_center_scwf_GV)
    ExpandListView userScwf;
    @BindView(R.id.layNewStatue)
    LinearLayout layNewStatue;
    @BindView(R.id.layShenglvbang)
    RelativeLayout layShenglvbang;
    @BindView(R.id.layYingbang)
    RelativeLayout layYingbang;
    @BindView(R.id.txtAllYinglibang)
    TextView txtAllYinglibang;
    @BindView(R.id.txtMonthYinglibang)
    TextView txtMonthYinglibang;
    @BindView(R.id.txtWeekYinglibang)
    TextView txtWeekYinglibang;
    @BindView(R.id.txtAllShenglvbang)
    TextView txtAllShenglvbang;
    @BindView(R.id.txtMonthShenglvbangg)
    TextView txtMonthShenglvbangg;
    @BindView(R.id.txtWeekShenglvbangg)
    TextView txtWeekShenglvbangg;

    @BindView(R.id.viewLoading)
    View viewLoading;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.html_score_article)
    RelativeLayout htmlScoreArticle;

    @BindView(R.id.layBangdan)
    LinearLayout layBangdan;

    /**
     * Tab titles. MyAdapter takes its page count from this list but its fragments from
     * mCenterList, so the two lists must be filled to the same size.
     */
    private List<GQPagerTitleBean> mTitleList = new ArrayList<>();
    private List<FragmentCenterInfo> mCenterList = new ArrayList<>();
    /**
     * Index of the selected tab. It survives reloads, so tabs rebuilt by setupTabViews reopen on
     * the same page and highlight the same header.
     */
    private int mCurrentIndex = 0;
    /**
     * Inflated tab header views in tab order. onPageSelected recolours them by position, so entry
     * j must belong to tab j.
     */
    private List<View> checkBoxes = new ArrayList<>();
    MyAdapter myAdapter;

    @Override
    public int getLayoutContent() {
        return R.layout.layout_user_center;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }

    @Override
    protected void initData() {
        // Both extras may be absent, leaving null. userId is sent as the id parameter of several
        // requests, and userName goes into the share call and into later intents.
        userId = getIntent().getStringExtra("userId");
        userName = getIntent().getStringExtra("userNick");
    }

    @Override
    protected void initView() {
        initStatusBar();//沉浸式状态栏
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));
        // Gives the pager a white rounded background with a faint black shadow; the corner and
        // shadow sizes are given in dp and converted to pixels.
        ShadowDrawable.setShadowDrawable(viewpager, Color.parseColor("#ffffff"), dip2px(getApplicationContext(), 6),
                Color.parseColor("#0d000000"), dip2px(getApplicationContext(), 12), 0, 0);
        // Kept hidden until onTaskFinish receives the first successful result, so a failed first
        // load never shows an empty profile.
        smartRefreshLayout.setVisibility(View.INVISIBLE);
        newAdapter = new GQNewAdapter(this);
        wfAdapter = new WfAdapter(this);
        wfAllAdapter = new WfAllAdapter(this);
        recyclerViewZxfa.setAdapter(newAdapter);
        userHead.setOnClickListener(this);
        // GQNewAdapter calls back into goOnMoreList through this listener.
        newAdapter.setListener(this);
        wfMonthAdapter = new WfMonthAdapter(this);
        layNewStatue.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        layTranslate.setOnClickListener(this);
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_follow2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Records an analytics event before any login check, so the event is counted even
                // when the user is sent to log in.
                MobclickAgent.onEvent(getApplicationContext(), "01049");
                if (LoginUtility.isLogin()) {
                    // Before the profile has loaded, the follow state is unknown and the tap does
                    // nothing. Once loaded, a followed analyst gets stamp 17 (remove) and an
                    // unfollowed one gets stamp 16 (add).
                    if (mUserBean != null) {
                        showLoading();
                        if (mUserBean.isFocused()) {
                            newTask(17);
                        } else {
                            newTask(16);
                        }
                    }
                } else {
                    IntentUtils.gotoLoginActivity(context);
                }

            }
        });
        userCenterSstjOther.setOnClickListener(this);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reload();
                KeyBoardCancle();
            }
        });
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for another page only when the list holds a whole number of pages. Example:
                // with limitNum 10 and 20 items loaded, limitStart becomes 20 and the next page is
                // requested. With 15 items the last page was short, so no request is made.
                if (newAdapter.getCount() % limitNum == 0) {
                    limitStart = newAdapter.getCount();
                    newTask(12290);
                }
            }
        });
        tvNickTitle.setText("示例应用");
        showLoading();
        // The same four jobs that reload runs; limitStart is already 0 here, so the first
        // recommendation page replaces the list.
        newTask(256);
        newTask(12289);
        newTask(12290);
        newTask(518);
        KeyBoardCancle();
    }


    @Override
    public void onHtmlStart(String url) {

    }

    @Override
    public void onHtmlEnd(String url) {
    }

    @Override
    public void onHtmlChange(String url) {

    }

    /**
     * Resetting limitStart to 0 makes the 12290 result clear mUserBottomBean instead of appending
     * to it, so a refresh shows only the first page.
     */
    private void reload() {
        showLoading();
        limitStart = 0;
        newTask(256);
        newTask(12289);
        newTask(12290);
        newTask(518);
    }

    /**
     * Rebuilds the 7-day, 30-day and all-time tabs each time statistics arrive. Each
     * FragmentCenterInfo gets its tab index and the current statistics bean. A fresh MyAdapter
     * replaces the old one, so the fragments always carry the latest bean.
     */
    private void setupTabViews() {
        mTitleList.clear();
        mTitleList.add(new GQPagerTitleBean(0, "7天", 0));
        mTitleList.add(new GQPagerTitleBean(1, "30天", 1));
        mTitleList.add(new GQPagerTitleBean(2, "全部", 2));

        mCenterList.clear();
        // Three fragments, one for each of the three titles above.
        for (int i = 0; i < 3; i++) {
            FragmentCenterInfo fragment = new FragmentCenterInfo(i, mUserStatisBean);
            mCenterList.add(fragment);
        }
        myAdapter = new MyAdapter(getSupportFragmentManager());
        viewpager.setAdapter(myAdapter);

        for (int i = 0; i < mCenterList.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setTag(i));//TabLayout添加多个tab
        }
        // A limit of 3 keeps every page alive, so switching tabs never recreates a fragment.
        viewpager.setOffscreenPageLimit(3);
        mTabLayout.setupWithViewPager(viewpager);//将TabLayout和viewpager关联起来。

        viewpager.setCurrentItem(mCurrentIndex);

        // Cleared before getTabView refills it, so the list holds exactly one header view per tab,
        // in the same order as the tabs.
        checkBoxes.clear();
        // Headers are attached after linking the pager, so each tab at position i shows
        // getTabView(i) and gets the highlight for mCurrentIndex.
        for (int i = 0, count = mTabLayout.getTabCount(); i < count; i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            tab.setCustomView(getTabView(i));
        }
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Recolours every header: the selected one gets red text and the line3 drawable,
                // and the rest get grey text and the line2 drawable. Example: swiping to page 2
                // highlights the "全部" header and greys out "7天" and "30天".
                for (int j = 0, size = checkBoxes.size(); j < size; j++) {
                    ImageView imgLine = checkBoxes.get(j).findViewById(R.id.imgLine);
                    TextView txtHead = checkBoxes.get(j).findViewById(R.id.txtHead);
                    if (i == j) {
                        txtHead.setTextColor(Color.parseColor("#FF5554"));
                        imgLine.setBackgroundResource(R.drawable.icon_lishitongpei_line3);
                    } else {
                        imgLine.setBackgroundResource(R.drawable.icon_lishitongpei_line2);
                        txtHead.setTextColor(Color.parseColor("#BBBBBB"));
                    }
                }
                // Stored so that a later rebuild in setupTabViews keeps this page selected.
                mCurrentIndex = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }


    /**
     * Inflates one tab header, sets its title and highlight from mCurrentIndex, and appends it to
     * checkBoxes. Any call made outside setupTabViews' loop would add an extra entry to
     * checkBoxes.
     */
    public View getTabView(int i) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_center_head, null);
        ImageView imgLine = view.findViewById(R.id.imgLine);
        TextView txtHead = view.findViewById(R.id.txtHead);
        txtHead.setText(mTitleList.get(i).getTitleName());
        imgLine.setTag(i);
        if (i == mCurrentIndex) {
            txtHead.setTextColor(Color.parseColor("#FF5554"));
            imgLine.setBackgroundResource(R.drawable.icon_lishitongpei_line3);
        } else {
            imgLine.setBackgroundResource(R.drawable.icon_lishitongpei_line2);
            txtHead.setTextColor(Color.parseColor("#BBBBBB"));
        }
        checkBoxes.add(view);
        return view;
    }

    @Override
    protected void bindDataToView() {
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("onRestart", "reload");
    }

    @Override
    protected void onPause() {
        super.onPause();
        isInit = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    /**
     * Only logs the Integer event received on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Integer event) {
        Log.e("onEvent", "onResp:" + event);
    }

    @OnClick({2131298526, R.id.bt_refresh, R.id.bt_setting_network})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.bt_refresh:
                // Retries only when a connection exists: it hides the no-network layout and
                // reloads. Otherwise it keeps that layout visible and shows the network error
                // toast.
                if (NetworkUtils.isNetworkConnected(this)) {
                    isError = false;
                    layoutNoNet.setVisibility(View.GONE);
                    reload();
                } else {
                    layoutNoNet.setVisibility(View.VISIBLE);
                    ToastUtils.toastShort(getString(R.string.net_error));
                }
                break;
            case R.id.bt_setting_network:
                // Opens the system Wi-Fi settings with request code 23. Returning from settings
                // does not reload anything; the user must press retry.
                startActivityForResult(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS), 23);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result to the share library, so share flows started through
        // ShareUtil can finish their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Finishes on back, and the key event is still passed to the superclass below.
                finish();
                break;

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 收起键盘
     */
    public void KeyBoardCancle() {
        // peekDecorView returns null if the window has no decor view yet, in which case there is
        // nothing to hide the keyboard from.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    private String userId;
    private String userName;
    private UserBean mUserBean;
    private UserStatisBean mUserStatisBean;
    /**
     * These request objects are reused for every call. Each branch of onTaskLoading clears their
     * parameters first, so values from an earlier request are not sent again.
     */
    private RequestBean userBean = new RequestBean("https://mobile.sportsdata.example/interface/v3.6/user/info", Method.GET);
    private RequestBean collectBean = new RequestBean("https://mobile.sportsdata.example/interface/v3.6/focus/add", Method.POST);
    private RequestBean cancelCollectBean = new RequestBean("https://mobile.sportsdata.example/interface/v3.6/focus/remove", Method.POST);
    private RequestBean userStatisBean = new RequestBean("https://mobile.sportsdata.example/interface/v3.6/user/v2/statis", Method.POST);
    private RequestBean userBottomBean = new RequestBean("https://mobile.sportsdata.example/interface/v3.6/v22/recommend/listUser", Method.GET);
    private RequestBean userAnalysiBank = new RequestBean("https://mobile.sportsdata.example/interface/v3.6/analysis/rank", Method.GET);
    private List<UserBottomBean> mUserBottomBean = new ArrayList<>();
    /**
     * Offset and page size for the recommendation list. limitStart is 0 for the first page and is
     * set to the current item count on load-more.
     */
    private int limitStart = 0;
    private int limitNum = 10;

    /**
     * Used only to post the delayed profile refresh after following or unfollowing.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Sent as the oddstype parameter. Nothing in this class changes it, so every page request
     * sends "0".
     */
    private int index = 0;


    @Override
    public Object onTaskLoading(int stamp) {
        // Picks the request for the stamp given to newTask. Each stamp here has a matching branch
        // in onTaskFinish.
        if (stamp == 256) {
            userBean.clearPrams();
            userBean.addParams("id", userId);
            return request(userBean);
        } else if (stamp == 12289) {
            userStatisBean.clearPrams();
            userStatisBean.addParams("userId", userId);
            return request(userStatisBean);
        } else if (stamp == 12290) {
            userBottomBean.clearPrams();
            userBottomBean.addParams("limitStart", String.valueOf(limitStart));
            userBottomBean.addParams("limitNum", String.valueOf(limitNum));
            userBottomBean.addParams("userId", userId);
            // Concatenating with "" turns the int into its decimal text, for example 0 becomes
            // "0".
            userBottomBean.addParams("oddstype", index + "");
            return request(userBottomBean);
        } else if (stamp == 16) {

            collectBean.clearPrams();
            // The follow and unfollow branches need a logged-in user and a loaded mUserBean. The
            // follow click handler checks both before starting stamp 16 or 17.
            collectBean.addParams("followerId", LoginUtility.getLoginUser().getId());
            collectBean.addParams("leaderId", mUserBean.getId());
            return request(collectBean);
        } else if (stamp == 17) {
            cancelCollectBean.clearPrams();
            cancelCollectBean.addParams("followerId", LoginUtility.getLoginUser().getId());
            cancelCollectBean.addParams("leaderId", mUserBean.getId());
            return request(cancelCollectBean);
        } else if (stamp == 518) {
            userAnalysiBank.clearPrams();
            userAnalysiBank.addParams("userId", userId);
            return request(userAnalysiBank);

        }
        // Any other stamp is left to the base class.
        return super.onTaskLoading(stamp);
    }


    @Override
    public void onTaskFinish(int stamp, Object result) {
        super.onTaskFinish(stamp, result);
        // The refresh spinner and loading view are cleared before the success check, so a failed
        // request still stops them.
        smartRefreshLayout.finishRefresh();
        viewLoading.setVisibility(View.GONE);
        ResultParse resultParse = new ResultParse(result);
        // On failure the message is shown and nothing is changed, so the existing content stays on
        // screen.
        if (!resultParse.isSuccess()) {
            ToastUtils.toastShort(resultParse.getMsg());
            return;
        }
        // The first successful result of any stamp reveals the content.
        smartRefreshLayout.setVisibility(View.VISIBLE);
        if (stamp == 256) {
            // setViewData runs only when parsing produced a profile; otherwise the previous
            // mUserBean is replaced by null and the views keep their old values.
            mUserBean = resultParse.parseUserBean();
            if (null != mUserBean)
                setViewData();
        } else if (stamp == 12289) {
            mUserStatisBean = resultParse.parseUserStatisBean();
            if (null != mUserStatisBean) {
                setTjData();
                // Only the all-time league and play statistics are shown. Each section is hidden
                // when its list is empty.
                sstjAllAdapter = new SsAllAdapter(this, mUserStatisBean.getAll().getGoodSclass());
                userCenterSstj.setAdapter(sstjAllAdapter);

                userScwf.setAdapter(wfAllAdapter);
                wfAllAdapter.setBeanXX(mUserStatisBean.getAll().getGoodPlays());
                laySaishitongji.setVisibility(mUserStatisBean.getAll().getGoodSclass().size() == 0 ? View.GONE : View.VISIBLE);
                layShanchangwanfa.setVisibility(mUserStatisBean.getAll().getGoodPlays().size() == 0 ? View.GONE : View.VISIBLE);
            }


        } else if (stamp == 12290) {
            List<UserBottomBean> list = resultParse.parseUserBottomBean();
            // A first page (limitStart 0) replaces the accumulated list; later pages are appended
            // below.
            if (limitStart == 0) {
                mUserBottomBean.clear();
            }
            smartRefreshLayout.finishRefresh();
            // A short or empty page means there is nothing more to load. Example with limitNum 10:
            // 10 items keep load-more enabled and call setLoadMore(false), while 7 or 0 items
            // disable load-more and call setLoadMore(true). A page of exactly 10 that turns out to
            // be the last still leaves load-more enabled, and the next request then returns 0
            // items.
            if (list.size() == 0 || list.size() % limitNum != 0) {
                newAdapter.setLoadMore(true);
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.setEnableLoadMore(false);
            } else {
                smartRefreshLayout.setEnableLoadMore(true);
                newAdapter.setLoadMore(false);
                smartRefreshLayout.finishLoadMore();
            }
            mUserBottomBean.addAll(list);
            newAdapter.setBeanXX(mUserBottomBean);
            endLoading();


        } else if (stamp == 16) {//关注
            endLoading();
            // The icon changes at once, and the profile is re-requested 100 ms later so the follow
            // state and follower count come back from the server.
            iv_follow2.setBackgroundResource(R.mipmap.yiguanzhu_icon);
            ToastUtils.toastShort("关注成功");
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    newTask(256);
                }
            }, 100);

        } else if (stamp == 17) {//取消关注
            endLoading();
            iv_follow2.setBackgroundResource(R.mipmap.jia_gz_icon);
            ToastUtils.toastShort("取消关注");
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    newTask(256);
                }
            }, 100);

        } else if (stamp == 518) {
            endLoading();
            AnalysisRankBean analysisRankBean = resultParse.parseAnalysiBankBean();
            if (null != analysisRankBean) {
                // The casuatwo values feed the 胜率榜 block and the casua values feed the 盈金榜 block.
                // A block is hidden when all three of its periods are empty, and each period's
                // label is shown only when its own value is set. Example: week "3", month empty
                // and all "12" show "周榜第3" and "总榜第12" and hide the month label.
                if (StringUtils.isEmpty(analysisRankBean.getWeek().getCasuatwo())
                        && StringUtils.isEmpty(analysisRankBean.getMonth().getCasuatwo())
                        && StringUtils.isEmpty(analysisRankBean.getAll().getCasuatwo())) {
                    layShenglvbang.setVisibility(View.GONE);
                } else {//胜率榜
                    layShenglvbang.setVisibility(View.VISIBLE);
                    if (!StringUtils.isEmpty(analysisRankBean.getWeek().getCasuatwo())) {
                        txtWeekShenglvbangg.setVisibility(View.VISIBLE);
                        txtWeekShenglvbangg.setText("周榜第" + analysisRankBean.getWeek().getCasuatwo());
                    } else {
                        txtWeekShenglvbangg.setVisibility(View.GONE);
                    }
                    if (!StringUtils.isEmpty(analysisRankBean.getMonth().getCasuatwo())) {
                        txtMonthShenglvbangg.setVisibility(View.VISIBLE);
                        txtMonthShenglvbangg.setText("月榜第" + analysisRankBean.getMonth().getCasuatwo());
                    } else {
                        txtMonthShenglvbangg.setVisibility(View.GONE);
                    }
                    if (!StringUtils.isEmpty(analysisRankBean.getAll().getCasuatwo())) {
                        txtAllShenglvbang.setVisibility(View.VISIBLE);
                        txtAllShenglvbang.setText("总榜第" + analysisRankBean.getAll().getCasuatwo());
                    } else {
                        txtAllShenglvbang.setVisibility(View.GONE);
                    }
                }


                if (StringUtils.isEmpty(analysisRankBean.getWeek().getCasua())
                        && StringUtils.isEmpty(analysisRankBean.getMonth().getCasua())
                        && StringUtils.isEmpty(analysisRankBean.getAll().getCasua())) {//盈金榜
                    layYingbang.setVisibility(View.GONE);
                } else {
                    layYingbang.setVisibility(View.VISIBLE);
                    if (!StringUtils.isEmpty(analysisRankBean.getWeek().getCasua())) {
                        txtWeekYinglibang.setVisibility(View.VISIBLE);
                        txtWeekYinglibang.setText("周榜第" + analysisRankBean.getWeek().getCasua());
                    } else {
                        txtWeekYinglibang.setVisibility(View.GONE);
                    }
                    if (!StringUtils.isEmpty(analysisRankBean.getMonth().getCasua())) {
                        txtMonthYinglibang.setVisibility(View.VISIBLE);
                        txtMonthYinglibang.setText("月榜第" + analysisRankBean.getMonth().getCasua());
                    } else {
                        txtMonthYinglibang.setVisibility(View.GONE);
                    }
                    if (!StringUtils.isEmpty(analysisRankBean.getAll().getCasua())) {
                        txtAllYinglibang.setVisibility(View.VISIBLE);
                        txtAllYinglibang.setText("总榜第" + analysisRankBean.getAll().getCasua());
                    } else {
                        txtAllYinglibang.setVisibility(View.GONE);
                    }
                }
                // The outer ranking container is shown only when at least one of the two blocks is
                // visible; a null rank bean hides it entirely.
                if (layShenglvbang.getVisibility() == View.VISIBLE || layYingbang.getVisibility() == View.VISIBLE) {
                    layBangdan.setVisibility(View.VISIBLE);
                } else {
                    layBangdan.setVisibility(View.GONE);
                }
            } else {
                layBangdan.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the profile header from mUserBean, which must be non-null; onTaskFinish calls this
     * only after a successful parse.
     */
    public void setViewData() {
        ImageLoadDisplay.displayHead(userHead, mUserBean.getPic(),
                R.mipmap.ic_user_icon_small);
        tvUserNickname.setText(TextUtils.isEmpty(mUserBean.getNickname()) ? "" : mUserBean.getNickname());
        // The follow button is hidden on the user's own profile but still takes up its space.
        iv_follow2.setVisibility(LoginUtility.isMine(mUserBean.getId()) ? View.INVISIBLE : View.VISIBLE);
        if (mUserBean.isFocused()) {
            iv_follow2.setBackgroundResource(R.mipmap.yiguanzhu_icon);
        } else {
            iv_follow2.setBackgroundResource(R.mipmap.jia_gz_icon);
        }
        // String.valueOf never returns an empty string, so this label always shows "粉丝：" followed
        // by the value.
        tvFans.setText((TextUtils.isEmpty(String.valueOf(mUserBean.getFollowerCount())) ? ""
                : "粉丝：" + String.valueOf(mUserBean.getFollowerCount())));
        tvLevelName.setText((TextUtils.isEmpty(mUserBean.getAnalystLabel()) ? ""
                : "|    " + mUserBean.getAnalystLabel()));
        txtUserDetail.setText((StringUtils.isEmpty(mUserBean.getUserinfo()) ? "这个人很懒 什么都没写哦" : mUserBean.getUserinfo()));
        // The expert badge is shown only when the level name is non-empty.
        if (!TextUtils.isEmpty(mUserBean.getUserDetail().getLevelName())) {
            tv_expert.setVisibility(View.VISIBLE);
            tv_expert.setText((TextUtils.isEmpty(mUserBean.getUserDetail().getLevelName()) ? "" : mUserBean.getUserDetail().getLevelName()));

        } else {
            tv_expert.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the tabs first, then reverses the recent-results list in place inside
     * mUserStatisBean, which changes the order that the fragments also hold. Each new statistics
     * result brings a fresh list, so the reversal is not applied twice.
     */
    public void setTjData() {
        setupTabViews();

        Collections.reverse(mUserStatisBean.getRecent());//顺序倒置
        jkAdapter = new JkAdapter(this, mUserStatisBean.getRecent());
        gridViewJq.setAdapter(jkAdapter);
        gridViewJq.setAdapter(jkAdapter);

        // When the current streak text contains "无", only the historical best is shown. Otherwise
        // the current streak comes first. Example: red "3连红" with history "8连红" gives
        // "正在3连红(历史最高8连红)".
        if (mUserStatisBean.getRank().getRed().contains("无")) {
            userInfoJq.setText("(历史最高" + mUserStatisBean.getRank().getHistoryRed() + ")");
        } else {
            userInfoJq.setText("正在" + mUserStatisBean.getRank().getRed() + "(历史最高" + mUserStatisBean.getRank().getHistoryRed() + ")");
        }
    }

    /**
     * 动态设置ListView的高度
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); //计算子项view 的宽高
            totalHeight += listItem.getMeasuredHeight(); //统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));

        listView.setLayoutParams(params);
    }


    @Override
    public void onClick(View v) {
        // These three targets need mUserBean's id. Before the profile has loaded, taps on them are
        // ignored, whether or not the user is logged in.
        if (mUserBean == null && (v.getId() == R.id.user_center_sstj_other
                || v.getId() == R.id.layNewStatue || v.getId() == R.id.layTranslate)) {
            return;
        }
        // Logged-in users can also share and view the avatar. Logged-out users can open the same
        // three detail screens, and any other click sends them to the login screen.
        if (LoginUtility.isLogin()) {
            if (v.getId() == R.id.id_share) {//分享
                ShareUtil.getInstance().shareUserInfo(this, userId, userName);

            } else if (v.getId() == R.id.iv_analysthead) {//查看头像 的大图

                Intent intent = new Intent(context, ShowPicActiviy.class);
                // An empty path is passed when the profile has not loaded, because the avatar
                // click is not covered by the check above.
                intent.putExtra("path", mUserBean != null ? mUserBean.getPic() : "");
                startActivity(intent);
            } else if (v.getId() == R.id.user_center_sstj_other) {//查看赛事统计
                MobclickAgent.onEvent(getApplicationContext(), "01054");
                Intent intent = new Intent(context, MatchStatisticsActivity.class);
                intent.putExtra("userId", "" + userId);
                intent.putExtra("userNick", "" + userName);
                // mUserBean is loaded here, because onClick returns early for this view while it
                // is null.
                intent.putExtra("analystid", "" + mUserBean.getId() + "");
                startActivity(intent);
            } else if (v.getId() == R.id.layNewStatue) {//查看所有历史方案
                MobclickAgent.onEvent(getApplicationContext(), "01053");
                Intent intent = new Intent(context, MatchStatueActivity.class);
                intent.putExtra("userId", "" + userId);
                intent.putExtra("userNick", "" + userName);
                intent.putExtra("analystid", "" + mUserBean.getId() + "");
                startActivity(intent);
            } else if (v.getId() == R.id.layTranslate) {//跳转web
                Intent intent = new Intent(context, GQWebActivity.class);
                intent.putExtra("title", "详细分析");
                intent.putExtra("url", "https://mobile.sportsdata.example/appH5/v8/tj-analyse.html?id=" + mUserBean.getId());
                intent.putExtra("bangdan", "no");
                startActivity(intent);
            }
        } else {
            if (v.getId() == R.id.user_center_sstj_other) {//查看赛事统计
                MobclickAgent.onEvent(getApplicationContext(), "01054");
                Intent intent = new Intent(context, MatchStatisticsActivity.class);
                intent.putExtra("userId", "" + userId);
                intent.putExtra("userNick", "" + userName);
                intent.putExtra("analystid", "" + mUserBean.getId() + "");
                startActivity(intent);
            } else if (v.getId() == R.id.layTranslate) {//跳转web
                Intent intent = new Intent(context, GQWebActivity.class);
                intent.putExtra("title", "详细分析");
                intent.putExtra("url", "https://mobile.sportsdata.example/appH5/v8/tj-analyse.html?id=" + mUserBean.getId());
                intent.putExtra("bangdan", "no");
                startActivity(intent);
            } else if (v.getId() == R.id.layNewStatue) {//查看所有历史方案
                MobclickAgent.onEvent(getApplicationContext(), "01053");
                Intent intent = new Intent(context, MatchStatueActivity.class);
                intent.putExtra("userId", "" + userId);
                intent.putExtra("userNick", "" + userName);
                intent.putExtra("analystid", "" + mUserBean.getId() + "");
                startActivity(intent);
            } else {
                IntentUtils.gotoLoginActivity(context);
            }
        }
    }


    /**
     * 设置文字特殊颜色
     */
    private SpannableString getRedString(String str, int start, int length, int color) {
        // Applies the text appearance style resource passed as color. setSpan treats length as the
        // end offset, not a count: for "正在3连红" with start 2 and length 5, characters 2 through 4
        // are styled.
        SpannableString sp = new SpannableString(str);
        TextAppearanceSpan textSpan = new TextAppearanceSpan(this, color);
        sp.setSpan(textSpan, start, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return sp;
    }

    /**
     * Pager adapter that returns the prebuilt fragments from mCenterList and takes its titles and
     * count from mTitleList.
     */
    public class MyAdapter extends FragmentStatePagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mTitleList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mCenterList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleList.get(position).getTitleName();
        }
    }

    @Override
    public void goOnMoreList() {
        // Nothing opens until mUserBean is loaded, because its id is read below.
        if (mUserBean == null) {
            return;
        }
        MobclickAgent.onEvent(getApplicationContext(), "01055");
        Intent intent = new Intent(context, MatchStatueActivity.class);
        intent.putExtra("userId", "" + userId);
        intent.putExtra("userNick", "" + userName);
        intent.putExtra("analystid", "" + mUserBean.getId() + "");
        context.startActivity(intent);
    }
}
