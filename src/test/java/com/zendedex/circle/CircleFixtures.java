package com.zendedex.circle;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendedex.AppRun;
import com.zendedex.beans.UserBean;

import org.robolectric.shadows.ShadowToast;

/** Small helpers of the circle, news and intel tests: logging in, toasts, views. */
final class CircleFixtures {

    static final String API = "/interface/v3.6";

    private CircleFixtures() {
    }

    /** Makes an account on the stand-in, logs it in there (/account flag 0) and stores it as the login screen does. */
    static UserBean logIn(AppRun app, String mobile, String nickname) throws Exception {
        app.server.state().addUser(mobile, "pw123456", nickname);
        return app.logIn(mobile, "pw123456");
    }

    static String lastToast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? null : t.toString();
    }

    /** Taps the picture button, grants the album it asks for (code 8257) and names the screen the grant opened. */
    static String screenOpenedByAlbumGrant(android.app.Activity screen, int button) {
        screen.findViewById(button).performClick();
        org.robolectric.Shadows.shadowOf(screen.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        screen.onRequestPermissionsResult(8257, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        return org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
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
