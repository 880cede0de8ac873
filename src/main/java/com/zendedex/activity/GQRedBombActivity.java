/*
 * Hosts a web page in a WebView and bridges it to native features. The page calls the methods
 * exposed under the name ZendedexAndroidClient, and native code answers by running
 * gq.jsCallBack(event, payload) in the page. initView sets up the WebView, loads the intent's
 * "url" only when the network is up, and starts a shake sensor that fires shake_start and later
 * shake_end. Most bridge methods move onto the UI thread before touching the WebView. Several of
 * them first check that the current page shares a host with the launch url before they open
 * screens or hand out user and device data.
 */
package com.zendedex.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.SensorEvent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.pay.AlipayPayHelper;
import com.alipay.pay.PayStateCallback;
import com.zendedex.R;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.LoginUtility;
import com.zendedex.beans.GQTitleBarBean;
import com.zendedex.http.OkHttpUtil;
import com.zendedex.library.app.DAppInfo;
import com.zendedex.library.utils.PreferenceUtils;
import com.zendedex.utils.GQShareManager;
import com.zendedex.utils.NetworkUtils;
import com.zendedex.utils.ShakeSensor;
import com.zendedex.utils.ShareUtil;
import com.zendedex.utils.ToastUtils;
import com.zendedex.view.CommonHtml;
import com.zendedex.view.NestedWebView;
import com.zendedex.wxapi.WXPayCallBack;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class GQRedBombActivity extends BaseActivity {

    public static final int MIN_CLICK_DELAY_TIME = 2000;
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Request code for the login screen; a RESULT_OK answer makes onActivityResult fire a 'reload'
     * event in the page.
     */
    private static final int REQUEST_LOGIN = 518;
    /**
     * Request code for the Wi-Fi settings screen; a RESULT_OK answer only re-reads the intent
     * extras through initData.
     */
    private static final int REQUEST_SETTINGS = 23;
    @BindView(R.id.score_web)
    NestedWebView webView;
    boolean nav_hidden = false;
    @BindView(R.id.no_net)
    LinearLayout layoutNoNet;
    @BindView(R.id.bt_refresh)
    Button btnRefresh;
    @BindView(R.id.bt_setting_network)
    Button btnSetting;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.layout_root)
    View layoutRoot;
    @BindView(R.id.layout_left)
    LinearLayout layoutLeft;
    @BindView(R.id.layout_right)
    LinearLayout layoutRight;
    /**
     * Does the actual page loading, both in initView and from the refresh button.
     */
    CommonHtml html;
    String title;
    /**
     * Launch url from the intent. The sameHost checks in the bridge methods compare the WebView's
     * current url against it, so pages on other hosts are refused.
     */
    String url;
    List<GQTitleBarBean> leftViews = new ArrayList<>();
    List<GQTitleBarBean> rightViews = new ArrayList<>();
    /**
     * Holds the JSON from the last share call so that onPermissionsGranted can finish the share
     * after the storage permission prompt.
     */
    private String shareData;
    private IWXAPI api = null;
    private ShakeSensor mShakeSensor = null;
    /**
     * Gate for shake handling: cleared when a shake is accepted and set again by the runnable that
     * vibrate posts, so shakes in between are dropped.
     */
    boolean canShake = true;
    private long lastClickTime = 0;
    /**
     * Set on every onPause; onResume reads it to tell a first resume from a later one.
     */
    boolean isInit = false;

    @Override
    public int getLayoutContent() {
        return R.layout.layout_html_common;
    }

    @Override
    protected void initView() {

        // The WeChat API here is registered with the constant app id, while the pay path later
        // takes its app id from the page's payload.
        api = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID);
        api.registerApp(WECHAT_APP_ID);

        url = getIntent().getStringExtra("url");
        html = new CommonHtml(this, mContentView);

        // Every @JavascriptInterface method of this activity becomes callable from page scripts
        // under this name. These methods run on the WebView's bridge thread, not on the UI thread.
        webView.addJavascriptInterface(this, "ZendedexAndroidClient");
        // setMediaPlaybackRequiresUserGesture exists only from API 17, hence the version check;
        // false lets the page start audio or video without a tap.
        if (Build.VERSION.SDK_INT >= 17) {
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }

        // With LOAD_NO_CACHE every load goes to the network, so the page content is always fresh.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setBackgroundColor(Color.TRANSPARENT);
        // Alpha 2 out of 255 leaves the background almost fully transparent.
        webView.getBackground().setAlpha(2);
        // When offline, the page is not loaded at all; the no-network layout with its refresh and
        // settings buttons is shown instead.
        if (NetworkUtils.isNetworkConnected(GQRedBombActivity.this)) {
            html = new CommonHtml(this, mContentView);
            html.loadUrl(url);
            webView.setVisibility(View.VISIBLE);
            layoutNoNet.setVisibility(View.GONE);
        } else {
            webView.setVisibility(View.GONE);
            layoutNoNet.setVisibility(View.VISIBLE);
            ToastUtils.toastShort(getString(R.string.net_error));
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // 100 means the page finished, so the bar is hidden; any lower value shows the bar
                // with that value.
                if (progress == 100) {
                    progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    progressBar.setProgress(progress);//设置进度值
                }
            }
        });
        // Installing any WebViewClient also keeps link navigation inside this WebView instead of
        // handing it to another app.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                // Invalid certificates are rejected
                handler.cancel();
            }
        });

        //开启重力感应监听
        mShakeSensor = new ShakeSensor(this, 2000);
        // Each accepted shake tells the page shake_start and vibrates for 2200 ms; vibrate also
        // schedules shake_end.
        mShakeSensor.setShakeListener(new ShakeSensor.OnShakeListener() {

            @Override
            public void onShakeComplete(SensorEvent event) {
                Log.e("shake", "start====");
                // The flag is cleared right away, so further shakes during the vibration window
                // are ignored until the delayed runnable sets it back.
                if (canShake) {
                    canShake = false;
                    Log.e("shake", "start");
                    webView.loadUrl("javascript:gq.jsCallBack('fireEvent','shake_start');");
                    vibrate(GQRedBombActivity.this, 2200);
                }

            }
        });
    }

    /**
     * 震动
     *
     * @param activity
     * @param milliseconds 震动的时长，单位是毫秒
     */
    public void vibrate(Activity activity, long milliseconds) {
        // Needs the VIBRATE permission; the vibration runs on its own once started.
        Vibrator vib = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
        vib.vibrate(milliseconds);
        // new Handler() binds to the calling thread's looper. The runnable fires after 2000 ms, so
        // shake_end reaches the page and shaking is re-enabled about 200 ms before the 2200 ms
        // vibration stops.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl("javascript:gq.jsCallBack('fireEvent','shake_end');");
                canShake = true;
                Log.e("shake", "end");
            }
        }, 2000L);
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        Calendar.getInstance().getTimeInMillis();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * When coming back from another screen, the sensor is registered again and the page gets a
     * 'reload' event, so it can refresh its state.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        try {
            mShakeSensor.register();
        }catch (Exception e){
            e.printStackTrace();
        }
        webView.loadUrl("javascript:gq.jsCallBack('fireEvent','reload');");
    }

    /**
     * Registers the sensor on every resume, which pairs with unregister in onPause; any failure is
     * only printed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            mShakeSensor.register();
        }catch (Exception e){
            e.printStackTrace();
        }
        if (isInit) {
        }

    }

    /**
     * Reads title and nav_hidden from the intent itself rather than relying on initData. A missing
     * or empty title returns 0 instead of the base layout root.
     */
    @Override
    public int getLayoutRoot() {
        title = getIntent().getStringExtra("title");
        nav_hidden = getIntent().getBooleanExtra("nav_hidden", false);

        if (!TextUtils.isEmpty(title)) {
            return super.getLayoutRoot();
        } else {
            return 0;
        }
    }

    /**
     * Re-reads url and nav_hidden from the intent. The refresh button and the settings result call
     * it before reloading, so html.loadUrl gets the launch url again.
     */
    @Override
    protected void initData() {
        url = getIntent().getStringExtra("url");
        nav_hidden = getIntent().getBooleanExtra("nav_hidden", false);
    }

    @Override
    protected void initListener() {


    }

    /**
     * The title is set only when it is non-empty, so a missing extra keeps the default title.
     */
    @Override
    protected void bindDataToView() {
        title = getIntent().getStringExtra("title");

        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
    }




    /**
     * Unregisters the sensor so that shakes are not detected while the screen is in the
     * background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            mShakeSensor.unregister();
        }catch (Exception e){
            e.printStackTrace();
        }
        isInit = true;
    }

    /**
     * A value of 0 goes back in the WebView history, or closes the screen when there is no
     * history; any other value does nothing.
     */
    @JavascriptInterface
    public void back(final int data) {
        Log.e("back", "data:" + data);
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (data == 0) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else
                        finish();

                }
            }
        });

    }

    /**
     * Opens the login screen for a result; on success, onActivityResult tells the page to reload.
     */
    @JavascriptInterface
    public void toLogin() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(GQRedBombActivity.this, GQUserLoginActivity.class);
                startActivityForResult(intent, REQUEST_LOGIN);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Expects JSON like {url, title, nav_hidden, nav:{left, right}} and opens a new instance of
     * this activity. When the key is absent, nav_hidden defaults to true here, while the intent
     * default elsewhere is false. The left and right arrays are passed on as JSON strings in
     * leftParams and rightParams.
     */
    @JavascriptInterface
    public void openH5(final String json) {
        Log.e("openH5", "json:" + json);
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The field needs the qualified form here, because the local url declared
                    // below shadows it.
                    if (!OkHttpUtil.sameHost(webView.getUrl(), GQRedBombActivity.this.url)) {
                        return;
                    }
                    JSONObject jb = new JSONObject(json);
                    String url = jb.optString("url");
                    String title = jb.optString("title");
                    boolean nav_hidden = true;
                    if (jb.has("nav_hidden"))
                        nav_hidden = jb.optBoolean("nav_hidden");
                    Intent intent = new Intent(GQRedBombActivity.this, GQRedBombActivity.class);
                    if (jb.has("nav")) {
                        // If "left" or "right" is not an array, optJSONArray gives null and
                        // toString throws; the catch below then drops the whole call.
                        if (jb.optJSONObject("nav").has("left"))
                            intent.putExtra("leftParams", jb.optJSONObject("nav").optJSONArray("left").toString());
                        if (jb.optJSONObject("nav").has("right"))
                            intent.putExtra("rightParams", jb.optJSONObject("nav").optJSONArray("right").toString());
                    }
                    intent.putExtra("title", title);
                    intent.putExtra("url", url);
                    intent.putExtra("nav_hidden", nav_hidden);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Expects {n, v}. Names starting with com.zendedex are used as full class names; any other
     * name is appended to the package name, so "activity.X" becomes "<package>.activity.X". Each
     * entry of v becomes a String extra; a number 5 becomes "5" and a JSON null becomes "null".
     */
    @JavascriptInterface
    public void openNative(final String json) {
        Log.e("openNative", "json:" + json);
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!OkHttpUtil.sameHost(webView.getUrl(), url)) {
                        return;
                    }
                    JSONObject jb = new JSONObject(json);
                    String name = jb.optString("n");
                    String clsName = "";
                    if (name.startsWith("com.zendedex")) {
                        clsName = name;
                    } else clsName = GQRedBombActivity.this.getPackageName() + "." + name;
                    // An unknown class name throws ClassNotFoundException, which the catch only
                    // prints, so nothing opens.
                    Class cls = Class.forName(clsName);
                    Intent intent = new Intent(GQRedBombActivity.this, cls);
                    JSONObject p = jb.optJSONObject("v");
                    if (p == null) p = new JSONObject();
                    Log.e("openNative", "v:" + p.toString());
                    for (Iterator<String> iter = p.keys(); iter.hasNext(); ) {
                        String key = iter.next();
                        Log.e("openNative", "key:" + key + "=" + p.opt(key));
                        intent.putExtra(key, p.opt(key) + "");
                        // matchId "0" is added only for GQModePayActivity targets and only when v
                        // has at least one key. The loop puts it again for each key, with the same
                        // value.
                        if (clsName.contains("GQModePayActivity")) {
                            intent.putExtra("matchId", "0");
                        }
                    }
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Device and app info goes to every page. The uuid goes only to pages on the launch host, and
     * the user ids only when the user is also logged in.
     */
    private void postInfo() {
        JSONObject jb = new JSONObject();
        try {
            jb.put("platform", "0");
            jb.put("visit", "1");
            jb.put("version", DAppInfo.appVersionName);
            jb.put("resource", "Android");
            jb.put("sysVersion", DAppInfo.sysVerison);
            if (OkHttpUtil.sameHost(webView.getUrl(), url)) {
                jb.put("uuid", DAppInfo.deviceId);
            }
            jb.put("deviceType", DAppInfo.deviceModel);
            if (LoginUtility.isLogin() && OkHttpUtil.sameHost(webView.getUrl(), url)) {
                jb.put("cnickid", LoginUtility.getLoginUser().getId());
                jb.put("userId", LoginUtility.getLoginUser().getId());
            }
            // JSONObject.quote turns the JSON into an escaped double-quoted JS string, so the page
            // receives gq.jsCallBack('info',"{...}").
            webView.loadUrl("javascript:gq.jsCallBack('info'," + JSONObject.quote(jb.toString()) + ");");
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Moves to the UI thread, because webView.getUrl and loadUrl must be called there.
     */
    @JavascriptInterface
    public void info() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                postInfo();
            }
        });
    }

    @JavascriptInterface
    public void getToken() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The saved user token goes only to a logged-in user's page on the launch host;
                // otherwise the page gets an empty string.
                if (LoginUtility.isLogin() && OkHttpUtil.sameHost(webView.getUrl(), url)) {
                    String token = "{\"token\":\"" + PreferenceUtils.getString(GQRedBombActivity.this, "user_token") + "\"}";
                    webView.loadUrl("javascript:gq.jsCallBack('getToken','" + token + "');");

                } else {
                    webView.loadUrl("javascript:gq.jsCallBack('getToken','');");

                }
            }
        });
    }


    @JavascriptInterface
    public void closeWin() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });

    }

    /**
     * Expects {time, text, position}; a missing time gives optInt's 0, and missing strings give
     * "".
     */
    @JavascriptInterface
    public void toast(final String data) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jb = new JSONObject(data);
                    int time = jb.optInt("time");
                    String text = jb.optString("text");
                    String position = jb.optString("position");
                    Log.e("toast", "data:" + data);
                    ToastUtils.toastCustomTime(text, time, position);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Unlike the other bridge methods, this runs on the bridge thread. Without
     * READ_EXTERNAL_STORAGE it asks for it with code 8257; onPermissionsGranted then shares the
     * stored shareData.
     */
    @JavascriptInterface
    public void share(String data) {
        Log.e("share", "," + "data:" + data);
        shareData = data;
        try {
            String[] perms = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(this, perms)) {
                doShare(data);
            } else {
                EasyPermissions.requestPermissions(this, "获取系统相册", 8257, perms);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The type "ali" sends the data string to the Alipay helper; any other type treats data as a
     * WeChat pay object. Both paths report back as paySuccess or payFailed.
     */
    @JavascriptInterface
    public void pay(final String json) {
        Log.e("pay", "pay:" + json);
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jb = new JSONObject(json);
                    String type = jb.optString("type");
                    Log.e("pay", "type:" + type);
                    if ("ali".equals(type)) {
                        String data = jb.optString("data");
                        Log.e("pay", "alipay data:" + data);
                        AlipayPayHelper.getInstance(GQRedBombActivity.this,new PayStateCallback() {
                            @Override
                            public void onPaySuccess(String orderNo) {
                                webView.loadUrl("javascript:gq.jsCallBack('paySuccess','');");
                            }

                            @Override
                            public void onPayFailed(String orderNo) {
                                webView.loadUrl("javascript:gq.jsCallBack('payFailed','');");
                            }

                            // The waiting state sends nothing to the page.
                            @Override
                            public void onPayWatting(String orderNo) {
                            }
                        }).startPay(data);
                    } else {
                        JSONObject payData = jb.optJSONObject("data");
                        Log.e("pay", "weipay data:" + payData);

                        PayReq request = new PayReq();
                        // The app id comes from the payload's appid, and WXPayCallBack is
                        // initialised again with it on every pay call.
                        String APP_ID="";
                        request.appId = payData.optString("appid");
                        APP_ID=request.appId;

                        WXPayCallBack.init(getApplicationContext(), APP_ID);
                        WXPayCallBack.getInstance().doPay(payData.toString(), new WXPayCallBack.WXPayResultCallBack() {
                            @Override
                            public void onSuccess() {

                                webView.loadUrl("javascript:gq.jsCallBack('paySuccess','');");
                            }

                            @Override
                            public void onError(int errorCode) {
                                // Code 1 only shows a toast, codes 2 and 3 report payFailed, and
                                // other codes do nothing. A cancel shows a toast only, so the page
                                // hears nothing.
                                switch (errorCode) {
                                    case 1:
                                        ToastUtils.toastShort("未安装微信或微信版本过低");
                                        break;
                                    case 2:
                                        webView.loadUrl("javascript:gq.jsCallBack('payFailed','');");
                                        break;
                                    case 3:
                                        webView.loadUrl("javascript:gq.jsCallBack('payFailed','');");
                                        break;
                                }
                            }

                            @Override
                            public void onCancel() {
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
     * Receives Integer events on the main thread and only logs them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Integer type) {
        Log.e("onEvent", "onResp:" + type);
    }


    /**
     * Unregisters the sensor and this activity's EventBus subscription as the screen goes away.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            mShakeSensor.unregister();
        }catch (Exception e){
            e.printStackTrace();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Refresh re-reads the intent and reloads only if the network is now up; when still offline,
     * the no-network layout stays. Network settings opens Wi-Fi settings for a result.
     */
    @OnClick({R.id.top_left, R.id.bt_refresh, R.id.bt_setting_network})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_refresh:
                initData();
                if (NetworkUtils.isNetworkConnected(GQRedBombActivity.this)) {
                    html.loadUrl(url);
                    webView.setVisibility(View.VISIBLE);
                    layoutNoNet.setVisibility(View.GONE);
                }
                break;
            case R.id.bt_setting_network:
                startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), REQUEST_SETTINGS);
                break;
        }
    }

    /**
     * Every result is forwarded to the share SDK first, so share callbacks work for any request
     * code. After that, only RESULT_OK answers are handled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_LOGIN:
                    webView.loadUrl("javascript:gq.jsCallBack('fireEvent','reload');");
                    break;
                case REQUEST_SETTINGS:
                    initData();
                    break;

            }
        }

    }

    /**
     * Back always tells the page onBack first. With history it goes back and consumes the key;
     * without history it finishes and still passes the key to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            webView.loadUrl("javascript:gq.jsCallBack('onBack','');");
            if (webView.canGoBack()) {
                webView.goBack();// 返回前一个页面
                return true;
            } else {
                this.finish();
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Resumes the share whatever the request code is, using the data stored by share.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        try {
            doShare(shareData);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        ToastUtils.toastShort("请到系统设置中添加相册访问权限");
    }

    /**
     * Expects {title, des, linkurl, picurl, type}. Each share callback posts its loadUrl through
     * webView.post, so it runs on the UI thread whatever thread the callback arrives on. A cancel
     * is reported as shareFailed, just like an error.
     */
    private void doShare(String data) throws Exception {


        final JSONObject jb = new JSONObject(data);
        String title = jb.optString("title");

        String des = jb.optString("des");
        String link = jb.optString("linkurl");
        String picUrl = jb.optString("picurl");
        final String type = jb.optString("type");
        ShareUtil.getInstance().shareWithType(GQRedBombActivity.this, type, picUrl, link, title, des, new GQShareManager(GQRedBombActivity.this) {

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                super.onResult(share_media);
                Log.e("share", "success>" + share_media);
                webView.post(new Runnable() {
                    @Override
                    public void run() {

                        webView.loadUrl("javascript:gq.jsCallBack('shareSuccess','" + share_media + "');");
                    }
                });

            }

            @Override
            public void onError(SHARE_MEDIA share_media, final Throwable throwable) {
                super.onError(share_media, throwable);
                throwable.printStackTrace();
                Log.e("share", "error>" + share_media);
                webView.post(new Runnable() {
                    @Override
                    public void run() {

                        webView.loadUrl("javascript:gq.jsCallBack('shareFailed','" + share_media + "');");
                    }
                });
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                super.onCancel(share_media);
                Log.e("share", "cancel>" + share_media);
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:gq.jsCallBack('shareFailed','" + share_media + "');");
                    }
                });
            }
        });
    }

}
