/*
 * Holds one process-wide debug flag. DLog checks it before printing, and CrashHandler checks it to
 * decide whether to handle a crash itself.
 */
package com.zendedex.library.app;

/**
 * 应用程序的设置配置.
 */
public class DAppConfig {

    private static boolean isDebug;

    public static void setDebug(boolean isDebug) {
        DAppConfig.isDebug = isDebug;
    }

    public static boolean isDebug() {
        return isDebug;
    }

}
