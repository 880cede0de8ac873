/*
 * Team information block of the live score detail page, rendered from zhibo-jq.html and exposed to
 * the page as LiveInfoHtmlJQ. updateHtmlWithData sends three values to the page's appweb. The
 * page's end call is logged and passed to the listener.
 */
package com.zendedex.view;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

/**
 * 即时比分详情 指数 的球队信息
 */

public class LiveInfoHtmlJQ extends BaseWebViewUtil implements IBaseJSModle {

    /**
     * Null until setHtmlLisenter is called; until then end only logs.
     */
    private IHtmlLisenter iHtml;

    public LiveInfoHtmlJQ(Activity activity, View view) {
        super(activity, view);
    }

    @Override
    protected void init() {
        setHtmlFile("zhibo-jq.html");
        addJavascriptInterface(this, "LiveInfoHtmlJQ");
    }

    public void updateHtmlWithData(String f1,String f2,String f3) {
        jsFunction("appweb",f1,f2,f3);
    }

    @JavascriptInterface
    public void logHtml(String msg) {
        Log.i("LiveInfoHtmlJQ", msg);
    }

    @JavascriptInterface
    public void end(String msg) {
        Log.i("AnalyzeHtml", msg);
        IHtmlLisenter iHtmlLisenter = this.iHtml;
        if (iHtmlLisenter != null) {
            iHtmlLisenter.onHtmlEnd(msg);
        }
    }

    @Override
    @JavascriptInterface
    public void log(String msg) {
        Log.i("LiveInfoHtmlJQ", msg);
    }

    public void setHtmlLisenter(IHtmlLisenter iHtml) {
        this.iHtml = iHtml;
    }
}
