/*
 * Fills static application and device fields once from the Application. initAppInfo must run
 * before the fields are read, since until then they hold null or 0. The same call writes the
 * screen size into DeviceInfo.
 */
package com.zendedex.library.app;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.zendedex.library.config.DeviceInfo;

/**
 * 应用程序与设备的基本信息，由initAppInfo在应用启动时填写.
 */
public class DAppInfo {

    /**
     * 应用版本名称，如"1.0.0"
     */
    public static String appVersionName;

    /**
     * 设备唯一标识(ANDROID_ID)
     */
    public static String deviceId;

    /**
     * 设备型号
     */
    public static String deviceModel;

    /**
     * 系统版本，如"9"
     */
    public static String sysVerison;

    /**
     * 屏幕宽度(像素)
     */
    public static int width;

    /**
     * 初始化应用程序信息
     * @param application 应用程序
     */
    public static void initAppInfo(Application application) {
        try {
            PackageInfo info = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), 0);
            // If the package lookup fails, appVersionName stays null and the remaining fields are
            // still filled.
            appVersionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            DLog.printStackTrace(e);
        }
        deviceId = Settings.Secure.getString(application.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        deviceModel = Build.MODEL;
        sysVerison = Build.VERSION.RELEASE;

        // widthPixels and heightPixels follow the orientation at the time of the call, so in
        // landscape the width is the longer side.
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        // width and DeviceInfo.screenWidth both receive the same value from this call.
        DeviceInfo.screenWidth = metrics.widthPixels;
        DeviceInfo.screenHeight = metrics.heightPixels;
    }

}
