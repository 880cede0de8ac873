package com.zendedex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.EditText;

import com.zendedex.activity.GQUserLoginActivity;
import com.zendedex.app.LoginUtility;
import com.zendedex.beans.UserBean;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.PreferenceUtils;
import com.zendedex.stub.server.BackendServer;
import com.zendedex.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part for tests and the start command: runs the backend stand-in, points the app at it
 * through the zendedex.backend setting, opens screens under Robolectric and lets them run.
 */
public final class AppRun {
    public final BackendServer server;

    public AppRun() throws Exception {
        // Robolectric keeps static fields between tests: the cached login user and ButterKnife's
        // click guard would leak from one test into the next.
        com.zendedex.app.LoginUtility.clearLoginUser();
        java.lang.reflect.Field guard = Class.forName("butterknife.internal.DebouncingOnClickListener")
                .getDeclaredField("enabled");
        guard.setAccessible(true);
        guard.setBoolean(null, true);
        server = BackendServer.start(Integer.getInteger("start.port", 0));
        System.setProperty("zendedex.backend", server.url());
    }

    public void stop() {
        server.stop();
        System.clearProperty("zendedex.backend");
    }

    /**
     * Opens an Activity by class name (short names are taken under com.zendedex, as openNative does)
     * with extras as text, as openNative puts them; an object with "@class" becomes that bean and an
     * array a String[], as the app's own screens hand them on.
     */
    public static Intent intentFor(String name, String extrasJson) throws Exception {
        if (!name.startsWith("com.zendedex")) {
            name = "com.zendedex." + name;
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(name));
        if (extrasJson != null && !extrasJson.isEmpty()) {
            org.json.JSONObject v = new org.json.JSONObject(extrasJson);
            for (java.util.Iterator<String> keys = v.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = v.opt(key);
                if (value instanceof org.json.JSONObject && ((org.json.JSONObject) value).has("@class")) {
                    // a bean, as the app's lists hand one on: {"@class": "com.zendedex.beans.X", fields...}
                    Class<?> type = Class.forName(((org.json.JSONObject) value).getString("@class"));
                    intent.putExtra(key, (java.io.Serializable) new com.google.gson.Gson().fromJson(value.toString(), type));
                } else if (value instanceof org.json.JSONArray) {
                    String[] items = new String[((org.json.JSONArray) value).length()];
                    for (int i = 0; i < items.length; i++) {
                        items[i] = ((org.json.JSONArray) value).optString(i);
                    }
                    intent.putExtra(key, items);
                } else {
                    intent.putExtra(key, value + "");
                }
            }
        }
        return intent;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Lets the main looper and the network run for the given time of app clock, in small steps. */
    public static void run(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs until the condition holds or twenty seconds of wall time pass (a loaded machine); returns the condition. */
    public static boolean until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    /** The activity the given one started last, opened and running, or null. */
    public static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : open(next);
    }

    /**
     * Lets the screen run for the given time of app clock as a device would: the main looper and
     * the network run, and a frame is drawn every 50 ms with the frame time a device's view root
     * would set (view animations, like the splash countdown's, advance only when drawn).
     */
    public static void frames(Activity activity, long millis) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Field attachInfo = View.class.getDeclaredField("mAttachInfo");
        attachInfo.setAccessible(true);
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Object info = attachInfo.get(decor);
            if (info != null) {
                Field drawingTime = info.getClass().getDeclaredField("mDrawingTime");
                drawingTime.setAccessible(true);
                drawingTime.setLong(info, SystemClock.uptimeMillis());
                decor.draw(new Canvas(frame));
            }
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A plain request to the stand-in (a form body when given), with the login token when given;
     * returns the body of the answer, also on an error status.
     */
    public String http(String method, String path, String form, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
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

    /**
     * Logs in the stand-in's account of that phone through its login endpoint (/account flag 0) and
     * keeps the answer as GQUserLoginActivity does (tokens in the preferences, the user in LoginUtility).
     */
    public UserBean logIn(String mobile, String password) throws Exception {
        UserBean bean = new ResultParse(http("GET", "/interface/v3.6/account?flag=0&username=" + mobile
                + "&password=" + password, null, null)).parseUserBean();
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "user_token", bean.getToken());
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "user_refresh_token", bean.getRefreshToken());
        LoginUtility.setLoginUserBean(bean);
        return bean;
    }

    /**
     * Logs in through the app's login screen (phone, password, the login button) and runs until the
     * screen closes, as it does once logged in; with a nickname, first makes that stand-in account
     * (the password kept as the app sends it). Returns the login screen.
     */
    public GQUserLoginActivity logInOnScreen(String phone, String password, String nickname) throws Exception {
        if (nickname != null) {
            server.state().addUser(phone, Utils.getEncryptPwd(password), nickname);
        }
        GQUserLoginActivity login = open(new Intent(RuntimeEnvironment.getApplication(), GQUserLoginActivity.class));
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pass)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        until(login::isFinishing);
        return login;
    }

    /** Logs the app out (no login user, empty tokens), so tests don't see each other's login. */
    public static void logOut() {
        LoginUtility.clearLoginUser();
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "user_token", "");
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "user_refresh_token", "");
    }

    /** The first fragment of a type among a manager's fragments and their children, or null. */
    public static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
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

    public static File screenshot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/" + name + ".png");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }
}
