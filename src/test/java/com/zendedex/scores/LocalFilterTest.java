package com.zendedex.scores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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

    /** The title bar's league filter (GQScoreFilterActivity): the leagues of the loaded list; one picked filters it. */
    @Test
    public void titleBarFilterListsTheLoadedLeaguesAndFiltersTheLiveList() throws Exception {
        MainActivity main = ScoresSupport.main();
        RecyclerView live = ScoresSupport.list(main, 0);
        assertTrue(ScoresSupport.shows(live));
        AppRun.run(1000);
        main.onLeagueFilter(null);
        GQScoreFilterActivity filter = (GQScoreFilterActivity) AppRun.follow(main);
        AppRun.run(300);
        assertEquals(3, ((TabLayout) filter.findViewById(R.id.sliding_tabs)).getTabCount());
        View page = AppRun.find(filter.getSupportFragmentManager(), FragmentScoreFilter1.class).getView();
        RecyclerView groups = page.findViewById(R.id.recycler_list);
        int leagues = leagueCount(groups);
        assertTrue(leagues > 1);
        View first = ((RecyclerView) groups.getChildAt(0).findViewById(R.id.recycler_list)).getChildAt(0);
        String league = ScoresSupport.text(first, R.id.tv_league);
        first.performClick();
        page.findViewById(R.id.btn_sure).performClick();

        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(request, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        assertTrue(AppRun.until(() -> {
            for (int i = 0; i < live.getAdapter().getItemCount(); i++) {
                if (!league.equals(ScoresSupport.text(ScoresSupport.row(live, i), R.id.tv_league))) {
                    return false;
                }
            }
            return live.getAdapter().getItemCount() > 0;
        }));

        // reopened, the filter still offers every league of the unfiltered list
        main.onLeagueFilter(null);
        GQScoreFilterActivity again = (GQScoreFilterActivity) AppRun.follow(main);
        AppRun.run(300);
        View pageAgain = AppRun.find(again.getSupportFragmentManager(), FragmentScoreFilter1.class).getView();
        assertEquals(leagues, leagueCount(pageAgain.findViewById(R.id.recycler_list)));
    }

    private static int leagueCount(RecyclerView groups) {
        int count = 0;
        for (int i = 0; i < groups.getChildCount(); i++) {
            count += ((RecyclerView) groups.getChildAt(i).findViewById(R.id.recycler_list)).getAdapter().getItemCount();
        }
        return count;
    }
}
