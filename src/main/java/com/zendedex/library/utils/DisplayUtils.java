/*
 * Converts dp to pixels and reads the status bar height from system resources.
 */
package com.zendedex.library.utils;

import android.content.Context;

/**
 * 屏幕尺寸转换工具类
 */
public class DisplayUtils {

    /**
     * dp转px
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 3dp at density 1.5 gives 4.5 +
        // 0.5 = 5.0, so 5px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 获取状态栏高度(px)，系统没有定义时返回0
     */
    public static int getStatusHeight(Context context) {
        // The status bar height comes from the platform's "status_bar_height" dimension; an id of
        // 0 means it is not defined.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

}
