/*
 * Walks the recommendation publish flow. It starts at the Recommend tab's publish button, passes
 * through the match-and-pick screen with its three market pages, and reaches the second step,
 * where title, reason text and price are entered. From there it goes to the success screen and the
 * just-published list. Other tests check the messages for an empty title, a reason under 150
 * characters, odds that failed to load and a pick under the odds floor. The rest cover search, a
 * refresh racing a tap, a group header, and the offer to apply that non-analysts get. tapPublish
 * and pickHomeWin are shared helpers, and pickHomeWin expects 热刺 vs 纽卡斯尔 among the seeded matches.
 */
package com.zendedex.recommend;

import static com.zendedex.recommend.RecommendFixtures.lastToast;
import static com.zendedex.recommend.RecommendFixtures.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zendedex.AppRun;
import com.zendedex.MainActivity;
import com.zendedex.R;
import com.zendedex.activity.AnalystApplyActivity2;
import com.zendedex.activity.GQReleaseProgrammectivity;
import com.zendedex.activity.GQReleaseProgrammectivity2;
import com.zendedex.activity.RecommendSuccessActivity;
import com.zendedex.adapter.shengpingfu.GQShengPingFuTitle;
import com.zendedex.beans.UserBean;
import com.zendedex.beans.releaseProgramme.GQReleaseProgrammeSPFBean;
import com.zendedex.fragments.FragmentTab4New5;
import com.zendedex.fragments.programme.ProgrammeHomepageFragment;
import com.zendedex.fragments.programme.ProgrammeImmediateFragment;
import com.zendedex.fragments.releaseprogramme.ReleaseProgrammeSPF;
import com.zendedex.fragments.releaseprogramme.ReleaseProgrammeSPF22;
import com.zendedex.fragments.releaseprogramme.ReleaseProgrammeSPF33;
import com.zendedex.library.parse.JSONParse;

import io.github.yedaxia.richeditor.RichTextEditor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Publishing a recommendation: the publish check, the match and pick, title, text and price. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {
    /**
     * Fresh per test; server.url() is used to point the backend property back at the test server.
     */
    private AppRun app;

    /** A reason longer than the 150 characters the publish screen asks for. */
    static final String REASON = "热刺近期主场状态出色，进攻端多点开花，边路突破和传中质量都有明显提升，"
            + "纽卡斯尔客场防守压力较大，两名主力中卫因伤缺阵，替补后卫对抗身后球的速度明显不足。"
            + "从欧赔走势看，主胜赔率稳定在二点三附近，机构没有刻意阻上，平赔略有下调。"
            + "结合双方近期交锋记录和基本面，本场看好主队在主场拿下比赛，推荐主胜，仅供参考。";

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @After
    public void tearDown() {
        RecommendFixtures.reset();
        app.stop();
    }

    /** Taps 发布 on the Recommend tab and returns the screen it opened (not yet opened). */
    static Intent tapPublish(MainActivity main) throws Exception {
        // Switches to the Recommend tab, whose fragment is later found by the tag tab4; the waits
        // let that fragment's view exist before its publish icon is tapped.
        main.findViewById(R.id.rb_tab4).performClick();
        AppRun.run(1000);
        FragmentTab4New5 tab4 = (FragmentTab4New5) main.getSupportFragmentManager().findFragmentByTag("tab4");
        tab4.getView().findViewById(R.id.iv_fabu).performClick();
        AppRun.run(1000);
        // Null when the tap starts no screen, as for a user who is not an analyst and gets a
        // dialog instead.
        return RecommendFixtures.nextStarted(main);
    }

    /** Picks the home win of 热刺 vs 纽卡斯尔 on the 胜平负 page and goes on to the second step. */
    static GQReleaseProgrammectivity2 pickHomeWin(GQReleaseProgrammectivity choose) throws Exception {
        // The 胜平负 page is a fragment inside the choose screen, looked up by class.
        final ReleaseProgrammeSPF spf = AppRun.find(choose.getSupportFragmentManager(), ReleaseProgrammeSPF.class);
        assertNotNull(spf);
        final RecyclerView list = spf.getView().findViewById(R.id.recycler_list);
        View row = null;
        // Rows load asynchronously; more than one child must be present before the scan.
        assertTrue(AppRun.until(() -> list.getChildCount() > 1));
        // Every visible row is scanned; rows without tv_home_team give null and are skipped, and a
        // later match overwrites an earlier one.
        for (int i = 0; i < list.getChildCount(); i++) {
            View r = list.getChildAt(i);
            TextView home = r.findViewById(R.id.tv_home_team);
            if (home != null && "热刺".equals(home.getText().toString())) {
                row = r;
            }
        }
        assertNotNull("热刺 vs 纽卡斯尔 listed", row);
        // 2.30 is the home win odds, above the 1.70 floor that the odds-floor test hits with 1.60.
        assertEquals("2.30", ((TextView) row.findViewById(R.id.tv_win_right)).getText().toString());
        // The left part of the row picks the home win, which the second step then labels 主胜.
        row.findViewById(R.id.layShengPingfuLeft).performClick();
        spf.getView().findViewById(R.id.btn_sure).performClick();
        // follow gives back the activity that choose started, here the second step.
        GQReleaseProgrammectivity2 second = (GQReleaseProgrammectivity2) AppRun.follow(choose);
        assertNotNull(second);
        // Lets the second step load the match's odds before fields are filled.
        AppRun.run(1000);
        return second;
    }

    @Test
    public void analystPublishesAndTheRecommendationIsListed() throws Exception {
        // true logs in an analyst, so the publish tap opens the pick screen rather than the
        // application dialog.
        UserBean me = logIn(app, "13700000001", "新晋分析师", true);
        MainActivity main = AppRun.open(AppRun.intentFor("MainActivity", null));
        AppRun.run(1500);
        Intent opened = tapPublish(main);
        assertEquals(GQReleaseProgrammectivity.class.getName(), opened.getComponent().getClassName());
        GQReleaseProgrammectivity choose = AppRun.open(opened);
        // Waits for the pick screen's pages to load their matches.
        AppRun.run(1000);

        GQReleaseProgrammectivity2 second = pickHomeWin(choose);
        assertEquals("热刺 vs 纽卡斯尔", ((TextView) second.findViewById(R.id.tv_matchname)).getText().toString());
        assertEquals("主胜", ((TextView) second.findViewById(R.id.btn_prop)).getText().toString());
        ((EditText) second.findViewById(R.id.id_tv_single)).setText("热刺主场拿下纽卡");
        ((RichTextEditor) second.findViewById(R.id.rich_editor)).insertText(REASON);
        RecyclerView prices = second.findViewById(R.id.recycler_price);
        // Waits until the six price options are laid out; index 1 is picked, which the listing
        // later shows as 18 diamonds.
        assertTrue(AppRun.until(() -> prices.getChildCount() == 6));
        prices.getChildAt(1).findViewById(R.id.sel_box).performClick();
        // Title, a reason over 150 characters, a pick and a price are all set, so every check
        // before publishing passes.
        second.findViewById(R.id.btn_sure).performClick();
        AppRun.run(1500);
        // The last toast is the assertion message, so a refusal prints its reason when no success
        // screen starts.
        Intent done = RecommendFixtures.nextStarted(second);
        assertNotNull(lastToast(), done);
        assertEquals(RecommendSuccessActivity.class.getName(), done.getComponent().getClassName());
        // The new article's id is handed to the success screen as digits only.
        assertTrue(done.getStringExtra("ArticleId").matches("\\d+"));

        // listed first under 刚刚发布, with its price
        MainActivity again = AppRun.open(AppRun.intentFor("MainActivity", null));
        // A new MainActivity reloads the lists from the server, now holding the new article.
        AppRun.run(1500);
        again.findViewById(R.id.rb_tab4).performClick();
        AppRun.run(1000);
        ProgrammeHomepageFragment home = AppRun.find(again.getSupportFragmentManager(), ProgrammeHomepageFragment.class);
        ((android.support.v4.view.ViewPager) home.getView().findViewById(R.id.viewpager)).setCurrentItem(1);
        // Pager page 1 is the just-published list; its fragment is read from the pager adapter
        // instead of being searched for.
        final ProgrammeImmediateFragment immediate = (ProgrammeImmediateFragment) home.mProgrammePagerAdapter.getFragments().get(1);
        final RecyclerView list = immediate.getView().findViewById(R.id.recycler_data);
        assertTrue(AppRun.until(() -> list.getChildCount() > 0));
        View first = list.getChildAt(0);
        assertEquals(me.getNickname(), ((TextView) first.findViewById(R.id.tv_analystname)).getText().toString());
        assertEquals("热刺主场拿下纽卡", ((TextView) first.findViewById(R.id.tv_programme_title)).getText().toString());
        // The price picked earlier shows as 18 diamonds.
        assertEquals("18钻石", ((TextView) first.findViewById(R.id.tv_unlock)).getText().toString());
    }

    @Test
    public void emptyTitleIsRefusedWithTheAppsMessage() throws Exception {
        logIn(app, "13700000002", "分析师乙", true);
        GQReleaseProgrammectivity choose = AppRun.open(AppRun.intentFor("activity.GQReleaseProgrammectivity", null));
        AppRun.run(1000);
        GQReleaseProgrammectivity2 second = pickHomeWin(choose);
        ((RichTextEditor) second.findViewById(R.id.rich_editor)).insertText(REASON);
        // Everything but the title is present, so the title check is the one that refuses.
        second.findViewById(R.id.btn_sure).performClick();
        assertEquals("方案标题不能为空", lastToast());
        AppRun.run(500);
        // No screen starts after a refusal, even after pending work runs.
        assertNull(RecommendFixtures.nextStarted(second));
    }

    @Test
    public void shortReasonIsRefusedBeforeTheTitle() throws Exception {
        logIn(app, "13700000003", "分析师丙", true);
        GQReleaseProgrammectivity choose = AppRun.open(AppRun.intentFor("activity.GQReleaseProgrammectivity", null));
        AppRun.run(1000);
        GQReleaseProgrammectivity2 second = pickHomeWin(choose);
        ((EditText) second.findViewById(R.id.id_tv_single)).setText("标题");
        ((RichTextEditor) second.findViewById(R.id.rich_editor)).insertText("太短的理由");
        // With a title set, the five-character reason alone is refused for its length.
        second.findViewById(R.id.btn_sure).performClick();
        assertEquals("推荐理由最少150个字", lastToast());
    }

    @Test
    public void publishingWhenTheOddsDidNotLoadIsRefusedWithTheAppsMessage() throws Exception {
        logIn(app, "13700000008", "分析师庚", true);
        GQReleaseProgrammectivity choose = AppRun.open(AppRun.intentFor("activity.GQReleaseProgrammectivity", null));
        AppRun.run(1000);
        // the server can't be reached while the second step loads the match's odds
        System.setProperty("zendedex.backend", "http://127.0.0.1:1");
        // The backend points at an unreachable port only while the second step opens, so its odds
        // request fails. The property is restored before submitting, so later calls reach the test
        // server again.
        GQReleaseProgrammectivity2 second = pickHomeWin(choose);
        System.setProperty("zendedex.backend", app.server.url());
        ((EditText) second.findViewById(R.id.id_tv_single)).setText("热刺主场拿下纽卡");
        ((RichTextEditor) second.findViewById(R.id.rich_editor)).insertText(REASON);
        second.findViewById(R.id.btn_sure).performClick();
        AppRun.run(1500);
        // Submitting without loaded odds is refused with the no-odds message, and nothing starts.
        assertEquals("该场推荐比赛无赔率", lastToast());
        assertNull(RecommendFixtures.nextStarted(second));
    }

    @Test
    public void searchCorrectedAfterATypoListsTheMatchOnEveryPage() throws Exception {
        logIn(app, "13700000006", "分析师戊", true);
        GQReleaseProgrammectivity choose = AppRun.open(AppRun.intentFor("activity.GQReleaseProgrammectivity", null));
        AppRun.run(1000);
        EditText search = choose.findViewById(R.id.clearProgramme);
        // A first search term ending in x, then the corrected one; each gets time to apply before
        // the pages are read.
        search.setText("热刺x");
        AppRun.run(500);
        search.setText("热刺");
        AppRun.run(500);
        // each page (胜平负, 让球, 大小) shows 热刺 vs 纽卡斯尔 under its day, and no day without a hit
        for (Class<? extends android.support.v4.app.Fragment> page : java.util.Arrays.asList(ReleaseProgrammeSPF.class,
                ReleaseProgrammeSPF22.class, ReleaseProgrammeSPF33.class)) {
            RecyclerView list = AppRun.find(choose.getSupportFragmentManager(), page).getView().findViewById(R.id.recycler_list);
            // Two items per page: one day header and the one match under it.
            assertEquals(page.getSimpleName(), 2, list.getAdapter().getItemCount());
            // Index 1 is the match row, below the day header at index 0.
            assertEquals("热刺", ((TextView) list.getChildAt(1).findViewById(R.id.tv_home_team)).getText().toString());
        }
    }

    @Test
    public void aDayTappedWhileTheMatchListReloadsLeavesTheListWhole() throws Exception {
        logIn(app, "13700000007", "分析师己", true);
        GQReleaseProgrammectivity choose = AppRun.open(AppRun.intentFor("activity.GQReleaseProgrammectivity", null));
        AppRun.run(1000);
        for (Class<? extends android.support.v4.app.Fragment> type : java.util.Arrays.asList(ReleaseProgrammeSPF.class,
                ReleaseProgrammeSPF22.class, ReleaseProgrammeSPF33.class)) {
            android.support.v4.app.Fragment page = AppRun.find(choose.getSupportFragmentManager(), type);
            RecyclerView list = page.getView().findViewById(R.id.recycler_list);
            int rows = list.getAdapter().getItemCount();
            // Scrolls to the last item so the last day's header is on screen to be tapped.
            list.scrollToPosition(rows - 1);
            AppRun.frames(choose, 300);
            // pulled down, and the last day's header tapped before the answer is in
            ((com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout.OnRefreshListener) page).onRefresh();
            // onRefresh is called straight on the page, and the last visible item is tapped before
            // the reload's answer comes in.
            list.getChildAt(list.getChildCount() - 1).performClick();
            AppRun.frames(choose, 1000);
            // The count must equal the one before the refresh, so the tap during the reload
            // neither dropped nor duplicated rows.
            assertEquals(type.getSimpleName(), rows, list.getAdapter().getItemCount());
        }
    }

    @Test
    public void oddsBelowTheFloorCannotBePicked() throws Exception {
        logIn(app, "13700000004", "分析师丁", true);
        GQReleaseProgrammectivity choose = AppRun.open(AppRun.intentFor("activity.GQReleaseProgrammectivity", null));
        AppRun.run(1000);
        final ReleaseProgrammeSPF spf = AppRun.find(choose.getSupportFragmentManager(), ReleaseProgrammeSPF.class);
        final RecyclerView list = spf.getView().findViewById(R.id.recycler_list);
        // Rows load asynchronously, so the scan waits for them first.
        assertTrue(AppRun.until(() -> list.getChildCount() > 1));
        // 马德里竞技's home win pays 1.60, under the 1.70 floor
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView home = list.getChildAt(i).findViewById(R.id.tv_home_team);
            if (home != null && "马德里竞技".equals(home.getText().toString())) {
                row = list.getChildAt(i);
            }
        }
        assertNotNull(row);
        // The 1.60 home win is refused with the floor message, so nothing is picked and confirming
        // starts no next step.
        row.findViewById(R.id.layShengPingfuLeft).performClick();
        assertEquals("胜平负推荐最低赔率需大于1.70", lastToast());
        spf.getView().findViewById(R.id.btn_sure).performClick();
        assertNull(RecommendFixtures.nextStarted(choose));
    }

    @Test
    public void theOlderPickPagesGroupTitleShowsItsGroupAndCount() throws Exception {
        // ReleaseProgrammeRQ/DX, which nothing hosts, head their groups with GQShengPingFuTitle
        GQShengPingFuTitle title = new GQShengPingFuTitle();
        // The title item's layout is inflated without a parent, then bound and updated as a list
        // would do it.
        View row = android.view.LayoutInflater.from(org.robolectric.RuntimeEnvironment.getApplication())
                .inflate(title.getLayoutResId(), null);
        title.onBindViews(row);
        // index fills the league label and count the title, so a count of 3 shows as the text 3.
        title.onUpdateViews(JSONParse.jsonToBean("{\"index\":\"英超\",\"count\":3}", GQReleaseProgrammeSPFBean.class), 0);
        assertEquals("英超", ((TextView) row.findViewById(R.id.tv_league)).getText().toString());
        assertEquals("3", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void userWhoIsNotAnAnalystIsOfferedTheApplication() throws Exception {
        // false logs in a user who is not an analyst.
        logIn(app, "13700000005", "普通用户", false);
        MainActivity main = AppRun.open(AppRun.intentFor("MainActivity", null));
        AppRun.run(1500);
        // The publish tap starts nothing for this user; a dialog is shown instead.
        assertNull(tapPublish(main));
        android.app.Dialog dialog = RecommendFixtures.lastDialog();
        assertTrue(dialog.isShowing());
        assertEquals("只有分析师才能发布推荐，是否申请成为分析师？",
                ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        // Confirming the dialog starts the application screen with analyst_type 0, the empty form.
        dialog.findViewById(R.id.dialog_sure).performClick();
        Intent apply = RecommendFixtures.nextStarted(main);
        assertEquals(AnalystApplyActivity2.class.getName(), apply.getComponent().getClassName());
        assertEquals("0", apply.getStringExtra("analyst_type"));
    }
}
