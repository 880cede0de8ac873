/*
 * Drives the Mine tab (the fifth tab) of MainActivity under Robolectric in two states. When logged
 * out, the tab shows a login prompt, and tapping the user name starts GQUserLoginActivity for a
 * result. When logged in, it shows the user's nickname, the follow count made over HTTP and the
 * follower count set on the server's record of the user. Each test first clears the saved login
 * and builds its own AppRun, which tearDown stops, so no login state carries from one test to the
 * next.
 */
package com.zendedex.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.zendedex.AppRun;
import com.zendedex.MainActivity;
import com.zendedex.R;
import com.zendedex.activity.GQUserLoginActivity;
import com.zendedex.app.LoginUtility;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** The Mine tab, logged out (login prompt) and logged in (the user's data). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTest {

    private AppRun app;

    @Before
    public void setUp() throws Exception {
        // Cleared before the AppRun is built, so each test starts logged out whatever user an
        // earlier test left in the login holder.
        LoginUtility.clearLoginUser();
        app = new AppRun();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void loggedOutShowsLoginPromptThatOpensLogin() throws Exception {
        MainActivity main = AppRun.open(StartScreens.intent(MainActivity.class));
        // The tab switch happens on the click, but the fragment is only looked up after 300 ms of
        // frames have let it attach and lay out.
        main.findViewById(R.id.rb_tab5).performClick();
        AppRun.frames(main, 300);

        View mine = main.getSupportFragmentManager().findFragmentByTag("tab5").getView();
        // texts collects only TextViews that are shown, so a prompt hidden by a layout state would
        // not match.
        assertTrue(StartScreens.texts(mine).contains("登录/注册"));
        assertTrue(StartScreens.texts(mine).contains("马上登录，获取更多的信息和福利"));

        mine.findViewById(R.id.mine_user_name).performClick();
        // Reads the activity's recorded start-for-result, which carries both the target component
        // and the request code checked below.
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(GQUserLoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(518, login.requestCode);
    }

    @Test
    public void loggedInShowsTheUsersDataFromTheServer() throws Exception {
        // Creates the account on the test server with password "secret" and logs in through
        // AppRun.logIn, so the later HTTP call has a login token.
        StartScreens.login(app, "13800000012", "看球的小王");
        // followers the server knows of, which only its user info brings
        app.server.state().userByMobile("13800000012").followerCount = 7;
        // and one expert followed
        app.http("POST", "/interface/v3.6/focus/add", "leaderId=10001", LoginUtility.getLoginUser().getToken());

        MainActivity main = AppRun.open(StartScreens.intent(MainActivity.class));
        main.findViewById(R.id.rb_tab5).performClick();
        AppRun.frames(main, 300);

        View mine = main.getSupportFragmentManager().findFragmentByTag("tab5").getView();
        // showsText keeps drawing 200 ms frames for up to 20 seconds, because the counts come back
        // from the server after the tab opens; "1" is the single focus/add above and "7" the
        // followerCount set on the server's user.
        assertTrue(StartScreens.showsText(main, mine, "关注 1 | 粉丝 7"));
        assertTrue(StartScreens.texts(mine).contains("看球的小王"));
        assertTrue(StartScreens.texts(mine).contains("未开通"));
    }
}
