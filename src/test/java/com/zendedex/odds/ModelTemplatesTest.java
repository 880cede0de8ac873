/*
 * Opens native model screens that show the app's bundled HTML pages in a WebView, and checks what
 * each screen gives its page. pageCall fires the WebViewClient's onPageFinished by hand and
 * returns the URL loaded after it: the javascript: call that carries the data address, the input
 * and the token. The first test checks that call before and after login. The second calls each
 * detail page's eventdialog bridge method from a worker thread and expects a new CommonModeDialog
 * each time. The third checks that the intro screen's button starts the login when logged out and
 * the pay web page once logged in.
 */
package com.zendedex.odds;

import static com.zendedex.odds.OddsFixtures.loggedIn;
import static com.zendedex.odds.OddsFixtures.started;
import static com.zendedex.odds.OddsFixtures.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.zendedex.AppRun;
import com.zendedex.R;
import com.zendedex.activity.GQModeIntroduceActivity;
import com.zendedex.activity.GQUserLoginActivity;
import com.zendedex.activity.GQWebViewActivity;
import com.zendedex.activity.mode.GQSpfHisInfoActivity;
import com.zendedex.activity.mode.GQYaRedActivity;
import com.zendedex.app.LoginUtility;
import com.zendedex.library.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The native model screens: each shows one of the app's bundled model pages and, once the page
 * has loaded, hands it the data address, its input and the login token.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelTemplatesTest {
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @After
    public void tearDown() {
        LoginUtility.clearLoginUser();
        app.stop();
    }

    /** The script the screen gives its page once the page has finished loading. */
    static String pageCall(WebView web) {
        // Robolectric's WebView does not run the page, so onPageFinished is called by hand with
        // the current URL; the javascript: URL the screen then loads becomes the last loaded URL,
        // which is read back.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void aModelTemplateHandsItsPageTheInputAndToken() throws Exception {
        GQYaRedActivity red = AppRun.open(AppRun.intentFor("activity.mode.GQYaRedActivity", "{\"count\":\"3\"}"));
        AppRun.run(100);
        WebView web = red.findViewById(R.id.score_web);
        // The bundled asset page must be the one loaded before the call is injected.
        assertEquals("file:///android_asset/webapp/yamode-red.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("连红详情(临场亚盘)", text(red.getWindow().getDecorView(), R.id.tv_title));
        // Logged out, the second argument is the count 3 from the extras and the third is the
        // literal text token.
        assertEquals("javascript:appweb('https://mobile.sportsapp.example/interface/v3.6','3','token')", pageCall(web));

        // After login the token argument must equal the stored user_token preference, and id 12
        // becomes the input while name 3 goes into the title.
        loggedIn(app, "13600000011", "secret88");
        GQSpfHisInfoActivity week = AppRun.open(AppRun.intentFor("activity.mode.GQSpfHisInfoActivity", "{\"id\":\"12\",\"name\":\"3\"}"));
        AppRun.run(100);
        WebView his = week.findViewById(R.id.score_web);
        assertEquals("第3周(临场胜平负)", text(week.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("javascript:appweb('https://mobile.sports.example/interface/v3.6','12','"
                + PreferenceUtils.getString(week, "user_token") + "')", pageCall(his));
    }

    @Test
    public void aModelDetailPageShowsTheBetNoticeItsPageAsksFor() throws Exception {
        // Starts from whatever dialog was latest before the loop, so each page must open a new
        // dialog rather than leave an earlier one as the latest.
        android.app.Dialog before = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        for (String page : new String[] {"SpfEventDetails", "SpfCpEventDetails", "YaEventDetails", "YaCpEventDetails"}) {
            // The four detail screens follow the naming GQ<page>Activity, and each registers its
            // bridge as <page>Html.
            android.app.Activity screen = AppRun.open(AppRun.intentFor("activity.mode.GQ" + page + "Activity", "{\"id\":\"12\",\"name\":\"3\"}"));
            Object bridge = shadowOf((WebView) screen.findViewById(R.id.score_web)).getJavascriptInterface(page + "Html");
            // the page's script calls the bridge on the WebView's own thread, not the UI thread
            Thread script = new Thread(() -> {
                try {
                    // Reflection is used because each page has its own bridge type, and the only
                    // shared part here is the eventdialog method name.
                    bridge.getClass().getMethod("eventdialog").invoke(bridge);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            });
            script.start();
            // join makes the bridge call finish before AppRun.run lets the UI thread handle what
            // that call left for it.
            script.join();
            AppRun.run(100);
            android.app.Dialog notice = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            // The page name is the failure message; the identity check against before makes sure
            // this page opened its own dialog.
            assertTrue(page, notice != before && notice instanceof com.zendedex.view.CommonModeDialog && notice.isShowing());
            before = notice;
        }
    }

    @Test
    public void theGoalsModelIntroductionOpensItsPayPageForAUser() throws Exception {
        GQModeIntroduceActivity intro = AppRun.open(AppRun.intentFor("activity.GQModeIntroduceActivity", "{\"modelType\":\"3\"}"));
        // While logged out, the button starts the login screen.
        intro.findViewById(R.id.btn_intro_btn).performClick();
        assertEquals(GQUserLoginActivity.class.getName(), started(intro).getComponent().getClassName());

        loggedIn(app, "13600000012", "secret88");
        // On the same intro screen after login, the button starts the web view with the goals
        // model's pay page.
        intro.findViewById(R.id.btn_intro_btn).performClick();
        Intent open = started(intro);
        assertEquals(GQWebViewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("https://mobile.sportsapp.example/appH5/v8/dxmode-pay.html", open.getStringExtra("url"));
        // Only a non-empty title is required, not a particular text.
        assertTrue(open.getStringExtra("title").length() > 0);
    }
}
