/*
 * Runs registration through its two screens against the server in app.server. GQRegister1Activity
 * takes the phone number and the SMS code obtained from sendCode; once it finishes,
 * GQRegister2Activity takes the nickname and password along with the cb_condition box. A finished
 * second step must leave the user logged in and a server record for PHONE. A wrong code must keep
 * step one open with nothing started.
 */
package com.zendedex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.zendedex.account.AccountTestHelper.sendCode;
import static com.zendedex.account.AccountTestHelper.toasted;
import static com.zendedex.account.AccountTestHelper.type;

import com.zendedex.AppRun;
import com.zendedex.R;
import com.zendedex.activity.GQUserLoginActivity;
import com.zendedex.activity.register.GQRegister1Activity;
import com.zendedex.activity.register.GQRegister2Activity;
import com.zendedex.app.LoginUtility;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Registering a new user with a phone number and the SMS code the stand-in sends. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private static final String PHONE = "13912345678";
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

    /** From the login screen's "免费注册": phone + SMS code, then nickname and password. */
    @Test
    public void registersWithPhoneAndCode() throws Exception {
        GQUserLoginActivity login = AppRun.open(AppRun.intentFor("activity.GQUserLoginActivity", null));
        // btn_right on the login screen leads to the first registration step; the cast on the next
        // line fails the test if a different screen was started.
        login.findViewById(R.id.btn_right).performClick();
        GQRegister1Activity step1 = (GQRegister1Activity) AppRun.follow(login);
        String code = sendCode(app, step1, PHONE);
        type(step1, R.id.et_code, code);
        step1.findViewById(R.id.btn_register).performClick();
        // Waiting for step one to finish before following it means step two is taken from what
        // step one started, not from the login screen.
        assertTrue(AppRun.until(step1::isFinishing));

        GQRegister2Activity step2 = (GQRegister2Activity) AppRun.follow(step1);
        type(step2, R.id.et_name, "新球迷");
        type(step2, R.id.et_pass, "secret1");
        // cb_condition is clicked once, before btn_register, so that the box is ticked when the
        // registration is sent.
        step2.findViewById(R.id.cb_condition).performClick();
        step2.findViewById(R.id.btn_register).performClick();
        assertTrue(AppRun.until(step2::isFinishing));

        assertTrue(LoginUtility.isLogin());
        assertEquals("新球迷", LoginUtility.getLoginUser().getNickname());
        assertNotNull(app.server.state().userByMobile(PHONE));
    }

    /** A code other than the one sent is refused with the stand-in's message. */
    @Test
    public void wrongCodeIsRefused() throws Exception {
        GQRegister1Activity step1 = AppRun.open(AppRun.intentFor("activity.register.GQRegister1Activity", null));
        String code = sendCode(app, step1, PHONE);
        // Picks whichever of "000000" and "111111" differs from the issued code, so the typed code
        // is wrong whatever sendCode returned; for example, an issued "000000" leads to "111111"
        // being typed.
        type(step1, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        step1.findViewById(R.id.btn_register).performClick();
        assertTrue(toasted("验证码错误"));
        assertTrue(!step1.isFinishing());
        // A null next activity means step two was never started after the refusal.
        assertEquals(null, shadowOf(step1).getNextStartedActivity());
    }

}
