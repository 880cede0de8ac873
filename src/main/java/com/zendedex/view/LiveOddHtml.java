/*
 * Odds view rendered from zhibo-rq.html and exposed to the page as LiveOddHtml. updateHtmlWithData
 * drives the page's appweb function, and log calls from the page go to logcat under the class
 * name.
 */
package com.zendedex.view;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

/**
 * 亚盘下的 即时比分详情 指数 的陪率
 */

public class LiveOddHtml extends BaseWebViewUtil implements IBaseJSModle {
    public LiveOddHtml(Activity activity, View view) {
        super(activity, view);
    }

    public LiveOddHtml(Activity activity, int hid) {
        super(activity, hid);
    }

    @Override
    protected void init() {
        setHtmlFile("zhibo-rq.html");
        addJavascriptInterface(this, "LiveOddHtml");
    }

    public void updateHtmlWithData(String f1,String f2) {
        // Only f2 is sent to appweb; f1 is accepted but not passed on.
        jsFunction("appweb",f2);
    }

    @JavascriptInterface
    public void logHtml(String msg) {
        Log.i("LiveOddHtml", msg);
    }

    @Override
    @JavascriptInterface
    public void log(String msg) {
        Log.i("LiveOddHtml", msg);
    }
}
