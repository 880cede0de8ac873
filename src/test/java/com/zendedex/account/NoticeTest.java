/*
 * Drives the notice list and notice detail screens under Robolectric and checks both what they
 * show and what the server in app.server recorded. Each test starts a fresh AppRun, clears any
 * stored user and logs in a fixed user. That user's State.User record is kept in user, so the
 * tests can read its readNotices set after the screens act.
 */
package com.zendedex.account;

import static com.zendedex.account.AccountTestHelper.loggedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zendedex.AppRun;
import com.zendedex.R;
import com.zendedex.activity.GQUserNoticeActivity;
import com.zendedex.activity.GQUserNoticeInfoActivity;
import com.zendedex.app.LoginUtility;
import com.zendedex.beans.UserNoticeBean;
import com.zendedex.library.parse.JSONParse;
import com.zendedex.stub.server.State;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The old notice screens: the list from the stand-in, reading one marks it read. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
    private AppRun app;
    private State.User user;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        LoginUtility.finishUser();
        loggedIn(app, "13800009999", "secret1", "看通知");
        user = app.server.state().userByMobile("13800009999");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void listOpensNoticePage() throws Exception {
        GQUserNoticeActivity screen = AppRun.open(AppRun.intentFor("activity.GQUserNoticeActivity", null));
        RecyclerView list = screen.findViewById(R.id.recycler_list);
        // Waits until the adapter reports three items, which can only happen once the server's
        // reply for this user has been loaded into the list.
        assertTrue(AppRun.until(() -> list.getAdapter().getItemCount() == 3));
        // A RecyclerView creates no child views until it is measured and laid out, so
        // getChildAt(0) would return null without these two calls.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).performClick();
        // The click on the first row is expected to mark notice "3" read on the server, and the
        // page it opens must carry a url ending in that same id.
        assertTrue(AppRun.until(() -> user.readNotices.contains("3")));
        // The result of this wait is not asserted; getNextStartedActivity on the next line then
        // fails the test if no page was started.
        AppRun.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertTrue(page.getStringExtra("url").endsWith("/notice/3.html"));
    }

    @Test
    public void infoShowsNoticeAndMarksItRead() throws Exception {
        // Builds the notice bean from JSON and passes it in the NoticeBean extra; the screen must
        // show its content and mark mid 2 read on the server.
        UserNoticeBean notice = JSONParse.jsonToBean(
                "{\"mid\":2,\"title\":\"实名认证功能上线\",\"content\":\"安全中心新增实名认证\"}", UserNoticeBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GQUserNoticeInfoActivity.class);
        intent.putExtra("NoticeBean", notice);
        GQUserNoticeInfoActivity screen = AppRun.open(intent);
        assertEquals("安全中心新增实名认证", ((TextView) screen.findViewById(R.id.tv_content)).getText().toString());
        assertTrue(AppRun.until(() -> user.readNotices.contains("2")));
    }
}
