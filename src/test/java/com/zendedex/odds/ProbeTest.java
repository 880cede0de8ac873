package com.zendedex.odds;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendedex.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    static void dump(View v, String ind, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(ind).append(v.getClass().getSimpleName()).append(": ").append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof RecyclerView) sb.append(ind).append("RV children=").append(((RecyclerView) v).getChildCount()).append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount() && sb.length() < 6000; i++) dump(g.getChildAt(i), ind + " ", sb);
        }
    }

    void probe(String name, String extras) {
        try {
            Activity a = AppRun.open(AppRun.intentFor(name, extras));
            AppRun.run(3000);
            StringBuilder sb = new StringBuilder();
            dump(a.getWindow().getDecorView(), "", sb);
            System.out.println("=== " + name + " toast=" + ShadowToast.getTextOfLatestToast() + " finishing=" + a.isFinishing() + "\n" + sb);
        } catch (Throwable t) {
            System.out.println("=== " + name + " FAILED");
            t.printStackTrace(System.out);
        }
    }

    @Test
    public void probe() throws Exception {
        String only = System.getProperty("probe");
        String[][] screens = {
            {"activity.home.ColdActivity", null},
            {"activity.home.ColdInfoActivity", "{\"id\":\"1014\",\"homename\":\"AC米兰\",\"guestname\":\"尤文图斯\"}"},
            {"activity.home.Tab1StatisticalActivity", null},
            {"activity.home.StatisticalInfoActivity", "{\"scheduleId\":\"1007\",\"title\":\"热刺 vs 纽卡斯尔\",\"index\":\"1\"}"},
            {"activity.home.GQYaHelpActivity", null},
            {"activity.home.GQoddAbnormalActivity", null},
            {"activity.GQRecord3Activity", null},
            {"activity.GQIndexActivity", null},
            {"activity.GQOddsActivity", null},
            {"activity.GQoddAbnormal2Activity", null},
            {"activity.GQTransaction2Activity", null},
            {"activity.GQTransactionActivity", null},
            {"activity.GQTransactionInfoActivity", "{\"sid\":\"1007\"}"},
            {"activity.GQRecordActivity", null},
            {"activity.GQRecord2Activity", null},
            {"activity.GQAnimationLiveActivity", null},
            {"activity.LiveDetailsActivty", null},
            {"activity.GQModePayActivity", "{\"modelType\":\"2\",\"matchId\":\"0\"}"},
            {"activity.GQModeIntroduceActivity", "{\"modelType\":\"3\"}"},
            {"activity.mode.GQYaRedActivity", "{\"count\":\"3\"}"},
            {"activity.mode.GQSpfHisInfoActivity", "{\"id\":\"5\",\"name\":\"3\"}"},
        };
        for (String[] s : screens) {
            if (only == null || s[0].contains(only)) probe(s[0], s[1]);
        }
    }
}
