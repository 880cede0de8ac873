/*
 * Opens a set of account screens by class name under the activity package, with a user logged in,
 * and checks that none of them has finished itself half a second after opening.
 */
package com.zendedex.account;

import static com.zendedex.account.AccountTestHelper.loggedIn;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zendedex.AppRun;
import com.zendedex.app.LoginUtility;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The account screens nothing starts open by name (as openNative would) and load their data. */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionsTest {
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        LoginUtility.finishUser();
        loggedIn(app, "13700001234", "secret1", "老版本");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void openByName() throws Exception {
        String[] names = {"GQUserRegisterActivity", "GQUserNewPhoneActivity", "SafeActivity", "SafeBindPhoneActivity",
                "SafeModifyPasswordActivity", "GQUserFeedBackActivity", "GQUserRegister2Activity", "GQUserBindActivity",
                "GQPostalActivity", "GQAlipayActivity", "GQAddAlipayActivity", "GQPostalSuccessActivity",
                "GQFeedBackAddActivity", "GQUserForgetActivity", "ShowPic2Activiy"};
        // Each name is opened in turn within the same test, and the name is the assertion message,
        // so a failure tells which screen closed itself; AppRun.run(500) comes before the check so
        // that work started when the screen opens has time to end it.
        for (String name : names) {
            Activity screen = AppRun.open(AppRun.intentFor("activity." + name, null));
            AppRun.run(500);
            assertTrue(name, !screen.isFinishing());
        }
    }
}
