/*
 * Hosts a WebView for HTML pages in the app's bundled webapp assets and lets subclasses call
 * JavaScript in them. The parent constructor first calls initView, which finds and configures the
 * WebView; only afterwards is aty set and the subclass hook init run. jsFunction loads the chosen
 * page and runs a call when it finishes. loadUrl loads any URL with a token request header.
 * setisClick ties a refresh layout to the page's scroll position.
 */
package com.zendedex.view;

import android.app.Activity;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zendedex.R;
import com.zendedex.app.LoginUtility;
import com.zendedex.library.utils.PreferenceUtils;
import com.zendedex.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseWebViewUtil extends BaseXmlToViewUtil {

    /**
     * Assigned in initView while the parent constructor runs. It must keep no field initializer,
     * because Java runs initializers after super() returns, and one would overwrite the view found
     * there.
     */
    protected WebView webView;
    private static final String ROOT_PATH = "file:///android_asset/webapp/";
    private String mHtmlName = ROOT_PATH + "tuijian.html";
    Activity aty;

    public BaseWebViewUtil(Activity aty, int id) {
        super(aty, id);
        this.aty=aty;
        init();
    }

    public BaseWebViewUtil(Activity aty, View contentView) {
        super(aty, contentView);
        this.aty=aty;
        init();
        // Applies to the whole container passed in, so it forces software drawing on it after
        // initView has already picked a layer type for the WebView.
        contentView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void initView() {
        webView = (WebView) findViewById(R.id.score_web);

        webView.loadUrl("javascript:enable();");
        webView.clearCache(true);
        webView.clearHistory();

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(true);
        // The later call wins, so the application cache ends up off, and LOAD_NO_CACHE makes page
        // loads bypass the cache.
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // mAct is already set by the parent constructor at this point, while aty is still null.
        // removeSessionCookie drops cookies that have no expiry.
        CookieSyncManager.createInstance(mAct);
        CookieSyncManager.getInstance().startSync();
        CookieManager.getInstance().removeSessionCookie();

        // evaluateJavascript exists only from KitKat on, so older devices run the same call
        // through a javascript: URL and draw in software instead of hardware.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript("enable();",null);
            webView.setLayerType(View.LAYER_TYPE_HARDWARE,null);
            webView.clearHistory();
            webView.clearCache(true);
            webView.loadUrl("javascript:enable();");

        } else {
            webView.clearHistory();
            webView.clearCache(true);
            webView.loadUrl("javascript:enable();");
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);//web优先级为最高，
    }


    protected void addJavascriptInterface(IBaseJSModle modle, String namespace){
        webView.addJavascriptInterface(modle,namespace);
    }



    /**
     * Only from Android M, where views accept scroll listeners, does this do anything. The refresh
     * layout is enabled at scroll offset 0 and disabled below the top; for example, scrollY 120
     * turns pull-to-refresh off. On older versions the layout's state is left as it was.
     */
    public void setisClick(final SwipeRefreshLayout mRefreshLayout)
    {
        if (webView!=null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            try {
                webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX,
                                               int oldScrollY) {
                        // 仅当网页滚动到顶部时允许下拉刷新
                        if (webView.getScrollY() == 0){
                            mRefreshLayout.setEnabled(true);
                        }else{
                            mRefreshLayout.setEnabled(false);
                        }
                    }
                });
            } catch (Exception e) {
                LogUtil.log(this,"setisClick failed="+e);
            }
        }


    }
    protected void setHtmlFile(String name){
        if(TextUtils.isEmpty(name))
            return;
        mHtmlName = ROOT_PATH+name;
    }

    @Override
    protected void onClick(int id) {

    }

    /**
     * Subclass hook, called after initView and after aty is set.
     */
    protected abstract void init();

    /**
     * Wraps each parameter in single quotes and joins them with commas. For example, "show" with
     * "1" and "a" gives javascript:show('1','a'), and no parameters give javascript:show(). The
     * call is placed in a new WebViewClient that replaces any earlier one and fires on every
     * finished page, later ones included; loading mHtmlName afterwards starts that cycle.
     */
    protected void jsFunction(String func,String ...params){
        LogUtil.log(this,"jsFunction");
        StringBuilder builder = new StringBuilder();
        builder.append("javascript:"+func+"(");
        if(params!=null&&params.length>0){
            builder.append("'");
            builder.append(params[0]);
            builder.append("'");
            for(int i=1;i<params.length;i++){
                builder.append(",");
                builder.append("'");
                builder.append(params[i]);
                builder.append("'");
            }
        }
        builder.append(")");

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtil.log(BaseWebViewUtil.this,"onPageFinished="+builder.toString());
                webView.clearHistory();
                webView.clearCache(true);
                webView.loadUrl(builder.toString());
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                LogUtil.log(BaseWebViewUtil.this,"onLoadResource="+builder.toString());
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);

                webView.clearHistory();
                webView.clearCache(true);
            }
        });
        webView.clearHistory();
        webView.clearCache(true);
        webView.loadUrl(mHtmlName);




    }

    /**
     * Sends a token header: the stored user_token preference when logged in, otherwise an empty
     * string.
     */
    public void loadUrl(String url){



        webView.clearHistory();
        webView.clearCache(true);

        Map<String, String> map = new HashMap<>();
        if (LoginUtility.isLogin()) {
            map.put("token", PreferenceUtils.getString(aty.getApplicationContext(), "user_token"));
        }
        else{
            map.put("token","");

        }

        webView.loadUrl(url,map);


    }




}
