package com.zendedex.utils;

import android.app.Activity;
import android.app.Service;
import android.os.Vibrator;
import android.support.v4.app.Fragment;

/**
 * 类描述：震动
 */
public class VibratorUtil {
    /**
     * 给Activity上震动，震动时长
     *
     * @param activity 上下文环境
     * @param time     时长
     */
    public static void Vibrate(Activity activity, long time) {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
        vibrator.vibrate(time);
    }

    /**
     * 给Fragment上震动，震动时长
     *
     * @param fragment 上下文环境
     * @param time     时长
     */
    public static void Vibrate(Fragment fragment, long time) {
        // getActivity() returns null while the fragment is detached, so call this only when it is
        // attached.
        Vibrator vibrator = (Vibrator) fragment.getActivity().getSystemService(Service.VIBRATOR_SERVICE);
        vibrator.vibrate(time);
    }

    /**
     * 指定震动时长、震动间隔，震动是否重复
     *
     * @param activity 上下文环境
     * @param vibrate  指定震动时长及震动间隔时长
     * @param repeat   震动是否重复
     */
    public static void Vibrate(Activity activity, long[] vibrate, boolean repeat) {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
        // Repeat index 1 loops from the pattern's second entry, skipping the initial delay at
        // index 0. -1 plays the pattern once.
        vibrator.vibrate(vibrate, repeat ? 1 : -1);
    }
}
