/*
 * Static helpers that change an activity's status bar through its window and decor view.
 * setTranslucentStatus lets content draw under the bar, and setRootViewFitsSystemWindows decides
 * whether the layout root leaves room for it. setStatusBarColor and setStatusBarDarkTheme set the
 * bar's background and text tone. The color and text-tone helpers are gated by API level and do
 * nothing on older systems.
 */
package com.zendedex.status;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏：沉浸式、颜色、深色文字
 */
public class StatusBarUtil {

    /**
     * 设置页面根布局是否为状态栏留出空间
     */
    public static void setRootViewFitsSystemWindows(Activity activity, boolean fitSystemWindows) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        // The first child of the content frame is the layout set by setContentView. If there is no
        // child, nothing changes.
        View rootView = content.getChildAt(0);
        if (rootView != null) {
            rootView.setFitsSystemWindows(fitSystemWindows);
        }
    }

    /**
     * 状态栏透明，内容延伸到状态栏下面
     */
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        // From API 21, the layout flags plus a transparent bar color replace the translucent flag.
        // That flag is cleared because it draws its own tint over the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            // Below API 21, the translucent flag is the only way to draw under the bar.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 状态栏文字颜色：dark为true时深色文字(用于浅色状态栏)，false时浅色文字
     *
     * @return 系统支持设置文字颜色(6.0及以上)时为true
     */
    public static boolean setStatusBarDarkTheme(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        View decorView = activity.getWindow().getDecorView();
        // The current flags are read and only the light-status-bar bit is changed, so the layout
        // flags from setTranslucentStatus stay set.
        int vis = decorView.getSystemUiVisibility();
        if (dark) {
            vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(vis);
        return true;
    }

    /**
     * 状态栏背景颜色(5.0及以上)
     */
    public static void setStatusBarColor(Activity activity, int colorId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // The color only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set. colorId is
            // handed to setStatusBarColor as the color value itself.
            window.setStatusBarColor(colorId);
        }
    }
}
