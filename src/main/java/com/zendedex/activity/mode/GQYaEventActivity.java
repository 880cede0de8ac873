/*
 * Loads a page through a YaEventHtml helper built over the content view, with no per-item extras.
 * initData builds the helper and posts the load message, whose handler calls appweb with a token.
 * initView shows the loading indicator and registers this activity as listener, and onHtmlEnd
 * hides it.
 */
package com.zendedex.activity.mode;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.zendedex.R;
import com.zendedex.app.BaseActivity;
import com.zendedex.library.utils.PreferenceUtils;
import com.zendedex.view.IHtmlLisenter;
import com.zendedex.view.YaEventHtml;

public class GQYaEventActivity extends BaseActivity implements IHtmlLisenter {
    private static final int FLAG_INFO = 0;
    private YaEventHtml html;

    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == FLAG_INFO) {
                String token = "token";
                // A missing or empty stored token is replaced by the literal "token".
                if (!TextUtils.isEmpty(PreferenceUtils.getString(GQYaEventActivity.this, "user_token", ""))) {
                    token = PreferenceUtils.getString(GQYaEventActivity.this, "user_token", "");
                }
                html.appweb("https://mobile.sportsapp.example/interface/v3.6", token);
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
        html = new YaEventHtml(this, mContentView);
        // Unlike the detail screens, nothing in this class posts from onResume, so this is the
        // only place a load is requested.
        mHandler.sendEmptyMessage(FLAG_INFO);
    }

    @Override
    protected void bindDataToView() {
        setTitle("值投赛事(临场亚盘)");
    }

    @Override
    public void onHtmlStart(String url) {

    }

    /**
     * Hides the indicator shown in initView; the parameter shadows the html field.
     */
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
}
