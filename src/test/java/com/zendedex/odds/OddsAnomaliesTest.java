/*
 * Drives the odds-anomaly screen under Robolectric, with a fresh AppRun for each test that
 * tearDown stops. Each test opens the screen by class name, then waits for its first pager page
 * and that page's list through the shared fixture helpers. It then taps views and checks what is
 * shown or started. The first test reads the top row and follows its details tap to the web view.
 * The second test opens the title menu, picks its second entry, and waits for the list to reload
 * to three rows.
 */
package com.zendedex.odds;

import static com.zendedex.odds.OddsFixtures.count;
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
import com.zendedex.activity.home.GQoddAbnormalActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 赔率异常: today's biggest 1x2 moves; a row opens the line's H5 page. */
@RunWith(RobolectricTestRunner.class)
public class OddsAnomaliesTest {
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
    public void listsTheBiggestMovesAndOpensTheLinePage() throws Exception {
        // The second argument of intentFor is null here; other tests pass their screen parameters
        // there as a JSON string.
        GQoddAbnormalActivity screen = AppRun.open(AppRun.intentFor("activity.home.GQoddAbnormalActivity", null));
        View all = page(screen, 0);
        RecyclerView list = rows(all, R.id.recycler_data);
        // count leaves out the footer row a SwipeRecyclerView adds, so nine is the number of data
        // rows only.
        assertEquals(9, count(list));
        View first = list.getChildAt(0);
        // 利物浦's win price went from 1.35 to 1.50
        assertEquals("利物浦", text(first, R.id.id_item_odds_term_homename));
        assertEquals("胜赔幅度", text(first, R.id.id_item_odds_name));
        // The move is measured against the earlier price: (1.50 - 1.35) / 1.35 = 0.111, which is
        // shown with one decimal and a plus sign as +11.1%.
        assertEquals("+11.1%", text(first, R.id.id_item_odds_term_number));
        assertEquals("澳门", text(first, R.id.id_item_odds_term_companyname));

        first.findViewById(R.id.id_item_odds_item_details).performClick();
        Intent open = started(screen);
        assertEquals(GQWebViewActivity.class.getName(), open.getComponent().getClassName());
        // The URL is compared as a whole string, so the query parameters must appear in this order
        // and carry the row's company, flag, odds and match ids.
        assertEquals("https://mobile.odds-portal.example/appH5/v8/zhishu-list.html?companyid=1&flag=4&oddsid=10061&sid=1006",
                open.getStringExtra("url"));
    }

    @Test
    public void theCurrentLinesMenuKeepsTheMatchesOnSale() throws Exception {
        GQoddAbnormalActivity screen = AppRun.open(AppRun.intentFor("activity.home.GQoddAbnormalActivity", null));
        View all = page(screen, 0);
        RecyclerView list = rows(all, R.id.recycler_data);
        all.findViewById(R.id.id_title).performClick();
        assertEquals(View.VISIBLE, all.findViewById(R.id.id_choose_rl).getVisibility());
        all.findViewById(R.id.id_menu_secound).performClick();
        // This polls the list fetched before the tap until the filtered load leaves three rows.
        // Calling rows alone would return at once, because the old rows still count as rows.
        assertTrue(AppRun.until(() -> count(list) == 3));
        assertEquals("热刺", text(rows(all, R.id.recycler_data).getChildAt(0), R.id.id_item_odds_term_homename));
        // the menu closed with the pick, so one tap on the title opens it again
        all.findViewById(R.id.id_title).performClick();
        assertEquals(View.VISIBLE, all.findViewById(R.id.id_choose_rl).getVisibility());
    }
}
