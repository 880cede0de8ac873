/*
 * Reads the current display metrics to give the screen width and to convert pixels into
 * density-independent units.
 */
package com.zendedex.utils;

import android.content.Context;

/**
 * 屏幕尺寸与单位换算
 */
public class DensityUtil {

    /**
     * 屏幕宽度，单位px
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * px转dp
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds the result: 100px at density 3.0 is 33.3, giving
        // 33.
        return (int) (pxValue / scale + 0.5f);
    }
}
