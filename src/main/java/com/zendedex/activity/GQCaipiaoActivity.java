/*
 * Hosts a web page in a WebView and bridges it to native features. The page calls methods exposed
 * on the ZendedexAndroidClient JavaScript object, and results go back by evaluating
 * gq.jsCallBack(name, payload) in the page. initView configures the WebView, loads the intent's
 * url with a token header map, and installs clients that do two things: show or hide the top bar
 * depending on whether the address matches interceptUrl, and hand alipay, weixin and mqqapi links
 * to external apps. The shared map field carries the token header used on same-host loads and is
 * refreshed after login and on refresh. Bridge calls arrive off the UI thread, so most post their
 * work with runOnUiThread, and several act only when webView's current page shares url's host.
 */
package com.zendedex.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.pay.AlipayPayHelper;
import com.alipay.pay.PayStateCallback;
import com.zendedex.R;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.LoginUtility;
import com.zendedex.http.OkHttpUtil;
import com.zendedex.library.app.DAppInfo;
import com.zendedex.library.utils.PreferenceUtils;
import com.zendedex.utils.GQShareManager;
import com.zendedex.utils.NetworkUtils;
import com.zendedex.utils.ShareUtil;
import com.zendedex.utils.ToastUtils;
import com.zendedex.utils.Utils;
import com.zendedex.view.NestedWebView;
import com.zendedex.wxapi.WXPayCallBack;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Activity built on R.layout.activity_caipiao; openH5 starts further instances of this same class,
 * each with its own intent extras, for nested pages.
 */
public class GQCaipiaoActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.layout_topbar)
    View layoutTopbar;
    /**
     * Filled from the "title" extra inside getLayoutRoot.
     */
    String title;
    @BindView(R.id.score_web)
    NestedWebView webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Starting address from the "url" extra; it is the reference host for every
     * OkHttpUtil.sameHost check below, which decides whether token headers, the device id and user
     * ids reach a page.
     */
    String url;
    /**
     * Boolean.parseBoolean gives false for a null extra or any text other than "true" (ignoring
     * case), so a missing extra leaves the top bar visible.
     */
    boolean nav_hidden = false;
    @BindView(R.id.no_net)
    LinearLayout layoutNoNet;
    @BindView(R.id.bt_setting_network)
    Button btnSetting;
    @BindView(R.id.bt_refresh)
    Button btnRefresh;
    /**
     * WeChat API handle created and registered in initView.
     */
    private IWXAPI api = null;
    /**
     * Both flags are computed once in initView, so apps installed while this screen is open are
     * not noticed until it is recreated.
     */
    private boolean isAliPayInstall;
    private boolean isWeiXinInstall;
    /**
     * Recomputed for every mqqapi link in shouldOverrideUrlLoading.
     */
    private boolean isQQInstall;
    /**
     * Backend-resolved address; the top bar shows only while the page is exactly this string or
     * this string followed by "index.html". For example, if it ends in "/game/", then
     * ".../game/index.html" matches but ".../game/index.html?x=1" does not.
     */
    String interceptUrl = "";
    /**
     * Extra HTTP headers handed to loadUrl; it holds the single key "token", set to an empty
     * string when logged out so the header is still present.
     */
    Map<String, String> map = new HashMap();


    @Override
    protected void initView() {
        // Creates the WeChat API object for this app id and registers it with the WeChat client
        // before any WeChat call from this screen.
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");
        api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        url = getIntent().getStringExtra("url");
        // 页面地址经backendUrl加载，拦截的地址同样换
        interceptUrl = OkHttpUtil.backendUrl(getIntent().getStringExtra("interceptUrl"));
        // Exposes every @JavascriptInterface method of this activity to page scripts under the
        // name ZendedexAndroidClient.
        webView.addJavascriptInterface(this, "ZendedexAndroidClient");
        // setMediaPlaybackRequiresUserGesture exists only from API 17, hence the guard; with
        // false, page media may start without a tap.
        if (android.os.Build.VERSION.SDK_INT >= 17) {
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        isWeiXinInstall = Utils.isWeixinAvilible(this);
        isAliPayInstall = Utils.checkAliPayInstalled(this);
        WebSettings webSettings = webView.getSettings();
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setDatabaseEnabled(true); // 设置是否允许数据库存储
        // The database and app cache paths both point at a "cache" folder on external storage.
        String dirpath = Environment.getExternalStorageDirectory().toString() + File.separator + "cache";
        webView.getSettings().setDatabasePath(dirpath);//缓存路径
        webView.getSettings().setAppCachePath(dirpath);
        webView.getSettings().setAppCacheEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // 使用localStorage则必须打开
        //设置可以访问文件
        webSettings.setAllowFileAccess(true);
        //允许JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //设置编码格式
        webSettings.setDefaultTextEncodingName("utf-8");
        //添加Js接口
        webView.addJavascriptInterface(this, "ZendedexAndroidClient");
        // The suffix "  GQapp/<version name>" is appended to the default user agent, so page
        // scripts and servers can tell they are inside this app and which version it is.
        String UA = webView.getSettings().getUserAgentString();
        webView.getSettings().setUserAgentString(UA + "  GQapp/" + DAppInfo.appVersionName);  //添加客户端信息
        webView.getSettings().setUseWideViewPort(true);  // 支持viewport,加载进来的页面自适应手机屏幕
        webView.getSettings().setLoadWithOverviewMode(true);  // 可以适配屏幕

        // Without a connection nothing is loaded and the no-network layout is shown instead; the
        // two clients below are installed in either case, so a later refresh goes through them.
        if (NetworkUtils.isNetworkConnected(this)) {
            // The token is read before the first load so the starting page receives it as a
            // request header.
            if (LoginUtility.isLogin()) {
                String token = PreferenceUtils.getString(this, "user_token");
                map.put("token", token);
            } else {
                map.put("token", "");
            }
            webView.loadUrl(url, map);
            webView.setVisibility(View.VISIBLE);
            layoutNoNet.setVisibility(View.GONE);
        } else {
            webView.setVisibility(View.GONE);
            layoutNoNet.setVisibility(View.VISIBLE);
            ToastUtils.toastShort(getString(R.string.net_error));
        }
        webView.setWebChromeClient(new WebChromeClient() {

            // Progress runs 0 to 100; the bar hides only at exactly 100 and reappears when the
            // next load reports a lower value.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    progressBar.setProgress(newProgress);//设置进度值
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            // Keeps the top bar in step with the address recorded in history, using the same match
            // rule as shouldOverrideUrlLoading.
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);

                if (!TextUtils.isEmpty(url)) {
                    Log.e("url", ">>>"+url);
                    if (url.equals(interceptUrl)||url.equals(interceptUrl+"index.html")) {
                        layoutTopbar.setVisibility(View.VISIBLE);
                    } else {
                        layoutTopbar.setVisibility(View.GONE);
                    }
                }

            }

            // Returns true on every path, so the WebView never navigates on its own: each load is
            // reissued here through loadUrl, or handed to another app, or dropped when the URL is
            // empty. The order of checks is intercept match, then app schemes, then host
            // comparison.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("url", url + "," + interceptUrl);

                if (!TextUtils.isEmpty(url)) {

                    // An intercept match is reloaded with the token map and returns before any
                    // scheme check, whatever its host.
                    if (url.equals(interceptUrl)||url.equals(interceptUrl+"index.html")) {
                        layoutTopbar.setVisibility(View.VISIBLE);
                        webView.loadUrl(url, map);
                        return true;
                    } else {
                        layoutTopbar.setVisibility(View.GONE);
                    }

                    // For URLs beginning with "alipay", text containing "platformapi/startApp" or
                    // "platformapi/startapp" goes straight to startAlipayActivity; other alipay
                    // URLs are tried only above API 23.
                    if (url.startsWith("alipay")) {
                        if (isAliPayInstall) {
                            if (url.contains("platformapi/startApp") || url.contains("platformapi/startapp")) {
                                startAlipayActivity(url);
                            } else {
                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                                    // Because && binds tighter than ||, this reads as (contains
                                    // "platformapi" and "startapp") or contains "startApp".
                                    if (url.contains("platformapi") && url.contains("startapp") || url.contains("startApp")) {
                                        startAlipayActivity(url);
                                    }
                                }
                            }
                        } else {
                            ToastUtils.toastShort("请先安装支付宝客户端");
                        }

                        // The scheme link is consumed even when nothing was launched, so the
                        // WebView never tries to load it as a page.
                        return true;
                    } else if (url.startsWith("weixin")) {
                        if (isWeiXinInstall) {
                            startWxActivity(url);
                        } else {
                            ToastUtils.toastShort("请先安装微信客户端");
                        }
                        return true;
                    } else if (url.contains("mqqapi:")) {
                        // resolveActivity returns non-null only when some installed app can handle
                        // this mqqapi intent.
                        isQQInstall = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).resolveActivity(getPackageManager()) != null;
                        if (isQQInstall) {
                            startQQActivity(url);
                        } else {
                            ToastUtils.toastShort("请先安装QQ客户端");
                        }
                        return true;
                    }
                    // Other links on url's host are loaded with the token header map; links to any
                    // other host are loaded with no extra headers.
                    if (OkHttpUtil.sameHost(url, GQCaipiaoActivity.this.url)) {
                        webView.loadUrl(url, map);
                    } else {
                        webView.loadUrl(url);
                    }
                }

                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

        });
    }

    @Override
    public int getLayoutRoot() {
        // Stores the title extra as a side effect of the layout lookup and returns 0.
        title = getIntent().getStringExtra("title");
        return 0;
    }

    @Override
    protected void initData() {
        // Also runs from the refresh button and after a successful return from Wi-Fi settings,
        // resetting url and the top bar to the intent's values and overriding any bar state set by
        // the intercept rule.
        url = getIntent().getStringExtra("url");
        nav_hidden = Boolean.parseBoolean(getIntent().getStringExtra("nav_hidden"));
        if (nav_hidden) {
            layoutTopbar.setVisibility(View.GONE);
        } else {
            layoutTopbar.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int getLayoutContent() {
        return R.layout.activity_caipiao;
    }


    @Override
    protected void bindDataToView() {

    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // pauseTimers and resumeTimers act on all WebViews in the process, so the timers are
        // resumed before the view resumes and paused only after it pauses.
        webView.resumeTimers();
        webView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
        webView.pauseTimers();
    }

    @JavascriptInterface
    public void back(final int data) {
        Log.e("back", "data:" + data);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only 0 closes the screen; any other value is just logged.
                if (data == 0) {
                    finish();
                }
            }
        });
    }

    @JavascriptInterface
    public void toLogin() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("tologin", "toLogin");
                Intent intent;
                intent = new Intent(GQCaipiaoActivity.this, GQUserLoginActivity.class);
                // Request code 518 is matched in onActivityResult, which reloads the page with the
                // new token after a successful login.
                startActivityForResult(intent, 518);
            }
        });
    }

    @JavascriptInterface
    public void openH5(final String json) {
        Log.e("openH5", "json:" + json);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Ignored unless the page currently shown shares url's host.
                    if (!OkHttpUtil.sameHost(webView.getUrl(), GQCaipiaoActivity.this.url)) {
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(json);
                    String url = jsonObject.optString("url");
                    String title = jsonObject.optString("title");
                    // nav_hidden defaults to true when the key is absent. For example,
                    // {"url":"...","nav_hidden":false} yields the extra "false", so the new
                    // instance shows its top bar.
                    boolean isNavHidden = true;
                    Intent intent = new Intent(GQCaipiaoActivity.this, GQCaipiaoActivity.class);

                    if (jsonObject.has("nav_hidden")) {
                        isNavHidden = jsonObject.optBoolean("nav_hidden");
                    }
                    // The "left" and "right" arrays under "nav" are forwarded as JSON text in the
                    // leftParams and rightParams extras.
                    if (jsonObject.has("nav")) {
                        if (jsonObject.optJSONObject("nav").has("left")) {
                            intent.putExtra("leftParams", jsonObject.optJSONObject("nav").optJSONArray("left").toString());
                        }
                        if (jsonObject.optJSONObject("nav").has("right")) {
                            intent.putExtra("rightParams", jsonObject.optJSONObject("nav").optJSONArray("right").toString());
                        }
                    }

                    intent.putExtra("title", title);
                    intent.putExtra("url", url);
                    // initData reads this extra as a string
                    intent.putExtra("nav_hidden", String.valueOf(isNavHidden));
                    startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @JavascriptInterface
    public void openNative(final String json) {
        Log.e("openNative", "json:" + json);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Ignored unless the page currently shown shares url's host.
                    if (!OkHttpUtil.sameHost(webView.getUrl(), url)) {
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(json);
                    String n = jsonObject.optString("n");

                    // Names outside com.zendedex are taken as relative to the package name. For
                    // example, "activity.GQFooActivity" becomes getPackageName() +
                    // ".activity.GQFooActivity"; an unknown class makes Class.forName throw and
                    // nothing opens.
                    if (!n.startsWith("com.zendedex")){
                        n = getPackageName() + "." +n;
                    }

                    Class<?> aClass = Class.forName(n);
                    Intent intent = new Intent(GQCaipiaoActivity.this, aClass);
                    JSONObject v = jsonObject.optJSONObject("v");
                    Log.e("openNative", "v:" + v);
                    // An absent "v" object is replaced by an empty one, so the loop simply does
                    // not run.
                    Iterator<String> keys = (v != null ? v : new JSONObject()).keys();//js 对象
                    while (keys.hasNext()) {
                        String key = keys.next();
                        Log.e("openNative", "key:" + key);
                        // Each value of v becomes a string extra, so a number 1 arrives as "1" and
                        // a nested object arrives as its JSON text.
                        intent.putExtra(key, "" + v.opt(key));
                        //支付页面需要传入0作为不需要的参数
                        if (n.contains("GQModePayActivity")) {
                            // This runs after every key, so a v entry named matchId is overwritten
                            // with "0", and no matchId is added when v has no keys.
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
     * Sends app, system and device details to the page's gq.jsCallBack('info', ...) as JSON inside
     * a javascript: URL. The device id and user ids are added only when the current page shares
     * url's host.
     */
    private void postInfo() {
        JSONObject json = new JSONObject();
        try {
            json.put("platform", "0");
            json.put("visit", "1");
            json.put("version", DAppInfo.appVersionName);
            json.put("resource", "Android");
            json.put("sysVersion", DAppInfo.sysVerison);
            if (OkHttpUtil.sameHost(webView.getUrl(), url)) {
                json.put("uuid", DAppInfo.deviceId);
            }
            json.put("deviceType", DAppInfo.deviceModel);

            if (LoginUtility.isLogin() && OkHttpUtil.sameHost(webView.getUrl(), url)) {
                json.put("cnickid", LoginUtility.getLoginUser().getId());
                json.put("userId", LoginUtility.getLoginUser().getId());
            }
            webView.loadUrl("javascript:gq.jsCallBack('info','" + json.toString() + "');");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @JavascriptInterface
    public void info() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                postInfo();
            }
        });

    }

    @JavascriptInterface
    public void getToken() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A logged-in user on a same-host page receives {"token":"..."}; every other case
                // receives an empty string, so the page always gets a reply.
                if (LoginUtility.isLogin() && OkHttpUtil.sameHost(webView.getUrl(), url)) {
                    String json = "{\"token\":\"" + PreferenceUtils.getString(GQCaipiaoActivity.this, "user_token") + "\"}";
                    Log.e("token", "token requested");
                    webView.loadUrl("javascript:gq.jsCallBack('getToken','" + json + "');");
                } else {
                    webView.loadUrl("javascript:gq.jsCallBack('getToken','');");
                }
            }
        });

    }


    @JavascriptInterface
    public void toast(final String data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject json = new JSONObject(data);
                    // optInt yields 0 and optString yields "" for missing keys; ToastUtils decides
                    // how those values are shown.
                    int time = json.optInt("time");
                    String text = json.optString("text");
                    String position = json.optString("position");
                    Log.e("toast", "data:" + data);
                    ToastUtils.toastCustomTime(text, time, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @JavascriptInterface
    public void share(final String json) {
        // Unlike the other bridge methods, this builds the share without posting to the UI thread.
        Log.e("share", "," + "data:" + json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            String title = jsonObject.optString("title");
            String des = jsonObject.optString("des");
            String linkurl = jsonObject.optString("linkurl");
            String picurl = jsonObject.optString("picurl");
            if (linkurl.indexOf("http://") == -1 && linkurl.indexOf("https://") == -1) {
                linkurl = "http://" + linkurl;
            }
            if (picurl.indexOf("http://") == -1 && picurl.indexOf("https://") == -1) {
                picurl = "http://" + picurl;
            }
            ShareUtil.getInstance().shareAnswerActive(this, picurl, linkurl, title, des,
                    new GQShareManager(GQCaipiaoActivity.this) {
                        @Override
                        public void onResult(SHARE_MEDIA platform) {
                            super.onResult(platform);
                            Log.e("share", "success>" + platform);
                            // Success reports shareSuccess with the platform name; errors and
                            // cancellations both report shareFailed.
                            webView.loadUrl("javascript:gq.jsCallBack('shareSuccess','" + platform + "');");
                        }

                        @Override
                        public void onError(SHARE_MEDIA platform, Throwable err) {
                            super.onError(platform, err);
                            Log.e("share", "error>" + platform);
                            webView.loadUrl("javascript:gq.jsCallBack('shareFailed','" + platform + "');");
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA platform) {
                            super.onCancel(platform);
                            Log.e("share", "cancel>" + platform);
                            webView.loadUrl("javascript:gq.jsCallBack('shareFailed','" + platform + "');");
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void pay(final String json) {
        Log.e("pay", "pay:" + json);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String type = jsonObject.optString("type");
                    Log.e("pay", "type:" + type);
                    // Only the exact type "ali" takes the Alipay path, using the "data" string as
                    // the order text; any other type, including a missing one, takes the WeChat
                    // path.
                    if ("ali".equals(type)) {//支付宝
                        String data = jsonObject.optString("data");
                        Log.e("pay", "alipay data:" + data);
                        AlipayPayHelper.getInstance(GQCaipiaoActivity.this, new PayStateCallback() {
                            @Override
                            public void onPaySuccess(String message) {
                                webView.loadUrl("javascript:gq.jsCallBack('paySuccess','');");
                            }

                            @Override
                            public void onPayFailed(String message) {
                                webView.loadUrl("javascript:gq.jsCallBack('payFailed','');");
                            }

                            @Override
                            public void onPayWatting(String message) {

                            }
                        }).startPay(data);
                    } else {//微信
                        // For WeChat, "data" must be an object; if it is missing, data is null,
                        // the next line throws, and the catch below swallows it.
                        JSONObject data = jsonObject.optJSONObject("data");
                        Log.e("pay", "weipay data:" + data);
                        PayReq request = new PayReq();
                        request.appId = data.optString("appid");
                        String appid = request.appId;
                        // The WeChat pay helper is initialised with the appid from the order
                        // before doPay receives the whole data object as JSON text.
                        WXPayCallBack.init(GQCaipiaoActivity.this.getApplicationContext(), appid);
                        WXPayCallBack.getInstance().doPay(data.toString(), new WXPayCallBack.WXPayResultCallBack() {
                            @Override
                            public void onSuccess() {
                                webView.loadUrl("javascript:gq.jsCallBack('paySuccess','');");
                            }

                            @Override
                            public void onError(int code) {
                                // Code 1 only shows a toast; codes 2 and 3 report payFailed to the
                                // page; any other code does nothing.
                                switch (code) {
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
                                // A cancelled payment only shows a toast; the page receives no
                                // callback.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Integer resp) {
        Log.e("onEvent", "onResp:" + resp);
    }

    @OnClick({2131298526, R.id.bt_refresh, R.id.bt_setting_network, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_refresh:
                // Refresh reloads the intent's url with the current token, not the page last
                // shown; while still offline it does nothing.
                initData();
                if (NetworkUtils.isNetworkConnected(this)) {
                    map.put("token", LoginUtility.isLogin() ? PreferenceUtils.getString(this, "user_token") : "");
                    webView.loadUrl(url, map);
                    webView.setVisibility(View.VISIBLE);
                    layoutNoNet.setVisibility(View.GONE);
                }
                break;
            case R.id.bt_setting_network:
                // Request code 23 makes onActivityResult rerun initData when the settings screen
                // returns RESULT_OK.
                startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 23);
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and destroys the WebView, then drops the reference to it.
        EventBus.getDefault().unregister(this);
        webView.destroy();
        webView = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded first so the share SDK receives results for its own requests whatever the
        // request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 518) {
                map.put("token", PreferenceUtils.getString(this, "user_token"));
                // getOriginalUrl is used so the reload targets the page the user was on when login
                // started, sending the fresh token header only if that page shares url's host.
                String originalUrl = webView.getOriginalUrl();
                if (OkHttpUtil.sameHost(originalUrl, url)) {
                    webView.loadUrl(originalUrl, map);
                } else {
                    webView.loadUrl(originalUrl);
                }
            } else if (requestCode == 23) {
                initData();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen rather than stepping back through WebView history; the event
        // still goes to super afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    private void startAlipayActivity(String url) {
        Intent intent;
        try {
            // URI_INTENT_SCHEME parses intent-style URIs. Adding BROWSABLE and clearing the
            // component makes the intent resolve like a link opened from a browser instead of
            // targeting a component named inside the URL.
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils.toastShort("调起支付宝失败，请联系客服！");
            e.printStackTrace();
        }
    }

    private void startWxActivity(String url) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // startActivity throws when no app handles the URL, and the catch turns that into a
            // toast.
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.toastShort("调起微信失败，请联系客服！");
        }
    }


    //调起QQ
    private void startQQActivity(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Launch failures, such as no app handling the scheme, end in the catch and show a
            // toast.
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.toastShort("调起QQ失败，请联系客服！");
        }
    }

}
