package com.zendedex.recommend;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.zendedex.AppRun;
import com.zendedex.MApplication;
import com.zendedex.app.LoginUtility;
import com.zendedex.beans.UserBean;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.PreferenceUtils;
import com.zendedex.stub.server.State;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Small helpers of the recommendation tests: accounts, the stand-in's answers, screens. */
final class RecommendFixtures {

    static final String V = "/interface/v3.6";

    private RecommendFixtures() {
    }

    /**
     * Makes an account on the stand-in (an analyst when asked), logs it in through the stand-in's
     * login (/account flag 0) and stores the answer as GQUserLoginActivity does.
     */
    static UserBean logIn(AppRun app, String mobile, String nickname, boolean analyst) throws Exception {
        State.User u = app.server.state().addUser(mobile, "pw123456", nickname);
        if (analyst) {
            u.analyst = "1";
        }
        ResultParse answer = new ResultParse(http(app, "GET", V + "/account?flag=0&username=" + mobile + "&password=pw123456", null, null));
        UserBean bean = answer.parseUserBean();
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "user_token", bean.getToken());
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "user_refresh_token", bean.getRefreshToken());
        LoginUtility.saveLocalInfo("", bean.getUsername());
        LoginUtility.setLoginUserBean(bean);
        return bean;
    }

    /** Logs the app out and drops the publish screen's cached pick, so tests don't see each other's. */
    static void reset() {
        LoginUtility.clearLoginUser();
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "user_token", "");
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "user_refresh_token", "");
        if (MApplication.aCache != null) {
            MApplication.aCache.remove("user_programme_gq");
        }
    }

    /** A plain request to the stand-in (form body), with the login token when given. */
    static String http(AppRun app, String method, String path, String form, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(app.server.url() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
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

    static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    static String lastToast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? null : t.toString();
    }

    static Dialog lastDialog() {
        return ShadowDialog.getLatestDialog();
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

    /** The first view of a type in a view tree, or null. */
    static <T extends android.view.View> T firstOfType(android.view.View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = firstOfType(g.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The next screen of the app the given one (or a context of the app) started, not opened, or
     * null; system requests are skipped.
     */
    static Intent nextStarted(Activity from) {
        Intent next;
        while ((next = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity()) != null
                || (next = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().startsWith("com.zendedex")) {
                return next;
            }
        }
        return null;
    }
}
