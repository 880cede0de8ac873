/*
 * Opens the team-run screens, waits for their pager pages and lists, and checks the rows each
 * market or filter leaves. Three tests use GQRecord3Activity. The first reads the top row of the
 * results page and of the handicap page and follows the row's tap to the match. The next two tap a
 * lottery filter or a run filter and poll the same list until its count drops. The last test uses
 * GQRecordActivity and checks the tabs its result filter builds.
 */
package com.zendedex.odds;

import static com.zendedex.odds.OddsFixtures.count;
import static com.zendedex.odds.OddsFixtures.opensMatch;
import static com.zendedex.odds.OddsFixtures.page;
import static com.zendedex.odds.OddsFixtures.rows;
import static com.zendedex.odds.OddsFixtures.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zendedex.AppRun;
import com.zendedex.R;
import com.zendedex.activity.GQRecord3Activity;
import com.zendedex.activity.GQRecordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 历史记录: the teams of the matches on sale that are on a run, per market; a row opens the match. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void listsRunsPerMarketAndOpensTheMatch() throws Exception {
        GQRecord3Activity screen = AppRun.open(AppRun.intentFor("activity.GQRecord3Activity", null));
        View results = page(screen, 0);
        RecyclerView list = rows(results, R.id.recycler_list);
        // There are four data rows on the results page, and count leaves out the footer.
        assertEquals(4, count(list));
        View first = list.getChildAt(0);
        // 上海海港 has won its last six, its longest run
        assertEquals("上海海港", text(first, R.id.tv_team));
        assertEquals("当前连胜", text(first, R.id.tv_hint_zls));
        // The current-run and longest-run counts are both 6 because, for this team, the current
        // run is also its longest.
        assertEquals("6", text(first, R.id.tv_zls));
        assertEquals("6", text(first, R.id.tv_cls));
        // The label puts two spaces after the prefix and between each of the three opening prices.
        assertEquals("初赔  3.60  3.40  2.20", text(first, R.id.id_tv_win_lost));

        opensMatch(screen, first, "1015");

        // the handicap page: 上海海港 also covered its last eight
        View handicap = page(screen, 1);
        // page(screen, 1) waits for the second fragment to exist and have a view, since the pager
        // may make it after the first.
        RecyclerView covers = rows(handicap, R.id.recycler_list);
        assertEquals("连续赢盘", text(covers.getChildAt(0), R.id.tv_hint_zls));
        assertEquals("8", text(covers.getChildAt(0), R.id.tv_zls));
    }

    @Test
    public void theLotteryFilterKeepsItsTeams() throws Exception {
        GQRecord3Activity screen = AppRun.open(AppRun.intentFor("activity.GQRecord3Activity", null));
        View results = page(screen, 0);
        RecyclerView list = rows(results, R.id.recycler_list);
        results.findViewById(R.id.id_index_jingcai).performClick();
        // This polls the list fetched before the tap; rows is called again below only to read the
        // filtered first child.
        assertTrue(AppRun.until(() -> count(list) == 2));
        assertEquals("拜仁慕尼黑", text(rows(results, R.id.recycler_list).getChildAt(0), R.id.tv_team));
    }

    @Test
    public void theRunSelectorKeepsThatRun() throws Exception {
        GQRecord3Activity screen = AppRun.open(AppRun.intentFor("activity.GQRecord3Activity", null));
        View results = page(screen, 0);
        RecyclerView list = rows(results, R.id.recycler_list);
        results.findViewById(R.id.id_rb_l).performClick();
        // The check also waits for exactly one laid-out child, so getChildAt(0) below is the
        // filtered row and not one left from the full list.
        assertTrue(AppRun.until(() -> count(list) == 1 && list.getChildCount() == 1));
        assertEquals("成都蓉城", text(list.getChildAt(0), R.id.tv_team));
        assertEquals("当前连负", text(list.getChildAt(0), R.id.tv_hint_zls));
    }

    @Test
    public void theResultFilterShowsItsThreeRuns() throws Exception {
        GQRecordActivity screen = AppRun.open(AppRun.intentFor("activity.GQRecordActivity", null));
        // Waiting for the first page means the screen has its pages before the result filter
        // button is tapped.
        page(screen, 0);
        screen.findViewById(R.id.rb_record_result).performClick();
        // 战绩: the result filter has three tabs, win, draw and loss runs
        TabLayout tabs = screen.findViewById(R.id.sliding_tabs);
        // The tabs are polled because the filter tap rebuilds them; the third tab is the loss run.
        assertTrue(AppRun.until(() -> tabs.getTabCount() == 3));
        assertEquals("连续负", tabs.getTabAt(2).getText().toString());
    }
}
