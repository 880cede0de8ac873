/*
 * Header of the index detail screen, rendered from the bundled zhishu-list.html. init exposes this
 * object to the page as IndexDetailHtml. updateHtmlWithData passes its values to the page's
 * showpage function. The page calls startIndexDetail to open StatisticalInfoActivity.
 */
package com.zendedex.view;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.zendedex.activity.home.StatisticalInfoActivity;

/**
 * 指数详情页 头部html
 */

public class IndexDetailHtml extends BaseWebViewUtil implements IBaseJSModle {

    public IndexDetailHtml(Activity activity, View view) {
        super(activity, view);
    }

    public IndexDetailHtml(Activity activity, int hid) {
        super(activity, hid);
    }

    @Override
    protected void init() {
        setHtmlFile("zhishu-list.html");
        addJavascriptInterface(this, "IndexDetailHtml");
    }

    public void updateHtmlWithData(String... str) {
        jsFunction("showpage", str);
    }

    @JavascriptInterface
    public void logHtml(String msg) {
        Log.i("IndexDetailHtml", msg);
    }

    @Override
    @JavascriptInterface
    public void log(String msg) {
        Log.i("IndexDetailHtml", msg);
    }


    @JavascriptInterface
    public void startIndexDetail(final String sideid, final String boo) {
        Log.i("IndexDetailHtml", "startIndexDetail---");
        // Bridge methods run off the main thread, so the activity start is posted to the UI
        // thread.
        mAct.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                Intent intent = new Intent(mAct, StatisticalInfoActivity.class);
                // The page's sideid travels as scheduleId and boo as index.
                intent.putExtra("scheduleId", sideid);
                intent.putExtra("index", boo);
                Log.i("IndexDetailHtml", "scheduleId---" + sideid);
                Log.i("IndexDetailHtml", "flag---" + boo);
                mAct.startActivity(intent);
            }
        });

    }
}
