package com.zendedex.scores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import com.zendedex.AppRun;
import com.zendedex.MainActivity;
import com.zendedex.R;
import com.zendedex.activity.GQScoreFilterActivity;
import com.zendedex.fragments.score.FragmentScoreFilter1;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalFilterTest {
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        MainActivity.SCORE_TYPE = 0;
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void titleBarFilterOpensTheLocalFilterWithNothingToConfirm() throws Exception {
        MainActivity main = ScoresSupport.main();
        main.onLeagueFilter(null);
        GQScoreFilterActivity filter = (GQScoreFilterActivity) AppRun.follow(main);
        TabLayout tabs = filter.findViewById(R.id.sliding_tabs);
        assertEquals(3, tabs.getTabCount());
        // the live list's own filter holds no leagues, so there is nothing to confirm
        FragmentScoreFilter1 all = null;
        for (Fragment f : filter.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentScoreFilter1) {
                all = (FragmentScoreFilter1) f;
            }
        }
        assertTrue(all != null);
        assertFalse(all.getView().findViewById(R.id.btn_sure).isEnabled());
    }
}
