/*
 * Exercises the web screens outside GQWebViewActivity's own bridge tests: the chat tab on
 * MainActivity, GQWebViewFragment hosted in GQAnswerActivity, GQWebActivity, GQWebOriginActivity
 * and GQCaipiaoActivity. Most tests log in first through WebFixtures.loggedIn, open a screen by
 * name with a JSON parameter string, and check the address last loaded into its web view. That
 * address is expected to have its host replaced by app.server.url() with the path and query kept.
 * Bridge calls are made on the object registered under ZendedexAndroidClient, and their answers
 * are read back as the last loaded javascript: URL.
 */
package com.zendedex.web;

import static com.zendedex.web.WebFixtures.lastLoaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zendedex.AppRun;
import com.zendedex.MainActivity;
import com.zendedex.R;
import com.zendedex.activity.GQCaipiaoActivity;
import com.zendedex.activity.GQUserLoginActivity;
import com.zendedex.activity.GQWebActivity;
import com.zendedex.activity.GQWebOriginActivity;
import com.zendedex.activity.GQWebViewActivity;
import com.zendedex.activity.answer.GQAnswerActivity;
import com.zendedex.fragments.GQWebViewFragment;
import com.zendedex.library.utils.PreferenceUtils;
import com.zendedex.utils.IntentUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The chat room from the main screen, the H5 fragment, and the other web screens. */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {
    /**
     * Created anew for every test and stopped in tearDown; its server's url() is the expected host
     * of every loaded page.
     */
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void chatRoomOpensTheStandInsAddressWithoutTitleBar() throws Exception {
        // Logging in before MainActivity opens is what lets the chat tab start the room;
        // chatRoomAsksToLogInFirst skips this and gets the login screen.
        WebFixtures.loggedIn(app, "13700000011", "聊天甲");
        MainActivity main = AppRun.open(AppRun.intentFor("MainActivity", null));
        AppRun.run(1000);
        // Clears anything MainActivity started while starting up, so the next started activity
        // comes from the tab click.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.rb_tab3).performClick();
        assertTrue(AppRun.until(() -> shadowOf(main).peekNextStartedActivity() != null));
        Activity room = AppRun.follow(main);
        assertTrue(room instanceof GQWebViewActivity);
        // The expected address is the server's url followed by /appH5/chat/#/?roomId=1, with the
        // part after # kept as it is.
        assertEquals(app.server.url() + "/appH5/chat/#/?roomId=1", lastLoaded(room, R.id.score_web));
        assertEquals(View.GONE, room.findViewById(R.id.il_topbar).getVisibility());
    }

    @Test
    public void chatRoomAsksToLogInFirst() throws Exception {
        MainActivity main = AppRun.open(AppRun.intentFor("MainActivity", null));
        AppRun.run(1000);
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.rb_tab3).performClick();
        AppRun.run(200);
        // getNextStartedActivity consumes the record; without a login the tab is expected to start
        // GQUserLoginActivity instead of the room.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GQUserLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void fragmentLoadsItsPageAndOpensNativeScreens() throws Exception {
        WebFixtures.loggedIn(app, "13700000012", "答题甲");
        // the page is given its address as the fragment's view is made, before the tab resumes
        org.robolectric.android.controller.ActivityController<GQAnswerActivity> started = org.robolectric.Robolectric
                .buildActivity(GQAnswerActivity.class, AppRun.intentFor("activity.answer.GQAnswerActivity",
                        "{\"url\":\"https://mobile.scoreapp.example/appH5/answer/index.html?actId=7\",\"title\":\"答题\"}"))
                .create().start();
        GQAnswerActivity host = started.get();
        // Only create and start have run here, yet the address, rewritten to the server's host,
        // and the token header equal to the stored user_token are already in place.
        assertEquals(app.server.url() + "/appH5/answer/index.html?actId=7", lastLoaded(host, R.id.score_web));
        assertEquals(PreferenceUtils.getString(host, "user_token"),
                WebFixtures.web(host, R.id.score_web).getLastAdditionalHttpHeaders().get("token"));
        // Resuming and making the activity visible lets the test look up the fragment in
        // layout_answer.
        started.resume().visible();
        AppRun.run(200);
        GQWebViewFragment page = (GQWebViewFragment) host.getSupportFragmentManager().findFragmentById(R.id.layout_answer);

        // The n value names a class relative to com.zendedex, and the keys of v become string
        // extras of the started intent, here url and title.
        page.openNative("{\"n\":\"activity.GQWebOriginActivity\",\"v\":{\"url\":\"https://www.scorehub.example/help.html\",\"title\":\"帮助\"}}");
        AppRun.run(100);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(GQWebOriginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://www.scorehub.example/help.html", next.getStringExtra("url"));

        // For a class that cannot be found, nothing is started and the host keeps running.
        page.openNative("{\"n\":\"activity.GQMissingActivity\",\"v\":{}}");
        AppRun.run(100);
        assertNull(shadowOf(host).getNextStartedActivity());
        assertFalse(host.isFinishing());
    }

    @Test
    public void webActivityShowsTheAgreementAndAnswersItsBridge() throws Exception {
        WebFixtures.loggedIn(app, "13700000014", "协议甲");
        // Opened with no parameters, this screen only serves as the starting point for
        // gotoWebActivity.
        Activity screen = AppRun.open(AppRun.intentFor("activity.GQWebOriginActivity", null));
        IntentUtils.gotoWebActivity(screen, "用户协议", "https://mobile.scoreapp.example/appH5/v8/agreement.html?v=2");
        GQWebActivity page = (GQWebActivity) AppRun.follow(screen);
        // GQWebActivity uses the webview view id, not score_web, and shows its title in
        // tv_web_title.
        assertEquals(app.server.url() + "/appH5/v8/agreement.html?v=2", lastLoaded(page, R.id.webview));
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.tv_web_title)).getText().toString());

        GQWebActivity bridge = (GQWebActivity) WebFixtures.web(page, R.id.webview).getJavascriptInterface("ZendedexAndroidClient");
        // the app's own page is given the login token
        bridge.getToken();
        AppRun.run(100);
        // The token goes back through gq.jsCallBack as a JSON string argument holding the stored
        // user_token.
        assertEquals("javascript:gq.jsCallBack('getToken','{\"token\":\"" + PreferenceUtils.getString(page, "user_token") + "\"}');",
                lastLoaded(page, R.id.webview));
        bridge.openNative("{\"n\":\"activity.GQCaipiaoActivity\",\"v\":{\"url\":\"https://cp.scoreapp.example/index.html\"}}");
        AppRun.run(100);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(GQCaipiaoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://cp.scoreapp.example/index.html", next.getStringExtra("url"));
        // a screen named without parameters opens all the same
        bridge.openNative("{\"n\":\"activity.GQCoinActivity\"}");
        AppRun.run(100);
        assertEquals("com.zendedex.activity.GQCoinActivity", shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        bridge.pay("{\"type\":\"ali\",\"data\":\"order\"}");
        // An ali payment with data "order" is expected to end in a payFailed callback with an
        // empty argument; the wait covers an answer that arrives later.
        assertTrue(AppRun.until(() -> "javascript:gq.jsCallBack('payFailed','');".equals(lastLoaded(page, R.id.webview))));
        // back(0) is expected to finish the screen.
        bridge.back(0);
        AppRun.run(100);
        assertTrue(page.isFinishing());
    }

    @Test
    public void originPageOpensByNameWithItsTitle() throws Exception {
        Activity page = AppRun.open(AppRun.intentFor("activity.GQWebOriginActivity",
                "{\"url\":\"https://www.scorehub.example/help.html?q=1\",\"title\":\"帮助中心\"}"));
        // No login is needed here; the address gets the server's host and the title comes from the
        // title parameter.
        assertEquals(app.server.url() + "/help.html?q=1", lastLoaded(page, R.id.webview));
        assertEquals("帮助中心", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void lotteryPageOpensByNameWithTheToken() throws Exception {
        WebFixtures.loggedIn(app, "13700000013", "彩票甲");
        // nav_hidden is passed as the string "true", which hides layout_topbar; interceptUrl is
        // given but not checked.
        Activity page = AppRun.open(AppRun.intentFor("activity.GQCaipiaoActivity",
                "{\"url\":\"https://cp.scoreapp.example/index.html?from=app\",\"interceptUrl\":\"https://cp.scoreapp.example/\",\"nav_hidden\":\"true\"}"));
        assertEquals(app.server.url() + "/index.html?from=app", lastLoaded(page, R.id.score_web));
        assertEquals(PreferenceUtils.getString(page, "user_token"),
                WebFixtures.web(page, R.id.score_web).getLastAdditionalHttpHeaders().get("token"));
        // the page's own script asks for the token
        ((GQCaipiaoActivity) page).getToken();
        // The token answer is awaited, since the assertion only needs the last loaded script to
        // contain the stored token.
        assertTrue(AppRun.until(() -> lastLoaded(page, R.id.score_web).contains(PreferenceUtils.getString(page, "user_token"))));
        assertEquals(View.GONE, page.findViewById(R.id.layout_topbar).getVisibility());
        // The back button finishes the page directly, with no run step between.
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
    }
}
