/*
 * Opens MainActivity as a logged-out user and switches to the discover tab by clicking rb_tab1. It
 * then runs frames so the tab can fill. Each section of the fragment tagged tab1 is checked for
 * one known text, and the shared title bar must be gone.
 */
package com.zendedex.start;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zendedex.AppRun;
import com.zendedex.MainActivity;
import com.zendedex.R;
import com.zendedex.app.LoginUtility;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The Discover tab (FindFragment) with its banner, entries, matches, posts and schemes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DiscoverTest {

    private AppRun app;

    @Before
    public void setUp() throws Exception {
        // The login is cleared before AppRun starts, so the tab loads for a guest.
        LoginUtility.clearLoginUser();
        app = new AppRun();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void discoverTabShowsBannerEntriesMatchesAndPosts() throws Exception {
        MainActivity main = AppRun.open(StartScreens.intent(MainActivity.class));
        main.findViewById(R.id.rb_tab1).performClick();
        // 500 ms of frames let the asynchronously loaded sections fill and draw before they are
        // read.
        AppRun.frames(main, 500);

        // tab1 is the tag the discover fragment is added under.
        View find = main.getSupportFragmentManager().findFragmentByTag("tab1").getView();
        assertTrue("banner", StartScreens.showsText(main, find.findViewById(R.id.banner), "曼城 vs 阿森纳 焦点战直播中"));
        assertTrue("entries", StartScreens.showsText(main, find.findViewById(R.id.layHeadGuide), "爆冷指数"));
        assertTrue("matches", StartScreens.showsText(main, find.findViewById(R.id.laySaishiAll), "阿森纳"));
        assertTrue("posts", StartScreens.showsText(main, find.findViewById(R.id.layTiezi), "曼城阿森纳赛前情报汇总"));
        assertTrue("schemes", StartScreens.showsText(main, find.findViewById(R.id.layFangan), "老K看球"));
        // This tab hides the shared title bar.
        assertTrue(main.findViewById(R.id.fl_title_bar).getVisibility() == View.GONE);
    }
}
