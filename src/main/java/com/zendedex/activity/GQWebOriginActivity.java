/*
 * Shows one URL, passed with a title as intent extras, in a plain WebView that has no script
 * bridge or link handling; the left button simply closes the screen.
 */
package com.zendedex.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.zendedex.R;
import com.zendedex.app.BaseActivity;

/**
 * 原始webActivity
 *
 */

public class GQWebOriginActivity extends BaseActivity {


    private WebView webView;
    private String mUrl;
    private String mTitle;

    @Override
    public int getLayoutContent() {
        return R.layout.activity_web_origin;
    }

    @Override
    protected void initView() {
        webView = (WebView) getView(R.id.webview);
    }

    @Override
    protected void initData() {
        mUrl = getIntent().getStringExtra("url");
        mTitle = getIntent().getStringExtra("title");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void bindDataToView() {
        // The title is applied only when non-empty; the URL is loaded regardless, using whatever
        // initData read from the intent.
        if(!TextUtils.isEmpty(mTitle)){
            setTitle(mTitle);
        }
        webView.loadUrl(mUrl);
    }

    @Override
    public void onLeftClick(View view) {
        finish();
    }
}
