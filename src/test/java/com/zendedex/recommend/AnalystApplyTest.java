/*
 * Drives the analyst application screen under Robolectric against the app's test server. The three
 * tests cover submitting with a cropped identity photo, submitting without a photo, and opening
 * the screen in its under-review state. Each test gets a fresh AppRun from setUp, and tearDown
 * resets the shared RecommendFixtures state before stopping the app. The photo test chains the
 * helpers: openForm fills the form, a tap starts the album, photo's file is fed back as the pick,
 * and the cropper's result is fed back to the form.
 */
package com.zendedex.recommend;

import static com.zendedex.recommend.RecommendFixtures.lastToast;
import static com.zendedex.recommend.RecommendFixtures.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.EditText;
import android.widget.TextView;

import com.zendedex.AppRun;
import com.zendedex.R;
import com.zendedex.activity.AnalystApplyActivity2;
import com.zendedex.beans.UserBean;
import com.zendedex.ui.crop.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Applying to become an analyst (AnalystApplyActivity2), with the identity photo cropped and uploaded. */
@RunWith(RobolectricTestRunner.class)
public class AnalystApplyTest {
    /**
     * Per-test harness; its server field exposes the test server's state, which the assertions
     * read back after submitting.
     */
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        // Granted before any screen opens, so reading the picked file from storage is not blocked
        // by a missing runtime permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // The shared static fixture state is reset before the app stops, so recorded toasts,
        // dialogs and started intents do not carry into the next test.
        RecommendFixtures.reset();
        app.stop();
    }

    static AnalystApplyActivity2 openForm() throws Exception {
        // analyst_type 0 opens the empty application form; the pending test passes 2 to get the
        // review status view instead.
        AnalystApplyActivity2 a = AppRun.open(AppRun.intentFor("activity.AnalystApplyActivity2", "{\"analyst_type\":\"0\"}"));
        ((EditText) a.findViewById(R.id.et_name)).setText("张三");
        ((EditText) a.findViewById(R.id.et_wechat_number)).setText("zhangsan_wx");
        ((EditText) a.findViewById(R.id.et_alipay)).setText("zhangsan@example.com");
        ((EditText) a.findViewById(R.id.et_apply_reason)).setText("看球十年，专注英超");
        // All four text fields are filled, so the only thing a submit can still lack is the photo,
        // which the refusal test relies on.
        return a;
    }

    /** A 160x90 picture in the app's cache, as the album would hand it over. */
    static File photo() throws Exception {
        // Fixed name in the cache dir, so repeated calls overwrite the same file.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "id_card.jpg");
        // 160x90 is not square, so a square upload later shows the cropper really reshaped the
        // image.
        Bitmap b = Bitmap.createBitmap(160, 90, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    @Test
    public void applicationWithIdentityPhotoWaitsForReview() throws Exception {
        // false logs in a user who is not an analyst, matching the form's analyst_type 0.
        UserBean me = logIn(app, "13600000001", "想当分析师", false);
        AnalystApplyActivity2 a = openForm();
        // Tapping the first photo slot starts the album; nextStarted hands back that intent so a
        // result can be delivered against it.
        a.findViewById(R.id.id_photo1).performClick();
        Intent album = RecommendFixtures.nextStarted(a);
        File picked = photo();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picked.getAbsolutePath());
        // The pick comes back as a select_result list holding the one absolute path.
        shadowOf(a).receiveResult(album, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));

        // the picture goes through the cropper (square), then up to the stand-in
        Intent crop = RecommendFixtures.nextStarted(a);
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        // Built from the exact intent the form started, so the cropper sees the same extras and
        // produces the result intent handed back below.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        // the user's own picture stays as it was
        Bitmap kept = BitmapFactory.decodeFile(picked.getAbsolutePath());
        assertEquals(160, kept.getWidth());
        assertEquals(90, kept.getHeight());
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        // The upload happens asynchronously; the first upload in this run lands under
        // upload/1.jpg.
        assertTrue(AppRun.until(() -> app.server.state().upload("upload/1.jpg") != null));
        byte[] sent = app.server.state().upload("upload/1.jpg");
        Bitmap cropped = BitmapFactory.decodeByteArray(sent, 0, sent.length);
        // Equal width and height show that the cropped square, not the 160x90 source, was sent.
        assertEquals(cropped.getWidth(), cropped.getHeight());
        // Lets pending work settle before the submit button's state is checked.
        AppRun.run(500);

        assertTrue(a.findViewById(R.id.btn_sure).isEnabled());
        a.findViewById(R.id.btn_sure).performClick();
        assertTrue(AppRun.until(() -> RecommendFixtures.lastDialog() != null && RecommendFixtures.lastDialog().isShowing()));
        Dialog done = RecommendFixtures.lastDialog();
        assertEquals("提交成功！我们将在3个 工作日内完成审核并通知您",
                ((TextView) done.findViewById(R.id.dialog_content)).getText().toString());
        // the stand-in keeps the application under review
        assertEquals("2", app.server.state().user(me.getId()).analyst);
    }

    @Test
    public void applicationWithoutThePhotoIsRefusedWithTheAppsMessage() throws Exception {
        logIn(app, "13600000002", "想当分析师乙", false);
        AnalystApplyActivity2 a = openForm();
        a.findViewById(R.id.btn_sure).performClick();
        // Refused on the client: the user's analyst value stays 0, so nothing reached the server.
        assertEquals("请添加手持身份证正面照片", lastToast());
        assertEquals("0", app.server.state().userByMobile("13600000002").analyst);
    }

    @Test
    public void pendingApplicationShowsItsReviewState() throws Exception {
        logIn(app, "13600000003", "审核中用户", false);
        // analyst_type 2 is the under-review case: the status label reads the review text and the
        // application scroll view is hidden.
        AnalystApplyActivity2 a = AppRun.open(AppRun.intentFor("activity.AnalystApplyActivity2", "{\"analyst_type\":\"2\"}"));
        assertEquals("审核中", ((TextView) a.findViewById(R.id.tv_audit_status)).getText().toString());
        assertEquals(android.view.View.GONE, a.findViewById(R.id.sv_apply_analst).getVisibility());
    }
}
