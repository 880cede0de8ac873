/*
 * Tests the handicap monitor, the first page of GQYaHelpActivity, which page(screen, 0) returns
 * and whose recycler_data list rows() finds. The first test reads the texts of the first row and
 * checks that a row click starts the web view with the line's page and a title. The second test
 * changes filters through the pop-up that ic_choice_data opens and checks the row count after each
 * change. The lottery filter leaves one row, 全部 brings back two, and the three-hour window leaves
 * the empty view with its message.
 */
package com.zendedex.odds;

import static com.zendedex.odds.OddsFixtures.page;
import static com.zendedex.odds.OddsFixtures.rows;
import static com.zendedex.odds.OddsFixtures.started;
import static com.zendedex.odds.OddsFixtures.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zendedex.AppRun;
import com.zendedex.R;
import com.zendedex.activity.GQWebViewActivity;
import com.zendedex.activity.home.GQYaHelpActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 赔率助手: the handicaps that moved before kick-off; a row opens the line's H5 page. */
@RunWith(RobolectricTestRunner.class)
public class HandicapMonitorTest {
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
    public void listsHandicapMovesAndOpensTheLinePage() throws Exception {
        GQYaHelpActivity screen = AppRun.open(AppRun.intentFor("activity.home.GQYaHelpActivity", null));
        View monitor = page(screen, 0);
        RecyclerView list = rows(monitor, R.id.recycler_data);
        // Two handicap moves are listed while no filter is set.
        assertEquals(2, OddsFixtures.count(list));
        View first = list.getChildAt(0);
        // 马德里竞技 opened giving 一球/球半 and now gives 一球: one step down
        assertEquals("马德里竞技", text(first, R.id.id_item_homename));
        // The number text counts the handicap steps moved, here the one step from 一球/球半 to 一球.
        assertEquals("1个盘口", text(first, R.id.id_item_number));
        assertEquals("一球/球半", text(first, R.id.id_first_draw));
        assertEquals("一球", text(first, R.id.id_final_draw));

        first.performClick();
        // started(screen) returns the intent that the row click started.
        Intent open = started(screen);
        assertEquals(GQWebViewActivity.class.getName(), open.getComponent().getClassName());
        // The query string carries the row's company, odds and match ids, and the title extra
        // holds the label shown for company 1.
        assertEquals("https://mobile.oddsapp.example/appH5/v8/zhishu-list.html?companyid=1&flag=5&oddsid=10081&sid=1008",
                open.getStringExtra("url"));
        assertEquals("澳门", open.getStringExtra("title"));
    }

    @Test
    public void filtersByLotteryAndByTimeBeforeKickOff() throws Exception {
        GQYaHelpActivity screen = AppRun.open(AppRun.intentFor("activity.home.GQYaHelpActivity", null));
        View monitor = page(screen, 0);
        RecyclerView list = rows(monitor, R.id.recycler_data);
        // ic_choice_data opens the filter pop-up id_help_pop, and each later filter change opens
        // it again before picking.
        screen.findViewById(R.id.ic_choice_data).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.id_help_pop).getVisibility());
        // id_index_zc narrows the rows to one lottery, which leaves only the 马德里竞技 row.
        screen.findViewById(R.id.id_index_zc).performClick();
        assertTrue(AppRun.until(() -> OddsFixtures.count(list) == 1));
        // rows() is called again, so the row is read from the list as it stands after the reload.
        assertEquals("马德里竞技", text(rows(monitor, R.id.recycler_data).getChildAt(0), R.id.id_item_homename));

        // back to 全部 with the rows scrolled to the footer: the page empties its rows as it reloads,
        // and a frame laid out before the answer must not wrap the one footer view in a second holder
        list.scrollBy(0, 2000);
        AppRun.run(500);
        screen.findViewById(R.id.ic_choice_data).performClick();
        screen.findViewById(R.id.id_index_all).performClick();
        // Polls up to 200 times, 10 ms apart, so about two seconds, until the adapter holds at
        // most one item (the rows are emptied and the footer is left); if that never happens the
        // loop just ends.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() > 1; i++) {
            Thread.sleep(10);
        }
        // Forces a layout pass while only the footer is in the adapter; the EXACTLY specs keep the
        // list at its current size, so only the adapter's state changes.
        list.requestLayout();
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        // The reload must then bring back both rows, with the forced layout having passed without
        // an exception.
        assertTrue(AppRun.until(() -> OddsFixtures.count(list) == 2));

        // no handicap moved within three hours of kick-off
        screen.findViewById(R.id.ic_choice_data).performClick();
        // The three-hour window shows only moves within three hours of kick-off, and there are
        // none.
        screen.findViewById(R.id.id_rg_selecter_three_hour).performClick();
        assertTrue(AppRun.until(() -> monitor.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE));
        // The empty view must show this exact message, including the full-width exclamation mark.
        assertEquals("暂无数据！", text(monitor, R.id.tv_empty));
    }
}
