/*
 * Hosts a web page in a WebView inside a fragment and exposes the fragment's methods annotated
 * with JavascriptInterface to that page as the object ZendedexAndroidClient. initView sets up the
 * WebView and loads the starting URL with token and channel headers when the network is up. It
 * also installs a client that reroutes every navigation and records load errors in the isError
 * flag. The page calls bridge methods, most of which hop to the UI thread and answer by running
 * gq.jsCallBack(name, payload) in the page; four of them first check that the current page shares
 * a host with the starting url. Login and Wi-Fi settings results return through onActivityResult
 * and trigger a reload or refresh.
 */
package com.zendedex.fragments;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.pay.AlipayPayHelper;
import com.alipay.pay.PayStateCallback;
import com.bumptech.glide.Glide;
import com.zendedex.R;
import com.zendedex.activity.GQUserLoginActivity;
import com.zendedex.activity.GQWebViewActivity;
import com.zendedex.activity.answer.GQAnswerExitPopup;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.LoginUtility;
import com.zendedex.beans.GQNavBean;
import com.zendedex.beans.GQTitleBarBean;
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
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The fragment instance is itself the bridge target, so the fields url, map, isError and webView
 * are shared between lifecycle callbacks, the WebViewClient and calls arriving from the page.
 */
public class GQWebViewFragment extends BaseFragment {


    @BindView(R.id.no_net)
    LinearLayout layoutNoNet;
    @BindView(R.id.bt_refresh)
    Button btnRefresh;
    @BindView(R.id.il_topbar)
    View topView;
    @BindView(R.id.iv_empty_bg)
    ImageView ivEmptyBg;
    @BindView(R.id.btn_left)
    Button btnLeft;
    @BindView(R.id.btn_right)
    Button btnRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bt_setting_network)
    Button btnSetting;
    @BindView(R.id.score_web)
    NestedWebView webView;
    @BindView(R.id.layout_left)
    LinearLayout layoutLeft;
    @BindView(R.id.layout_right)
    LinearLayout layoutRight;
    /**
     * Assigned in onAttach and read by nearly every method below, so it is null until the fragment
     * is attached.
     */
    Activity mContext;
    private IWXAPI api = null;
    /**
     * Fills the public fields directly rather than through an argument bundle; initView falls back
     * to the "url" argument only when url is empty. The bean must be non-null whenever nav_hidden
     * is false, because initNavigation reads it without a null check.
     */
    public static GQWebViewFragment getInstance(String url, String title,boolean nav_hidden,GQNavBean bean){
        GQWebViewFragment fragment = new GQWebViewFragment();
        fragment.url = url;
        fragment.title = title;
        fragment.nav_hidden = nav_hidden;
        fragment.gqNavBean = bean;
        return fragment;
    }
    /**
     * Starting address. It is also the reference host for every sameHost check, so following links
     * to other pages never changes which host those checks compare against.
     */
    public String url;
    public String title;
    public boolean nav_hidden;
    public GQNavBean gqNavBean = new GQNavBean();
    /**
     * Replaced in initNavigation by the bean's lists; these empty defaults matter only when the
     * navigation bar is hidden.
     */
    List<GQTitleBarBean> leftViews = new ArrayList<>();
    List<GQTitleBarBean> rightViews = new ArrayList<>();
    @Override
    protected int setContentLayout() {
        return R.layout.layout_html_common;
    }

    /**
     * Set by onReceivedError and read by onPageFinished. Once it is true, onPageFinished always
     * takes its error branch, so only the refresh button clears it again.
     */
    boolean isError = false;
    /**
     * Extra request headers (token and gqchannel) sent with loads of url and with same-host
     * navigations. It is filled only when initView finds a connection, so a later refresh after an
     * offline start loads without these headers.
     */
    Map<String, String> map = new HashMap<>();

    /**
     * Holds at most one popup at a time; dialog dismisses a showing one before replacing it.
     */
    private GQAnswerExitPopup mExitPopup;
    @Override
    protected void initView(View mContentView) {
        // Binding must come first, because every bound view below is null until ButterKnife.bind
        // runs.
        ButterKnife.bind(this, mContentView);
        ivEmptyBg.setVisibility(View.VISIBLE);
        // 微信支付
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        // When the fragment was created without getInstance, getArguments may be null; the
        // resulting exception is printed and url stays empty.
        if(TextUtils.isEmpty(url)){
            try {
                url = getArguments().getString("url");
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        if(!nav_hidden){
            initNavigation();
        }
        this.mContentView = mContentView;
        // From here on, each method annotated with JavascriptInterface is callable from page
        // script as ZendedexAndroidClient.name. Those calls arrive on a WebView background thread,
        // which is why most of them post their work with runOnUiThread.
        webView.addJavascriptInterface(this, "ZendedexAndroidClient");
        // setMediaPlaybackRequiresUserGesture exists only from API 17 onward, hence the version
        // guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        webView.getSettings().setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        String userAgent = webView.getSettings().getUserAgentString();
        // Appends the app version to the default agent string so the page can detect it is running
        // inside the app.
        webView.getSettings().setUserAgentString(
                userAgent + "  GQapp/" + DAppInfo.appVersionName);
        WebSettings ws = webView.getSettings();
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 开启 database storage API 功能
        webView.getSettings().setDatabaseEnabled(true);
        // The same directory under the app's files dir serves both the database path and the app
        // cache path.
        String cacheDirPath = mContext.getFilesDir().getAbsolutePath() + "/cache";
        Log.i(TAG, "cacheDirPath=" + cacheDirPath);
        webView.getSettings().setDatabasePath(cacheDirPath);
        // 启用 Application Caches 功能
        webView.getSettings().setAppCachePath(cacheDirPath);
        // JavaScript must be on for both directions of the bridge: page calls into this fragment
        // and the gq.jsCallBack calls made back into the page.
        ws.setJavaScriptEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setUseWideViewPort(true);

        ws.setLoadWithOverviewMode(true);

        ws.setAllowFileAccess(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setLoadsImagesAutomatically(true);
        ws.setDefaultTextEncodingName("utf-8");
        webView.scrollTo(0, 0);

        btnLeft.setVisibility(View.GONE);
        btnRight.setVisibility(View.GONE);
        // Without a connection the page is never loaded here and the offline layout is shown; the
        // user recovers through bt_refresh or the Wi-Fi settings button.
        if (NetworkUtils.isNetworkConnected(mContext)) {
            // The token key is always present; a logged-out user sends it as an empty string.
            if (LoginUtility.isLogin()) {
                String token = PreferenceUtils.getString(mContext, "user_token");
                map.put("token", token);
            } else {
                map.put("token", "");
            }
            map.put("gqchannel", Utils.getChannel(mContext));
            Log.e("channel", "当前渠道为：" + Utils.getChannel(mContext));
            webView.setVisibility(View.VISIBLE);
            layoutNoNet.setVisibility(View.GONE);
            // The two-argument loadUrl attaches map as HTTP headers to this request.
            webView.loadUrl(url,map);
            Log.e("url"," "+url);
        } else {
            webView.setVisibility(View.GONE);
            layoutNoNet.setVisibility(View.VISIBLE);
            ivEmptyBg.setVisibility(View.GONE);
            ToastUtils.toastShort(getString(R.string.net_error));
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Reports the result only after loading ends, using the flag that onReceivedError
                // may have set during the load.
                if (isError) {
                    ivEmptyBg.setVisibility(View.GONE);
                    layoutNoNet.setVisibility(View.VISIBLE);
                } else {
                    webView.setVisibility(View.VISIBLE);
                    layoutNoNet.setVisibility(View.GONE);
                    // If hiding the placeholder throws, the same change is retried by posting it
                    // to the main looper.
                    try {
                        GQWebViewFragment.this.ivEmptyBg.setVisibility(View.GONE);
                    } catch (Exception e) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                GQWebViewFragment.this.ivEmptyBg.setVisibility(View.GONE);
                            }
                        });
                    }
                    isError = false;
                }
            }

            @Override
            public void onReceivedHttpError(WebView view,
                                            WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // HTTP error statuses are only logged; they do not set isError, so the offline
                // layout is not shown for them.
                Log.e("httpError", errorResponse.toString() + "");
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Log.e("error", errorCode + "," + description + "," + failingUrl);
                // Only records the failure; the layout switch happens later in onPageFinished.
                isError = true;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
            }

            // Always returns true, so the WebView never follows a link on its own and this method
            // reloads it instead. A link on the same host as url is loaded with the map headers; a
            // link to any other host is loaded without them. An empty url is swallowed and nothing
            // loads.
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                if(!TextUtils.isEmpty(url)){
                    if (OkHttpUtil.sameHost(url, GQWebViewFragment.this.url)) {
                        webView.loadUrl(url,map);
                    } else {
                        webView.loadUrl(url);
                    }
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The default implementation cancels the load on certificate errors
                super.onReceivedSslError(view, handler, error);
            }
        });

    }

    /**
     * Reads eventId and label from the page's JSON and sends them as a Umeng event. For example,
     * {"eventId":"e1"} has an empty label and becomes onEvent(ctx,"e1"), while adding "label":"x"
     * selects the three-argument form. Malformed JSON is printed and ignored.
     */
    @JavascriptInterface
    public void UMAnalytics(final String json){
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject obj = new JSONObject(json);
                    String eventId = obj.optString("eventId");
                    String label = obj.optString("label");
                    Log.e("UMAnalytics", "data:" + json);
                    if(TextUtils.isEmpty(label)){
                        MobclickAgent.onEvent(mContext.getApplicationContext(),eventId);
                    }else {
                        MobclickAgent.onEvent(mContext.getApplicationContext(),eventId,label);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Each time the fragment resumes, the WebView and its timers resume and the page receives a
     * fireEvent reload. Any exception here is printed and ignored.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {

            webView.onResume();
            // resumeTimers applies to every WebView in the process, not only this one.
            webView.resumeTimers();
            webView.loadUrl("javascript:gq.jsCallBack('fireEvent','reload');");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a ClassCastException from the bean's getters is caught here; any other exception
     * propagates out of initView.
     */
    private void initNavigation(){
        try{
            leftViews = gqNavBean.getLeft();
            rightViews = gqNavBean.getRight();
            setLeftViews(leftViews);
            setRightViews(rightViews);
        }catch (ClassCastException e){
            e.printStackTrace();
        }

    }

    /**
     * An empty list leaves the top bar untouched. Each call appends icons to layoutLeft without
     * clearing it first, so calling it twice shows every icon twice.
     */
    public void setLeftViews(List<GQTitleBarBean> leftViews){
        if(leftViews.size() > 0){
            topView.setVisibility(View.VISIBLE);
            // setPadding and setMargins take raw pixels, so these offsets vary in physical size
            // across screen densities.
            topView.setPadding(0,30,0,0);
            for(int i = 0;i < leftViews.size();i++){
                View view = mContext.getLayoutInflater().inflate(R.layout.layout_pub_titlebar_icon,null);
                ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_image);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ivIcon.getLayoutParams();
                layoutParams.setMargins(10,10,0,10);
                ivIcon.requestLayout();
                // Glide loads each icon asynchronously into its own inflated view.
                Glide.with(mContext).load(leftViews.get(i).getIcon()).into(ivIcon);
                layoutLeft.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                layoutLeft.addView(view);
                String function = leftViews.get(i).getFunc();
                // The listener needs an effectively final copy of the loop index to look the bean
                // up again when clicked.
                final int index = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only func values containing "openH5" cause a click to do anything here.
                        if(function.contains("openH5")){
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("url",leftViews.get(index).getVars().getUrl());
                                jsonObject.put("title",leftViews.get(index).getVars().getTitle());
                                // Hands the target to the page's own gq.openH5. For example, url
                                // "a" and title "b" produce gq.openH5({"url":"a","title":"b"}),
                                // passed as an object literal.
                                webView.loadUrl("javascript:gq.openH5("+jsonObject.toString()+")");
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                });
             }
        }
    }

    /**
     * Mirrors setLeftViews with margins on the right side, but it does not change topView's
     * visibility or padding.
     */
    public void setRightViews(List<GQTitleBarBean> rightViews){
        if(rightViews.size() > 0){
            for(int i = 0;i < rightViews.size();i++){
                View view = mContext.getLayoutInflater().inflate(R.layout.layout_pub_titlebar_icon,null);
                ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_image);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ivIcon.getLayoutParams();
                layoutParams.setMargins(0,10,10,10);
                ivIcon.requestLayout();
                Glide.with(mContext).load(rightViews.get(i).getIcon()).into(ivIcon);
                layoutRight.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                layoutRight.addView(view);
                String function = rightViews.get(i).getFunc();
                final int index = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // openH5 is checked first, so a func containing both names takes this
                        // branch.
                        if(function.contains("openH5")){
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("url",rightViews.get(index).getVars().getUrl());
                                jsonObject.put("title",rightViews.get(index).getVars().getTitle());
                                webView.loadUrl("javascript:gq.openH5("+jsonObject.toString()+")");
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }else if(function.contains("openNative")){

                        }
                    }
                });
            }
        }
    }

    /**
     * A value of 0 sends the page a back callback; any other value is only logged.
     */
    @JavascriptInterface
    public void back(int data) {
        Log.e("back", "data:" + data);
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (data == 0) {
                    webView.loadUrl("javascript:gq.jsCallBack('back','');");
                }
            }
        });
    }

    /**
     * Starts the login screen directly from the bridge thread. Request code 518 is matched in
     * onActivityResult, which reloads the page after a successful login.
     */
    @JavascriptInterface
    public void toLogin() {
        Log.e("jdoe", "====toLogin");
        Intent data = new Intent(mContext, GQUserLoginActivity.class);
        startActivityForResult(data, 518);
    }

    /**
     * Opens the given page in a new GQWebViewActivity, passing title, url and nav_hidden as string
     * extras.
     */
    @JavascriptInterface
    public void openH5(final String json) {
        Log.e("openH5", "json:" + json);
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Compares the current page's host with the starting url's host; on a mismatch
                    // the request is dropped without any callback.
                    if (!OkHttpUtil.sameHost(webView.getUrl(), GQWebViewFragment.this.url)) {
                        return;
                    }
                    JSONObject obj = new JSONObject(json);
                    String url = obj.optString("url");
                    String title = obj.optString("title");
                    boolean nav_hidden = false;
                    // nav_hidden defaults to false when the key is absent.
                    if (obj.has("nav_hidden")) {
                        nav_hidden = obj.optBoolean("nav_hidden");
                    }
                    Intent intent = new Intent(mContext, GQWebViewActivity.class);
                    intent.putExtra("title", title);
                    intent.putExtra("url", url);
                    // Sent as text, so the receiver gets "true" or "false" rather than a boolean
                    // extra.
                    intent.putExtra("nav_hidden", "" + nav_hidden);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Starts a native activity named by the page. The class name comes from "n", and every key in
     * the optional "v" object becomes a string extra.
     */
    @JavascriptInterface
    public void openNative(final String json) {
        Log.e("openNative", "json:" + json);
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // url here is the fragment's field, because the inner Runnable declares no
                    // local of that name.
                    if (!OkHttpUtil.sameHost(webView.getUrl(), url)) {
                        return;
                    }
                    JSONObject obj = new JSONObject(json);
                    String n = obj.optString("n");
                    // Short names are qualified with the app package. For example,
                    // "activity.SomeActivity" becomes the package name plus
                    // ".activity.SomeActivity", while names already starting with com.zendedex are
                    // used unchanged.
                    if (!n.startsWith("com.zendedex")) {
                        n = mContext.getPackageName() + "." + n;
                    }
                    // An unknown name throws ClassNotFoundException, which the catch below prints,
                    // so nothing opens.
                    Class classIntent = Class.forName(n);
                    Intent intent = new Intent(mContext, classIntent);
                    JSONObject jsonV = obj.optJSONObject("v");
                    if (jsonV == null) jsonV = new JSONObject();
                    Iterator<String> iterator = jsonV.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        Log.e("openNative", "key:" + key + "=" + jsonV.opt(key));
                        // Every value is stringified, so the number 5 arrives as "5" and JSON null
                        // arrives as "null".
                        intent.putExtra(key, "" + jsonV.opt(key));
                        // The matchId extra is added once per key, so it is set only when "v" has
                        // at least one key.
                        if (n.contains("GQModePayActivity")) {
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
     * Collects app and device details for the page. The uuid, cnickid and userId fields are
     * included only while the current page shares a host with url, and the user ids also require a
     * logged-in user.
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
            json.put("h5Path", "https://mobile.scoreapp.example/appH5/v8");
            json.put("gqchannel", Utils.getChannel(mContext));
            // Reports the WebView's current agent string with the app suffix appended once more.
            json.put("User-Agent", webView.getSettings().getUserAgentString() + "  GQapp/" + DAppInfo.appVersionName);
            if (LoginUtility.isLogin() && OkHttpUtil.sameHost(webView.getUrl(), url)) {
                json.put("cnickid", LoginUtility.getLoginUser().getId());
                json.put("userId", LoginUtility.getLoginUser().getId());
            }
            Log.e("info", json.toString());
            // JSONObject.quote turns the whole JSON text into a JavaScript string literal, so the
            // page receives a string it must parse rather than an object.
            webView.loadUrl("javascript:gq.jsCallBack('info',"
                    + JSONObject.quote(json.toString()) + ");");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts to the UI thread because postInfo reads the WebView's URL and settings.
     */
    @JavascriptInterface
    public void info() {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                postInfo();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means attaching this fragment to a non-Activity context throws
        // ClassCastException.
        mContext = (Activity) context;
    }

    /**
     * Returns the stored token wrapped as JSON text only to a logged-in user on the starting host.
     * For example, token abc yields gq.jsCallBack('getToken','{"token":"abc"}'); in every other
     * case the payload is an empty string.
     */
    @JavascriptInterface
    public void getToken() {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (LoginUtility.isLogin() && OkHttpUtil.sameHost(webView.getUrl(), url)) {
                    String token = PreferenceUtils.getString(mContext, "user_token");
                    token = "{\"token\":\"" + token + "\"}";
                    webView.loadUrl("javascript:gq.jsCallBack('getToken','" + token + "');");
                } else {
                    webView.loadUrl("javascript:gq.jsCallBack('getToken','');");
                }
            }
        });
    }

    /**
     * Shows a two-button popup with text, button1 and button2 from the page's JSON, replacing any
     * popup already showing.
     */
    @JavascriptInterface
    public void dialog(final String data) {
        Log.e("dialog", "data:" + data);
        mContext.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    JSONObject obj = new JSONObject(data);
                    obj.optInt("type");
                    String text = obj.optString("text");
                    String left = obj.optString("button1");
                    String right = obj.optString("button2");
                    if (mExitPopup != null && mExitPopup.isShowing()) {
                        mExitPopup.dismiss();
                    }
                    {
                        mExitPopup = new GQAnswerExitPopup(mContext, text, left, right, new GQAnswerExitPopup.OnDialogClickListener() {

                            @Override
                            public void onLeftClick(View mPopView) {
                                // The left button only closes the popup and sends the page
                                // nothing.
                                mExitPopup.dismiss();
                            }

                            @Override
                            public void onRightClick(View mPopView) {
                                // The right button reports dialogSuccess to the page but leaves
                                // the popup open.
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
     * Only logs the value it receives; it runs on the bridge thread and touches no views.
     */
    @JavascriptInterface
    public void getState(final int state) {
        Log.e("getState", "state:" + state);
    }

    /**
     * Answers the page at once with relive/success, without any other native work.
     */
    @JavascriptInterface
    public void relive() {
        mContext.runOnUiThread(new Runnable() {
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

    @JavascriptInterface
    public void closeWin() {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Opens the page's URL with ACTION_VIEW through whatever app handles it. The parameter shadows
     * the url field, and no host check is made here.
     */
    @JavascriptInterface
    public void openBrowser(final String url) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
    }

    /**
     * Shows a toast using the page's text, time and position; a missing time is read as 0 by
     * optInt.
     */
    @JavascriptInterface
    public void toast(final String data) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject obj = new JSONObject(data);
                    int time = obj.optInt("time");
                    String text = obj.optString("text");
                    String position = obj.optString("position");
                    ToastUtils.toastCustomTime(text, time, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Runs directly on the bridge thread without posting. Share results are also forwarded to
     * UMShareAPI from onActivityResult, and the overridden callbacks only log after the base class
     * handles each outcome.
     */
    @JavascriptInterface
    public void share(final String data) {
        Log.e("share", ",data:" + data);
        try {
            JSONObject obj = new JSONObject(data);
            String title = obj.optString("title");
            String des = obj.optString("des");
            String linkurl = obj.optString("linkurl");
            String picurl = obj.optString("picurl");
            String type = obj.optString("type");
            ShareUtil.getInstance().shareWithType(mContext, type, picurl, linkurl, title, des, new GQShareManager(mContext) {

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
     * Dispatches a payment by the "type" field: "ali" goes to Alipay with "data" as a string, and
     * any other value goes to WeChat Pay with "data" as a JSON object.
     */
    @JavascriptInterface
    public void pay(final String data) {
        Log.e("pay", "pay:" + data);
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject obj = new JSONObject(data);
                    String type = obj.optString("type");
                    Log.e("pay", "type:" + type);
                    if ("ali".equals(type)) {//支付宝
                        String payData = obj.optString("data");
                        Log.e("pay", "alipay data:" + payData);
                        // A success tells the page paySuccess and then finishes the host activity;
                        // a failure only notifies the page, and the waiting state does nothing.
                        AlipayPayHelper helper = AlipayPayHelper.getInstance(mContext, new PayStateCallback() {
                            @Override
                            public void onPaySuccess(String msg) {
                                webView.loadUrl("javascript:gq.jsCallBack('paySuccess','');");
                                mContext.finish();
                            }

                            @Override
                            public void onPayFailed(String msg) {
                                webView.loadUrl("javascript:gq.jsCallBack('payFailed','');");
                            }

                            @Override
                            public void onPayWatting(String msg) {

                            }
                        });
                        helper.startPay(payData);
                    } else {//微信
                        // If "data" is missing or not an object, objData is null and the next
                        // line's access throws; the catch below prints it and the page gets no
                        // callback.
                        JSONObject objData = obj.optJSONObject("data");
                        Log.e("pay", "weipay data:" + objData);
                        PayReq req = new PayReq();
                        // The request fields are read from the server-provided keys appid,
                        // partnerid, prepayid, noncestr, timestamp and sign, while packageValue is
                        // the fixed Sign=WXPay.
                        req.appId = objData.optString("appid");
                        req.partnerId = objData.optString("partnerid");
                        req.prepayId = objData.optString("prepayid");
                        req.packageValue = "Sign=WXPay";
                        req.nonceStr = objData.optString("noncestr");
                        req.timeStamp =  objData.optString("timestamp");
                        req.sign = objData.optString("sign");
                        String appId = req.appId;

                        // The callback helper is initialised with the payload's own appid before
                        // doPay, which receives the raw data JSON as text.
                        WXPayCallBack.init(mContext.getApplicationContext(), appId);

                        WXPayCallBack.getInstance().doPay(objData.toString(), new WXPayCallBack.WXPayResultCallBack() {
                            @Override
                            public void onSuccess() {
                                webView.loadUrl("javascript:gq.jsCallBack('paySuccess','');");
                                mContext.finish();
                            }

                            @Override
                            public void onError(int code) {
                                // Code 1 only toasts that WeChat is missing or too old, code 2
                                // only notifies the page, code 3 does both, and any other code is
                                // ignored.
                                switch (code) {
                                    case 1:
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
                                // 支付取消的回调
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
     * Runs on the bridge thread. The success toast is shown before the text is placed on the
     * clipboard under the label "Label".
     */
    @JavascriptInterface
    public void txtCopy(String data) {
        ToastUtils.toastShort("复制成功");
        Log.e("txtCopy", "code:" + data);
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", data);
        cm.setPrimaryClip(mClipData);
    }

    /**
     * Hiding and re-showing a fragment does not call onResume, so the page's reload event is also
     * fired whenever the fragment becomes visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            try {
                webView.loadUrl("javascript:gq.jsCallBack('fireEvent','reload');");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Every result is passed to UMShareAPI first so share flows can finish. Afterwards, request
     * 518 triggers a reload only with RESULT_OK, while request 23 proceeds whatever the result
     * code is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK || 23 == requestCode) {
            if (requestCode == 518) {
                webView.loadUrl("javascript:gq.jsCallBack('fireEvent','reload');");
            } else if (23 == requestCode) {
                // Back from the Wi-Fi settings (it answers RESULT_CANCELED): reload the page
                onViewClicked(btnRefresh);
            }
        }
    }

    /**
     * The refresh button retries the load and the settings button opens the system Wi-Fi settings.
     */
    @OnClick({R.id.bt_refresh, R.id.bt_setting_network})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_refresh:
                if (NetworkUtils.isNetworkConnected(mContext)) {
                    // Clearing the flag lets the next onPageFinished show the page again instead
                    // of the error layout.
                    isError = false;
                    // Reloads the starting url, not the page the user navigated to, and uses
                    // whatever headers map holds now.
                    webView.loadUrl(url, map);
                    webView.setVisibility(View.VISIBLE);
                    layoutNoNet.setVisibility(View.GONE);
                } else {
                    webView.setVisibility(View.GONE);
                    layoutNoNet.setVisibility(View.VISIBLE);
                    ivEmptyBg.setVisibility(View.GONE);
                    ToastUtils.toastShort(getString(R.string.net_error));
                }
                break;
            case R.id.bt_setting_network:
                // Request code 23 makes the return from settings run the refresh path in
                // onActivityResult.
                startActivityForResult(new Intent(
                        Settings.ACTION_WIFI_SETTINGS), 23);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
