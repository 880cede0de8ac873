/*
 * Shows the intro slides through GQAppIntroPagerAdapter in a bare FragmentActivity that hosts only
 * a ViewPager. It checks that there are three slides and that the first hides its v_jump control.
 * It then moves to the last slide and taps the visible v_jump, which must start MainActivity and
 * finish the host.
 */
package com.zendedex.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zendedex.AppRun;
import com.zendedex.MainActivity;
import com.zendedex.R;
import com.zendedex.adapter.GQAppIntroPagerAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The intro slides (nothing in the app shows them yet): the last one leads into the main screen. */
@RunWith(RobolectricTestRunner.class)
public class IntroPagesTest {
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void theLastSlideLeadsIntoTheMainScreen() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(host);
        // The pager is given a resource id before the adapter is set, since the adapter's fragment
        // pages are placed into it.
        pager.setId(R.id.view_pager);
        host.setContentView(pager);
        pager.setAdapter(new GQAppIntroPagerAdapter(host.getSupportFragmentManager()));
        AppRun.run(100);
        // The adapter reports exactly three slides, so index 2 is the last.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.GONE, pager.getChildAt(0).findViewById(R.id.v_jump).getVisibility());

        // The jump happens without smooth scrolling, and 100 ms of looper time then lets the last
        // slide attach.
        pager.setCurrentItem(2, false);
        AppRun.run(100);
        View jump = null;
        // Neighbouring slides stay attached with their jump views hidden, so the visible one is
        // the last slide's.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View v = pager.getChildAt(i).findViewById(R.id.v_jump);
            if (v.getVisibility() == View.VISIBLE) {
                jump = v;
            }
        }
        jump.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Besides starting MainActivity, the jump finishes the hosting activity.
        assertTrue(host.isFinishing());
    }
}
