/*
 * A fragment despite its name: once its view exists, it binds the web view, enables JavaScript and
 * loads the bundled recommendation page from the app's assets. Nothing is fetched, and initData
 * only defers to the base class.
 */
package com.zendedex.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.app.BaseFragment;

/**
 * 
 * @see 赛事推荐页面
 *
 */
public class GQScoreInfoArticleActivity extends BaseFragment {

    @BindView(R.id.webview)
    WebView webView;

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/tuijian.html");

    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_web_origin;
    }

}
