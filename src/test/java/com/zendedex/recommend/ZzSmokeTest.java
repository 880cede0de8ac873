package com.zendedex.recommend;

import com.zendedex.AppRun;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZzSmokeTest {
    private AppRun app;
    @Before public void setUp() throws Exception { app = new AppRun(); RecommendFixtures.logIn(app, "13100000001", "烟测", true); }
    @After public void tearDown() { RecommendFixtures.reset(); app.stop(); }

    void open(String name, String extras) {
        System.out.println("=== OPEN " + name);
        try {
            android.app.Activity a = AppRun.open(AppRun.intentFor(name, extras));
            AppRun.run(2500);
            System.out.println("=== OK " + name + " finishing=" + a.isFinishing());
            AppRun.screenshot(a, "smoke-" + name.replace("activity.", ""));
        } catch (Throwable e) {
            System.out.println("=== FAIL " + name + " " + e);
            e.printStackTrace(System.out);
        }
    }

    @Test public void all() {
        open("activity.GQArticleRuleActivity", null);
        open("activity.ExpertHomePageActivity", null);
    }
}
