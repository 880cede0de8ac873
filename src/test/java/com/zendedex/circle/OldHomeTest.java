package com.zendedex.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;

import com.zendedex.AppRun;
import com.zendedex.HomePageActivity;
import com.zendedex.MainActivity;
import com.zendedex.R;
import com.zendedex.fragments.FragmentTab1;
import com.zendedex.fragments.FragmentTab3;
import com.zendedex.fragments.FragmentTab4;
import com.zendedex.fragments.FragmentTab5;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The old home page (HomePageActivity; nothing in the app opens it) and its tabs. FragmentTab1 is
 * also shown in MainActivity's container, as MainActivity's own fmTab1 field (typed FragmentTab1)
 * once held it, where it asks MainActivity for its active data.
 */
@RunWith(RobolectricTestRunner.class)
public class OldHomeTest {
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @After
    public void tearDown() {
        main = null;
        AppRun.logOut();
        app.stop();
    }

    private static MainActivity main;

    private static <T extends Fragment> T show(T fragment) throws Exception {
        main().getSupportFragmentManager().beginTransaction().add(R.id.fly_container, fragment, "old").commitNow();
        AppRun.run(500);
        return fragment;
    }

    private static MainActivity main() throws Exception {
        if (main == null) {
            main = AppRun.open(AppRun.intentFor("MainActivity", null));
            AppRun.run(500);
        }
        return main;
    }

    @Test
    public void theOldHomeShowsTheFocusNewsHotMatchesAndExperts() throws Exception {
        final FragmentTab1 home = show(new FragmentTab1());
        final View root = home.getView();
        final RecyclerView experts = root.findViewById(R.id.id_frag_new_tab1_professor_gv);
        assertTrue(AppRun.until(() -> experts.getAdapter() != null && experts.getAdapter().getItemCount() > 0));
        assertEquals(View.VISIBLE, root.findViewById(R.id.cb_intel).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.convenientBanner).getVisibility());
        CircleFixtures.layOut(root.getRootView());
        String shown = CircleFixtures.allText(root);
        assertTrue(shown.contains("老K看球"));
    }

    @Test
    public void theOldHomeOpensByNameAndSwitchesTabs() throws Exception {
        HomePageActivity home = AppRun.open(AppRun.intentFor("HomePageActivity", null));
        final RecyclerView experts = home.findViewById(R.id.id_frag_new_tab1_professor_gv);
        assertTrue(AppRun.until(() -> experts.getAdapter() != null && experts.getAdapter().getItemCount() > 0));
        assertTrue(home.findViewById(R.id.viewpager).getHeight() > 0);
        assertTrue(CircleFixtures.allText(home.findViewById(R.id.viewpager)).contains("老K看球"));
        // the hot match card has room for its odds
        assertTrue(AppRun.until(() -> home.findViewById(R.id.match_left_num) != null && home.findViewById(R.id.match_left_num).getHeight() > 0));
        home.findViewById(R.id.rb_tab4).performClick();
        ViewPager pager = home.findViewById(R.id.viewpager);
        assertEquals(3, pager.getCurrentItem());
        assertEquals(View.VISIBLE, home.findViewById(R.id.title_tab4).getVisibility());
        // the fourth page scrolls onto the screen, and the title bar's room comes off the pages, so
        // the bottom tabs stay on screen
        AppRun.frames(home, 1000);
        assertEquals(3 * pager.getWidth(), pager.getScrollX());
        View tabs = home.findViewById(R.id.rg_bottoms);
        assertTrue(tabs.getBottom() <= ((View) tabs.getParent()).getHeight());
        RecyclerView articles = AppRun.find(home.getSupportFragmentManager(), FragmentTab4.class).getView().findViewById(R.id.recycler_data);
        assertTrue(articles.getChildCount() > 1 && articles.getChildAt(1).getHeight() > 0);
        // the free article (5005, second row) shows no price, also in a row a paid one had before
        articles.scrollBy(0, 3000);
        articles.scrollBy(0, -6000);
        AppRun.frames(home, 500);
        assertTrue(CircleFixtures.allText(articles.getChildAt(1)).contains("8钻石"));
        assertFalse(CircleFixtures.allText(articles.getChildAt(2)).contains("钻石"));
    }

    @Test
    public void theAutoHeightPagerTakesTheHeightOfThePageShown() throws Exception {
        // nothing uses GQMyViewpager (a pager as tall as its page); pages 10, 20, 30 and 40 px high
        ViewPager pager = new com.zendedex.ui.GQMyViewpager(main());
        pager.setAdapter(new android.support.v4.view.PagerAdapter() {
            @Override public int getCount() { return 4; }
            @Override public boolean isViewFromObject(View view, Object page) { return view == page; }
            @Override public Object instantiateItem(ViewGroup pages, int i) {
                View page = new View(pages.getContext());
                page.setMinimumHeight(10 * (i + 1));
                pages.addView(page);
                return page;
            }
            @Override public void destroyItem(ViewGroup pages, int i, Object page) { pages.removeView((View) page); }
        });
        ((ViewGroup) main.findViewById(R.id.fly_container)).addView(pager);
        CircleFixtures.layOut(pager);   // the first pass makes the first two pages
        // paging on past the offscreen limit drops and makes pages, so the child order leaves the page order
        for (int i = 1; i < 4; i++) {
            pager.setCurrentItem(i, false);
            CircleFixtures.layOut(pager);
            assertEquals(10 * (i + 1), pager.getMeasuredHeight());
        }
    }

    @Test
    public void theOtherOldTabsOpen() throws Exception {
        // FragmentTab3 gets its tab strip from whoever creates it
        assertNotNull(show(new FragmentTab3(new TabLayout(main()))).getView());
        assertNotNull(show(new FragmentTab4()).getView());
        assertNotNull(show(new FragmentTab5()).getView());
    }
}
