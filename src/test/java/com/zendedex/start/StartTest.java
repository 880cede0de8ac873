/*
 * Runs the app's start path under Robolectric with native graphics. The splash counts down in wall
 * time and then starts MainActivity, where the Scores tab ("tab2") is checked and lists matches
 * from the test server, both on a first launch and on a second one. Other tests check that the
 * skip control starts MainActivity exactly once, that the "INIT_X" setting names the tabs and sets
 * their icon, that a first run writes default score settings and logs out, and that tapping the
 * start page opens both the main screen and the page's notice. One test checks that a destroyed
 * screen can be garbage-collected. Each test starts logged out with its own AppRun.
 */
package com.zendedex.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioButton;

import java.lang.ref.WeakReference;

import com.zendedex.AppRun;
import com.zendedex.MainActivity;
import com.zendedex.R;
import com.zendedex.activity.GQAboutActivity;
import com.zendedex.activity.GQNewsInfoActivity;
import com.zendedex.activity.GQSplashActivity;
import com.zendedex.app.LoginUtility;
import com.zendedex.fragments.FragmentTab2;
import com.zendedex.utils.SharedPreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The launcher's splash and the main shell with its default Scores tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    private AppRun app;

    @Before
    public void setUp() throws Exception {
        // Makes each test begin with no saved user, which the first-run and tab tests rely on.
        LoginUtility.clearLoginUser();
        app = new AppRun();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void launcherReachesScoresTabListingMatches() throws Exception {
        Activity splash = AppRun.open(StartScreens.intent(GQSplashActivity.class));
        StartScreens.countDown(splash);
        // countDown has already waited until the splash is finishing, so the activity it started
        // can be taken now.
        Activity main = AppRun.follow(splash);
        assertTrue("the splash opens MainActivity", main instanceof MainActivity);
        assertTrue(splash.isFinishing());

        // The checked radio button and the visible "tab2" fragment together show that Scores is
        // the default tab.
        assertTrue(((RadioButton) main.findViewById(R.id.rb_tab2)).isChecked());
        FragmentTab2 scores = (FragmentTab2) ((MainActivity) main).getSupportFragmentManager().findFragmentByTag("tab2");
        // In the next assertion, the full on-screen text is the failure message, so a miss shows
        // what the list did contain.
        assertTrue(scores.isVisible());
        // the live list shows the stand-in's matches: 上海海港 - 山东泰山 is one of them
        assertTrue(StartScreens.texts(scores.getView()), StartScreens.showsText(main, scores.getView(), "上海海港"));
    }

    @Test
    public void aClosedScreenIsNotKeptInMemory() throws Exception {
        // The activity is driven through its whole lifecycle to destroy, and only a weak reference
        // is kept. Any strong reference left after destroy would keep it reachable and fail the
        // assertion.
        WeakReference<Activity> about = new WeakReference<>(
                Robolectric.buildActivity(GQAboutActivity.class).setup().pause().stop().destroy().get());
        // There are at most 20 rounds of System.gc with 100 ms of looper time each, and the loop
        // stops early once the reference clears.
        for (int i = 0; i < 20 && about.get() != null; i++) {
            System.gc();
            AppRun.run(100);
        }
        assertNull(about.get());
    }

    @Test
    public void secondLaunchReachesScoresList() throws Exception {
        Activity first = AppRun.open(StartScreens.intent(GQSplashActivity.class));
        StartScreens.countDown(first);
        MainActivity main = (MainActivity) AppRun.follow(first);
        // The first launch's dialog is confirmed through its txtConfirm button, and its
        // MainActivity is finished, so the next splash is a launch that follows a completed first
        // run.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtConfirm).performClick();
        main.finish();

        Activity splash = AppRun.open(StartScreens.intent(GQSplashActivity.class));
        StartScreens.countDown(splash);
        MainActivity second = (MainActivity) AppRun.follow(splash);
        // 1000 ms of frames run before the "tab2" view is read, and showsText then polls for up to
        // 20 seconds more.
        AppRun.frames(second, 1000);
        View scores = second.getSupportFragmentManager().findFragmentByTag("tab2").getView();
        assertTrue(StartScreens.texts(scores), StartScreens.showsText(second, scores, "上海海港"));
        AppRun.screenshot(second, "second-launch");
    }

    @Test
    public void skipOpensMainActivityOnce() throws Exception {
        Activity splash = AppRun.open(StartScreens.intent(GQSplashActivity.class));
        // until polls for the skip control to show, which happens only once the start page is
        // ready.
        assertTrue(AppRun.until(() -> splash.findViewById(R.id.start_skip_count_down).isShown()));
        splash.findViewById(R.id.start_skip_count_down).performClick();
        // the countdown (3 s) runs out after the skip, and the control, still shown, is tapped again
        AppRun.frames(splash, 5000);
        // This second tap, after the countdown has run out, must not start MainActivity again.
        splash.findViewById(R.id.start_skip_count_down).performClick();

        int mains = 0;
        // Drains every intent the splash started and counts those aimed at MainActivity. The two
        // taps and the end of the countdown must add up to exactly one.
        for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && MainActivity.class.getName().equals(next.getComponent().getClassName())) {
                mains++;
            }
        }
        assertEquals(1, mains);
    }

    @Test
    public void tabBarSettingsNameTheTabs() throws Exception {
        // Five tabBar entries map in order to the five tab buttons: "直播" is the second and goes to
        // rb_tab2, and "个人" is the fifth and goes to rb_tab5 along with a defaultImage address.
        // The JSON also carries "ver":2.
        SharedPreferenceUtils.putString(RuntimeEnvironment.getApplication(), "INIT_X", "{\"ver\":2,\"tabBar\":["
                + "{\"title\":\"资讯\"},{\"title\":\"直播\"},{\"title\":\"聊天\"},{\"title\":\"方案\"},"
                + "{\"title\":\"个人\",\"defaultImage\":\"https://img.zendedex.example/static/img/active_home.png\"}]}");
        MainActivity main = AppRun.open(StartScreens.intent(MainActivity.class));
        RadioButton mine = main.findViewById(R.id.rb_tab5);
        // Polled, because the fifth tab's title changes only after the setting has been read and
        // applied.
        assertTrue(AppRun.until(() -> "个人".equals(mine.getText().toString())));
        assertEquals("直播", ((RadioButton) main.findViewById(R.id.rb_tab2)).getText().toString());
        // the unchecked state shows the served picture (64 px), through the backend setting
        android.graphics.drawable.StateListDrawable states = (android.graphics.drawable.StateListDrawable) mine.getCompoundDrawables()[1];
        // The drawable above the text (compound index 1) is a StateListDrawable, and its state
        // entry 1 must be a bitmap 64 px wide.
        assertEquals(64, ((android.graphics.drawable.BitmapDrawable) states.getStateDrawable(1)).getBitmap().getWidth());
        MainActivity.mTabBarX.clear(); // a static: later tests don't see these tabs
    }

    @Test
    public void firstRunWritesDefaultScoreSettingsAndLogsOut() throws Exception {
        // Logging in first makes the final assertion meaningful: the splash's first run must undo
        // this login.
        StartScreens.login(app, "13800000011", "老用户");

        Activity splash = AppRun.open(StartScreens.intent(GQSplashActivity.class));
        StartScreens.countDown(splash);

        // The settings are stored as strings ("true", "false", "all"), not as booleans, so they
        // are read with getString.
        SharedPreferences scoreSettings = splash.getSharedPreferences("saveScoreSettings", Context.MODE_PRIVATE);
        assertEquals("true", scoreSettings.getString("score_set_ya", null));
        assertEquals("false", scoreSettings.getString("score_set_op", null));
        assertEquals("all", scoreSettings.getString("score_set_check", null));
        assertTrue(!LoginUtility.isLogin());
    }

    @Test
    public void startPageTapOpensItsTarget() throws Exception {
        Activity splash = AppRun.open(StartScreens.intent(GQSplashActivity.class));
        // the start page (linkType 6, a notice) shows once its picture has loaded
        assertTrue(AppRun.until(() -> splash.findViewById(R.id.start_skip_count_down).isShown()));

        splash.findViewById(R.id.iv_app).performClick();

        // the main screen opens first and the notice over it (the shadow hands back the latest first)
        Intent notice = shadowOf(splash).getNextStartedActivity();
        // Each getNextStartedActivity call takes one more intent, and the order matches the
        // comment above.
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(GQNewsInfoActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The notice screen receives the start page's title as the "title" extra.
        assertEquals("新赛季开启", notice.getStringExtra("title"));
    }
}
