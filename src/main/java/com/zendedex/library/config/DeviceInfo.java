package com.zendedex.library.config;

/**
 * 设备屏幕信息，由DAppInfo.initAppInfo在应用启动时写入，单位为像素.
 */
public class DeviceInfo {

    /**
     * 屏幕宽度
     */
    public static int screenWidth;

    /**
     * 屏幕高度
     */
    public static int screenHeight;

}
