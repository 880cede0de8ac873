package com.zendedex.account;

import android.app.Activity;

import com.zendedex.AppRun;
import com.zendedex.app.LoginUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class ZzShotTest {
    @Test
    public void shots() throws Exception {
        AppRun app = new AppRun();
        LoginUtility.finishUser();
        AccountTestHelper.loggedIn(app, "13800001212", "secret1", "截图");
        for (String n : new String[]{"GQUserLoginActivity", "GQUserSettingActivity", "SafeCenterActivity", "SafeMyDataActivity",
                "GQUserBindPhoneActivity", "GQPushSettingsActivity", "GQFeedBackActivity", "GQWithDrawalActivity", "GQBindActivity", "SafeIdentityActivity"}) {
            Activity a = AppRun.open(AppRun.intentFor("activity." + n, null));
            AppRun.run(800);
            AppRun.screenshot(a, "acc_" + n);
        }
        app.stop();
    }
}
