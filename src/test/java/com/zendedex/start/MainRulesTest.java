/*
 * Runs MainActivity against the server that AppRun controls to check token refresh and the
 * chat-room tab. A stored refresh token the server does not know must log the user out, clear the
 * stored token and make the mine tab offer login. A known refresh token must replace user_token
 * with one the server maps to a user. Clicking rb_tab3 starts a GQWebViewActivity for the chat
 * page when a user is logged in, and the login screen for a guest.
 */
package com.zendedex.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.zendedex.AppRun;
import com.zendedex.MainActivity;
import com.zendedex.R;
import com.zendedex.activity.GQUserLoginActivity;
import com.zendedex.activity.GQWebViewActivity;
import com.zendedex.app.LoginUtility;
import com.zendedex.library.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The rules of the main shell: token refresh, the chat-room button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainRulesTest {

    private AppRun app;

    @Before
    public void setUp() throws Exception {
        // Any saved login is cleared before AppRun starts, so each test begins as a guest and logs
        // in only if it needs to.
        LoginUtility.clearLoginUser();
        app = new AppRun();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void refreshTokenAnswered2008LogsOut() throws Exception {
        StartScreens.login(app, "13800000013", "过期用户");
        // a refresh token the server no longer knows
        PreferenceUtils.putString(app(), "user_refresh_token", "stale");

        MainActivity main = AppRun.open(StartScreens.intent(MainActivity.class));
        main.findViewById(R.id.rb_tab5).performClick();
        // Logout is awaited because the refresh answer arrives asynchronously.
        assertTrue(AppRun.until(() -> !LoginUtility.isLogin()));
        AppRun.frames(main, 300);

        assertEquals("", PreferenceUtils.getString(app(), "user_token"));
        View mine = main.getSupportFragmentManager().findFragmentByTag("tab5").getView();
        assertTrue(StartScreens.texts(mine).contains("登录/注册"));
    }

    @Test
    public void refreshTokenKeepsTheLoginWithANewToken() throws Exception {
        StartScreens.login(app, "13800000014", "常客");
        String oldToken = PreferenceUtils.getString(app(), "user_token");

        AppRun.open(StartScreens.intent(MainActivity.class));
        // Nothing is clicked here: opening MainActivity alone must trigger the refresh, so the
        // test waits for the stored token to change.
        assertTrue(AppRun.until(() -> !oldToken.equals(PreferenceUtils.getString(app(), "user_token"))));

        assertTrue(LoginUtility.isLogin());
        // The new token must be one the server maps to a user, not merely a different string.
        assertTrue(app.server.state().userByToken(PreferenceUtils.getString(app(), "user_token")) != null);
    }

    @Test
    public void chatRoomOpensItsPageForALoggedInUser() throws Exception {
        StartScreens.login(app, "13800000015", "聊友");
        MainActivity main = AppRun.open(StartScreens.intent(MainActivity.class));

        main.findViewById(R.id.rb_tab3).performClick();

        Intent room = StartScreens.started(main, GQWebViewActivity.class);
        assertEquals("https://mobile.scorehub.example/appH5/chat/#/?roomId=1", room.getStringExtra("url"));
        // The chat page is opened with its navigation bar hidden.
        assertEquals("true", room.getStringExtra("nav_hidden"));
    }

    @Test
    public void chatRoomAsksAGuestToLogIn() throws Exception {
        MainActivity main = AppRun.open(StartScreens.intent(MainActivity.class));

        main.findViewById(R.id.rb_tab3).performClick();

        // A guest's tap starts the login screen instead of the chat page.
        assertTrue(StartScreens.started(main, GQUserLoginActivity.class) != null);
    }

    /**
     * The Robolectric application context that the PreferenceUtils calls read and write through.
     */
    private static android.content.Context app() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }
}
