/*
 * Drives the red-packet web page end to end: MainActivity opens on its score tab, the first score
 * page's entry banner is tapped, and the GQRedBombActivity it starts is followed. The page is then
 * fed an accelerometer shake, a payment request and a native-screen request, and each time the
 * test checks the JavaScript URL or the activity the page produces. A fresh AppRun is built in
 * setUp and stopped in tearDown. SCORE_TYPE is reset first because it is a static field that would
 * otherwise carry over from other tests.
 */
package com.zendedex.scores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.webkit.WebView;

import com.zendedex.AppRun;
import com.zendedex.MainActivity;
import com.zendedex.R;
import com.zendedex.activity.GQRedBombActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        MainActivity.SCORE_TYPE = 0;
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * Reads the URL last handed to the page's score_web WebView; the page answers native events by
     * loading javascript: URLs, so each callback shows up here.
     */
    private static String lastUrl(GQRedBombActivity page) {
        return shadowOf((WebView) page.findViewById(R.id.score_web)).getLastLoadedUrl();
    }

    @Test
    public void bannerOpensTheRedPacketPageWhichAnswersShakesAndPayments() throws Exception {
        // The accelerometer is registered before MainActivity and the red-packet page open, so the
        // page has a sensor to subscribe to when it starts.
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);

        MainActivity main = ScoresSupport.main();
        View entry = ScoresSupport.scoreTab(main).mScorePagerAdapter.getFragments().get(0).getView().findViewById(R.id.iv_entry);
        // AppRun.until polls until the entry is both visible and clickable; a click before that
        // could do nothing.
        assertTrue(AppRun.until(() -> entry.getVisibility() == View.VISIBLE && entry.hasOnClickListeners()));
        entry.performClick();
        GQRedBombActivity page = (GQRedBombActivity) AppRun.follow(main);
        assertEquals("https://mobile.scorehub.example/appH5/v8/redbomb.html?id=1", page.getIntent().getStringExtra("url"));
        assertTrue(lastUrl(page), lastUrl(page).contains("/appH5/v8/redbomb.html?id=1"));

        // a shake is passed to the page
        for (float x : new float[]{0f, 40f}) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setValues(new float[]{x, 0f, 9.8f}).setTimestamp(System.nanoTime()).build());
            Thread.sleep(100);
        }
        // Lets queued looper work run so the page's shake callback reaches the WebView before it
        // is read.
        AppRun.run(100);
        assertEquals("javascript:gq.jsCallBack('fireEvent','shake_start');", lastUrl(page));

        // the page's Alipay payment can't be made: the page is told it failed
        page.pay("{\"type\":\"ali\",\"data\":\"order=1\"}");
        assertTrue(AppRun.until(() -> "javascript:gq.jsCallBack('payFailed','');".equals(lastUrl(page))));

        // the page asks for a screen without parameters: it opens all the same
        page.openNative("{\"n\":\"activity.GQCoinActivity\"}");
        AppRun.run(100);
        assertEquals(new ComponentName(page, "com.zendedex.activity.GQCoinActivity"), shadowOf(page).getNextStartedActivity().getComponent());
    }
}
