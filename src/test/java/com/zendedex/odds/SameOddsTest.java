/*
 * Opens the same-opening-odds screen, reads the first row of its first page, and follows the row
 * into the detail screen. In the detail screen, market and scope buttons change the listed matches
 * and the win and loss counts. The second test taps the lottery filter on the first page and waits
 * for the adapter to drop from six items to two. Both tests rely on the shared helpers to wait for
 * pages and lists before reading them.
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
import com.zendedex.activity.home.StatisticalInfoActivity;
import com.zendedex.activity.home.Tab1StatisticalActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** 同赔统计: matches on sale whose opening line other matches opened on, and how those ended. */
@RunWith(RobolectricTestRunner.class)
public class SameOddsTest {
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
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void listsSameOpeningOddsAndOpensTheirResults() throws Exception {
        Tab1StatisticalActivity screen = AppRun.open(AppRun.intentFor("activity.home.Tab1StatisticalActivity", null));
        View spf = page(screen, 0);
        RecyclerView list = rows(spf, R.id.recycler_list);
        View first = list.getChildAt(0);
        assertEquals("热刺", text(first, R.id.tv_home));
        assertEquals("初赔  2.35  3.45  2.65", text(first, R.id.tv_company));
        assertEquals("共4场", text(first, R.id.id_tv_count));
        // The rate and its label give the home-win share: 3 of the 4 matches counted on this row
        // is 3 / 4 = 75.
        assertEquals("75", text(first, R.id.tv_rate));
        assertEquals("主胜", text(first, R.id.tv_rate_desc));

        first.performClick();
        Intent open = started(screen);
        assertEquals(StatisticalInfoActivity.class.getName(), open.getComponent().getClassName());
        StatisticalInfoActivity info = AppRun.open(open);
        View root = info.getWindow().getDecorView();
        RecyclerView matches = rows(info, R.id.recycler_list);
        // There are four matches, the same number as the tapped row's count; getItemCount counts
        // every adapter item, unlike count.
        assertEquals(4, matches.getAdapter().getItemCount());
        // compact rows: three of them fit in the list's height
        assertTrue(AppRun.until(() -> matches.getChildCount() > 2 && matches.getChildAt(2).getBottom() <= matches.getHeight()));
        // With 3 wins in 4 matches, the rate is 3 / 4 = 75%.
        assertEquals("75%", text(root, R.id.id_tv_winrate));
        assertEquals("胜3场", text(root, R.id.id_static_info_winratedesc));
        assertEquals("负1场", text(root, R.id.id_static_info_loseratedesc));

        // the goals market of the same league's matches
        info.findViewById(R.id.rb_sel_dxq).performClick();
        info.findViewById(R.id.rb_rb_statical_same).performClick();
        // The count is read straight after the taps with no wait, so these switches are expected
        // to update the adapter at once.
        assertEquals(2, matches.getAdapter().getItemCount());
        // The two matches split one over and one under.
        assertEquals("大1场", text(root, R.id.id_static_info_winratedesc));
        assertEquals("小1场", text(root, R.id.id_static_info_loseratedesc));
    }

    @Test
    public void theLotteryFilterKeepsItsMatches() throws Exception {
        Tab1StatisticalActivity screen = AppRun.open(AppRun.intentFor("activity.home.Tab1StatisticalActivity", null));
        View spf = page(screen, 0);
        RecyclerView list = rows(spf, R.id.recycler_list);
        // There are six items before the filter, read from the adapter directly rather than
        // through count.
        assertEquals(6, list.getAdapter().getItemCount());
        spf.findViewById(R.id.id_index_beidan).performClick();
        // The result of this wait is not checked; the assertEquals below is what fails, with the
        // actual count, if two is never reached.
        AppRun.until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("热刺", text(rows(spf, R.id.recycler_list).getChildAt(0), R.id.tv_home));
    }
}
