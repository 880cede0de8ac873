/*
 * Tests the Recommend tab of the main screen against recommendation lists served by the test
 * server. openRecommendTab clicks the fourth bottom-bar button and lets the app run. It then finds
 * the tab fragment by its "tab4" tag and the home page fragment among that tab's children. Both
 * tests open MainActivity and use this helper. The first test checks the first row of page 0, the
 * tab labels and the streak page at index 3. The second test checks the screens that the rule and
 * search icons start.
 */
package com.zendedex.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zendedex.AppRun;
import com.zendedex.MainActivity;
import com.zendedex.R;
import com.zendedex.fragments.FragmentTab4New5;
import com.zendedex.fragments.programme.ProgrammeHomepageFragment;
import com.zendedex.fragments.programme.ProgrammeJustFragment;
import com.zendedex.fragments.programme.ProgrammeLianHongFragment;
import com.zendedex.activity.GQSearchActivity;
import com.zendedex.activity.GQWebViewActivity;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The Recommend tab: its lists of experts' recommendations come from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RecommendHomeTest {
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** Opens the Recommend tab from the bottom bar and returns its recommendation home page. */
    static ProgrammeHomepageFragment openRecommendTab(MainActivity main) throws Exception {
        main.findViewById(R.id.rb_tab4).performClick();
        // This gives the tab switch time to take effect before the fragment is looked up by tag;
        // the assertNotNull below fails if it hasn't.
        AppRun.run(1000);
        FragmentTab4New5 tab4 = (FragmentTab4New5) main.getSupportFragmentManager().findFragmentByTag("tab4");
        assertNotNull(tab4);
        // The home page is searched in the tab's child fragment manager, not the activity's,
        // because it is nested inside the tab fragment.
        ProgrammeHomepageFragment home = AppRun.find(tab4.getChildFragmentManager(), ProgrammeHomepageFragment.class);
        assertNotNull("no ProgrammeHomepageFragment in the Recommend tab", home);
        return home;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void justListShowsExpertsWithTheirNextRecommendation() throws Exception {
        MainActivity main = AppRun.open(AppRun.intentFor("MainActivity", null));
        AppRun.run(1500);
        ProgrammeHomepageFragment home = openRecommendTab(main);
        // Page 0 of the pager adapter is the upcoming-match list. The cast throws if the order of
        // pages changes.
        final ProgrammeJustFragment just = (ProgrammeJustFragment) home.mProgrammePagerAdapter.getFragments().get(0);
        // The wait needs both adapter items and laid-out children. Items can exist before any row
        // is bound, and then getChildAt(0) below would be null.
        assertTrue(AppRun.until(() -> {
            RecyclerView list = just.getView().findViewById(R.id.recycler_data);
            return list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0;
        }));
        RecyclerView list = just.getView().findViewById(R.id.recycler_data);
        View first = list.getChildAt(0);
        // 老K看球's next match (热刺 vs 纽卡斯尔) kicks off first
        assertEquals("老K看球", ((TextView) first.findViewById(R.id.tv_analystname)).getText().toString());
        assertEquals("热刺 vs 纽卡斯尔", ((TextView) first.findViewById(R.id.tv_match_team)).getText().toString());
        assertEquals("18钻石", ((TextView) first.findViewById(R.id.tv_unlock)).getText().toString());
        // the lock icon before the price has its picture
        assertNotNull(((android.widget.ImageView) first.findViewById(R.id.txt_see_money_type)).getDrawable());
        // a row above the last shows its release time, views and price too (not only in the footer)
        assertTrue(first.findViewById(R.id.tv_see_numbers).isShown() && first.findViewById(R.id.tv_unlock).isShown());
        AppRun.screenshot(main, "recommend-home");
        // the programme tabs' labels (即将开赛 ...) stay on one line
        android.support.design.widget.TabLayout tabs = home.getView().findViewById(R.id.sliding_tabs);
        // A line count of 1 on the first tab's custom label is the single-line rule; a wrapped
        // label gives 2 or more.
        assertEquals(1, ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.check_box)).getLineCount());

        // 连红优先: the longest current streak first
        ((android.support.v4.view.ViewPager) home.getView().findViewById(R.id.viewpager)).setCurrentItem(3);
        // The cast ties index 3 to the streak page. Its list is read only after the pager has been
        // moved there.
        final ProgrammeLianHongFragment red = (ProgrammeLianHongFragment) home.mProgrammePagerAdapter.getFragments().get(3);
        final RecyclerView redList = red.getView().findViewById(R.id.recycler_data);
        assertTrue(AppRun.until(() -> redList.getChildCount() > 0));
        // Only the first row is checked: with longest-streak-first order, it must carry the 6连红
        // label.
        assertEquals("6连红", ((TextView) redList.getChildAt(0).findViewById(R.id.tv_winning_rate)).getText().toString());
    }

    @Test
    public void ruleAndSearchButtonsOpenTheirScreens() throws Exception {
        MainActivity main = AppRun.open(AppRun.intentFor("MainActivity", null));
        AppRun.run(1500);
        openRecommendTab(main);
        // The tab fragment is fetched again by tag because openRecommendTab returns only the home
        // page, while the rule and search icons sit in the tab's own view.
        FragmentTab4New5 tab4 = (FragmentTab4New5) main.getSupportFragmentManager().findFragmentByTag("tab4");
        tab4.getView().findViewById(R.id.iv_programme_rule).performClick();
        // nextStarted skips intents aimed outside the app, so this is the app's web screen. Its
        // url extra must end with the help page path.
        Intent rule = RecommendFixtures.nextStarted(main);
        assertEquals(GQWebViewActivity.class.getName(), rule.getComponent().getClassName());
        assertTrue(rule.getStringExtra("url").endsWith("/appH5/v8/help/tuijian.html"));
        AppRun.run(200); // ButterKnife takes one click per frame
        tab4.getView().findViewById(R.id.iv_serch).performClick();
        // If no app screen was started, nextStarted returns null and this line throws instead of
        // failing an assertion.
        assertEquals(GQSearchActivity.class.getName(), RecommendFixtures.nextStarted(main).getComponent().getClassName());
    }
}
