/*
 * Shows toasts through the application instance from MApplication, so no Activity is needed. The
 * variants take text or a resource id, a short or long duration, a custom view, or a custom
 * position with an early cancel posted to the main thread.
 */
package com.zendedex.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zendedex.MApplication;

/**
 * Toast提示，使用Application的Context，可在任意页面调用
 */
public class ToastUtils {

    /**
     * Bound to the main looper, so the delayed cancel in toastCustomTime runs on the UI thread
     * whatever thread made the call.
     */
    private static final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * 短时间提示
     */
    public static void toastShort(String msg) {
        Toast.makeText(MApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 短时间提示，文字为字符串资源
     */
    public static void toastShort(int resId) {
        Toast.makeText(MApplication.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * 长时间提示
     */
    public static void toastLong(String msg) {
        Toast.makeText(MApplication.getInstance(), msg, Toast.LENGTH_LONG).show();
    }

    /**
     * 长时间显示自定义的View(例如进球提示)
     *
     * @param view    显示的View，已有父布局时先移出
     * @param gravity 位置，Gravity常量
     * @param xOffset 横向偏移，px
     * @param yOffset 纵向偏移，px
     */
    public static void toastLong(View view, int gravity, int xOffset, int yOffset) {
        // A view can have only one parent, so it is detached first if it was shown before.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        Toast toast = new Toast(MApplication.getInstance());
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
    }

    /**
     * 短时间提示
     */
    public static void show(String msg) {
        toastShort(msg);
    }

    /**
     * 自定义时长和位置的提示(H5调用)
     *
     * @param text     提示文字
     * @param time     显示时长，毫秒，超过长提示的时长后按长提示显示
     * @param position "top"顶部，"center"居中，其余为底部
     */
    public static void toastCustomTime(String text, int time, String position) {
        // Starts as a long toast; a positive time cancels it early, while a time past the long
        // duration has no visible effect.
        final Toast toast = Toast.makeText(MApplication.getInstance(), text, Toast.LENGTH_LONG);
        if ("top".equals(position)) {
            // Top placement sits 200 px below the top edge; any other position keeps the default
            // bottom placement.
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 200);
        } else if ("center".equals(position)) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
        // A zero or negative time leaves the plain long duration.
        if (time > 0) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    toast.cancel();
                }
            }, time);
        }
    }
}
