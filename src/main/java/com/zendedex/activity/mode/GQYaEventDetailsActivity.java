/*
 * Shows one event's details through a YaEventDetailsHtml helper built over the content view.
 * initData reads the name and id extras and creates the helper, and initView shows the loading
 * indicator and registers this activity as listener. Each onResume posts a message whose handler
 * calls appweb with the id and a token, and onHtmlEnd hides the indicator.
 */
package com.zendedex.activity.mode;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.zendedex.R;
import com.zendedex.app.BaseActivity;
import com.zendedex.library.utils.PreferenceUtils;
import com.zendedex.view.IHtmlLisenter;
import com.zendedex.view.YaEventDetailsHtml;

public class GQYaEventDetailsActivity extends BaseActivity implements IHtmlLisenter {
    private static final int FLAG_INFO = 0;
    private String name;
    private String id;
    private YaEventDetailsHtml html;

    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == FLAG_INFO) {
                String token = "token";
                // An absent or empty stored token keeps the fallback "token"; otherwise the
                // preference is read a second time for its value.
                if (!TextUtils.isEmpty(PreferenceUtils.getString(GQYaEventDetailsActivity.this, "user_token", ""))) {
                    token = PreferenceUtils.getString(GQYaEventDetailsActivity.this, "user_token", "");
                }
                html.appweb("https://mobile.sportsapp.example/interface/v3.6", id, token);
            }
        }
    };

    @Override
    protected void initView() {
        showLoading();
        html.setHtmlLisenter(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        name = getIntent().getStringExtra("name");
        id = getIntent().getStringExtra("id");
        html = new YaEventDetailsHtml(this, mContentView);
    }

    @Override
    protected void bindDataToView() {
        // A null or empty name gives the generic details title; otherwise the name prefixes the
        // statistics title.
        if (TextUtils.isEmpty(name)) {
            setTitle("值投赛事详情(临场亚盘)");
        }else{
            setTitle(name + "赛事统计(临场亚盘)");
        }
    }

    @Override
    public void onHtmlStart(String url) {

    }

    @Override
    public void onHtmlEnd(String html) {
        endLoading();
    }

    @Override
    public void onHtmlChange(String url) {

    }

    @Override
    public int getLayoutContent() {
        return R.layout.layout_his_info;
    }

    /**
     * Reposts the load each time the activity resumes, so the page is fetched with whatever token
     * is stored at that moment; html must already exist from initData.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mHandler.sendEmptyMessage(FLAG_INFO);
    }
}
