/*
 * Shows a bundled HTML page in the score_web WebView and pushes data into it through JavaScript
 * calls. initView turns on JavaScript and exposes this object to the page as test, so the page can
 * call log. It also calls the page's enable() each time a load finishes. tuijianPage swaps the
 * WebViewClient so the next finished load calls tuijianPage(json) instead. load calls that
 * function directly on the page already shown.
 */
package com.zendedex.view;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zendedex.R;
import com.zendedex.utils.LogUtil;

/**
 * 比分头部公告html自定义view
 */

public class HtmlScoreWebView extends BaseXmlToViewUtil {
    private String mUrl = "file:///android_asset/tuijian.html";
    private WebView webView;
    private WebView mFinishWeb;
    private boolean isFinish = false;

    private Object lock = new Object();
    private Handler handler = new Handler(Looper.getMainLooper());

    public HtmlScoreWebView(Activity activity, View mainView) {
        super(activity, mainView);
    }

    @Override
    protected void initView() {
        webView = (WebView) findViewById(R.id.score_web);
        webView.getSettings().setJavaScriptEnabled(true);//设置可以运行JS脚本
        webView.addJavascriptInterface(this, "test");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // evaluateJavascript exists from KITKAT on; older versions run the script through
                // a javascript: URL.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    view.evaluateJavascript("enable();", null);
                } else {
                    view.loadUrl("javascript:enable();");
                }
            }
        });
        webView.loadUrl(mUrl);
    }

    public void tuijianPage(final String json) {
        // Replacing the client drops the enable() call for every later load of this WebView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                webView.loadUrl("javascript:tuijianPage('" + escapeJs(json) + "')");
            }
        });
        webView.loadUrl(mUrl);
    }

    @JavascriptInterface
    public void log(String json) {
        LogUtil.log(getClass(), json);
    }

    @Override
    protected void onClick(int id) {

    }

    public void load(String json) {
        // Targets the current page without reloading, so the page must already be loaded.
        webView.loadUrl("javascript:tuijianPage(\"" + escapeJs(json) + "\")");
    }

    // 转义后再拼入 JS 字符串字面量
    private static String escapeJs(String s) {
        if (s == null) {
            return "null";
        }
        // Backslashes are doubled first so the backslashes added by the later replacements are not
        // doubled again; a'b becomes a\'b. A null input becomes the text null inside the quotes.
        return s.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\"", "\\\"")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }

}
