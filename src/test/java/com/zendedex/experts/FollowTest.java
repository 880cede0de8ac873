/*
 * Robolectric tests of following experts. A fresh account logs in on the test server and follows
 * through the expert page opened by ExpertPageTest.openExpert. The tests then check the follow
 * feed and followed-expert list in MainActivity's Recommend tab, and the follows and fans pages of
 * GQFriendActivity. Unfollowing is done from a row, before a refresh, or directly on the server,
 * and the lists must update. Server state is read back with app.http on the focus list endpoint,
 * so each check covers both the screen and what the server stored. The helpers assume this order:
 * log in, follow, open MainActivity, then openFollowTab.
 */
package com.zendedex.experts;

import static com.zendedex.experts.ExpertsFixtures.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zendedex.AppRun;
import com.zendedex.MainActivity;
import com.zendedex.R;
import com.zendedex.activity.GQFriendActivity;
import com.zendedex.activity.GQUserCenter3Activity;
import com.zendedex.beans.UserBean;
import com.zendedex.fragments.FragmentTab4New5;
import com.zendedex.fragments.FragmentUserCollect;
import com.zendedex.fragments.follow.FollowExpertFragment;
import com.zendedex.fragments.follow.FollowExpertProgrammeFragment;
import com.zendedex.fragments.follow.FollowFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Following an expert from their page, the follow feed and lists, and unfollowing. */
@RunWith(RobolectricTestRunner.class)
public class FollowTest {
    /**
     * The instance is replaced for each test; its server is used to add users and read the focus
     * list.
     */
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @After
    public void tearDown() {
        // Logging out here keeps one test's account from being logged in during the next test.
        AppRun.logOut();
        app.stop();
    }

    /** Taps 关注 on an expert's page and waits for the app's confirmation. */
    static void followOnTheirPage(String expertId) throws Exception {
        // Opening through openExpert means the click happens only after the page's data has
        // loaded.
        GQUserCenter3Activity page = ExpertPageTest.openExpert(expertId);
        page.findViewById(R.id.iv_follow2).performClick();
        // The toast text is the sign that the follow went through; afterwards the page is
        // finished.
        assertTrue(AppRun.until(() -> "关注成功".equals(ExpertsFixtures.lastToast())));
        page.finish();
    }

    /** The Recommend tab's 关注 page (FollowFragment), opened from the bottom bar. */
    static FollowFragment openFollowTab(MainActivity main) throws Exception {
        // rb_tab4 is the bottom-bar button. Its fragment is then found by the tag tab4, which must
        // match the tag MainActivity gives it.
        main.findViewById(R.id.rb_tab4).performClick();
        AppRun.run(1000);
        FragmentTab4New5 tab4 = (FragmentTab4New5) main.getSupportFragmentManager().findFragmentByTag("tab4");
        ((ViewPager) tab4.getView().findViewById(R.id.viewpager)).setCurrentItem(1);
        AppRun.run(1000);
        // The pager's fragments are children of tab4, so they are searched in its child fragment
        // manager, not in the activity's.
        FollowFragment follow = AppRun.find(tab4.getChildFragmentManager(), FollowFragment.class);
        assertNotNull(follow);
        return follow;
    }

    static RecyclerView list(android.support.v4.app.Fragment f) {
        // Several fragments use the id id_frag_article_lv for their list, so the lookup is scoped
        // to one fragment's view.
        return f.getView().findViewById(R.id.id_frag_article_lv);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void followedExpertShowsInTheFollowTabAndUnfollowingRemovesThem() throws Exception {
        // A distinct mobile number in each test keeps the accounts apart on the server.
        ExpertsFixtures.logIn(app, "13911110001", "球迷一");
        followOnTheirPage("10001");

        MainActivity main = AppRun.open(AppRun.intentFor("MainActivity", null));
        AppRun.run(1500);
        FollowFragment follow = openFollowTab(main);
        // the feed: 老K看球 with the recommendations on matches still to come
        final FollowExpertProgrammeFragment feed = AppRun.find(follow.getChildFragmentManager(), FollowExpertProgrammeFragment.class);
        // Both counts must be 1: the adapter has one row, and that row is laid out, so
        // getChildAt(0) below is a real view.
        assertTrue(AppRun.until(() -> list(feed).getAdapter().getItemCount() == 1 && list(feed).getChildCount() == 1));
        assertEquals("老K看球", text(list(feed).getChildAt(0), R.id.tv_analystname));

        // the tab switch reloads the list: its answer is in before the tap, so no older list follows it
        final FollowExpertFragment experts = AppRun.find(follow.getChildFragmentManager(), FollowExpertFragment.class);
        // A one-element array, because a local captured by the inner class must be effectively
        // final.
        final int[] loads = {0};
        // The observer is registered before the tab switch, so a count above zero shows the switch
        // reloaded the list rather than showing what was already there.
        list(experts).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                loads[0]++;
            }
        });
        ((ViewPager) follow.getView().findViewById(R.id.viewpager)).setCurrentItem(1);
        assertTrue(AppRun.until(() -> loads[0] > 0 && list(experts).getAdapter().getItemCount() == 1 && list(experts).getChildCount() == 1));
        View row = list(experts).getChildAt(0);
        assertEquals("老K看球", text(row, R.id.tv_epertname));
        // 您还没关注专家 belongs to the empty state, not above a list of followed experts
        assertFalse(experts.getView().findViewById(R.id.tv_11).isShown());
        // a compact row: several fit in the list
        assertTrue(row.getHeight() * 4 <= list(experts).getHeight());

        // 取消关注 on the row: gone from the list and from the stand-in
        row.findViewById(R.id.iv_gz_img).performClick();
        assertTrue(AppRun.until(() -> list(experts).getAdapter().getItemCount() == 0));
        // The server's focus list for the logged-in user must now be an empty JSON array. Only the
        // body parsed by ResultParse is compared.
        UserBean me = com.zendedex.app.LoginUtility.getLoginUser();
        assertEquals("[]", new com.zendedex.http.ResultParse(app.http("GET",
                "/interface/v3.6/focus/list?targetId=" + me.getId(), null, null)).getBody().toString());
    }

    @Test
    public void unfollowingDuringAPullToRefreshKeepsTheOtherExpert() throws Exception {
        // Two experts are followed, so after one is unfollowed the other must survive the refresh.
        UserBean me = ExpertsFixtures.logIn(app, "13911110003", "球迷四");
        followOnTheirPage("10001");
        followOnTheirPage("10003");
        MainActivity main = AppRun.open(AppRun.intentFor("MainActivity", null));
        AppRun.run(1500);
        FollowFragment follow = openFollowTab(main);
        ((ViewPager) follow.getView().findViewById(R.id.viewpager)).setCurrentItem(1);
        final FollowExpertFragment experts = AppRun.find(follow.getChildFragmentManager(), FollowExpertFragment.class);
        // Which expert comes first is not assumed; the names are captured in on-screen order.
        assertTrue(AppRun.until(() -> list(experts).getChildCount() == 2));
        final String tapped = text(list(experts).getChildAt(0), R.id.tv_epertname);
        final String other = text(list(experts).getChildAt(1), R.id.tv_epertname);

        // 取消关注 on the first row, then a pull to refresh before the app has its answer
        list(experts).getChildAt(0).findViewById(R.id.iv_gz_img).performClick();
        // The server is checked up to 500 times, 20 ms apart (about ten seconds), until the tapped
        // name leaves the focus list. The refresh starts only after that, while the app may still
        // be waiting for the answer to its unfollow.
        for (int i = 0; i < 500 && app.http("GET", "/interface/v3.6/focus/list?targetId=" + me.getId(), null, null).contains(tapped); i++) {
            Thread.sleep(20);
        }
        experts.onRefresh();
        // One row must remain. A further run then gives any late answer time to arrive; it must
        // neither bring the unfollowed expert back nor drop the other one.
        assertTrue(AppRun.until(() -> list(experts).getChildCount() == 1));
        AppRun.run(1000);
        assertEquals(1, list(experts).getAdapter().getItemCount());
        assertEquals(other, text(list(experts).getChildAt(0), R.id.tv_epertname));
    }

    @Test
    public void myFollowsAndTheExpertsFansListEachOther() throws Exception {
        UserBean me = ExpertsFixtures.logIn(app, "13911110002", "球迷二");
        followOnTheirPage("10003");

        Intent focus = new Intent(RuntimeEnvironment.getApplication(), GQFriendActivity.class);
        // Index 0 opens the follows page. nickName and userId name the owner of the lists.
        focus.putExtra("mCurrentIndex", 0);
        focus.putExtra("nickName", me.getNickname());
        focus.putExtra("userId", me.getId());
        GQFriendActivity mine = AppRun.open(focus);
        final FragmentUserCollect follows = AppRun.find(mine.getSupportFragmentManager(), FragmentUserCollect.class);
        final RecyclerView rows = follows.getView().findViewById(R.id.recycler_list);
        // The single follow is 10003, shown under its nickname.
        assertTrue(AppRun.until(() -> rows.getChildCount() == 1));
        assertEquals("德甲数据控", text(rows.getChildAt(0), R.id.tv_nickname));

        Intent fans = new Intent(RuntimeEnvironment.getApplication(), GQFriendActivity.class);
        // The same activity with index 1 and the id 10003 opens that expert's fans page.
        fans.putExtra("mCurrentIndex", 1);
        fans.putExtra("nickName", "德甲数据控");
        fans.putExtra("userId", "10003");
        GQFriendActivity theirs = AppRun.open(fans);
        AppRun.run(1000);
        ViewPager pager = theirs.findViewById(R.id.viewpager);
        // The pager starts on the index passed in the extras.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Ta的粉丝", String.valueOf(pager.getAdapter().getPageTitle(1)));
        // Both pages use FragmentUserCollect and the same list id, so findFans selects the page by
        // its index.
        final RecyclerView fanRows = findFans(theirs);
        assertTrue(AppRun.until(() -> fanRows.getChildCount() == 1));
        assertEquals("球迷二", text(fanRows.getChildAt(0), R.id.tv_nickname));

        // unfollowed elsewhere: the next load of my follows empties the list
        app.http("POST", "/interface/v3.6/focus/remove", "followerId=" + me.getId() + "&leaderId=10003", me.getToken());
        // onRefresh is called directly instead of making a pull gesture.
        follows.onRefresh();
        assertTrue(AppRun.until(() -> rows.getAdapter().getItemCount() == 0));
    }

    /** The list of the 粉丝 page (the second FragmentUserCollect). */
    static RecyclerView findFans(GQFriendActivity a) {
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentUserCollect && ((FragmentUserCollect) f).getCurrentIndex() == 1) {
                return f.getView().findViewById(R.id.recycler_list);
            }
        }
        // Reached when no FragmentUserCollect with index 1 has been added to the activity.
        throw new AssertionError("no fans page");
    }
}
