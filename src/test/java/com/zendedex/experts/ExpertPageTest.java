/*
 * Robolectric tests of the expert home page GQUserCenter3Activity: its name, record, grid of
 * recent results, list of latest recommendations, rankings pager and follow button. Each test gets
 * a new AppRun in setUp, and tearDown logs out and stops it. openExpert opens the page by name
 * with a JSON userId and returns only after the name, the list and the grid are filled; FollowTest
 * reuses it. Other tests drive the activity lifecycle by hand to close the wait dialog early. Some
 * follow the league statistics into their detail screen. Others host FragmentUserArticleInfo in
 * MainActivity's container to check paging, rotation and a failed refresh.
 */
package com.zendedex.experts;

import static com.zendedex.experts.ExpertsFixtures.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.zendedex.AppRun;
import com.zendedex.R;
import com.zendedex.activity.GQUserCenter3Activity;
import com.zendedex.activity.GQUserLoginActivity;
import com.zendedex.activity.MatchStatisticsActivity;
import com.zendedex.activity.MatchStatisticsDetailActivity;
import com.zendedex.fragments.user.FragmentUserArticleInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The expert's home page (GQUserCenter3Activity): record, rankings and recommendations. */
@RunWith(RobolectricTestRunner.class)
public class ExpertPageTest {
    /**
     * The instance is created in setUp and stopped in tearDown; the tests in this file otherwise
     * use AppRun's static helpers.
     */
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        // A new instance for each test, so no test relies on one made by an earlier test.
        app = new AppRun();
    }

    @After
    public void tearDown() {
        // The login is cleared through a static call, so a login made by any test does not carry
        // over to the next one.
        AppRun.logOut();
        app.stop();
    }

    /**
     * The intent names the activity by its path under the app package and carries a JSON object
     * holding userId. The wait covers three things: a non-empty name, a list adapter with at least
     * one row, and a grid adapter that has been set. Callers can therefore read any of them
     * straight away.
     */
    static GQUserCenter3Activity openExpert(String id) throws Exception {
        final GQUserCenter3Activity a = AppRun.open(AppRun.intentFor("activity.GQUserCenter3Activity", "{\"userId\":\"" + id + "\"}"));
        // The grid's adapter is only checked for being set here; its count of ten is asserted by
        // the test that needs it.
        assertTrue(AppRun.until(() -> !text(a.getWindow().getDecorView(), R.id.tv_analystname).isEmpty()
                && ((ListView) a.findViewById(R.id.user_center_zxfa_rv)).getAdapter().getCount() > 0
                && ((android.widget.GridView) a.findViewById(R.id.user_center_jq_GV)).getAdapter() != null));
        return a;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsTheExpertsRecordAndRecommendations() throws Exception {
        GQUserCenter3Activity a = openExpert("10001");
        View root = a.getWindow().getDecorView();
        // After loading, the refresh layout must be visible.
        assertEquals(View.VISIBLE, a.findViewById(R.id.refreshLayout).getVisibility());
        assertEquals("老K看球", text(root, R.id.tv_analystname));
        assertEquals("粉丝：1286", text(root, R.id.tv_winning_rate_title));
        assertEquals("金牌分析师", text(root, R.id.tv_expert));
        // records.json: 10001's last five picks are red, the best run is five
        assertEquals("正在5连红(历史最高5连红)", text(root, R.id.user_info_jq));
        ListAdapter recent = ((android.widget.GridView) a.findViewById(R.id.user_center_jq_GV)).getAdapter();
        // The grid holds ten results, more than the five of the current run.
        assertEquals(10, recent.getCount());
        // the latest ten recommendations, newest match first: the two open articles lead
        ListAdapter latest = ((ListView) a.findViewById(R.id.user_center_zxfa_rv)).getAdapter();
        assertEquals(10, latest.getCount());
        // Row 0 must be the newest match's article, so this slogan checks the order as well as the
        // contents.
        assertEquals("米兰德比前哨战，主胜可期", ((com.zendedex.beans.UserBottomBean) latest.getItem(0)).getSlogan());
        // compact rows: several fit on the screen
        assertTrue(((ListView) a.findViewById(R.id.user_center_zxfa_rv)).getChildAt(0).getHeight() * 4 <= root.getHeight());
        // 7 天 / 30 天 / 全部
        assertEquals(3, ((android.support.v4.view.ViewPager) a.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.layBangdan).getVisibility());
        // the level label has the width its text needs; the pager's page shows its four figures uncut
        android.widget.TextView grade = a.findViewById(R.id.tv_analyst_grade);
        // The check compares the view's width less its left padding with the paint's measure of
        // the whole text. A label cut to a fixed width would fail it.
        assertTrue(grade.getWidth() - grade.getTotalPaddingLeft() >= grade.getPaint().measureText(grade.getText().toString()));
        View profit = a.findViewById(R.id.user_center_all_yl);
        // The pager page may be laid out after the first pass, so this waits. The view must have
        // some height, and its bottom must lie within its parent's height, which means it is not
        // cut off at the bottom.
        assertTrue(AppRun.until(() -> profit.getHeight() > 0 && profit.getBottom() <= ((View) profit.getParent()).getHeight()));
    }

    @Test
    public void answersStillRunningWhenTheWaitDialogClosesAreShown() throws Exception {
        // The activity is only created, not started, so endLoading can run at the point where one
        // answer has arrived and the others have not.
        ActivityController<GQUserCenter3Activity> page = Robolectric.buildActivity(GQUserCenter3Activity.class,
                AppRun.intentFor("activity.GQUserCenter3Activity", "{\"userId\":\"10004\"}")).create();
        GQUserCenter3Activity a = page.get();
        // the first answer of the list or the ranks closes the wait dialog while the others still run
        a.endLoading();
        // The rest of the lifecycle follows; postCreate(null) passes no saved state.
        page.start().postCreate(null).resume().visible();
        View root = a.getWindow().getDecorView();
        // All four parts (the run text, the list, the pager and the weekly rank label) must still
        // fill in after the dialog was closed early.
        assertTrue(AppRun.until(() -> !text(root, R.id.user_info_jq).isEmpty()
                && ((ListView) a.findViewById(R.id.user_center_zxfa_rv)).getAdapter().getCount() > 0
                && ((android.support.v4.view.ViewPager) a.findViewById(R.id.viewpager)).getAdapter() != null
                && !text(root, R.id.txtWeekShenglvbangg).isEmpty()));
    }

    @Test
    public void followingWithoutLoginOpensTheLogin() throws Exception {
        GQUserCenter3Activity a = openExpert("10002");
        // No one is logged in: this test makes no login, and the previous test's tearDown logged
        // out.
        a.findViewById(R.id.iv_follow2).performClick();
        // The intent is read right after the click, with no wait, so the tap must start the login
        // screen at once.
        Intent next = ExpertsFixtures.nextStarted(a);
        assertEquals(GQUserLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void leagueStatisticsListTheExpertsLeaguesAndALeaguesRecommendations() throws Exception {
        GQUserCenter3Activity page = openExpert("10002");
        // user_center_sstj_other opens the league statistics; AppRun.follow returns the screen
        // that was started, cast here to MatchStatisticsActivity.
        page.findViewById(R.id.user_center_sstj_other).performClick();
        MatchStatisticsActivity leagues = (MatchStatisticsActivity) AppRun.follow(page);
        final android.support.v7.widget.RecyclerView rows = leagues.findViewById(R.id.recycler_list);
        // Waiting on the child count means at least one row is laid out before getChildAt(0) is
        // read.
        assertTrue(AppRun.until(() -> rows.getChildCount() > 0));
        // records.json: 西甲观察员 picks in 西甲 and 英超
        assertEquals(2, rows.getAdapter().getItemCount());
        View first = rows.getChildAt(0);
        String league = text(first, R.id.tv_event_name);
        // Either league may come first, so both are accepted. The one shown is carried into the
        // detail checks and also serves as the failure message.
        assertTrue(league, league.equals("西甲") || league.equals("英超"));

        first.performClick();
        MatchStatisticsDetailActivity detail = (MatchStatisticsDetailActivity) AppRun.follow(leagues);
        final android.support.v7.widget.RecyclerView picks = detail.findViewById(R.id.rvLotteryMainContent);
        assertTrue(AppRun.until(() -> picks.getChildCount() > 0));
        // The detail heading is the tapped league plus 赛事统计. For example, 西甲 gives 西甲赛事统计, which
        // ties the detail screen to the row that was tapped.
        assertEquals(league + "赛事统计", text(picks.getChildAt(0), R.id.tv_event_title));
        assertEquals(league, text(picks.getChildAt(0), R.id.tv_match_name));
        assertNotNull(((android.widget.ImageView) picks.getChildAt(0).findViewById(R.id.txt_see_money_type)).getDrawable());
    }

    @Test
    public void theArticlesPageLoadsItsNextPageAndComesBackAfterRotation() throws Exception {
        // nothing in the app hosts FragmentUserArticleInfo; shown in the main screen's container for 10001 (14 picks)
        ActivityController<com.zendedex.MainActivity> main = Robolectric.buildActivity(com.zendedex.MainActivity.class,
                AppRun.intentFor("MainActivity", null)).setup();
        // commitNow adds the fragment synchronously, so its view exists for the lookup below.
        main.get().getSupportFragmentManager().beginTransaction().add(R.id.fly_container,
                new FragmentUserArticleInfo("10001", "老K看球")).commitNow();
        View page = AppRun.find(main.get().getSupportFragmentManager(), FragmentUserArticleInfo.class).getView();
        RecyclerView list = page.findViewById(R.id.id_frag_article_lv);
        // The first page holds ten of the expert's fourteen picks.
        assertTrue(AppRun.until(() -> list.getAdapter().getItemCount() == 10));
        // a pull up at the bottom of the list asks for the next page, which adds the last four picks
        list.scrollToPosition(9);
        AppRun.run(300);
        View layout = page.findViewById(R.id.recycler_swipe);
        // A down at y 300, a move to y 100 and an up make a 200-pixel upward drag on
        // recycler_swipe. The event times 0, 10 and 20 keep the three events in order.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 100, 0));
        // The second page takes the count from 10 to 14, which is the four picks left after the
        // first ten.
        assertTrue(AppRun.until(() -> list.getAdapter().getItemCount() == 14));

        // a rotation makes the page again through its no-argument constructor, for the same expert
        main.recreate();
        RecyclerView again = AppRun.find(main.get().getSupportFragmentManager(), FragmentUserArticleInfo.class)
                .getView().findViewById(R.id.id_frag_article_lv);
        // A count of ten again shows that the recreated fragment loads from its first page, rather
        // than keeping the fourteen it had before.
        assertTrue(AppRun.until(() -> again.getAdapter().getItemCount() == 10));
    }

    @Test
    public void aFailedReloadOfTheArticlesLetsTheListTakeTouchesAgain() throws Exception {
        ActivityController<com.zendedex.MainActivity> main = Robolectric.buildActivity(com.zendedex.MainActivity.class,
                AppRun.intentFor("MainActivity", null)).setup();
        // The fragment is kept in a variable so onRefresh can be called on it directly.
        FragmentUserArticleInfo articles = new FragmentUserArticleInfo("10001", "老K看球");
        main.get().getSupportFragmentManager().beginTransaction().add(R.id.fly_container, articles).commitNow();
        RecyclerView list = articles.getView().findViewById(R.id.id_frag_article_lv);
        assertTrue(AppRun.until(() -> list.getAdapter().getItemCount() == 10));
        // the network is gone, then the list is pulled down: both requests fail
        System.setProperty("zendedex.backend", "http://127.0.0.1:1");
        articles.onRefresh();
        // The listener is the one the app set on the list. onTouch returning true consumes the
        // event, so the wait holds once a fresh down event is no longer consumed after both
        // requests have failed.
        View.OnTouchListener touches = shadowOf(list).getOnTouchListener();
        assertTrue(AppRun.until(() -> !touches.onTouch(list, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0))));
    }
}
