/*
 * Links the page chengji.html to the app. init loads the page and exposes this object to its
 * JavaScript as UserInfoHtml. appweb calls the page's appweb function with four string arguments.
 * The page calls back to log, to report its end and to open three native screens: recommended
 * articles, user statistics or one article's detail. The end call is passed on to an
 * IHtmlLisenter; the default one only logs, and setHtmlLisenter can replace it, including with
 * null.
 */
package com.zendedex.view;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.zendedex.activity.GQArticleInfoActivity;
import com.zendedex.activity.GQUserStatistic5Activity;
import com.zendedex.activity.MyRecommendArticleActivity;
import com.zendedex.ui.MDropArticleGridView;

public class UserInfoHtml extends BaseWebViewUtil implements IBaseJSModle {


    private IHtmlLisenter iHtml = new IHtmlLisenter() {
        @Override
        public void onHtmlStart(String msg) {

        }

        @Override
        public void onHtmlChange(String msg) {

        }

        @Override
        public void onHtmlEnd(String msg) {
            Log.i("UserInfoHtml", "end.....msg");
        }
    };

    public UserInfoHtml(Activity aty, View mRoot) {
        super(aty, mRoot);
    }

    public UserInfoHtml(Activity aty, int resId) {
        super(aty, resId);
    }

    @Override
    protected void init() {
        setHtmlFile("chengji.html");
        addJavascriptInterface(this, "UserInfoHtml");
    }

    public void appweb(String brandID, String gameID, String startIndex, String endIndex) {
        jsFunction("appweb", brandID, gameID, startIndex, endIndex);
    }

    @JavascriptInterface
    public void onLoadEnd() {

    }

    @JavascriptInterface
    public void logHtml(String msg) {
        Log.i("UserInfoHtml", msg);
    }

    @Override
    @JavascriptInterface
    public void log(String msg) {
        Log.i("UserInfoHtml", msg);
    }

    @JavascriptInterface
    public void start(String mgs) {
    }

    @JavascriptInterface
    public void end(String msg) {
        Log.i("tags", "onHtmlEnd  end1");
        // setHtmlLisenter may store null, so the listener is checked before end is passed on; the
        // two tags log lines bracket the call.
        if (iHtml != null) {
            iHtml.onHtmlEnd(msg);
            Log.i("tags", "onHtmlEnd  end2");
        }
    }


    @JavascriptInterface
    public void startArticleInfo(final String userId, final String userName) {
        // Called from the page's JavaScript off the UI thread, so the activity start is posted to
        // the UI thread with the user id and name as userId and userNick.
        mAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(mAct, MyRecommendArticleActivity.class);
                intent.putExtra("userId", userId);
                intent.putExtra("userNick", userName);
                mAct.startActivity(intent);
            }
        });

    }

    @JavascriptInterface
    public void startStatisInfo(final String userId, final String userName) {
        // Same path as startArticleInfo, but opens the statistics screen.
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

    @JavascriptInterface
    public void startArticleDetail(final String articleId) {
        mAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                Intent intent = new Intent(mAct, GQArticleInfoActivity.class);
                intent.putExtra("ArticleId", String.valueOf(articleId));
                // The article type passed to the detail screen is always
                // MDropArticleGridView.ARTICLE_TYPE, whatever the page sends.
                intent.putExtra("OddsType", MDropArticleGridView.ARTICLE_TYPE);
                mAct.startActivity(intent);
            }
        });
    }

    public void setHtmlLisenter(IHtmlLisenter iHtml) {
        this.iHtml = iHtml;
    }
}
