package com.zendedex.experts;

import com.zendedex.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeExpertsTest {
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void open() throws Exception {
        String[] names = System.getProperty("smoke.screens", "activity.GQUserCenter3Activity|{\"userId\":\"10001\"}").split(";");
        for (String n : names) {
            String[] p = n.split("\\|", 2);
            try {
                android.app.Activity a = AppRun.open(AppRun.intentFor(p[0], p.length > 1 ? p[1] : null));
                AppRun.run(3000);
                AppRun.screenshot(a, "smoke-" + p[0].replace('.', '_'));
                System.out.println("SMOKE OK " + p[0]);
            } catch (Throwable t) {
                System.out.println("SMOKE FAIL " + p[0] + ": " + t);
                t.printStackTrace(System.out);
            }
        }
    }
}
