package com.zendedex.web;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.zendedex.AppRun;
import com.zendedex.activity.GQWebViewActivity;
import com.zendedex.app.LoginUtility;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** Small steps the web tests share: logging in through the app, opening a page, reading its web view. */
final class WebFixtures {

    private WebFixtures() {
    }

    /** A stand-in account, logged in through the app's login screen; returns its user id. */
    static String loggedIn(AppRun app, String phone, String nickname) throws Exception {
        app.logInOnScreen(phone, "abc12345", nickname);
        return LoginUtility.getLoginUser().getId();
    }

    /** Opens GQWebViewActivity as the app's callers do (url, title, nav_hidden as text). */
    static GQWebViewActivity page(String url, String title, boolean navHidden) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GQWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("nav_hidden", String.valueOf(navHidden));
        GQWebViewActivity page = AppRun.open(intent);
        AppRun.run(200);
        return page;
    }

    static ShadowWebView web(Activity screen, int id) {
        return shadowOf((WebView) screen.findViewById(id));
    }

    /** What the page was last given: its address, or the script the bridge answered with. */
    static String lastLoaded(Activity screen, int id) {
        return web(screen, id).getLastLoadedUrl();
    }
}
