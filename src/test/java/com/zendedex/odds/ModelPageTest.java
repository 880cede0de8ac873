/*
 * Loads a model's H5 page in GQWebViewActivity, then acts as the page's buy button by calling the
 * bridge object that the activity registered on the WebView. The intent that the bridge call
 * starts must be for GQModePayActivity. Opening it must show the model name and the no-service tip
 * in the header.
 */
package com.zendedex.odds;

import static com.zendedex.odds.OddsFixtures.rows;
import static com.zendedex.odds.OddsFixtures.started;
import static com.zendedex.odds.OddsFixtures.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.zendedex.AppRun;
import com.zendedex.R;
import com.zendedex.activity.GQModePayActivity;
import com.zendedex.activity.GQWebViewActivity;
import com.zendedex.app.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A model's H5 page: the page is loaded, and its buy button opens the model's services. */
@RunWith(RobolectricTestRunner.class)
public class ModelPageTest {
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
    public void theModelPageLoadsAndOpensItsServices() throws Exception {
        // The intent is built by hand so that the URL constant from AppHost and the string flag go
        // in as the web view screen reads them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GQWebViewActivity.class);
        intent.putExtra("url", AppHost.URL_H5_MODE_DXQ);
        intent.putExtra("nav_hidden", "true");
        GQWebViewActivity page = AppRun.open(intent);
        AppRun.run(200);
        WebView web = page.findViewById(R.id.score_web);
        // The page's host comes from app.server.url(), so the constant resolves against the
        // AppRun's server and only the path is fixed here.
        assertEquals(app.server.url() + "/appH5/v8/dxmode.html", shadowOf(web).getLastLoadedUrl());

        // what the page's buy button calls on the bridge
        ((GQWebViewActivity) shadowOf(web).getJavascriptInterface("ZendedexAndroidClient"))
                .openNative("{\"n\":\"activity.GQModePayActivity\",\"v\":{\"modelType\":3}}");
        // openNative takes JSON with n as the activity path after com.zendedex and v as its
        // extras, here modelType 3; AppRun.run then lets the app do the work queued by that call
        // before started(page) is read.
        AppRun.run(100);
        Intent open = started(page);
        assertEquals(GQModePayActivity.class.getName(), open.getComponent().getClassName());
        GQModePayActivity pay = AppRun.open(open);
        rows(pay, R.id.id_recycle_mode_list);
        // modelType 3 from the bridge call gives the 八维大小球 heading.
        assertEquals("八维大小球", text(pay.getWindow().getDecorView(), R.id.id_mode_tv));
        assertEquals("暂未开通任何服务", text(pay.getWindow().getDecorView(), R.id.id_mode_tip));
    }
}
