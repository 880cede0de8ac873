/*
 * Team information block rendered from zhibo-rq.html and exposed to the page as LiveInfoHtmlRQ.
 * updateHtmlWithData sends one value to the page's appweb. The page's end call is logged and
 * forwarded to the listener set through setHtmlLisenter.
 */
package com.zendedex.view;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

/**
 * 即时比分详情 指数 的球队信息
 */

public class LiveInfoHtmlRQ extends BaseWebViewUtil implements IBaseJSModle {

    /**
     * Null until setHtmlLisenter; end checks it, so page calls made before then only log.
     */
    private IHtmlLisenter iHtml;
    private Activity activity;

    public LiveInfoHtmlRQ(Activity activity, View view) {
        super(activity, view);
        this.activity = activity;
    }

    @Override
    protected void init() {
        setHtmlFile("zhibo-rq.html");
        addJavascriptInterface(this, "LiveInfoHtmlRQ");
    }

    public void updateHtmlWithData(String f1) {
        jsFunction("appweb",f1);
    }

    @JavascriptInterface
    public void logHtml(String msg) {
        Log.i("LiveInfoHtmlRQ", msg);
    }

    @JavascriptInterface
    public void end(String msg) {
        Log.i("AnalyzeHtml", msg);
        // Local copy keeps the check and the call on the same listener if another thread replaces
        // it.
        IHtmlLisenter iHtmlLisenter = this.iHtml;
        if (iHtmlLisenter != null) {
            iHtmlLisenter.onHtmlEnd(msg);
        }
    }

    @Override
    @JavascriptInterface
    public void log(String msg) {
        Log.i("LiveInfoHtmlRQ", msg);
    }

    public void setHtmlLisenter(IHtmlLisenter iHtml) {
        this.iHtml = iHtml;
    }
}
