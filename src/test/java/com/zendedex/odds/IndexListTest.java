/*
 * Opens the index analysis screen and checks the ranked list on its first page: eleven rows, then
 * the first row's rank, team, result label and rate. opensMatch then clicks that row and checks
 * the match it opens by id.
 */
package com.zendedex.odds;

import static com.zendedex.odds.OddsFixtures.count;
import static com.zendedex.odds.OddsFixtures.opensMatch;
import static com.zendedex.odds.OddsFixtures.page;
import static com.zendedex.odds.OddsFixtures.rows;
import static com.zendedex.odds.OddsFixtures.text;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zendedex.AppRun;
import com.zendedex.R;
import com.zendedex.activity.GQIndexActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 指数分析: the teams of the matches on sale ranked by how often one result came in; a row opens the match. */
@RunWith(RobolectricTestRunner.class)
public class IndexListTest {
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
    public void ranksTeamsByRateAndOpensTheMatch() throws Exception {
        GQIndexActivity screen = AppRun.open(AppRun.intentFor("activity.GQIndexActivity", null));
        View handicap = page(screen, 0);
        RecyclerView list = rows(handicap, R.id.recycler_list);
        // Eleven teams are ranked for the matches on sale.
        assertEquals(11, count(list));
        View first = list.getChildAt(0);
        // AC米兰 failed to cover in 78% of its matches
        assertEquals("1", text(first, R.id.id_tv_rank));
        assertEquals("AC米兰", text(first, R.id.id_tv_name));
        // The label names the result that the rate counts; here 输盘 at 78%.
        assertEquals("输盘", text(first, R.id.id_tv_profit_color));
        assertEquals("78%", text(first, R.id.id_tv_profit));

        // 1014 is the id of the match that the first row must open.
        opensMatch(screen, first, "1014");
    }
}
