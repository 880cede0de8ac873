package com.zendedex.scores;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.zendedex.AppRun;
import com.zendedex.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DebugTest {
    @Test
    public void dbg() throws Exception {
        AppRun app = new AppRun();
        MainActivity main = ScoresSupport.main();
        RecyclerView live = ScoresSupport.list(main, 0);
        AppRun.until(() -> live.getAdapter() != null && live.getAdapter().getItemCount() > 0);
        AppRun.run(2000);
        System.out.println("DBG items=" + live.getAdapter().getItemCount() + " children=" + live.getChildCount()
            + " size=" + live.getWidth() + "x" + live.getHeight() + " shown=" + live.isShown() + " vis=" + live.getVisibility());
        View p = live;
        while (p.getParent() instanceof View) { p = (View) p.getParent(); System.out.println("DBG parent " + p.getClass().getSimpleName() + " " + p.getWidth() + "x" + p.getHeight() + " vis=" + p.getVisibility()); }
        AppRun.screenshot(main, "scores-dbg");
        app.stop();
    }
}
