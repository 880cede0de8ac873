/*
 * Plain stand-in for umeng share's UMImage, written for this project from its callers: a picture
 * to share, given by address, file or bitmap, with the compression settings the caller sets.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage {

    public enum CompressStyle {
        SCALE, QUALITY
    }

    /** Whether the picture is compressed before it is sent. */
    public boolean isLoadImgByCompress = true;
    public CompressStyle compressStyle = CompressStyle.SCALE;

    /** The address, File or Bitmap the picture is made from. */
    private final Object mSource;

    public UMImage(Context context, String url) {
        mSource = url;
    }

    public UMImage(Context context, File file) {
        mSource = file;
    }

    public UMImage(Context context, Bitmap bitmap) {
        mSource = bitmap;
    }
}
