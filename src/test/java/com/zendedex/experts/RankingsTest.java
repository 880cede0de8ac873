/*
 * Robolectric tests of expert rankings. They cover the four ranking pages of the Recommend tab in
 * MainActivity, and a single ProgrammeTabFragment hosted in MainActivity's container to check
 * rotation and refresh. They also check the tab widths of GQRankActivity and the older
 * GQListLHActivity list. Ranking contents come from the server's records. A failing backend is
 * made by pointing the zendedex.backend property at an unreachable address, and the property is
 * pointed back at app.server.url() afterwards.
 */
package com.zendedex.experts;

import static com.zendedex.experts.ExpertsFixtures.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zendedex.AppRun;
import com.zendedex.MainActivity;
import com.zendedex.R;
import com.zendedex.activity.GQRankActivity;
import com.zendedex.activity.GQUserCenter3Activity;
import com.zendedex.activity.list.GQListLHActivity;
import com.zendedex.beans.UserBean;
import com.zendedex.fragments.FragmentTab4New5;
import com.zendedex.fragments.programme.ProgrammeHomepageFragment;
import com.zendedex.fragments.programme.ProgrammeTabFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Expert rankings: the Recommend tab's four rankings and the older ranking screens. */
@RunWith(RobolectricTestRunner.class)
public class RankingsTest {
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @After
    public void tearDown() {
        // Logging out keeps the login made by the last test from carrying over into the next one.
        AppRun.logOut();
        app.stop();
    }

    @Test
    public void winRateRankingListsExpertsAndARowOpensTheExpertsPage() throws Exception {
        MainActivity main = AppRun.open(AppRun.intentFor("MainActivity", null));
        AppRun.run(1500);
        main.findViewById(R.id.rb_tab4).performClick();
        AppRun.run(1000);
        // The Recommend tab is found by its tag tab4, and the homepage is one of its child
        // fragments.
        FragmentTab4New5 tab4 = (FragmentTab4New5) main.getSupportFragmentManager().findFragmentByTag("tab4");
        ProgrammeHomepageFragment home = AppRun.find(tab4.getChildFragmentManager(), ProgrammeHomepageFragment.class);
        // 特约专家 / 按胜率 / 按连红 / 按盈利: the second is the win-rate ranking
        final ProgrammeTabFragment winRate = (ProgrammeTabFragment) home.tabPagerAdapter.getFragments().get(1);
        final RecyclerView grid = winRate.getView().findViewById(R.id.recycler_data);
        // Five experts are in the ranking, and all five are laid out.
        assertTrue(AppRun.until(() -> grid.getAdapter().getItemCount() == 5 && grid.getChildCount() == 5));
        // records.json: 意甲老炮 won every pick of the last 30 days
        View first = grid.getChildAt(0);
        assertEquals("意甲老炮", text(first, R.id.item_expert_user_name));
        assertEquals("月胜率100.0%", text(first, R.id.item_expert_user_des));

        first.performClick();
        // The row starts the expert page at once, with the expert's id in the userId extra.
        Intent next = ExpertsFixtures.nextStarted(main);
        assertEquals(GQUserCenter3Activity.class.getName(), next.getComponent().getClassName());
        // 10004 is the top expert of this ranking.
        assertEquals("10004", next.getStringExtra("userId"));
    }

    @Test
    public void specialRankingListsOnlyTheSpecialExperts() throws Exception {
        MainActivity main = AppRun.open(AppRun.intentFor("MainActivity", null));
        AppRun.run(1500);
        main.findViewById(R.id.rb_tab4).performClick();
        AppRun.run(1000);
        FragmentTab4New5 tab4 = (FragmentTab4New5) main.getSupportFragmentManager().findFragmentByTag("tab4");
        ProgrammeHomepageFragment home = AppRun.find(tab4.getChildFragmentManager(), ProgrammeHomepageFragment.class);
        // Index 0 of the pager is the special ranking.
        final ProgrammeTabFragment special = (ProgrammeTabFragment) home.tabPagerAdapter.getFragments().get(0);
        final RecyclerView grid = special.getView().findViewById(R.id.recycler_data);
        // Two children: only the two special experts, in this order.
        assertTrue(AppRun.until(() -> grid.getChildCount() == 2));
        assertEquals("意甲老炮", text(grid.getChildAt(0), R.id.item_expert_user_name));
        assertEquals("老K看球", text(grid.getChildAt(1), R.id.item_expert_user_name));
    }

    @Test
    public void aRankingComesBackAfterRotationWithItsRanking() throws Exception {
        // the win-rate ranking in the main screen's container; a rotation makes it again through its no-argument constructor
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The constructor takes a type one above the pager index: 2 is the win-rate ranking at
        // index 1, and 1 is the special ranking at index 0.
        main.get().getSupportFragmentManager().beginTransaction().add(R.id.fly_container, new ProgrammeTabFragment(2)).commitNow();
        main.recreate();
        final RecyclerView grid = AppRun.find(main.get().getSupportFragmentManager(), ProgrammeTabFragment.class)
                .getView().findViewById(R.id.recycler_data);
        assertTrue(AppRun.until(() -> grid.getChildCount() == 5));
        // The first row's rate text matches the one in the pager, which shows that the rebuilt
        // fragment kept type 2.
        assertEquals("月胜率100.0%", text(grid.getChildAt(0), R.id.item_expert_user_des));
    }

    @Test
    public void aRankingRefreshedToNoExpertsShowsNoRows() throws Exception {
        // the special ranking in the main screen's container, with its two special experts
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Type 1 is the special ranking.
        ProgrammeTabFragment special = new ProgrammeTabFragment(1);
        main.get().getSupportFragmentManager().beginTransaction().add(R.id.fly_container, special).commitNow();
        final RecyclerView grid = special.getView().findViewById(R.id.recycler_data);
        assertTrue(AppRun.until(() -> grid.getChildCount() == 2));
        // a refresh the server can't answer shows the label and keeps the rows
        System.setProperty("zendedex.backend", "http://127.0.0.1:1");
        // refresh is called on the fragment directly.
        special.refresh();
        final View empty = special.getView().findViewById(R.id.tv_empty);
        assertTrue(AppRun.until(() -> empty.getVisibility() == View.VISIBLE));
        assertEquals(2, grid.getChildCount());
        // the next one is answered, and neither is a special expert any more
        System.setProperty("zendedex.backend", app.server.url());
        // Setting analysttype to 0 on both users removes them from the special ranking on the
        // server, so the refresh returns no experts.
        app.server.state().user("10001").analysttype = "0";
        app.server.state().user("10004").analysttype = "0";
        special.refresh();
        // Zero children means the rows of the previous answer are dropped when the new answer is
        // empty.
        assertTrue(AppRun.until(() -> grid.getChildCount() == 0));
    }

    @Test
    @Config(qualifiers = "xxhdpi") // the code sizes the label boxes from the screen's pixels
    public void rankScreensTabsHoldTheirWholeLabels() throws Exception {
        GQRankActivity rank = AppRun.open(AppRun.intentFor("activity.GQRankActivity", null));
        // The screen is run so the tabs are laid out. An unlaid tab would give zero for both
        // widths, and zero is not less than zero.
        AppRun.run(500);
        TabLayout tabs = rank.findViewById(R.id.sliding_tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // the code gives each label box a fixed width; its tab must not cut the box
            View tab = tabs.getTabAt(i).getCustomView();
            assertTrue(tab.getWidth() >= tab.findViewById(R.id.check_box).getWidth());
        }
    }

    @Test
    public void olderRedRankingShowsRunsAndFollowsFromARow() throws Exception {
        UserBean me = ExpertsFixtures.logIn(app, "13922220001", "球迷三");
        // The lifecycle is driven step by step up to resumed, but not visible, so the pause and
        // resume below fall while the first load is running.
        ActivityController<GQListLHActivity> screen = Robolectric.buildActivity(GQListLHActivity.class,
                AppRun.intentFor("activity.list.GQListLHActivity", "{\"rankType\":\"3\"}")).create().start().postCreate(null).resume();
        // left and returned to while the list loads: onResume loads it again, and each row shows once
        screen.pause().resume().visible();
        final GQListLHActivity a = screen.get();
        final RecyclerView list = a.findViewById(R.id.recycler_data);
        assertTrue(AppRun.until(() -> list.getAdapter().getItemCount() == 5 && list.getChildCount() > 0));
        AppRun.run(1000);
        // After the count reaches five, a further run lets a second answer arrive. The count must
        // still be five, not ten from both answers appended.
        assertEquals(5, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("意甲老炮", text(first, R.id.tv_nickname));

        // check_collect on the top row follows 意甲老炮; the server's focus list for this user must
        // then contain that name.
        first.findViewById(R.id.check_collect).performClick();
        assertTrue(AppRun.until(() -> {
            try {
                return app.http("GET", "/interface/v3.6/focus/list?targetId=" + me.getId(), null, null).contains("意甲老炮");
            } catch (Exception e) {
                return false;
            }
        }));
    }
}
