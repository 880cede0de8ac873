/*
 * Hosts a bridged WebView page and exposes this activity to its script as ZendedexAndroidClient,
 * so the page can go back, open other pages or native screens, ask for login, a token or device
 * info, show toasts, share and pay. Most bridge calls parse a JSON argument and post their work to
 * the UI thread before touching the WebView or starting activities. Results go back to the page by
 * loading javascript:gq.jsCallBack(name, payload) URLs. isSameHost compares the current page
 * against the launch URL mUrl and gates in-view navigation, openNative, the token and the user
 * identifiers. A login started by toLogin comes back through onActivityResult, which reloads the
 * page.
 */
package com.zendedex.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.pay.AlipayPayHelper;
import com.alipay.pay.PayStateCallback;
import com.zendedex.R;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.LoginUtility;
import com.zendedex.http.OkHttpUtil;
import com.zendedex.jsbridge.BridgeWebView;
import com.zendedex.library.app.DAppInfo;
import com.zendedex.library.utils.PreferenceUtils;
import com.zendedex.ui.BaseWebView;
import com.zendedex.utils.GQShareManager;
import com.zendedex.utils.ShareUtil;
import com.zendedex.utils.ToastUtils;
import com.zendedex.wxapi.WXPayCallBack;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class GQWebActivity extends BaseActivity {

    private BaseWebView mBaseWebView;
    private String mUrl;
    private String mTitle;
    private TextView tvTitle;
    private ImageView imgShare;
    /**
     * Holds the bangdan extra; only the exact string "no" hides the share icon.
     */
    private String isShare;
    private String shareTitle;
    private String shareId;
    boolean nav_hidden = false;
    /**
     * Read from the isCanShare extra; shareTitle and shareId are read only when it is true, and
     * otherwise stay null when onShare runs.
     */
    private boolean isCanShare = false;

    @Override
    public int getLayoutContent() {
        return R.layout.activity_web;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }

    @Override
    protected void initView() {
        tvTitle = (TextView) getView(R.id.tv_web_title);
        isShare = getIntent().getStringExtra("bangdan");
        imgShare = (ImageView) getView(R.id.ic_share);
        // INVISIBLE rather than GONE keeps the icon's space in the layout.
        if(!TextUtils.isEmpty(isShare) && isShare.equals("no")){
            imgShare.setVisibility(View.INVISIBLE);
        }else{
            imgShare.setVisibility(View.VISIBLE);
        }
        mBaseWebView = new BaseWebView(this, (BridgeWebView) getView(R.id.webview));
        // Makes each @JavascriptInterface method of this activity callable from page script under
        // the name ZendedexAndroidClient.
        mBaseWebView.addJavascriptInterface(this, "ZendedexAndroidClient");
        // setMediaPlaybackRequiresUserGesture exists from API 17 on; turning it off lets page
        // media start without a tap.
        if (Build.VERSION.SDK_INT >= 17) {
            mBaseWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        mBaseWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mBaseWebView.scrollTo(0, 0);
        mBaseWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {//网页加载完成
            }

            @Override
            public void onLoadResource(WebView webView, String s) {//加载的资源
                super.onLoadResource(webView, s);
            }

            @Override
            public void doUpdateVisitedHistory(WebView webView, String s, boolean b) {//页面历史记录被更新
                super.doUpdateVisitedHistory(webView, s, b);
            }

            // Always returns true, so the WebView never follows a link by itself. Same-host links
            // are loaded again through mBaseWebView, any other URL goes to the system as an
            // ACTION_VIEW intent, and an empty URL is dropped.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!TextUtils.isEmpty(url)) {
                    if (isSameHost(url)) {
                        mBaseWebView.loadUrl(url);
                    } else {
                        try {
                            // When no app can handle the URL, startActivity throws; the exception
                            // is logged and the tap does nothing.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        // onActivityResult calls this again for request code 23, which re-reads these extras
        // without reloading the page.
        mUrl = getIntent().getStringExtra("url");
        Log.i("tags","weburl"+mUrl);
        mTitle = getIntent().getStringExtra("title");
        isCanShare = getIntent().getBooleanExtra("isCanShare",false);
        if (isCanShare){
            shareTitle = getIntent().getStringExtra("shareTitle");
            shareId = getIntent().getStringExtra("shareId");
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void bindDataToView() {
        if (!TextUtils.isEmpty(mTitle)) {
            tvTitle.setText(mTitle);
        }
        // The title is shown only when non-empty but is passed to loadUrl either way; mUrl must
        // already have been set by initData.
        mBaseWebView.loadUrl(mUrl,mTitle);
    }

    @Override
    public void onLeftClick(View view) {
        // back() on BaseWebView reports whether it could step back; a false result closes the
        // screen.
        if(!mBaseWebView.back()){
            finish();
        }

    }

    /**
     * Uses the shareTitle and shareId extras, which stay null unless the launch intent set
     * isCanShare.
     */
    public void onShare(View view) {
        //分享
        ShareUtil.getInstance().shareFocusNews(GQWebActivity.this, shareTitle, shareId);
    }

    /**
     * After a permission request succeeds, the share that needed it is started again; onShare does
     * not read the null view.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        onShare(null);
    }

    @JavascriptInterface
    public void back(final int data) {
        Log.e("back", "data:" + data);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (data == 0) {
                    if (mBaseWebView.canGoBack()) {
                        mBaseWebView.goBack();
                    } else {
                        finish();
                    }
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
                Intent intent = new Intent(GQWebActivity.this, GQUserLoginActivity.class);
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
                    JSONObject jsonObject = new JSONObject(json);
                    String url = jsonObject.optString("url");
                    String title = jsonObject.optString("title");
                    boolean isHideTitle = true;
                    Intent intent = new Intent(GQWebActivity.this, GQWebViewActivity.class);
                    if (jsonObject.has("nav_hidden")) {
                        isHideTitle = jsonObject.optBoolean("nav_hidden");
                    }
                    // nav.left and nav.right are each forwarded as the JSON text of their array,
                    // and only when the key exists.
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
                    intent.putExtra("nav_hidden", isHideTitle + "");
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
                    if (!isSameHost(mBaseWebView.getOriginalUrl())) {
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(json);
                    String className = jsonObject.optString("n");
                    // Names outside com.zendedex are treated as relative to the app package, so
                    // "activity.GQUserLoginActivity" becomes getPackageName() +
                    // ".activity.GQUserLoginActivity". An unknown class throws
                    // ClassNotFoundException, which is caught below.
                    if(!className.startsWith("com.zendedex")){
                        className = getPackageName() + "." + className;
                    }
                    Class clazz = Class.forName(className);
                    Intent intent = new Intent(GQWebActivity.this, clazz);
                    JSONObject obj = jsonObject.optJSONObject("v");
                    if (obj == null) obj = new JSONObject();
                    Log.e("openNative", "v:" + obj.toString());
                    Iterator<String> keyIterator = obj.keys();
                    while (keyIterator.hasNext()) {
                        String key = keyIterator.next();
                        Log.e("openNative", "key:" + key);
                        // Every value becomes a string: 5 becomes "5", true becomes "true", and a
                        // nested object becomes its JSON text.
                        intent.putExtra(key, "" + obj.opt(key));
                        //支付页面特殊处理保持和整体url matchId为0
                        if (className.contains("GQModePayActivity")){
                            intent.putExtra("matchId","0");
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
     * Builds the device info payload for the page's 'info' callback. uuid is added only for a
     * same-host page, and the user ids only when the user is also logged in, so other hosts get
     * platform, version and device fields alone.
     */
    private void postInfo(){
        JSONObject data = new JSONObject();
        try {
            data.put("platform", "0");
            data.put("visit", "1");
            data.put("version", DAppInfo.appVersionName);// 版本号
            data.put("resource", "Android");
            data.put("sysVersion", DAppInfo.sysVerison);
            if (isSameHost(mBaseWebView.getOriginalUrl())) {
                data.put("uuid",DAppInfo.deviceId);
            }
            data.put("deviceType",DAppInfo.deviceModel);
            if (LoginUtility.isLogin() && isSameHost(mBaseWebView.getOriginalUrl())) {//用户登录id
                data.put("cnickid", LoginUtility.getLoginUser().getId());
                data.put("userId", LoginUtility.getLoginUser().getId());
            }
            // JSONObject.quote wraps the JSON text as an escaped string literal, so the page
            // receives a string it must parse, not an object.
            String ret = String.format("javascript:gq.jsCallBack('info',%s);",JSONObject.quote(data.toString()));
            mBaseWebView.loadUrl(ret);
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

    /**
     * Compares hosts case-insensitively after passing both the given URL and mUrl through
     * OkHttpUtil.backendUrl, so both sides are mapped the same way. An empty URL on either side,
     * or a URL without a host, gives false.
     */
    private boolean isSameHost(String url) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(mUrl)) {
            return false;
        }
        // 页面地址经backendUrl加载，比较时两边同样换
        String host = Uri.parse(OkHttpUtil.backendUrl(url)).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(OkHttpUtil.backendUrl(mUrl)).getHost());
    }

    @JavascriptInterface
    public void getToken() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (LoginUtility.isLogin() && isSameHost(mBaseWebView.getOriginalUrl())) {
                    String token = PreferenceUtils.getString(GQWebActivity.this, "user_token");
                    String tokenJson = "{\"token\":\"" + token + "\"}";
                    Log.e("token", "token sent");
                    mBaseWebView.loadUrl(String.format("javascript:gq.jsCallBack('getToken','%s');", tokenJson));
                } else {
                    mBaseWebView.loadUrl(String.format("javascript:gq.jsCallBack('getToken','%s');", ""));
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
                    JSONObject jsonObject = new JSONObject(data);
                    int time = jsonObject.optInt("time");
                    String text = jsonObject.optString("text");
                    String position = jsonObject.optString("position");
                    Log.e("toast", "data:" + data);
                    ToastUtils.toastCustomTime(text, time, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @JavascriptInterface
    public void share(String data) {
        Log.e("share", ",data:" + data);
        try {
            JSONObject jsonObject = new JSONObject(data);
            String title = jsonObject.optString("title");
            String des = jsonObject.optString("des");
            String sharedUrl = jsonObject.optString("linkurl");
            String sharepicUrl = jsonObject.optString("picurl");

            // Add a scheme when the url has none
            if(sharedUrl.indexOf("http://") == -1 && sharedUrl.indexOf("https://") == -1){
                sharedUrl = "http://" + sharedUrl;
            }

            if(sharepicUrl.indexOf("http://") == -1 && sharepicUrl.indexOf("https://") == -1){
                sharepicUrl = "http://" + sharepicUrl;
            }

            // Each callback runs GQShareManager's own handling first through super, then notifies
            // the page.
            ShareUtil.getInstance().shareAnswerActive(GQWebActivity.this,sharepicUrl,sharedUrl,title,des, new GQShareManager(this) {
                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    super.onResult(share_media);
                    Log.e("share", "success>" + share_media);
                    mBaseWebView.loadUrl(String.format("javascript:gq.jsCallBack('shareSuccess','%s');", share_media));
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    super.onError(share_media, throwable);
                    Log.e("share", "error>" + share_media);
                    mBaseWebView.loadUrl(String.format("javascript:gq.jsCallBack('shareFailed','%s');", share_media));
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    super.onCancel(share_media);
                    Log.e("share", "cancel>" + share_media);
                    mBaseWebView.loadUrl(String.format("javascript:gq.jsCallBack('shareFailed','%s');", share_media));
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void pay(final String data) {
        Log.e("pay", "pay:" + data);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String type = jsonObject.optString("type");
                    Log.e("pay","type:"+type);
                    if ("ali".equals(type)) {
                        String aliData = jsonObject.optString("data");
                        Log.e("pay","alipay data:"+aliData);
                        AlipayPayHelper mAlipayPayHelper = AlipayPayHelper.getInstance(GQWebActivity.this, new PayStateCallback() {
                            @Override
                            public void onPaySuccess(String message) {
                                // Success and failure both reach the page with an empty payload;
                                // onPayWatting sends nothing.
                                mBaseWebView.loadUrl(String.format("javascript:gq.jsCallBack('paySuccess','%s');", ""));
                            }

                            @Override
                            public void onPayFailed(String message) {
                                mBaseWebView.loadUrl(String.format("javascript:gq.jsCallBack('payFailed','%s');", ""));
                            }

                            @Override
                            public void onPayWatting(String message) {

                            }
                        });
                        mAlipayPayHelper.startPay(aliData);

                    } else {//微信支付
                        JSONObject weipayObj = jsonObject.optJSONObject("data");
                        Log.e("pay","weipay data:"+weipayObj);

                        // The PayReq only carries the appid read from the order; doPay receives
                        // the whole order JSON.
                        PayReq request = new PayReq();
                        request.appId = weipayObj.optString("appid");
                        final String mAppId = request.appId;
                        // On every payment, init runs with this order's appid before getInstance
                        // is called.
                        WXPayCallBack.init(getApplicationContext(), mAppId);
                        WXPayCallBack.getInstance().doPay(weipayObj.toString(), new WXPayCallBack.WXPayResultCallBack() {
                            @Override
                            public void onSuccess() {
                                mBaseWebView.loadUrl(String.format("javascript:gq.jsCallBack('paySuccess','%s');", ""));
                            }

                            @Override
                            public void onError(int error_code) {
                                // Codes 2 and 3 report payFailed to the page. Code 1 and cancel
                                // only show a toast, so the page hears nothing in those cases, and
                                // any other code is ignored.
                                switch (error_code) {
                                    case 2:
                                        mBaseWebView.loadUrl(String.format("javascript:gq.jsCallBack('payFailed','%s');", ""));
                                        break;
                                    case 3:
                                        mBaseWebView.loadUrl(String.format("javascript:gq.jsCallBack('payFailed','%s');", ""));
                                        break;
                                    case 1:
                                        ToastUtils.toastShort("未安装微信或微信版本过低");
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded to the Umeng share SDK before any filtering, whatever the result
        // code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Only successful results act. 518 comes from toLogin and reloads the original page URL
        // with the user now logged in; 23 re-reads the intent extras without reloading.
        if (resultCode == RESULT_OK) {
            if(requestCode == 518) {
                // 登录成功
                mBaseWebView.loadUrl(mBaseWebView.getOriginalUrl());
            } else if(requestCode == 23){
                initData();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks page history first and consumes the key. With no history the activity
        // finishes, and the key is also passed to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mBaseWebView.canGoBack()) {
                mBaseWebView.goBack();
                return true;
            }else{
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
