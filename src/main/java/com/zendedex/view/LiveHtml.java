/*
 * Live score list rendered from zhibo.html and exposed to the page as LiveHtml. updateHtmlWithData
 * sends eleven values to the page's appweb, and updatePages sends two to timePages. The page calls
 * back into startIndexDetail to open LiveInfoActivity, or into startIndexDetaiJQ to open
 * LiveInfoJQActivity, for a match.
 */
package com.zendedex.view;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.zendedex.activity.LiveInfoActivity;
import com.zendedex.activity.LiveInfoJQActivity;

public class LiveHtml extends BaseWebViewUtil implements IBaseJSModle {
    public LiveHtml(Activity activity, View view) {
        super(activity, view);
    }

    public LiveHtml(Activity activity, int hid) {
        super(activity, hid);
    }

    @Override
    protected void init() {
        setHtmlFile("zhibo.html");
        addJavascriptInterface(this, "LiveHtml");
    }

    public void updateHtmlWithData(String f1,String f2,String f3,String f4,String f5,String f6,String f7,String f8,String f9,String f10,String f11) {
        // Values reach appweb in parameter order, f1 first.
        jsFunction("appweb",f1,f2,f3,f4,f5,f6,f7,f8,f9,f10,f11);
    }

    public void updatePages(String first,String second) {
        jsFunction("timePages",first,second);
    }

    @JavascriptInterface
    public void logHtml(String msg) {
        Log.i("LiveHtml", msg);
    }

    @Override
    @JavascriptInterface
    public void log(String msg) {
        Log.i("LiveHtml", msg);
    }

    @JavascriptInterface
    public void startIndexDetail(final String type,final String name, final String sid) {
        // Bridge calls arrive off the main thread, so the activity is started from the UI thread.
        mAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(mAct, LiveInfoActivity.class);
                intent.putExtra("type",type);
                // The name is stored under names, not name.
                intent.putExtra("names",name);
                intent.putExtra("sid",sid);
                mAct.startActivity(intent);
            }
        });
    }

    @JavascriptInterface
    public void startIndexDetaiJQ(final String type,final String name, final String sid,final String yp, final String start) {
        // Same pattern as startIndexDetail, with two extra values for LiveInfoJQActivity.
        mAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(mAct, LiveInfoJQActivity.class);
                intent.putExtra("type",type);
                intent.putExtra("names",name);
                intent.putExtra("sid",sid);
                // yp is stored as time and start as time2.
                intent.putExtra("time",yp);
                intent.putExtra("time2",start);

                mAct.startActivity(intent);
            }
        });
    }

}
