/*
 * Web view wrapper whose script-callable methods write their argument to the log under the tag
 * AnswerHtml, with end also forwarding to iHtml when it is non-null. init and updateHtmlWithData
 * have empty bodies, so nothing is set up or pushed to a page here.
 */
package com.zendedex.view;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

public class AnswerHtml extends BaseWebViewUtil {

    private IHtmlLisenter iHtml;

    private Activity context;

    public AnswerHtml(Activity activity, int rid) {
        super(activity, rid);
        context = activity;
    }

    public AnswerHtml(Activity activity, View view) {
        super(activity, view);
        context = activity;
    }

    @Override
    protected void init() {

    }

    public void updateHtmlWithData(String gameId,String matchInfoId,String companyNum) {

    }

    /**
     * The annotation lets page script call this method once the object has been added as a
     * JavaScript interface.
     */
    @JavascriptInterface
    public void logHtml(String params) {
        Log.i("AnswerHtml",params);
    }

    @JavascriptInterface
    public void log(String params) {
        Log.i("AnswerHtml",params);
    }

    @JavascriptInterface
    public void end(String params) {
        Log.i("AnswerHtml",params);
        if(iHtml != null){
            iHtml.onHtmlEnd(params);
        }
    }

    @JavascriptInterface
    public void start(String params) {
        Log.i("AnswerHtml",params);
    }
}
