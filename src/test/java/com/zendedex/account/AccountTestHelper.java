package com.zendedex.account;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.zendedex.AppRun;
import com.zendedex.R;
import com.zendedex.app.LoginUtility;
import com.zendedex.utils.Utils;

import org.robolectric.shadows.ShadowToast;

/** Small steps the account tests share: typing, the SMS code, logging in through the app. */
final class AccountTestHelper {

    private AccountTestHelper() {
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    /** Types the phone, taps the SMS button and returns the code the stand-in sent to it. */
    static String sendCode(AppRun app, Activity screen, String phone) throws Exception {
        type(screen, R.id.et_phone, phone);
        click(screen, R.id.msb_code);
        assertTrue(AppRun.until(() -> app.server.state().smsCode(phone) != null));
        // let the screen take the answer (its toast, the click guard) before the next step
        AppRun.run(500);
        return app.server.state().smsCode(phone);
    }

    /** Waits until the latest toast says the given text. */
    static boolean toasted(String text) throws InterruptedException {
        return AppRun.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** An account of the stand-in, as registering would leave it (the password as the app sends it). */
    static void account(AppRun app, String phone, String password, String nickname) {
        app.server.state().addUser(phone, Utils.getEncryptPwd(password), nickname);
    }

    /** A stand-in account, logged in through the app's login screen. */
    static void loggedIn(AppRun app, String phone, String password, String nickname) throws Exception {
        app.logInOnScreen(phone, password, nickname);
        assertTrue(LoginUtility.isLogin());
    }
}
