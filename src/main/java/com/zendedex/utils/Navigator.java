/*
 * Static entry points for opening screens; each one forwards its arguments unchanged to
 * IntentUtils.
 */
package com.zendedex.utils;

import android.content.Context;

/**
 * 页面跳转，由IntentUtils完成
 */
public class Navigator {

    /**
     * 打开页面
     */
    public static void startActivity(Context context, Class<?> cls) {
        IntentUtils.gotoActivity(context, cls);
    }

    /**
     * 打开页面并等待结果，context须为Activity
     */
    public static void startForResult(Context context, Class<?> cls, int requestCode) {
        IntentUtils.gotoActivityWithRequest(context, cls, requestCode);
    }

    /**
     * 打开登录页面
     */
    public static void toLogin(Context context) {
        IntentUtils.gotoLoginActivity(context);
    }
}
