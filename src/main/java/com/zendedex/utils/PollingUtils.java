/*
 * Schedules and cancels a repeating AlarmManager alarm that starts a given Service with a given
 * action. Both methods build the same PendingIntent (request code 0, same class and action), which
 * is what lets stopPollingService find and cancel the alarm that startPollingService set.
 */
package com.zendedex.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public class PollingUtils {
    public static void startPollingService(Context context, int seconds, Class<?> cls, String action) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, cls);
        intent.setAction(action);
        // FLAG_UPDATE_CURRENT reuses a matching PendingIntent, so starting again with the same
        // class and action replaces the earlier alarm instead of adding a second one.
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // ELAPSED_REALTIME alarms are measured against time since boot
        long triggerAtTime = SystemClock.elapsedRealtime() + 5 * 1000;
        // The first run is 5 seconds from now, then one every seconds. For example, seconds=30
        // gives runs at 5, 35 and 65 seconds. The product is int arithmetic, so very large seconds
        // values overflow before widening to long.
        long intervalMillis = seconds * 1000;
        manager.setRepeating(AlarmManager.ELAPSED_REALTIME, triggerAtTime, intervalMillis, pendingIntent);
    }

    public static void stopPollingService(Context context, Class<?> cls, String action) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, cls);
        intent.setAction(action);
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Cancels only the alarm whose intent matches the same class and action.
        manager.cancel(pendingIntent);
    }
}
