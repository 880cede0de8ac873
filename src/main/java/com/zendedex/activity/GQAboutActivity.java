/*
 * Shows an about screen from the html_about layout: initView passes this activity and its content
 * view to HtmlAbout, and bindDataToView sets the title. It makes no requests and keeps no data of
 * its own.
 */
package com.zendedex.activity;

import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.app.BaseActivity;
import com.zendedex.view.HtmlAbout;

public class GQAboutActivity extends BaseActivity {

    private TextView tvVersion;

    @Override
    public int getLayoutContent() {
        return R.layout.html_about;
    }

    @Override
    protected void initView() {
        new HtmlAbout(this, mContentView);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void bindDataToView() {
        setTitle("关于滚球体育");
    }

    @Override
    protected void initListener() {
    }
}
