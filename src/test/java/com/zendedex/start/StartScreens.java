package com.zendedex.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendedex.AppRun;
import com.zendedex.beans.UserBean;

import org.robolectric.RuntimeEnvironment;

/** Small helpers of the start tests: on-screen text, a login. */
public final class StartScreens {

    private StartScreens() {
    }

    /** The text of every shown TextView under the view, one per line. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Runs until the text shows under the view (or 20 seconds pass). */
    static boolean showsText(Activity activity, View view, String text) throws Exception {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!texts(view).contains(text) && System.currentTimeMillis() < deadline) {
            AppRun.frames(activity, 200);
        }
        return texts(view).contains(text);
    }

    /**
     * Draws frames until the splash has finished (or 20 seconds pass): its countdown runs on a
     * timer, in wall time, for the start page's wait (the stand-in's is 3 s).
     */
    static void countDown(Activity splash) throws Exception {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!splash.isFinishing() && System.currentTimeMillis() < deadline) {
            AppRun.frames(splash, 200);
        }
    }

    /** Makes a stand-in account (password "secret") and logs it in as AppRun.logIn does. */
    public static UserBean login(AppRun app, String mobile, String nickname) throws Exception {
        app.server.state().addUser(mobile, "secret", nickname);
        return app.logIn(mobile, "secret");
    }

    /**
     * Runs until the activity has started the given screen and returns that intent, or null. Other
     * intents it started (e.g. the permission request) are passed over.
     */
    static Intent started(Activity from, Class<?> target) throws Exception {
        long deadline = System.currentTimeMillis() + 10_000;
        do {
            Intent next;
            while ((next = shadowOf(from).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && target.getName().equals(next.getComponent().getClassName())) {
                    return next;
                }
            }
            AppRun.frames(from, 100);
        } while (System.currentTimeMillis() < deadline);
        return null;
    }

    static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }
}
