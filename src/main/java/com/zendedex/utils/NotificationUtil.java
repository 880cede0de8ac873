/*
 * Reports whether the user has notifications enabled for this app, using the support library's
 * NotificationManagerCompat.
 */
package com.zendedex.utils;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

/**
 * 通知权限
 */
public class NotificationUtil {

    /**
     * 系统设置里本应用的通知是否打开
     *
     * @param context 上下文
     * @return 通知打开时为true
     */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
