/*
 * Writes error-level log lines under one fixed tag.
 */
package com.zendedex.utils;

import android.util.Log;

/**
 * 错误日志打印
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    /**
     * 打印错误级别日志
     *
     * @param msg 日志内容
     */
    public static void e(String msg) {
        // String.valueOf turns a null msg into "null".
        Log.e(TAG, String.valueOf(msg));
    }
}
