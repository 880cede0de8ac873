package com.zendedex.scores;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.zendedex.AppRun;
import com.zendedex.MainActivity;
import com.zendedex.R;
import com.zendedex.fragments.FragmentTab2;
import com.zendedex.fragments.score.FragmentScore1;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScoreListTest {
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
    public void liveListShowsStandInMatches() throws Exception {
        MainActivity main = AppRun.open(AppRun.intentFor("MainActivity", null));
        AppRun.run(2000);
        FragmentTab2 tab2 = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentTab2) tab2 = (FragmentTab2) f;
        }
        assertTrue(tab2 != null);
        final FragmentScore1 live = (FragmentScore1) tab2.mScorePagerAdapter.getFragments().get(0);
        assertTrue(AppRun.until(() -> {
            RecyclerView list = live.getView().findViewById(R.id.recycler_list);
            return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        }));
    }
}
