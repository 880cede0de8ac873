/*
 * Hosts an H5 page in a WebView and turns this activity into the page's native bridge, registered
 * as "ZendedexAndroidClient", whose @JavascriptInterface methods open screens, pay, share, copy
 * text, log analytics and change the title bar. Results go back to the page as
 * javascript:gq.jsCallBack(name, payload) calls, so the page must define gq.jsCallBack. Intent
 * extras set the starting URL, title, title-bar visibility, live or share mode and optional custom
 * left and right title-bar icons. When the page calls pagetoolbar, the comment bar's share and
 * comment JSON is stored in fields, and task 256 then uses its id and module to fetch the comment
 * count. A single header map, filled once in initView with the token and channel, is reused on
 * every reload.
 */
package com.zendedex.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alipay.pay.AlipayPayHelper;
import com.alipay.pay.PayStateCallback;
import com.bumptech.glide.Glide;
import com.zendedex.R;
import com.zendedex.activity.news.GQAllCommentActivity;
import com.zendedex.activity.news.GQPostCommentActivity;
import com.zendedex.app.BaseActivity;
import com.zendedex.http.OkHttpUtil;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.GQTitleBarBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.app.DAppInfo;
import com.zendedex.library.utils.PreferenceUtils;
import com.zendedex.utils.GQShareManager;
import com.zendedex.utils.IntentUtils;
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

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ======================================================================== <br>
 * 类描述: h5网页控制器 <br>
 * <p/>
 * ======================================================================== <br>
 */
public class GQWebViewActivity extends BaseActivity {

    /**
     * Shows load progress and is hidden once the WebChromeClient reports 100.
     */
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.score_web)
    NestedWebView webView;

    /**
     * The shared top bar; its left, title and right children are looked up from it in initView
     * rather than bound, so initData and nav depend on initView having run first.
     */
    @BindView(R.id.il_topbar)
    View ilTopBar;
    Button btnLeft, btnRight;
    TextView tvTitle;

    /**
     * Also clicked in code from onActivityResult after returning from the Wi-Fi settings screen.
     */
    @BindView(R.id.bt_refresh)
    Button btnRefresh;

    /**
     * Offline or failed-load panel that replaces the page when there is no network or a main-frame
     * error occurs.
     */
    @BindView(R.id.no_net)
    LinearLayout layoutNoNet;
    @BindView(R.id.bt_setting_network)
    Button btnSetting;

    /**
     * Comment toolbar kept hidden until the page calls pagetoolbar.
     */
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.rl_comment_num)
    View rlCommentNum;
    @BindView(R.id.id_comment_share)
    ImageView ivCommentShare;
    /**
     * Receives the comment count from task 256, or "0" when the response body is null.
     */
    @BindView(R.id.id_tv_count)
    TextView tvCount;

    /**
     * The default is overwritten from the "nav_hidden" string extra; Boolean.parseBoolean gives
     * false for a missing extra, so the bar shows unless the caller passes "true" in any letter
     * case.
     */
    boolean nav_hidden = true;

    @BindView(R.id.layout_left)
    LinearLayout layoutLeft;
    @BindView(R.id.layout_right)
    LinearLayout layoutRight;

    /**
     * Replaced by the list parsed in initNavigation; the click handlers read entries from these
     * lists by their captured index.
     */
    List<GQTitleBarBean> leftViews = new ArrayList<>();
    List<GQTitleBarBean> rightViews = new ArrayList<>();

    /**
     * WeChat API handle created and registered in initView.
     */
    private IWXAPI api = null;

    /**
     * One request object reused by every run of task 256; its params are cleared and refilled each
     * time, so only the current newsid and module are sent.
     */
    private RequestBean dataBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/flashnews/comments/count",
            Method.POST);

    @Override
    protected void initListener() {
    }

    @Override
    public Object onTaskLoading(int taskId) {

        // Task 256 is the comment-count request, started from pagetoolbar and again from onResume
        // once newsid is known; it needs module and newsid to be set from the comment JSON first.
        if (taskId == (256)) {
            dataBean.clearPrams();
            dataBean.addParams("newsid", newsid);
            dataBean.addParams("module", module);
            return request(dataBean);
        }
        return super.onTaskLoading(taskId);
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        // The base class handles the result before it is parsed here; on a failed parse tvCount
        // keeps its previous text.
        super.onTaskFinish(taskId, result);
        ResultParse parse = new ResultParse(result);
        if (!parse.isSuccess()) {
            return;
        }
        if (taskId == (256)) {
            String str = parse.getBody() == null ? "0" : parse.getBody().toString();
            tvCount.setText(str);
        }
    }

    @Override
    protected void initView() {

        // The install checks run once, so an app installed while this screen is open is not seen
        // by shouldOverrideUrlLoading until the activity is recreated.
        isWeiXinInstall = Utils.isWeixinAvilible(this);
        isAliPayInstall = Utils.checkAliPayInstalled(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");

        url = getIntent().getStringExtra("url");
        hasShare = getIntent().getBooleanExtra("share", false);

        Log.i("tags", "web url=" + url);
        // Worked case: extra "true" hides the bar, while "false", "yes" or no extra at all leave
        // it visible.
        nav_hidden = Boolean.parseBoolean(getIntent().getStringExtra("nav_hidden"));
        isLive = getIntent().getBooleanExtra("isLive", false);
        Log.e("nav", getIntent().getStringExtra("nav_hidden") + "=" + nav_hidden);
        if (nav_hidden) {
            ilTopBar.setVisibility(View.GONE);
        } else {
            ilTopBar.setVisibility(View.VISIBLE);
        }
        btnLeft = (Button) ilTopBar.findViewById(R.id.btn_left);
        tvTitle = (TextView) ilTopBar.findViewById(R.id.tv_title);

        btnRight = (Button) ilTopBar.findViewById(R.id.btn_right);

        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GQWebViewActivity.this.finish();
            }
        });

        // Live mode shows the URL itself as a 13sp title, puts a close icon on the left button and
        // turns the right button into a refresh that reloads url with the same headers.
        if (isLive) {
            tvTitle.setTextSize(13);
            tvTitle.setText(url);
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_close);
            btnRight.setVisibility(View.VISIBLE);
            btnLeft.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            btnLeft.setCompoundDrawablePadding(4);
            btnRight.setText("刷新");
            btnRight.setPadding(0, 0, 30, 0);
            btnRight.setTextColor(getResources().getColor(R.color.white));
        } else if (hasShare) {
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // from its minimum size first.
            btnRight.setVisibility(View.VISIBLE);
            Drawable dw = getResources().getDrawable(R.drawable.bitmap_share);
            dw.setBounds(0, 0, dw.getMinimumWidth(), dw.getMinimumHeight());
            btnRight.setCompoundDrawables(null, null, dw, null);
        } else {
            btnRight.setVisibility(View.GONE);
        }
        // openH5传来的导航按钮(nav的left、right)
        String leftParams = getIntent().getStringExtra("leftParams");
        String rightParams = getIntent().getStringExtra("rightParams");
        // Custom icons are built only when the bar is visible and at least one side was passed; a
        // missing side becomes "[]" so it parses to an empty list. topView must be set before
        // initNavigation, which pads and shows it, and any parse error is caught, leaving the bar
        // as it was.
        if (!nav_hidden && (leftParams != null || rightParams != null)) {
            topView = ilTopBar;
            try {
                initNavigation(leftParams == null ? "[]" : leftParams, rightParams == null ? "[]" : rightParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        WebSettings mSettings = webView.getSettings();
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);// 设置缓存
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setDatabaseEnabled(true);
        // Database and app-cache files go under a "cache" folder in external storage.
        String dir = Environment.getExternalStorageDirectory().toString() + File.separator + "cache";
        webView.getSettings().setDatabasePath(dir);
        webView.getSettings().setAppCachePath(dir);
        // Mixed HTTP content on HTTPS pages is allowed in compatibility mode only on API levels
        // above 21.
        if (Build.VERSION.SDK_INT > 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.getSettings().setAppCacheEnabled(true);
        mSettings.setJavaScriptEnabled(true);// 支持js
        mSettings.setDomStorageEnabled(true);
        mSettings.setUseWideViewPort(true);
        mSettings.setLoadWithOverviewMode(true);
        mSettings.setAllowFileAccess(true);
        mSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mSettings.setLoadsImagesAutomatically(true);

        mSettings.setDefaultTextEncodingName("utf-8");
        // Every @JavascriptInterface method of this activity becomes callable from page script
        // under this name; the WebView calls them on its own background thread, which is why most
        // of them post their work to runOnUiThread.
        webView.addJavascriptInterface(this, "ZendedexAndroidClient");

        String userAgent = webView.getSettings().getUserAgentString();
        // Appends two spaces and "GQapp/" plus the app version to the default user agent so pages
        // can recognize the app.
        webView.getSettings().setUserAgentString(userAgent + "  GQapp/" + DAppInfo.appVersionName); //设置User-Agent

        // The token header is filled from preferences only when logged in, and is empty otherwise.
        // The map is built just here, so later reloads from refresh and live mode send the headers
        // as they were when the screen opened.
        if (NetworkUtils.isNetworkConnected(GQWebViewActivity.this)) {
            if (LoginUtility.isLogin()) {
                String token = PreferenceUtils.getString(GQWebViewActivity.this, "user_token");
                map.put("token", token);
            } else {
                map.put("token", "");
            }
            map.put("gqchannel", Utils.getChannel(this));

            webView.setVisibility(View.VISIBLE);
            webView.loadUrl(url, map);
            layoutNoNet.setVisibility(View.GONE);
        } else {
            // With no connection the page is not loaded at all, and only the refresh button or the
            // Wi-Fi settings return path tries again.
            webView.setVisibility(View.GONE);
            layoutNoNet.setVisibility(View.VISIBLE);
            ToastUtils.toastShort(getString(R.string.net_error));
        }

        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In live mode the right button reloads the original url with the header map, not
                // the page's current address.
                if (isLive) {
                    webView.loadUrl(url,map);
                } else if (hasShare) {

                }
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String s) {

                // isError is raised only by main-frame errors during this load; checking it when
                // the load finishes decides the panel, and clearing it afterwards keeps one
                // failure from carrying over to the next load.
                if (isError) {
                    layoutNoNet.setVisibility(View.VISIBLE);
                } else {
                    layoutNoNet.setVisibility(View.GONE);
                }
                isError = false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors for images, scripts and other subresources do not set the flag, so they
                // never show the offline panel.
                if (request.isForMainFrame()) {
                    isError = true;
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The older error callback only logs; the offline panel depends on the
                // request-based overload.
                Log.e("error", "code:" + errorCode + ",des:" + description + ",url:" + url);
            }

            @Override
            public void onLoadResource(WebView view, String s) {
                super.onLoadResource(view, s);

            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean b) {
                super.doUpdateVisitedHistory(view, url, b);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {


                Log.e("url", url);

                if (!TextUtils.isEmpty(url)) {


                    if (url.startsWith("alipay")) {

                        if (isAliPayInstall) {

                            // Either spelling of platformapi/startApp opens the app; on API levels
                            // above 23 a looser match on "platformapi" with "startapp", or on
                            // "startApp", is also accepted.
                            if (url.contains("platformapi/startApp") || url.contains("platformapi/startapp")) {
                                //打开支付宝 app
                                startAlipayActivity(url);
                            } else if (Build.VERSION.SDK_INT > 23 && ((url.contains("platformapi") && url.contains("startapp")) || url.contains("startApp"))) {
                                startAlipayActivity(url);
                            }
                        } else {
                            ToastUtils.toastShort("请先安装支付宝客户端");
                        }


                        // The link is consumed whether or not the app is installed, so the WebView
                        // never tries to load the scheme itself.
                        return true;
                    } else if (url.startsWith("weixin")) { //微信这里需要分别处理

                        if (isWeiXinInstall) {
                            startWxActivity(url);
                        } else {
                            ToastUtils.toastShort("请先安装微信客户端");
                        }
                        return true;
                    }

                    else if (url.contains("mqqapi:")){
                        // Unlike the WeChat and Alipay flags, QQ support is checked at click time
                        // by asking whether any activity can view this URI.
                        isQQInstall = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).resolveActivity(getPackageManager()) != null;


                        if (isQQInstall) {
                            startQQActivity(url);
                        } else {
                            ToastUtils.toastShort("请先安装QQ客户端");
                        }

                        return true;
                    }


                    openBrowser(url);
                }

                return true;
            }


            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                // The load is cancelled on any certificate error; the error callbacks do not set
                // isError here, so the offline panel is not shown for it.
                handler.cancel();
            }
        });


    }

    /**
     * Parses the link as an intent: URI, adds the browsable category and clears any component so
     * the system resolves it through intent filters; a parse failure or a missing target activity
     * ends in the toast.
     */
    private void startAlipayActivity(String url) {
        try {
            Intent intent = Intent.parseUri(url,
                    Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);

            startActivity(intent);
        } catch (Exception e) {
            ToastUtils.toastShort("调起支付宝失败，请联系客服！");
            e.printStackTrace();
        }
    }

    /**
     * Opens the link with a plain VIEW intent; a missing handler throws and is reported with a
     * toast.
     */
    private void startWxActivity(String url) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.toastShort("调起微信失败，请联系客服！");
        }
    }


    private void startQQActivity(String url){
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.toastShort("调起QQ失败，请联系客服！");
        }
    }


    /**
     * Shared between the WebViewClient callbacks and the refresh button, which clears it before
     * reloading.
     */
    boolean isError = false;
    boolean isLive = false;
    /**
     * url comes from the intent extra and is what refresh and live reload use; title is read in
     * bindDataToView.
     */
    String url, title;
    /**
     * module, commentData, shareData and newsid stay null until pagetoolbar fills them from the
     * page's JSON.
     */
    private String module;
    private String commentData;
    private String shareData;
    private String newsid;
    /**
     * Set from the "share" extra; decides whether the right button shows a share icon when not in
     * live mode.
     */
    private boolean hasShare = false;  //判断是有是分享
    private long lastClickTime = 0;
    public static final int MIN_CLICK_DELAY_TIME = 2000;
    private boolean isWeiXinInstall;
    private boolean isAliPayInstall;
    private boolean isQQInstall;

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);

        long curTime = Calendar.getInstance().getTimeInMillis();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    boolean isInit = false;

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("onRestart", "reload");
        webView.loadUrl("javascript:gq.jsCallBack('fireEvent','reload');");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // pauseTimers in onPause stops JavaScript timers for every WebView in the process, so they
        // must be resumed here or pages stay frozen.
        webView.resumeTimers();
        webView.onResume();

        // Reapplies the intent-based visibility, which overrides any change the page made through
        // nav.
        if (nav_hidden) {
            ilTopBar.setVisibility(View.GONE);
        } else {
            ilTopBar.setVisibility(View.VISIBLE);
        }

        // newsid is empty on the first resume and is only set by pagetoolbar, so the count refresh
        // runs only when returning to a page that already showed the comment bar; the 3000 ms
        // delay defers it after resume.
        if (!TextUtils.isEmpty(newsid)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {


                    newTask(256);
                }
            }, 3000);

        }
    }


    @JavascriptInterface
    public void txtCopy(String con) {
        ToastUtils.toastShort("复制成功");
        Log.e("txtCopy", "code:" + con);
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("Label", con));
    }

    /**
     * Only logs the state number sent by the page.
     */
    @JavascriptInterface
    public void getState(int state) {
        Log.e("getState", "state:" + state);
    }

    @JavascriptInterface
    public void UMAnalytics(final String json) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {


                try {

                    JSONObject object = new JSONObject(json);
                    String eventId = object.optString("eventId");
                    String label = object.optString("label");
                    Log.e("UMAnalytics", "data:" + json);


                    if (TextUtils.isEmpty(label)) {
                        MobclickAgent.onEvent(getApplicationContext(), eventId);
                    } else {
                        MobclickAgent.onEvent(getApplicationContext(), eventId, label);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    protected void initData() {
        url = getIntent().getStringExtra("url");

        nav_hidden = Boolean.parseBoolean(getIntent().getStringExtra("nav_hidden"));
        try {

            if (nav_hidden) {
                ilTopBar.setVisibility(View.GONE);
            } else {
                ilTopBar.setVisibility(View.VISIBLE);
                btnLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        GQWebViewActivity.this.finish();
                    }
                });
            }
            tvTitle.setText(getIntent().getStringExtra("title"));


        } catch (Exception e) {
        }
    }

    /**
     * Set only in initView just before initNavigation is called.
     */
    View topView;

    /**
     * Headers sent with every loadUrl of the page: "token" and "gqchannel".
     */
    Map<String, String> map = new HashMap<>();

    /**
     * Builds icon buttons from two JSON arrays of GQTitleBarBean. Each entry inflates an icon view
     * with 10px margins and loads its icon with Glide, and its click acts on func: "openH5:" opens
     * a new instance of this activity on vars.url, and "openNative:" opens a native class with
     * vars.v as string extras. Throws on bad JSON, which the caller catches.
     */
    private void initNavigation(String leftParas, String rightParams) throws Exception {
        showLeftRightButton(false, false);
        showLeftRightButton(false, true);

        leftViews = JSONArray.parseArray(leftParas, GQTitleBarBean.class);
        rightViews = JSONArray.parseArray(rightParams, GQTitleBarBean.class);

        // Adds 30px top padding and shows the bar even if it was hidden.
        topView.setPadding(0, 30, 0, 0);
        topView.setVisibility(View.VISIBLE);

        for (int i = 0; i < leftViews.size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.layout_pub_titlebar_icon, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_image);

            ((ViewGroup.MarginLayoutParams) imageView.getLayoutParams()).setMargins(10, 10, 0, 10);
            imageView.requestLayout();

            Glide.with(this).load(leftViews.get(i).getIcon()).into(imageView);
            layoutLeft.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            layoutLeft.addView(view);

            // The loop index is captured so each click handler reads its own entry from leftViews.
            final int index = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    if (leftViews.get(index).getFunc().equals("openH5:")) {
                        intent.setClass(GQWebViewActivity.this, GQWebViewActivity.class);
                        intent.putExtra("url", leftViews.get(index).getVars().getUrl());
                        intent.putExtra("title", "");
                        startActivity(intent);
                    } else if (leftViews.get(index).getFunc().equals("openNative:")) {

                        try {
                            String n = leftViews.get(index).getVars().getN();
                            // Worked case: "activity.Foo" becomes getPackageName() +
                            // ".activity.Foo", while a name already starting with "com.zendedex"
                            // is used unchanged.
                            if (!n.startsWith("com.zendedex")) {

                                n = getPackageName() + "." + n;
                            }
                            Class c = Class.forName(n);
                            intent.setClass(GQWebViewActivity.this, c);
                            // On the left side vars.v is read through the bean as text and parsed
                            // again into a JSONObject.
                            JSONObject v = new JSONObject(leftViews.get(index).getVars().getV());
                            Log.e("openNative", "v:" + v.toString());

                            Iterator<String> keys = v.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                Log.e("openNative", "key:" + key + "=" + v.opt(key));
                                if (key.equals("module")) {
                                    Log.i("openNative", "module  data=" + v.opt(key));
                                }
                                // Every value is turned into a string by concatenation, so a
                                // number 5 arrives as "5". matchId "0" is added inside the loop,
                                // so it is set only when v has at least one key.
                                intent.putExtra(key, v.opt(key) + "");
                                if (n.contains("GQModePayActivity")) {
                                    intent.putExtra("matchId", "0");
                                }
                            }

                            startActivity(intent);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if ("webShare:".equals(leftViews.get(index).getFunc())) {
                    }
                }
            });
        }

        for (int i = 0; i < rightViews.size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.layout_pub_titlebar_icon, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_image);

            ((ViewGroup.MarginLayoutParams) imageView.getLayoutParams()).setMargins(10, 10, 0, 10);
            imageView.requestLayout();

            Glide.with(this).load(rightViews.get(i).getIcon()).into(imageView);
            layoutRight.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            layoutRight.addView(view);
            final int index = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    if (rightViews.get(index).getFunc().equals("openH5:")) {
                        intent.setClass(GQWebViewActivity.this, GQWebViewActivity.class);
                        intent.putExtra("url", rightViews.get(index).getVars().getUrl());
                        intent.putExtra("title", "");
                        startActivity(intent);
                    } else if (rightViews.get(index).getFunc().equals("openNative:")) {
                        try {
                            String n = rightViews.get(index).getVars().getN();
                            if (!n.startsWith("com.zendedex")) {

                                n = getPackageName() + "." + n;
                            }
                            Class c = Class.forName(n);
                            intent.setClass(GQWebViewActivity.this, c);
                            // The right side re-parses the raw rightParams JSON and takes the
                            // entry at the same index as vars.v; this works because parseArray
                            // keeps the array order, so the indexes match.
                            org.json.JSONArray arrayList = new org.json.JSONArray(rightParams);
                            JSONObject object = arrayList.optJSONObject(index);
                            JSONObject varObj = object.optJSONObject("vars");
                            JSONObject v = varObj.optJSONObject("v");
                            Log.e("openNative", "v:" + v.toString());

                            Iterator<String> keys = v.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                Log.e("openNative", "key:" + key + "=" + v.opt(key));

                                intent.putExtra(key, v.opt(key) + "");
                                if (n.contains("GQModePayActivity")) {
                                    intent.putExtra("matchId", "0");
                                }
                            }

                            startActivity(intent);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if ("webShare:".equals(rightViews.get(index).getFunc())) {
                        try {
                            org.json.JSONArray rightArray = new org.json.JSONArray(rightParams);
                            JSONObject rightObject = rightArray.optJSONObject(index);
                            JSONObject varObj = rightObject.optJSONObject("vars");
                            JSONObject v = varObj.optJSONObject("v");
                            share(v.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            });


        }
    }

    @Override
    protected void bindDataToView() {
        // The title is set only when the extra is non-empty.
        title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title))
            setTitle(title);
    }

    @JavascriptInterface
    public void nav(final String data) {
        Log.e("nav", "data:" + data);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {


                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String url = jsonObject.optString("url");
                    String title = jsonObject.optString("title");
                    if (!jsonObject.has("nav_hidden")) {
                        ilTopBar.setVisibility(View.VISIBLE);
                        btnLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                GQWebViewActivity.this.finish();
                            }
                        });
                        tvTitle.setText(getIntent().getStringExtra("title"));
                    } else {
                        if (!jsonObject.optBoolean("nav_hidden")) {
                            ilTopBar.setVisibility(View.VISIBLE);
                            btnLeft.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    GQWebViewActivity.this.finish();
                                }
                            });
                            tvTitle.setText(title);
                        } else {
                            ilTopBar.setVisibility(View.GONE);
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();

        // isInit is set on every pause.
        isInit = true;
        webView.onPause();
        // Pauses JavaScript timers process-wide; onResume calls resumeTimers to undo it.
        webView.pauseTimers();//调用了这个的时候Js的定时器及解析也停止了


        hideKeyboard();
    }

    @JavascriptInterface
    public void back(final int data) {
        Log.e("back", "data:" + data);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (data == 0) {
                    GQWebViewActivity.this.finish();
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

                Intent intent = new Intent(GQWebViewActivity.this, GQUserLoginActivity.class);
                startActivityForResult(intent, 518);
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();

    }

    @JavascriptInterface
    public void openH5(final String json) {
        Log.e("openH5", "json:" + json);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String url = jsonObject.optString("url");
                    String title = jsonObject.optString("title");
                    Intent intent = new Intent(GQWebViewActivity.this, GQWebViewActivity.class);
                    boolean isHidden = false;
                    if (jsonObject.has("nav_hidden"))
                        isHidden = jsonObject.optBoolean("nav_hidden");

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
                    intent.putExtra("nav_hidden", isHidden + "");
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
                    JSONObject jsonObject = new JSONObject(json);
                    String n = jsonObject.optString("n");
                    if (!n.startsWith("com.zendedex")) {

                        n = getPackageName() + "." + n;
                    }
                    Class c = Class.forName(n);

                    Intent intent = new Intent(GQWebViewActivity.this, c);
                    JSONObject v = jsonObject.optJSONObject("v");
                    if (v == null) v = new JSONObject();
                    Log.e("openNative", "v:" + v.toString());

                    Iterator<String> keys = v.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        Log.e("openNative", "key:" + key + "=" + v.opt(key));

                        intent.putExtra(key, v.opt(key) + "");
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

    private void postInfo() {
        // Gathers app, device, channel and user-agent data plus the user id under both cnickid and
        // userId when logged in. JSONObject.quote turns the JSON text into one quoted, escaped
        // JavaScript string literal, so the page receives it as the second argument to
        // jsCallBack('info', ...).
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("platform", "0");
            jsonObject.put("visit", "1");
            jsonObject.put("version", DAppInfo.appVersionName);
            jsonObject.put("resource", "Android");
            jsonObject.put("sysVersion", DAppInfo.sysVerison);
            jsonObject.put("uuid", DAppInfo.deviceId);
            jsonObject.put("deviceType", DAppInfo.deviceModel);
            jsonObject.put("h5Path", "https://mobile.scoreapp.example/appH5/v8");
            jsonObject.put("gqchannel", Utils.getChannel(GQWebViewActivity.this));
            jsonObject.put("User-Agent", webView.getSettings().getUserAgentString() + "  GQapp/" + DAppInfo.appVersionName);
            if (LoginUtility.isLogin()) {
                jsonObject.put("cnickid", LoginUtility.getLoginUser().getId());
                jsonObject.put("userId", LoginUtility.getLoginUser().getId());
            }
            Log.e("info", jsonObject.toString());

            webView.loadUrl("javascript:gq.jsCallBack('info'," + JSONObject.quote(jsonObject.toString()) + ");");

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
                if (LoginUtility.isLogin()) {
                    String token = PreferenceUtils.getString(GQWebViewActivity.this, "user_token");
                    String result = "{\"token\":\"" + token + "\"}";
                    Log.e("token", "getToken");


                    webView.loadUrl("javascript:gq.jsCallBack('getToken','" + result + "');");
                } else {

                    String result = "{\"token\":\"" + "" + "\"}";
                    webView.loadUrl("javascript:gq.jsCallBack('getToken','" + result + "');");
                }
            }
        });


    }

    @JavascriptInterface
    public void closeWin() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GQWebViewActivity.this.finish();
            }
        });

    }

    @JavascriptInterface
    public void openBrowser(final String url) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

    }

    @JavascriptInterface
    public void toast(final String data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject object = new JSONObject(data);
                    int time = object.optInt("time");
                    String text = object.optString("text");
                    String position = object.optString("position");
                    Log.e("toast", "data:" + data);
                    ToastUtils.toastCustomTime(text, time, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @JavascriptInterface
    public void share(final String data) {
        Log.e("share", "," + "data:" + data);
        try {
            JSONObject object = new JSONObject(data);
            String title = object.optString("title");
            String des = object.optString("des");
            String linkurl = object.optString("linkurl");
            String picurl = object.optString("picurl");
            String type = object.optString("type");

            ShareUtil.getInstance().shareWithType(GQWebViewActivity.this, type, picurl, linkurl, title, des, new GQShareManager(this) {
                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    super.onResult(share_media);
                    Log.e("share", "success>" + share_media);
                    webView.loadUrl("javascript:gq.jsCallBack('shareSuccess','" + share_media + "');");
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    super.onError(share_media, throwable);
                    Log.e("share", "error>" + share_media);
                    webView.loadUrl("javascript:gq.jsCallBack('shareFailed','" + share_media + "');");
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    super.onCancel(share_media);
                    Log.e("share", "cancel>" + share_media);
                    webView.loadUrl("javascript:gq.jsCallBack('shareFailed','" + share_media + "');");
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
                    if ("ali".equals(type)) {
                        String data = jsonObject.optString("data");
                        Log.e("pay", "alipay data:" + data);
                        AlipayPayHelper.getInstance(GQWebViewActivity.this, new PayStateCallback() {
                            @Override
                            public void onPaySuccess(String result) {
                                webView.loadUrl("javascript:gq.jsCallBack('paySuccess','');");
                            }

                            @Override
                            public void onPayFailed(String message) {
                                webView.loadUrl("javascript:gq.jsCallBack('payFailed','');");
                            }

                            // The waiting state sends nothing to the page.
                            @Override
                            public void onPayWatting(String message) {

                            }
                        }).startPay(data);
                    } else {
                        JSONObject object = jsonObject.optJSONObject("data");
                        Log.e("pay", "weipay data:" + object);

                        PayReq req = new PayReq();
                        req.appId = object.optString("appid");

                        String appid = req.appId;

                        WXPayCallBack.init(getApplicationContext(), appid);
                        WXPayCallBack.getInstance().doPay(object.toString(), new WXPayCallBack.WXPayResultCallBack() {

                            @Override
                            public void onSuccess() {
                                webView.loadUrl("javascript:gq.jsCallBack('paySuccess','');");
                            }

                            @Override
                            public void onError(int error_code) {
                                // Code 1 only shows a toast, codes 2 and 3 report payFailed, and
                                // any other code is ignored.
                                switch (error_code) {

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


    @JavascriptInterface
    public void pagetoolbar(final String data) {
        Log.e("pagetoolbar", "" + data);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    rlComment.setVisibility(View.VISIBLE);
                    JSONObject jsonObject = new JSONObject(data);
                    shareData = jsonObject.optJSONObject("share").toString();
                    commentData = jsonObject.optJSONObject("comment").toString();

                    // On the board-show page the share icon and comment count are hidden and no
                    // count is requested; on other pages module and id are taken from the comment
                    // JSON and task 256 fetches the count.
                    if (webView.getUrl().contains(OkHttpUtil.backendUrl("https://mobile.scoreapp.example/appH5/v8/board-show.html?"))) {
                        ivCommentShare.setVisibility(View.GONE);
                        rlCommentNum.setVisibility(View.GONE);

                    } else {
                        ivCommentShare.setVisibility(View.VISIBLE);
                        rlCommentNum.setVisibility(View.VISIBLE);

                        JSONObject object = new JSONObject(commentData);
                        module = object.optString("module");
                        newsid = object.optString("id");
                        newTask(256);
                    }
                } catch (Exception e) {

                }

            }
        });

    }


    /**
     * EventBus subscriber on the main thread; it only logs the integer event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Integer event) {
        Log.e("onEvent", "onResp:" + event);

    }

    @Override
    public int getLayoutContent() {
        return R.layout.layout_html_common;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }


    @OnClick({R.id.bt_setting_network, R.id.bt_refresh, R.id.id_comment_et, R.id.id_comment_share, R.id.rl_comment, R.id.rl_comment_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.bt_setting_network:
                // Request code 23 makes onActivityResult run the refresh branch whatever the
                // settings screen returns.
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivityForResult(intent, 23);
                break;

            case R.id.bt_refresh:

                if (NetworkUtils.isNetworkConnected(GQWebViewActivity.this)) {
                    // Clears the error flag before reloading so a new failure is judged fresh; the
                    // page reloads from url with the original header map.
                    isError = false;
                    webView.loadUrl(url, map);
                    webView.setVisibility(View.VISIBLE);
                    layoutNoNet.setVisibility(View.GONE);
                } else {
                    webView.setVisibility(View.GONE);
                    layoutNoNet.setVisibility(View.VISIBLE);
                    ToastUtils.toastShort(getString(R.string.net_error));
                }
                break;

            case R.id.id_comment_et:

                // Logged-in users go to a post-comment screen for the board-show page, or to a
                // news comment screen with commentId "0" and the stored module otherwise; both use
                // the id from commentData.
                if (LoginUtility.isLogin()) {
                    try {
                        JSONObject object = new JSONObject(commentData);
                        String id = object.optString("id");
                        Intent intent1;
                        if (webView.getUrl().contains(OkHttpUtil.backendUrl("https://mobile.scoreapp.example/appH5/v8/board-show.html?"))) {
                            intent1 = new Intent(GQWebViewActivity.this, GQCirclePostCommentActivity.class);
                            intent1.putExtra("postId", id);
                        } else {
                            intent1 = new Intent(GQWebViewActivity.this, GQPostCommentActivity.class);
                            intent1.putExtra("newsId", id);
                            intent1.putExtra("commentId", "0");
                            intent1.putExtra("module", module);
                        }

                        startActivity(intent1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    IntentUtils.gotoLoginActivity(GQWebViewActivity.this);
                }

                break;
            // Shares the JSON last stored by pagetoolbar.
            case R.id.id_comment_share:
                share(shareData);
                break;
            case R.id.rl_comment_num:
                // Opens the full comment list for the stored id and module.
                try {
                    JSONObject object = new JSONObject(commentData);
                    String id = object.optString("id");
                    Intent intent1 = new Intent(GQWebViewActivity.this, GQAllCommentActivity.class);
                    intent1.putExtra("id", id);
                    intent1.putExtra("module", module);
                    startActivity(intent1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this activity from EventBus before the WebView is destroyed and dropped.
        EventBus.getDefault().unregister(this);
        webView.destroy();
        webView = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result to the share SDK first so its callbacks in share can fire.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {

            // A successful return from the login screen started by toLogin fires the page's
            // 'reload' event.
            if (requestCode == (518))
                webView.loadUrl("javascript:gq.jsCallBack('fireEvent','reload');");
        }
        // Returning from Wi-Fi settings retries the load as if the refresh button had been tapped.
        if (requestCode == (23)) {
            onViewClicked(btnRefresh);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen directly without walking back through the WebView's history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
