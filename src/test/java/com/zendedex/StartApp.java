package com.zendedex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.zendedex.activity.GQSplashActivity;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
                for (int i = 0; i < 10 && !(activity instanceof MainActivity); i++) {
                    frames(activity, 1000);
                    Activity next = AppRun.follow(activity);
                    activity = next == null ? activity : next;
                }
            } else {
                activity = AppRun.open(AppRun.intentFor(name, System.getProperty("start.extras")));
            }
            frames(activity, 3000);
            Activity next = AppRun.follow(activity);
            System.out.println("screen: " + activity.getClass().getName()
                    + (next != null ? " (it opened " + next.getClass().getName() + ")" : ""));
            System.out.println("wrote " + AppRun.screenshot(activity, "start-" + activity.getClass().getSimpleName()).getAbsolutePath());
        } finally {
            app.stop();
        }
    }

    /**
     * Lets the screen run for the given time of app clock as a device would: the main looper and
     * the network run, and a frame is drawn every 50 ms with the frame time a device's view root
     * would set (view animations, like the splash countdown's, advance only when drawn).
     */
    static void frames(Activity activity, long millis) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Field attachInfo = View.class.getDeclaredField("mAttachInfo");
        attachInfo.setAccessible(true);
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Object info = attachInfo.get(decor);
            if (info != null) {
                Field drawingTime = info.getClass().getDeclaredField("mDrawingTime");
                drawingTime.setAccessible(true);
                drawingTime.setLong(info, SystemClock.uptimeMillis());
                decor.draw(new Canvas(frame));
            }
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
