package com.zendedex.experts;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zendedex.AppRun;
import com.zendedex.beans.UserBean;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Small helpers of the experts tests: a logged-in account, on-screen text, toasts, started screens. */
final class ExpertsFixtures {

    private ExpertsFixtures() {
    }

    /**
     * Makes an account on the stand-in (password pw123456), logs it in through the stand-in's login
     * and stores the answer as the app's login screen does.
     */
    static UserBean logIn(AppRun app, String mobile, String nickname) throws Exception {
        app.server.state().addUser(mobile, "pw123456", nickname);
        return app.logIn(mobile, "pw123456");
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
}
