/*
 * Runs the app's main screen. A bottom radio group picks one of five tabs, and each pick hides
 * every known fragment and shows one fragment in a single container. For some tabs the shown
 * fragment is native or a web page, depending on the tab configuration cached under "INIT_X" and
 * kept in the static mTabBarX. Background work is keyed by integer task ids passed to newTask:
 * onTaskLoading builds the request for an id and onTaskFinish handles the answer for the same id
 * (token refresh, the activity entry icons, the chat room link and match detail). onActivityResult
 * passes results from child screens on to the tab fragment that owns each request code, while
 * creation shows the agreement dialog, may hold a screen wake lock, applies the push setting,
 * opens the screen named by a launch push payload and schedules the version check.
 */
package com.zendedex;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zendedex.activity.GQArticleInfoActivity;
import com.zendedex.activity.GQMatchDetailActivity;
import com.zendedex.activity.GQNavigationActivity;
import com.zendedex.activity.GQQueryActivity;
import com.zendedex.activity.GQScoreFilterActivity;
import com.zendedex.activity.GQScoreSettingActivity;
import com.zendedex.activity.GQUserLoginActivity;
import com.zendedex.activity.GQWebActivity;
import com.zendedex.activity.GQWebViewActivity;
import com.zendedex.activity.SearchScroeActivity;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.GQAppUpdate;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.GQFilterBean;
import com.zendedex.beans.GQInitXBean;
import com.zendedex.beans.GQNotice;
import com.zendedex.beans.GQTabBarBean;
import com.zendedex.beans.ScoreBean;
import com.zendedex.beans.TokenBean;
import com.zendedex.fragments.FragmentIntel2;
import com.zendedex.fragments.FragmentTab1;
import com.zendedex.fragments.FragmentTab2;
import com.zendedex.fragments.FragmentTab4New5;
import com.zendedex.fragments.GQWebViewFragment;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.parse.JSONParse;
import com.zendedex.library.utils.PreferenceUtils;
import com.zendedex.newversion.ui.find.view.fragment.FindFragment;
import com.zendedex.newversion.ui.mine.fragment.MineFragment;
import com.zendedex.status.StatusBarUtil;
import com.zendedex.ui.ScoreTypePopwindow;
import com.zendedex.utils.ACache;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.LogUtil;
import com.zendedex.utils.LogUtils;
import com.zendedex.utils.LruJsonCache;
import com.zendedex.utils.NetworkUtils;
import com.zendedex.utils.SharedPreferenceUtils;
import com.zendedex.utils.SoundPlayUtils;
import com.zendedex.utils.ToastUtils;
import com.zendedex.utils.TokenUtil;
import com.zendedex.view.FloatView;
import com.zendedex.view.UserServerDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Also the click listener for the four score-type headers, the floating activity icon fab and
 * ivActive; onClick tells them apart by view id.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    static final int mask = 0xFC2;
    /**
     * Public request codes in hex. Several equal plain numbers that onActivityResult matches: 0x10
     * is 16 (league filter), 0x11 is 17 (score settings), 0x12 is 18 (routed to fmTab3), 0x13 is
     * 19 (fmTab4), and 0x14 is 20 and 0x17 is 23 (both fmTab1), so the two places have to stay in
     * step.
     */
    public static final int JUMP_TO_FILTER_SCORE = 0x10;
    public static final int JUMP_TO_SETTING_SCORE = 0x11;
    public static final int JUMP_TO_INTEL_FILTER = 0x12;
    public static final int JUMP_TO_ARTICLE_INFO = 0x13;
    public static final int JUMP_TO_ARTICLE_INFO_INDEX = 0x14;
    public static final int JUMP_TO_ARTICLE_INFO_INDEX_REFRESH = 0x17;
    public static final int JUMP_TO_GUESS_FILTER = 0x15;
    public static final int JUMP_TO_GUESS_ORDER = 0x16;

    /**
     * Header indicator views and labels for the four score types. initData puts them into arrays
     * in this order (all, jc, bd, zc), and that position is the index used by setViews and stored
     * in SCORE_TYPE.
     */
    @BindView(R.id.id_score_title_all_view) View ScoreViewAll;
    @BindView(R.id.id_score_title_jc_view)View ScoreViewjc;
    @BindView(R.id.id_score_title_bd_view)View ScoreViewBd;
    @BindView(R.id.id_score_title_zc_view)View ScoreViewZc;
    @BindView(R.id.id_score_title_all) TextView ScoretvAll;
    @BindView(R.id.id_score_title_jc)TextView ScoretvJc;
    @BindView(R.id.id_score_title_bd)TextView ScoretvBd;
    @BindView(R.id.id_score_title_zc)TextView ScoretvZc;

    /**
     * Clickable header containers; onClick maps each one to score type 0 to 3.
     */
    @BindView(R.id.id_rl_score_jc)LinearLayout rlScoreJc;
    @BindView(R.id.id_rl_score_bd)LinearLayout rlScoreBd;
    @BindView(R.id.id_rl_score_zc)LinearLayout rlScoreZc;
    /**
     * fab shows the icon of the "home" activity entry and ivActive the icon of the "main" one.
     * Each is set to GONE when its entry can't be read from the activity-entry response.
     */
    @BindView(R.id.iv_active)ImageView  ivActive;
    @BindView(R.id.id_rl_score_all)LinearLayout rlScoreAll;
    @BindView(R.id.fab) FloatView fab;

    /**
     * Static, so every instance and any other class reading it see the same list.
     * initBottomNavigation replaces it from the cached "INIT_X" JSON. switchFragment and
     * changeTitle treat it as a tab configuration only when it holds exactly five entries, and
     * they read entries 1, 2 and 3 for tabs two, three and four. With any other size those tabs
     * use their native fragments.
     */
    public static List<GQTabBarBean> mTabBarX = new ArrayList<GQTabBarBean>();
    /**
     * Static current score type, 0 to 3 in header order. It is written by onClick, getScoreType,
     * onActivityResult and initView (reset to 0), and changeScoreType then tells tmTab2 to apply
     * it.
     */
    public static int SCORE_TYPE = 0;
    private ScoreTypePopwindow scoreTypePopwindow;
    private RadioGroup rGroup;
    private RadioButton rbTab1;
    private RadioButton rbTab2;
    private RadioButton rbTab3;
    private RadioButton rbTab4;
    /**
     * Native tab fragments. switchFragment creates them lazily, and onCreate looks them up again
     * by tag after re-creation. Any of them may be null until its tab is first opened.
     */
    private FragmentTab1 fmTab1; //赔率筛选
    private FragmentTab2 tmTab2; //比分直播
    private FragmentIntel2 fmTab3; //情报汇
    private FragmentTab4New5 fmTab4; //推荐市场
    private MineFragment fmTab5; //个人中心
    /**
     * Static copy of currentIndex that switchFragment writes on each switch. It starts at the
     * score tab id, the same tab initView opens first.
     */
    public static int JUMP_INDEX = R.id.rb_tab2;
    /**
     * Radio button id of the tab last shown through switchFragment or picked in the group
     * listener. The touch listener uses it to re-check the previous tab when a logged-out user
     * taps tab three, and onTaskFinish switches back to it after opening the chat room.
     */
    private int currentIndex = R.id.rb_tab2;

    /**
     * webViewFragment1 is the FindFragment that tab one shows. webViewFragment2 to
     * webViewFragment4 are web pages used when the tab configuration asks for them.
     */
    FindFragment webViewFragment1;
    GQWebViewFragment webViewFragment2;
    GQWebViewFragment webViewFragment3;
    GQWebViewFragment webViewFragment4;
    MineFragment webViewFragment5;
    /**
     * Besides returning the layout, this sets dark status-bar icons on the app main colour.
     * switchFragment later replaces both per tab.
     */
    @Override
    public int getLayoutContent() {
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.app_main_color));
        return R.layout.activity_main;
    }

    @Override
    public int getLayoutRoot() {
        return -1;
    }


    private boolean isToLogin = false;

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SoundPlayUtils.init(this);
        // Clears the "fliter_score" flag on each creation. The check for the value "filter" in
        // onActivityResult can therefore only see a value written since this launch.
        SharedPreferences preferences = getSharedPreferences("FilterScore", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("fliter_score", "");
        editor.commit();

        // Runs before super.onCreate. On re-creation it picks up the saved tab id and whatever
        // fragments the fragment manager already holds under these tags, so the fields point at
        // restored instances rather than staying null.
        if(savedInstanceState!=null){
            currentIndex = savedInstanceState.getInt("currentIndex");
            fmTab1= (FragmentTab1) fgManager.findFragmentByTag("tab1");
            tmTab2= (FragmentTab2) fgManager.findFragmentByTag("tmTab2");
            fmTab3= (FragmentIntel2) fgManager.findFragmentByTag("tab3");
            fmTab4= (FragmentTab4New5) fgManager.findFragmentByTag("tab4");
            fmTab5= (MineFragment) fgManager.findFragmentByTag("tab5");
        }
        super.onCreate(savedInstanceState);


        //用户同意服务协议
        if (!ACache.get(this).getAsBoolean("user_has_confirm_agreement",false)){
            // The agreement dialog appears on every launch until the user confirms once.
            // Confirming stores the flag in ACache; declining exits the app and tears down the
            // application object.
            UserServerDialog userServerDialog =new UserServerDialog(this,R.style.CommonDialog);
            userServerDialog.setIclick(new UserServerDialog.IDialogClick() {
                @Override
                public void onConfirm(boolean isConfirm) {
                    if(isConfirm){
                        ACache.get(MainActivity.this).put("user_has_confirm_agreement",true);
                    }else {
                        exitApp();
                        MApplication.getInstance().destory();
                    }

                }
            });
            userServerDialog.show();
        }


        // When the score-screen setting is stored as "true" in any letter case, a bright-screen
        // wake lock tagged with TAG is acquired without a timeout, so it stays held until
        // onDestroy releases it. ON_AFTER_RELEASE keeps the screen lit for a short while after
        // release.
        if (LoginUtility.getLocalInfo("score_screen").equalsIgnoreCase("true")) {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                    | PowerManager.ON_AFTER_RELEASE, TAG);
            mWakeLock.acquire();//点亮
        }
        //友盟推送注册
        initYMPush();
        // From API 23 on, the storage permission prompt comes first and the version check waits
        // for its answer in onRequestPermissionsResult. Older versions grant permissions at
        // install time, so the check is scheduled right away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    MY_PERMISSION_REQUEST_CODE);
        } else {
            checkVersionUpdate();
        }
    }

    private static final int MY_PERMISSION_REQUEST_CODE = 10000;

    /**
     * Starts the version check once the storage prompt is answered, whether or not anything was
     * granted, because grantResults is not read. Any other request code, such as the 1 that
     * getPermission uses, falls through to default.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSION_REQUEST_CODE:
                checkVersionUpdate();
                break;
            default:
                break;
        }
    }

    /**
     * Loads the tab configuration cached as "INIT_X" into mTabBarX; an empty cache leaves the
     * previous static contents in place. With exactly five entries, a worker thread downloads each
     * entry's normal and selected icons in turn. Entry i styles child i of rGroup, so the group's
     * first five children must be the tab radio buttons in tab order. Example: entry 3's icons and
     * title go to the fourth child.
     */
    private void initBottomNavigation() {
        String cacheX = SharedPreferenceUtils.getString(this, "INIT_X");
        if (!TextUtils.isEmpty(cacheX)) {
            GQInitXBean xBean = JSON.parseObject(cacheX, GQInitXBean.class);
            mTabBarX = xBean.getTabBar();
        }

        if (mTabBarX.size() == 5) {
            if (mTabBarX != null) {
                // Network reads can't run on the main thread, so the downloads run here one after
                // another. Each tab is updated as soon as its pair of icons is ready.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < mTabBarX.size(); i++) {
                            // Either download may return null; setSelectorDrawable then falls back
                            // to the bundled icon for that index.
                            final Drawable drawableNormal = loadImageFromNetwork(mTabBarX.get(i).getDefaultImage());
                            final Drawable drawableSelect = loadImageFromNetwork(mTabBarX.get(i).getSelectImage());
                            final RadioButton radioButton = (RadioButton) rGroup.getChildAt(i);
                            final String text = mTabBarX.get(i).getTitle();
                            // Final copies are taken for the posted runnable, because the loop
                            // variable moves on before the main thread runs it.
                            final int index = i;
                            // Views may only be changed on the main thread, so each tab update is
                            // posted to the main looper.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    setSelectorDrawable(radioButton, drawableNormal, drawableSelect, text, index);
                                }
                            });
                        }
                    }
                }).start();
            }
        }
    }

    /**
     * Fetches one image from the URL built by OkHttpUtil.backendUrl and decodes it with
     * Drawable.createFromStream. It returns null when the stream fails or the data can't be
     * decoded. A malformed URL is also an IOException, so it gives null too. The stream is closed
     * in finally in every case.
     */
    private Drawable loadImageFromNetwork(String imageUrl) {
        Drawable drawable = null;

        InputStream is = null;
        try {
            is = new URL(com.zendedex.http.OkHttpUtil.backendUrl(imageUrl)).openStream();
            drawable = Drawable.createFromStream(is, "image.jpg");
        } catch (IOException e) {
            Log.d("test", e.getMessage());
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }
        return drawable;

    }

    /**
     * Builds a checked/unchecked icon for one bottom tab and puts it above the tab's text. A null
     * icon is replaced by the bundled one for index 0 to 4; for any other index it stays null.
     * Example: index 2 with a failed selected-icon download uses ic_pressed_tab3 but keeps the
     * downloaded normal icon.
     */
    public void setSelectorDrawable(RadioButton radioButton, Drawable drawableNormal, Drawable drawableSelect, String strName, int index) {

        if (drawableNormal == null) {
            if (index == 0) {
                drawableNormal = getResources().getDrawable(R.mipmap.ic_normal_tab1);
            }
            else if (index == 1) {
                drawableNormal = getResources().getDrawable(R.mipmap.ic_normal_tab2);
            }
            else if (index == 2) {
                drawableNormal = getResources().getDrawable(R.mipmap.ic_normal_tab3);
            }
            else if (index == 3) {
                drawableNormal = getResources().getDrawable(R.mipmap.ic_normal_tab4);
            }
            else if (index == 4) {
                drawableNormal = getResources().getDrawable(R.mipmap.ic_normal_tab5);
            }
        }
        if (drawableSelect == null) {
            if (index == 0) {
                drawableSelect = getResources().getDrawable(R.mipmap.ic_pressed_tab1);
            }
            else if (index == 1) {
                drawableSelect = getResources().getDrawable(R.mipmap.ic_pressed_tab2);
            }
            else if (index == 2) {
                drawableSelect = getResources().getDrawable(R.mipmap.ic_pressed_tab3);
            }
            else if (index == 3) {
                drawableSelect = getResources().getDrawable(R.mipmap.ic_pressed_tab4);
            }
            else if (index == 4) {
                drawableSelect = getResources().getDrawable(R.mipmap.ic_pressed_tab5);
            }
        }
        // A StateListDrawable uses the first state that matches, so the checked entry comes first
        // and the unchecked entry catches the rest.
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_checked}, drawableSelect); //选择时背景
        states.addState(new int[]{-android.R.attr.state_checked}, drawableNormal); //默认时背景
        //设置图片大小
        states.setBounds(0, 0, 45, 45);
        // setCompoundDrawables draws with the bounds already set on the drawable, which is why
        // setBounds runs just before; without it the icon would have empty bounds. The 45 is in
        // raw pixels, not dp, so the icon's size on screen varies with screen density.
        radioButton.setCompoundDrawables(null, states, null, null);
        radioButton.setText(strName);
    }

    /**
     * Waits 1000 ms before calling GQAppUpdate.checkUpdate. A Handler created with no arguments
     * posts to the looper of the calling thread, which is the main thread here because both
     * callers are lifecycle callbacks.
     */
    private void checkVersionUpdate() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                GQAppUpdate.checkUpdate((BaseActivity) context, false);
            }
        }, 1000);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    /**
     * Does the one-time wiring: it resets the score type, loads the tab configuration, installs
     * the listeners, starts a token refresh (task 4369) and opens the score tab.
     */
    @Override
    protected void initView() {

        SCORE_TYPE = 0;

        //底部导航
        rGroup = (RadioGroup) getView(R.id.rg_bottoms);
        initBottomNavigation();
        // Selecting tab three never switches fragments here. A logged-in user gets the chat-room
        // request (task 4132) behind a loading dialog, and a logged-out user is sent to login.
        // currentIndex stays unchanged so that onTaskFinish and the touch listener can return to
        // the previous tab.
        rGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb_tab3) {
                    if (LoginUtility.isLogin()) {
                        //开启对话框
                        showLoading();
                        newTask(4132);
                    } else {
                        IntentUtils.gotoLoginActivity(MainActivity.this);
                    }
                } else {
                    currentIndex = i;
                    switchFragment(i);
                }
            }
        });

        rbTab1 = (RadioButton) getView(R.id.rb_tab1);
        rbTab2 = (RadioButton) getView(R.id.rb_tab2);
        rbTab3 = (RadioButton) getView(R.id.rb_tab3);
        rbTab4 = (RadioButton) getView(R.id.rb_tab4);

        // These touch listeners return false, so each tap still reaches the radio button and the
        // group listener. They only add scroll-to-top and login handling on ACTION_DOWN.
        rbTab1.setOnTouchListener(mTabTouchListener);
        rbTab2.setOnTouchListener(mTabTouchListener);
        rbTab3.setOnTouchListener(mTabTouchListener);
        rbTab4.setOnTouchListener(mTabTouchListener);
        rlScoreAll.setOnClickListener(this);
        rlScoreJc.setOnClickListener(this);
        rlScoreBd.setOnClickListener(this);
        rlScoreZc.setOnClickListener(this);
        ivActive.setOnClickListener(this);
        fab.setOnClickListener(this);

        // 刷新token
        newTask(4369);

        // parseInt throws NumberFormatException for a missing or non-numeric "index" extra, and
        // the catch lets start-up continue either way.
        try {
            Integer.parseInt(getIntent().getStringExtra("index"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ///切换主界面
        switchFragment(R.id.rb_tab2);
        // Start-up always lands on the score tab, whatever "index" said. The extra is then
        // overwritten with "0" in the launch intent, so later reads through getIntent() see 0.
        getIntent().putExtra("index", "0");

        // For builds whose channel name contains this marker, the fourth tab button is removed
        // from the bar. Its fragment can still be reached through switchFragment, for example from
        // onNewIntent with index "3".
        if (MApplication.chanelName.contains("xiaomi")) {
            rbTab4.setVisibility(View.GONE);
        } else {
            rbTab4.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {
    }

    /**
     * The array order fixes the meaning of indexes 0 to 3 in setViews and SCORE_TYPE. Until this
     * runs, setViews does nothing.
     */
    @Override
    protected void initData() {
        views = new View[]{ScoreViewAll,ScoreViewjc,ScoreViewBd,ScoreViewZc};
        checkedTextViews = new TextView[]{ScoretvAll,ScoretvJc,ScoretvBd,ScoretvZc};
    }

    /**
     * Highlights header shwoPos: its indicator becomes visible and its text white. The other
     * headers get the white3 colour and INVISIBLE rather than GONE, which keeps their space so the
     * headers don't shift. An index outside 0 to 3, such as 4, leaves every header unselected.
     */
    private void setViews(int shwoPos){
        if (views!=null && views.length>0){
             for (int i=0;i<views.length;i++){
                if (i==shwoPos){
                    views[i].setVisibility(View.VISIBLE);
                    checkedTextViews[i].setTextColor(getResources().getColor(R.color.white));
                }else {
                    views[i].setVisibility(View.INVISIBLE);
                    checkedTextViews[i].setTextColor(getResources().getColor(R.color.white3));
                }
            }
        }

    }



    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences logCurrentTime = getSharedPreferences("saveCurrent", 0);
        long lastTime = logCurrentTime.getLong("current_time", 0);
        long currentTime = System.currentTimeMillis();

        if (currentTime - lastTime > 10000) {
            if (tmTab2 != null) {
            }
        }
        // Stamps the current time into "saveTokenTime" on every resume. handMessage measures its
        // one-hour window from this stamp, so each return to the screen restarts the window. Task
        // 4097 then reloads the activity entry icons.
        SharedPreferences preferences = context.getSharedPreferences("saveTokenTime",
                Context.MODE_PRIVATE);
        // 实例化SharedPreferences.Editor对象
        SharedPreferences.Editor editor = preferences.edit();
        // 存入系统当前时间，单位：毫秒
        editor.putLong("current_time", System.currentTimeMillis());
        // 提交修改
        editor.commit();
        // 运营活动位
        newTask(4097);

    }

    /**
     * Runs on the main thread for each TokenBean posted on the event bus. It refreshes the token
     * only when more than 3,600,000 ms (one hour) have passed since the "saveTokenTime" stamp.
     * Example: an event 30 minutes after a resume gives 1,800,000 ms, so nothing is sent. This
     * method doesn't update the stamp itself; onResume does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handMessage(TokenBean tokenBean) {
        SharedPreferences preferences = getSharedPreferences("saveTokenTime",
                Context.MODE_PRIVATE);
        long lastTime = preferences.getLong("current_time", 0);
        long currentTime = System.currentTimeMillis();
        // 在这里请求最新token
        if (currentTime - lastTime > 60 * 60 * 1000) {
            newTask(4369);
        }

    }

    /**
     * Maps the "index" extra of a re-delivered intent to a tab: "1" opens tab two, "2" tab three,
     * "3" tab four, "4" tab five, and "0" or any other number opens tab one. A missing or
     * non-numeric value throws NumberFormatException inside the try, so no tab changes.
     * getIntent() still returns the first intent, because setIntent is not called.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String indexDeep2;
        try {
            indexDeep2 = intent.getStringExtra("index");
            switch (Integer.parseInt(indexDeep2)) {
                case 1: {
                    switchFragment(R.id.rb_tab2);
                }
                break;
                case 2: {
                    switchFragment(R.id.rb_tab3);
                }
                break;
                case 3: {
                    switchFragment(R.id.rb_tab4);
                }
                break;
                case 4: {
                    switchFragment(R.id.rb_tab5);
                }
                break;
                case 0: {
                    switchFragment(R.id.rb_tab1);
                }
                break;
                default: {
                    switchFragment(R.id.rb_tab1);
                }
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Filled by initData. setViews reads both arrays at the same index, so they must keep the same
     * length and order.
     */
    TextView[] checkedTextViews;
    View[] views;

    /**
     * A header click always re-highlights that header but only reloads when the type actually
     * changes. Example: with SCORE_TYPE at 1, tapping the jc header runs setViews(1) and skips
     * getScoreType.
     */
    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.id_rl_score_all) {
            setViews(0);
            if (SCORE_TYPE!=0){
                SCORE_TYPE = 0;
                getScoreType(0);
            }
        }
        else if (v.getId()==R.id.id_rl_score_jc) {
            setViews(1);
            if (SCORE_TYPE!=1){
                SCORE_TYPE = 1;
                getScoreType(1);
            }
        }
        else if (v.getId()==R.id.id_rl_score_bd) {
            setViews(2);
            if (SCORE_TYPE!=2){
                SCORE_TYPE = 2;
                getScoreType(2);
            }
        }
        else if (v.getId()==R.id.id_rl_score_zc) {
            setViews(3);
            if (SCORE_TYPE!=3){
                SCORE_TYPE = 3;
                getScoreType(3);
            }
        }
        else if (v.getId()==R.id.fab) {
            // The fab opens a native screen described by the "home" activity entry stored in
            // activityStr. If no entry has been loaded yet, the click does nothing.
            if (TextUtils.isEmpty(activityStr)) {
                return;
            }
            try {
                org.json.JSONObject jsonObject = new org.json.JSONObject(activityStr);
                // "n" names the class to start; a name that doesn't begin with the package root is
                // made relative to getPackageName(). Example: "activity.GQWebActivity" becomes the
                // package name plus ".activity.GQWebActivity". If the class can't be found, the
                // catch swallows the error and nothing opens.
                String classNamez = jsonObject.optString("n");
                if (!classNamez.startsWith("com.zendedex")) {
                    classNamez = getPackageName() + "." + classNamez;
                }
                Class myClass = Class.forName(classNamez);
                Intent intent = new Intent(this, myClass);

                // Each key in "v" is copied into the intent as a string, so a number 5 arrives as
                // "5". A missing "v" leaves values null; the NullPointerException on the next line
                // is caught as well, and no screen opens.
                org.json.JSONObject values = jsonObject.optJSONObject(
                        "v");

                Log.e("openNative", "v:" + values.toString());
                Iterator<String> keyIterator = values.keys();
                while (keyIterator.hasNext()) {
                    String key = keyIterator.next();
                    Log.e("openNative", "key:" + key + "=" + values.opt(key));

                    intent.putExtra(key, values.opt(key) + "");
                    // Targets whose class name contains GQModePayActivity also get matchId "0". It
                    // is written once per key, with the same value each time.
                    if (classNamez.contains("GQModePayActivity")) {
                        intent.putExtra("matchId", "0");
                    }

                }


                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
        else if (v.getId()==R.id.iv_active) {
                // Same gate as tapping tab three: logged-in users get the chat-room request, and
                // others are sent to login.
                if (LoginUtility.isLogin()){
                    showLoading();
                    newTask(4132);
                }else {
                    IntentUtils.gotoLoginActivity(MainActivity.this);
                }
        }
    }

    /**
     * activityStr holds the "home" entry and caipiaoStr the "main" entry from the last
     * activity-entry response, both as JSON text.
     */
    String activityStr;
    String caipiaoStr;
    /**
     * Tells the score fragment that SCORE_TYPE changed. Before tmTab2 exists, this does nothing.
     */
    public void changeScoreType() {
        if (tmTab2 != null) {
            tmTab2.changeScoreType();
        }
    }

    public void changeArticleType() {
    }

    /**
     * On ACTION_DOWN the button still has its old checked state. So isChecked here means the user
     * tapped the tab that was already showing, and for tabs two, three and four that scrolls the
     * fragment to the top. A null fragment throws inside the try and is only logged.
     */
    private View.OnTouchListener mTabTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                switch (v.getId()) {
                    //单击滚到顶部
                    case R.id.rb_tab1: {
                    }
                    break;
                    case R.id.rb_tab2: {
                        try {
                            if (rbTab2.isChecked()) {
                                tmTab2.scrollTop();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                    case R.id.rb_tab3: {

                        // A logged-out tap on tab three re-checks the tab recorded in
                        // currentIndex, unchecks tab three and opens login, so the bar goes back
                        // to the tab that was showing.
                        if (!LoginUtility.isLogin()) {
                            switch (currentIndex){
                                case R.id.rb_tab1:
                                    ((RadioButton) getView(R.id.rb_tab1)).setChecked(true);
                                    break;
                                case R.id.rb_tab2:
                                    ((RadioButton) getView(R.id.rb_tab2)).setChecked(true);
                                    break;
                                case R.id.rb_tab4:
                                    ((RadioButton) getView(R.id.rb_tab4)).setChecked(true);
                                    break;
                                case R.id.rb_tab5:
                                    ((RadioButton) getView(R.id.rb_tab5)).setChecked(true);
                                    break;
                            }
                            // 未登录时跳转登录
                            ((RadioButton) getView(R.id.rb_tab3)).setChecked(false);
                            IntentUtils.gotoActivity(MainActivity.this, GQUserLoginActivity.class);
                        } else {
                            try {
                                if (rbTab3.isChecked()) {
                                    fmTab3.scrollTop();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                    break;
                    case R.id.rb_tab4: {
                        try {
                            if (rbTab4.isChecked()) {
                                fmTab4.scrollTop();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                    case R.id.rb_tab5: {
                    }
                    break;

                }
            }
            // Returning false leaves the event unconsumed, so the normal click and check handling
            // still follows.
            return false;
        }
    };

    /**
     * Time in ms of the last back press that showed the exit toast; 0 means no press is pending.
     */
    private long exitTime = 0;


    // 友盟
    private void initYMPush() {
        // When the notice setting is stored as "false", the push agent is disabled, and both
        // callbacks are left empty. In either case dealPush then handles the launch intent's push
        // payload.
        if (LoginUtility.getLocalInfo("user_notice").equals("false")) {
            PushAgent.getInstance(context).disable(new IUmengCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure(String s, String s1) {
                }
            });
        }
        dealPush();
    }


    // 用户状态改变
    private void freshUserState() {
        // Sends request code 518 with RESULT_OK and null data through onActivityResult, which
        // routes 518 to fmTab5. This only happens when that fragment exists.
        if (fmTab5 != null) {
            onActivityResult(518, RESULT_OK, null);
        }
    }



    /**
     * Builds the request for each task id. The shared RequestBean objects are cleared before
     * parameters are added, so repeated calls don't pile up parameters. Task 4369 sends the saved
     * refresh token, or the literal "token" when none is stored. Tasks 4132 and 4097 send no
     * parameters, and any other id goes to the base class.
     */
    @Override
    public Object onTaskLoading(int taskId) {
        if (taskId == 4132) {
            // 聊天室
            return request(chatRoomBean);
        } else if (taskId == 259) {
            // 比赛详情
            matchBean.clearPrams();
            matchBean.addParams("flag", "3");
            return request(matchBean);
        } else if (taskId == 4369) {
            // 刷新token
            tokenBean.clearPrams();
            String refreshToken = PreferenceUtils.getString(this, "user_refresh_token");
            Log.i("tag", "MianActivity----" + !TextUtils.isEmpty(refreshToken));
            if (!TextUtils.isEmpty(refreshToken)) {
                tokenBean.addParams("refreshToken", refreshToken);
            } else {
                tokenBean.addParams("refreshToken", "token");
            }
            return request(tokenBean);
        } else if (taskId == 4097) {
            // 运营活动位
            return request(activityBean);
        }
        return super.onTaskLoading(taskId);
    }

    public void getActiveData() {
        newTask(4097);
    }

    /**
     * Request definitions reused for every call. Only matchBean and tokenBean get parameters,
     * which onTaskLoading sets fresh each time.
     */
    private RequestBean matchBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/match", Method.GET);
    RequestBean tokenBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/account/refreshtoken", Method.POST);
    RequestBean activityBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/activity_entry3", Method.GET);
    RequestBean chatRoomBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/activity_entry4", Method.GET);

    /**
     * The chat room task (4132) is handled before the generic result check. The loading dialog
     * closes, and the "url" field of the raw result opens a web view with its navigation bar
     * hidden; a parse failure shows a toast instead. If "url" is absent, the text becomes "null",
     * because concatenating a null object yields that string.
     */
    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
        if (taskId == 4132) {
            //关闭对话框

            endLoading();

            try {
                JSONObject jsonObject = new JSONObject(String.valueOf(result));
                LogUtils.e("55555="+jsonObject.toString());
                String url = "" + jsonObject.opt("url");

                Intent intent = new Intent(this, GQWebViewActivity.class);
                //判断栏的问题
                intent.putExtra("nav_hidden", "true");
                intent.putExtra("url", url);
                LogUtils.e("444444url="+url);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.toastShort("获取聊天室失败,请稍后重试");
            }

            // Tab three was never made current, so switching to currentIndex re-checks the tab
            // that was showing before the tap.
            switchFragment(currentIndex);
        }


        // The cached activity data is dropped as soon as a 4097 result arrives, even a failed one,
        // so a failed response leaves no stale entries behind.
        if (taskId == 4097) {
            LruJsonCache.get(this).clear();
        }

        // A failed result stops here for every task. A token refresh that fails with code "2008"
        // also clears the saved token and the logged-in user, and tells the profile fragment
        // through freshUserState.
        ResultParse parse = new ResultParse(result);
        if (!parse.isSuccess()) {
            if (taskId == 4369 && "2008".equals(parse.getCode())) {
                TokenUtil.clearToken(this);
                LoginUtility.clearLoginUser();
                freshUserState();
            }
            return;
        }
        // Match detail (259): a parsed ScoreBean opens the detail screen in a new task, and a null
        // bean does nothing.
        if (taskId == 259) {
            ScoreBean mScoreBean;
            mScoreBean = parse.parseScoreBean();
            if (mScoreBean != null) {
                Intent intent = new Intent(context, GQMatchDetailActivity.class);
                intent.putExtra("ScoreBean", mScoreBean);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } else if (taskId == 4369) {
            TokenUtil.saveToken(this, parse.parseTokenBean());
        } else if (taskId == 4097) {
            try {
                Log.e("====", ">" + parse.getBody());
                // The body must be a JSON array. Its objects are merged by their "home", "main"
                // and "matchDetail" keys into one object, with a later element overwriting an
                // earlier one that has the same key. Example: [{"home":A},{"main":B,"home":C}]
                // gives {"home":C,"main":B}. An empty array only clears the cache.
                org.json.JSONArray jsonArray = new org.json.JSONArray(String.valueOf(parse.getBody()));
                if (jsonArray.length() > 0) {
                    JSONObject jsonObject = new JSONObject();

                    ///首页运营位
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                        if (jsonObject1.has("home")) {
                            jsonObject.put("home", jsonObject1.optJSONObject("home"));
                        }
                        if (jsonObject1.has("main")) {
                            jsonObject.put("main", jsonObject1.optJSONObject("main"));
                        }

                        if (jsonObject1.has("matchDetail")) {
                            jsonObject.put("matchDetail", jsonObject1.optJSONObject("matchDetail"));
                        }
                    }


                    // The merged object, "matchDetail" included, is stored under "active" in
                    // LruJsonCache before the two icons are read back from it.
                    LruJsonCache.get(this).put("active", jsonObject);
                    try {
                        // Glide loads the "icon" URL of the "home" entry into the fab. A missing
                        // "home" entry makes optJSONObject return null and toString throw, and the
                        // catch then hides the fab.
                        activityStr = LruJsonCache.get(this).getAsJSONObject("active").optJSONObject("home").toString();
                        JSONObject homeActive = new JSONObject(activityStr);
                        String icon = homeActive.optString("icon");
                        Glide.with(this).load(icon).into(fab);
                        fab.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        fab.setVisibility(View.GONE);
                    }

                    try {
                        // ivActive is shown before parsing and hidden again if the "main" entry is
                        // missing or unreadable.
                        ivActive.setVisibility(View.VISIBLE);
                        caipiaoStr = LruJsonCache.get(this).getAsJSONObject("active").optJSONObject("main").toString();
                        JSONObject homeActive = new JSONObject(caipiaoStr);
                        String icon = homeActive.optString("icon");
                        Glide.with(this).load(icon).into(ivActive);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ivActive.setVisibility(View.GONE);
                    }
                } else {
                    LruJsonCache.get(this).clear();
                }
            } catch (Exception e) {
                // A body that isn't a JSON array lands here and hides both icons.
                e.printStackTrace();
                fab.setVisibility(View.GONE);
                ivActive.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Asks only for read access to storage, with request code 1, and only when it hasn't been
     * granted yet.
     */
    private void getPermission() {
        LogUtil.log(this, "getPermission");
        boolean hasPermission = (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        LogUtil.log(this, "getPermission.hasPermission=" + hasPermission);
        if (!hasPermission) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    protected void bindDataToView() {
    }

    /**
     * Routes results by request code. 17 comes back from score settings. 20 and 23 go to fmTab1,
     * 18 to fmTab3, 19 and 521 to fmTab4, and the listed codes to fmTab5, whatever the result
     * code. Other codes are ignored when cancelled. The single | evaluates every comparison but
     * gives the same answer as ||.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 17) {
            //从比分设置返回时按设置重新保持屏幕常亮
            if (LoginUtility.getLocalInfo("score_screen").equalsIgnoreCase("true")
                    && (mWakeLock == null || !mWakeLock.isHeld())) {
                // The lock is taken again only when the setting is on and no lock is currently
                // held, so returning from settings several times doesn't stack acquisitions.
                PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
                mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                        | PowerManager.ON_AFTER_RELEASE, TAG);
                mWakeLock.acquire();//点亮
            }

            // "all" selects header 0 and "jc" selects header 1; any other value leaves the header
            // as it was.
            if (LoginUtility.getLocalInfo("score_set_check").equals("all")) {
                setViews(0);
                getScoreType(0);

            }
            if (LoginUtility.getLocalInfo("score_set_check").equals("jc")) {
                setViews(1);
                getScoreType(1);
            }

            // The score pager is refreshed unless the flag holds exactly "filter". The empty value
            // written in onCreate counts as not "filter", so in that case it refreshes.
            SharedPreferences preferences = getSharedPreferences("FilterScore", Context.MODE_PRIVATE);
            String fliter_score = preferences.getString("fliter_score", "");
            if (!TextUtils.isEmpty(fliter_score) && fliter_score.equals("filter")) {
            } else {

                    if (tmTab2 != null && tmTab2.mScorePagerAdapter != null) {
                        tmTab2.mScorePagerAdapter.refreshUI(MainActivity.this);
                    }

            }
        } else if (requestCode == 20 | requestCode == 23) {
            fmTab1.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 18) {
            fmTab3.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 19 | requestCode == 521) {
            fmTab4.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 8257 | requestCode == 516 | requestCode == 6709 |
                requestCode == 2 | requestCode == 518 | requestCode == 519 |
                requestCode == 520 | requestCode == 259) {
            fmTab5.onActivityResult(requestCode, resultCode, data);
        } else if (resultCode == RESULT_CANCELED) {
        } else if (requestCode == 16) {
            // 赛事筛选选中的联赛, 与比分页筛选界面的结果一样交给比分页
            GQFilterBean bean = (GQFilterBean) data.getSerializableExtra("GQFilterBean");
            // A league filter result is repackaged as the score fragment's own filter result. The
            // league ids go in an ArrayList under "FilterBean", with "tab_filter" set to "sclasss"
            // and "sub" to "all", and are passed with FragmentTab2.JUMP_TO_FILTER_SCORE and
            // RESULT_OK. tmTab2 must exist, and data must carry a GQFilterBean.
            Intent filter = new Intent();
            filter.putStringArrayListExtra("FilterBean", new ArrayList<String>(bean.getAllLeagueIds()));
            filter.putExtra("tab_filter", "sclasss");
            filter.putExtra("sub", "all");
            tmTab2.onActivityResult(FragmentTab2.JUMP_TO_FILTER_SCORE, RESULT_OK, filter);
        } else if (resultCode == RESULT_OK) {
            if (requestCode == 17) {
                tmTab2.refresh();
            }
        }
    }


    /**
     * 切换 Fragment
     */
    Fragment currentFragment;

    /**
     * The Fragment overloads track currentFragment; the tab-id overloads below neither read nor
     * update it.
     */
    public void switchFragment(Fragment to) {
        switchFragment(to, R.id.fly_container);
    }

    /**
     * The first call only adds the fragment. Later calls hide the current fragment and then either
     * add the target, if it isn't attached yet, or show it. Passing the current fragment commits
     * nothing. commitAllowingStateLoss lets a switch run after state has been saved without an
     * exception, but such a change can be lost on re-creation.
     */
    public void switchFragment(Fragment to, int containerViewId) {
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        if (to != currentFragment) {
            if (currentFragment == null) {
                transaction.add(containerViewId, to).commitAllowingStateLoss();
                currentFragment = to;
                return;
            }
            // 没有添加
            if (!to.isAdded()) {

                transaction.hide(currentFragment).add(containerViewId, to)
                        .commitAllowingStateLoss();
            } else {
                transaction.hide(currentFragment).show(to)
                        .commitAllowingStateLoss();
            }
        }
        currentFragment = to;
    }

    /**
     * Delegates with mark 0.
     */
    public void switchFragment(int index) {
        switchFragment(index, 0);
    }

    /**
     * Switches by radio button id. changeTitle first updates the title bar and checks the button.
     * Then one committed transaction hides every known fragment, and a second adds the target
     * under its tag on first use and shows it. Tabs two and three use a web page when their config
     * entry has loadH5 above 0. Tab four uses its native fragment when the entry's className
     * contains "Tuijian", otherwise a web page if loadH5 is above 0, otherwise native. An id that
     * matches no tab leaves every fragment hidden.
     */
    public void switchFragment(int index, int mark) {
        // 切换标题

        changeTitle(index);

        FragmentTransaction transaction = fgManager.beginTransaction();

        hideAllFragment(transaction);

        transaction.commitAllowingStateLoss();
        Fragment to = null;
        transaction = fgManager.beginTransaction();

        currentIndex = index;

        JUMP_INDEX = currentIndex;
        switch (index) {
            case R.id.rb_tab1:


                StatusBarUtil.setStatusBarDarkTheme(this, true);
                StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));


                MobclickAgent.onEvent(getApplicationContext(), "faxian");
                if (webViewFragment1 == null) {
                    webViewFragment1 = new FindFragment();
                    transaction.add(R.id.fly_container, webViewFragment1,
                            "tab1");
                }
                to = webViewFragment1;
                break;

            case R.id.rb_tab2:

                // The score tab alone uses light status-bar icons on the main colour. Tabs one,
                // four and five set dark icons on white, and tab three keeps whatever the previous
                // tab set.
                StatusBarUtil.setStatusBarDarkTheme(this, false);
                StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.app_main_color));


                MobclickAgent.onEvent(getApplicationContext(), "bifen");
                // Entry 1 configures tab two only when the list has exactly five entries;
                // otherwise the native score fragment is used.
                if (mTabBarX.size() == 5) {

                    if (mTabBarX.get(1).getLoadH5() > 0) {

                        if (webViewFragment2 == null) {
                            //不存在这个Fragment，就添加到这个界面中
                            webViewFragment2 = GQWebViewFragment.getInstance(mTabBarX.get(1).getUrl(), mTabBarX.get(1).getTitle(), mTabBarX.get(1).isNav_hidden(), mTabBarX.get(1).getNav());
                            webViewFragment2.url = mTabBarX.get(1).getUrl();
                            webViewFragment2.gqNavBean = mTabBarX.get(1).getNav();
                            webViewFragment2.nav_hidden = mTabBarX.get(1).isNav_hidden();
                            transaction.add(R.id.fly_container, webViewFragment2,
                                    "tab2");
                        } else {
                            // An existing web fragment only receives the new title, url and nav
                            // values; it is not recreated here.
                            webViewFragment2.title = mTabBarX.get(1).getTitle();
                            webViewFragment2.url = mTabBarX.get(1).getUrl();
                            webViewFragment2.gqNavBean = mTabBarX.get(1).getNav();
                            webViewFragment2.nav_hidden = mTabBarX.get(1).isNav_hidden();

                        }
                        to = webViewFragment2;
                        break;

                    } else {
                        //原生的
                        if (tmTab2 == null) {
                            tmTab2 = new FragmentTab2();
                            transaction.add(R.id.fly_container, tmTab2,
                                    "tab2");
                        }
                        to = tmTab2;
                        break;
                    }


                } else {
                    //原生的
                    if (tmTab2 == null) {
                        tmTab2 = new FragmentTab2();
                        transaction.add(R.id.fly_container, tmTab2,
                                "tab2");
                    }
                    to = tmTab2;
                    break;
                }


            case R.id.rb_tab3:
                MobclickAgent.onEvent(getApplicationContext(), "qingbao");


                if (mTabBarX.size() == 5) {

                    if (mTabBarX.get(2).getLoadH5() > 0) {
                        if (webViewFragment3 == null) {
                            //不存在这个Fragment，就添加到这个界面中
                            webViewFragment3 = GQWebViewFragment.getInstance(mTabBarX.get(2).getUrl(), mTabBarX.get(2).getTitle(), mTabBarX.get(2).isNav_hidden(), mTabBarX.get(2).getNav());
                            webViewFragment3.url = mTabBarX.get(2).getUrl();
                            webViewFragment3.gqNavBean = mTabBarX.get(2).getNav();
                            webViewFragment3.nav_hidden = mTabBarX.get(2).isNav_hidden();
                            transaction.add(R.id.fly_container, webViewFragment3,
                                    "tab3");
                        } else {
                            webViewFragment3.title = mTabBarX.get(2).getTitle();
                            webViewFragment3.url = mTabBarX.get(2).getUrl();
                            webViewFragment3.gqNavBean = mTabBarX.get(2).getNav();
                            webViewFragment3.nav_hidden = mTabBarX.get(2).isNav_hidden();

                        }
                        to = webViewFragment3;
                        break;
                    } else {
                        //原生的
                        if (fmTab3 == null) {
                            fmTab3 = new FragmentIntel2();
                            transaction.add(R.id.fly_container, fmTab3,
                                    "tab3");
                        }
                        to = fmTab3;
                        break;
                    }

                } else {
                    //原生的
                    if (fmTab3 == null) {
                        fmTab3 = new FragmentIntel2();
                        transaction.add(R.id.fly_container, fmTab3,
                                "tab3");
                    }
                    to = fmTab3;
                    break;
                }


            case R.id.rb_tab4:

                StatusBarUtil.setStatusBarDarkTheme(this, true);
                StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));


                MobclickAgent.onEvent(getApplicationContext(), "tjsy");

                if (mTabBarX.size() == 5) {
                    // The className check runs before the loadH5 check, so a "Tuijian" entry stays
                    // native even when its loadH5 is above 0.
                    if (mTabBarX.get(3).getClassName().contains("Tuijian")) {
                        if (fmTab4 == null) {
                            fmTab4 = new FragmentTab4New5();
                            transaction.add(R.id.fly_container, fmTab4,
                                    "tab4");
                        }
                        to = fmTab4;
                        break;
                    } else {
                        if (mTabBarX.get(3).getLoadH5() > 0) {


                            if (webViewFragment4 == null) {
                                //不存在这个Fragment，就添加到这个界面中
                                webViewFragment4 = GQWebViewFragment.getInstance(mTabBarX.get(3).getUrl(), mTabBarX.get(3).getTitle(), mTabBarX.get(3).isNav_hidden(), mTabBarX.get(3).getNav());
                                webViewFragment4.url = mTabBarX.get(3).getUrl();
                                webViewFragment4.gqNavBean = mTabBarX.get(3).getNav();
                                webViewFragment4.nav_hidden = mTabBarX.get(3).isNav_hidden();
                                transaction.add(R.id.fly_container, webViewFragment4,
                                        "tab4");
                            } else {
                                webViewFragment4.title = mTabBarX.get(3).getTitle();
                                webViewFragment4.url = mTabBarX.get(3).getUrl();
                                webViewFragment4.gqNavBean = mTabBarX.get(3).getNav();
                                webViewFragment4.nav_hidden = mTabBarX.get(3).isNav_hidden();

                            }
                            to = webViewFragment4;
                            break;
                        } else {
                            //原生的
                            if (fmTab4 == null) {
                                fmTab4 = new FragmentTab4New5();
                                transaction.add(R.id.fly_container, fmTab4,
                                        "tab4");
                            }
                            to = fmTab4;
                            break;
                        }

                    }

                } else {

                    //原生的
                    if (fmTab4 == null) {
                        fmTab4 = new FragmentTab4New5();
                        transaction.add(R.id.fly_container, fmTab4,
                                "tab4");
                    }
                    to = fmTab4;
                    break;
                }

            case R.id.rb_tab5:
                StatusBarUtil.setStatusBarDarkTheme(this, true);
                StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));


                MobclickAgent.onEvent(getApplicationContext(), "wode");
                // Tab five is the native MineFragment whatever the tab configuration holds.
                if (fmTab5 == null) {
                    fmTab5 = new MineFragment();
                    transaction.add(R.id.fly_container, fmTab5,
                            "tab5");
                }
                to = fmTab5;
                break;
        }
        // to stays null only for an id outside the five tabs.
        if (to != null) {
            Log.e("===", to.getClass().getName());
            transaction.show(to).commitAllowingStateLoss();

        }
    }


    /**
     * 隐藏 Fragment
     */
    private void hideAllFragment(
            FragmentTransaction transaction) {

        // Hides every fragment field that is set, native and web alike, because either kind may
        // have been shown earlier.
        if (fmTab1 != null) {
            transaction.hide(fmTab1);
        }

        if (tmTab2 != null) {
            transaction.hide(tmTab2);
        }

        if (fmTab3 != null) {
            transaction.hide(fmTab3);
        }

        if (fmTab4 != null) {
            transaction.hide(fmTab4);
        }

        if (fmTab5 != null) {
            transaction.hide(fmTab5);
        }

        if (webViewFragment1 != null) {
            transaction.hide(webViewFragment1);
        }
        if (webViewFragment2 != null) {
            transaction.hide(webViewFragment2);
        }

        if (webViewFragment3 != null) {
            transaction.hide(webViewFragment3);
        }

        if (webViewFragment4 != null) {
            transaction.hide(webViewFragment4);
        }
        if (webViewFragment5 != null) {
            transaction.hide(webViewFragment5);
        }

    }

    /**
     * 点击切换tab的时候需要切换title
     */
    private void changeTitle(int index) {

        // Sets up the title bar and checks the matching button. Checking a button in the group
        // fires the group listener whenever the checked state really changes, so a programmatic
        // switch, such as one from onNewIntent, runs the listener too. For most tabs that calls
        // switchFragment again for the same id; for tab three it starts the login or chat-room
        // path.
        if (index == R.id.rb_tab1) {
            ((RadioButton) getView(R.id.rb_tab1)).setChecked(true);
            findViewById(R.id.fl_title_bar).setVisibility(View.GONE);

        } else if (index == R.id.rb_tab2) {
            ((RadioButton) getView(R.id.rb_tab2)).setChecked(true);
            if (mTabBarX.size() == 5) {

                // A web tab two hides the native title bar but still writes its title into
                // tv_title_text.
                if (mTabBarX.get(1).getLoadH5() > 0) {
                    findViewById(R.id.fl_title_bar).setVisibility(View.GONE);
                    TextView tvTitle = (TextView) findViewById(R.id.tv_title_text);
                    tvTitle.setText(mTabBarX.get(1).getTitle());

                } else {
                    //原生的
                    findViewById(R.id.fl_title_bar).setVisibility(View.VISIBLE);
                    findViewById(R.id.title_tab2).setVisibility(View.VISIBLE);
                    findViewById(R.id.title_tab1).setVisibility(View.GONE);
                    findViewById(R.id.title_tab3).setVisibility(View.GONE);
                    findViewById(R.id.title_tab5).setVisibility(View.GONE);
                }

            } else {
                //原生的
                findViewById(R.id.fl_title_bar).setVisibility(View.VISIBLE);
                findViewById(R.id.title_tab2).setVisibility(View.VISIBLE);
                findViewById(R.id.title_tab1).setVisibility(View.GONE);
                findViewById(R.id.title_tab3).setVisibility(View.GONE);
                findViewById(R.id.title_tab5).setVisibility(View.GONE);
            }

        } else if (index == R.id.rb_tab3) {

            ((RadioButton) getView(R.id.rb_tab3)).setChecked(true);

            if (mTabBarX.size() == 5) {

                // Tab three always shows the title bar with title_tab3. With a web config entry,
                // the title text comes from that entry, and the write icon is hidden when
                // nav_hidden is set.
                if (mTabBarX.get(2).getLoadH5() > 0) {
                    TextView tvTitle = (TextView) findViewById(R.id.tv_title_text);
                    tvTitle.setText(mTabBarX.get(2).getTitle());

                    if (mTabBarX.get(2).isNav_hidden()) {
                        findViewById(R.id.iv_write_tab3).setVisibility(View.GONE);
                    } else {
                        findViewById(R.id.iv_write_tab3).setVisibility(View.VISIBLE);
                    }
                }
                findViewById(R.id.fl_title_bar).setVisibility(View.VISIBLE);
                findViewById(R.id.title_tab3).setVisibility(View.VISIBLE);
                findViewById(R.id.title_tab1).setVisibility(View.GONE);
                findViewById(R.id.title_tab2).setVisibility(View.GONE);
                findViewById(R.id.title_tab5).setVisibility(View.GONE);
            } else {
                //原生的
                ((RadioButton) getView(R.id.rb_tab3)).setChecked(true);
                findViewById(R.id.fl_title_bar).setVisibility(View.VISIBLE);
                findViewById(R.id.title_tab3).setVisibility(View.VISIBLE);
                findViewById(R.id.title_tab1).setVisibility(View.GONE);
                findViewById(R.id.title_tab2).setVisibility(View.GONE);
                findViewById(R.id.title_tab5).setVisibility(View.GONE);
            }


        } else if (index == R.id.rb_tab4) {
            ((RadioButton) getView(R.id.rb_tab4)).setChecked(true);
            // Tab four hides the title bar and every title group; tab five only hides the bar.
            findViewById(R.id.fl_title_bar).setVisibility(View.GONE);
            findViewById(R.id.title_tab1).setVisibility(View.GONE);
            findViewById(R.id.title_tab2).setVisibility(View.GONE);
            findViewById(R.id.title_tab3).setVisibility(View.GONE);
            findViewById(R.id.title_tab5).setVisibility(View.GONE);
        } else if (index == R.id.rb_tab5) {
            ((RadioButton) getView(R.id.rb_tab5)).setChecked(true);
            findViewById(R.id.fl_title_bar).setVisibility(View.GONE);
        }
    }

    /**
     * 显示文章说明
     */
    public void showArticleRule(View view) {
        // Called from a view click. It opens the rule page in GQWebActivity with a fixed title and
        // url and "bangdan" set to "no".
        Intent intent = new Intent(context, GQWebActivity.class);
        intent.putExtra("title", "推荐市场规则");
        intent.putExtra("url", "http://www.scoreapp.example/help/v2.2.0/tuijian.html");
        intent.putExtra("bangdan", "no");
        startActivity(intent);
    }

    /**
     * 文章搜索
     */
    public void onArticleSearch(View view) {
        // Logs an analytics event, then opens the search screen.
        MobclickAgent.onEvent(context.getApplicationContext(), "tjdtss");
        IntentUtils.gotoActivity(context, GQQueryActivity.class);
    }

    public void onArticleLeagueFilter(List<String> leagues) {
    }

    public void onArticleLeagueCancel() {
    }

    /**
     * 动态改变比分类型
     */
    public void getScoreType(int type) {
        // onClick and onActivityResult call this after they have already updated the header
        // highlight, so it only stores the type and notifies tmTab2.
        SCORE_TYPE = type;
        changeScoreType();
    }
    // 消息
    public void jumpToMessage(View view) {
       // Only shows a toast.
       ToastUtils.toastLong("消息");
    }

    /**
     * 情报汇，跳转到情报编辑页面
     */
    public void jumpToWriteIntel(View view) {
        // Without a network connection, the write screen is not opened and a toast is shown
        // instead.
        if (!NetworkUtils.isNetworkConnected(this)) {
            ToastUtils.toastShort(R.string.no_net_work_argin);
            return;
        }
        Intent intent = new Intent(this, GQNavigationActivity.class);
        startActivity(intent);
    }

    /**
     * 比分，跳转到筛选条件页面
     */
    public void onLeagueFilter(View view) {
        // Sends the filter of the score page currently shown in tmTab2, so tmTab2 and its pager
        // adapter must already exist. The answer comes back as request 16 in onActivityResult.
        if (!NetworkUtils.isNetworkConnected(this)) {
            ToastUtils.toastShort(R.string.no_net_work_argin);
            return;
        }
        Intent intent = new Intent(context, GQScoreFilterActivity.class);
        BaseFragment baseFragment = tmTab2.mScorePagerAdapter.getFragments().get(tmTab2.mCurrentIndex);
        intent.putExtra("GQFilterBean", baseFragment.getFilterBean());
        startActivityForResult(intent, 16);
    }

    /**
     * 比分，跳转到联赛搜索页面
     */
    public void onLeagueSearch(View view) {
        if (!NetworkUtils.isNetworkConnected(this)) {
            ToastUtils.toastShort(R.string.no_net_work_argin);
            return;
        }
        IntentUtils.gotoActivity(this, SearchScroeActivity.class);
    }

    /**
     * 比分，跳转到比赛设置页面
     */
    public void onScoreSetting(View view) {
        // Request 17 makes onActivityResult re-apply the screen-on setting, the default score type
        // and the list refresh.
        if (!NetworkUtils.isNetworkConnected(this)) {
            ToastUtils.toastShort(R.string.no_net_work_argin);
            return;
        }
        IntentUtils.gotoActivityWithRequest(this, GQScoreSettingActivity.class, 17);
    }


    /**
     * 保持屏幕常亮 mWakeLock.acquire()   释放屏幕常亮 mWakeLock.release()
     */
    private PowerManager.WakeLock mWakeLock;

    @Override
    protected void onDestroy() {
        // Releases the lock only if it is still held, because releasing an unheld
        // reference-counted lock throws; any other failure is ignored. "IndexInfo" is emptied
        // before the base class tears down.
        if (mWakeLock != null) {
            if (mWakeLock != null && mWakeLock.isHeld()) {
                try {
                    mWakeLock.release();//释放屏幕常亮
                } catch (Exception e) {
                }
            }
        }
        LoginUtility.saveLocalInfo("IndexInfo", "");
        super.onDestroy();
    }

    //-----连按两次返回键退出-------
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two back presses within 2000 ms exit the app. Example: a press at 10,000 ms shows the
        // toast and stores 10,000. A press at 11,500 is 1,500 ms later and exits, while one at
        // 12,500 would be 2,500 ms later and just show the toast again. exitTime starts at 0, so
        // the first press always shows the toast. "IndexInfo" is cleared on every back press, and
        // the key is consumed either way.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.toastShort(R.string.app_back_exit);
                exitTime = System.currentTimeMillis();
            } else {
                exitTime = 0;
                exitApp();
                MApplication.getInstance().destory();
            }
            LoginUtility.saveLocalInfo("IndexInfo", "");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }




    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }



    /**
     * Handles a push payload passed as "customContent" on the launch intent. It runs only from
     * initYMPush, which onCreate calls, so it sees only the intent that created the activity. The
     * JSON becomes a GQNotice whose catalog picks the screen; a null notice or an unlisted catalog
     * does nothing. Every target is started with FLAG_ACTIVITY_NEW_TASK.
     */
    private void dealPush() {
        String customContent = getIntent().getStringExtra("customContent");

        Log.i("tags", "customContent  " + customContent);
        if (!TextUtils.isEmpty(customContent)) {
            GQNotice notice = JSONParse.jsonToBean(customContent, GQNotice.class);
            if (notice != null) {
                int catalog = notice.getCatalog();
                Log.i("tags", "customContent catalog=  " + catalog);

                switch (catalog) {
                    case 0://应用升级
                        // Catalog 0 brings this activity back to the top, clearing any screens
                        // above it.
                        Intent intent1 = new Intent(context, MainActivity.class);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent1);
                        break;
                    case 1://比分（未知）
                        Intent intent2 = new Intent(context, GQMatchDetailActivity.class);
                        intent2.putExtra("sid", notice.getTargetid());
                        // CurrentIndex is the catalog plus one, as text: catalog 1 sends "2" and
                        // catalog 2 sends "3". The other detail cases use fixed pages: 4 sends
                        // "4", 9 sends "2", 10 sends "0" and 11 sends "1".
                        intent2.putExtra("CurrentIndex", (catalog + 1) + "");
                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent2);
                        break;
                    case 2://进球
                        Intent GoalIntent = new Intent(context, GQMatchDetailActivity.class);
                        GoalIntent.putExtra("sid", notice.getTargetid());
                        GoalIntent.putExtra("CurrentIndex", (catalog + 1) + "");
                        GoalIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(GoalIntent);
                        break;
                    case 3://外部链接
                        // Catalog 3 opens the notice url with sharing enabled, and the share link
                        // is built from the notice's target id.
                        Intent gqwebion2 = new Intent(context, GQWebActivity.class);
                        gqwebion2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        gqwebion2.putExtra("title", notice.getTitle());
                        gqwebion2.putExtra("url", notice.getUrl());
                        gqwebion2.putExtra("isCanShare", true);
                        gqwebion2.putExtra("shareUrl", "http://mobile.scoreapp.example/share/focusNews.html?id=" + notice.getTargetid());
                        gqwebion2.putExtra("shareTitle", notice.getTitle());
                        gqwebion2.putExtra("shareImage", "http://mobile.scoreapp.example/share/img/share_tongzhi.png");
                        gqwebion2.putExtra("shareContent", "(更多精彩内容请下载示例应用)");
                        context.startActivity(gqwebion2);
                        break;
                    case 4://红卡
                        Intent CardIntent = new Intent(context, GQMatchDetailActivity.class);
                        CardIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        CardIntent.putExtra("sid", notice.getTargetid());
                        CardIntent.putExtra("CurrentIndex", "4");
                        context.startActivity(CardIntent);
                        break;
                    case 5://点赞
                        Intent intent6;
                        // Catalog 5 needs a session: the article opens by target id when the user
                        // is logged in, and login opens otherwise.
                        if (LoginUtility.isLogin()) {
                            intent6 = new Intent(context, GQArticleInfoActivity.class);
                            intent6.putExtra("ArticleId", notice.getTargetid());
                        } else {
                            intent6 = new Intent(context, GQUserLoginActivity.class);
                        }
                        intent6.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent6);
                        break;
                    case 6://临场
                        // Catalogs 6, 7, 8 and 12 to 16 open fixed web pages; only 8 and 16 hide
                        // the navigation bar.
                        Intent intent7 = new Intent(context, GQWebViewActivity.class);
                        intent7.putExtra("url", "https://mobile.scoreapp.example/appH5/v8/spfmode.html");
                        intent7.putExtra("title", "临场胜平负");
                        intent7.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent7);
                        break;
                    case 7://临场
                        Intent intent7a = new Intent(context, GQWebViewActivity.class);
                        intent7a.putExtra("url", "https://mobile.scoreapp.example/appH5/v8/yamode.html");
                        intent7a.putExtra("title", "临场亚指");
                        intent7a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent7a);
                        break;
                    case 8:
                        Intent intent8 = new Intent(context, GQWebViewActivity.class);
                        intent8.putExtra("url", "https://mobile.scoreapp.example/appH5/v8/dxmode.html");
                        intent8.putExtra("title", "八维指数");
                        intent8.putExtra("nav_hidden", "true");
                        intent8.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent8);
                        break;
                    case 9://盘口
                        Intent PankouIntent = new Intent(context, GQMatchDetailActivity.class);
                        PankouIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        PankouIntent.putExtra("sid", notice.getTargetid());
                        PankouIntent.putExtra("CurrentIndex", 2 + "");
                        context.startActivity(PankouIntent);
                        break;
                    case 10://情报
                        Intent intel = new Intent(context, GQMatchDetailActivity.class);
                        intel.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intel.putExtra("sid", notice.getTargetid());
                        intel.putExtra("CurrentIndex", 0 + "");
                        context.startActivity(intel);
                        break;
                    case 11://技术
                        Intent TechIntent = new Intent(context, GQMatchDetailActivity.class);
                        TechIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        TechIntent.putExtra("sid", notice.getTargetid());
                        TechIntent.putExtra("CurrentIndex", 1 + "");
                        context.startActivity(TechIntent);
                        break;
                    case 12://初始胜负
                        Intent intent9 = new Intent(context, GQWebViewActivity.class);
                        intent9.putExtra("url", "https://mobile.scoreapp.example/appH5/v8/cpspfmode.html ");
                        intent9.putExtra("title", "初始胜平负");
                        intent9.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent9);
                        break;
                    case 13://初始亚指
                        Intent intent10 = new Intent(context, GQWebViewActivity.class);
                        intent10.putExtra("url", "https://mobile.scoreapp.example/appH5/v8/cpyamode.html ");
                        intent10.putExtra("title", "初始亚指");
                        intent10.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent10);
                        break;
                    case 14:
                        Intent gqwebion11 = new Intent(context, GQWebViewActivity.class);
                        gqwebion11.putExtra("title", "");
                        gqwebion11.putExtra("url", "https://mobile.scoreapp.example/appH5/v8/message.html?index=2");
                        gqwebion11.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(gqwebion11);
                        break;
                    case 15:
                        Intent gqwebion12 = new Intent(context, GQWebViewActivity.class);
                        gqwebion12.putExtra("title", "");
                        gqwebion12.putExtra("url", "https://mobile.scoreapp.example/appH5/v8/message.html?index=1");
                        gqwebion12.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(gqwebion12);
                        break;
                    case 16:
                        Intent blmode = new Intent(context, GQWebViewActivity.class);
                        blmode.putExtra("title", "爆冷模型");
                        blmode.putExtra("nav_hidden", "true");
                        blmode.putExtra("url", "https://mobile.scoreapp.example/appH5/v8/blmode.html");
                        blmode.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(blmode);
                        break;
                }
            }
        }
    }
}
