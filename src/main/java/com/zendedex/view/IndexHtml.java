/*
 * Index screen rendered from zhishu.html, with this object exposed to the page as IndexHtml.
 * appweb pushes six values into the page's appweb function. The page calls startIndexDetail to
 * open IndexDetailActivity. Its end call is passed on to the current IHtmlLisenter, which by
 * default only logs.
 */
package com.zendedex.view;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.zendedex.activity.IndexDetailActivity;

/**
 * 指数详情页
 */

public class IndexHtml extends BaseWebViewUtil implements IBaseJSModle {
    public IndexHtml(Activity activity, View view) {
        super(activity, view);
    }

    public IndexHtml(Activity activity, int hid) {
        super(activity, hid);
    }

    /**
     * Default listener; setHtmlLisenter replaces it and may set null, which end tolerates.
     */
    private IHtmlLisenter iHtml = new IHtmlLisenter() {
        @Override
        public void onHtmlStart(String msg) {

        }

        @Override
        public void onHtmlEnd(String msg) {
            Log.i("AnalyzeHtml", "end.....msg");
        }

        @Override
        public void onHtmlChange(String msg) {

        }
    };

    @Override
    protected void init() {
        setHtmlFile("zhishu.html");
        addJavascriptInterface(this, "IndexHtml");
    }

    public void appweb(String one,String two,String three,String four,String five,String six) {
        jsFunction("appweb", one,two,three,four,five,six);
    }

    @JavascriptInterface
    public void logHtml(String msg) {
        Log.i("IndexHtml", msg);
    }

    @Override
    @JavascriptInterface
    public void log(String msg) {
        Log.i("IndexHtml", msg);
    }

    @JavascriptInterface
    public void startIndexDetail(final String id1,final String id2, final String flagid, final String name, final String id3) {
        // Posted to the UI thread because bridge calls arrive on a background thread.
        mAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(mAct, IndexDetailActivity.class);
                // The five page values go in one array under datas, in parameter order.
                intent.putExtra("datas", new String[]{id1, id2, flagid, name, id3});
                mAct.startActivity(intent);
            }
        });
    }


    @JavascriptInterface
    public void start(String msg) {

    }

    @JavascriptInterface
    public void end(String msg) {
        // Read into a local once, so a listener swapped from another thread between the check and
        // the call cannot become a null call.
        IHtmlLisenter iHtmlLisenter = this.iHtml;
        if (iHtmlLisenter != null) {
            iHtmlLisenter.onHtmlEnd(msg);
        }
    }

    @JavascriptInterface
    public void onLoadEnd() {

    }

    public void setHtmlLisenter(IHtmlLisenter iHtml) {
        this.iHtml = iHtml;
    }
}
