/*
 * Robolectric tests of the match detail screens and the pages they hold, each against a fresh
 * AppRun and its server. open builds a GQMatchDetailActivity from an intent carrying the match sid
 * and starting tab as JSON. loaded waits until the header's home name and the tab bar are filled.
 * The other helpers find a hosted fragment by class, turn a view into its on-screen rectangle for
 * layout checks, and read the chat fragment's private websocket by reflection. Several tests add a
 * page to the main screen's container and recreate the activity; the web-page tests fire
 * onPageFinished by hand, then read the app's javascript:appweb call off the WebView shadow.
 */
package com.zendedex.scores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import cn.ittiger.player.VideoPlayerView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.zendedex.AppRun;
import com.zendedex.R;
import com.zendedex.activity.GQMatchDetailActivity;
import com.zendedex.activity.GQScoreDetailActivity;
import com.zendedex.activity.GQWebViewActivity;
import com.zendedex.activity.LiveInfoActivity;
import com.zendedex.adapter.GQScoreFirstAdapter;
import com.zendedex.beans.ScoreStatisticsFirstBean;
import com.zendedex.fragments.FragmentScoreIntel;
import com.zendedex.fragments.detail.ChatFragment;
import com.zendedex.fragments.liveinfo.FragmentliveInfo;
import com.zendedex.library.parse.JSONParse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MatchDetailTest {
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private static GQMatchDetailActivity open(String sid, String tab) throws Exception {
        // The JSON is built by concatenation, so sid and tab must hold no quotes. CurrentIndex is
        // passed as a string; "2" opens on the intel tab, as the first test checks.
        GQMatchDetailActivity detail = AppRun.open(AppRun.intentFor("activity.GQMatchDetailActivity",
                "{\"sid\":\"" + sid + "\",\"CurrentIndex\":\"" + tab + "\"}"));
        return loaded(detail);
    }

    /** The page once the match is loaded and its tabs are made. */
    private static GQMatchDetailActivity loaded(GQMatchDetailActivity detail) throws InterruptedException {
        // Both must hold: the match answer fills the header, and the tabs are built from it. The
        // extra 200 ms lets the first page attach its fragment.
        assertTrue(AppRun.until(() -> ((TextView) detail.findViewById(R.id.tv_home)).getText().length() > 0
                && ((TabLayout) detail.findViewById(R.id.sliding_tabs)).getTabCount() > 0));
        AppRun.run(200);
        return detail;
    }

    private static <T extends Fragment> T page(android.support.v4.app.FragmentActivity detail, Class<T> type) {
        // Returns the first matching fragment among the activity's own fragments; child fragment
        // managers are not searched.
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * NATIVE graphics lays views out with real sizes, so the positions measured below and the
     * screenshot are meaningful.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void opensByIdWithHeaderAndSixTabs() throws Exception {
        GQMatchDetailActivity detail = open("1001", "2");
        assertEquals("曼城", ScoresSupport.text(detail.getWindow().getDecorView(), R.id.tv_home));
        assertEquals("阿森纳", ScoresSupport.text(detail.getWindow().getDecorView(), R.id.tv_guest));
        assertEquals("英超", ScoresSupport.text(detail.getWindow().getDecorView(), R.id.tv_league));
        assertEquals("伊蒂哈德球场", ScoresSupport.text(detail.getWindow().getDecorView(), R.id.id_matchinfo_weather_location));
        TabLayout tabs = detail.findViewById(R.id.sliding_tabs);
        // Six tabs, and CurrentIndex "2" has selected the intel tab.
        assertEquals(6, tabs.getTabCount());
        assertEquals("情报", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        // the crests are the served pictures (64 px), not the placeholder
        android.widget.ImageView crest = detail.findViewById(R.id.iv_home_icon);
        assertTrue(AppRun.until(() -> ((android.graphics.drawable.BitmapDrawable) crest.getDrawable()).getBitmap().getWidth() == 64));
        // the first (free) intel item starts right under the tab bar, no blank header lines above it
        RecyclerView list = page(detail, FragmentScoreIntel.class).getView().findViewById(R.id.recycler_list);
        assertTrue(AppRun.until(() -> list.getChildCount() == 1));
        Rect first = onScreen(list.getChildAt(0).findViewById(R.id.txtHeadOne));
        // The gap from the tab bar's bottom to the first heading may be at most 4 dp, turned into
        // pixels by the display density; at density 2 that is 8 px.
        assertTrue(first.toString(), first.top - onScreen(tabs).bottom <= 4 * detail.getResources().getDisplayMetrics().density);
        // Saved under this name so the laid-out page can be looked at.
        AppRun.screenshot(detail, "scores-match-detail");
    }

    @Test
    public void intelShowsFreeItemsAndUnlockStaysUnpaid() throws Exception {
        // A signed-in user who has paid nothing, so only the free intel shows.
        ScoresSupport.loggedIn(app, "13900000011", "球迷甲");
        GQMatchDetailActivity detail = open("1001", "2");
        FragmentScoreIntel intel = page(detail, FragmentScoreIntel.class);
        RecyclerView list = intel.getView().findViewById(R.id.recycler_list);
        // One item, the free one; the banner with the viewer count offers the rest.
        assertTrue(AppRun.until(() -> list.getAdapter().getItemCount() == 1));
        View banner = intel.getView().findViewById(R.id.id_rl_top);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("已有128人查看剩余全部精选情报", ScoresSupport.text(intel.getView(), R.id.id_money));

        // the banner opens the pay page; nothing can be paid, so coming back the paid intel stays locked
        banner.performClick();
        // The banner starts the pay page for a result, so its intent is taken from the for-result
        // queue rather than the plain one.
        Intent pay = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(GQWebViewActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getStringExtra("url").contains("vip-pay.html"));
        // back from the pay page unpaid: the app reopens the match on its intel tab, still locked
        shadowOf(detail).receiveResult(pay, android.app.Activity.RESULT_CANCELED, null);
        assertTrue(detail.isFinishing());
        GQMatchDetailActivity again = loaded((GQMatchDetailActivity) AppRun.follow(detail));
        assertEquals("2", again.getIntent().getStringExtra("CurrentIndex"));
        FragmentScoreIntel intel2 = page(again, FragmentScoreIntel.class);
        RecyclerView list2 = intel2.getView().findViewById(R.id.recycler_list);
        // The new page's list may not have an adapter yet when polling starts, hence the null
        // check.
        assertTrue(AppRun.until(() -> list2.getAdapter() != null && list2.getAdapter().getItemCount() == 1));
        assertEquals(View.VISIBLE, intel2.getView().findViewById(R.id.id_rl_top).getVisibility());
    }

    @Test
    public void paidIntelListsUnderTheTeamsHeadersAndScrollsClearOfTheWriteButton() throws Exception {
        ScoresSupport.loggedIn(app, "13900000014", "球迷丁");
        // Marks "intel:1001" paid for the signed-in user on the server before the page loads, so
        // all four items come back.
        app.server.state().markPaid(com.zendedex.app.LoginUtility.getLoginUser().getId(), "intel:1001");
        GQMatchDetailActivity detail = open("1001", "2");
        FragmentScoreIntel intel = page(detail, FragmentScoreIntel.class);
        RecyclerView list = intel.getView().findViewById(R.id.recycler_list);
        assertTrue(AppRun.until(() -> list.getAdapter().getItemCount() == 4));
        // The list's first decoration is the sticky-header one; positions 1 and 3 sit under the
        // home and guest headers, each titled with its count.
        StickyRecyclerHeadersDecoration headers = (StickyRecyclerHeadersDecoration) list.getItemDecorationAt(0);
        assertEquals("曼城情报1条", ScoresSupport.text(headers.getHeaderView(list, 1), R.id.txtQingbaoTitle));
        assertEquals("阿森纳情报1条", ScoresSupport.text(headers.getHeaderView(list, 3), R.id.txtQingbaoTitle));
        // scrolled to the end (the header collapsed), the last item lies above the write button
        ((android.support.design.widget.AppBarLayout) detail.findViewById(R.id.app_bar)).setExpanded(false, false);
        AppRun.run(200);
        ((android.support.v4.widget.NestedScrollView) intel.getView().findViewById(R.id.id_scroll_view)).fullScroll(View.FOCUS_DOWN);
        // Runs 500 ms of frames so the scroll and the relayout settle before positions are read.
        AppRun.frames(detail, 500);
        Rect last = onScreen(list.getChildAt(list.getChildCount() - 1));
        // The last laid-out child must end at or above the top of the write button.
        assertTrue(last.toString(), last.bottom <= onScreen(detail.findViewById(R.id.id_whrite_article)).top);
    }

    @Test
    public void chatMessageReachesTheRoomAndTheRoomReachesTheApp() throws Exception {
        ScoresSupport.loggedIn(app, "13900000012", "球迷乙");
        // Tab "5" opens on the chat page.
        GQMatchDetailActivity detail = open("1001", "5");
        ChatFragment chat = page(detail, ChatFragment.class);
        // the chat connects over the stand-in's websocket
        assertTrue(AppRun.until(() -> socketOpen(chat)));
        // The second user joins room 1001 only once the app's socket is open, so it hears the
        // message sent next.
        ChatPeer other = ChatPeer.join(app, "13900000013", "球迷丙", "1001");

        ((EditText) chat.getView().findViewById(R.id.et_content)).setText("曼城必胜");
        chat.getView().findViewById(R.id.iv_send).performClick();
        assertTrue(AppRun.until(() -> other.received("曼城必胜")));
        // The server keeps the room's messages under "chat:1001"; the first record's message field
        // holds the sent text.
        assertEquals("曼城必胜", app.server.state().records("chat:1001").get(0).get("message").getAsString());

        RecyclerView list = chat.getView().findViewById(R.id.recyclerView);
        other.say("阿森纳加油");
        // Two items: the app's own message and the peer's.
        assertTrue(AppRun.until(() -> list.getAdapter().getItemCount() == 2));
        // Closing the peer here keeps its connection from outliving the test.
        other.close();

        // the header collapsed, the send control is on screen and not under the write button
        ((android.support.design.widget.AppBarLayout) detail.findViewById(R.id.app_bar)).setExpanded(false, false);
        AppRun.run(200);
        Rect send = onScreen(chat.getView().findViewById(R.id.iv_send));
        // The send control must end within the window's height and must not overlap the write
        // button.
        assertTrue(send.toString(), send.bottom <= detail.getWindow().getDecorView().getHeight());
        assertTrue(!Rect.intersects(send, onScreen(detail.findViewById(R.id.id_whrite_article))));
    }

    private static Rect onScreen(View v) {
        int[] at = new int[2];
        // getLocationOnScreen gives the top-left corner; the view's width and height give the
        // other edges.
        v.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    private static boolean socketOpen(ChatFragment chat) {
        try {
            // Reads the private mWebSocket field. If the field is renamed, getDeclaredField throws
            // and the test fails with an AssertionError.
            java.lang.reflect.Field f = ChatFragment.class.getDeclaredField("mWebSocket");
            f.setAccessible(true);
            Object ws = f.get(chat);
            // Null until the fragment has made its socket, so this also waits for the connection
            // to start.
            return ws != null && ((com.neovisionaries.ws.client.WebSocket) ws).isOpen();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void unknownMatchClosesWithTheStandInsMessage() throws Exception {
        GQMatchDetailActivity detail = AppRun.open(AppRun.intentFor("activity.GQMatchDetailActivity",
                "{\"sid\":\"999999\",\"CurrentIndex\":\"0\"}"));
        // An unknown sid makes the screen finish; the toast shows the server's message for it.
        assertTrue(AppRun.until(detail::isFinishing));
        assertEquals("赛事不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void olderDetailScreenOpensByIdToo() throws Exception {
        // The older screen is opened with only a sid and no CurrentIndex.
        GQScoreDetailActivity old = AppRun.open(AppRun.intentFor("activity.GQScoreDetailActivity", "{\"sid\":\"1002\"}"));
        assertTrue(AppRun.until(() -> "皇家马德里".equals(ScoresSupport.text(old.getWindow().getDecorView(), R.id.tv_home))));
        assertEquals(6, ((TabLayout) old.findViewById(R.id.sliding_tabs)).getTabCount());
    }

    @Test
    public void liveVideoPlaysTheChosenLine() throws Exception {
        GQMatchDetailActivity detail = open("1001", "4");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_video).getVisibility());
        // The match has two lines, so play shows a dialog instead of playing at once.
        detail.findViewById(R.id.iv_play).performClick();
        // two lines: the app asks which one
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        // cancelled without a pick, play asks again
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel).performClick();
        detail.findViewById(R.id.iv_play).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        RecyclerView lines = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_list);
        assertTrue(AppRun.until(() -> lines.getChildCount() == 2));
        // Child 1 is the second line. Picking it plays the stream whose URL ends in the line
        // number and relabels the switch button.
        lines.getChildAt(1).findViewById(R.id.id_live_name).performClick();
        VideoPlayerView player = detail.findViewById(R.id.video_player_view);
        assertTrue(player.isPlaying());
        assertTrue(player.getVideoUrl(), player.getVideoUrl().endsWith("/live/1001/2.m3u8"));
        assertEquals("线路二", ScoresSupport.text(detail.getWindow().getDecorView(), R.id.btn_switch));
    }

    @Test
    public void liveOddsDetailHandsTheMatchsLineMovesToItsPage() throws Exception {
        // the extras zhibo.html's startIndexDetail (LiveHtml) hands over
        LiveInfoActivity info = AppRun.open(AppRun.intentFor("activity.LiveInfoActivity",
                "{\"type\":\"1\",\"names\":\"曼城VS阿森纳\",\"sid\":\"1001\"}"));
        FragmentliveInfo full = null;
        // Keeps the last FragmentliveInfo among the activity's fragments; if none is found, full
        // stays null and the next line throws.
        for (Fragment f : info.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentliveInfo) {
                full = (FragmentliveInfo) f;
            }
        }
        WebView web = full.getView().findViewById(R.id.score_web);
        // with the answer in, the fragment (re)loads zhibo-rq.html and calls appweb(data) once it has loaded
        boolean called = AppRun.until(() -> {
            if (shadowOf(web).getLastLoadedUrl().endsWith("zhibo-rq.html")) {
                shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
            }
            return shadowOf(web).getLastLoadedUrl().startsWith("javascript:appweb(");
        });
        String call = shadowOf(web).getLastLoadedUrl();
        assertTrue(call, called);
        // full-match handicap of match 1001, about half an hour in: the 13th-minute move at 1-0, newest first
        assertTrue(call, call.contains("\"hometeam\":\"曼城\",\"guestteam\":\"阿森纳\""));
        assertTrue(call, call.contains("\"minute\":\"13\",\"score\":\"1-0\",\"home\":\"0.98\",\"line\":\"一球\""));
        // Newest first: the 13th-minute move must come before the earlier half-ball line in the
        // string.
        assertTrue(call, call.indexOf("\"minute\":\"13\"") < call.indexOf("\"line\":\"半球\""));

        // any other type opens on 全场大小 (page 2)
        LiveInfoActivity goals = AppRun.open(AppRun.intentFor("activity.LiveInfoActivity",
                "{\"type\":\"2\",\"names\":\"曼城VS阿森纳\",\"sid\":\"1001\"}"));
        // Type "2" lands on page 2.
        assertEquals(2, ((android.support.v4.view.ViewPager) goals.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void theNativeIndexPageOpensOnTheBifaTabAndSwitches() throws Exception {
        // nothing in the app hosts IndexPageFragment (the detail page's odds tab is its H5 page);
        // shown in the main screen's container, as a host would with the match and "WinLost"
        com.zendedex.MainActivity main = AppRun.open(AppRun.intentFor("MainActivity", null));
        com.zendedex.fragments.detail.IndexPageFragment index = new com.zendedex.fragments.detail.IndexPageFragment();
        // Sid and the "WinLost" key are set before the fragment is added, so its first view shows
        // the bifa button checked.
        index.setSid("1008");
        index.setCurrent("WinLost");
        // commitNow attaches the fragment at once, so its view exists once the 500 ms have run.
        main.getSupportFragmentManager().beginTransaction().add(R.id.fly_container, index).commitNow();
        AppRun.run(500);
        android.widget.RadioButton bifa = index.getView().findViewById(R.id.rb_bf);
        assertTrue(bifa.isChecked());
        assertEquals("必发", bifa.getText().toString());
        index.getView().findViewById(R.id.rb_ya).performClick();
        AppRun.run(500);
        assertTrue(!bifa.isChecked());
        // Clicking rb_ya swaps the child page for a visible IndexYAFragment and unchecks bifa.
        assertTrue(AppRun.find(index.getChildFragmentManager(), com.zendedex.fragments.detail.index.IndexYAFragment.class).isVisible());
    }

    @Test
    public void theOddsIndexPageKeepsItsMatchWhenTheScreenIsMadeAgain() throws Exception {
        // a rotation makes the page again through its no-argument constructor
        ActivityController<com.zendedex.MainActivity> screen = Robolectric.buildActivity(com.zendedex.MainActivity.class,
                AppRun.intentFor("MainActivity", null)).setup();
        // Built with "1008" through its sid constructor; recreate then rebuilds it.
        screen.get().getSupportFragmentManager().beginTransaction().add(R.id.fly_container,
                new com.zendedex.fragments.detail.index.IndexOPFragment("1008")).commitNow();
        screen.recreate();
        WebView web = AppRun.find(screen.get().getSupportFragmentManager(),
                com.zendedex.fragments.detail.index.IndexOPFragment.class).getView().findViewById(R.id.score_web);
        assertTrue(AppRun.until(() -> {
            // onPageFinished is fired only while the last URL is not a javascript: one, so the
            // app's call is not repeated; the poll passes when that call ends with the sid
            // argument ",'1008')".
            if (shadowOf(web).getWebViewClient() != null && !shadowOf(web).getLastLoadedUrl().startsWith("javascript:")) {
                shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
            }
            return shadowOf(web).getLastLoadedUrl().endsWith(",'1008')");
        }));
    }

    @Test
    public void theOlderPlayerListBindsEachFigureOfARowAndItsHeader() throws Exception {
        // nothing in the app uses GQScoreFirstAdapter; one home player in a list as a screen would hold it
        com.zendedex.MainActivity main = AppRun.open(AppRun.intentFor("MainActivity", null));
        // One player parsed from JSON by JSONParse.jsonToBean; goals is set too, but only name and
        // assist are checked.
        GQScoreFirstAdapter adapter = new GQScoreFirstAdapter(main, java.util.Collections.singletonList(JSONParse.jsonToBean(
                "{\"name\":\"哈兰德\",\"goals\":\"2\",\"assist\":\"1\"}", ScoreStatisticsFirstBean.class)));
        RecyclerView list = new RecyclerView(main);
        list.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(main));
        list.setAdapter(adapter);
        View row = ScoresSupport.row(list, 0);
        assertEquals("哈兰德", ScoresSupport.text(row, R.id.tv_name));
        assertEquals("1", ScoresSupport.text(row, R.id.tv_assist));
        // A new sticky decoration on the same adapter builds the header for position 0, whose
        // title must read "哈哈".
        assertEquals("哈哈", ScoresSupport.text(new StickyRecyclerHeadersDecoration(adapter).getHeaderView(list, 0), R.id.tv_title));
    }

    @Test
    public void theMatchRecommendationsPageComesBackAfterRotationWithItsMatch() throws Exception {
        // nothing in the app hosts GQScoreInfoArticleFragment; shown in the main screen's container with match 1008
        ActivityController<com.zendedex.MainActivity> main = Robolectric.buildActivity(com.zendedex.MainActivity.class).setup();
        main.get().getSupportFragmentManager().beginTransaction()
                .add(R.id.fly_container, new com.zendedex.activity.GQScoreInfoArticleFragment("1008")).commitNow();
        AppRun.run(500);
        // the server can't be reached when the recreated page asks again: the page still loads
        System.setProperty("zendedex.backend", "http://127.0.0.1:1");
        main.recreate();
        AppRun.run(1000);
        com.zendedex.activity.GQScoreInfoArticleFragment again =
                AppRun.find(main.get().getSupportFragmentManager(), com.zendedex.activity.GQScoreInfoArticleFragment.class);
        // Recreation rebuilds the fragment through its no-argument constructor, so the sid
        // survives only in the arguments bundle under "id".
        assertEquals("1008", again.getArguments().getString("id"));
        // Even with its request failing, the page loads the bundled tuijian.html.
        assertEquals("file:///android_asset/tuijian.html", shadowOf((WebView) again.getView().findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void theLivePageHandsTheMatchsLinesEventsAndFiguresToItsPage() throws Exception {
        // nothing in the app hosts LivePageFragment; shown in the main screen's container with match 1001
        com.zendedex.MainActivity main = AppRun.open(AppRun.intentFor("MainActivity", null));
        com.zendedex.fragments.detail.LivePageFragment live = new com.zendedex.fragments.detail.LivePageFragment();
        // The match bean and the team names are set before the fragment is added.
        live.setScoreBean(new com.zendedex.beans.ScoreBean("阿森纳", "1001", "英超", "36", "曼城", 0L));
        live.setTeamNames("曼城", "阿森纳");
        main.getSupportFragmentManager().beginTransaction().add(R.id.fly_container, live).commitNow();
        WebView web = live.getView().findViewById(R.id.score_web);
        // once all three answers are in, zhibo.html's appweb gets them: about half an hour in, 1-0
        assertTrue(AppRun.until(() -> {
            if (shadowOf(web).getWebViewClient() != null && !shadowOf(web).getLastLoadedUrl().startsWith("javascript:")) {
                shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
            }
            String call = shadowOf(web).getLastLoadedUrl();
            return call.startsWith("javascript:appweb(") && call.contains("\"events\"") && call.contains("\"stats\"")
                    && call.contains("\"letgoal\"");
        }));
        String call = shadowOf(web).getLastLoadedUrl();
        // A home goal at minute 12 must be among the events handed over.
        assertTrue(call, call.contains("\"minute\":12,\"side\":\"home\",\"type\":\"goal\""));
        // An event at minute 58 must not be handed over, as it lies past the match's current
        // minute.
        assertTrue(call, !call.contains("\"minute\":58"));
    }

    @Test
    public void theLivePagesOfEachSideComeBackAfterRotationWithTheirMatch() throws Exception {
        // nothing in the app hosts LivePageFragmentJS/TJ/ZR; shown in the main screen's container with match 1001
        ActivityController<com.zendedex.MainActivity> main = Robolectric.buildActivity(com.zendedex.MainActivity.class).setup();
        // All three pages go into the same container in one transaction, so a single recreate
        // rebuilds them together.
        main.get().getSupportFragmentManager().beginTransaction()
                .add(R.id.fly_container, new com.zendedex.fragments.detail.live.LivePageFragmentJS("1001", "", "曼城", "阿森纳", "", ""))
                .add(R.id.fly_container, new com.zendedex.fragments.detail.live.LivePageFragmentTJ("1001", "", "曼城", "阿森纳", "", ""))
                .add(R.id.fly_container, new com.zendedex.fragments.detail.live.LivePageFragmentZR("1001", "", "曼城", "阿森纳", "", ""))
                .commitNow();
        main.recreate();
        // Each page is checked in turn; the assertion message is its class name, so a failure says
        // which page lost its match.
        for (Class<? extends Fragment> type : java.util.Arrays.asList(com.zendedex.fragments.detail.live.LivePageFragmentJS.class,
                com.zendedex.fragments.detail.live.LivePageFragmentTJ.class, com.zendedex.fragments.detail.live.LivePageFragmentZR.class)) {
            WebView web = AppRun.find(main.get().getSupportFragmentManager(), type).getView().findViewById(R.id.score_web);
            // the recreated page asks for match 1001's lines and hands them to zhibo.html with its teams
            assertTrue(type.getSimpleName(), AppRun.until(() -> {
                if (shadowOf(web).getWebViewClient() != null && !shadowOf(web).getLastLoadedUrl().startsWith("javascript:")) {
                    shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
                }
                String call = shadowOf(web).getLastLoadedUrl();
                // The call must carry the sid and the two teams joined as "home vs guest".
                return call.startsWith("javascript:appweb(") && call.contains("\"events\"") && call.contains("'1001','曼城 vs 阿森纳'");
            }));
        }
    }
}
