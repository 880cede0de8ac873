/*
 * Drives the European Cup screens, opening them by class name through AppRun.intentFor. The tests
 * cover picking a champion, the cup's rounds and group tables, the red packet page, a pick on the
 * final, the user's own picks and the ranking, group-round labels, and the intel and
 * recommendation tabs with their day strips. Before reading child views or holder positions, a
 * test calls CircleFixtures.layOut on the window so that rows are created. Layout checks compare
 * getTop values to prove that figures sit on the same line as their name, and compare colours to
 * prove that labels stand out.
 */
package com.zendedex.circle;

import static com.zendedex.circle.CircleFixtures.allText;
import static com.zendedex.circle.CircleFixtures.lastToast;
import static com.zendedex.circle.CircleFixtures.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zendedex.AppRun;
import com.zendedex.R;
import com.zendedex.beans.UserBean;
import com.zendedex.european_cup.GQBriberyMoneyActivity;
import com.zendedex.european_cup.GQEuroCupMain;
import com.zendedex.european_cup.GQQuizGameActivity;
import com.zendedex.ui.GQNiftyDialogBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The European Cup screens (nothing in the app starts them; opened by name). */
@RunWith(RobolectricTestRunner.class)
public class EuroCupTest {
    /**
     * Built anew before each test; its server's state holds the picks the app sent.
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

    @Test
    public void aChampionPickedIsKeptAndOpensTheCup() throws Exception {
        // The returned user's id is used later to query the pick kept for this account.
        UserBean me = logIn(app, "13900000601", "球迷");
        GQQuizGameActivity pick = AppRun.open(AppRun.intentFor("european_cup.GQQuizGameActivity", null));
        RecyclerView teams = pick.findViewById(R.id.recycler_list);
        // Without this layout no view holders exist, and findViewHolderForAdapterPosition(2) would
        // give null.
        CircleFixtures.layOut(pick.getWindow().getDecorView());
        // Confirming before any team is chosen only shows a toast and does not finish the screen.
        pick.findViewById(R.id.tv_sure).performClick();
        assertEquals("请选择您的主队", lastToast());

        teams.findViewHolderForAdapterPosition(2).itemView.performClick();   // 法国
        pick.findViewById(R.id.tv_sure).performClick();
        assertTrue(AppRun.until(pick::isFinishing));
        Intent next = shadowOf(pick).getNextStartedActivity();
        assertEquals(GQEuroCupMain.class.getName(), next.getComponent().getClassName());
        // Asks the server directly, as the user's id, for the pick it kept; the body must carry
        // the data value it stores for this choice.
        assertTrue(app.http("GET", CircleFixtures.API + "/eurocup/isquiz?id=" + me.getId(), null, null).contains("\"data\":\"649\""));
    }

    @Test
    public void theCupShowsItsRoundsAndTablesHandsOutTheRedPacketAndTakesAPickOnTheFinal() throws Exception {
        logIn(app, "13900000602", "球迷");
        final GQEuroCupMain cup = AppRun.open(AppRun.intentFor("european_cup.GQEuroCupMain", null));
        final RecyclerView matches = cup.findViewById(R.id.recycler_guess_data);
        // Seven matches make up the knockout rounds from the quarter-finals on: 4 + 2 + 1.
        assertTrue(AppRun.until(() -> matches.getAdapter().getItemCount() == 7));   // quarter-finals to final
        assertTrue(allText(cup.findViewById(R.id.recycler_integral)).contains("A组"));
        CircleFixtures.layOut(cup.getWindow().getDecorView());
        // Reaches the first team row inside the first group's inner list of the tables.
        View team = ((RecyclerView) ((RecyclerView) cup.findViewById(R.id.recycler_integral)).getChildAt(0)
                .findViewById(R.id.recycler_list)).getChildAt(0);
        assertEquals(team.findViewById(R.id.tv_team).getTop(), team.findViewById(R.id.tv_integral).getTop());   // figures on the team's line
        View round = ((RecyclerView) cup.findViewById(R.id.recycler_guess_period)).getChildAt(0);   // round labels show on their strip
        // The round label's text colour must differ from its strip's background colour, or the
        // label would not be seen.
        assertNotEquals(((ColorDrawable) round.getBackground()).getColor(), ((TextView) round.findViewById(R.id.tv_text)).getCurrentTextColor());

        // the red packet of the day opens its page
        Intent red = shadowOf(cup).getNextStartedActivity();
        assertEquals(GQBriberyMoneyActivity.class.getName(), red.getComponent().getClassName());
        Activity packet = AppRun.open(red);
        assertTrue(allText(packet.getWindow().getDecorView()).contains("EURO2016"));

        // a pick on the final (the only match not played), confirmed in its dialog
        matches.scrollToPosition(6);
        CircleFixtures.layOut(cup.getWindow().getDecorView());
        View home = matches.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.btn_left);
        long t = SystemClock.uptimeMillis();
        // A lone ACTION_DOWN at (0, 0) opens the pick dialog; no up event is sent.
        home.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        GQNiftyDialogBuilder dialog = (GQNiftyDialogBuilder) ShadowDialog.getLatestDialog();
        assertTrue(allText(dialog.getWindow().getDecorView()).contains("胜"));
        // getCustomViewById reaches the commit button inside the dialog's own custom view.
        dialog.getCustomViewById(R.id.btn_commit).performClick();
        assertTrue(AppRun.until(() -> !app.server.state().records("euroQuiz").isEmpty()));
        // The home button's pick is recorded with codes "3".
        assertEquals("3", app.server.state().records("euroQuiz").get(0).get("codes").getAsString());

        // and it is listed under my picks
        cup.findViewById(R.id.rb_user).performClick();
        final RecyclerView mine = cup.findViewById(R.id.recycler_user_data);
        // The new pick is the only row under the user's picks.
        assertTrue(AppRun.until(() -> mine.getAdapter().getItemCount() == 1));
        assertTrue(CircleFixtures.rowsText(mine).contains("主胜"));
        assertTrue(CircleFixtures.rowsText(mine).contains("竞猜中"));

        // the ranking puts each user's figures on their line
        cup.findViewById(R.id.rb_ranking).performClick();
        final RecyclerView ranks = cup.findViewById(R.id.recycler_ranking_data);
        assertTrue(AppRun.until(() -> ranks.getAdapter().getItemCount() > 0));
        // The ranking rows are laid out only after the tab is shown, so the layout is redone
        // before tops are compared.
        CircleFixtures.layOut(cup.getWindow().getDecorView());
        View rank = ranks.getChildAt(0);
        assertEquals(rank.findViewById(R.id.tv_user).getTop(), rank.findViewById(R.id.tv_winning).getTop());
    }

    @Test
    public void groupRoundRowsNameTheirGroupAndRound() throws Exception {
        // No login is needed to browse the rounds and the schedule.
        GQEuroCupMain cup = AppRun.open(AppRun.intentFor("european_cup.GQEuroCupMain", null));
        final RecyclerView matches = cup.findViewById(R.id.recycler_guess_data);
        assertTrue(AppRun.until(() -> matches.getAdapter().getItemCount() > 0));
        CircleFixtures.layOut(cup.getWindow().getDecorView());
        ((RecyclerView) cup.findViewById(R.id.recycler_guess_period)).getChildAt(1).performClick();   // 第2轮; the rows add 组 to the group
        assertTrue(AppRun.until(() -> CircleFixtures.rowsText(matches).contains("A组第2轮")));

        cup.findViewById(R.id.rb_schedule).performClick();
        // The schedule's period strip only gets children once it is laid out after its tab is
        // shown.
        CircleFixtures.layOut(cup.getWindow().getDecorView());
        ((RecyclerView) cup.findViewById(R.id.recycler_schedule_period)).getChildAt(0).performClick();
        final RecyclerView schedule = cup.findViewById(R.id.recycler_schedule);
        assertTrue(AppRun.until(() -> CircleFixtures.rowsText(schedule).contains("A组第1轮")));
    }

    @Test
    public void theIntelAndRecommendTabListTheItemsOfTheDayPicked() throws Exception {
        GQEuroCupMain cup = AppRun.open(AppRun.intentFor("european_cup.GQEuroCupMain", null));
        ((TabLayout) cup.findViewById(R.id.sliding_tabs)).getTabAt(2).select();   // 情报推荐, on 情报
        final RecyclerView intel = cup.findViewById(R.id.recycler_intel);
        // The list first holds another day's items, so the quarter-final team is not in it yet.
        assertTrue(AppRun.until(() -> intel.getAdapter().getItemCount() > 0));   // today's or the last day's
        assertFalse(CircleFixtures.rowsText(intel).contains("波兰"));
        ((RecyclerView) cup.findViewById(R.id.recycler_intel_period)).getChildAt(0).performClick();   // the quarter-final's day
        assertTrue(AppRun.until(() -> CircleFixtures.rowsText(intel).contains("德国首发阵容曝光")));
        assertTrue(CircleFixtures.rowsText(intel).contains("波兰"));
        intel.getChildAt(0).performClick();   // opens 德国 2:1 波兰 on its 情报 tab
        // AppRun.follow returns the screen the row click started, so it can be inspected.
        final View match = AppRun.follow(cup).getWindow().getDecorView();
        assertTrue(AppRun.until(() -> {
            // The layout is redone on each poll because the match content arrives later and its
            // views need a new layout to be read.
            CircleFixtures.layOut(match);
            return allText(match).contains("波兰力争队史首进四强");
        }));
        assertEquals("2 : 1", ((TextView) match.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("完场", ((TextView) match.findViewById(R.id.tv_status_hint)).getText().toString());

        cup.findViewById(R.id.rb_article).performClick();
        final RecyclerView articles = cup.findViewById(R.id.recycler_article);
        assertTrue(AppRun.until(() -> articles.getAdapter().getItemCount() > 0));
        assertFalse(CircleFixtures.rowsText(articles).contains("波兰"));
        ((RecyclerView) cup.findViewById(R.id.recycler_article_period)).getChildAt(0).performClick();
        assertTrue(AppRun.until(() -> CircleFixtures.rowsText(articles).contains("波兰")));
        CircleFixtures.layOut(cup.getWindow().getDecorView());
        // A row shorter than a third of the window counts as compact.
        assertTrue(articles.getChildAt(0).getHeight() * 3 < cup.getWindow().getDecorView().getHeight());   // a compact row
        articles.getChildAt(0).performClick();   // opens that recommendation
        final Activity page = AppRun.follow(cup);
        assertTrue(AppRun.until(() -> allText(page.getWindow().getDecorView()).contains("德国半球主场气势足")));
    }
}
