/*
 * Wraps a web page named fenxi.html and exposes this object to the page's script under the name
 * AnalyzeHtml. Java code pushes data into the page by calling its appweb function, and the page
 * reports back through the annotated methods. Only end reaches Java listeners, by forwarding to
 * the listener set with setHtmlLisenter.
 */
package com.zendedex.view;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

public class AnalyzeHtml extends BaseWebViewUtil implements IBaseJSModle{

    private IHtmlLisenter iHtml;

    public AnalyzeHtml(Activity activity, View view) {
        super(activity, view);
    }

    public AnalyzeHtml(Activity activity, int rid) {
        super(activity, rid);
    }

    @Override
    protected void init() {
        setHtmlFile("fenxi.html");
        addJavascriptInterface(this,"AnalyzeHtml");
    }

    /**调用页面的 appweb 函数*/
    public void updateHtmlWithData(String gameId,String matchInfoId,String companyNum) {
        jsFunction("appweb",gameId,matchInfoId,companyNum);
    }

    @JavascriptInterface
    public void logHtml(String params) {
        Log.i("AnalyzeHtml",params);
    }

    @Override
    @JavascriptInterface
    public void log(String params) {
        Log.i("AnalyzeHtml",params);
    }

    /**
     * Runs when the page's script calls it; with no listener set, the message is only logged.
     */
    @JavascriptInterface
    public void end(String params) {
        Log.i("AnalyzeHtml",params);
        if(iHtml != null){
            iHtml.onHtmlEnd(params);
        }
    }

    @JavascriptInterface
    public void start(String params) {
        Log.i("AnalyzeHtml",params);
    }

    public void setHtmlLisenter(IHtmlLisenter lisnter){
        iHtml = lisnter;
    }
}
