package com.zendedex.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.zendedex.AppRun;
import com.zendedex.ui.crop.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZzDebugTest {
    @Test
    public void crop() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.jpg");
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            System.out.println("DEBUG compress " + bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out));
        }
        System.out.println("DEBUG size " + file.length());
        System.out.println("DEBUG decode " + android.graphics.BitmapFactory.decodeFile(file.getAbsolutePath()));
        try (java.io.InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(Uri.fromFile(file))) {
            System.out.println("DEBUG stream " + in + " " + android.graphics.BitmapFactory.decodeStream(in));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropImageActivity.class);
        intent.setData(Uri.fromFile(file));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        intent.putExtra("aspect_x", 240);
        intent.putExtra("aspect_y", 240);
        Activity a = AppRun.open(intent);
        System.out.println("DEBUG result " + shadowOf(a).getResultCode());
    }
}
