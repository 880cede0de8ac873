/*
 * Robolectric tests of older screens: user centres, a follow list, statistics and rankings. Each
 * is opened by name through AppRun.intentFor, with its extras given as a JSON object. Expected
 * values are either the server's user data (names, fan counts) or are read back from the server's
 * endpoints. This way the screen is compared with the data rather than with fixed figures. Follows
 * made on a screen are checked on the server's focus list.
 */
package com.zendedex.experts;

import static com.zendedex.experts.ExpertsFixtures.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendedex.AppRun;
import com.zendedex.R;
import com.zendedex.activity.GQListActivity;
import com.zendedex.activity.GQUserCenter1Activity;
import com.zendedex.activity.GQUserCenterActivity;
import com.zendedex.activity.GQUserCollectActivity;
import com.zendedex.activity.GQUserStatistic2Activity;
import com.zendedex.activity.GQUserStatisticActivity;
import com.zendedex.adapter.GQUserStatisticPagerAdapter;
import com.zendedex.beans.UserBean;
import com.zendedex.stub.server.State;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The older user-centre screens, which nothing in the app starts: opened by name as openNative would. */
@RunWith(RobolectricTestRunner.class)
public class OldScreensTest {
    /**
     * The instance is created in setUp; its server is used to add users, follow directly and read
     * answers back.
     */
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @After
    public void tearDown() {
        // Logging out keeps one test's login from carrying over into the next.
        AppRun.logOut();
        app.stop();
    }

    @Test
    public void olderUserCentreShowsTheUserAndFollowsThem() throws Exception {
        final UserBean me = ExpertsFixtures.logIn(app, "13933330001", "球迷四");
        // 10004 is the user whose name and fan count are checked below.
        final GQUserCenter1Activity a = AppRun.open(AppRun.intentFor("activity.GQUserCenter1Activity", "{\"userId\":\"10004\"}"));
        final View root = a.getWindow().getDecorView();
        assertTrue(AppRun.until(() -> "意甲老炮".equals(text(root, R.id.tv_user_name))));
        // The label and the count are separated by two spaces.
        assertEquals("粉丝  973", text(root, R.id.tv_fans));
        assertEquals("关注Ta", text(root, R.id.check_collect));

        // this screen only rebuilds its pages after a follow; the stand-in has it
        a.findViewById(R.id.check_collect).performClick();
        // app.http throws checked exceptions, so the lambda treats a failed request as false
        // instead of failing the test.
        assertTrue(AppRun.until(() -> {
            try {
                return app.http("GET", "/interface/v3.6/focus/list?targetId=" + me.getId(), null, null).contains("意甲老炮");
            } catch (Exception e) {
                return false;
            }
        }));
        // the button then offers to unfollow, so a second tap does not follow again
        assertTrue(AppRun.until(() -> "取消关注".equals(text(root, R.id.check_collect))));
    }

    @Test
    public void olderFollowListUnfollowsFromARow() throws Exception {
        UserBean me = ExpertsFixtures.logIn(app, "13933330002", "球迷五");
        // The follow is made on the server before the screen opens, so the list's first load
        // already holds 10005.
        app.http("POST", "/interface/v3.6/focus/add", "followerId=" + me.getId() + "&leaderId=10005", me.getToken());
        // targetId is the logged-in user's own id, whose follows the screen lists.
        GQUserCollectActivity a = AppRun.open(AppRun.intentFor("activity.GQUserCollectActivity", "{\"targetId\":\"" + me.getId() + "\"}"));
        final RecyclerView rows = a.findViewById(R.id.recycler_list);
        assertTrue(AppRun.until(() -> rows.getChildCount() == 1));
        assertEquals("中超内参", text(rows.getChildAt(0), R.id.tv_nickname));

        // On this row, check_collect unfollows that user.
        rows.getChildAt(0).findViewById(R.id.check_collect).performClick();
        assertTrue(AppRun.until(() -> rows.getAdapter().getItemCount() == 0));
        // The empty label appears once no rows are left.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void olderStatisticsListTheExpertsTablesAndTrend() throws Exception {
        // the expert 西甲观察员 signs in to look at their own record
        State.User expert = app.server.state().user("10002");
        // Giving the existing expert 10002 a mobile and password lets the normal login work for
        // them. The statistics screen gets no extras, so it shows the logged-in user's own record.
        expert.mobile = "13933330003";
        expert.password = "pw123456";
        app.logIn("13933330003", "pw123456");
        GQUserStatistic2Activity a = AppRun.open(AppRun.intentFor("activity.GQUserStatistic2Activity", null));
        final RecyclerView rows = a.findViewById(R.id.recycler_list);
        // Seven sections must be in the adapter, and at least one must be laid out before row 0 is
        // read.
        assertTrue(AppRun.until(() -> rows.getAdapter().getItemCount() == 7 && rows.getChildCount() > 0));
        assertEquals("总体统计", text(rows.getChildAt(0), R.id.tv_title));
        // the table's columns share the row's width
        ViewGroup header = ((ViewGroup) rows.getChildAt(0).findViewById(R.id.ll_table)).getChildAt(0).findViewById(R.id.ll_content);
        assertTrue(header.getChildAt(0).getWidth() > 0);
        // tv_empty stays gone while there are rows.
        assertEquals(View.GONE, a.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void oldestUserCentreShowsTheUser() throws Exception {
        // Same user and same fields as the older screen above, opened without a login.
        GQUserCenterActivity a = AppRun.open(AppRun.intentFor("activity.GQUserCenterActivity", "{\"userId\":\"10004\"}"));
        final View root = a.getWindow().getDecorView();
        assertTrue(AppRun.until(() -> "意甲老炮".equals(text(root, R.id.tv_user_name))));
        assertEquals("粉丝  973", text(root, R.id.tv_fans));
    }

    @Test
    public void oldStatisticsTabsShowTheExpertsRecord() throws Exception {
        // The expected figures are the first element of data.record_all in the server's statistics
        // answer for 10002.
        JsonObject all = new JsonParser().parse(app.http("GET", "/interface/ucenter/statistics?userId=10002", null, null))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonArray("record_all").get(0).getAsJsonObject();
        GQUserStatisticActivity a = AppRun.open(AppRun.intentFor("activity.GQUserStatisticActivity", "{\"userId\":\"10002\",\"userNick\":\"西甲观察员\"}"));
        final ViewPager pager = a.findViewById(R.id.viewpager);
        // The pager's adapter and its first fragment's view both appear after the activity opens,
        // so both are waited on before the view is taken.
        assertTrue(AppRun.until(() -> pager.getAdapter() != null && ((GQUserStatisticPagerAdapter) pager.getAdapter()).getFragments().get(0).getView() != null));
        final View page = ((GQUserStatisticPagerAdapter) pager.getAdapter()).getFragments().get(0).getView();
        final RecyclerView table = page.findViewById(R.id.recycler_global);
        // the screen's record (总) in the table, the page's own request in its header
        assertTrue(AppRun.until(() -> table.getAdapter() != null && table.getAdapter().getItemCount() == 2 && text(page, R.id.tv_count).length() > 0));
        // Row 1 may not be bound until it is scrolled to, and findViewHolderForAdapterPosition
        // gives null for unbound positions, hence the wait.
        table.scrollToPosition(1);
        assertTrue(AppRun.until(() -> table.findViewHolderForAdapterPosition(1) != null));
        ViewGroup row = table.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_content);
        // Column 0 holds rounds and column 1 win rate. They are compared as strings, so a rounds
        // value of "12" must appear as 12 in the cell and as 总场数: 12场 in the header.
        assertEquals(all.get("rounds").getAsString(), ((TextView) row.getChildAt(0)).getText().toString());
        assertEquals(all.get("winRate").getAsString(), ((TextView) row.getChildAt(1)).getText().toString());
        assertEquals("总场数: " + all.get("rounds").getAsString() + "场", text(page, R.id.tv_count));

        // its 推荐记录 link opens the expert's list under their name
        page.findViewById(R.id.tv_article_more).performClick();
        assertEquals("西甲观察员的推荐记录", text(AppRun.follow(a).getWindow().getDecorView(), R.id.tv_title));
    }

    @Test
    public void oldRankingListsTheExperts() throws Exception {
        // rankType 1 selects this ranking; its title is checked at once, without waiting.
        GQListActivity a = AppRun.open(AppRun.intentFor("activity.GQListActivity", "{\"rankType\":\"1\"}"));
        assertEquals("牛人榜", text(a.getWindow().getDecorView(), R.id.tv_list_title));
        // The expected first nickname is the first entry of data in the server's ranking answer
        // for type 3, ranktype 1, and -1 for date and league.
        String first = new JsonParser().parse(app.http("GET", "/interface/v3.6/ranking/query?type=3&ranktype=1&datestr=-1&sclassid=-1", null, null))
                .getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject().get("nickname").getAsString();
        assertTrue(AppRun.until(() -> {
            // The list is looked up inside the wait and may be null, so a list that appears only
            // later is still found.
            RecyclerView rows = a.findViewById(R.id.recycler_data);
            return rows != null && rows.getChildCount() > 0 && first.equals(text(rows.getChildAt(0), R.id.tv_nickname));
        }));
    }
}
