/*
 * Drives the home tab: it shows the index content cached on the device at once, then reloads it
 * from the server and fills the news banner, the intel banner, the ranking grid, the red-news
 * banner and the hot list. initData and the task-256 result both go through parseMainJson, which
 * clears and refills a set of shared lists in place; the adapters and banners were handed those
 * same list objects in initView, so afterInitWithRefresh only has to notify them. Network work
 * runs as numbered tasks: onTaskLoading builds and sends the request for an id, and onTaskFinish
 * parses the reply and either saves and redraws the index or opens a match screen. onReceiveScore
 * gets live scores from EventBus on the main thread and writes them into the intel list.
 */
package com.zendedex.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.zendedex.MainActivity;
import com.zendedex.R;
import com.zendedex.activity.GQArticleInfoActivity;
import com.zendedex.activity.GQIndexActivity;
import com.zendedex.activity.GQMatchDetailActivity;
import com.zendedex.activity.GQNewsInfoActivity;
import com.zendedex.activity.GQOddsActivity;
import com.zendedex.activity.GQRecord3Activity;
import com.zendedex.activity.GQTransaction2Activity;
import com.zendedex.activity.GQUserCenter3Activity;
import com.zendedex.activity.GQUserLoginActivity;
import com.zendedex.activity.GQWebViewActivity;
import com.zendedex.activity.home.ColdActivity;
import com.zendedex.activity.home.GQYaHelpActivity;
import com.zendedex.activity.home.GQoddAbnormalActivity;
import com.zendedex.activity.home.Tab1StatisticalActivity;
import com.zendedex.adapter.MainHotRecycAdapter;
import com.zendedex.adapter.ProfessionalAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.GQIntelBean;
import com.zendedex.beans.IndexLimitionBean;
import com.zendedex.beans.IndexNewsBean;
import com.zendedex.beans.IndexRedNewBean;
import com.zendedex.beans.IndexUserList;
import com.zendedex.beans.IndexUserListBean;
import com.zendedex.beans.ScoreBean;
import com.zendedex.beans.ScoreLocalBean;
import com.zendedex.beans.pageBean.IndexInfoBean;
import com.zendedex.european_cup.GQEuroCupDataUtil;
import com.zendedex.european_cup.GQEuroCupMain;
import com.zendedex.european_cup.GQQuizGameActivity;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.parse.JSONParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.GQConvenientBanner;
import com.zendedex.ui.GQSwipeRefreshLayout;
import com.zendedex.ui.IndexBannerHolderView;
import com.zendedex.ui.IndexIntelHolderViewNew;
import com.zendedex.ui.IndexIntellHolderView1;
import com.zendedex.ui.MDropArticleGridView;
import com.zendedex.ui.RedHolderView;
import com.zendedex.ui.mispicselector.utils.ScreenUtils;
import com.zendedex.utils.DateUtil;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.LogUtil;
import com.zendedex.utils.NetworkUtils;
import com.zendedex.utils.ToastUtils;
import com.zendedex.view.NoNetWorkView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentTab1 extends BaseFragment implements ViewPager.OnPageChangeListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, NoNetWorkView.IClick {
    /**
     * Message codes for mHandler. Its dispatchMessage acts on REFRESH_INTEL, and
     * afterInitWithRefresh posts REFRESH_BANNER with a one-second delay.
     */
    public static final int REFRESH_INTEL = 16;
    public static final int REFRESH_BANNER = 48;
    public static final int NOTI_PROFESSION = 32;
    @BindView(R.id.cb_intel)
    GQConvenientBanner mCBIntel;
    @BindView(R.id.convenientBanner)
    GQConvenientBanner mConvenientBanner;
    @BindView(R.id.recycler_swipe)
    GQSwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.id_frag_new_tab1_professor_gv)
    RecyclerView gvProfessor;
    @BindView(R.id.bar_win_rate)
    TextView bar_win_rate;
    @BindView(R.id.bar_big_man)
    TextView bar_big_man;
    @BindView(R.id.bar_continue_red)
    TextView bar_continue_red;
    @BindView(R.id.recyc_hot_red)
    RecyclerView mRecycHotRed;
    @BindView(R.id.id_mode_layout)
    LinearLayout layoutMode;
    @BindView(R.id.id_mode_view)
    View viewMode;
    @BindView(R.id.ll_gap_hot_recyc)
    View ll_gap_hot_recyc;
    @BindView(R.id.layout_red_list)
    View layout_red_list;
    @BindView(R.id.rl_intel)
    View rl_intel;
    @BindView(R.id.red_banner)
    GQConvenientBanner mRedBanner;
    @BindView(R.id.red_banner_layout)
    View red_banner_layout;
    @BindView(R.id.no_net)
    View no_net;

    /**
     * Built in initView with mHandler. The first creator in initInfo returns this one instance
     * instead of a new holder per page.
     */
    private IndexIntelHolderViewNew mIndexIntelHolderView;

    /**
     * Which ranking list the professor grid shows. It starts on BigNameList, onClick changes it,
     * and parseMainJson applies it again so a refresh keeps the user's choice.
     */
    User currentUser = User.BigNameList;

    private MainHotRecycAdapter mHotRecycAdapter = null;

    /**
     * Each list below is filled only through clear() and addAll(), never reassigned, because an
     * adapter or banner holds a reference to the same object.
     */
    private List<IndexNewsBean> mNewsBeen = new ArrayList<>();
    private List<GQIntelBean> mIntelBeen = new ArrayList<>();
    /**
     * At most eight entries copied from mUserList for currentUser. ProfessionalAdapter reads this
     * list directly.
     */
    private List<IndexUserListBean> mCurrentUserList = new ArrayList<>();
    /**
     * Stays null until an index with a non-null userlist is parsed. changeUserList does nothing
     * while it is null.
     */
    private IndexUserList mUserList = null;
    private List<IndexRedNewBean> mRedNewBeans = new ArrayList<>();
    private List<IndexLimitionBean> mLimitionBeans = new ArrayList<>();
    /**
     * Task 281 reads index 1 as the match sid, and its result reads index 2 as the detail tab, so
     * it must hold at least three entries before that task runs.
     */
    private String[] contents = null;
    private ProfessionalAdapter mProAdapter;
    /**
     * Set by parseMainJson once any index bean has been parsed. Until then afterInitWithRefresh
     * returns at once, so empty banners are not set up.
     */
    private boolean hasData = false;
    /**
     * intelJumpSid is the mid of the tapped intel item; task 290 sends it and the detail intent
     * carries it. mxflag is the string form of the server's ranking-entry flag and defaults to
     * "1", which shows the entry.
     */
    private String intelJumpSid, mxflag = "1";
    /**
     * True while task 281 is pending. onTaskFinish clears it before checking success, so a failed
     * request still resets it.
     */
    private boolean isGetMatch = false;

    /**
     * Wraps the no_net view. checkNetAndChange toggles its visibility, and its retry and settings
     * callbacks land in onRefreshData and onSetNetWork.
     */
    private NoNetWorkView mNoNet;

    @Override
    protected void initData() {
        // Registers for score events, which are delivered to onReceiveScore. onPause unregisters
        // again.
        EventBus.getDefault().register(this);
        // JSON saved by a successful task 256, so the page can show the last known content before
        // the network answers, or with no network at all.
        String indexJson = LoginUtility.getLocalInfo("IndexInfo");
        if (!TextUtils.isEmpty(indexJson)) {
            IndexInfoBean indexInfoBean = JSONParse.jsonToBean(indexJson, IndexInfoBean.class);
            parseMainJson(indexInfoBean);
            if (!TextUtils.isEmpty("" + indexInfoBean.getMxflag())) {
                // Keeps the cached flag so initView's initModeDiaplay call can use it.
                mxflag = indexInfoBean.getMxflag() + "";
            }
        }
    }

    /**
     * Clears mCurrentUserList and copies in the first eight entries of the list chosen by u. For
     * example, 12 entries give subList(0, 8), 5 entries are all copied, and an empty list leaves
     * it empty. A null u falls to the last branch, which loads the big-name list without the
     * emptiness check. The caller must notify mProAdapter afterwards.
     */
    private void changeUserList(User u) {
        if (mUserList == null) {
            return;
        }

        if (u == User.BigNameList) {
            mCurrentUserList.clear();
            if (!ListUtils.isEmpty(mUserList.getBigNameList())) {
                if (mUserList.getBigNameList().size() > 8) {
                    mCurrentUserList.addAll(mUserList.getBigNameList().subList(0, 8));
                } else {
                    mCurrentUserList.addAll(mUserList.getBigNameList());
                }
            }
        } else if (u == User.RedList) {
            mCurrentUserList.clear();
            if (!ListUtils.isEmpty(mUserList.getRedList())) {
                if (mUserList.getRedList().size() > 8) {
                    mCurrentUserList.addAll(mUserList.getRedList().subList(0, 8));
                } else {
                    mCurrentUserList.addAll(mUserList.getRedList());
                }
            }
        } else if (u == User.WeekList) {
            mCurrentUserList.clear();
            if (!ListUtils.isEmpty(mUserList.getWeekList())) {
                if (mUserList.getWeekList().size() > 8) {
                    mCurrentUserList.addAll(mUserList.getWeekList().subList(0, 8));
                } else {
                    mCurrentUserList.addAll(mUserList.getWeekList());
                }
            }
        } else {
            mCurrentUserList.clear();
            if (mUserList.getBigNameList().size() > 8) {
                mCurrentUserList.addAll(mUserList.getBigNameList().subList(0, 8));
            } else {
                mCurrentUserList.addAll(mUserList.getBigNameList());
            }
        }
    }

    /**
     * One reusable request per endpoint. Each task calls clearPrams() first so parameters from an
     * earlier call are not sent again.
     */
    private RequestBean initBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/newindex", Method.GET);
    private RequestBean checkBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/eurocup/isquiz", Method.GET);
    private RequestBean matchBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/match", Method.GET);
    /**
     * Kept so onStart can reapply the entry icons after the view has been created.
     */
    View contentView;

    @Override
    protected void initView(View view) {
        // Binding must come first; every @BindView field used below is null until this call.
        ButterKnife.bind(this, view);
        contentView = view;
        // Manual paging lets the user swipe the news banner as well as letting it turn on a timer.
        mConvenientBanner.setOnPageChangeListener(this);
        mConvenientBanner.setManualPageable(true);
        onClickBanner();
        // Uses mxflag as it stands now: "1" by default, or the cached flag if initData has already
        // set it.
        initModeDiaplay(mxflag);


        // Must be created before checkNetAndChange, which reads mNoNet.getContentView().
        mNoNet = new NoNetWorkView(getMyActivity(), no_net);
        mNoNet.setClick(this);
        gvProfessor.setFocusable(false);
        // Has to exist before initInfo, whose first page creator returns this instance.
        mIndexIntelHolderView = new IndexIntelHolderViewNew(mHandler);
        mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_main_color));
        mRefreshLayout.setOnRefreshListener(this);
        // The adapters are created here so that afterInitWithRefresh, further down, has something
        // to notify.
        initPrefessional();
        initInfo(view);
        checkNetAndChange();
        initBigDataImg(view);
        initClick(view);
        initHotRecyc();
        initRedRecyc(view);
        // Draws the cached data at once if parseMainJson has already run; otherwise it returns
        // because hasData is false.
        afterInitWithRefresh();
        // Starts task 256 only when online. Offline, the cached content or the no-network view
        // stays on screen.
        if (NetworkUtils.isNetworkConnected(getContext())) {
            onRefresh();
        }
        // Measuring first lets the spinner show at once. It is switched on only when online, and
        // onTaskFinish switches it off when any task ends.
        mRefreshLayout.measure(0, 0);
        mRefreshLayout.setRefreshing(NetworkUtils.isNetworkConnected(getContext()));
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Runs again on every start so the icon set follows the current date. Any exception is
            // printed and ignored, so a failure here does not stop the fragment from starting.
            initBigDataImg(contentView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the top compound icon of each of the eleven entry buttons, choosing between two icon
     * sets by the current date.
     */
    private void initBigDataImg(View view) {

        TextView tv_tab1_spf = (TextView) view.findViewById(R.id.tab1_spf);
        TextView tv_tab1_yapan = (TextView) view.findViewById(R.id.tab1_yapan);
        TextView tv_tab1_dxq = (TextView) view.findViewById(R.id.tab1_dxq);
        TextView tv_tab1_cold_rl = (TextView) view.findViewById(R.id.tab1_cold_rl);
        TextView tv_tab1_statistical_rl = (TextView) view.findViewById(R.id.tab1_statistical_rl);
        TextView tv_tab1_ya_rl = (TextView) view.findViewById(R.id.tab1_ya_rl);
        TextView tv_tab1_odd_abnomal_rl = (TextView) view.findViewById(R.id.tab1_odd_abnomal_rl);
        TextView tv_tab1_record_rl = (TextView) view.findViewById(R.id.tab1_record_rl);
        TextView tv_tab1_index_rl = (TextView) view.findViewById(R.id.tab1_index_rl);
        TextView tv_tab1_transaction_rl = (TextView) view.findViewById(R.id.tab1_transaction_rl);
        TextView tv_tab1_odds_rl = (TextView) view.findViewById(R.id.tab1_odds_rl);

        getResources().getDrawable(R.mipmap.ic_index_bl);


        // Year, month and day are read one at a time from separate now() calls.
        int currentYear = DateUtil.getYear(DateUtil.now());
        int currentMonth = DateUtil.getMonth(DateUtil.now());
        int currentDay = DateUtil.getDay(DateUtil.now());

        // The alternate icon set applies only inside a fixed window of days in one year; on any
        // other date the else branch sets the regular icons.
        if (currentYear == 2018 && ((currentMonth == 2 && currentDay >= 16) || (currentMonth == 3 && currentDay <= 2))) {
            Drawable drawable_spf = getResources().getDrawable(R.mipmap.ic_tab1_spf_2018);
            // setCompoundDrawables draws a drawable within its bounds, so each icon gets bounds
            // matching its minimum size first. Without them it would draw with empty bounds.
            drawable_spf.setBounds(0, 0, drawable_spf.getMinimumWidth(), drawable_spf.getMinimumHeight());
            tv_tab1_spf.setCompoundDrawables(null, drawable_spf, null, null);

            Drawable drawable_yapan = getResources().getDrawable(R.mipmap.ic_tab1_yapan_2018);
            drawable_yapan.setBounds(0, 0, drawable_yapan.getMinimumWidth(), drawable_yapan.getMinimumHeight());
            tv_tab1_yapan.setCompoundDrawables(null, drawable_yapan, null, null);

            Drawable drawable_dxq = getResources().getDrawable(R.mipmap.ic_tab1_dxq_2018);
            drawable_dxq.setBounds(0, 0, drawable_dxq.getMinimumWidth(), drawable_dxq.getMinimumHeight());
            tv_tab1_dxq.setCompoundDrawables(null, drawable_dxq, null, null);

            Drawable drawable_cold = getResources().getDrawable(R.mipmap.ic_index_bl_2018);
            drawable_cold.setBounds(0, 0, drawable_cold.getMinimumWidth(), drawable_cold.getMinimumHeight());
            tv_tab1_cold_rl.setCompoundDrawables(null, drawable_cold, null, null);

            Drawable drawable_tongpan = getResources().getDrawable(R.mipmap.ic_index_tp_2018);
            drawable_tongpan.setBounds(0, 0, drawable_tongpan.getMinimumWidth(), drawable_tongpan.getMinimumHeight());
            tv_tab1_statistical_rl.setCompoundDrawables(null, drawable_tongpan, null, null);

            Drawable drawable_yahelp = getResources().getDrawable(R.mipmap.ic_index_yahelp_2018);
            drawable_yahelp.setBounds(0, 0, drawable_yahelp.getMinimumWidth(), drawable_yahelp.getMinimumHeight());
            tv_tab1_ya_rl.setCompoundDrawables(null, drawable_yahelp, null, null);

            Drawable drawable_odd = getResources().getDrawable(R.mipmap.ic_index_odd_2018);
            drawable_odd.setBounds(0, 0, drawable_odd.getMinimumWidth(), drawable_odd.getMinimumHeight());
            tv_tab1_odd_abnomal_rl.setCompoundDrawables(null, drawable_odd, null, null);

            Drawable drawable_jcmn = getResources().getDrawable(R.mipmap.ic_index_record_2018);
            drawable_jcmn.setBounds(0, 0, drawable_jcmn.getMinimumWidth(), drawable_jcmn.getMinimumHeight());
            tv_tab1_record_rl.setCompoundDrawables(null, drawable_jcmn, null, null);

            // The record entry gets a quarter of the screen width; on a 1080-pixel-wide screen
            // that is 270 pixels. This branch gives it no top margin, while the regular branch
            // adds 5 pixels.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.getScreenSize(getMyActivity()).x / 4, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 0);
            tv_tab1_record_rl.setLayoutParams(params);

            Drawable drawable_bs = getResources().getDrawable(R.mipmap.ic_index_injury_2018);
            drawable_bs.setBounds(0, 0, drawable_bs.getMinimumWidth(), drawable_bs.getMinimumHeight());
            tv_tab1_index_rl.setCompoundDrawables(null, drawable_bs, null, null);

            Drawable drawable_transaction = getResources().getDrawable(R.mipmap.ic_index_transaction_2018);
            drawable_transaction.setBounds(0, 0, drawable_transaction.getMinimumWidth(), drawable_transaction.getMinimumHeight());
            tv_tab1_transaction_rl.setCompoundDrawables(null, drawable_transaction, null, null);

            Drawable drawable_odds = getResources().getDrawable(R.mipmap.ic_index_odds_2018);
            drawable_odds.setBounds(0, 0, drawable_odds.getMinimumWidth(), drawable_odds.getMinimumHeight());
            tv_tab1_odds_rl.setCompoundDrawables(null, drawable_odds, null, null);
        } else {
            Drawable drawable_spf = getResources().getDrawable(R.mipmap.ic_tab1_spf);
            drawable_spf.setBounds(0, 0, drawable_spf.getMinimumWidth(), drawable_spf.getMinimumHeight());
            tv_tab1_spf.setCompoundDrawables(null, drawable_spf, null, null);

            Drawable drawable_yapan = getResources().getDrawable(R.mipmap.ic_tab1_yapan);
            drawable_yapan.setBounds(0, 0, drawable_yapan.getMinimumWidth(), drawable_yapan.getMinimumHeight());
            tv_tab1_yapan.setCompoundDrawables(null, drawable_yapan, null, null);

            Drawable drawable_dxq = getResources().getDrawable(R.mipmap.ic_tab1_dxq);
            drawable_dxq.setBounds(0, 0, drawable_dxq.getMinimumWidth(), drawable_dxq.getMinimumHeight());
            tv_tab1_dxq.setCompoundDrawables(null, drawable_dxq, null, null);

            Drawable drawable_cold = getResources().getDrawable(R.mipmap.ic_index_bl);
            drawable_cold.setBounds(0, 0, drawable_cold.getMinimumWidth(), drawable_cold.getMinimumHeight());
            tv_tab1_cold_rl.setCompoundDrawables(null, drawable_cold, null, null);

            Drawable drawable_tongpan = getResources().getDrawable(R.mipmap.ic_index_tp);
            drawable_tongpan.setBounds(0, 0, drawable_tongpan.getMinimumWidth(), drawable_tongpan.getMinimumHeight());
            tv_tab1_statistical_rl.setCompoundDrawables(null, drawable_tongpan, null, null);

            Drawable drawable_yahelp = getResources().getDrawable(R.mipmap.ic_index_yahelp);
            drawable_yahelp.setBounds(0, 0, drawable_yahelp.getMinimumWidth(), drawable_yahelp.getMinimumHeight());
            tv_tab1_ya_rl.setCompoundDrawables(null, drawable_yahelp, null, null);

            Drawable drawable_odd = getResources().getDrawable(R.mipmap.ic_index_odd);
            drawable_odd.setBounds(0, 0, drawable_odd.getMinimumWidth(), drawable_odd.getMinimumHeight());
            tv_tab1_odd_abnomal_rl.setCompoundDrawables(null, drawable_odd, null, null);

            Drawable drawable_jcmn = getResources().getDrawable(R.mipmap.ic_index_record);
            drawable_jcmn.setBounds(0, 0, drawable_jcmn.getMinimumWidth(), drawable_jcmn.getMinimumHeight());
            tv_tab1_record_rl.setCompoundDrawables(null, drawable_jcmn, null, null);

            // Same quarter-width sizing as the other branch, but with a top margin of 5 pixels to
            // go with the regular icons.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.getScreenSize(getMyActivity()).x / 4, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 5, 0, 0);
            tv_tab1_record_rl.setLayoutParams(params);

            Drawable drawable_bs = getResources().getDrawable(R.mipmap.ic_index_injury);
            drawable_bs.setBounds(0, 0, drawable_bs.getMinimumWidth(), drawable_bs.getMinimumHeight());
            tv_tab1_index_rl.setCompoundDrawables(null, drawable_bs, null, null);

            Drawable drawable_transaction = getResources().getDrawable(R.mipmap.ic_index_transaction);
            drawable_transaction.setBounds(0, 0, drawable_transaction.getMinimumWidth(), drawable_transaction.getMinimumHeight());
            tv_tab1_transaction_rl.setCompoundDrawables(null, drawable_transaction, null, null);

            Drawable drawable_odds = getResources().getDrawable(R.mipmap.ic_index_odds);
            drawable_odds.setBounds(0, 0, drawable_odds.getMinimumWidth(), drawable_odds.getMinimumHeight());
            tv_tab1_odds_rl.setCompoundDrawables(null, drawable_odds, null, null);
        }
    }

    /**
     * 修改排行入口显示模式
     */
    public void initModeDiaplay(String mxflag) {
        // "0" hides the ranking entry and its divider; any other value, including "1", shows them.
        // Callers pass a non-null string, since equals on a null mxflag would throw.
        if (mxflag.equals("0")) {
            layoutMode.setVisibility(View.GONE);
            viewMode.setVisibility(View.GONE);
        } else if (mxflag.equals("1")) {
            layoutMode.setVisibility(View.VISIBLE);
            viewMode.setVisibility(View.VISIBLE);
        } else {
            layoutMode.setVisibility(View.VISIBLE);
            viewMode.setVisibility(View.VISIBLE);
        }
    }

    private void initClick(View view) {
        // Every entry is routed to this fragment's onClick, which switches on the view id.
        view.findViewById(R.id.bar_big_man).setOnClickListener(this);
        view.findViewById(R.id.bar_continue_red).setOnClickListener(this);
        view.findViewById(R.id.bar_win_rate).setOnClickListener(this);
        view.findViewById(R.id.tab1_statistical_rl).setOnClickListener(this);
        view.findViewById(R.id.tab1_cold_rl).setOnClickListener(this);
        view.findViewById(R.id.tab1_record_rl).setOnClickListener(this);
        view.findViewById(R.id.tab1_index_rl).setOnClickListener(this);
        view.findViewById(R.id.tab1_transaction_rl).setOnClickListener(this);
        view.findViewById(R.id.tab1_odds_rl).setOnClickListener(this);
        view.findViewById(R.id.tab1_odd_abnomal_rl).setOnClickListener(this);
        view.findViewById(R.id.tab1_ya_rl).setOnClickListener(this);

        view.findViewById(R.id.tab1_spf).setOnClickListener(this);
        view.findViewById(R.id.tab1_yapan).setOnClickListener(this);
        view.findViewById(R.id.tab1_dxq).setOnClickListener(this);
    }

    //RecycleAdapter
    private void initHotRecyc() {
        // The adapter wraps mLimitionBeans, so parseMainJson refilling that list plus a notify is
        // enough to update it.
        mHotRecycAdapter = new MainHotRecycAdapter(getMyActivity(), mLimitionBeans);
        LinearLayoutManager manager = new LinearLayoutManager(context);

        mRecycHotRed.setLayoutManager(manager);
        // The list does not take focus, so it does not pull the screen's scroll position to
        // itself.
        mRecycHotRed.setFocusable(false);
        // Gives the adapter a reference to the RecyclerView it is attached to.
        mHotRecycAdapter.setRecycler(mRecycHotRed);
        mRecycHotRed.setAdapter(mHotRecycAdapter);


    }


    private void initPrefessional() {
        mProAdapter = new ProfessionalAdapter(getMyActivity(), mCurrentUserList, R.layout.item_new_tab1_professor_layout);
        // Four columns, so the eight-entry limit in changeUserList gives at most two rows, for
        // example 4 + 4.
        GridLayoutManager manager = new GridLayoutManager(context, 4);
        // Auto-measure lets the grid size itself to its rows.
        manager.setAutoMeasureEnabled(true);
        gvProfessor.setLayoutManager(manager);
        gvProfessor.setLayoutFrozen(false);
        gvProfessor.setEnabled(false);

        gvProfessor.setAdapter(mProAdapter);
    }

    private void initInfo(View view) {

        // Both creators are bound to mIntelBeen, which onReceiveScore and parseMainJson refill in
        // place.
        mCBIntel.setPages(new CBViewHolderCreator<IndexIntelHolderViewNew>() {

            @Override
            public IndexIntelHolderViewNew createHolder() {
                return mIndexIntelHolderView;
            }

        }, mIntelBeen);

        mCBIntel.setImagePadBottom(15);
        mCBIntel.setPages(new CBViewHolderCreator<IndexIntellHolderView1>() {
            @Override
            public IndexIntellHolderView1 createHolder() {
                return new IndexIntellHolderView1();
            }
        }, mIntelBeen);

        // Clicks are ignored with a toast while offline. Otherwise the item's mid is stored for
        // task 290, whose result opens the match detail screen.
        mCBIntel.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (!NetworkUtils.isNetworkConnected(getContext())) {
                    ToastUtils.toastShort(R.string.no_net_work_argin);
                    return;
                }
                // The position indexes mIntelBeen directly.
                intelJumpSid = mIntelBeen.get(position).getMid();
                newTask(290);
            }
        });
    }

    private void initRedRecyc(View view) {
        mRedBanner.setFocusable(false);
        // The red banner is bound to mRedNewBeans, which parseMainJson refills.
        mRedBanner.setPages(new CBViewHolderCreator<RedHolderView>() {
            @Override
            public RedHolderView createHolder() {
                return new RedHolderView();
            }
        }, mRedNewBeans);

        mRedBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (!NetworkUtils.isNetworkConnected(getContext())) {
                    ToastUtils.toastShort(R.string.no_net_work_argin);
                    return;
                }
                // Guards against an empty list before the modulo below, which would otherwise
                // divide by zero.
                if (mRedNewBeans.size() == 0) {
                    return;
                }
                // Reduces a looping banner position into range. For example, position 4 with 3
                // items gives item 1.
                IndexRedNewBean redBean = mRedNewBeans.get(position % mRedNewBeans.size());
                if (redBean != null) {
                    Intent intent;
                    // The article needs a logged-in user; if not logged in, the login screen opens
                    // instead and no article id is passed.
                    if (LoginUtility.isLogin()) {
                        intent = new Intent(getContext(), GQArticleInfoActivity.class);
                        intent.putExtra("ArticleId", redBean.getNewsId());
                    } else {
                        intent = new Intent(getContext(), GQUserLoginActivity.class);
                    }
                    // The flag is added because the start goes through getContext() rather than
                    // through the fragment.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                }
            }
        });

    }

    /**
     * Reloads the index through task 256 and, when the host is MainActivity, asks it for its active
     * data.
     */
    @Override
    public void onRefresh() {
        // The index reload itself goes through onTaskLoading and onTaskFinish for task 256.
        newTask(256);
        if (getMyActivity() instanceof MainActivity) ((MainActivity) getMyActivity()).getActiveData();
    }

    /**
     * Shows the no-network view only when there is no connection and also no cached index. Being
     * offline with a cache still shows the cached content. Posting through runOnUiThread needs an
     * attached activity, which is why onTaskFinish checks getMyActivity() first.
     */
    private void checkNetAndChange() {
        getMyActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String indexJson = LoginUtility.getLocalInfo("IndexInfo");
                if (!NetworkUtils.isNetworkConnected(getContext()) && TextUtils.isEmpty(indexJson)) {
                    mRefreshLayout.setVisibility(View.INVISIBLE);
                    mNoNet.getContentView().setVisibility(View.VISIBLE);
                } else {
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mNoNet.getContentView().setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    public Object onTaskLoading(int taskId) {
        if (taskId == 292) {
            checkBean.clearPrams();
            // Needs a logged-in user, because getLoginUser() supplies the id.
            checkBean.addParams("id", LoginUtility.getLoginUser().getId());
            return request(checkBean);

        } else if (taskId == 256) {
            // The index request is sent with no parameters.
            initBean.clearPrams();
            TextUtils.isEmpty(LoginUtility.getLocalInfo("IndexContentVersion"));
            return request(initBean);
        } else if (taskId == 281) {
            // Marks a match lookup as pending until onTaskFinish clears the flag.
            isGetMatch = true;
            matchBean.clearPrams();

            matchBean.addParams("flag", "3");
            // Takes the sid from contents[1], so contents must be filled before this task starts.
            matchBean.addParams("sid", contents[1]);
            return request(matchBean);
        } else if (taskId == 290) {
            matchBean.clearPrams();
            matchBean.addParams("flag", "3");
            // Uses the sid stored by the intel banner click.
            matchBean.addParams("sid", intelJumpSid);
            return request(matchBean);
        }

        return super.onTaskLoading(taskId);
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        // The spinner stops for every finished task, including ones that failed, so a failed
        // refresh does not leave it spinning.
        super.onTaskFinish(taskId, result);
        mRefreshLayout.setRefreshing(false);
        if (taskId == 281) {
            isGetMatch = false;
        }
        ResultParse resultParse = new ResultParse(result);
        // Any failed result stops here, so nothing is saved or drawn and no screen is opened.
        if (!resultParse.isSuccess())
            return;

        if (taskId == 292) {
            // The body is parsed as an int. A positive value loads that quiz bean and opens one
            // screen, for example "5" calls queryBean(5); zero or below opens the quiz game
            // instead. A body that is not a number would throw NumberFormatException.
            String quizId = resultParse.getBody().toString();
            if (!TextUtils.isEmpty(quizId)) {
                int qid = Integer.parseInt(quizId);
                if (qid > 0) {
                    GQEuroCupDataUtil.setUserQuizBean(GQEuroCupDataUtil.queryBean(qid));
                    IntentUtils.gotoActivity(context, GQEuroCupMain.class);
                } else {
                    IntentUtils.gotoActivity(context, GQQuizGameActivity.class);
                }
            }
        } else if (taskId == 256) {
            IndexInfoBean bean = resultParse.parseIndexInfoBean();
            if (bean != null) {
                // The version and the JSON are saved before parsing, so initData on the next
                // launch starts from this result.
                String json = JSONParse.objectToJson(bean);
                LoginUtility.saveLocalInfo("IndexContentVersion", bean.getVer());
                LoginUtility.saveLocalInfo("IndexInfo", json);
                parseMainJson(bean);
                // The ranking entry is shown or hidden from the fresh flag. The mxflag field
                // itself is not changed here.
                if (TextUtils.isEmpty("" + bean.getMxflag())) {
                    initModeDiaplay("0");
                } else {
                    initModeDiaplay("" + bean.getMxflag());
                }
                // Runs after parseMainJson so banners and adapters draw the refilled lists.
                afterInitWithRefresh();
            }

            // Checked because checkNetAndChange posts to the activity, and the fragment may
            // already be detached when the reply arrives.
            if (getMyActivity() != null)
                checkNetAndChange();

        } else if (taskId == 281) {
            ScoreBean scoreBean = resultParse.parseScoreBean();
            if (scoreBean != null) {
                Intent i = new Intent(context, GQMatchDetailActivity.class);
                i.putExtra("ScoreBean", scoreBean);
                // The detail tab comes from contents[2] with surrounding spaces trimmed.
                i.putExtra("CurrentIndex", "" + contents[2].trim());
                startActivity(i);
            }
        } else if (taskId == 290) {
            ScoreBean scoreBean = resultParse.parseScoreBean();
            if (scoreBean != null) {
                Intent i = new Intent(context, GQMatchDetailActivity.class);
                // Intel clicks always open detail tab "2" and also pass the sid.
                i.putExtra("CurrentIndex", "2");
                i.putExtra("ScoreBean", scoreBean);
                i.putExtra("sid", intelJumpSid);
                startActivity(i);
            }
        }
    }

    /**
     * Redraws every section from the shared lists after they have been refilled. It returns until
     * parseMainJson has set hasData.
     */
    private void afterInitWithRefresh() {
        if (!hasData)
            return;

        mConvenientBanner.setPages(new CBViewHolderCreator<IndexBannerHolderView>() {
            @Override
            public IndexBannerHolderView createHolder() {
                return new IndexBannerHolderView();
            }
        }, mNewsBeen);

        // Page indicators are added only when there is more than one page; a single page has
        // nothing to switch to.
        if (mNewsBeen != null && mNewsBeen.size() > 1)
            mConvenientBanner.setPageIndicator(new int[]{R.mipmap.ic_indicator_normal, R.mipmap.ic_indicator_focused})
                    .setPageIndicatorAlign(GQConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
        // Auto-turns every 5000 ms, that is 5 seconds, only when there are at least two news
        // items.
        if (mNewsBeen.size() > 1)
            mConvenientBanner.startTurning(5000);

        // With no news, notifying and moving to page 0 resets the banner so it does not keep
        // showing stale pages.
        if (ListUtils.isEmpty(mNewsBeen)) {
            mConvenientBanner.notifyDataSetChanged();
            mConvenientBanner.setcurrentitem(0);
        }

        if (mProAdapter != null && !ListUtils.isEmpty(mCurrentUserList)) {
            mProAdapter.notifyDataSetChanged();
        }
        if (mIntelBeen.size() > 1) {
            mCBIntel.setPageIndicator(new int[]{R.mipmap.ic_newtabnormal, R.mipmap.ic_newtabfcous})
                    .setPageIndicatorAlign(GQConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        }

        // When there is no intel, the banner, its header and the gap before the hot list are all
        // hidden.
        mCBIntel.setVisibility(ListUtils.isEmpty(mIntelBeen) ? View.GONE : View.VISIBLE);
        rl_intel.setVisibility(ListUtils.isEmpty(mIntelBeen) ? View.GONE : View.VISIBLE);
        ll_gap_hot_recyc.setVisibility(ListUtils.isEmpty(mIntelBeen) ? View.GONE : View.VISIBLE);
        if (mRedNewBeans.size() > 1) {
            mRedBanner.setPageIndicator(new int[]{R.mipmap.ic_indicator_normal, R.mipmap.ic_indicator_focused})
                    .setPageIndicatorAlign(GQConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        }
        layout_red_list.setVisibility(ListUtils.isEmpty(mRedNewBeans) ? View.GONE : View.GONE);

        if (!ListUtils.isEmpty(mLimitionBeans)) {
            mHotRecycAdapter.notifyDataSetChanged();
        }

        // Setting the pages again makes the intel banner rebuild from the current contents of
        // mIntelBeen.
        mCBIntel.setPages(new CBViewHolderCreator<IndexIntellHolderView1>() {

            @Override
            public IndexIntellHolderView1 createHolder() {
                return new IndexIntellHolderView1();
            }

        }, mIntelBeen);
        if (!ListUtils.isEmpty(mIntelBeen)) {
            // With one item, looping and clicks are turned off; with two or more, both are turned
            // on. An empty list leaves both settings unchanged.
            if (mIntelBeen.size() == 1) {
                mCBIntel.setCanLoop(false);
                mCBIntel.setClickable(false);
            } else {
                mCBIntel.setCanLoop(true);
                mCBIntel.setClickable(true);
            }
        }
        mCBIntel.notifyDataSetChanged();


        // The red banner is rebuilt the same way, with the same one-item rule below.
        mRedBanner.setPages(new CBViewHolderCreator<RedHolderView>() {

            @Override
            public RedHolderView createHolder() {
                return new RedHolderView();
            }

        }, mRedNewBeans);

        if (mRedBanner != null) {
            if (!ListUtils.isEmpty(mRedNewBeans)) {
                if (mRedNewBeans.size() == 1) {
                    mRedBanner.setCanLoop(false);
                    mRedBanner.setClickable(false);
                } else {
                    mRedBanner.setCanLoop(true);
                    mRedBanner.setClickable(true);
                }
            }

            if (!ListUtils.isEmpty(mRedNewBeans)) {
                // A rebuilt banner starts again from its first page.
                mRedBanner.setcurrentitem(0);
            }
        }


        if (!ListUtils.isEmpty(mIntelBeen)) {
            mCBIntel.setcurrentitem(0);
        }

        // Posted with a one-second delay so the banners have been rebuilt before the message is
        // handled.
        mHandler.sendEmptyMessageDelayed(REFRESH_BANNER, 1000);
    }

    /**
     * Copies each section of an index bean into its shared list. A null bean returns without
     * touching the lists or hasData.
     */
    private void parseMainJson(IndexInfoBean indexJsonBean) {
        if (indexJsonBean == null)
            return;
        hasData = true;
        // Each list is cleared first, so a section missing from the bean ends up empty rather than
        // keeping old data.
        mNewsBeen.clear();
        if (!ListUtils.isEmpty(indexJsonBean.getFocusNews()))
            mNewsBeen.addAll(indexJsonBean.getFocusNews());
        mIntelBeen.clear();

        if (!ListUtils.isEmpty(indexJsonBean.getHotMatches()))
            mIntelBeen.addAll(indexJsonBean.getHotMatches());
        // mUserList is replaced only when the bean carries a userlist; otherwise the previous one
        // and the current grid stay as they were.
        if (indexJsonBean.getUserlist() != null) {
            mUserList = indexJsonBean.getUserlist();
            changeUserList(currentUser);
        }
        mRedNewBeans.clear();
        if (!ListUtils.isEmpty(indexJsonBean.getRedNews()))
            mRedNewBeans.addAll(indexJsonBean.getRedNews());
        mLimitionBeans.clear();
        if (!ListUtils.isEmpty(indexJsonBean.getMost()))
            mLimitionBeans.addAll(indexJsonBean.getMost());
    }

    /**
     * Runs on the main thread, where the shared intel list is also read and drawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveScore(List<ScoreLocalBean> scoreJson) {
        if (ListUtils.isEmpty(scoreJson)) {
            return;
        }
        List<GQIntelBean> scoreBeens = new ArrayList<>();
        for (ScoreLocalBean scoreLocalBean : scoreJson) {
            for (GQIntelBean gqIntelBean : mIntelBeen) {
                if (gqIntelBean.getSid() != null && gqIntelBean.getSid().equals(scoreLocalBean.getSid()) || gqIntelBean.getMid() != null && gqIntelBean.getMid().equals(scoreLocalBean.getSid())) {
                    gqIntelBean.setMatchstate(scoreLocalBean.getCode());
                    gqIntelBean.setHomescore(scoreLocalBean.getHsc());
                    gqIntelBean.setGuestscore(scoreLocalBean.getGsc());

                    // The match time is set only when htime has no space, as a plain digit string
                    // parsed with Long.valueOf. A value with a space, such as a date-time text, is
                    // skipped. A value with no space that is not a number would throw
                    // NumberFormatException.
                    if (!scoreLocalBean.getHtime().contains(" ")) {
                        gqIntelBean.setMatchtime(Long.valueOf(scoreLocalBean.getHtime()));
                    }
                    scoreBeens.add(gqIntelBean);
                    break;
                }
            }
        }
        // Second pass, in list order: a bean whose sid equals the mid of an earlier bean takes
        // that earlier bean's state, scores and time. For example, in [A(mid=7), B(sid=7)], B
        // copies A's values.
        List<GQIntelBean> oldBeans = new ArrayList<>();
        for (int i = 0; i < mIntelBeen.size(); i++) {
            GQIntelBean bean = mIntelBeen.get(i);
            for (GQIntelBean gqIntelBean0 : oldBeans) {
                if (gqIntelBean0.getMid() != null && gqIntelBean0.getMid().equals(bean.getSid())) {
                    bean.setMatchstate(gqIntelBean0.getMatchstate());
                    bean.setHomescore(gqIntelBean0.getHomescore());
                    bean.setGuestscore(gqIntelBean0.getGuestscore());
                    bean.setMatchtime(gqIntelBean0.getMatchtime());
                    break;
                }
            }
            oldBeans.add(bean);
        }
        // The list is refilled in place because the banner holds this same object.
        mIntelBeen.clear();
        mIntelBeen.addAll(oldBeans);
        getMyActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mCBIntel.notifyDataSetChanged();
            }
        });
    }

    /**
     * The three ranking lists the professor grid can show, chosen by the three tab buttons.
     */
    private enum User {
        BigNameList, RedList, WeekList;
    }

    /**
     * Resets all three tab labels to the normal color, then gives only the current one the
     * selected color.
     */
    private void setRecommendTextColor() {
        bar_big_man.setTextColor(getResources().getColor(R.color.tab1_color));
        bar_continue_red.setTextColor(getResources().getColor(R.color.tab1_color));
        bar_win_rate.setTextColor(getResources().getColor(R.color.tab1_color));
        if (currentUser == User.BigNameList) {
            bar_big_man.setTextColor(getResources().getColor(R.color.tab1_color_click));
        } else if (currentUser == User.RedList) {
            bar_continue_red.setTextColor(getResources().getColor(R.color.tab1_color_click));
        } else if (currentUser == User.WeekList) {
            bar_win_rate.setTextColor(getResources().getColor(R.color.tab1_color_click));
        }
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the fragment.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void dispatchMessage(Message msg) {
            if (msg.what == REFRESH_INTEL) {
                // Saves the current page before notifying and restores it after, so the intel
                // banner does not jump back, for example staying on page 2.
                int cucrrentItem = mCBIntel.getCurrentItem();
                mCBIntel.notifyDataSetChanged();
                mCBIntel.setcurrentitem(cucrrentItem);
                mCBIntel.setVisibility(ListUtils.isEmpty(mIntelBeen) ? View.GONE : View.VISIBLE);
                rl_intel.setVisibility(ListUtils.isEmpty(mIntelBeen) ? View.GONE : View.VISIBLE);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        if (mConvenientBanner != null)
            mConvenientBanner.startTurning(5000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // After this, score events are no longer delivered; only initData registers the fragment
        // again.
        EventBus.getDefault().unregister(this);
        if (mConvenientBanner != null)
            mConvenientBanner.stopTurning();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void scrollTop() {

    }

    @Override
    public void onClick(View v) {
        // Every button checks for a connection first; offline it only shows a toast.
        if (!NetworkUtils.isNetworkConnected(getContext())) {
            ToastUtils.toastShort(R.string.no_net_work_argin);
            return;
        }
        switch (v.getId()) {
            case R.id.main_load_more:
                // Switches the bottom tab through MainActivity when the context is one; otherwise
                // it checks the radio button directly.
                if (context instanceof MainActivity) ((MainActivity) context).switchFragment(R.id.rb_tab4);
                else ((RadioGroup) getMyActivity().findViewById(R.id.rg_bottoms)).check(R.id.rb_tab4);
                break;
            case R.id.bar_big_man:
                // Each ranking button acts only when it changes the selection: it recolors the
                // tabs, reloads the eight entries and notifies the grid.
                if (currentUser != User.BigNameList) {
                    currentUser = User.BigNameList;
                    setRecommendTextColor();
                    changeUserList(currentUser);
                    mProAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.bar_continue_red:
                if (currentUser != User.RedList) {
                    currentUser = User.RedList;
                    setRecommendTextColor();
                    changeUserList(currentUser);
                    mProAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.bar_win_rate:
                if (currentUser != User.WeekList) {
                    currentUser = User.WeekList;
                    setRecommendTextColor();
                    changeUserList(currentUser);
                    mProAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tab1_statistical_rl:
                IntentUtils.gotoActivity(context, Tab1StatisticalActivity.class);
                break;
            case R.id.tab1_cold_rl:
                IntentUtils.gotoActivity(context, ColdActivity.class);
                break;
            case R.id.tab1_record_rl:
                IntentUtils.gotoActivity(context, GQRecord3Activity.class);
                break;
            case R.id.tab1_index_rl:
                IntentUtils.gotoActivity(context, GQIndexActivity.class);
                break;
            case R.id.tab1_transaction_rl:
                IntentUtils.gotoActivity(context, GQTransaction2Activity.class);
                break;
            case R.id.tab1_odds_rl:
                IntentUtils.gotoActivity(context, GQOddsActivity.class);
                break;
            case R.id.tab1_odd_abnomal_rl:
                IntentUtils.gotoActivity(context, GQoddAbnormalActivity.class);
                break;
            case R.id.tab1_ya_rl:
                IntentUtils.gotoActivity(context, GQYaHelpActivity.class);
                break;
        }

    }

    @Override
    public void onRefreshData() {
        LogUtil.log(this, "onRefreshData");
        if (NetworkUtils.isNetworkConnected(getContext())) {
            onRefresh();
            ToastUtils.toastShort("刷新中");
        } else {
            ToastUtils.toastShort("请先设置网络");
        }
    }

    @Override
    public void onSetNetWork() {
        ToastUtils.toastShort("网络设置");
        // Request code 23 makes onActivityResult refresh on return if the device is then online.
        startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 23);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK returns are handled: code 20 always refreshes, code 23 refreshes only if
        // a connection now exists.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 20:
                    onRefresh();
                    break;
                case 23:
                    if (NetworkUtils.isNetworkConnected(getContext())) {
                        onRefresh();
                    }
                    break;
            }
        }
    }

    /**
     * Registered on the news banner in initView; none of the page callbacks does anything.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }


    @Override
    protected int setContentLayout() {
        return R.layout.layout_fragment_tab1;
    }

    /**
     * Sets up the news banner click. Each item's linkType chooses the target: 0 and unlisted
     * values do nothing, 1 opens a web page, 2 the match detail, 3 the external browser, 4 an
     * article, 5 a user center, 6 a news text, and 7, 8, 9, 12, 13 and 16 fixed web pages.
     */
    public void onClickBanner() {
        mConvenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (!NetworkUtils.isNetworkConnected(getContext())) {
                    ToastUtils.toastShort(R.string.no_net_work_argin);
                    return;
                }
                // The position indexes mNewsBeen directly.
                IndexNewsBean indexNewsBean = mNewsBeen.get(position);
                String url2 = indexNewsBean.getUrl2();
                if (indexNewsBean.getLinkType() == 0) {//无跳转
                } else if (indexNewsBean.getLinkType() == 1) {//跳转url
                    // A relative url2 starting with "/" gets the site's base address in front; a
                    // full url is used as it is.
                    String url = url2.startsWith("/") ? "http://www.sportsapp.example" + url2 : url2;
                    Intent intent = new Intent(context, GQWebViewActivity.class);
                    intent.putExtra("title", indexNewsBean.getTitle());
                    intent.putExtra("url", url);
                    intent.putExtra("isCanShare", true);
                    intent.putExtra("shareId", String.valueOf(indexNewsBean.getId()));
                    intent.putExtra("shareTitle", indexNewsBean.getTitle());
                    startActivity(intent);
                } else if (indexNewsBean.getLinkType() == 2) {//跳转原生
                    Intent intent = new Intent(context, GQMatchDetailActivity.class);
                    // The tab index is the string form of tabType, with "0" as the fallback. url2
                    // is passed as the match sid.
                    if (!TextUtils.isEmpty("" + indexNewsBean.getTabType())) {
                        intent.putExtra("CurrentIndex", indexNewsBean.getTabType() + "");
                    } else {
                        intent.putExtra("CurrentIndex", "0");
                    }
                    intent.putExtra("sid", url2);
                    startActivity(intent);
                } else if (indexNewsBean.getLinkType() == 3) {//跳转浏览器
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // This case uses getUrl(), not url2, as the address for the external browser.
                    intent.setData(Uri.parse(indexNewsBean.getUrl()));
                    startActivity(intent);
                } else if (indexNewsBean.getLinkType() == 4) {//跳转文章页
                    // Articles need a logged-in user; otherwise the login screen opens instead.
                    if (LoginUtility.isLogin()) {
                        Intent mIntent = new Intent(getMyActivity(), GQArticleInfoActivity.class);
                        mIntent.putExtra("ArticleId", String.valueOf(url2));
                        mIntent.putExtra("OddsType", MDropArticleGridView.ARTICLE_TYPE);
                        startActivity(mIntent);

                    } else {
                        IntentUtils.gotoLoginActivity(getMyActivity());
                    }
                } else if (indexNewsBean.getLinkType() == 5) {
                    Intent intent = new Intent(getMyActivity(), GQUserCenter3Activity.class);
                    intent.putExtra("userNick", "分析师主页");
                    intent.putExtra("style", "1");
                    // For this type, url2 carries the user id of the center page to open.
                    intent.putExtra("userId", url2);
                    startActivity(intent);
                } else if (indexNewsBean.getLinkType() == 6) {
                    Intent intent = new Intent(getMyActivity(), GQNewsInfoActivity.class);
                    intent.putExtra("title", "" + indexNewsBean.getTitle());
                    intent.putExtra("content", "" + indexNewsBean.getContent());
                    startActivity(intent);
                } else if (indexNewsBean.getLinkType() == 7) {
                    // Types 7, 8, 9, 12, 13 and 16 each open one fixed web page with its own
                    // title; 7 and 16 also hide the navigation bar.
                    Intent intent = new Intent(context, GQWebViewActivity.class);
                    intent.putExtra("url", "https://mobile.sportsapp.example/appH5/v8/dxmode.html");
                    intent.putExtra("title", "八维指数");
                    intent.putExtra("nav_hidden", "true");
                    startActivity(intent);
                } else if (indexNewsBean.getLinkType() == 8) {
                    Intent intent = new Intent(context, GQWebViewActivity.class);
                    intent.putExtra("url", "https://mobile.sportsapp.example/appH5/v8/spfmode.html");
                    intent.putExtra("title", "临场胜平负");
                    startActivity(intent);
                } else if (indexNewsBean.getLinkType() == 9) {
                    Intent intent = new Intent(context, GQWebViewActivity.class);
                    intent.putExtra("url", "https://mobile.sportsapp.example/appH5/v8/yamode.html");
                    intent.putExtra("title", "临场亚指");
                    startActivity(intent);
                } else if (indexNewsBean.getLinkType() == 12) {
                    Intent intent = new Intent(context, GQWebViewActivity.class);
                    intent.putExtra("url", "https://mobile.sportsapp.example/appH5/v8/cpspfmode.html ");
                    intent.putExtra("title", "初始胜平负");
                    startActivity(intent);

                } else if (indexNewsBean.getLinkType() == 13) {
                    Intent intent = new Intent(context, GQWebViewActivity.class);
                    intent.putExtra("url", "https://mobile.sportsapp.example/appH5/v8/cpyamode.html ");
                    intent.putExtra("title", "初始亚指");
                    startActivity(intent);
                } else if (indexNewsBean.getLinkType() == 16) {
                    Intent intent = new Intent(context, GQWebViewActivity.class);
                    intent.putExtra("title", "爆冷模型");
                    intent.putExtra("nav_hidden", "true");
                    intent.putExtra("url", "https://mobile.sportsapp.example/appH5/v8/blmode.html");
                    startActivity(intent);
                }


            }
        });
    }
}
