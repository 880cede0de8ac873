/*
 * Shows one history period through a YaCpHisInfoHtml helper. initData reads the name and id
 * extras, builds the helper and posts the load message, whose handler later calls appweb with the
 * id and a token. initView shows the loading indicator and registers this activity as listener,
 * and onHtmlEnd hides it. The name extra only shapes the title.
 */
package com.zendedex.activity.mode;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.zendedex.R;
import com.zendedex.app.BaseActivity;
import com.zendedex.library.utils.PreferenceUtils;
import com.zendedex.view.IHtmlLisenter;
import com.zendedex.view.YaCpHisInfoHtml;

public class GQYaCpHisInfoActivity extends BaseActivity implements IHtmlLisenter {
    private static final int FLAG_INFO = 0;
    private String name;
    private String id;
    private YaCpHisInfoHtml html;

    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == FLAG_INFO) {
                String token = "token";
                // An empty or absent stored token leaves the literal "token" in place.
                if (!TextUtils.isEmpty(PreferenceUtils.getString(GQYaCpHisInfoActivity.this, "user_token", ""))) {
                    token = PreferenceUtils.getString(GQYaCpHisInfoActivity.this, "user_token", "");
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
        html = new YaCpHisInfoHtml(this, mContentView);
        // The load is queued rather than run here, so appweb runs only after the current callback
        // returns and needs html already set.
        mHandler.sendEmptyMessage(FLAG_INFO);
    }

    @Override
    protected void bindDataToView() {
        // With no name, the title is left unchanged.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        // A name of "0" picks the last-week title; any other name becomes a week number, so "12"
        // yields "第12周(初盘亚盘)".
        if (name.equals("0")) {
            setTitle(!TextUtils.isEmpty(name) ? "上周(初盘亚盘)" : "历史详情(初盘亚盘)");
        } else {
            setTitle(!TextUtils.isEmpty(name) ? "第" + name + "周(初盘亚盘)" : "历史详情(初盘亚盘)");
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
}
