/*
 * Drives the expert and user search screens under Robolectric through their views, and checks what
 * they show and which screen they start. Each test builds a new AppRun in setUp and stops it in
 * tearDown. Expert search is typed into a plain EditText, and its results are awaited with
 * AppRun.until. User search starts when pressSearch sends an Enter key-up to GQSearchEditText. The
 * user-search test then opens the query screen three more times to check the history list that the
 * earlier words leave behind.
 */
package com.zendedex.experts;

import static com.zendedex.experts.ExpertsFixtures.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zendedex.AppRun;
import com.zendedex.MainActivity;
import com.zendedex.R;
import com.zendedex.activity.GQQueryActivity;
import com.zendedex.activity.GQQueryResultActivity;
import com.zendedex.activity.GQSearchActivity;
import com.zendedex.activity.GQUserCenter3Activity;
import com.zendedex.ui.GQSearchEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Searching experts (GQSearchActivity) and users (GQQueryActivity, GQQueryResultActivity). */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Created before each test and stopped after it; only setUp and tearDown assign or stop it.
     */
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
    public void expertSearchFromTheRecommendTabFindsAnExpertAndOpensTheirPage() throws Exception {
        // The search screen is reached the way a user reaches it: the main screen, then the
        // recommend tab, then that tab's search icon.
        MainActivity main = AppRun.open(AppRun.intentFor("MainActivity", null));
        AppRun.run(1500);
        main.findViewById(R.id.rb_tab4).performClick();
        AppRun.run(1000);
        main.findViewById(R.id.iv_serch).performClick();
        // The cast fails the test with a ClassCastException if the screen that main went on to is
        // not GQSearchActivity.
        final GQSearchActivity search = (GQSearchActivity) AppRun.follow(main);

        ((EditText) search.findViewById(R.id.search_edit)).setText("老K");
        final RecyclerView list = search.findViewById(R.id.recyclerMyExpert);
        // Both counts are needed because the adapter can hold the match before the row is laid
        // out, and getChildAt(0) below needs the laid-out row.
        assertTrue(AppRun.until(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1));
        assertEquals("老K看球", text(list.getChildAt(0), R.id.txtSearchName));
        // laySearchDef is the no-result layout; it stays hidden once a match is shown, and the
        // next test waits for it to become visible.
        assertEquals(View.GONE, search.findViewById(R.id.laySearchDef).getVisibility());

        list.getChildAt(0).performClick();
        // The row click must start the expert's user center, with the expert's id in the userId
        // extra.
        Intent next = ExpertsFixtures.nextStarted(search);
        assertEquals(GQUserCenter3Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("10001", next.getStringExtra("userId"));
    }

    @Test
    public void expertSearchWithoutAMatchShowsTheNoResultView() throws Exception {
        GQSearchActivity search = AppRun.open(AppRun.intentFor("activity.GQSearchActivity", null));
        ((EditText) search.findViewById(R.id.search_edit)).setText("没有这个人");
        final View none = search.findViewById(R.id.laySearchDef);
        // Nothing is listed for this word, so the only sign of the finished search is the
        // no-result layout turning VISIBLE.
        assertTrue(AppRun.until(() -> none.getVisibility() == View.VISIBLE));
    }

    /**
     * Only a key-up for Enter is sent, straight to onKeyUp; no key-down precedes it.
     */
    static void pressSearch(GQSearchEditText edit) {
        edit.onKeyUp(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void emptySearchWordGivesTheAppsMessage() throws Exception {
        GQQueryActivity query = AppRun.open(AppRun.intentFor("activity.GQQueryActivity", null));
        GQSearchEditText edit = query.findViewById(R.id.set_query);
        // With empty text, Enter gives the toast checked below, which lastToast reads back.
        edit.setText("");
        pressSearch(edit);
        assertEquals("请输入搜索的内容", ExpertsFixtures.lastToast());
    }

    @Test
    public void userSearchShowsMatchesAndTheWordOpensItsResultPage() throws Exception {
        GQQueryActivity query = AppRun.open(AppRun.intentFor("activity.GQQueryActivity", null));
        GQSearchEditText edit = query.findViewById(R.id.set_query);
        edit.setText("甲");
        pressSearch(edit);
        final RecyclerView found = query.findViewById(R.id.id_serch_view);
        // 西甲观察员, 德甲数据控 and 意甲老炮
        assertTrue(AppRun.until(() -> found.getVisibility() == View.VISIBLE && found.getAdapter().getItemCount() == 3));

        // the word is kept in the search history; a second visit offers it and opens its results
        GQQueryActivity again = AppRun.open(AppRun.intentFor("activity.GQQueryActivity", null));
        // A second GQQueryActivity must list the word searched on the first visit, so the history
        // outlives that screen.
        RecyclerView history = again.findViewById(R.id.recycler_list);
        AppRun.run(500);
        // Exactly one entry is expected, because 甲 is the only word searched so far in this test.
        assertEquals(1, history.getAdapter().getItemCount());
        history.getChildAt(0).performClick();
        // The history row starts GQQueryResultActivity for the stored word, and its expert list
        // must hold the same three matches.
        final GQQueryResultActivity result = (GQQueryResultActivity) AppRun.follow(again);
        final RecyclerView experts = result.findViewById(R.id.recycler_list_professor);
        // childCount > 0 is awaited as well, because child 0 is read right after.
        assertTrue(AppRun.until(() -> experts.getAdapter().getItemCount() == 3 && experts.getChildCount() > 0));
        assertEquals("西甲观察员", text(experts.getChildAt(0), R.id.iv_professor_name));
        // with their intro and win count
        assertEquals(View.VISIBLE, experts.getChildAt(0).findViewById(R.id.id_professor_remark).getVisibility());
        assertEquals(View.VISIBLE, experts.getChildAt(0).findViewById(R.id.gam_mark).getVisibility());
        // tv_empty stays hidden while the result list has rows.
        assertEquals(View.GONE, result.findViewById(R.id.tv_empty).getVisibility());

        // a later word goes to the top of the history at once, and stays there on the next visit
        GQQueryActivity third = AppRun.open(AppRun.intentFor("activity.GQQueryActivity", null));
        GQSearchEditText edit3 = third.findViewById(R.id.set_query);
        edit3.setText("中超");
        pressSearch(edit3);
        final RecyclerView history3 = third.findViewById(R.id.recycler_list);
        // Two rows are awaited: the new word 中超 and the stored 甲; 中超 in row 0 shows that a new
        // word goes first.
        assertTrue(AppRun.until(() -> history3.getChildCount() == 2));
        assertEquals("中超", ((TextView) history3.getChildAt(0)).getText().toString());
        // A fourth visit must read back the same order, 中超 then 甲.
        RecyclerView history4 = AppRun.open(AppRun.intentFor("activity.GQQueryActivity", null))
                .findViewById(R.id.recycler_list);
        AppRun.run(500);
        assertEquals("中超", ((TextView) history4.getChildAt(0)).getText().toString());
        assertEquals("甲", ((TextView) history4.getChildAt(1)).getText().toString());
    }
}
