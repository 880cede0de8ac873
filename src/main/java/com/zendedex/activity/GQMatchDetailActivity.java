/*
 * Match detail screen. The match comes either from the ScoreBean extra or, when only a sid is
 * given, from TASK_MATCH, after which bindDataToView runs again to fill the header and build the
 * six-tab pager once. The header shows the league, time, teams (swapped at neutral venues when
 * SCORE_TYPE is not 0), score or VS, state, running minute, venue, weather and follow state. For
 * live video, the play button fetches lines with TASK_LIVES; one line plays directly and several
 * go through a dialog. A floating entry read from the cached "active" config opens the class named
 * in that JSON.
 */
package com.zendedex.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ittiger.player.VideoPlayerView;

import com.bumptech.glide.Glide;
import com.zendedex.MainActivity;
import com.zendedex.R;
import com.zendedex.adapter.GQScoreDetailPagerAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.GQLivesBean;
import com.zendedex.beans.GQPagerTitleBean;
import com.zendedex.beans.ScoreBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.GQTeamNameTextView;
import com.zendedex.utils.GQCollectUtils;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.LruJsonCache;
import com.zendedex.utils.ShareUtil;
import com.zendedex.utils.ToastUtils;
import com.zendedex.utils.Utils;
import com.zendedex.view.CommonDialogLivesList;
import com.zendedex.view.FloatView;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * 赛事详情页面
 * 头部显示联赛、时间、两队、比分、比赛状态、场地和天气, 有直播信号的比赛可在头部播放视频直播;
 * 下方为分析、指数、情报、推荐、直播、聊天六个标签页(GQScoreDetailPagerAdapter).
 * intent: "ScoreBean"(赛事, 可无) 或 "sid"(赛事id, 无ScoreBean时按id获取赛事),
 * "CurrentIndex"(打开的标签页, 字符串), "Tran"(指数页的类型, "WinLost"打开交易盈亏).
 */
public class GQMatchDetailActivity extends BaseActivity {

    private static final int TASK_MATCH = 259;//赛事详情
    private static final int TASK_LIVES = 260;//直播线路

    @BindView(R.id.btn_switch)
    TextView btnSwitch;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_pause)
    ImageView ivPause;
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.layout_frame)
    FrameLayout layoutFrame;
    @BindView(R.id.iv_screen)
    ImageView ivScreen;
    @BindView(R.id.layout_video)
    View layotuVideo;
    @BindView(R.id.iv_screen_out)
    ImageView ivScreenOut;
    @BindView(R.id.id_bg_temp)
    View idBgTemp;
    @BindView(R.id.back_video)
    ImageView backVideo;
    @BindView(R.id.fab)
    FloatView fab;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.sliding_tabs)
    TabLayout mTabLayout;
    @BindView(R.id.app_bar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_league)
    TextView tvLeague;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_status_hint)
    TextView tvStatusHint;
    @BindView(R.id.iv_home_icon)
    ImageView ivHomeIcon;
    @BindView(R.id.tv_home)
    GQTeamNameTextView tvHome;
    @BindView(R.id.tv_home_order)
    TextView tvHomeOrder;
    @BindView(R.id.iv_guest_icon)
    ImageView ivGuestIcon;
    @BindView(R.id.tv_guest)
    GQTeamNameTextView tvGuest;
    @BindView(R.id.tv_guest_order)
    TextView tvGuestOrder;
    @BindView(R.id.v_temp)
    ImageView ivTemp;
    @BindView(R.id.back_left)
    ImageView back_left;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_circle)
    TextView tvCircle;
    @BindView(R.id.title_temp)
    View title_temp;
    @BindView(R.id.home_title)
    TextView home_title;
    @BindView(R.id.gust_title)
    TextView geust_title;
    @BindView(R.id.center_state)
    TextView center_title;
    @BindView(R.id.ic_share_temp)
    ImageView ic_share_temp;
    @BindView(R.id.check_collect)
    CheckBox boxFocus;
    @BindView(R.id.back_left_temp)
    ImageView ic_back;
    @BindView(R.id.share_temp)
    View share_temp;
    @BindView(R.id.lay_top_midd)
    RelativeLayout rlMatchInfo;
    @BindView(R.id.ivImage)
    ImageView imgWeatherBg;
    @BindView(R.id.back_left_img)
    ImageView imgLeftBack;
    @BindView(R.id.id_matchinfo_weather_location)
    TextView tvLocation;
    @BindView(R.id.id_matchinfo_weather_tv)
    TextView tvWeather;
    @BindView(R.id.id_matchinfo_weather_icon)
    ImageView imgWeatherIcon;
    @BindView(R.id.id_rl_weather)
    FrameLayout rlWetaher;
    @BindView(R.id.id_whrite_article)
    FloatView imgArtilce;
    @BindView(R.id.video_player_view)
    VideoPlayerView videoPlayerView;

    /**
     * Null until the intent extra or TASK_MATCH supplies it; share, follow and pager setup all
     * wait for it.
     */
    private ScoreBean mBean;
    /**
     * Match id from the sid extra, or the ScoreBean's mid when that extra is empty.
     */
    private String sid;
    /**
     * Handed unchanged to the pager adapter.
     */
    private String tran;
    /**
     * Index of the tab to open, kept within 0..5 by initData.
     */
    private int mCurrentIndex = 0;
    private GQScoreDetailPagerAdapter mPagerAdapter;
    private List<GQPagerTitleBean> mTitleList = new ArrayList<>();
    /*直播线路*/
    private List<GQLivesBean> mLives = new ArrayList<>();
    private CommonDialogLivesList mLivesDialog;
    /*是否已选择并绑定直播线路*/
    private boolean isLiveBound = false;
    /**
     * Read by onBackPressed so that back leaves full screen before leaving the screen.
     */
    private boolean isFullScreen = false;
    /*详情页活动入口(首页活动配置的matchDetail)*/
    private String activityStr = "";

    /**
     * Formats to minute precision in the device's default locale and time zone.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /* 数据加载 */
    private RequestBean matchBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/match", Method.GET);
    private RequestBean livesBean = new RequestBean("https://mobile.scorehub.example/interface/v3.6/livestv/list", Method.GET);

    @Override
    protected void initData() {
        // 有ScoreBean时直接显示, 否则按sid获取赛事; 两者都没有时关闭页面
        mBean = (ScoreBean) getIntent().getSerializableExtra("ScoreBean");
        sid = getIntent().getStringExtra("sid");
        // A non-empty sid extra takes priority. Without one, sid comes from the bean's mid.
        if (mBean != null && TextUtils.isEmpty(sid)) {
            sid = mBean.getMid();
        }
        tran = getIntent().getStringExtra("Tran");
        try {
            // A missing or non-numeric extra makes parseInt throw, which falls back to tab 0.
            mCurrentIndex = Integer.parseInt(getIntent().getStringExtra("CurrentIndex"));
        } catch (Exception e) {
            mCurrentIndex = 0;
        }
        // Six tabs in fixed order; CurrentIndex indexes this list.
        mTitleList.add(new GQPagerTitleBean(0, "分析", 0));
        mTitleList.add(new GQPagerTitleBean(1, "指数", 1));
        mTitleList.add(new GQPagerTitleBean(2, "情报", 2));
        mTitleList.add(new GQPagerTitleBean(3, "推荐", 3));
        mTitleList.add(new GQPagerTitleBean(4, "直播", 4));
        mTitleList.add(new GQPagerTitleBean(5, "聊天", 5));
        // An out-of-range value such as "7" or "-1" opens the first tab.
        if (mCurrentIndex < 0 || mCurrentIndex >= mTitleList.size()) {
            mCurrentIndex = 0;
        }
    }

    @Override
    protected void initView() {
        // These start hidden. Collapsing the header, loading live lines and the active config turn
        // them on later.
        title_temp.setVisibility(View.GONE);
        layotuVideo.setVisibility(View.GONE);
        ivPause.setVisibility(View.GONE);
        ivScreenOut.setVisibility(View.GONE);
        tvLoading.setVisibility(View.GONE);
        btnSwitch.setVisibility(View.GONE);
        fab.setVisibility(View.GONE);
        // initActive may show the floating entry again right after it was hidden above.
        initActive();
    }

    @Override
    protected void initListener() {
        // 头部折叠后在标题栏显示两队和比分
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The header counts as collapsed once the offset reaches the full range; for
                // example, range 400 and offset -400 shows the title bar. A header with range 0
                // never counts as collapsed.
                boolean collapsed = appBarLayout.getTotalScrollRange() > 0
                        && Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange();
                title_temp.setVisibility(collapsed ? View.VISIBLE : View.GONE);
            }
        });
        View.OnClickListener backListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller gets RESULT_OK from these buttons as well as from onBackPressed.
                setResult(Activity.RESULT_OK);
                finish();
            }
        };
        back_left.setOnClickListener(backListener);
        ic_back.setOnClickListener(backListener);
        imgLeftBack.setOnClickListener(backListener);
        View.OnClickListener shareListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing does nothing until the match has loaded.
                if (mBean != null) {
                    ShareUtil.getInstance().shareInformation(context, mBean, "赛事分析、指数、情报、推荐和直播尽在星辰足球");
                }
            }
        };
        share_temp.setOnClickListener(shareListener);
        ic_share_temp.setOnClickListener(shareListener);
        boxFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击后CheckBox已切换, 选中表示关注, 未选中表示取消关注
                if (!LoginUtility.isLogin()) {
                    // The click has already toggled the box, so it is toggled back to show the old
                    // state before the login screen opens.
                    boxFocus.setChecked(!boxFocus.isChecked());
                    IntentUtils.gotoLoginActivity(context);
                    return;
                }
                if (mBean != null) {
                    // Passes the state from before the click, the opposite of the now-toggled box,
                    // then uses the returned value for both the box and the bean.
                    boolean isCollect = GQCollectUtils.getInstance(context).changeCollect(!boxFocus.isChecked(), mBean.getMid(), true, context);
                    boxFocus.setChecked(isCollect);
                    mBean.setCollcet(isCollect);
                }
            }
        });
        imgArtilce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 发布方案: 需登录并绑定手机
                if (!LoginUtility.isLogin()) {
                    // Login is checked first, then a bound mobile number, and only then does the
                    // publish screen open.
                    IntentUtils.gotoLoginActivity(context);
                } else if (TextUtils.isEmpty(LoginUtility.getLoginUser().getMobile())) {
                    IntentUtils.gotoActivity(context, GQUserBindPhoneActivity.class);
                } else {
                    IntentUtils.gotoActivity(context, GQReleaseProgrammectivity.class);
                }
            }
        });
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActive();
            }
        });
        btnSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLives();
            }
        });
    }

    @Override
    protected void bindDataToView() {
        if (mBean == null) {
            if (TextUtils.isEmpty(sid)) {
                // With neither a bean nor a sid there is nothing to load, so the screen closes.
                finish();
                return;
            }
            // 赛事由TASK_MATCH获取后再显示
            newTask(TASK_MATCH);
            return;
        }
        bindMatch();
        // The pager is built only after mBean exists and only once. A later call, such as the one
        // after TASK_MATCH, only rebinds the header.
        if (mPagerAdapter == null) {
            initPager();
        }
    }

    /**
     * 头部: 中立场且SCORE_TYPE不为0时主客队对调显示, 与比分列表一致
     */
    private void bindMatch() {
        // Example: at a neutral venue with SCORE_TYPE 1, the guest team's name, rank, id and score
        // appear on the home side.
        boolean swap = mBean.isNeutrality() && MainActivity.SCORE_TYPE != 0;
        String homeName = swap ? mBean.getGuestteam() : mBean.getHometeam();
        String guestName = swap ? mBean.getHometeam() : mBean.getGuestteam();
        String homeOrder = swap ? mBean.getGuestOrder() : mBean.getHomeOrder();
        String guestOrder = swap ? mBean.getHomeOrder() : mBean.getGuestOrder();
        String homeId = swap ? mBean.getGuestteamid() : mBean.getHometeamid();
        String guestId = swap ? mBean.getHometeamid() : mBean.getGuestteamid();
        String homeScore = swap ? mBean.getGuestscore() : mBean.getHomescore();
        String guestScore = swap ? mBean.getHomescore() : mBean.getGuestscore();

        tvLeague.setText(TextUtils.isEmpty(mBean.getLeague()) ? "" : mBean.getLeague());
        try {
            // An unparseable or null match time leaves the date empty.
            Date matchDate = Utils.dateyMdHmsFormat.parse(mBean.getMatchtime());
            tvDate.setText(mDateFormat.format(matchDate));
        } catch (Exception e) {
            tvDate.setText("");
        }
        tvHome.setText(TextUtils.isEmpty(homeName) ? "" : homeName);
        tvGuest.setText(TextUtils.isEmpty(guestName) ? "" : guestName);
        // INVISIBLE keeps the rank's space in the layout; the bracketed text is still set even
        // when empty.
        tvHomeOrder.setVisibility(TextUtils.isEmpty(homeOrder) ? View.INVISIBLE : View.VISIBLE);
        tvHomeOrder.setText("[" + homeOrder + "]");
        tvGuestOrder.setVisibility(TextUtils.isEmpty(guestOrder) ? View.INVISIBLE : View.VISIBLE);
        tvGuestOrder.setText("[" + guestOrder + "]");
        ImageLoadDisplay.displayBallHead(ivHomeIcon, String.format("http://www.scoreapp.example/static/img/team/mobile/team_%s.png", homeId));
        ImageLoadDisplay.displayBallHead(ivGuestIcon, String.format("http://www.scoreapp.example/static/img/team/mobile/team_%s.png", guestId));

        // 已开赛(1上半场 2中场 3下半场 4加时)或完场(-1)显示比分, 其余显示VS
        int state = mBean.getMatchstate();
        // Example: state 2 with scores 1 and 0 shows "1 : 0", while state 0 or -10 shows "VS".
        boolean isPlay = state > 0 || state == -1;
        String score = isPlay ? homeScore + " : " + guestScore : "VS";
        tvStatus.setText(score);
        tvStatusHint.setText(stateText(state));
        tvMinute.setText(minuteText(state));
        // The circle shows only in states 1, 3 and 4, not at half time (2).
        tvCircle.setVisibility(state == 1 || state == 3 || state == 4 ? View.VISIBLE : View.GONE);
        home_title.setText(TextUtils.isEmpty(homeName) ? "" : homeName);
        geust_title.setText(TextUtils.isEmpty(guestName) ? "" : guestName);
        center_title.setText(score);

        // 场地和天气
        tvLocation.setText(TextUtils.isEmpty(mBean.getLocation()) ? "" : mBean.getLocation());
        tvWeather.setText(TextUtils.isEmpty(mBean.getWeather()) ? "" : mBean.getWeather());
        // The weather block hides only when both location and weather are empty.
        rlWetaher.setVisibility(TextUtils.isEmpty(mBean.getLocation()) && TextUtils.isEmpty(mBean.getWeather()) ? View.GONE : View.VISIBLE);

        boxFocus.setChecked(mBean.isCollcet());
        // 有直播信号的比赛显示视频区域
        layotuVideo.setVisibility(mBean.isIslive() ? View.VISIBLE : View.GONE);
    }

    private String stateText(int state) {
        // Any code not listed gives an empty hint.
        switch (state) {
            case -14:
                return "推迟";
            case -13:
                return "中断";
            case -12:
                return "腰斩";
            case -11:
                return "待定";
            case -10:
                return "取消";
            case -1:
                return "完场";
            case 0:
                return "未开赛";
            case 1:
                return "上半场";
            case 2:
                return "中场";
            case 3:
                return "下半场";
            case 4:
                return "加时";
            default:
                return "";
        }
    }

    /**
     * 比赛分钟: 上半场从开赛时间算起, 下半场从下半场开始时间(matchtime2)算起再加45, 与比分列表一致
     */
    private String minuteText(int state) {
        try {
            if (state == 1) {
                // Whole minutes since kick-off. For example, 30 minutes gives "30". A zero or
                // negative span, such as a clock ahead of the device, gives "1", and over 45 gives
                // "45+".
                long span = (System.currentTimeMillis() - Utils.dateyMdHmsFormat.parse(mBean.getMatchtime()).getTime()) / 1000 / 60;
                return span <= 0 ? "1" : span <= 45 ? String.valueOf(span) : "45+";
            } else if (state == 3) {
                // Falls back to the match time when matchtime2 is empty. For example, 10 minutes
                // into the second half gives 55, and anything past 90 gives "90+".
                String half = TextUtils.isEmpty(mBean.getMatchtime2()) ? mBean.getMatchtime() : mBean.getMatchtime2();
                long span = (System.currentTimeMillis() - Utils.dateyMdHmsFormat.parse(half).getTime()) / 1000 / 60 + 45;
                return span <= 90 ? String.valueOf(span) : "90+";
            }
        } catch (Exception e) {
        }
        // Reached for every other state and whenever a time fails to parse.
        return "";
    }

    private void initPager() {
        mPagerAdapter = new GQScoreDetailPagerAdapter(this, getSupportFragmentManager(), mTitleList, mBean, null, tran);
        mViewPager.setAdapter(mPagerAdapter);
        int count = mPagerAdapter.getFragments().size();
        // 页面全部保留, 切换标签时不重新加载
        mViewPager.setOffscreenPageLimit(count);
        mTabLayout.setupWithViewPager(mViewPager);
        // Set after setupWithViewPager so the tab strip selects the same tab.
        mViewPager.setCurrentItem(mCurrentIndex);
    }

    /**
     * 首页活动配置(MainActivity缓存的"active")中的matchDetail: 有图标时显示浮动入口
     */
    private void initActive() {
        try {
            // If "active" or its "matchDetail" is missing, the chained calls throw, and the catch
            // below clears activityStr and hides the entry.
            activityStr = LruJsonCache.get(this).getAsJSONObject("active").optJSONObject("matchDetail").toString();
            String icon = new JSONObject(activityStr).optString("icon");
            if (!TextUtils.isEmpty(icon)) {
                fab.setVisibility(View.VISIBLE);
                Glide.with(this).load(icon).into(fab);
            }
        } catch (Exception e) {
            activityStr = "";
            fab.setVisibility(View.GONE);
        }
    }

    /**
     * 打开活动配置的页面: "n"为类名, "v"为参数, 与首页的活动入口相同
     */
    private void openActive() {
        if (TextUtils.isEmpty(activityStr)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(activityStr);
            String className = jsonObject.optString("n");
            // Names that do not start with com.zendedex get the package name in front; for
            // example, "activity.X" becomes the package name followed by ".activity.X".
            if (!className.startsWith("com.zendedex")) {
                className = getPackageName() + "." + className;
            }
            Intent intent = new Intent(this, Class.forName(className));
            JSONObject values = jsonObject.optJSONObject("v");
            if (values != null) {
                Iterator<String> keys = values.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Every value becomes a string, so a number 5 arrives as "5" and a JSON null
                    // as "null".
                    intent.putExtra(key, values.opt(key) + "");
                }
            }
            // Put after the loop, so it replaces any "matchId" that came from "v".
            intent.putExtra("matchId", mBean == null ? sid : mBean.getMid());
            startActivity(intent);
        } catch (Exception e) {
            // An unknown class or bad JSON is only logged, and nothing opens.
            e.printStackTrace();
        }
    }

    /* 视频直播 */
    @OnClick({R.id.iv_play, R.id.iv_pause, R.id.iv_screen, R.id.iv_screen_out, R.id.back_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_play:
                // With no lines yet, play fetches them. With lines but none chosen, it opens the
                // choice. With a bound line, it resumes playback.
                if (ListUtils.isEmpty(mLives)) {
                    tvLoading.setVisibility(View.VISIBLE);
                    newTask(TASK_LIVES);
                } else if (!isLiveBound) {
                    showLives();
                } else {
                    videoPlayerView.startPlayVideo();
                    ivPlay.setVisibility(View.GONE);
                    ivPause.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_pause:
                videoPlayerView.pausePlayVideo();
                ivPause.setVisibility(View.GONE);
                ivPlay.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_screen:
                setFullScreen(true);
                break;
            case R.id.iv_screen_out:
            case R.id.back_video:
                setFullScreen(false);
                break;
        }
    }

    private void setFullScreen(boolean full) {
        isFullScreen = full;
        videoPlayerView.setFullScreen(full);
        // Forces landscape or portrait outright; the screen does not return to the orientation it
        // had before.
        setRequestedOrientation(full ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ivScreen.setVisibility(full ? View.GONE : View.VISIBLE);
        ivScreenOut.setVisibility(full ? View.VISIBLE : View.GONE);
        mTabLayout.setVisibility(full ? View.GONE : View.VISIBLE);
        mViewPager.setVisibility(full ? View.GONE : View.VISIBLE);
    }

    /**
     * 一条线路直接播放, 多条时先选择线路
     */
    private void showLives() {
        if (ListUtils.isEmpty(mLives)) {
            return;
        }
        // A single line plays without showing the dialog.
        if (mLives.size() == 1) {
            playLive(0);
            return;
        }
        // The dialog is created once with the current lines; later lists reach it through
        // setRefreshList in onTaskFinish.
        if (mLivesDialog == null) {
            mLivesDialog = new CommonDialogLivesList(this);
            mLivesDialog.initData(this, mLives);
            mLivesDialog.setIclick(new CommonDialogLivesList.IDialogClick() {
                @Override
                public void onRefresh() {
                    newTask(TASK_LIVES);
                }

                @Override
                public void onItemClick(int position) {
                    playLive(position);
                }

                @Override
                public void onCancel() {
                }
            });
        }
        mLivesDialog.show();
    }

    private void playLive(int position) {
        GQLivesBean live = mLives.get(position);
        tvLoading.setVisibility(View.GONE);
        // The switch button shows only when there is more than one line, and it shows the current
        // line's name.
        btnSwitch.setVisibility(mLives.size() > 1 ? View.VISIBLE : View.GONE);
        btnSwitch.setText(live.getName());
        videoPlayerView.bind(live.getUrl(), live.getName());
        // From now on the play button resumes this line instead of asking for a choice.
        isLiveBound = true;
        videoPlayerView.startPlayVideo();
        ivPlay.setVisibility(View.GONE);
        ivPause.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        if (isFullScreen) {
            setFullScreen(false);
            return;
        }
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is paused only while the pause icon is showing, which means it is playing, so
        // the icons show paused when the user returns.
        if (videoPlayerView != null && ivPause.getVisibility() == View.VISIBLE) {
            videoPlayerView.pausePlayVideo();
            ivPause.setVisibility(View.GONE);
            ivPlay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 发布情报、推荐等页面的结果交给各标签页
        if (mPagerAdapter != null) {
            // Results arrive at the activity, so they are passed to every tab fragment.
            for (Fragment fragment : mPagerAdapter.getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public Object onTaskLoading(int task) {
        if (task == TASK_MATCH) {
            matchBean.clearPrams();
            matchBean.addParams("flag", "3");
            matchBean.addParams("sid", sid);
            return request(matchBean);
        } else if (task == TASK_LIVES) {
            livesBean.clearPrams();
            // Uses the loaded bean's mid when there is one, otherwise sid.
            livesBean.addParams("mid", mBean == null ? sid : mBean.getMid());
            return request(livesBean);
        }
        return super.onTaskLoading(task);
    }

    @Override
    public void onTaskFinish(int task, Object result) {
        super.onTaskFinish(task, result);
        ResultParse parse = new ResultParse(result);
        if (task == TASK_MATCH) {
            // A failed or unparseable response shows the server message, or "赛事不存在" when that is
            // empty, and closes the screen.
            ScoreBean bean = parse.isSuccess() ? parse.parseScoreBean() : null;
            if (bean == null) {
                ToastUtils.toastShort(TextUtils.isEmpty(parse.getMsg()) ? "赛事不存在" : parse.getMsg());
                finish();
                return;
            }
            mBean = bean;
            // Runs bindDataToView again now that mBean is set, which binds the header and builds
            // the pager.
            bindDataToView();
        } else if (task == TASK_LIVES) {
            // The loading hint is hidden whatever the result.
            tvLoading.setVisibility(View.GONE);
            List<GQLivesBean> lives = parse.isSuccess() ? parse.parseLivesBean() : null;
            // An empty or failed fetch keeps any previously loaded lines.
            if (ListUtils.isEmpty(lives)) {
                ToastUtils.toastShort("暂无直播信号");
                return;
            }
            mLives.clear();
            mLives.addAll(lives);
            if (mLivesDialog != null) {
                mLivesDialog.setRefreshList(this, lives);
            }
            // A single line starts playing at once; several open the choice dialog.
            showLives();
        }
    }

    @Override
    public int getLayoutContent() {
        return R.layout.activity_match_detail;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }
}
