/*
 * Keeps one lazily created instance that passes asynchronous form posts to the OkHttpUtil
 * singleton, so request building, backend rewriting and main-thread callbacks all happen there.
 */
package com.zendedex.http;

import android.content.Context;

import java.util.Map;

/**
 * 旧版的网络请求入口，请求交给OkHttpUtil(同样按zendedex.backend改写地址)
 */
public class HttpClient {

    private static HttpClient instance;

    private OkHttpUtil okHttpUtil;

    private HttpClient(Context context) {
        okHttpUtil = OkHttpUtil.getInstance(context);
    }

    public static synchronized HttpClient getInstance(Context context) {
        if (instance == null) {
            instance = new HttpClient(context);
        }
        // Runs on every call, not only the first, so a non-null context reaches
        // OkHttpUtil.getInstance each time and replaces its stored application context.
        instance.okHttpUtil = OkHttpUtil.getInstance(context);
        return instance;
    }

    /**
     * 异步POST表单请求，结果在主线程回调
     */
    public void post(String url, Map<String, String> params, OkHttpUtil.OnOkHttpCallBack callBack) {
        okHttpUtil.post(url, params, callBack);
    }
}
