/*
 * Adds a warning alias that shows a short toast through the inherited toastShort.
 */
package com.zendedex.util;

/**
 * 旧版页面使用的Toast提示，由com.zendedex.utils.ToastUtils完成
 */
public class ToastUtils extends com.zendedex.utils.ToastUtils {

    /**
     * 警告提示
     */
    public static void showWarning(String msg) {
        toastShort(msg);
    }
}
