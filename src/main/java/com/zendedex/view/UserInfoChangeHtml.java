/*
 * Links the page change.html to the app. init loads the page and exposes this object to its
 * JavaScript as UserInfoChangeHtml. The page calls back into the @JavascriptInterface methods, and
 * appweb calls the page's own appweb function with four string arguments. The page's end call is
 * passed on to an IHtmlLisenter; the default one only logs, and setHtmlLisenter replaces it.
 */
package com.zendedex.view;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.zendedex.activity.GQUserStatistic5Activity;

public class UserInfoChangeHtml extends BaseWebViewUtil implements IBaseJSModle {
    private IHtmlLisenter iHtml = new IHtmlLisenter() {
        @Override
        public void onHtmlStart(String msg) {

        }

        @Override
        public void onHtmlChange(String msg) {

        }

        @Override
        public void onHtmlEnd(String msg) {
            Log.i("UserInfoChangeHtml", "end.....msg");
        }
    };

    public UserInfoChangeHtml(Activity aty, View mRoot) {
        super(aty, mRoot);
    }

    public UserInfoChangeHtml(Activity aty, int resId) {
        super(aty, resId);
    }


    @Override
    protected void init() {
        setHtmlFile("change.html");
        addJavascriptInterface(this, "UserInfoChangeHtml");
    }

    public void appweb(String brandID, String gameID, String startIndex, String endIndex) {
        jsFunction("appweb", brandID, gameID, startIndex, endIndex);
    }

    @JavascriptInterface
    public void onLoadEnd() {

    }

    @JavascriptInterface
    public void logHtml(String msg) {
        Log.i("UserInfoChangeHtml", msg);
    }

    @Override
    @JavascriptInterface
    public void log(String msg) {
        Log.i("UserInfoChangeHtml", msg);
    }

    @JavascriptInterface
    public void start(String mgs) {
    }

    @JavascriptInterface
    public void end(String msg) {
        if (iHtml != null)
            iHtml.onHtmlEnd(msg);
    }


    @JavascriptInterface
    public void startStatis(final String userId, final String userName) {
        // JavaScript bridge calls arrive off the UI thread, so the activity start is posted to it,
        // carrying the page's user id and name as the extras userId and userNick.
        mAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(mAct, GQUserStatistic5Activity.class);
                intent.putExtra("userId", userId);
                intent.putExtra("userNick", userName);
                mAct.startActivity(intent);
            }
        });

    }

    public void setHtmlLisenter(IHtmlLisenter iHtml) {
        this.iHtml = iHtml;
    }
}
