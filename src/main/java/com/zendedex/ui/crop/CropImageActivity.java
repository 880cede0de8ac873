/*
 * Cuts the largest centred region of the requested aspect ratio out of the image at the intent's
 * data URI, saves it as a JPEG at quality 90 to the output URI, and reports the outcome to the
 * caller. onCreate reads the intent and chooses the result code, while crop does the decoding,
 * cutting and writing. finish runs at the end of onCreate whatever the outcome, so the activity
 * closes as soon as the work is done.
 */
package com.zendedex.ui.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crop 打开的裁剪页面：按传入的宽高比从图片中间截取最大的一块，写到输出地址后返回 RESULT_OK；
 * 图片读不出或写不进时返回 RESULT_CANCELED。
 */
public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri source = intent.getData();
        // Without an output URI the cropped image is written back over the source.
        Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A zero or missing ratio value turns off cropping for that call, because crop only cuts
        // when both parts are positive.
        int aspectX = intent.getIntExtra(Crop.EXTRA_ASPECT_X, 0);
        int aspectY = intent.getIntExtra(Crop.EXTRA_ASPECT_Y, 0);
        if (output == null) {
            output = source;
        }
        // A missing source URI skips crop entirely and ends as RESULT_CANCELED.
        if (source != null && crop(source, output, aspectX, aspectY)) {
            setResult(RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /**
     * 没有宽高比时保留整张图
     */
    private boolean crop(Uri source, Uri output, int aspectX, int aspectY) {
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return false;
        }
        if (bitmap == null) {
            return false;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (aspectX > 0 && aspectY > 0) {
            // 先按宽度算高度，超出时改按高度算宽度
            int h = (int) ((long) width * aspectY / aspectX);
            // The cast to long keeps width*aspectY from overflowing int. Example: 1000x800 at 1:1
            // gives h=1000, which exceeds 800, so width becomes 800 and the result is 800x800.
            if (h <= height) {
                height = h;
            } else {
                width = (int) ((long) height * aspectX / aspectY);
            }
        }
        // The offsets centre the region; in the 1000x800 example the cut starts at x=100, y=0.
        Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
        // 本地文件直接写，其他地址交给 ContentResolver
        try (OutputStream out = "file".equals(output.getScheme()) ? new FileOutputStream(output.getPath())
                : getContentResolver().openOutputStream(output)) {
            // openOutputStream can give null, which counts as failure rather than throwing.
            return out != null && cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            return false;
        } finally {
            // createBitmap can hand back the source itself when the region covers the whole image,
            // so in that case the bitmap is recycled only once.
            if (cropped != bitmap) {
                cropped.recycle();
            }
            bitmap.recycle();
        }
    }
}
