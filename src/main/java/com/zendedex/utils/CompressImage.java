/*
 * Shrinks a photo for upload in two passes: a power-of-two sample size while decoding, then exact
 * scaling so the long side is at most MAX_SIDE. It then re-encodes as JPEG from quality 90 down in
 * steps of 10 until the bytes fit MAX_BYTES or quality reaches 30, and writes the result to a new
 * file in the cache directory. The source path is returned when decoding or writing fails.
 */
package com.zendedex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 上传前的图片压缩：长边缩到不超过1280px，再按JPEG质量压到200KB以内(质量不低于30)
 */
public class CompressImage {

    private static final int MAX_SIDE = 1280;
    private static final int MAX_BYTES = 200 * 1024;

    /**
     * 压缩图片
     *
     * @param srcPath 原图路径
     * @param context 上下文，压缩后的文件放在缓存目录
     * @return 压缩后的文件路径，原图无法解码时返回原路径
     */
    public String compressImage(String srcPath, Context context) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, so no pixel memory is allocated yet.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int side = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        // Doubles sampleSize while halving still leaves the long side at least MAX_SIDE: a 4000px
        // side gives 2 (about 2000px), since 4000/4 = 1000 is below 1280.
        while (side / (sampleSize * 2) >= MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return srcPath;
        }
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longSide > MAX_SIDE) {
            // Exact scale for the remainder, so 2000x1500 becomes 1280x960.
            float scale = (float) MAX_SIDE / longSide;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            // createScaledBitmap can hand back the same bitmap, and recycling it then would free
            // the one still in use.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Tries 90, 80 … 30, so at most seven encodes; at 30 the output is kept even if it is
        // still over 200KB.
        while (baos.size() > MAX_BYTES && quality > 30) {
            quality -= 10;
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        // The pixels are not needed once the JPEG bytes are in baos.
        bitmap.recycle();
        // Output goes to the app cache directory, named with a compress_ prefix plus the current
        // millisecond time.
        File out = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(out);
            baos.writeTo(fos);
        } catch (IOException e) {
            e.printStackTrace();
            // A failed write falls back to the original file, so the caller still gets a usable
            // path.
            return srcPath;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return out.getAbsolutePath();
    }
}
