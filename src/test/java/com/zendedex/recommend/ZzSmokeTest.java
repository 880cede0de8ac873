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
        open("activity.GQReleaseArticleActivity", null);
        open("activity.GQArticleAdd3Activity", "{\"sid\":\"1007\"}");
        open("activity.GQArticleAdd3Activity2", "{\"sid\":\"1007\"}");
        open("activity.GQArticleAddActivity", null);
        open("activity.GQArticleAdd1Activity", null);
        open("activity.GQArticleHallActivity", null);
        open("activity.GQArticleQueryResultActivity", "{\"QueryText\":\"老K\"}");
        open("activity.GQUserArticleActivity", "{\"userId\":\"10001\",\"title\":\"老K看球的方案\"}");
        open("activity.FreeSpecialAreaActivity", null);
        open("activity.ExpertHomePageActivity", null);
        open("activity.MyRecommendArticleActivity", "{\"userId\":\"10001\"}");
        open("activity.GQArticleRuleActivity", null);
        open("activity.GQArticleInfoActivity2", "{\"ArticleId\":\"5005\"}");
        open("activity.GQArticleInfo1Activity", "{\"ArticleId\":\"5005\"}");
        open("activity.GQArticleDetailActivity", "{\"ArticleId\":\"5005\"}");
        open("activity.AnalystApplyActivity", "{\"analyst_type\":\"0\"}");
        open("activity.BestMatchActivity", null);
        open("activity.SuccessStateActivity", null);
        open("activity.RecommendSuccessActivity", "{\"ArticleId\":\"5005\"}");
        open("activity.UserPayActivity", "{\"newsId\":\"5005\"}");
    }
}
