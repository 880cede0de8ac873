/*
 * Reads strings, colors, dimensions and id numbers from a Context's resources.
 */
package com.zendedex.library.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/**
 * 资源读取工具类
 */
public class ResourceUtils {

    public static String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    public static int getColor(Context context, int resId) {
        // ContextCompat chooses the right color lookup for the running API level.
        return ContextCompat.getColor(context, resId);
    }

    /**
     * 尺寸资源转换为像素
     */
    public static int getDimenPx(Context context, int resId) {
        // getDimensionPixelSize rounds to a whole number of pixels and keeps any non-zero size at
        // least 1px.
        return context.getResources().getDimensionPixelSize(resId);
    }

    /**
     * 根据id的名称获取id资源号，没有时返回0
     */
    public static int getIDResourceId(Context context, String idName) {
        // Looks up ids in this app's package; an unknown name returns 0, which is never a valid
        // resource id.
        return context.getResources().getIdentifier(idName, "id", context.getPackageName());
    }

}
