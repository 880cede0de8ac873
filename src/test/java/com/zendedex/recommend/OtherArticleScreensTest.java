package com.zendedex.recommend;

import static com.zendedex.recommend.RecommendFixtures.lastDialog;
import static com.zendedex.recommend.RecommendFixtures.lastToast;
import static com.zendedex.recommend.RecommendFixtures.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zendedex.AppRun;
import com.zendedex.R;
import com.zendedex.activity.FreeSpecialAreaActivity;
import com.zendedex.activity.GQArticleAdd3Activity;
import com.zendedex.activity.GQArticleHallActivity;
import com.zendedex.activity.GQArticleInfoActivity2;
import com.zendedex.activity.MyRecommendArticleActivity;
import com.zendedex.fragments.article.RecommendAllFragment;
import com.zendedex.ulib.swiperefreshload.refreshandload.SwipeRecyclerView;
import com.zendedex.utils.DateUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Screens nothing in the app starts, opened by name as openNative would, with the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class OtherArticleScreensTest {
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @After
    public void tearDown() {
        RecommendFixtures.reset();
        app.stop();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void hallListsEveryRecommendation() throws Exception {
        GQArticleHallActivity hall = AppRun.open(AppRun.intentFor("activity.GQArticleHallActivity", null));
        final RecyclerView list = hall.findViewById(R.id.recycler_data);
        // the header, the seven recommendations on matches to come (未开赛 is preselected) and the footer
        assertTrue(AppRun.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 9));
        // the list takes the screen below the title: the filter header and rows are laid out
        assertTrue(AppRun.until(() -> list.getHeight() > 0 && list.getChildCount() > 2));
        // rows are compact (three fit), and the header's filter boxes carry their words on one line
        assertTrue(list.getChildAt(1).getHeight() * 3 < list.getHeight());
        TextView play = list.getChildAt(0).findViewById(R.id.filter_play);
        assertEquals("全部玩法", play.getText().toString());
        assertEquals(1, play.getLineCount());
        // the title bar's 返回 leaves the hall
        java.util.ArrayList<android.view.View> back = new java.util.ArrayList<>();
        hall.getWindow().getDecorView().findViewsWithText(back, "返回", android.view.View.FIND_VIEWS_WITH_TEXT);
        back.get(0).performClick();
        assertTrue(hall.isFinishing());
    }

    @Test
    public void hallFiltersByTheCodesItSends() throws Exception {
        GQArticleHallActivity hall = AppRun.open(AppRun.intentFor("activity.GQArticleHallActivity", null));
        final RecyclerView list = hall.findViewById(R.id.recycler_data);
        assertTrue(AppRun.until(() -> list.getChildCount() > 2));
        // 已完场, then 让球, then 收费: each keeps 5007 and 5009, the two paid 让球 ones on matches over
        int[][] picks = {{R.id.filter_state, R.id.recycler_state, 2}, {R.id.filter_play, R.id.recycler_play, 2},
                {R.id.filter_price, R.id.recycler_price, 1}};
        for (int[] pick : picks) {
            list.getChildAt(0).findViewById(pick[0]).performClick();
            AppRun.run(300);
            ((RecyclerView) hall.findViewById(pick[1])).getChildAt(pick[2]).performClick();
            AppRun.run(1500);
            assertEquals(2 + 2, list.getAdapter().getItemCount());   // with the header and the footer
            String rows = ((TextView) list.getChildAt(1).findViewById(R.id.tv_home_team)).getText() + ","
                    + ((TextView) list.getChildAt(2).findViewById(R.id.tv_home_team)).getText();
            assertEquals("国际米兰,巴塞罗那", rows);
        }
        // with the matches' scores (1005 ended 2:1, 1012 1:0)
        assertEquals("2:1,1:0", ((TextView) list.getChildAt(1).findViewById(R.id.tv_score)).getText() + ","
                + ((TextView) list.getChildAt(2).findViewById(R.id.tv_score)).getText());
        // the pinned bar's price box opens the panel again after the panel was closed
        android.view.View panel = hall.findViewById(R.id.rl_filter_root);
        for (int round = 0; round < 2; round++) {
            hall.findViewById(R.id.filter_price_temp).performClick();
            AppRun.run(300);
            assertEquals(android.view.View.VISIBLE, panel.getVisibility());
            panel.performClick();
            AppRun.run(300);
            assertEquals(android.view.View.GONE, panel.getVisibility());
        }
    }

    @Test
    public void hallSearchHistoryStaysClearedOnTheNextVisit() throws Exception {
        com.zendedex.beans.pageBean.ScoreTitlePageBean history = new com.zendedex.beans.pageBean.ScoreTitlePageBean();
        history.getData().add(new com.zendedex.beans.GQPagerTitleBean("老K看球"));
        history.getData().add(new com.zendedex.beans.GQPagerTitleBean("西甲观察员"));
        com.zendedex.app.LoginUtility.saveLocalInfo("article_history", com.zendedex.library.parse.JSONParse.objectToJson(history));
        GQArticleHallActivity hall = AppRun.open(AppRun.intentFor("activity.GQArticleHallActivity", null));
        assertEquals(2, ((RecyclerView) hall.findViewById(R.id.recycler_list)).getAdapter().getItemCount());
        hall.findViewById(R.id.id_history_clear).performClick();
        GQArticleHallActivity again = AppRun.open(AppRun.intentFor("activity.GQArticleHallActivity", null));
        assertEquals(0, ((RecyclerView) again.findViewById(R.id.recycler_list)).getAdapter().getItemCount());
    }

    @Test
    public void freeAreaListsTheAuthorsOfFreeRecommendations() throws Exception {
        FreeSpecialAreaActivity free = AppRun.open(AppRun.intentFor("activity.FreeSpecialAreaActivity", null));
        final SwipeRecyclerView list = free.findViewById(R.id.recycler_list);
        assertTrue(AppRun.until(() -> list.getRecyclerView().getChildCount() > 0));
        // 德甲数据控's 5005 is the one free recommendation on a match to come
        assertEquals("德甲数据控", ((TextView) list.getRecyclerView().getChildAt(0).findViewById(R.id.tv_analystname)).getText().toString());
        // in a list one row high, each scroll down to the footer asks for the next page again
        TextView footer = (TextView) ((android.view.ViewGroup) RecommendFixtures.firstOfType(list,
                com.zendedex.ulib.swiperefreshload.refreshandload.SimpleFooterView.class)).getChildAt(1);
        int row = list.getRecyclerView().getChildAt(0).getHeight();
        for (int round = 0; round < 2; round++) {
            AppRun.run(500);
            list.measure(android.view.View.MeasureSpec.makeMeasureSpec(list.getWidth(), android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(row, android.view.View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getTop() + row);
            list.getRecyclerView().scrollBy(0, -1000);
            list.getRecyclerView().scrollBy(0, 1000);
            assertEquals("正在加载…", footer.getText().toString());
        }
    }

    @Test
    public void aCategorysLeagueGridListsItsLeagues() throws Exception {
        // nothing hosts FragmentArticleFilterOther; shown in the main screen's container, on the hot leagues
        com.zendedex.MainActivity main = AppRun.open(AppRun.intentFor("MainActivity", null));
        com.zendedex.fragments.FragmentArticleFilterOther hot = new com.zendedex.fragments.FragmentArticleFilterOther();
        hot.setType(1);
        main.getSupportFragmentManager().beginTransaction().add(R.id.fly_container, hot).commitNow();
        final RecyclerView grid = hot.getView().findViewById(R.id.recycler_list);
        assertTrue(AppRun.until(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0));
    }

    @Test
    public void expertHomeLoadsTheExpertsLeagueList() throws Exception {
        AppRun.open(AppRun.intentFor("activity.ExpertHomePageActivity", null));
        // the wait dialog closes on the stand-in's answer; a failed answer would be toasted
        assertTrue(AppRun.until(() -> lastDialog() != null && !lastDialog().isShowing()));
        assertNull(lastToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anAuthorsRecommendationsListTheOnesOnMatchesToCome() throws Exception {
        MyRecommendArticleActivity mine = AppRun.open(AppRun.intentFor("activity.MyRecommendArticleActivity",
                "{\"userId\":\"10002\",\"userNick\":\"西甲观察员\"}"));
        AppRun.run(1000);
        final RecyclerView list = AppRun.find(mine.getSupportFragmentManager(), RecommendAllFragment.class)
                .getView().findViewById(R.id.id_frag_article_lv);
        // 5003 is on 1008, still to come
        assertTrue(AppRun.until(() -> list.getAdapter().getItemCount() > 0));
        // compact rows: three of them fit in the list's height
        assertTrue(AppRun.until(() -> list.getChildCount() > 2 && list.getChildAt(2).getBottom() <= list.getHeight()));
        // 5009 on 1012 (巴塞罗那 - 马德里竞技) ended 1:0
        assertEquals("VS,1:0", ((TextView) list.getChildAt(0).findViewById(R.id.tv_score)).getText() + ","
                + ((TextView) list.getChildAt(1).findViewById(R.id.tv_score)).getText());
    }

    @Test
    public void oldestPublishScreenWithoutOddsKeepsItsButtonsClosed() throws Exception {
        // a match the stand-in doesn't know: the odds request fails, and switching the market must not crash
        com.zendedex.activity.GQArticleAdd1Activity add = AppRun.open(AppRun.intentFor("activity.GQArticleAdd1Activity",
                "{\"MatchBean\":{\"@class\":\"com.zendedex.beans.MatchBean\",\"ScheduleID\":\"9999\",\"MatchTime\":1797351000000,"
                + "\"HomeTeam\":\"热刺\",\"GuestTeam\":\"纽卡斯尔\"}}"));
        AppRun.run(1500);
        add.findViewById(R.id.rb_rq).performClick();
        assertEquals("未", ((TextView) add.findViewById(R.id.rb_left)).getText().toString());
        assertTrue(!add.findViewById(R.id.rb_left).isEnabled());
        // a release button (GQRelaseAticleButton) made as a layout makes it shows the text it is given
        com.zendedex.ui.GQRelaseAticleButton button = new com.zendedex.ui.GQRelaseAticleButton(add,
                org.robolectric.Robolectric.buildAttributeSet().build());
        button.setLeftText("主胜");
        assertEquals("主胜", ((TextView) button.findViewById(R.id.cb_release_article_btnleft)).getText().toString());
    }

    @Test
    public void olderPublishScreensShowTheErrorWhenTheServerCantBeReached() throws Exception {
        logIn(app, "13200000002", "老版分析师乙", true);
        // the server can't be reached when the screen asks for the match's odds
        System.setProperty("zendedex.backend", "http://127.0.0.1:1");
        for (String screen : java.util.Arrays.asList("activity.GQArticleAdd3Activity", "activity.GQArticleAdd3Activity2")) {
            AppRun.open(AppRun.intentFor(screen, "{\"sid\":\"1007\",\"home_name\":\"热刺\",\"guest_name\":\"纽卡斯尔\"}"));
            AppRun.run(1500);
            assertEquals(screen, "服务器异常，请稍后再试", lastToast());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void olderPublishScreenLoadsTheMatchAndAsksForAPick() throws Exception {
        logIn(app, "13200000001", "老版分析师", true);
        GQArticleAdd3Activity add = AppRun.open(AppRun.intentFor("activity.GQArticleAdd3Activity",
                "{\"sid\":\"1007\",\"home_name\":\"热刺\",\"guest_name\":\"纽卡斯尔\"}"));
        AppRun.run(1500);
        assertTrue(!add.isFinishing());
        assertEquals("热刺", ((TextView) add.findViewById(R.id.id_tv_homename)).getText().toString());
        add.findViewById(R.id.btn_sure).performClick();
        assertEquals("请选择推荐内容", lastToast());
        // a picture that can't be read goes up empty and is refused: the stand-in's message shows and the wait ends
        android.content.Intent picked = new android.content.Intent();
        picked.putStringArrayListExtra("select_result", new java.util.ArrayList<>(java.util.Collections.singletonList(
                java.io.File.createTempFile("empty", ".jpg").getPath())));
        add.onActivityResult(516, android.app.Activity.RESULT_OK, picked);
        assertTrue(AppRun.until(() -> "请选择上传图片".equals(lastToast())));
        assertTrue(!lastDialog().isShowing());
    }

    @Test
    public void olderArticlePageGivesTheWeekdayOfTheMatch() throws Exception {
        // articles.json: 5002 was published an hour ago, on 1014, which starts tomorrow
        GQArticleInfoActivity2 article = AppRun.open(AppRun.intentFor("activity.GQArticleInfoActivity2", "{\"ArticleId\":\"5002\"}"));
        TextView time = article.findViewById(R.id.tv_match_time);
        assertTrue(AppRun.until(() -> time.getText().length() > 0));
        String tomorrow = DateUtil.getWeekOfDate(System.currentTimeMillis() + 24 * 3600 * 1000L);
        assertTrue(time.getText().toString(), time.getText().toString().startsWith(tomorrow + "  "));
    }
}
