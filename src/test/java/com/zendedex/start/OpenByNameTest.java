/*
 * Opens every activity the app's package declares, one after another, by its name relative to
 * "com.zendedex.", as AppRun.intentFor builds it from that name and the matching JSON in EXTRAS.
 * Each screen gets 1500 ms of looper time and 50 ms of frames. Any throwable is reduced to its
 * root cause and collected rather than ending the loop, so a single run reports every screen that
 * failed. The test user logs in before the test and again after the splash screen. A
 * PublishingBean is cached in MApplication.aCache before the screen that reads it.
 */
package com.zendedex.start;

import static org.junit.Assert.assertEquals;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.zendedex.AppRun;
import com.zendedex.MApplication;
import com.zendedex.beans.follow.PublishingBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every screen the manifest declares opens by name, as the start command and the openNative bridge
 * open them, logged in and given the extras its callers hand it, and runs without a crash.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenByNameTest {

    /** The extras each screen's callers hand it (others take none or only text the bridge gives). */
    private static final Map<String, String> EXTRAS = new HashMap<>();

    static {
        // Keys match the name computed in the loop (the class name minus "com.zendedex."). Screens
        // with no entry get null from EXTRAS.get and open with no JSON.
        EXTRAS.put("activity.AnalystApplyActivity", "{\"analyst_type\":\"0\"}");
        EXTRAS.put("activity.AnalystApplyActivity2", "{\"analyst_type\":\"0\"}");
        // A bean-valued extra carries an "@class" entry naming the bean type next to the bean's
        // own fields.
        EXTRAS.put("activity.GQAlbumBrowserActivity", "{\"GQImagePageBean\":{\"@class\":\"com.zendedex.beans.GQImagePageBean\","
                + "\"imageBeen\":[{\"image\":\"/img/1.png\",\"thumb\":\"/img/1.png\"}]}}");
        EXTRAS.put("activity.GQArticleAdd1Activity", "{\"MatchBean\":{\"@class\":\"com.zendedex.beans.MatchBean\","
                + "\"ScheduleID\":\"1007\",\"MatchTime\":1797351000000,\"HomeTeam\":\"热刺\",\"GuestTeam\":\"纽卡斯尔\"}}");
        // One match object is shared by the two screens that take the same GQGuessMatchBean.
        String guessMatch = "{\"GQGuessMatchBean\":{\"@class\":\"com.zendedex.beans.guess.GQGuessMatchBean\","
                + "\"sid\":\"1001\",\"matchtime\":\"1797351000000\",\"play\":\"1\",\"choice\":\"0\",\"hname\":\"主队\",\"gname\":\"客队\"}}";
        EXTRAS.put("activity.GQArticleAddActivity", guessMatch);
        EXTRAS.put("activity.GQIntelAddActivity", guessMatch);
        EXTRAS.put("activity.GQModeIntroduceActivity", "{\"modelType\":\"1\"}");
        EXTRAS.put("activity.GQRecordInfoActivity", "{\"GQRecordBean\":{\"@class\":\"com.zendedex.beans.index.GQRecordBean\","
                + "\"hometeamid\":\"10\",\"guestteamid\":\"20\"}}");
        EXTRAS.put("activity.GQScoreFilterActivity", "{\"GQFilterBean\":{\"@class\":\"com.zendedex.beans.GQFilterBean\",\"type\":0}}");
        // The same user JSON serves four statistics and history screens.
        String user = "{\"userId\":\"1\",\"userNick\":\"看球人\"}";
        EXTRAS.put("activity.GQUserGuessStatisActivity", user);
        EXTRAS.put("activity.GQGuessHistoryActivity", user);
        EXTRAS.put("activity.MyRecommendArticleActivity", user);
        EXTRAS.put("activity.GQUserStatistic5Activity", user);
        EXTRAS.put("activity.GQUserNoticeInfoActivity", "{\"NoticeBean\":{\"@class\":\"com.zendedex.beans.UserNoticeBean\","
                + "\"mid\":1,\"title\":\"通知\",\"content\":\"内容\",\"time\":\"2026-12-15 10:00:00\"}}");
        EXTRAS.put("activity.IndexDetailActivity", "{\"datas\":[\"1\",\"10071\",\"1\",\"澳门\",\"1007\"]}");
        EXTRAS.put("activity.list.GQListLHActivity", "{\"rankType\":\"3\"}");
        EXTRAS.put("activity.list.GQListNRActivity", "{\"type\":\"1\"}");
    }

    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        // Each screen opens with a logged-in user, so screens that need a login are exercised past
        // their login check.
        StartScreens.login(app, "13900000012", "看球人");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void everyDeclaredScreenOpensByName() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // GET_ACTIVITIES fills in every activity in the merged manifest, including those of
        // libraries, which the prefix test below skips.
        ActivityInfo[] screens = pm.getPackageInfo("com.zendedex", PackageManager.GET_ACTIVITIES).activities;
        List<String> crashed = new ArrayList<>();
        for (ActivityInfo screen : screens) {
            if (!screen.name.startsWith("com.zendedex.")) {
                continue; // a library's own screen
            }
            // For example, "com.zendedex.activity.GQAboutActivity" becomes
            // "activity.GQAboutActivity", the form the EXTRAS keys use.
            String name = screen.name.substring("com.zendedex.".length());
            if (name.equals("activity.GQReleaseProgrammectivity2")) {
                // the publish form's second step takes the pick its first step kept
                MApplication.aCache.put("user_programme_gq", new PublishingBean());
            }
            try {
                // The 1500 ms run lets posted tasks and replies run here, inside the try, so a
                // crash in a callback is charged to this screen and not to the next one.
                android.app.Activity opened = AppRun.open(AppRun.intentFor(name, EXTRAS.get(name)));
                AppRun.run(1500);
                // one frame: lists lay out and bind their rows
                AppRun.frames(opened, 50);
                if (name.equals("activity.GQSplashActivity")) {
                    StartScreens.countDown(opened); // the start page's wait, then the first launch's logout
                    StartScreens.login(app, "13900000012", "看球人"); // a first launch starts logged out
                }
            } catch (Throwable t) {
                // Follows getCause to the innermost throwable. For example, a RuntimeException
                // wrapping a NullPointerException is listed as the NullPointerException.
                Throwable root = t;
                while (root.getCause() != null) {
                    root = root.getCause();
                }
                crashed.add(name + ": " + root);
            }
        }
        // The message is every failure joined one per line, so a failing run names all crashed
        // screens at once. An empty list passes.
        assertEquals(String.join("\n", crashed), 0, crashed.size());
    }
}
