/*
 * Covers the share sheet that a page opens through its ZendedexAndroidClient bridge, and the share
 * picture built from a new screenshot. sheetOf finds the showing dialog that belongs to a given
 * activity by unwrapping each dialog's context. takeScreenshot writes a PNG and inserts a media
 * row, and the screen in front is expected to react by offering a sheet. The screenshot test moves
 * two GQWebOriginActivity controllers through their lifecycles so that only the front one reacts.
 * It then reads the composed bitmap out of the GQShareManager behind the sheet's btn_pyq button.
 */
package com.zendedex.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.provider.MediaStore;

import com.zendedex.AppRun;
import com.zendedex.R;
import com.zendedex.activity.GQWebViewActivity;
import com.zendedex.utils.GQShareManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Sharing a page, and the picture made from a screenshot (QR bar added). */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    /**
     * Created anew for every test and stopped in tearDown.
     */
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** The share sheet a screen showed last. */
    private static Dialog sheetOf(Activity screen) {
        // Stays null when no showing dialog belongs to the screen, which the screenshot test
        // relies on to check the screen behind.
        Dialog sheet = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            android.content.Context c = d.getContext();
            // A dialog's context can be a wrapper such as a themed context around the activity, so
            // base contexts are unwrapped until an Activity or a non-wrapper is reached; the match
            // is then by identity.
            while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) {
                c = ((android.content.ContextWrapper) c).getBaseContext();
            }
            // Later matches replace earlier ones, so the most recently shown dialog that is still
            // open is the one returned.
            if (c == screen && d.isShowing()) {
                sheet = d;
            }
        }
        return sheet;
    }

    @Test
    public void sharingAPageReportsTheClientIsNotAvailable() throws Exception {
        // Installing the weixin package under its package name, with a Signature built from
        // "0102", makes it known to the package manager; the test then expects the bridge to
        // report shareFailed rather than a toast about installing it.
        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        weixin.signatures = new Signature[]{new Signature("0102")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weixin);
        GQWebViewActivity page = WebFixtures.page("https://mobile.scoreapp.example/appH5/v8/model.html?id=3", "", true);
        // The object registered under ZendedexAndroidClient is cast to GQWebViewActivity, so
        // calling share on it is the same call the page's script makes.
        GQWebViewActivity bridge = (GQWebViewActivity) WebFixtures.web(page, R.id.score_web).getJavascriptInterface("ZendedexAndroidClient");
        bridge.share("{\"title\":\"模型\",\"des\":\"说明\",\"linkurl\":\"https://mobile.scoreshare.example/share/v2.2/model.html?id=3\",\"picurl\":\"\",\"type\":\"link\"}");
        AppRun.run(100);
        sheetOf(page).findViewById(R.id.btn_wechat).performClick();
        AppRun.run(100);
        // The bridge answers through the web view, so its callback is the last URL loaded into
        // score_web.
        assertEquals("javascript:gq.jsCallBack('shareFailed','WEIXIN');", WebFixtures.lastLoaded(page, R.id.score_web));
    }

    /** A screenshot as the system's media scanner adds it. */
    private static void takeScreenshot(Activity screen, String name) throws Exception {
        // The file sits under Pictures/Screenshots in the screen's external files directory, and
        // the PNG is fully written and closed before the row is inserted, so SIZE reflects the
        // whole file.
        File shot = new File(screen.getExternalFilesDir(null), "Pictures/Screenshots/" + name);
        shot.getParentFile().mkdirs();
        Bitmap taken = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
        taken.eraseColor(Color.BLUE);
        try (OutputStream out = new FileOutputStream(shot)) {
            taken.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, shot.getAbsolutePath());
        values.put(MediaStore.Images.Media.DISPLAY_NAME, shot.getName());
        // DATE_ADDED is in seconds, hence the division of the millisecond clock by 1000.
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        values.put(MediaStore.Images.Media.SIZE, shot.length());
        screen.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * setup() takes the activity through create, start, postCreate, resume and visible; the
     * controller is returned so the test can pause, stop, restart or destroy it later.
     */
    private static org.robolectric.android.controller.ActivityController<?> open(String url) throws Exception {
        return Robolectric.buildActivity(com.zendedex.activity.GQWebOriginActivity.class,
                AppRun.intentFor("activity.GQWebOriginActivity", "{\"url\":\"" + url + "\",\"title\":\"帮助\"}")).setup();
    }

    @Test
    public void aScreenshotIsOfferedForSharingWithTheQrBarOnTheScreenInFront() throws Exception {
        // Registered before either screen opens, so both screens see the same provider.
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        org.robolectric.android.controller.ActivityController<?> first = open("https://www.scorehub.example/help.html");
        // With first paused and stopped, only second is in front when the screenshot arrives, and
        // the check that follows expects no sheet on first.
        first.pause().stop();
        org.robolectric.android.controller.ActivityController<?> second = open("https://www.scorehub.example/about.html");
        takeScreenshot(second.get(), "Screenshot_20240501.png");
        assertTrue(AppRun.until(() -> sheetOf(second.get()) != null));
        assertEquals(null, sheetOf(first.get()));

        // back to the first screen: it offers the next screenshot
        second.pause().stop().destroy();
        // Only after second is destroyed and first restarted is the next screenshot expected to be
        // offered by first.
        first.restart().start().resume();
        Activity screen = first.get();
        takeScreenshot(screen, "Screenshot_20240502.png");
        assertTrue(AppRun.until(() -> sheetOf(screen) != null));
        // The sheet's btn_pyq click listener is itself the GQShareManager; its private bitmap
        // field is read by reflection, so renaming that field breaks this test.
        GQShareManager share = (GQShareManager) shadowOf((android.view.View) sheetOf(screen).findViewById(R.id.btn_pyq)).getOnClickListener();
        java.lang.reflect.Field field = GQShareManager.class.getDeclaredField("bitmap");
        field.setAccessible(true);
        Bitmap picture = (Bitmap) field.get(share);
        // The bar is decoded from the same resource the same way, so the expected height follows
        // whatever scaling decodeResource applies.
        Bitmap bar = BitmapFactory.decodeResource(screen.getResources(), R.mipmap.qr_share_bar);
        // Width 90 and height 160 plus the bar's height mean the 90x160 screenshot keeps its size
        // with the bar's rows added; the pixel at (45, 80), the centre of the shot, must still be
        // blue.
        assertEquals(90, picture.getWidth());
        assertEquals(160 + bar.getHeight(), picture.getHeight());
        assertEquals(Color.BLUE, picture.getPixel(45, 80));
    }
}
