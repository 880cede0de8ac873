/*
 * Checks the Discover tab's grid on the main screen. Each of the first six entries must carry its
 * label and start its own screen when clicked, and the intent each click starts is read back with
 * started(main). The seventh entry is checked apart from the others because it starts the web view
 * screen, passing the page URL and a flag that hides the title bar.
 */
package com.zendedex.odds;

import static com.zendedex.odds.OddsFixtures.started;
import static com.zendedex.odds.OddsFixtures.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zendedex.AppRun;
import com.zendedex.MainActivity;
import com.zendedex.R;
import com.zendedex.activity.GQIndexActivity;
import com.zendedex.activity.GQRecord3Activity;
import com.zendedex.activity.GQWebViewActivity;
import com.zendedex.activity.home.ColdActivity;
import com.zendedex.activity.home.GQYaHelpActivity;
import com.zendedex.activity.home.GQoddAbnormalActivity;
import com.zendedex.activity.home.Tab1StatisticalActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Discover tab's entry grid opens the odds screens and the model pages. */
@RunWith(RobolectricTestRunner.class)
public class EntryGridTest {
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
    public void eachEntryOpensItsScreen() throws Exception {
        MainActivity main = AppRun.open(AppRun.intentFor("MainActivity", null));
        AppRun.run(1000);
        // The grid is filled after the tab is picked, so its rows are awaited below instead of
        // being read at once.
        main.findViewById(R.id.rb_tab1).performClick();
        // findHead1 is looked up inside the condition and null counts as not ready, because the
        // view may not exist until the tab's content is built.
        assertTrue(AppRun.until(() -> {
            RecyclerView g = main.findViewById(R.id.findHead1);
            // Eight children are expected: the six in the table, the model entry at index 6, and
            // one more that this test does not check.
            return g != null && g.getChildCount() == 8;
        }));
        RecyclerView grid = main.findViewById(R.id.findHead1);
        // Row i pairs the label of grid child i with the activity its click must start, so the
        // table must follow the grid's order.
        Object[][] entries = {
            {"爆冷指数", ColdActivity.class}, {"同赔统计", Tab1StatisticalActivity.class},
            {"赔率助手", GQYaHelpActivity.class}, {"赔率异常", GQoddAbnormalActivity.class},
            {"历史记录", GQRecord3Activity.class}, {"指数分析", GQIndexActivity.class},
        };
        for (int i = 0; i < entries.length; i++) {
            View entry = grid.getChildAt(i);
            assertEquals(entries[i][0], text(entry, R.id.item_mine_tag_txt));
            entry.performClick();
            // started(main) is read after each click, so every entry is checked against the intent
            // its own click started.
            assertEquals(((Class<?>) entries[i][1]).getName(), started(main).getComponent().getClassName());
        }
        // the model entries open their H5 page without the app's title bar
        grid.getChildAt(6).performClick();
        Intent model = started(main);
        assertEquals(GQWebViewActivity.class.getName(), model.getComponent().getClassName());
        assertEquals("https://mobile.scorehub.example/appH5/v8/dxmode.html", model.getStringExtra("url"));
        // The flag goes as the string "true", so it is read with getStringExtra rather than as a
        // boolean.
        assertEquals("true", model.getStringExtra("nav_hidden"));
    }
}
