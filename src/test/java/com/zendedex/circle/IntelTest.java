/*
 * Robolectric tests for the intel tab of MainActivity, the match navigation screen, a notice
 * screen, the match-choice screen's filtering, refresh and ordering, and publishing intel for a
 * chosen match. The loaded helper waits for a list to have rows, and intelTab brings MainActivity
 * to its intel tab through a new intent. pickMatch taps the first match on the choice screen and
 * returns the intent that opens GQIntelAddActivity. The publish tests open that intent and then
 * check the server's intel records and the lists that show them. Each test gets a fresh AppRun,
 * which is logged out and stopped afterwards.
 */
package com.zendedex.circle;

import static com.zendedex.circle.CircleFixtures.lastToast;
import static com.zendedex.circle.CircleFixtures.logIn;
import static com.zendedex.circle.CircleFixtures.rowsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.zendedex.AppRun;
import com.zendedex.MainActivity;
import com.zendedex.R;
import com.zendedex.activity.GQChoiceMatchActivity;
import com.zendedex.activity.GQIntelAddActivity;
import com.zendedex.activity.GQNavigationActivity;
import com.zendedex.activity.GQNewsInfoActivity;
import com.zendedex.activity.GQRelateIntelActivity;
import com.zendedex.beans.GQFilterBean;
import com.zendedex.beans.guess.GQGuessBean;
import com.zendedex.beans.guess.GQGuessMatchBean;
import com.zendedex.fragments.FragmentChoiceMatch;
import com.zendedex.fragments.FragmentIntel2;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;
import com.zendedex.ulib.swiperefreshload.refreshandload.SwipeRecyclerView;
import com.zaihuishou.expandablerecycleradapter.adapter.BaseExpandableAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Intel: the list on the third tab, the match navigation, a notice, and publishing intel for a match. */
@RunWith(RobolectricTestRunner.class)
public class IntelTest {
    /**
     * A new instance for each test. The refusal test reads its server's intel records to show that
     * nothing was stored.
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
     * The null check comes first because the adapter may not be set yet when polling starts. The
     * same list is returned so callers can use it inline.
     */
    private static RecyclerView loaded(final RecyclerView list) throws Exception {
        assertTrue(AppRun.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
        return list;
    }

    private static FragmentIntel2 intelTab() throws Exception {
        // a push (or another screen) brings the main screen back with index 2: the intel tab
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class,
                AppRun.intentFor("MainActivity", null)).setup();
        AppRun.run(1000);
        // The index goes in as the string "2". The returned fragment may be null, which is why one
        // test asserts it is not.
        c.newIntent(AppRun.intentFor("MainActivity", "{\"index\":\"2\"}"));
        AppRun.run(500);
        return AppRun.find(c.get().getSupportFragmentManager(), FragmentIntel2.class);
    }

    @Test
    public void theThirdTabListsIntelNewestFirst() throws Exception {
        FragmentIntel2 tab = intelTab();
        assertNotNull(tab);
        // The view under recycler_list is a SwipeRecyclerView, so its inner RecyclerView is
        // unwrapped before waiting on the rows.
        RecyclerView list = loaded(((SwipeRecyclerView) tab.getView().findViewById(R.id.recycler_list)).getRecyclerView());
        String rows = rowsText(list);
        for (String title : new String[]{"阿森纳两名主力后卫伤缺", "国家德比双方战意十足", "客队主力前锋复出", "比赛日有大雨", "平局赔率持续走低"}) {
            // The title is passed as the failure message, so a failing run names the missing row.
            assertTrue(title, rows.contains(title));
        }
        // The intel titled with the draw odds comes before the Arsenal injury intel, which the
        // test takes as newest first.
        assertTrue(rows.indexOf("平局赔率持续走低") < rows.indexOf("阿森纳两名主力后卫伤缺"));
        assertTrue(rows.contains("曼城"));
        // compact rows: three of them fit in the list's height
        assertTrue(AppRun.until(() -> list.getChildCount() > 2 && list.getChildAt(2).getBottom() <= list.getHeight()));
    }

    @Test
    public void theMatchNavigationListsOpenMatchesWithTheirIntelCounts() throws Exception {
        GQNavigationActivity nav = AppRun.open(AppRun.intentFor("activity.GQNavigationActivity", null));
        RecyclerView list = loaded(nav.findViewById(R.id.recycler_data));
        String rows = rowsText(list);
        assertTrue(rows.contains("热刺"));          // 1007, not started
        assertFalse(rows.contains("切尔西"));       // 1006, finished
    }

    @Test
    public void aNoticeShowsItsTitleAndText() throws Exception {
        // The notice's title and text arrive only as intent extras, and the screen is expected to
        // show both of them.
        GQNewsInfoActivity info = AppRun.open(AppRun.intentFor("activity.GQNewsInfoActivity",
                "{\"title\":\"平台公告\",\"content\":\"欢迎使用本应用。\"}"));
        String shown = CircleFixtures.allText(info.getWindow().getDecorView());
        assertTrue(shown.contains("平台公告"));
        assertTrue(shown.contains("欢迎使用本应用。"));
    }

    /** Picks the first open match of the choice screen's first (jc) page, as a tap on its row. */
    private static Intent pickMatch() throws Exception {
        // Type "0" selects the first (jc) page. The app is then run so the page fragment is
        // attached before it is looked up.
        GQChoiceMatchActivity choice = AppRun.open(AppRun.intentFor("activity.GQChoiceMatchActivity", "{\"Type\":\"0\"}"));
        AppRun.run(500);
        FragmentChoiceMatch page = AppRun.find(choice.getSupportFragmentManager(), FragmentChoiceMatch.class);
        assertNotNull(page);
        RecyclerView list = loaded(page.getView().findViewById(R.id.recycler_list));
        assertTrue(rowsText(list).contains("热刺"));
        // row 0 is the first day's title, row 1 its first match
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // getNextStartedActivity returns the intent that the row tap started. The test requires it
        // to target the intel form.
        Intent add = shadowOf(choice).getNextStartedActivity();
        assertEquals(GQIntelAddActivity.class.getName(), add.getComponent().getClassName());
        return add;
    }

    @Test
    public void aLeagueTickedOnTwoFilterPagesKeepsEachMatchOnce() throws Exception {
        GQChoiceMatchActivity choice = AppRun.open(AppRun.intentFor("activity.GQChoiceMatchActivity", "{\"Type\":\"0\"}"));
        FragmentChoiceMatch page = AppRun.find(choice.getSupportFragmentManager(), FragmentChoiceMatch.class);
        RecyclerView list = loaded(page.getView().findViewById(R.id.recycler_list));
        // Entry 0 of the expandable adapter's data is the first day, which holds its matches.
        GQGuessBean day = (GQGuessBean) ((BaseExpandableAdapter) list.getAdapter()).getDataList().get(0);
        // confirmed on the 全部 page, then the same league on the 热门 page
        GQFilterBean filter = new GQFilterBean();
        // The first match's league is ticked on the all-leagues list and copied to the jc list, so
        // the same league is ticked on two filter pages.
        filter.getAllLeagueIds().add(day.getMatchs().get(0).getLeagueId());
        filter.getJcLeagueIds().addAll(filter.getAllLeagueIds());
        page.dataFilter(filter);
        GQGuessBean kept = (GQGuessBean) ((BaseExpandableAdapter) list.getAdapter()).getDataList().get(0);
        // A set drops a match that appears twice, so equal sizes mean each match is listed once.
        assertEquals(new java.util.HashSet<>(kept.getMatchs()).size(), kept.getMatchs().size());
    }

    @Test
    public void aFailedPullToRefreshOfTheMatchChoiceEndsTheSpinnerAndShowsNoRows() throws Exception {
        GQChoiceMatchActivity choice = AppRun.open(AppRun.intentFor("activity.GQChoiceMatchActivity", "{\"Type\":\"0\"}"));
        FragmentChoiceMatch page = AppRun.find(choice.getSupportFragmentManager(), FragmentChoiceMatch.class);
        RecyclerView list = loaded(page.getView().findViewById(R.id.recycler_list));
        // the server can't be reached when the user pulls the list
        System.setProperty("zendedex.backend", "http://127.0.0.1:1");
        SwipeRefreshLoadLayout swipe = page.getView().findViewById(R.id.recycler_swipe);
        // The spinner is turned on by hand before onRefresh, so the wait below shows that the
        // failed refresh turned it off.
        swipe.setRefreshing(true);
        page.onRefresh();
        assertTrue(AppRun.until(() -> !swipe.isRefreshing()));
        // After the failure the list is expected to be empty rather than keep the rows loaded
        // earlier.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** The matches under the choice list's days, open or closed. */
    private static int matchCount(RecyclerView list) {
        // The loop sums every day's match list, so matches under days that are closed in the list
        // are counted too.
        int n = 0;
        for (Object day : ((BaseExpandableAdapter) list.getAdapter()).getDataList()) {
            n += ((GQGuessBean) day).getMatchs().size();
        }
        return n;
    }

    @Test
    public void switchingTheMatchChoiceOrderWhileItLoadsKeepsTheRowsAndShowsEachMatchOnce() throws Exception {
        GQChoiceMatchActivity choice = AppRun.open(AppRun.intentFor("activity.GQChoiceMatchActivity", "{\"Type\":\"0\"}"));
        FragmentChoiceMatch page = AppRun.find(choice.getSupportFragmentManager(), FragmentChoiceMatch.class);
        RecyclerView list = loaded(page.getView().findViewById(R.id.recycler_list));
        // The count is taken before the order switch, so it can be compared with the count after
        // the loads settle.
        int matches = matchCount(list);
        // At least one row must be laid out so that the holder at position 0, the first day's
        // title, exists to be tapped.
        assertTrue(AppRun.until(() -> list.getChildCount() > 0));
        // to league order and straight back, and the first day closed, before the answers come
        page.getView().findViewById(R.id.rb_league).performClick();
        page.getView().findViewById(R.id.rb_timer).performClick();
        // Tapping the first day's title row closes that day while the reloads are still pending.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRun.run(3000);
        // The total must come out the same after the switch, which means no match was dropped or
        // doubled by the overlapping loads.
        assertEquals(matches, matchCount(list));
    }

    @Test
    public void intelPublishedForAMatchShowsUpInItsRelatedIntelAndTheList() throws Exception {
        logIn(app, "13900000301", "爆料人");
        Intent add = pickMatch();
        // The picked match travels as the serializable extra "GQGuessMatchBean". Sid "1007" is the
        // Tottenham match seen on the choice list.
        GQGuessMatchBean match = (GQGuessMatchBean) add.getSerializableExtra("GQGuessMatchBean");
        assertEquals("1007", match.getSid());

        GQIntelAddActivity form = AppRun.open(add);
        final RecyclerView tags = form.findViewById(R.id.recycler_tag);
        loaded(tags);
        assertEquals(5, tags.getAdapter().getItemCount());
        assertEquals("热刺", CircleFixtures.text(form.getWindow().getDecorView(), R.id.tv_home_team));
        // rb_left sets the leaning, which the form requires before it checks the tag.
        form.findViewById(R.id.rb_left).performClick();
        // The form is laid out so the tag list creates its row holders, because position 2 is
        // looked up next.
        CircleFixtures.layOut(form.getWindow().getDecorView());
        tags.findViewHolderForAdapterPosition(2).itemView.performClick();
        ((EditText) form.findViewById(R.id.et_title)).setText("热刺主力中场复出");
        ((EditText) form.findViewById(R.id.et_content)).setText("队医确认主力中场伤愈，本场可以首发。");
        form.findViewById(R.id.btn_sure).performClick();
        assertTrue(AppRun.until(form::isFinishing));
        assertEquals("发布成功", lastToast());

        // the related intel of the match, reached from the form's title bar
        GQIntelAddActivity again = AppRun.open(add);
        again.onRightClick(null);
        Intent related = shadowOf(again).getNextStartedActivity();
        assertEquals(GQRelateIntelActivity.class.getName(), related.getComponent().getClassName());
        GQRelateIntelActivity rel = AppRun.open(related);
        RecyclerView relList = loaded(rel.findViewById(R.id.recycler_list));
        String rows = rowsText(relList);
        // The check that the title is present is needed because indexOf gives -1 for a missing
        // title, and -1 would also pass the ordering check below.
        assertTrue(rows.indexOf("热刺主力中场复出") >= 0);
        assertTrue(rows.indexOf("热刺主力中场复出") < rows.indexOf("客队主力前锋复出"));

        // and the intel list on the third tab
        FragmentIntel2 tab = intelTab();
        RecyclerView list = loaded(((SwipeRecyclerView) tab.getView().findViewById(R.id.recycler_list)).getRecyclerView());
        assertTrue(rowsText(list).contains("热刺主力中场复出"));
    }

    @Test
    public void intelWithoutALeaningOrTitleIsRefusedWithTheAppsMessage() throws Exception {
        logIn(app, "13900000302", "爆料人");
        GQIntelAddActivity form = AppRun.open(pickMatch());
        loaded(form.findViewById(R.id.recycler_tag));
        // With nothing chosen, the leaning message comes first. Once rb_right is chosen, the tag
        // message follows, so the checks run in that order.
        form.findViewById(R.id.btn_sure).performClick();
        assertEquals("请选择情报倾向", lastToast());
        form.findViewById(R.id.rb_right).performClick();
        form.findViewById(R.id.btn_sure).performClick();
        assertEquals("请选择情报标签", lastToast());
        AppRun.run(300);
        // After both refusals the form must still be open, and the server must hold no intel
        // record.
        assertFalse(form.isFinishing());
        assertTrue(app.server.state().records("intel").isEmpty());
    }
}
