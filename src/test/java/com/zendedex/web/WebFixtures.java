package com.zendedex.web;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.zendedex.AppRun;
import com.zendedex.R;
import com.zendedex.activity.GQUserLoginActivity;
import com.zendedex.activity.GQWebViewActivity;
import com.zendedex.app.LoginUtility;
import com.zendedex.utils.Utils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** Small steps the web tests share: logging in through the app, opening a page, reading its web view. */
final class WebFixtures {

    private WebFixtures() {
    }

    /**
     * A new run of the app starts logged out (the app keeps the login user in a static field), and
     * with ButterKnife's click guard open (a click closes it until the main looper runs again, and
     * the looper's queue is dropped between tests).
     */
    static void freshStart() throws Exception {
        LoginUtility.clearLoginUser();
        java.lang.reflect.Field guard = Class.forName("butterknife.internal.DebouncingOnClickListener")
                .getDeclaredField("enabled");
        guard.setAccessible(true);
        guard.setBoolean(null, true);
    }

    /** A stand-in account, logged in through the app's login screen; returns its user id. */
    static String loggedIn(AppRun app, String phone, String nickname) throws Exception {
        app.server.state().addUser(phone, Utils.getEncryptPwd("abc12345"), nickname);
        GQUserLoginActivity login = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), GQUserLoginActivity.class));
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pass)).setText("abc12345");
        login.findViewById(R.id.btn_login).performClick();
        AppRun.until(login::isFinishing);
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
