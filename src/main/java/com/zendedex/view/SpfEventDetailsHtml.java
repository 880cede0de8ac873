/*
 * Shows the page "spfmode-heart.html", which can call this object under the name
 * "SpfEventDetailsHtml", and lets that page start payment for a match. appweb sends data, a match
 * id and a token into the page and keeps the id. The refresh path of startPayList reuses that id
 * to reload the page. startPayList either offers a refresh-or-pay dialog or goes straight to
 * payment, sending users who are not logged in to the login screen. eventdialog shows an
 * informational dialog.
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

public class SpfEventDetailsHtml extends BaseWebViewUtil implements IBaseJSModle {

    /**
     * Default listener until setHtmlLisenter swaps it out; it only logs a fixed text on end.
     */
    private IHtmlLisenter iHtml = new IHtmlLisenter() {

        @Override
        public void onHtmlStart(String msg) {
        }

        @Override
        public void onHtmlEnd(String msg) {
            Log.i("SpfEventDetailsHtml", "end.....msg");

        }

        @Override
        public void onHtmlChange(String msg) {
        }
    };

    public SpfEventDetailsHtml(Activity act, View view) {
        super(act, view);
    }

    public SpfEventDetailsHtml(Activity act, int viewId) {
        super(act, viewId);
    }

    @Override
    protected void init() {
        setHtmlFile("spfmode-heart.html");
        addJavascriptInterface(this, "SpfEventDetailsHtml");
    }

    /**
     * Written by appweb and read back when the refresh dialog reloads the page; stays null until
     * appweb has run once.
     */
    private String id;

    public void appweb(String data, String id, String token) {
        this.id = id;
        jsFunction("appweb", data, id, token);
    }

    @JavascriptInterface
    public void logHtml(String msg) {
        Log.i("SpfEventDetailsHtml", msg);
    }

    @Override
    @JavascriptInterface
    public void log(String msg) {
        Log.i("SpfEventDetailsHtml", msg);
    }

    @JavascriptInterface
    public void start(String msg) {

    }

    @JavascriptInterface
    public void end(String msg) {
        // setHtmlLisenter accepts null, so end may have nobody to notify.
        if (iHtml != null) {
            iHtml.onHtmlEnd(msg);
        }
    }

    @JavascriptInterface
    public void onLoadEnd() {
    }
    @JavascriptInterface
    public void eventdialog(){
        // Dialogs must be built on the UI thread, while bridge calls arrive on another thread.
        mAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows the bet_title and bet_content strings; the cancel callback is empty, so
                // dismissing only closes the dialog.
                DialogUtil.createModeDialog(mAct, mAct.getResources().getString(R.string.bet_title),mAct.getResources().getString(R.string.bet_content), new CommonModeDialog.IDialogClick() {
                    @Override
                    public void onCancel() {

                    }
                }).show();
            }
        });
    }
    /**
     * Called from the page with the match details; the body runs on the UI thread because it may
     * show a dialog or start an activity.
     */
    @JavascriptInterface
    public void startPayList(final String matchId, final String price, final String type, final String homeTeam, final String guestTeam){
        mAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only type "1" gets the choice dialog, and any other value skips straight to
                // payment; type must not be null, since equals is called on it.
                if (type.equals("1")){
                    DialogUtil.createRefreshDialog(mAct, mAct.getResources().getString(R.string.mode_tip_spf), new CommonRefreshDialog.IDialogClick() {
                        @Override
                        public void onRefresh() {
                            // When no token is stored, the literal "token" is sent instead, so the
                            // page never gets an empty token.
                            String token = TextUtils.isEmpty(PreferenceUtils.getString(mAct, "user_token", "")) ? "token" : PreferenceUtils.getString(mAct, "user_token", "");
                            // Reloads the page with the id kept from the most recent appweb call.
                            appweb("https://mobile.sportsdata.example/interface/v3.6", id,  token);
                        }

                        @Override
                        public void onMonthPay() {
                            // Login is checked when this choice is made, not when the dialog
                            // opens.
                            if (LoginUtility.isLogin()) {
                                // These extras match the direct path below, so the pay screen
                                // receives the same fields either way.
                                Intent intent = new Intent(mAct, GQModePayActivity.class);
                                intent.putExtra("modelType", "1");
                                intent.putExtra("matchId", matchId);
                                intent.putExtra("price", price);
                                intent.putExtra("homeTeam", homeTeam);
                                intent.putExtra("guestTeam", guestTeam);
                                intent.putExtra("isTab1",true);
                                mAct.startActivity(intent);
                            } else {
                                IntentUtils.gotoLoginActivity(mAct);
                            }
                        }
                    }).show();
                }else {
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("modelType", "1");
                    params.put("resource", "Android");
                    params.put("serviceType", "1");
                    params.put("matchId", matchId);
                    // Same launch as onMonthPay, but without asking first.
                    if (LoginUtility.isLogin()) {
                        Intent intent = new Intent(mAct, GQModePayActivity.class);
                        intent.putExtra("modelType", "1");
                        intent.putExtra("matchId", matchId);
                        intent.putExtra("price", price);
                        intent.putExtra("homeTeam", homeTeam);
                        intent.putExtra("guestTeam", guestTeam);
                        intent.putExtra("isTab1",true);
                        mAct.startActivity(intent);
                    } else {
                        IntentUtils.gotoLoginActivity(mAct);
                    }
                }
            }
        });
    }
    public void setHtmlLisenter(IHtmlLisenter iHtml) {
        this.iHtml = iHtml;
    }
}
