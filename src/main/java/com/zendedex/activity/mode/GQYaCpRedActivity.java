/*
 * Loads a page through a YaCpRedHtml helper built over the content view and passes it the count
 * extra. initData reads count, builds the helper and posts the load message, and the handler then
 * calls appweb with count and a token. initView shows the loading indicator and registers this
 * activity as listener, and onHtmlEnd hides it.
 */
package com.zendedex.activity.mode;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.zendedex.R;
import com.zendedex.app.BaseActivity;
import com.zendedex.library.utils.PreferenceUtils;
import com.zendedex.view.IHtmlLisenter;
import com.zendedex.view.YaCpRedHtml;

public class GQYaCpRedActivity extends BaseActivity implements IHtmlLisenter {
    private static final int FLAG_INFO = 0;
    /**
     * Taken as is from the intent; it is null when the extra is missing and is passed to appweb
     * unchanged.
     */
    private String count;
    private YaCpRedHtml html;

    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == FLAG_INFO) {
                String token = "token";
                // Falls back to the literal "token" when no non-empty token is stored.
                if (!TextUtils.isEmpty(PreferenceUtils.getString(GQYaCpRedActivity.this, "user_token", ""))) {
                    token = PreferenceUtils.getString(GQYaCpRedActivity.this, "user_token", "");
                }
                html.appweb("https://mobile.sportsapp.example/interface/v3.6", count, token);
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
        count = getIntent().getStringExtra("count");
        html = new YaCpRedHtml(this, mContentView);
        mHandler.sendEmptyMessage(FLAG_INFO);
    }

    @Override
    protected void bindDataToView() {
        setTitle("连红详情(初盘亚盘)");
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
}
