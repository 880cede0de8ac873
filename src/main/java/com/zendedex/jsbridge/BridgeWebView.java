/*
 * WebView that sends every loadUrl address through OkHttpUtil.backendUrl before loading, so pages
 * follow the same backend override as native requests.
 */
package com.zendedex.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.zendedex.http.OkHttpUtil;

import java.util.Map;

/**
 * 与 H5 页面交互的 WebView。页面调用原生的对象由 com.zendedex.ui.BaseWebView 注册。
 * 页面地址经 OkHttpUtil.backendUrl 加载（设置了 zendedex.backend 时换成它的主机）。
 */
public class BridgeWebView extends WebView {

    public BridgeWebView(Context context) {
        super(context);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void loadUrl(String url) {
        // With the override unset, or for an address that does not parse, the address loads
        // unchanged.
        super.loadUrl(OkHttpUtil.backendUrl(url));
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        super.loadUrl(OkHttpUtil.backendUrl(url), additionalHttpHeaders);
    }
}
