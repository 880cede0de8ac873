/*
 * Robolectric tests of the league filter opened from the main screen's title bar. openFilter calls
 * MainActivity.onLeagueFilter and returns the GQScoreFilterActivity it started. The helpers read
 * that screen's first page, FragmentScoreFilter1, whose outer list holds letter groups, each with
 * an inner list of league rows. confirm presses the page's sure button, then hands the filter's
 * result code and intent back to the main screen with receiveResult. The tests then check that the
 * live or fixtures list keeps only the picked league's rows, including after a relaunch and an
 * all-box toggle.
 */
package com.zendedex.scores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import com.zendedex.AppRun;
import com.zendedex.MainActivity;
import com.zendedex.R;
import com.zendedex.activity.GQScoreFilterActivity;
import com.zendedex.fragments.score.FragmentScoreFilter1;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalFilterTest {
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        // Static, so it is reset before each test builds its screen.
        MainActivity.SCORE_TYPE = 0;
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** The title bar's league filter (GQScoreFilterActivity): the leagues of the loaded list; one picked filters it. */
    @Test
    public void titleBarFilterListsTheLoadedLeaguesAndFiltersTheLiveList() throws Exception {
        MainActivity main = ScoresSupport.main();
        RecyclerView live = ScoresSupport.list(main, 0);
        assertTrue(ScoresSupport.shows(live));
        // A second's run after rows show lets the whole load land before the filter collects its
        // leagues from it.
        AppRun.run(1000);
        GQScoreFilterActivity filter = openFilter(main);
        // The filter screen has three tabs; the helpers below only read the first.
        assertEquals(3, ((TabLayout) filter.findViewById(R.id.sliding_tabs)).getTabCount());
        int leagues = leagueCount(groups(filter));
        // More than one league is needed for a pick to narrow the list at all.
        assertTrue(leagues > 1);
        View first = leagueRow(filter, 0);
        String league = ScoresSupport.text(first, R.id.tv_league);
        first.performClick();
        confirm(main, filter);
        // Polled because the list reloads only after the result reaches the main screen.
        assertTrue(AppRun.until(() -> only(live, league)));

        // reopened, the filter still offers every league of the unfiltered list
        assertEquals(leagues, leagueCount(groups(openFilter(main))));
    }

    /** A later launch, the pick stored: every load is filtered, yet the filter offers leagues and another pick filters. */
    @Test
    public void onALaterLaunchTheFilterOffersTheLeaguesOfTheFilteredList() throws Exception {
        MainActivity first = ScoresSupport.main();
        assertTrue(ScoresSupport.shows(ScoresSupport.list(first, 0)));
        AppRun.run(1000);
        GQScoreFilterActivity filter = openFilter(first);
        // Ticking two leagues leaves at least two in the filtered list, so leagueRow(again, 1)
        // below still has a row to find.
        leagueRow(filter, 0).performClick();
        leagueRow(filter, 1).performClick();
        confirm(first, filter);

        // A second ScoresSupport.main builds a new main screen in the same app, so it starts with
        // the pick stored by the first.
        MainActivity main = ScoresSupport.main();
        RecyclerView live = ScoresSupport.list(main, 0);
        assertTrue(ScoresSupport.shows(live));
        AppRun.run(1000);
        GQScoreFilterActivity again = openFilter(main);
        View other = leagueRow(again, 1);
        String league = ScoresSupport.text(other, R.id.tv_league);
        other.performClick();
        confirm(main, again);
        assertTrue(AppRun.until(() -> only(live, league)));
    }

    /** On the fixtures page a picked league keeps that league's fixtures; no results come in after them. */
    @Test
    public void theFixturesFilterKeepsThePickedLeaguesFixtures() throws Exception {
        MainActivity main = ScoresSupport.main();
        RecyclerView fixtures = ScoresSupport.list(main, 2);
        assertTrue(ScoresSupport.shows(fixtures));
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(2);
        AppRun.run(1000);
        GQScoreFilterActivity filter = openFilter(main);
        View first = leagueRow(filter, 0);
        String league = ScoresSupport.text(first, R.id.tv_league);
        first.performClick();
        confirm(main, filter);
        assertTrue(AppRun.until(() -> only(fixtures, league)));
        // Two more seconds let any later loads land; the check is repeated so that rows of other
        // leagues appended after the fixtures would fail it.
        AppRun.run(2000);
        assertTrue(only(fixtures, league));
    }

    /** 全部 ticked, one league unticked, 全部 tapped again: every league is picked again, the list keeps them all. */
    @Test
    public void allTappedAgainAfterUntickingALeaguePicksEveryLeague() throws Exception {
        MainActivity main = ScoresSupport.main();
        RecyclerView live = ScoresSupport.list(main, 0);
        assertTrue(ScoresSupport.shows(live));
        AppRun.run(1000);
        // The unfiltered rows as text, compared at the end to show every league came back.
        String rows = ScoresSupport.rows(live);
        GQScoreFilterActivity filter = openFilter(main);
        CheckBox all = AppRun.find(filter.getSupportFragmentManager(), FragmentScoreFilter1.class).getView().findViewById(R.id.cb_all);
        tap(all);
        // Unticks one league after the all box ticked them all.
        leagueRow(filter, 0).performClick();
        tap(all);
        confirm(main, filter);
        // Waits for the list to refill before comparing its text with the first load.
        assertTrue(AppRun.until(() -> live.getAdapter().getItemCount() > 0));
        assertEquals(rows, ScoresSupport.rows(live));
    }

    /** A finger's tap, down then up, which the box's touch listener sees (performClick passes it by). */
    private static void tap(View v) throws InterruptedException {
        // Down at time 0 and up at time 10, both at point (1,1), is read as a short tap; the 100
        // ms run lets the listener's work land.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
        AppRun.run(100);
    }

    private static GQScoreFilterActivity openFilter(MainActivity main) throws Exception {
        main.onLeagueFilter(null);
        // AppRun.follow gives the activity the main screen just started; the 300 ms run lets its
        // fragments inflate before they are searched.
        GQScoreFilterActivity filter = (GQScoreFilterActivity) AppRun.follow(main);
        AppRun.run(300);
        return filter;
    }

    /** League n of the filter's first page, counted across its letter groups. */
    private static View leagueRow(GQScoreFilterActivity filter, int n) {
        // Walks the laid-out letter groups in order, taking each group's child count off n until n
        // falls inside one. For example, with groups of 2 and 3 rows and n = 3, 3 is not below 2,
        // so n becomes 1 and the second group's child 1 is returned. Leagues not laid out cannot
        // be reached.
        RecyclerView groups = groups(filter);
        for (int i = 0; i < groups.getChildCount(); i++) {
            RecyclerView group = groups.getChildAt(i).findViewById(R.id.recycler_list);
            if (n < group.getChildCount()) {
                return group.getChildAt(n);
            }
            n -= group.getChildCount();
        }
        throw new AssertionError("the filter offers too few leagues");
    }

    /** The filter's first page: its letter groups of leagues. */
    private static RecyclerView groups(GQScoreFilterActivity filter) {
        return AppRun.find(filter.getSupportFragmentManager(), FragmentScoreFilter1.class).getView().findViewById(R.id.recycler_list);
    }

    private static void confirm(MainActivity main, GQScoreFilterActivity filter) {
        // The click makes the filter set its result. The main screen's pending for-result request
        // is taken from its shadow and answered with that code and intent, which is what makes the
        // list refilter.
        AppRun.find(filter.getSupportFragmentManager(), FragmentScoreFilter1.class).getView().findViewById(R.id.btn_sure).performClick();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(request, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
    }

    /** The list shows rows, all of the league. */
    private static boolean only(RecyclerView live, String league) {
        // Binds each adapter position through ScoresSupport.row and returns false at the first row
        // of another league.
        for (int i = 0; i < live.getAdapter().getItemCount(); i++) {
            if (!league.equals(ScoresSupport.text(ScoresSupport.row(live, i), R.id.tv_league))) {
                return false;
            }
        }
        // An empty list gives false, so a filter that hides every row does not pass.
        return live.getAdapter().getItemCount() > 0;
    }

    private static int leagueCount(RecyclerView groups) {
        int count = 0;
        for (int i = 0; i < groups.getChildCount(); i++) {
            // Sums the inner adapters' item counts rather than their children, so leagues not laid
            // out are counted; the outer groups are still walked by laid-out child.
            count += ((RecyclerView) groups.getChildAt(i).findViewById(R.id.recycler_list)).getAdapter().getItemCount();
        }
        return count;
    }
}
