package com.zendedex.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.RequestBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;

import org.json.JSONObject;

/**
 * 
 * @see 赛事推荐页面
 *
 */
public class GQScoreInfoArticleFragment extends BaseFragment {

    @BindView(R.id.webview)
    WebView mBaseWebView;
    RequestBean initBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/v22/recommend/listOneSchedule", Method.GET);
    String id;
    String info;

    /**
     * Used by the system when it recreates the fragment; the id comes back with the arguments.
     */
    public GQScoreInfoArticleFragment() {
    }

    /**
     * The id is sent as the "matchId" request parameter. It is kept in the arguments, so a
     * recreated fragment sends the same id.
     */
    public GQScoreInfoArticleFragment(String id) {
        this.id = id;
        Bundle args = new Bundle();
        args.putString("id", id);
        setArguments(args);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView(View view) {

        // Binds mBaseWebView; the settings below would fail on a null view otherwise.
        ButterKnife.bind(this, view);
        id = getArguments().getString("id");
        WebSettings settings = mBaseWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");


        // The page is only loaded once task 256 finishes.
        newTask(256);
    }

    @Override
    public Object onTaskLoading(int task) {
        if (task == 256) {
            initBean.clearPrams();
            initBean.addParams("matchId", id);
            return request(initBean);
        }
        return super.onTaskLoading(task);
    }

    @Override
    public void onTaskFinish(int task, Object result) {
        super.onTaskFinish(task, result);
        new ResultParse(result);

        // The whole response is kept as text for the page script; a failed request gives "null".
        info = String.valueOf(result);
        // The client is set before loading, so tuijianPage runs only after the asset page has
        // finished loading.
        mBaseWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // pass the response as an escaped JS string literal
                mBaseWebView.loadUrl("javascript:tuijianPage(" + JSONObject.quote(info) + ")");
            }
        });
        // Every finished task reloads the page, and each reload passes the latest info again.
        mBaseWebView.loadUrl("file:///android_asset/tuijian.html");
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_web_article;
    }

}
