/*
 * Builds an Intent for an image crop screen. The constructor stores the source Uri as the intent's
 * data, output and withAspect add extras, and start points the intent at CropImageActivity and
 * launches it for a result with REQUEST_CROP.
 */
package com.zendedex.ui.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 图片裁剪：new Crop(源图).output(输出).withAspect(宽, 高).start(activity)。
 * 打开 CropImageActivity，按比例从图片中间截取，写到输出地址，
 * 结果以请求码 REQUEST_CROP(6709) 回到调用页面的 onActivityResult。
 */
public class Crop {

    public static final int REQUEST_CROP = 6709;

    /**
     * These keys are package-visible so that code in this package can read the aspect extras.
     */
    static final String EXTRA_ASPECT_X = "aspect_x";
    static final String EXTRA_ASPECT_Y = "aspect_y";

    private Intent cropIntent;

    /**
     * @param source 要裁剪的图片
     */
    public Crop(Uri source) {
        cropIntent = new Intent();
        cropIntent.setData(source);
    }

    /**
     * @param output 裁剪结果写到这里，可以和源图相同
     */
    public Crop output(Uri output) {
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        return this;
    }

    /**
     * 裁剪框的宽高比，例如 100:100
     */
    public Crop withAspect(int x, int y) {
        cropIntent.putExtra(EXTRA_ASPECT_X, x);
        cropIntent.putExtra(EXTRA_ASPECT_Y, y);
        return this;
    }

    /**
     * 裁剪成正方形
     */
    public Crop asSquare() {
        return withAspect(1, 1);
    }

    /**
     * 打开裁剪页面，结果回到 activity 的 onActivityResult(REQUEST_CROP, ...)
     */
    public void start(Activity activity) {
        // The target class is set only here, so the same builder can be started from any activity.
        cropIntent.setClass(activity, CropImageActivity.class);
        activity.startActivityForResult(cropIntent, REQUEST_CROP);
    }
}
