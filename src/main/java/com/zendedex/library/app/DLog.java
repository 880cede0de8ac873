package com.zendedex.library.app;

import android.util.Log;

/**
 * Log打印针对Application的调捕
 */
public class DLog {

    /**
     * 错误日志打印
     *
     * @param tag     打印的标记
     * @param message 消息内容
     */
    public static void e(String tag, String message) {
        // Every method here is a no-op unless debug mode is on, so release builds print nothing.
        if (DAppConfig.isDebug()) {
            Log.e(tag, message);
        }
    }

    /**
     * 错误日志打印
     *
     * @param tag     打印的标记
     * @param message 消息内容
     * @param tr      打印错误异常信息
     */
    public static void e(String tag, String message, Throwable tr) {
        // The overloads that take a Throwable print nothing when it is null, even if there is a
        // message.
        if (DAppConfig.isDebug() && tr != null) {
            Log.e(tag, message, tr);
        }
    }

    /**
     * 调试日志打印
     *
     * @param tag     打印的标记
     * @param message 消息内容
     */
    public static void d(String tag, String message) {
        // A null message is dropped here instead of being passed to Log.
        if (DAppConfig.isDebug() && message != null) {
            Log.d(tag, message);
        }
    }

    /**
     * 调试日志打印
     *
     * @param tag     打印的标记
     * @param message 消息内容
     * @param tr      打印错误异常信息
     */
    public static void d(String tag, String message, Throwable tr) {
        if (DAppConfig.isDebug() && tr != null) {
            Log.d(tag, message, tr);
        }
    }

    /**
     * 信息日志打印
     *
     * @param tag     打印的标记
     * @param message 消息内容
     */
    public static void i(String tag, String message) {
        if (DAppConfig.isDebug() && message != null) {
            Log.i(tag, message);
        }
    }

    /**
     * 信息日志打印
     *
     * @param tag     打印的标记
     * @param message 消息内容
     * @param tr      打印错误异常信息
     */
    public static void i(String tag, String message, Throwable tr) {
        if (DAppConfig.isDebug() && tr != null) {
            Log.i(tag, message, tr);
        }
    }

    /**
     * 警告日志打印
     *
     * @param tag     打印的标记
     * @param message 消息内容
     */
    public static void w(String tag, String message) {
        if (DAppConfig.isDebug() && message != null) {
            Log.w(tag, message);
        }
    }

    /**
     * 警告日志打印
     *
     * @param tag     打印的标记
     * @param message 消息内容
     * @param tr      打印错误异常信息
     */
    public static void w(String tag, String message, Throwable tr) {
        if (DAppConfig.isDebug() && tr != null) {
            Log.w(tag, message, tr);
        }
    }

    /**
     * 浅析日志打印
     *
     * @param tag     打印的标记
     * @param message 消息内容
     */
    public static void v(String tag, String message) {
        if (DAppConfig.isDebug() && message != null) {
            Log.v(tag, message);
        }
    }

    /**
     * 浅析日志打印
     *
     * @param tag     打印的标记
     * @param message 消息内容
     * @param tr      打印错误异常信息
     */
    public static void v(String tag, String message, Throwable tr) {
        if (DAppConfig.isDebug() && tr != null) {
            Log.v(tag, message, tr);
        }
    }

    /**
     * 控制台打印输出流
     * @param message 消息内容
     */
    public static void out(Object message){
        if (DAppConfig.isDebug() && message != null) {
            // Goes to standard output, not to the tagged log.
            System.out.println(message);
        }
    }

    /**
     * 控制台打印输出错误流
     * @param message 消息内容
     */
    public static void err(Object message){
        if (DAppConfig.isDebug() && message != null) {
            System.err.println(message);
        }
    }

    public static void printStackTrace(Throwable throwable){
        // The stack trace goes to standard error only in debug mode.
        if(DAppConfig.isDebug() && throwable != null){
            throwable.printStackTrace();
        }
    }

}
