package com.zendedex.recommend;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.zendedex.AppRun;
import com.zendedex.MApplication;
import com.zendedex.app.LoginUtility;
import com.zendedex.beans.UserBean;
import com.zendedex.stub.server.State;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Small helpers of the recommendation tests: accounts, toasts, dialogs, views, started screens. */
final class RecommendFixtures {

    static final String API = "/interface/v3.6";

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
        UserBean bean = app.logIn(mobile, "pw123456");
        LoginUtility.saveLocalInfo("", bean.getUsername());
        return bean;
    }

    /** Logs the app out and drops the publish screen's cached pick, so tests don't see each other's. */
    static void reset() {
        AppRun.logOut();
        if (MApplication.aCache != null) {
            MApplication.aCache.remove("user_programme_gq");
        }
    }

    static String lastToast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? null : t.toString();
    }

    static Dialog lastDialog() {
        return ShadowDialog.getLatestDialog();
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
