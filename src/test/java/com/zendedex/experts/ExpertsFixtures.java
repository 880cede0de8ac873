package com.zendedex.experts;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.zendedex.AppRun;
import com.zendedex.app.LoginUtility;
import com.zendedex.beans.UserBean;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.PreferenceUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Small helpers of the experts tests: a logged-in account, screens, the stand-in's answers. */
final class ExpertsFixtures {

    private ExpertsFixtures() {
    }

    /**
     * Makes an account on the stand-in, logs it in through the stand-in's login (/account flag 0)
     * and stores the answer as the app's login screen does.
     */
    static UserBean logIn(AppRun app, String mobile, String nickname) throws Exception {
        app.server.state().addUser(mobile, "pw123456", nickname);
        return logInExisting(app, mobile);
    }

    /** Logs in the stand-in's account of that phone (password pw123456) as the app stores it. */
    static UserBean logInExisting(AppRun app, String mobile) throws Exception {
        UserBean bean = new ResultParse(get(app, "/interface/v3.6/account?flag=0&username=" + mobile + "&password=pw123456", null)).parseUserBean();
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "user_token", bean.getToken());
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "user_refresh_token", bean.getRefreshToken());
        LoginUtility.setLoginUserBean(bean);
        return bean;
    }

    /** Logs the app out, so tests don't see each other's login. */
    static void reset() {
        LoginUtility.clearLoginUser();
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "user_token", "");
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "user_refresh_token", "");
    }

    /** A GET to the stand-in, with the login token when given. */
    static String get(AppRun app, String path, String token) throws Exception {
        return http(app, path, null, token);
    }

    /** A form POST to the stand-in, with the login token when given. */
    static String post(AppRun app, String path, String form, String token) throws Exception {
        return http(app, path, form, token);
    }

    private static String http(AppRun app, String path, String form, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(app.server.url() + path).openConnection();
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        if (form != null) {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (java.io.OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                b.write(buf, 0, n);
            }
            return new String(b.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String lastToast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? null : t.toString();
    }

    static Intent nextStarted(android.app.Activity from) {
        return Shadows.shadowOf(from).getNextStartedActivity();
    }

    /** The first fragment of a type among a manager's fragments and their children. */
    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            if (f != null && f.isAdded()) {
                T inner = find(f.getChildFragmentManager(), type);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }
}
