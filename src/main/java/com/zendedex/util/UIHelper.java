/*
 * Static helpers that forward keyboard control to Utils and open the followed-users and fans
 * pages, optionally finishing the calling Activity.
 */
package com.zendedex.util;

import android.app.Activity;
import android.content.Intent;

import com.zendedex.activity.GQUserCollectActivity;
import com.zendedex.activity.GQUserFansActivity;
import com.zendedex.utils.Utils;

/**
 * 旧版页面的界面操作
 */
public class UIHelper {

    /**
     * 显示或隐藏软键盘
     */
    public static void setKeyboardVisible(Activity activity, boolean visible) {
        Utils.isShowSoftInput(activity, visible);
    }

    /**
     * 打开我的关注列表
     *
     * @param isFinish 打开后是否关闭当前页面
     */
    public static void openFocusList(Activity activity, boolean isFinish) {
        activity.startActivity(new Intent(activity, GQUserCollectActivity.class));
        // finish runs after startActivity, so the new page opens and the current one leaves the
        // back stack.
        if (isFinish) {
            activity.finish();
        }
    }

    /**
     * 打开我的粉丝列表
     *
     * @param isFinish 打开后是否关闭当前页面
     */
    public static void openFansList(Activity activity, boolean isFinish) {
        activity.startActivity(new Intent(activity, GQUserFansActivity.class));
        if (isFinish) {
            activity.finish();
        }
    }
}
