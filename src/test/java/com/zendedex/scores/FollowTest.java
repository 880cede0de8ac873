/*
 * Robolectric tests of following a match from the live score list. Each test builds a fresh
 * AppRun, resets MainActivity.SCORE_TYPE to 0 before any screen exists, and stops the app
 * afterwards. The star helper finds a row by its home-team text, scrolls it into view and returns
 * that row's star checkbox. The first test clicks the star, then checks the toast, the user's
 * follow list on app.server and the fourth page of the score pager. The second test checks that
 * the star opens the login screen when nobody is signed in.
 */
package com.zendedex.scores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.zendedex.AppRun;
import com.zendedex.MainActivity;
import com.zendedex.R;
import com.zendedex.activity.GQUserLoginActivity;
import com.zendedex.fragments.score.FragmentScore4;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FollowTest {
    /**
     * Each test gets a new one in setUp, and tearDown stops it, so no test's server or state
     * carries into the next.
     */
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        // A static field keeps its value between tests in the same JVM, so it is set here before
        // ScoresSupport.main builds the screen that reads it.
        MainActivity.SCORE_TYPE = 0;
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** The star of the row whose home team is given, on screen in the list. */
    private static CheckBox star(RecyclerView list, String home) throws InterruptedException {
        // Two passes. Adapter positions are first bound through ScoresSupport.row to find the home
        // team, even when the row is off screen. The list is then scrolled there and run for 300
        // ms so the row is laid out. Children are matched by text again because a child's index is
        // not its adapter position.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (home.equals(ScoresSupport.text(ScoresSupport.row(list, i), R.id.tv_home_team))) {
                list.scrollToPosition(i);
                AppRun.run(300);
                for (int c = 0; c < list.getChildCount(); c++) {
                    View row = list.getChildAt(c);
                    if (home.equals(ScoresSupport.text(row, R.id.tv_home_team))) {
                        return row.findViewById(R.id.cb_collect);
                    }
                }
            }
        }
        // Reached when no position carries that home team, or when the scrolled list never laid
        // the row out.
        throw new AssertionError("no row for " + home);
    }

    @Test
    public void followThenUnfollowWithTheStar() throws Exception {
        // Signs in before the main screen is built; the user's server-side id is then looked up so
        // the follow can be checked on the server.
        ScoresSupport.loggedIn(app, "13900000021", "球迷丁");
        String user = app.server.state().userByMobile("13900000021").id;
        MainActivity main = ScoresSupport.main();
        RecyclerView live = ScoresSupport.list(main, 0);
        assertTrue(ScoresSupport.shows(live));

        star(live, "曼城").performClick();
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // The toast comes at once, but the server write lands later, so AppRun.until polls for
        // match 1001 in the user's follows.
        assertTrue(AppRun.until(() -> app.server.state().follows(user).contains("1001")));
        // a redraw of the rows (as the change poll does) keeps the star
        live.getAdapter().notifyDataSetChanged();
        // The star is looked up again because the redraw rebinds the rows and may hand out other
        // views.
        assertTrue(star(live, "曼城").isChecked());

        // the followed tab lists it once reloaded (pulled down)
        FragmentScore4 followed = (FragmentScore4) ScoresSupport.scoreTab(main).mScorePagerAdapter.getFragments().get(3);
        // Calling onRefresh on page index 3 of the pager's fragments does what the pull-down
        // gesture would.
        followed.onRefresh();
        RecyclerView followedList = ScoresSupport.list(main, 3);
        // Waits for exactly one row; ScoresSupport.rows then renders it as one "home - guest"
        // line.
        assertTrue(AppRun.until(() -> followedList.getAdapter().getItemCount() == 1));
        assertEquals("曼城 - 阿森纳\n", ScoresSupport.rows(followedList));

        // A second click on the same star undoes the follow, so the server list must end empty.
        star(live, "曼城").performClick();
        assertEquals("关注已取消", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRun.until(() -> app.server.state().follows(user).isEmpty()));
    }

    @Test
    public void starWithoutLoginOpensLogin() throws Exception {
        // No loggedIn call, so the click below has no user to follow for.
        MainActivity main = ScoresSupport.main();
        RecyclerView live = ScoresSupport.list(main, 0);
        assertTrue(ScoresSupport.shows(live));
        CheckBox box = star(live, "曼城");
        box.performClick();
        assertFalse(box.isChecked());   // nothing was followed
        Intent next = shadowOf(main).getNextStartedActivity();
        // The main screen may start several activities, so the queue is drained until the login
        // screen's intent turns up; next ends null if it never does.
        while (next != null && !GQUserLoginActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(main).getNextStartedActivity();
        }
        assertTrue(next != null);
    }
}
