/*
 * Reads the default display's size in pixels through the window service and returns it as a Point,
 * x for width and y for height.
 */
package com.zendedex.ui.mispicselector.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

/**
 * 屏幕工具
 */
public class ScreenUtils {

    /**
     * 屏幕尺寸(像素)，x为宽，y为高
     */
    public static Point getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point out = new Point();
        wm.getDefaultDisplay().getSize(out);
        return out;
    }
}
