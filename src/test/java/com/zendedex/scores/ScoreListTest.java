/*
 * Checks the score tab's lists. The live, results and fixtures pages are filled from the app's
 * data, and the lottery filter buttons narrow them. The change feed raises a goal popup, the
 * drop-down popup refreshes its adapter, and a sticky league header is built. Tests reach into
 * MainActivity through ScoresSupport, which finds the FragmentTab2 and binds rows straight from
 * each list's adapter. They poll with AppRun.until wherever the app answers asynchronously.
 * SCORE_TYPE is a static field, so it is reset both before and after each test to keep one test's
 * lottery choice from leaking into the next.
 */
package com.zendedex.scores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zendedex.AppRun;
import com.zendedex.MainActivity;
import com.zendedex.R;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.zendedex.adapter.GQScoreAdapter;
import com.zendedex.adapter.GQSpinerAdapter;
import com.zendedex.app.LoginUtility;
import com.zendedex.beans.ScoreBean;
import com.zendedex.beans.ScoreLocalBean;
import com.zendedex.ui.GQSpinerPopWindow;
import com.zendedex.utils.FindUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScoreListTest {
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        MainActivity.SCORE_TYPE = 0;
    }

    @After
    public void tearDown() {
        MainActivity.SCORE_TYPE = 0;
        app.stop();
    }

    /** Whether any row of the list shows the given state text (完场 finished, 未 not started). */
    private static boolean anyRowSays(RecyclerView list, String state) {
        // Binds every row through ScoresSupport.row rather than reading on-screen children, so
        // rows scrolled out of view count too.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (state.equals(ScoresSupport.text(ScoresSupport.row(list, i), R.id.tv_minute))) {
                return true;
            }
        }
        return false;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void liveResultsAndFixturesShowTheStandInsMatches() throws Exception {
        MainActivity main = ScoresSupport.main();
        RecyclerView live = ScoresSupport.list(main, 0);
        assertTrue(ScoresSupport.shows(live));
        // The whole rows string is the failure message, so a failing run shows what the list
        // actually held.
        assertTrue(ScoresSupport.rows(live), ScoresSupport.rows(live).contains("曼城 - 阿森纳"));
        // The screenshot relies on the NATIVE graphics mode set on this test so the list is really
        // drawn.
        AppRun.screenshot(main, "scores-live-list");

        // the live list is kept in the local match cache that local search reads
        assertTrue(AppRun.until(() -> !FindUtil.findScoreBeans("阿森纳").isEmpty()));
        assertEquals("1001", FindUtil.findScoreBeans("阿森纳").get(0).getMid());

        // a live row opens the match on its live tab
        live.getChildAt(0).performClick();
        // Other activities may be started before the detail screen, so started intents are drained
        // until the match detail one comes up; if none does, next ends null and the test fails on
        // the following line.
        android.content.Intent next = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        while (next != null && !"com.zendedex.activity.GQMatchDetailActivity".equals(next.getComponent().getClassName())) {
            next = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        }
        assertEquals("4", next.getStringExtra("CurrentIndex"));
        // The detail screen is opened from that same intent to compare its home team with the
        // clicked row's.
        android.app.Activity detail = AppRun.open(next);
        assertEquals(ScoresSupport.text(live.getChildAt(0), R.id.tv_home_team),
                ScoresSupport.text(detail.getWindow().getDecorView(), R.id.tv_home));

        // results and fixtures: the stand-in's dates to pick from, today's finished / coming matches
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        View fixturesPage = ScoresSupport.scoreTab(main).mScorePagerAdapter.getFragments().get(2).getView();
        assertTrue(AppRun.until(() -> ScoresSupport.text(fixturesPage, R.id.id_tv_current).startsWith(today)));
        // Results must hold no not-started row and fixtures no finished row.
        assertFalse(anyRowSays(ScoresSupport.list(main, 1), "未"));
        assertFalse(anyRowSays(ScoresSupport.list(main, 2), "完场"));

        // the fixtures' date bar opens the list of dates right below it
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(2);
        AppRun.run(300);
        View dateBar = fixturesPage.findViewById(R.id.id_top_rl);
        dateBar.performClick();
        AppRun.run(300);
        // Robolectric records the latest PopupWindow shown anywhere in the application.
        PopupWindow dates = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(dates.isShowing());
        int[] bar = new int[2];
        dateBar.getLocationInWindow(bar);
        // The popup's window y must equal the bar's bottom edge in window coordinates: a bar at y
        // 200 that is 80 high puts the popup at 280.
        assertEquals(bar[1] + dateBar.getHeight(), ((WindowManager.LayoutParams) dates.getContentView().getRootView().getLayoutParams()).y);
    }

    @Test
    public void lotterySwitchKeepsOnlyThatLotterysMatches() throws Exception {
        MainActivity main = ScoresSupport.main();
        RecyclerView live = ScoresSupport.list(main, 0);
        assertTrue(ScoresSupport.shows(live));
        assertTrue(ScoresSupport.rows(live).contains("上海海港 - 山东泰山"));

        main.findViewById(R.id.id_rl_score_jc).performClick();
        // scrolled before the 竞彩 list answers: the emptied list binds no row it no longer holds
        live.scrollBy(0, live.getHeight());
        // The wait needs a non-empty list that no longer holds the 上海海港 match, so it passes only
        // once the new list has replaced the old one, not while the list is empty in between.
        assertTrue(AppRun.until(() -> live.getAdapter().getItemCount() > 0 && !ScoresSupport.rows(live).contains("上海海港 - 山东泰山")));
        assertTrue(ScoresSupport.rows(live).contains("曼城 - 阿森纳"));

        // 北单 and 足彩 (the matches flagged bd / zc)
        main.findViewById(R.id.id_rl_score_bd).performClick();
        // Each switch is waited on by one match it must show and one it must drop.
        assertTrue(AppRun.until(() -> ScoresSupport.rows(live).contains("上海海港 - 山东泰山") && !ScoresSupport.rows(live).contains("拜仁慕尼黑")));
        main.findViewById(R.id.id_rl_score_zc).performClick();
        assertTrue(AppRun.until(() -> ScoresSupport.rows(live).contains("国际米兰 - AC米兰") && !ScoresSupport.rows(live).contains("上海海港")));
    }

    @Test
    public void goalInTheChangeFeedRaisesTheGoalPopup() throws Exception {
        MainActivity main = ScoresSupport.main();
        RecyclerView live = ScoresSupport.list(main, 0);
        assertTrue(ScoresSupport.shows(live));
        assertTrue(ScoresSupport.rows(live).contains("曼城 - 阿森纳"));

        // the polled change feed reports a home goal for 1001
        ScoreLocalBean goal = new ScoreLocalBean();
        goal.setSid("1001");
        goal.setCode(1);
        goal.setHsc("9");
        goal.setGsc("0");
        goal.setHalf("0-0");
        goal.setHomeRed("0");
        goal.setGuestRed("0");
        goal.setHomeYellow("0");
        goal.setGuestYellow("0");
        List<ScoreLocalBean> feed = new ArrayList<>();
        feed.add(goal);
        // The feed goes straight to the pager adapter, the way a polled update arrives, without
        // waiting for the poll.
        ScoresSupport.scoreTab(main).mScorePagerAdapter.changeData(feed);

        // The goal popup is a Toast with a custom view, so the wait is for a toast that has a
        // view, not just text.
        assertTrue(AppRun.until(() -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null));
        View popup = ShadowToast.getLatestToast().getView();
        assertEquals("曼城", ((TextView) popup.findViewById(R.id.tv_home)).getText().toString());
        assertEquals("9", ((TextView) popup.findViewById(R.id.tv_home_score)).getText().toString());
        assertEquals("进球", ((TextView) popup.findViewById(R.id.id_home_tips)).getText().toString());
        // Only the home side scored, so the guest tip must stay hidden.
        assertFalse(popup.findViewById(R.id.id_guest_tips).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theDropDownListsTheRowsItIsRefreshedWith() throws Exception {
        // nothing in the app shows GQSpinerPopWindow; its list given two rows, then three
        GQSpinerPopWindow popup = new GQSpinerPopWindow(RuntimeEnvironment.getApplication());
        // The adapter starts with two rows; once refreshData is given three, the ListView must
        // count three, so the refresh has to reach the adapter the list actually shows.
        popup.setAdatper(new GQSpinerAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>(Arrays.asList("全部", "英超"))));
        popup.refreshData(new ArrayList<>(Arrays.asList("全部", "英超", "西甲")), 2);
        assertEquals(3, ((ListView) popup.getContentView().findViewById(R.id.listview)).getCount());
    }

    @Test
    public void aLeagueHeaderIsMadeForItsOwnRowWhateverRowTheListAskedAboutLast() throws Exception {
        // sorted by league: a row of the 英超 group and one of no group
        LoginUtility.saveLocalInfo("score_set_sort", "league");
        ScoreBean titled = new ScoreBean();
        titled.setHeadName("英超");
        titled.setDataSize(1);
        // '英' + '超' adds the two chars as ints, giving the group one numeric head id.
        titled.setDataHeadId('英' + '超');
        // The second row is a blank ScoreBean with no head name.
        GQScoreAdapter adapter = new GQScoreAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>(Arrays.asList(titled, new ScoreBean())), null, 1);
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        // the list last asked the type of the plain row, then the sticky header of the first is made
        adapter.getItemViewType(1);
        // The header for row 0 is built straight from the decoration; it must show row 0's league
        // and title, not the state left by asking about row 1.
        View header = new StickyRecyclerHeadersDecoration(adapter).getHeaderView(list, 0);
        assertEquals("英超", ScoresSupport.text(header, R.id.id_tv_score_date));
        assertEquals(View.VISIBLE, header.findViewById(R.id.id_rl_head_title).getVisibility());
    }
}
