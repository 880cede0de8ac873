package com.zendedex.circle;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.shadows.ShadowToast;

/** Small helpers of the circle, news and intel tests: logging in, the stand-in's answers, views. */
final class CircleFixtures {

    static final String V = "/interface/v3.6";

    private CircleFixtures() {
    }

    /** Makes an account on the stand-in, logs it in there (/account flag 0) and stores it as the login screen does. */
    static UserBean logIn(AppRun app, String mobile, String nickname) throws Exception {
        app.server.state().addUser(mobile, "pw123456", nickname);
        UserBean bean = new ResultParse(get(app, V + "/account?flag=0&username=" + mobile + "&password=pw123456")).parseUserBean();
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "user_token", bean.getToken());
        LoginUtility.setLoginUserBean(bean);
        return bean;
    }

    static void logOut() {
        LoginUtility.clearLoginUser();
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "user_token", "");
    }

    /** A GET on the stand-in, as a test's own look at what it keeps. */
    static String get(AppRun app, String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(app.server.url() + path).openConnection();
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

    static String lastToast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? null : t.toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lays a list out (Robolectric does not measure a window by itself) so its rows exist. */
    static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** All text shown in a view tree, joined by newlines. */
    static String allText(View root) {
        StringBuilder s = new StringBuilder();
        collect(root, s);
        return s.toString();
    }

    private static void collect(View v, StringBuilder s) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            s.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), s);
            }
        }
    }

    /** The row views a list shows now, after laying it out. */
    static String rowsText(RecyclerView list) {
        layOut(list.getRootView());
        return allText(list);
    }
}
