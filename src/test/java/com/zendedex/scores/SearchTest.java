/*
 * Exercises the match search screen as MainActivity's onLeagueSearch opens it. A word is typed
 * into search_edit and submitted through the field's own IME action, and then the results list and
 * the screen's next step are checked. One test finds a match, clicks it and expects
 * GQMatchDetailActivity to receive that match's ScoreBean while the search screen finishes. The
 * other submits blank text and expects the not_find_match toast and an empty list.
 */
package com.zendedex.scores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.zendedex.AppRun;
import com.zendedex.MainActivity;
import com.zendedex.R;
import com.zendedex.activity.GQMatchDetailActivity;
import com.zendedex.activity.SearchScroeActivity;
import com.zendedex.beans.ScoreBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** The match search as the score tab's title bar opens it (MainActivity.onLeagueSearch). */
    private static SearchScroeActivity openSearch() throws Exception {
        MainActivity main = ScoresSupport.main();
        main.onLeagueSearch(null);
        // The cast fails the test if the screen started from the title bar is not the search
        // screen.
        return (SearchScroeActivity) AppRun.follow(main);
    }

    private static void search(SearchScroeActivity search, String word) {
        EditText edit = search.findViewById(R.id.search_edit);
        edit.setText(word);
        // the action key the field's keyboard shows (Go)
        edit.onEditorAction(edit.getImeOptions() & EditorInfo.IME_MASK_ACTION);
    }

    @Test
    public void searchWordFindsTheMatchAndOpensIt() throws Exception {
        SearchScroeActivity search = openSearch();
        search(search, "曼城");
        RecyclerView results = search.findViewById(R.id.recyc_view);
        assertTrue(ScoresSupport.shows(results));
        // ScoresSupport.rows ends every row with a newline, so this exact string means exactly one
        // match was found.
        assertEquals("曼城 - 阿森纳\n", ScoresSupport.rows(results));

        results.getChildAt(0).performClick();
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(GQMatchDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1001", ((ScoreBean) detail.getSerializableExtra("ScoreBean")).getMid());
        // Opening the match also closes the search screen.
        assertTrue(search.isFinishing());
    }

    @Test
    public void emptyWordGivesTheAppsMessage() throws Exception {
        SearchScroeActivity search = openSearch();
        // Text made only of spaces must be handled like an empty word.
        search(search, "  ");
        assertTrue(AppRun.until(() -> RuntimeEnvironment.getApplication().getString(R.string.not_find_match)
                .equals(ShadowToast.getTextOfLatestToast())));
        // No rows are listed for a blank word.
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.recyc_view)).getAdapter().getItemCount());
    }
}
