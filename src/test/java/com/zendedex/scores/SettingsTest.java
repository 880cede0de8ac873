/*
 * Verifies that the score settings screen keeps its choices and that the live list applies them.
 * The test picks league sorting and turns on the bcbf switch, then finishes the screen. It opens a
 * fresh GQScoreSettingActivity to see both choices still set. Finally it opens a new MainActivity
 * and checks that its live list is grouped and shows half-time scores.
 */
package com.zendedex.scores;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;

import com.sevenheaven.iosswitch.ShSwitchView;
import com.zendedex.AppRun;
import com.zendedex.MainActivity;
import com.zendedex.R;
import com.zendedex.activity.GQScoreSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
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
    public void settingsPersistAndTheLiveListFollowsThem() throws Exception {
        MainActivity main = ScoresSupport.main();
        main.onScoreSetting(null);
        GQScoreSettingActivity settings = (GQScoreSettingActivity) AppRun.follow(main);
        settings.findViewById(R.id.rb_league).performClick();
        settings.findViewById(R.id.switch_bcbf).performClick();
        // Finishing the first screen means the second instance can only show what was saved, not
        // share the first one's views.
        settings.finish();

        // opened again, the settings are as left
        GQScoreSettingActivity again = AppRun.open(AppRun.intentFor("activity.GQScoreSettingActivity", null));
        assertTrue(((RadioButton) again.findViewById(R.id.rb_league)).isChecked());
        assertTrue(((ShSwitchView) again.findViewById(R.id.switch_bcbf)).isOn());

        // the live list, reloaded, is grouped by league and shows half-time scores
        MainActivity main2 = ScoresSupport.main();
        RecyclerView live = ScoresSupport.list(main2, 0);
        assertTrue(ScoresSupport.shows(live));
        String firstLeague = ScoresSupport.text(ScoresSupport.row(live, 0), R.id.tv_league);
        // The first loop skips the run of rows that share row 0's league, and the second checks
        // that no later row repeats it, so that league forms one block: with leagues A, A, B, C, i
        // stops at 2 and B and C are each checked against A.
        int i = 0;
        while (i < live.getAdapter().getItemCount() && firstLeague.equals(ScoresSupport.text(ScoresSupport.row(live, i), R.id.tv_league))) {
            i++;
        }
        for (; i < live.getAdapter().getItemCount(); i++) {
            assertTrue(!firstLeague.equals(ScoresSupport.text(ScoresSupport.row(live, i), R.id.tv_league)));
        }
        // With half-time scores on, row 0's v_temp text begins with an opening parenthesis.
        assertTrue(ScoresSupport.text(ScoresSupport.row(live, 0), R.id.v_temp).startsWith("("));
    }
}
