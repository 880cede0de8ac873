/*
 * A full-screen popup with a blurred background hosts a WebView that loads a given URL and
 * registers itself as the page's "ZendedexAndroidClient" JavaScript bridge. The page calls the
 * @JavascriptInterface methods, which arrive on a WebView thread. Most of them switch to the UI
 * thread through runOnUiThread and answer by loading "javascript:gq.jsCallBack(name, arg)" back
 * into the same WebView. A shake sensor starts a vibration and sends shake_start and shake_end
 * events, and the canShake flag shared with vibrate() lets only one shake cycle run at a time.
 * openH5, openNative and the identity fields of info and getToken act only when
 * isPageOnStartHost() finds the current page on the start URL's host and scheme.
 */
package com.zendedex.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.SensorEvent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alipay.pay.AlipayPayHelper;
import com.alipay.pay.PayStateCallback;
import com.zendedex.R;
import com.zendedex.activity.GQUserLoginActivity;
import com.zendedex.activity.GQWebViewActivity;
import com.zendedex.activity.answer.GQAnswerExitPopup;
import com.zendedex.app.LoginUtility;
import com.zendedex.library.app.DAppInfo;
import com.zendedex.library.utils.PreferenceUtils;
import com.zendedex.utils.GQShareManager;
import com.zendedex.utils.ShakeSensor;
import com.zendedex.utils.ShareUtil;
import com.zendedex.utils.ToastUtils;
import com.zendedex.wxapi.WXPayCallBack;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import razerdp.basepopup.BasePopupWindow;

public class RedBombPopup extends BasePopupWindow {
    private ShakeSensor mShakeSensor = null;
    /**
     * Cleared when a shake starts and set back by the delayed task in vibrate() 2000 ms later, so
     * shakes in that window are ignored.
     */
    boolean canShake = true;
    public WebView webView;
    /**
     * The start URL: it is loaded once in initWebView and is the reference host and scheme for
     * isPageOnStartHost().
     */
    String url;
    public Activity context;
    /**
     * The latest dialog built by dialog(); it is kept so that a visible one can be dismissed
     * before a new one replaces it.
     */
    private GQAnswerExitPopup mExitPopup;

    /**
     * The order matters: super builds the popup view, so webView can only be found after it, and
     * url must be set before initWebView loads it.
     */
    public RedBombPopup(Activity activity, String url) {
        super(activity);
        context = activity;
        this.url = url;
        setPopupWindowFullScreen(true);
        setBlurBackgroundEnable(true);
        webView = (WebView) findViewById(R.id.webView);
        initWebView();
    }


    private void initWebView() {
        // Exposes every @JavascriptInterface method below to page scripts as
        // ZendedexAndroidClient.<method>; these calls do not run on the UI thread, which is why
        // most of them post to it.
        webView.addJavascriptInterface(this, "ZendedexAndroidClient");
        // setMediaPlaybackRequiresUserGesture exists only from API 17, hence the guard; with
        // false, page media can start without a tap.
        if (Build.VERSION.SDK_INT >= 17) {
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }

        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        WebSettings webSettings = webView.getSettings();
        // LOAD_NO_CACHE means each load goes to the network rather than the cache, so the page
        // always reflects the server.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webView.scrollTo(0, 0);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
            }

            // Every navigation is kept inside this WebView: a non-empty URL is reloaded here, and
            // returning true stops the system from handling it elsewhere; an empty URL is
            // swallowed and nothing loads.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!TextUtils.isEmpty(url)) {
                    webView.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // default handling cancels the load on certificate errors
                super.onReceivedSslError(view, handler, error);
            }
        });
        // The load comes after setWebViewClient so that the first page's navigations already go
        // through the overrides above.
        webView.loadUrl(url);
        mShakeSensor = new ShakeSensor(context, 1000);
        mShakeSensor.setShakeListener(new ShakeSensor.OnShakeListener() {
            @Override
            public void onShakeComplete(SensorEvent event) {
                // Example: a shake at 0 s fires shake_start; a second shake at 1.5 s is ignored;
                // after 2 s the flag is true again and the next shake counts.
                if (canShake) {
                    canShake = false;
                    Log.e("shake", "start");
                    webView.loadUrl("javascript:gq.jsCallBack('fireEvent','shake_start');");
                    vibrate(context, 2200);
                }
            }
        });
    }

    /**
     * Returns true only when both the current and start URLs are non-empty and their host and
     * scheme match case-insensitively; path and query are ignored, so an "HTTPS" page on host "A"
     * matches an "https" start URL on host "a", but http against https does not.
     */
    private boolean isPageOnStartHost() {
        String current = webView.getUrl();
        if (TextUtils.isEmpty(current) || TextUtils.isEmpty(url)) {
            return false;
        }
        Uri start = Uri.parse(url);
        Uri page = Uri.parse(current);
        // A start URL without a host or scheme yields false, and so does a page whose host or
        // scheme is null, because equalsIgnoreCase(null) is false.
        return start.getHost() != null && start.getHost().equalsIgnoreCase(page.getHost())
                && start.getScheme() != null && start.getScheme().equalsIgnoreCase(page.getScheme());
    }

    /**
     * Vibrates for the given time (2200 ms from the shake listener) and separately schedules the
     * reset 2000 ms later, so shake_end reaches the page about 200 ms before the vibration stops.
     */
    public void vibrate(Activity activity, long milliseconds) {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(milliseconds);
        }
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                canShake = true;
                Log.e("shake", "end");
                webView.loadUrl("javascript:gq.jsCallBack('fireEvent','shake_end');");
            }
        }, 2000);
    }

    /**
     * dismiss() touches views, so it is posted to the UI thread rather than run on the bridge
     * thread.
     */
    @JavascriptInterface
    public void closeWin() {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        });
    }

    /**
     * Slides the anima view up from 250 px below over 600 ms while fading alpha from 0.4 to 1 over
     * 375 ms, both at once; at mid-slide the overshoot value 1.125 puts it at 250 − 250 × 1.125 =
     * −31.25 px, just past its rest position.
     */
    @Override
    public Animator initShowAnimator() {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(mAnimaView, "translationY", 250, 0)
                .setDuration(600);
        anim1.setInterpolator(new OverShootInterpolator());
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(mAnimaView, "alpha", 0.4f, 1f)
                .setDuration(375);
        set.playTogether(anim1,
                anim2
        );
        return set;
    }

    /**
     * With factor −6 the curve dips below 0 first (input 0.25 gives about −0.27), so the view
     * rises about 66 px before dropping 250 px; the fade lasts 800 ms, longer than the 600 ms
     * slide.
     */
    @Override
    public Animator initExitAnimator() {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(mAnimaView, "translationY", 0, 250)
                .setDuration(600);
        anim1.setInterpolator(new OverShootInterpolator(-6f));
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(mAnimaView, "alpha", 1f, 0f)
                .setDuration(800);
        set.playTogether(anim1,
                anim2
        );
        return set;
    }

    /**
     * The whole popup root is returned as the click-to-dismiss area.
     */
    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }


    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_activity);
    }

    /**
     * This view is mAnimaView, the target of both animators above.
     */
    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    /**
     * Only 0 echoes a 'back' event to the page; any other value is just logged.
     */
    @JavascriptInterface
    public void back(final int data) {
        Log.e("back", "data:" + data);
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (data == 0) {
                    webView.loadUrl("javascript:gq.jsCallBack('back','');");
                }
            }
        });
    }

    /**
     * Unlike most bridge methods this starts the activity directly from the bridge thread; the
     * result comes back to the hosting activity under request code 518.
     */
    @JavascriptInterface
    public void toLogin() {
        Log.e("qizfeng", "====toLogin");
        Intent intent = new Intent(context, GQUserLoginActivity.class);
        context.startActivityForResult(intent, 518);
    }


    /**
     * Expects JSON with "url" and "title"; optString turns missing keys into empty strings, and
     * nothing opens unless the current page is on the start host.
     */
    @JavascriptInterface
    public void openH5(final String json) {
        Log.e("openH5", "json:" + json);
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isPageOnStartHost()) {
                        return;
                    }
                    JSONObject object = new JSONObject(json);
                    String url = object.optString("url");
                    String title = object.optString("title");
                    Intent intent = new Intent(context, GQWebViewActivity.class);
                    intent.putExtra("title", title);
                    intent.putExtra("url", url);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Expects {"n": class name, "v": {extras}}; a name not starting with com.zendedex gets the app
     * package prefixed, so "activity.Foo" becomes "<package>.activity.Foo". A class that does not
     * exist throws ClassNotFoundException, which is caught and logged.
     */
    @JavascriptInterface
    public void openNative(final String json) {
        Log.e("openNative", "json:" + json);
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isPageOnStartHost()) {
                        return;
                    }
                    JSONObject object = new JSONObject(json);
                    String name = object.optString("n");
                    if (!name.startsWith("com.zendedex")) {
                        name = context.getPackageName() + "." + name;
                    }
                    Class<?> className = Class.forName(name);
                    Intent intent = new Intent(context, className);
                    JSONObject valuesJSON = object.optJSONObject("v");
                    // A missing or non-object "v" becomes an empty object, so the activity still
                    // starts without extras.
                    if (valuesJSON == null) valuesJSON = new JSONObject();
                    Iterator<String> iterator = valuesJSON.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        Log.e("openNative", "key:" + key + "=" + valuesJSON.opt(key));
                        // Every value is passed as a String, so the number 5 arrives as "5" and
                        // must be read with getStringExtra.
                        intent.putExtra(key, "" + valuesJSON.opt(key));
                        // Because this sits inside the loop, GQModePayActivity gets matchId "0"
                        // only when "v" has at least one key, and it overrides a matchId from "v"
                        // that came earlier in the iteration.
                        if (name.contains("GQModePayActivity")) {
                            intent.putExtra("matchId", "0");
                        }
                    }
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Builds the device and app description for the page; uuid, cnickid and userId are added only
     * on the start host, and the user ids only when logged in.
     */
    private void postInfo() {
        JSONObject object = new JSONObject();
        try {
            object.put("platform", "0");
            object.put("visit", "1");
            object.put("version", DAppInfo.appVersionName);
            object.put("resource", "Android");
            object.put("sysVersion", DAppInfo.sysVerison);
            if (isPageOnStartHost()) {
                object.put("uuid", DAppInfo.deviceId);
            }
            object.put("deviceType", DAppInfo.deviceModel);
            if (LoginUtility.isLogin() && isPageOnStartHost()) {
                object.put("cnickid", LoginUtility.getLoginUser().getId());
                object.put("userId", LoginUtility.getLoginUser().getId());
            }
            // JSONObject.quote turns the whole JSON text into one escaped JavaScript string
            // literal, so the page receives it as a string to parse.
            webView.loadUrl("javascript:gq.jsCallBack('info'," + JSONObject.quote(object.toString()) + ");");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void info() {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                postInfo();
            }
        });
    }

    /**
     * Sends {"token":"…"} built from the "user_token" preference when logged in and on the start
     * host, otherwise an empty string; the token text is inserted between quotes without escaping.
     */
    @JavascriptInterface
    public void getToken() {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (LoginUtility.isLogin() && isPageOnStartHost()) {
                    String token = "{\"token\":\"" + PreferenceUtils.getString(context, "user_token")
                            + "\"}";
                    webView.loadUrl("javascript:gq.jsCallBack('getToken','" + token + "');");
                } else {
                    webView.loadUrl("javascript:gq.jsCallBack('getToken','');");
                }
            }
        });
    }

    /**
     * Expects JSON with text, button1 and button2; a visible earlier dialog is dismissed first so
     * at most one is shown.
     */
    @JavascriptInterface
    public void dialog(final String data) {
        Log.e("dialog", "data:" + data);
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject object = new JSONObject(data);
                    int type = object.optInt("type");
                    String text = object.optString("text");
                    String button1 = object.optString("button1");
                    String button2 = object.optString("button2");
                    if (mExitPopup != null && mExitPopup.isShowing()) {
                        mExitPopup.dismiss();
                    }
                    {
                        mExitPopup = new GQAnswerExitPopup(context, text,
                                button1, button2, new GQAnswerExitPopup.OnDialogClickListener() {
                            @Override
                            public void onLeftClick(View view) {
                                // The left button only closes the dialog, while the right one
                                // reports 'dialogSuccess' to the page and leaves the dialog open.
                                mExitPopup.dismiss();
                            }

                            @Override
                            public void onRightClick(View view) {
                                webView.loadUrl("javascript:gq.jsCallBack('dialogSuccess','');");
                            }
                        });
                        mExitPopup.showPopupWindow();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The state value is logged and nothing else happens.
     */
    @JavascriptInterface
    public void getState(int data) {
        Log.e("getState", "state:" + data);

    }

    /**
     * The page always gets 'relive','success'; the catch only covers a failure of loadUrl itself.
     */
    @JavascriptInterface
    public void relive() {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    webView.loadUrl("javascript:gq.jsCallBack('relive','success');");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * optInt gives 0 and optString "" for missing keys; ToastUtils decides how those are shown.
     */
    @JavascriptInterface
    public void toast(final String json) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject object = new JSONObject(json);
                    int time = object.optInt("time");
                    String text = object.optString("text");
                    String position = object.optString("position");
                    ToastUtils.toastCustomTime(text, time, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Runs directly on the bridge thread; each share callback defers to GQShareManager first and
     * then logs the platform.
     */
    @JavascriptInterface
    public void share(String data) {
        Log.e("share", ",data:" + data);
        try {
            JSONObject object = new JSONObject(data);
            String title = object.optString("title");
            String des = object.optString("des");
            String linkurl = object.optString("linkurl");
            String picurl = object.optString("picurl");
            ShareUtil.getInstance().shareAnswerActive(context, picurl, linkurl, title, des, new GQShareManager(context) {
                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    super.onResult(share_media);
                    Log.e("share", "success>" + share_media);
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    super.onError(share_media, throwable);
                    Log.e("share", "error>" + share_media);
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    super.onCancel(share_media);
                    Log.e("share", "cancel>" + share_media);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A type of "ali" sends the string "data" to Alipay; any other type, including a missing one,
     * takes the WeChat path, which needs "data" to be a JSON object. If it is not, optJSONObject
     * returns null and the following optString throws, which the catch logs.
     */
    @JavascriptInterface
    public void pay(final String json) {
        Log.e("pay", "pay:" + json);
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    final JSONObject object = new JSONObject(json);
                    final String type = object.optString("type");
                    Log.e("pay", "type:" + type);
                    if ("ali".equals(type)) {
                        String data = object.optString("data");
                        Log.e("pay", "alipay data:" + data);
                        AlipayPayHelper.getInstance(context, new PayStateCallback() {
                            @Override
                            public void onPaySuccess(String msg) {
                                webView.loadUrl("javascript:gq.jsCallBack('paySuccess','');");
                            }

                            @Override
                            public void onPayFailed(String msg) {
                                webView.loadUrl("javascript:gq.jsCallBack('payFailed','');");
                            }

                            @Override
                            public void onPayWatting(String msg) {
                            }
                        }).startPay(data);
                    } else {
                        JSONObject data = object.optJSONObject("data");
                        Log.e("pay", "weipay data:" + data);
                        PayReq request = new PayReq();
                        request.appId = data.optString("appid");
                        request.partnerId = data.optString("partnerid");
                        request.prepayId = data.optString("prepayid");
                        // A fixed value rather than a server field; only the request's appId is
                        // passed on, to WXPayCallBack.init, and doPay receives the raw data JSON.
                        request.packageValue = "Sign=WXPay";
                        request.nonceStr = data.optString("noncestr");
                        request.timeStamp = data.optString("timestamp");
                        request.sign = data.optString("sign");
                        String appId = request.appId;
                        WXPayCallBack.init(context.getApplicationContext(),
                                appId);
                        WXPayCallBack.getInstance().doPay(data.toString(), new WXPayCallBack.WXPayResultCallBack() {
                            @Override
                            public void onSuccess() {
                                webView.loadUrl("javascript:gq.jsCallBack('paySuccess','');");
                            }

                            @Override
                            public void onError(int error_code) {
                                // Code 1 only shows a toast and the page gets no callback, code 2
                                // only notifies the page, code 3 does both, and any other code
                                // does nothing.
                                switch (error_code) {
                                    case 1:
                                        // WeChat missing or outdated
                                        ToastUtils.toastShort("未安装微信或微信版本过低");
                                        break;
                                    case 2:
                                        webView.loadUrl("javascript:gq.jsCallBack('payFailed','');");
                                        break;
                                    case 3:
                                        ToastUtils.toastShort("支付失败");
                                        webView.loadUrl("javascript:gq.jsCallBack('payFailed','');");
                                        break;
                                }
                            }

                            @Override
                            public void onCancel() {
                                // A cancel shows a toast but sends the page no callback.
                                ToastUtils.toastShort("支付取消");
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Receives Integer events on the main thread through EventBus and only logs them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Integer isSucces) {
        Log.e("onEvent", "onResp:" + isSucces);
    }


    /**
     * Runs on the bridge thread, and the toast is shown before the text is placed on the
     * clipboard.
     */
    @JavascriptInterface
    public void txtCopy(String code) {
        ToastUtils.toastShort("复制成功");
        Log.e("txtCopy", "code:" + code);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", code);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * No view Animation is returned; the show effect defined here comes from initShowAnimator.
     */
    @Override
    protected Animation initShowAnimation() {
        return null;
    }
}
