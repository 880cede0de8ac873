/*
 * Opens the upset-index list and one match's upset detail, and checks what each shows once data is
 * in. The first test reads the top row and opens the started Intent as the detail screen. It then
 * switches the detail screen to the meetings tab and reads the reloaded list. The second test
 * opens the detail screen directly for a match with no upset data and checks the empty view.
 */
package com.zendedex.odds;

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
import com.zendedex.activity.home.ColdActivity;
import com.zendedex.activity.home.ColdInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 爆冷指数: the favourites of the matches on sale that were upset before, and one match's upsets. */
@RunWith(RobolectricTestRunner.class)
public class UpsetIndexTest {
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
    public void listsUpsetFavouritesAndOpensAMatchsUpsets() throws Exception {
        ColdActivity cold = AppRun.open(AppRun.intentFor("activity.home.ColdActivity", null));
        RecyclerView list = rows(cold, R.id.recycler_list);
        // rows wrap their content: two of them fit in the list's height
        assertTrue(AppRun.until(() -> list.getChildCount() > 1 && list.getChildAt(1).getBottom() <= list.getHeight()));
        View first = list.getChildAt(0);
        // AC米兰, favourite against 尤文图斯, failed to win all three times it was favourite
        assertEquals("AC米兰", text(first, R.id.tv_team_name));
        assertEquals("尤文图斯", text(first, R.id.tv_guest));
        assertEquals("历史爆冷3场", text(first, R.id.tv_data_desc));
        assertEquals("58", text(first, R.id.tv_data_statistical));

        first.performClick();
        Intent open = started(cold);
        assertEquals(ColdInfoActivity.class.getName(), open.getComponent().getClassName());
        // The row passes its match id under the key id, the same key the second test sets in its
        // JSON.
        assertEquals("1014", open.getStringExtra("id"));
        // The started Intent is opened as it is, so the detail screen gets exactly what the row
        // sent.
        ColdInfoActivity info = AppRun.open(open);
        RecyclerView upsets = rows(info, R.id.recycler_list);
        assertEquals("AC米兰 vs 尤文图斯", text(info.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("历史爆冷3场", text(info.getWindow().getDecorView(), R.id.id_info_num));
        // Three upsets match the header's count of three.
        assertEquals(3, upsets.getAdapter().getItemCount());
        // compact rows: all three upsets fit in the list's height
        assertTrue(AppRun.until(() -> upsets.getChildCount() > 2 && upsets.getChildAt(2).getBottom() <= upsets.getHeight()));

        // the meetings of the two teams: one draw with AC米兰 favourite
        info.findViewById(R.id.rb_cold_history).performClick();
        // The wait runs for a fixed time because rows alone would return at once on the three
        // upset rows already laid out.
        AppRun.run(300);
        // rows is fetched again after the tab switch, so the meetings are read from the list as it
        // is now.
        RecyclerView meetings = rows(info, R.id.recycler_list);
        assertEquals(1, meetings.getAdapter().getItemCount());
        assertEquals("0-0", text(meetings.getChildAt(0), R.id.id_cold_item_score));
        // The header count follows the tab, going from three upsets to one meeting.
        assertEquals("历史爆冷1场", text(info.getWindow().getDecorView(), R.id.id_info_num));
    }

    @Test
    public void aMatchWithoutUpsetDataShowsTheEmptyList() throws Exception {
        ColdInfoActivity info = AppRun.open(AppRun.intentFor("activity.home.ColdInfoActivity",
                "{\"id\":\"1001\",\"homename\":\"曼城\",\"guestname\":\"阿森纳\"}"));
        // There is no row to wait on when the data is empty, so the test runs the app for a fixed
        // time before checking that the list stayed empty.
        AppRun.run(1500);
        assertEquals(0, ((RecyclerView) info.findViewById(R.id.recycler_list)).getAdapter().getItemCount());
        // The empty view is shown in place of the zero-item list.
        assertEquals(View.VISIBLE, info.findViewById(R.id.tv_empty).getVisibility());
    }
}
