/*
 * Handicap view rendered from zhibo-jq.html and exposed to the page as LiveOdd2Html.
 * updateHtmlWithData drives the page's appweb function, and log calls from the page go to logcat
 * under the class name.
 */
package com.zendedex.view;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

/**
 * 亚盘下的 让球
 */

public class LiveOdd2Html extends BaseWebViewUtil implements IBaseJSModle {
    public LiveOdd2Html(Activity activity, View view) {
        super(activity, view);
    }

    public LiveOdd2Html(Activity activity, int hid) {
        super(activity, hid);
    }

    @Override
    protected void init() {
        setHtmlFile("zhibo-jq.html");
        addJavascriptInterface(this, "LiveOdd2Html");
    }

    public void updateHtmlWithData(String f1,String f2) {
        // Only f2 is sent to appweb; f1 is accepted but not passed on.
        jsFunction("appweb",f2);
    }

    @JavascriptInterface
    public void logHtml(String msg) {
        Log.i("LiveOdd2Html", msg);
    }

    @Override
    @JavascriptInterface
    public void log(String msg) {
        Log.i("LiveOdd2Html", msg);
    }
}
