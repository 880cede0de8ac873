/*
 * Checks the update offer MainActivity makes after its storage permission request is answered with
 * both permissions granted. The offer is found as a showing AlertDialog whose title contains "版本".
 * The test server records each update check and each download, so the tests can read the version
 * the app reported and the file it fetched. When a newer version is offered, the positive button
 * leads to an ACTION_VIEW intent typed as an Android package, for a downloaded file whose first
 * two bytes are 'P' and 'K'. When the app already reports that version, no offer appears.
 */
package com.zendedex.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.gson.JsonObject;
import com.zendedex.AppRun;
import com.zendedex.MainActivity;
import com.zendedex.library.app.DAppInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The update check MainActivity makes once the storage permission is answered. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
    /**
     * The request code handed to onRequestPermissionsResult when the answer is simulated.
     */
    private static final int PERMISSION_REQUEST = 10000;
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** Opens the main screen and answers its storage permission request, as the user would. */
    private static MainActivity mainWithPermissionAnswered() throws Exception {
        MainActivity main = AppRun.open(AppRun.intentFor("MainActivity", null));
        // Half a second of looper time lets the activity finish its start-up before the permission
        // answer is delivered.
        AppRun.run(500);
        main.onRequestPermissionsResult(PERMISSION_REQUEST,
                new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        return main;
    }

    private static AlertDialog updateOffer() {
        // The shown-dialogs list can hold dialogs already closed, so isShowing filters them, and
        // the title test picks out the update offer from any other dialog.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()
                    && String.valueOf(shadowOf((AlertDialog) d).getTitle()).contains("版本")) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    @Test
    public void aNewerVersionIsOfferedAndDownloadedFromTheStandIn() throws Exception {
        MainActivity main = mainWithPermissionAnswered();
        assertTrue(AppRun.until(() -> updateOffer() != null));
        AlertDialog offer = updateOffer();
        assertEquals("是否升级到1.1.0版本？", shadowOf(offer).getTitle().toString());
        // The first recorded check carries the version the app reported, "1.0.0" here.
        JsonObject check = app.server.state().records("updateCheck").get(0);
        assertEquals("1.0.0", check.get("version").getAsString());

        // Earlier start requests are cleared, so the next started activity must come from the tap
        // on the offer.
        shadowOf(main).clearNextStartedActivities();
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppRun.until(() -> shadowOf(main).peekNextStartedActivity() != null));
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("zendedex-1.1.0.apk", app.server.state().records("download").get(0).get("file").getAsString());
        File apk = new File(install.getData().getPath());
        assertEquals("zendedex-1.1.0.apk", apk.getName());
        try (InputStream in = new FileInputStream(apk)) {
            // 'P' then 'K' are the ZIP signature, which an APK file begins with.
            assertEquals('P', in.read());
            assertEquals('K', in.read());
        }
    }

    @Test
    public void theSameVersionIsNotOffered() throws Exception {
        // Sets the app's static version name to the version the server offers before MainActivity
        // opens.
        DAppInfo.appVersionName = "1.1.0";
        mainWithPermissionAnswered();
        // This first waits until the check has reached the server, then runs one more second, so
        // an offer that arrived late would already be showing.
        assertTrue(AppRun.until(() -> !app.server.state().records("updateCheck").isEmpty()));
        AppRun.run(1000);
        assertNull(updateOffer());
    }
}
