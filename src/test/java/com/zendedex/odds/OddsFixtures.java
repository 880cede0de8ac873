package com.zendedex.odds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zendedex.AppRun;
import com.zendedex.activity.GQMatchDetailActivity;
import com.zendedex.app.LoginUtility;
import com.zendedex.ulib.swiperefreshload.refreshandload.SwipeRecyclerView;

import org.robolectric.shadows.ShadowToast;

/** Steps the odds tests share: reading rows, following a tap, logging in through the app. */
final class OddsFixtures {

    private OddsFixtures() {
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Waits until the list inside the view has laid out rows, and returns it. */
    static RecyclerView rows(View parent, int id) throws InterruptedException {
        View found = parent.findViewById(id);
        assertNotNull(found);
        RecyclerView list = found instanceof SwipeRecyclerView ? ((SwipeRecyclerView) found).getRecyclerView()
                : (RecyclerView) found;
        assertTrue("no rows in the list", AppRun.until(() -> count(list) > 0 && list.getChildCount() > 0));
        return list;
    }

    /** The rows of a list, without the footer a SwipeRecyclerView adds. */
    static int count(RecyclerView list) {
        int n = 0;
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) != Integer.MIN_VALUE + 1) {
                n++;
            }
        }
        return n;
    }

    static RecyclerView rows(Activity screen, int id) throws InterruptedException {
        return rows(screen.getWindow().getDecorView(), id);
    }

    /** The page fragment of a pager at a position (pages are added in title order). */
    static View page(android.support.v4.app.FragmentActivity screen, int position) throws InterruptedException {
        assertTrue(AppRun.until(() -> screen.getSupportFragmentManager().getFragments().size() > position
                && screen.getSupportFragmentManager().getFragments().get(position).getView() != null));
        return screen.getSupportFragmentManager().getFragments().get(position).getView();
    }

    /** The activity the screen started last (its Intent), or fails. */
    static Intent started(Activity screen) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull("nothing was started", next);
        return next;
    }

    /** Taps a row and checks that it opened the detail page of match "sid". */
    static void opensMatch(Activity screen, View row, String sid) {
        row.performClick();
        Intent open = started(screen);
        assertEquals(GQMatchDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(sid, open.getStringExtra("sid"));
    }

    static boolean toasted(String text) throws InterruptedException {
        return AppRun.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A stand-in account, logged in through the app's login screen; returns the user id. */
    static String loggedIn(AppRun app, String phone, String password) throws Exception {
        app.logInOnScreen(phone, password, "看盘人");
        assertTrue(LoginUtility.isLogin());
        return LoginUtility.getLoginUser().getId();
    }
}
