package com.zendedex.experts;

import static com.zendedex.experts.ExpertsFixtures.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zendedex.AppRun;
import com.zendedex.R;
import com.zendedex.activity.GQUserCenter1Activity;
import com.zendedex.activity.GQUserCollectActivity;
import com.zendedex.activity.GQUserStatistic2Activity;
import com.zendedex.beans.UserBean;
import com.zendedex.stub.server.State;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The older user-centre screens, which nothing in the app starts: opened by name as openNative would. */
@RunWith(RobolectricTestRunner.class)
public class OldScreensTest {
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @After
    public void tearDown() {
        ExpertsFixtures.reset();
        app.stop();
    }

    @Test
    public void olderUserCentreShowsTheUserAndFollowsThem() throws Exception {
        final UserBean me = ExpertsFixtures.logIn(app, "13933330001", "球迷四");
        final GQUserCenter1Activity a = AppRun.open(AppRun.intentFor("activity.GQUserCenter1Activity", "{\"userId\":\"10004\"}"));
        final View root = a.getWindow().getDecorView();
        assertTrue(AppRun.until(() -> "意甲老炮".equals(text(root, R.id.tv_user_name))));
        assertEquals("粉丝  973", text(root, R.id.tv_fans));
        assertEquals("关注Ta", text(root, R.id.check_collect));

        // this screen only rebuilds its pages after a follow; the stand-in has it
        a.findViewById(R.id.check_collect).performClick();
        assertTrue(AppRun.until(() -> {
            try {
                return ExpertsFixtures.get(app, "/interface/v3.6/focus/list?targetId=" + me.getId(), null).contains("意甲老炮");
            } catch (Exception e) {
                return false;
            }
        }));
    }

    @Test
    public void olderFollowListUnfollowsFromARow() throws Exception {
        UserBean me = ExpertsFixtures.logIn(app, "13933330002", "球迷五");
        ExpertsFixtures.post(app, "/interface/v3.6/focus/add", "followerId=" + me.getId() + "&leaderId=10005", me.getToken());
        GQUserCollectActivity a = AppRun.open(AppRun.intentFor("activity.GQUserCollectActivity", "{\"targetId\":\"" + me.getId() + "\"}"));
        final RecyclerView rows = a.findViewById(R.id.recycler_list);
        assertTrue(AppRun.until(() -> rows.getChildCount() == 1));
        assertEquals("中超内参", text(rows.getChildAt(0), R.id.tv_nickname));

        rows.getChildAt(0).findViewById(R.id.check_collect).performClick();
        assertTrue(AppRun.until(() -> rows.getAdapter().getItemCount() == 0));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void olderStatisticsListTheExpertsTablesAndTrend() throws Exception {
        // the expert 西甲观察员 signs in to look at their own record
        State.User expert = app.server.state().user("10002");
        expert.mobile = "13933330003";
        expert.password = "pw123456";
        ExpertsFixtures.logInExisting(app, "13933330003");
        GQUserStatistic2Activity a = AppRun.open(AppRun.intentFor("activity.GQUserStatistic2Activity", null));
        final RecyclerView rows = a.findViewById(R.id.recycler_list);
        assertTrue(AppRun.until(() -> rows.getAdapter().getItemCount() == 7 && rows.getChildCount() > 0));
        assertEquals("总体统计", text(rows.getChildAt(0), R.id.tv_title));
        assertEquals(View.GONE, a.findViewById(R.id.tv_empty).getVisibility());
    }
}
