/*
 * Covers the settings screens with a logged-in user whose server record is kept in user. Push
 * choices sent to the server are read back from user.pushTypes after the screen is left. Local
 * push switches are read from PreferenceUtils and from a second instance of their screen. Clearing
 * the cache and the about link are checked through the toast and through the intent that was
 * started. The binding screen is checked against the phone number from the server and against a QQ
 * bind that cannot sign in.
 */
package com.zendedex.account;

import static com.zendedex.account.AccountTestHelper.click;
import static com.zendedex.account.AccountTestHelper.loggedIn;
import static com.zendedex.account.AccountTestHelper.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sevenheaven.iosswitch.ShSwitchView;
import com.zendedex.AppRun;
import com.zendedex.R;
import com.zendedex.activity.GQBindActivity;
import com.zendedex.activity.GQPushSettingsActivity;
import com.zendedex.activity.GQUserSettingActivity;
import com.zendedex.activity.GQWebActivity;
import com.zendedex.activity.PushSettingActivity;
import com.zendedex.app.LoginUtility;
import com.zendedex.library.utils.PreferenceUtils;
import com.zendedex.stub.server.State;

import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Settings: push settings (server and local), clearing the cache, the about page, bindings. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private AppRun app;
    private State.User user;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        LoginUtility.finishUser();
        loggedIn(app, "13800007777", "secret1", "设置");
        user = app.server.state().userByMobile("13800007777");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** The switches show the stand-in's push types; leaving saves the changed set. */
    @Test
    public void pushSettingsAreSavedToStandIn() throws Exception {
        GQPushSettingsActivity screen = AppRun.open(AppRun.intentFor("activity.GQPushSettingsActivity", null));
        ShSwitchView trouble = screen.findViewById(R.id.switch_trouble);
        // Waits until the trouble switch shows on, as set from the push types the server returned;
        // the click then turns that type off.
        assertTrue(AppRun.until(trouble::isOn));
        trouble.performClick();
        // The server is checked only after btn_left: "256" must drop out of user.pushTypes, while
        // "128", left untouched, must stay.
        click(screen, R.id.btn_left);
        assertTrue(AppRun.until(() -> !user.pushTypes.contains("256")));
        assertTrue(user.pushTypes.contains("128"));
    }

    /** The local push switches keep their state on the phone. */
    @Test
    public void localPushSwitchIsKept() throws Exception {
        PushSettingActivity screen = AppRun.open(AppRun.intentFor("activity.PushSettingActivity", null));
        // One click turns the switch on, and the preference user_setting_trouble is asserted right
        // away with no wait, with false as the default if the key is missing.
        screen.findViewById(R.id.switch_dis_notice).performClick();
        assertTrue(PreferenceUtils.getBoolean(screen, "user_setting_trouble", false));
        // opened again, the switch shows the kept state
        PushSettingActivity again = AppRun.open(AppRun.intentFor("activity.PushSettingActivity", null));
        assertTrue(((ShSwitchView) again.findViewById(R.id.switch_dis_notice)).isOn());
    }

    @Test
    public void clearsCache() throws Exception {
        GQUserSettingActivity settings = AppRun.open(AppRun.intentFor("activity.GQUserSettingActivity", null));
        click(settings, R.id.btn_empty_cache);
        // Clearing needs the confirmation dialog's dialog_sure click, and success is seen only
        // through the 清除缓存完成 toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
        assertTrue(toasted("清除缓存完成"));
    }

    @Test
    public void aboutOpensItsPage() throws Exception {
        GQUserSettingActivity settings = AppRun.open(AppRun.intentFor("activity.GQUserSettingActivity", null));
        click(settings, R.id.btn_about);
        // The about button must start GQWebActivity with a url extra ending in the about page
        // path.
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(GQWebActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url").endsWith("/help/about-android.html"));
    }

    /** Bindings come from the stand-in; a QQ bind needs sign-in, which can't be had. */
    @Test
    public void bindingsShowAndQqSignInFails() throws Exception {
        GQBindActivity screen = AppRun.open(AppRun.intentFor("activity.GQBindActivity", null));
        TextView qq = screen.findViewById(R.id.id_bind_qq_content);
        TextView phone = screen.findViewById(R.id.id_bind_phone_content);
        // The phone label is filled from the server's binding data; the QQ label is read after the
        // phone label shows the account number and must read 未绑定.
        assertTrue(AppRun.until(() -> "13800007777".equals(phone.getText().toString())));
        assertEquals("未绑定", qq.getText().toString());
        click(screen, R.id.id_rl_bind_qq);
        // No QQ sign-in can succeed under the test, so the bind must end with the failure toast
        // and with no entry under key "3" in user.bound.
        assertTrue(toasted("授权失败"));
        assertFalse(user.bound.containsKey("3"));
    }
}
