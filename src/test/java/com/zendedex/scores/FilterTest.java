/*
 * Tests the score tab's match filters, with the score type set to 0 before each test. openFilter
 * clicks the filter button, follows to the filter screen and finds its league page among the
 * nested fragments; league finds a cell by name in one of that page's lists. The league and
 * handicap tests pick one entry and confirm. They then hand the filter's result code and intent
 * back to MainActivity themselves and wait for the live list to change. One test checks the
 * message for an empty pick, and the last drives the older league filter over a schedule the test
 * loads into MatchDataUtils itself.
 */
package com.zendedex.scores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;

import com.zendedex.AppRun;
import com.zendedex.MainActivity;
import com.zendedex.R;
import com.zendedex.activity.GQFilterActivity;
import com.zendedex.activity.GQLeagueFilterActivity;
import com.zendedex.app.AppHost;
import com.zendedex.beans.MatchBean;
import com.zendedex.fragments.handicap.HandicapFilterRqFragment;
import com.zendedex.fragments.league.LeagueFilterAllFragment;
import com.zendedex.http.OkHttpUtil;
import com.zendedex.utils.MatchDataUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FilterTest {
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        // SCORE_TYPE is static, so it is set before each test rather than left at whatever value
        // it last had.
        MainActivity.SCORE_TYPE = 0;
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** The filter screen as the score tab's filter button opens it, with its league page loaded. */
    private static LeagueFilterAllFragment openFilter(MainActivity main) throws Exception {
        main.findViewById(R.id.id_score_filter).performClick();
        GQFilterActivity filter = (GQFilterActivity) AppRun.follow(main);
        LeagueFilterAllFragment leagues = null;
        // The league page is a child of a fragment in the filter's own manager, so both levels are
        // scanned. If several match, the last one wins. If none does, page stays null and the wait
        // below throws.
        for (Fragment f : filter.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof LeagueFilterAllFragment) {
                    leagues = (LeagueFilterAllFragment) child;
                }
            }
        }
        final LeagueFilterAllFragment page = leagues;
        // Waiting for the hot-league list to have children makes sure the cells that league()
        // searches exist.
        assertTrue(AppRun.until(() -> ((RecyclerView) page.getView().findViewById(R.id.recycler_list_hot)).getChildCount() > 0));
        return page;
    }

    /** The league cell with the given name in one of the page's grids. */
    private static View league(LeagueFilterAllFragment page, int grid, String name) {
        RecyclerView list = page.getView().findViewById(grid);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only laid-out children are searched, so a league scrolled out of view is reported as
            // missing.
            if (name.equals(ScoresSupport.text(list.getChildAt(i), R.id.tv_league))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no league " + name);
    }

    @Test
    public void filterTheLiveListByLeague() throws Exception {
        MainActivity main = ScoresSupport.main();
        RecyclerView live = ScoresSupport.list(main, 0);
        assertTrue(ScoresSupport.shows(live));
        LeagueFilterAllFragment page = openFilter(main);
        Activity filter = page.getActivity();

        // cb_clear unticks everything first, so the one league clicked next is the only pick.
        page.getView().findViewById(R.id.cb_clear).performClick();
        league(page, R.id.recycler_list_hot, "英超").performClick();
        page.getView().findViewById(R.id.btn_sure).performClick();
        assertTrue(filter.isFinishing());

        // The result is handed back here: the request MainActivity started for a result is given
        // the finished filter's result code and intent.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(request, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        // The wait ends only when the list has rows and no 上海海港 row, so a list that was never
        // refiltered keeps it waiting until it times out.
        assertTrue(AppRun.until(() -> live.getAdapter().getItemCount() > 0 && !ScoresSupport.rows(live).contains("上海海港")));
        for (int i = 0; i < live.getAdapter().getItemCount(); i++) {
            assertEquals("英超", ScoresSupport.text(ScoresSupport.row(live, i), R.id.tv_league));
        }
    }

    @Test
    public void confirmingWithNoLeagueGivesTheAppsMessage() throws Exception {
        MainActivity main = ScoresSupport.main();
        LeagueFilterAllFragment page = openFilter(main);
        page.getView().findViewById(R.id.cb_clear).performClick();
        page.getView().findViewById(R.id.btn_sure).performClick();
        // With nothing picked, confirming shows 请选择赛事! and the filter stays open.
        assertEquals("请选择赛事!", ShadowToast.getTextOfLatestToast());
        assertTrue(!page.getActivity().isFinishing());
    }

    @Test
    public void filterTheLiveListByHandicap() throws Exception {
        MainActivity main = ScoresSupport.main();
        RecyclerView live = ScoresSupport.list(main, 0);
        assertTrue(ScoresSupport.shows(live));
        LeagueFilterAllFragment leagues = openFilter(main);
        GQFilterActivity filter = (GQFilterActivity) leagues.getActivity();
        // the 盘口 page: handicaps of today's matches
        ((android.support.v4.view.ViewPager) filter.findViewById(R.id.viewpager)).setCurrentItem(1);
        AppRun.run(500);
        HandicapFilterRqFragment handicaps = null;
        for (Fragment f : filter.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof HandicapFilterRqFragment) {
                    handicaps = (HandicapFilterRqFragment) child;
                }
            }
        }
        RecyclerView grid = handicaps.getView().findViewById(R.id.recycler_list);
        assertTrue(AppRun.until(() -> grid.getChildCount() > 0));
        handicaps.getView().findViewById(R.id.cb_clear).performClick();
        View half = null;
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Handicap cells reuse the tv_league id for their label. If no 半球 cell is laid out,
            // half stays null and the click below throws.
            if ("半球".equals(ScoresSupport.text(grid.getChildAt(i), R.id.tv_league))) {
                half = grid.getChildAt(i);
            }
        }
        half.performClick();
        handicaps.getView().findViewById(R.id.btn_sure).performClick();

        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(request, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        // The wait ends when 拜仁慕尼黑 is gone. The rows must then include 曼城 - 阿森纳 and 上海海港 - 山东泰山,
        // and must not include 皇家马德里.
        assertTrue(AppRun.until(() -> live.getAdapter().getItemCount() > 0 && !ScoresSupport.rows(live).contains("拜仁慕尼黑")));
        String rows = ScoresSupport.rows(live);
        assertTrue(rows, rows.contains("曼城 - 阿森纳") && rows.contains("上海海港 - 山东泰山") && !rows.contains("皇家马德里"));
    }

    /**
     * The older league filter (GQLeagueFilterActivity): it lists the leagues of the schedule the app
     * holds in MatchDataUtils, all picked, and on 完成 keeps the picked ones there for the list.
     */
    @Test
    public void pickLeaguesOnTheOlderFilterScreen() throws Exception {
        // today's matches from the stand-in, handed to MatchDataUtils as a schedule list would
        // (no screen of the tree does it)
        JSONArray rows = new JSONObject(OkHttpUtil.getInstance(RuntimeEnvironment.getApplication())
                .getString(AppHost.URL_SEARCH_SCORE, null)).getJSONObject("data").getJSONArray("matchs");
        // Each MatchBean is built in the constructor's order: guest team, mid, league name, league
        // id, 0, home team. The set of league ids counts the distinct leagues.
        List<MatchBean> matches = new ArrayList<>();
        Set<String> leagues = new HashSet<>();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject m = rows.getJSONObject(i);
            matches.add(new MatchBean(m.getString("guestteam"), m.getString("mid"), m.getString("league"),
                    m.getString("leagueId"), 0, m.getString("hometeam")));
            leagues.add(m.getString("leagueId"));
        }
        MatchDataUtils.getInstance().setScoreData(matches);

        GQLeagueFilterActivity filter = AppRun.open(AppRun.intentFor("activity.GQLeagueFilterActivity", ""));
        AppRun.run(200);
        GridView grid = filter.findViewById(R.id.gv_filter);
        // There must be one grid cell per distinct league id among today's matches. For example,
        // matches from three leagues give three cells.
        assertEquals(leagues.size(), grid.getChildCount());
        CheckBox epl = null;
        for (int i = 0; i < grid.getChildCount(); i++) {
            CheckBox cb = grid.getChildAt(i).findViewById(R.id.check_box);
            assertTrue(cb.isChecked());
            // The cell label starts with the league name followed by " ("; only this prefix is
            // matched.
            if (cb.getText().toString().startsWith("英超 (")) {
                epl = cb;
            }
        }

        // Called directly with a null view before 英超 alone is ticked, so 英超 is the only pick when
        // 完成 is pressed.
        filter.onUnCheck(null);
        epl.performClick();
        filter.findViewById(R.id.btn_right).performClick();
        assertTrue(filter.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        // dealLeagueFilterData gives the schedule rows kept by the pick. The non-empty check stops
        // the league loop below from passing with no rows.
        List<MatchBean> kept = MatchDataUtils.getInstance().dealLeagueFilterData();
        assertFalse(kept.isEmpty());
        for (MatchBean m : kept) {
            assertEquals("英超", m.getLeague());
        }
    }
}
