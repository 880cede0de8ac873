/*
 * Wraps a BridgeWebView passed in from a layout. The constructor turns on JavaScript, DOM storage
 * and wide-viewport fitting, and installs a plain WebViewClient. The other methods forward to that
 * one view, so settings, JavaScript objects and history all live on it. back() combines canGoBack
 * and goBack so a caller's back-key handler needs a single call.
 */
package com.zendedex.ui;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.zendedex.jsbridge.BridgeWebView;

/**
 * 包装布局里的 BridgeWebView：打开 JavaScript 和 DOM 存储，页面经由它加载，
 * 页面里的脚本通过 addJavascriptInterface 注册的对象回调原生。
 */
public class BaseWebView {

    private BridgeWebView mWebView;

    public BaseWebView(Context context, BridgeWebView webView) {
        this.mWebView = webView;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps links opening inside this view rather than in an external
        // browser; setWebViewClient replaces it.
        webView.setWebViewClient(new WebViewClient());
    }

    public void addJavascriptInterface(Object object, String name) {
        // Objects added here are seen by pages loaded after the call, so register them before
        // loadUrl.
        mWebView.addJavascriptInterface(object, name);
    }

    public WebSettings getSettings() {
        return mWebView.getSettings();
    }

    public void scrollTo(int x, int y) {
        mWebView.scrollTo(x, y);
    }

    public void setWebViewClient(WebViewClient client) {
        mWebView.setWebViewClient(client);
    }

    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    /**
     * 加载页面。title 是调用方显示在自己标题栏上的名字（可为空串），加载本身用不到它。
     */
    public void loadUrl(String url, String title) {
        mWebView.loadUrl(url);
    }

    /**
     * 网页能后退就后退一页并返回 true；已在第一页返回 false（调用方据此关闭页面）
     */
    public boolean back() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    public boolean canGoBack() {
        return mWebView.canGoBack();
    }

    public void goBack() {
        mWebView.goBack();
    }

    public String getOriginalUrl() {
        return mWebView.getOriginalUrl();
    }
}
