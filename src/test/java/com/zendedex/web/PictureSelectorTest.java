/*
 * Drives the picture selector that IntentUtils.choosePicture and choosePictureWithCamera start
 * from a GQWebOriginActivity screen. setUp registers FakeMediaStore under the "media" authority
 * and then writes two small green JPEGs into the screen's external files directory, inserting a
 * media row for each with DATE_ADDED 1000 and 2000. Each test follows the started activity and
 * waits until the grid's adapter holds the expected number of tiles. It then clicks one tile and
 * checks either the result intent or the latest toast.
 */
package com.zendedex.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.widget.GridView;

import com.zendedex.AppRun;
import com.zendedex.R;
import com.zendedex.ui.mispicselector.MultiImageSelectorActivity;
import com.zendedex.utils.IntentUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Choosing a picture from the device (IntentUtils.choosePicture, as the publishing screens do). */
@RunWith(RobolectricTestRunner.class)
public class PictureSelectorTest {
    /**
     * Created anew for every test and stopped in tearDown.
     */
    private AppRun app;
    private Activity screen;
    /**
     * older has the smaller DATE_ADDED, so it is expected to sort after newer in the grid.
     */
    private File older, newer;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        // This must happen before picture() runs, because its inserts go through the content
        // resolver to this authority.
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        screen = AppRun.open(AppRun.intentFor("activity.GQWebOriginActivity",
                "{\"url\":\"https://www.scorehub.example/help.html\",\"title\":\"帮助\"}"));
        // Both files are created after the screen opens, since picture() needs the screen for its
        // files directory and resolver.
        older = picture("DCIM/Camera/IMG_20240401.jpg", 1000);
        newer = picture("Pictures/WeiXin/wx_20240402.jpg", 2000);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** A picture on the device, known to the media store. */
    private File picture(String name, long added) throws Exception {
        File file = new File(screen.getExternalFilesDir(null), name);
        file.getParentFile().mkdirs();
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.GREEN);
        try (OutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // DATA carries the absolute path that theChosenPictureIsReturned expects back in
        // select_result; SIZE is read only after the stream has closed, so it is the real length
        // of the written JPEG.
        ContentValues v = new ContentValues();
        v.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        v.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        v.put(MediaStore.Images.Media.DATE_ADDED, added);
        v.put(MediaStore.Images.Media.SIZE, file.length());
        screen.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
        return file;
    }

    /** The selector's grid once it holds the given number of tiles. */
    private GridView gridOf(Activity selector, int tiles) throws Exception {
        GridView grid = selector.findViewById(R.id.grid);
        // The adapter may be set or filled after the activity starts, so the tile count is
        // awaited, not read once; 2 tiles means pictures only, and 3 adds the camera tile.
        assertTrue(AppRun.until(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == tiles));
        return grid;
    }

    @Test
    public void theChosenPictureIsReturned() throws Exception {
        IntentUtils.choosePicture(screen, 516);
        // The started intent is peeked, not consumed, before the selector is followed; its
        // component is checked at the end.
        Intent asked = shadowOf(screen).peekNextStartedActivityForResult().intent;
        Activity selector = AppRun.follow(screen);
        assertTrue(selector instanceof MultiImageSelectorActivity);
        GridView grid = gridOf(selector, 2);
        // newest first
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertTrue(selector.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(selector).getResultCode());
        // A single click yields a list of exactly one path, the chosen file's absolute path.
        ArrayList<String> chosen = shadowOf(selector).getResultIntent().getStringArrayListExtra("select_result");
        assertEquals(older.getAbsolutePath(), chosen.get(0));
        assertEquals(1, chosen.size());
        assertEquals(MultiImageSelectorActivity.class.getName(), asked.getComponent().getClassName());
    }

    @Test
    public void withTheCameraTileFirstAndNoCameraAppItSaysSo() throws Exception {
        IntentUtils.choosePictureWithCamera(screen, 516);
        Activity selector = AppRun.follow(screen);
        // the camera tile, then the two pictures
        GridView grid = gridOf(selector, 3);
        // In this mode position 0 is the camera tile; with no camera activity available, the
        // selector is expected to show a toast and stay open.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals("没有系统相机", ShadowToast.getTextOfLatestToast());
        assertTrue(!selector.isFinishing());
    }
}
