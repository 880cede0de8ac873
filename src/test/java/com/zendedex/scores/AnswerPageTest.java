/*
 * Tests the quiz screen, which hosts a web fragment in its answer container. Both tests open the
 * activity with a JSON extra giving the page url and title, and let it run briefly. They then
 * drive the fragment directly. The first calls the dialog bridge as the page would, and checks the
 * exit popup and the JavaScript callback its right button loads. The second feeds the
 * WebViewClient a host-lookup error, and checks that the result from the Wi-Fi settings reloads
 * the page.
 */
package com.zendedex.scores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zendedex.AppRun;
import com.zendedex.R;
import com.zendedex.activity.answer.GQAnswerActivity;
import com.zendedex.fragments.GQWebViewFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnswerPageTest {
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
    public void answerPageShowsTheQuizAndItsExitDialog() throws Exception {
        GQAnswerActivity answer = AppRun.open(AppRun.intentFor("activity.answer.GQAnswerActivity",
                "{\"url\":\"https://mobile.scorehub.example/appH5/v8/answer.html\",\"title\":\"答题\"}"));
        AppRun.run(300);
        // The fragment is found by its container id. If the container changes, this returns null
        // and getView throws.
        GQWebViewFragment page = (GQWebViewFragment) answer.getSupportFragmentManager().findFragmentById(R.id.layout_answer);
        WebView web = page.getView().findViewById(R.id.score_web);
        // the quiz page is loaded (the last load since is the page's reload event)
        assertEquals("https://mobile.scorehub.example/appH5/v8/answer.html", page.url);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, page.getView().findViewById(R.id.no_net).getVisibility());

        // the page asks to confirm leaving: the app shows the exit dialog, and its right button answers the page
        page.dialog("{\"type\":1,\"text\":\"确定退出答题吗？\",\"button1\":\"继续答题\",\"button2\":\"退出\"}");
        AppRun.run(300);
        // The popup is read from the application's shadow, which holds the latest popup shown
        // anywhere in the app.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        View content = popup.getContentView();
        assertEquals("确定退出答题吗？", ((TextView) content.findViewById(R.id.tv_exit_text)).getText().toString());
        content.findViewById(R.id.tv_exit_right).performClick();
        // The right button answers the page by loading a javascript: URL that calls gq.jsCallBack
        // with 'dialogSuccess' and an empty argument. The WebView shadow records it as the last
        // loaded url.
        assertEquals("javascript:gq.jsCallBack('dialogSuccess','');", shadowOf(web).getLastLoadedUrl());

        // closed with its left button, the dialog shows the page's next words when asked again
        content.findViewById(R.id.tv_exit_left).performClick();
        // A second prompt with different words checks that the dialog shows the new text, not the
        // text from the first call.
        page.dialog("{\"type\":1,\"text\":\"还剩一次复活机会，确定退出吗？\",\"button1\":\"继续答题\",\"button2\":\"退出\"}");
        AppRun.run(300);
        PopupWindow again = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(again != null && again.isShowing());
        assertEquals("还剩一次复活机会，确定退出吗？", ((TextView) again.getContentView().findViewById(R.id.tv_exit_text)).getText().toString());
    }

    @Test
    public void aPageThatFailsToLoadOffersTheNetworkSettingsAndReloadsAfterThem() throws Exception {
        GQAnswerActivity answer = AppRun.open(AppRun.intentFor("activity.answer.GQAnswerActivity",
                "{\"url\":\"https://mobile.scorehub.example/appH5/v8/answer.html\",\"title\":\"答题\"}"));
        AppRun.run(300);
        GQWebViewFragment page = (GQWebViewFragment) answer.getSupportFragmentManager().findFragmentById(R.id.layout_answer);
        WebView web = page.getView().findViewById(R.id.score_web);
        View noNet = page.getView().findViewById(R.id.no_net);
        // The failing address is built from the test server's base url. After the settings return,
        // the page must reload exactly this string.
        String address = app.server.url() + "/appH5/v8/answer.html";

        // the page can't be reached: the no-network layout offers a retry and the settings
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The error is reported first and the page finish afterwards, and the no-network layout is
        // checked only after both calls.
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", address);
        client.onPageFinished(web, address);
        assertEquals(View.VISIBLE, noNet.getVisibility());

        // back from the Wi-Fi settings (they answer RESULT_CANCELED) the page loads again
        page.getView().findViewById(R.id.bt_setting_network).performClick();
        Intent settings = shadowOf(answer).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_WIFI_SETTINGS, settings.getAction());
        web.loadUrl("about:blank"); // marks the loads so far
        // The settings screen answers RESULT_CANCELED with no data. about:blank was loaded just
        // before, so a last url equal to address proves that a new load happened.
        shadowOf(answer).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals(address, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, noNet.getVisibility());
    }
}
