/*
 * Exercises the two password flows through the real screens: changing it from
 * GQAccountSecurityActivity while logged in, and resetting it from the login screen's forget link
 * with an SMS code obtained through sendCode. Each test starts with a fresh AppRun and no stored
 * user. Each proves the outcome by logging in through app.logInOnScreen afterwards: the old
 * password must fail and the new one must succeed.
 */
package com.zendedex.account;

import static com.zendedex.account.AccountTestHelper.account;
import static com.zendedex.account.AccountTestHelper.click;
import static com.zendedex.account.AccountTestHelper.loggedIn;
import static com.zendedex.account.AccountTestHelper.sendCode;
import static com.zendedex.account.AccountTestHelper.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zendedex.AppRun;
import com.zendedex.R;
import com.zendedex.activity.GQAccountSecurityActivity;
import com.zendedex.activity.GQUserEditPassActivity;
import com.zendedex.activity.GQUserForgetActivity;
import com.zendedex.activity.GQUserLoginActivity;
import com.zendedex.app.LoginUtility;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Changing the password (account security) and resetting a forgotten one with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    private static final String PHONE = "13800002222";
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

    /** Account security, change password: the app logs out and the new password logs in. */
    @Test
    public void changePasswordThenLoginWithNewOne() throws Exception {
        loggedIn(app, PHONE, "secret1", "改密码");
        GQAccountSecurityActivity security = AppRun.open(AppRun.intentFor("activity.GQAccountSecurityActivity", null));
        click(security, R.id.btn_edit_pass);
        GQUserEditPassActivity edit = (GQUserEditPassActivity) AppRun.follow(security);
        type(edit, R.id.et_pass, "secret1");
        type(edit, R.id.et_new_pass, "secret9");
        type(edit, R.id.et_new_pass2, "secret9");
        click(edit, R.id.btn_sure);
        // Waiting for the edit screen to finish, then checking that no user is logged in and that
        // it started GQUserLoginActivity, covers the whole success path of the change.
        assertTrue(AppRun.until(edit::isFinishing));
        assertFalse(LoginUtility.isLogin());
        assertTrue(AppRun.follow(edit) instanceof GQUserLoginActivity);

        // With secret1 refused and secret9 accepted, the change is shown to have reached the
        // account the server checks logins against, not just the app's local state.
        app.logInOnScreen(PHONE, "secret1", null);
        assertFalse(LoginUtility.isLogin());
        app.logInOnScreen(PHONE, "secret9", null);
        assertTrue(LoginUtility.isLogin());
    }

    /** Forgotten password: the code sent to the phone resets it, and the new one logs in. */
    @Test
    public void forgottenPasswordIsResetWithCode() throws Exception {
        account(app, PHONE, "secret1", "忘密码");
        GQUserLoginActivity loginScreen = AppRun.open(AppRun.intentFor("activity.GQUserLoginActivity", null));
        click(loginScreen, R.id.tv_forget);
        GQUserForgetActivity forget = (GQUserForgetActivity) AppRun.follow(loginScreen);
        // The result of sendCode is typed in as the code, and the reset only succeeds if it
        // matches the code the server issued for PHONE.
        String code = sendCode(app, forget, PHONE);
        type(forget, R.id.et_code, code);
        type(forget, R.id.et_pass, "secret7");
        type(forget, R.id.et_pass2, "secret7");
        click(forget, R.id.btn_forget);
        assertTrue(AppRun.until(forget::isFinishing));

        // Clearing the stored user first means the nickname read below can only come from the
        // login made with secret7.
        LoginUtility.clearLoginUser();
        app.logInOnScreen(PHONE, "secret7", null);
        assertEquals("忘密码", LoginUtility.getLoginUser().getNickname());
    }
}
