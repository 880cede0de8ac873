package com.zendedex.account;

import static com.zendedex.account.AccountTestHelper.account;
import static com.zendedex.account.AccountTestHelper.click;
import static com.zendedex.account.AccountTestHelper.loggedIn;
import static com.zendedex.account.AccountTestHelper.toasted;
import static com.zendedex.account.AccountTestHelper.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.zendedex.AppRun;
import com.zendedex.R;
import com.zendedex.activity.GQUserLoginActivity;
import com.zendedex.activity.GQUserSettingActivity;
import com.zendedex.app.LoginUtility;
import com.zendedex.library.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Logging in with phone and password, its error paths, third-party sign-in and logging out. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static final String PHONE = "13800001111";
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        LoginUtility.finishUser();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** The token and the user are stored as the app does, and the screen reports RESULT_OK. */
    @Test
    public void loginStoresTokenAndUser() throws Exception {
        GQUserLoginActivity screen = app.logInOnScreen(PHONE, "secret1", "老球迷");
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        String token = PreferenceUtils.getString(RuntimeEnvironment.getApplication(), "user_token");
        assertEquals(app.server.state().userByMobile(PHONE), app.server.state().userByToken(token));
        assertEquals("老球迷", LoginUtility.getLoginUser().getNickname());
    }

    /** The back key on the wait dialog gives up the login: its late answer logs no one in; another account then logs in. */
    @Test
    public void backOnTheWaitDialogGivesUpTheLogin() throws Exception {
        account(app, PHONE, "secret1", "老球迷");
        account(app, "13800002222", "secret2", "新球迷");
        GQUserLoginActivity screen = AppRun.open(AppRun.intentFor("activity.GQUserLoginActivity", null));
        type(screen, R.id.et_phone, PHONE);
        type(screen, R.id.et_pass, "secret1");
        // the stand-in's state is held, so its answer comes after the back key
        synchronized (app.server.state()) {
            click(screen, R.id.btn_login);
            ShadowDialog.getLatestDialog().onBackPressed();
            AppRun.run(500);
        }
        AppRun.run(1000);
        assertFalse(screen.isFinishing());
        assertFalse(LoginUtility.isLogin());
        type(screen, R.id.et_phone, "13800002222");
        type(screen, R.id.et_pass, "secret2");
        click(screen, R.id.btn_login);
        assertTrue(AppRun.until(screen::isFinishing));
        assertEquals("新球迷", LoginUtility.getLoginUser().getNickname());
    }

    @Test
    public void wrongPasswordGivesMessage() throws Exception {
        account(app, PHONE, "secret1", "老球迷");
        GQUserLoginActivity screen = app.logInOnScreen(PHONE, "secret2", null);
        assertTrue(toasted("用户名或密码错误"));
        assertFalse(screen.isFinishing());
        assertFalse(LoginUtility.isLogin());
    }

    @Test
    public void emptyPhoneGivesMessage() throws Exception {
        GQUserLoginActivity screen = app.logInOnScreen("", "secret1", null);
        assertTrue(toasted("应填项不能为空"));
        assertFalse(screen.isFinishing());
    }

    /** No QQ client can be had: the screen says so instead of signing in. */
    @Test
    public void qqLoginSaysClientMissing() throws Exception {
        GQUserLoginActivity screen = AppRun.open(AppRun.intentFor("activity.GQUserLoginActivity", null));
        click(screen, R.id.btn_qq);
        assertTrue(toasted("您还没有安装QQ，请先安装QQ客户端"));
    }

    /** Settings' log out (after confirming) clears the stored user and token. */
    @Test
    public void logoutFromSettings() throws Exception {
        loggedIn(app, PHONE, "secret1", "老球迷");
        GQUserSettingActivity settings = AppRun.open(AppRun.intentFor("activity.GQUserSettingActivity", null));
        click(settings, R.id.btn_logout);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
        assertFalse(LoginUtility.isLogin());
        assertEquals("", PreferenceUtils.getString(settings, "user_token"));
        assertTrue(settings.isFinishing());
    }
}
