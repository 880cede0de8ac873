/*
 * Drives the guess screens, opening them by class name. A user makes a guess from a match's odds
 * and confirms it in a dialog, the server records the guess, and the guess then shows in that
 * user's history. The other tests cover a match with no odds and a guess sent without a pick.
 * openGuess opens match 1007 and waits for its odds and handicap to show before any test acts.
 */
package com.zendedex.circle;

import static com.zendedex.circle.CircleFixtures.lastToast;
import static com.zendedex.circle.CircleFixtures.logIn;
import static com.zendedex.circle.CircleFixtures.rowsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zendedex.AppRun;
import com.zendedex.R;
import com.zendedex.activity.GQGuessAddActivity;
import com.zendedex.activity.GQGuessHistoryActivity;
import com.zendedex.beans.UserBean;
import com.zendedex.fragments.GuessHistoryFragment;
import com.zendedex.ulib.swiperefreshload.refreshandload.SwipeRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Guesses (nothing in the app starts these screens; opened by name): making a guess and its history. */
@RunWith(RobolectricTestRunner.class)
public class GuessTest {
    /**
     * Built anew before each test; its server's state holds the records of guesses the app sent.
     */
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @After
    public void tearDown() {
        AppRun.logOut();
        app.stop();
    }

    /**
     * The wait ends once "2.30" shows, which means the match's odds have loaded; the handicap
     * checks follow.
     */
    private static GQGuessAddActivity openGuess() throws Exception {
        final GQGuessAddActivity add = AppRun.open(AppRun.intentFor("activity.GQGuessAddActivity",
                "{\"home_name\":\"热刺\",\"guest_name\":\"纽卡斯尔\",\"sid\":\"1007\"}"));
        assertTrue(AppRun.until(() -> CircleFixtures.allText(add.getWindow().getDecorView()).contains("2.30")));
        assertTrue(CircleFixtures.allText(add.getWindow().getDecorView()).contains("平手/半球"));   // the handicap line beside its odds
        // The guest's side shows the same handicap line with 受 put in front of it.
        assertEquals("受平手/半球", ((TextView) add.findViewById(R.id.tv_f_left_rq)).getText().toString());   // the guest's side of it
        return add;
    }

    @Test
    public void aGuessMadeShowsInTheGuessHistory() throws Exception {
        UserBean me = logIn(app, "13900000501", "竞猜者");
        GQGuessAddActivity add = openGuess();
        ((CheckBox) add.findViewById(R.id.cb_left)).setChecked(true);
        add.findViewById(R.id.btn_sure).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Sending happens only when the confirm dialog's sure button is pressed.
        confirm.findViewById(R.id.dialog_sure).performClick();
        assertTrue(AppRun.until(add::isFinishing));
        assertEquals("发布成功,请去大厅或个人中心查看", lastToast());
        // the 1x2 prices posted with it, the draw's among them
        assertEquals("2.30,3.45,2.85", app.server.state().records("quiz").get(0).get("odds").getAsString());

        GQGuessHistoryActivity history = AppRun.open(AppRun.intentFor("activity.GQGuessHistoryActivity",
                "{\"userId\":\"" + me.getId() + "\",\"userNick\":\"竞猜者\"}"));
        AppRun.run(500);
        // AppRun.find locates the history fragment; its list sits inside a SwipeRecyclerView,
        // whose getRecyclerView gives the inner list.
        GuessHistoryFragment all = AppRun.find(history.getSupportFragmentManager(), GuessHistoryFragment.class);
        final RecyclerView list = ((SwipeRecyclerView) all.getView().findViewById(R.id.id_frag_article_lv)).getRecyclerView();
        assertTrue(AppRun.until(() -> list.getAdapter().getItemCount() > 0));
        String row = rowsText(list);
        // A row under a tenth of the list's height counts as compact.
        assertTrue(list.getChildAt(0).getHeight() < list.getHeight() / 10);   // a compact row, not a field a line
        assertTrue(row.contains("热刺"));
        assertTrue(row.contains("胜平负"));
        assertTrue(row.contains("2.30"));
    }

    @Test
    public void aMatchUnderWayHasNoOddsToGuessOn() throws Exception {
        // No login: match 1001 is under way, so the screen shows a toast and closes itself.
        GQGuessAddActivity add = AppRun.open(AppRun.intentFor("activity.GQGuessAddActivity",
                "{\"home_name\":\"曼城\",\"guest_name\":\"阿森纳\",\"sid\":\"1001\"}"));
        assertTrue(AppRun.until(add::isFinishing));
        assertEquals("该场推荐比赛无赔率", lastToast());
    }

    @Test
    public void aGuessWithoutAPickGivesTheAppsMessageAndTheHistoryStaysEmpty() throws Exception {
        UserBean me = logIn(app, "13900000502", "竞猜者");
        GQGuessAddActivity add = openGuess();
        // Nothing is checked, so the send stops at the toast and no record reaches the server.
        add.findViewById(R.id.btn_sure).performClick();
        assertEquals("请选择推荐内容", lastToast());
        assertTrue(app.server.state().records("quiz").isEmpty());

        // no guesses: the history says so, with no loading footer drawn under the words
        GQGuessHistoryActivity history = AppRun.open(AppRun.intentFor("activity.GQGuessHistoryActivity",
                "{\"userId\":\"" + me.getId() + "\",\"userNick\":\"竞猜者\"}"));
        final View all = AppRun.find(history.getSupportFragmentManager(), GuessHistoryFragment.class).getView();
        // The empty view only appears after the history request returns with no guesses.
        assertTrue(AppRun.until(() -> all.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE));
        // The fragment is laid out first so that a loading footer, if one were drawn, would be
        // among the collected text.
        CircleFixtures.layOut(all.getRootView());
        assertFalse(CircleFixtures.allText(all).contains("正在加载"));
    }
}
