package com.zendedex.utils;

import android.content.Context;

import com.zendedex.library.utils.HttpUtils;

/**
 * 网络状态，由HttpUtils完成
 */
public class NetworkUtils {

    /**
     * 判断当前是否有已连接的网络
     *
     * @param context 上下文
     * @return 有已连接的网络时为true
     */
    public static boolean isNetworkConnected(Context context) {
        return HttpUtils.isNetworkOnline(context);
    }
}
