/*
 * Bridges the bundled match-detail page to native Android screens. init names the HTML asset and
 * registers this object under YaEventDetailsHtml, so page script can call the methods marked
 * @JavascriptInterface, while native code feeds the page through appweb. The page can log, report
 * its end through the replaceable iHtml listener, show an info dialog, or ask to pay for a match.
 * A pay request ends at GQModePayActivity with model type 2, or at login. The match id saved by
 * appweb lets the refresh choice reload the same page.
 */
package com.zendedex.view;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.zendedex.R;
import com.zendedex.activity.GQModePayActivity;
import com.zendedex.app.LoginUtility;
import com.zendedex.library.utils.PreferenceUtils;
import com.zendedex.utils.DialogUtil;
import com.zendedex.utils.IntentUtils;

import java.util.HashMap;

/**
 * 押彩赛事详情
 *
 */

public class YaEventDetailsHtml extends BaseWebViewUtil implements IBaseJSModle {

    /**
     * Default end listener that only writes a log line; setHtmlLisenter replaces it, and end()
     * checks for null, so setting null silences end notifications.
     */
    private IHtmlLisenter iHtml = new IHtmlLisenter() {

        @Override
        public void onHtmlStart(String msg) {
        }

        @Override
        public void onHtmlEnd(String msg) {
            Log.i("YaEventDetailsHtml", "end.....msg");
        }

        @Override
        public void onHtmlChange(String msg) {
        }
    };

    /**
     * Match id from the most recent appweb call. onRefresh reads it, so it stays null until appweb
     * has run at least once.
     */
    private String id;

    public YaEventDetailsHtml(Activity act, View mView) {
        super(act, mView);
    }

    public YaEventDetailsHtml(Activity act, int mViewId) {
        super(act, mViewId);
    }

    @Override
    protected void init() {
        setHtmlFile("yamode-heart.html");
        addJavascriptInterface(this, "YaEventDetailsHtml");
    }

    /**
     * Stores matchId before asking the base to call the page's appweb function with url, matchId
     * and token. Keeping the id here is what lets onRefresh reload the same match later.
     */
    public void appweb(String url, String matchId, String token) {
        this.id = matchId;
        jsFunction("appweb", url, matchId, token);
    }

    /**
     * Writes page messages to the log under this class's tag at info level, the same as log().
     */
    @JavascriptInterface
    public void logHtml(String msg) {
        Log.i("YaEventDetailsHtml", msg);
    }

    @Override
    @JavascriptInterface
    public void log(String msg) {
        Log.i("YaEventDetailsHtml", msg);
    }

    @JavascriptInterface
    public void onLoadEnd() {

    }

    @JavascriptInterface
    public void end(String msg) {
        if (iHtml != null) {
            iHtml.onHtmlEnd(msg);
        }
    }

    @JavascriptInterface
    public void start(String msg) {

    }

    @JavascriptInterface
    public void eventdialog() {
        // Bridge methods run on a WebView background thread, and a dialog must be created on the
        // UI thread, so the work is posted there. The dialog shows the bet title and content
        // strings, and its cancel callback does nothing.
        mAct.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                CommonModeDialog lDialog = DialogUtil.createModeDialog(
                        mAct,
                        mAct.getResources().getString(
                                R.string.bet_title),
                        mAct.getResources().getString(
                                R.string.bet_content),
                        new CommonModeDialog.IDialogClick() {

                            @Override
                            public void onCancel() {

                            }
                        });
                lDialog.show();
            }
        });
    }

    @JavascriptInterface
    public void startPayList(final String matchId, final String price,
                             final String type, final String homeTeam, final String guestTeam) {

        // Posts to the UI thread for the same reason. A type of exactly "1" shows a dialog with
        // two choices, monthly payment or refresh; any other value, including other numbers, goes
        // straight to the pay path. type must not be null.
        mAct.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (type.equals("1")) {
                    CommonRefreshDialog lDialog = DialogUtil.createRefreshDialog(
                            mAct,
                            mAct.getResources().getString(
                                    R.string.mode_tip_spf),
                            new CommonRefreshDialog.IDialogClick() {

                                @Override
                                public void onMonthPay() {
                                    boolean isLogin = LoginUtility.isLogin();
                                    // Only a logged-in user reaches the pay screen; otherwise the
                                    // login screen opens instead, and nothing resumes the payment
                                    // afterwards.
                                    if (isLogin) {
                                        Intent lPayIntent = new Intent(mAct,
                                                GQModePayActivity.class);
                                        // Model type 2 here, unlike the 5 used by the lottery
                                        // detail page; the pay screen also receives the match,
                                        // price, team names and isTab1 true.
                                        lPayIntent.putExtra("modelType", "2");
                                        lPayIntent.putExtra("matchId", matchId);
                                        lPayIntent.putExtra("price", price);
                                        lPayIntent
                                                .putExtra("homeTeam", homeTeam);
                                        lPayIntent.putExtra("guestTeam",
                                                guestTeam);
                                        lPayIntent.putExtra("isTab1", true);
                                        mAct.startActivity(lPayIntent);
                                    } else {
                                        IntentUtils.gotoLoginActivity(mAct);
                                    }
                                }

                                @Override
                                public void onRefresh() {

                                    // Takes the saved user_token, or the literal "token" when none
                                    // is stored or it is empty. For example, a stored "" yields
                                    // "token", and a stored "abc" yields "abc".
                                    String uToken = TextUtils
                                            .isEmpty(PreferenceUtils.getString(
                                                    mAct, "user_token", ""))
                                            ? "token" : PreferenceUtils.getString(
                                            mAct, "user_token", "");
                                    // Reloads the page with the match id kept by the last appweb
                                    // call and the token chosen above.
                                    appweb("https://mobile.sports.example/interface/v3.6", id, uToken);
                                }

                            });
                    lDialog.show();
                } else {
                    HashMap<String, String> lParameters = new HashMap<String, String>();
                    lParameters.put("modelType", "2");
                    lParameters.put("resource", "Android");
                    lParameters.put("serviceType", "1");
                    lParameters.put("matchId", matchId);

                    // Same login check as the month-pay path. A logged-in user is sent on with the
                    // same extras, and anyone else goes to login.
                    boolean isLogin = LoginUtility.isLogin();
                    if (isLogin) {
                        Intent lPayIntent = new Intent(mAct,
                                GQModePayActivity.class);
                        lPayIntent.putExtra("modelType", "2");
                        lPayIntent.putExtra("matchId", matchId);
                        lPayIntent.putExtra("price", price);
                        lPayIntent.putExtra("homeTeam", homeTeam);
                        lPayIntent.putExtra("guestTeam", guestTeam);
                        lPayIntent.putExtra("isTab1", true);
                        mAct.startActivity(lPayIntent);
                    } else {
                        IntentUtils.gotoLoginActivity(mAct);
                    }
                }
            }
        });
    }

    /**
     * Replaces the end listener. Null is accepted and simply makes end() do nothing.
     */
    public void setHtmlLisenter(IHtmlLisenter mIhl) {
        iHtml = mIhl;
    }
}
