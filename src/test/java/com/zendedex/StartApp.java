package com.zendedex;

import android.app.Activity;
import android.content.Intent;

import com.zendedex.activity.GQSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): starts the backend stand-in, runs the launcher as Android would
 * and follows the screens it opens until MainActivity, or opens the screen named by
 * -Dstart.activity with -Dstart.extras (JSON, as the openNative bridge takes them; see
 * AppRun.intentFor), logged in as a stand-in account when -Dstart.login gives a phone; then writes a
 * PNG of the screen to target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xxhdpi") // a phone's density: the app sizes its tab icons in pixels
public class StartApp {

    @Test
    public void start() throws Exception {
        AppRun app = new AppRun();
        try {
            String name = System.getProperty("start.activity", "");
            if (!System.getProperty("start.login", "").isEmpty()) {
                com.zendedex.start.StartScreens.login(app, System.getProperty("start.login"), "tester");
            }
            Activity activity;
            if (name.isEmpty()) {
                activity = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), GQSplashActivity.class));
                // the splash counts down the start page's wait on a timer, in wall time
                long deadline = System.currentTimeMillis() + 20_000;
                while (!(activity instanceof MainActivity) && System.currentTimeMillis() < deadline) {
                    AppRun.frames(activity, 1000);
                    Activity next = AppRun.follow(activity);
                    activity = next == null ? activity : next;
                }
            } else {
                activity = AppRun.open(AppRun.intentFor(name, System.getProperty("start.extras")));
            }
            AppRun.frames(activity, 3000);
            Activity next = AppRun.follow(activity);
            System.out.println("screen: " + activity.getClass().getName()
                    + (next != null ? " (it opened " + next.getClass().getName() + ")" : ""));
            System.out.println("wrote " + AppRun.screenshot(activity, "start-" + activity.getClass().getSimpleName()).getAbsolutePath());
        } finally {
            app.stop();
        }
    }
}
