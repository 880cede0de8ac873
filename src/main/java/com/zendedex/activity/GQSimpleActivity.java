/*
 * Shows a fixed screen with the activity_about layout; the only work is bindDataToView writing
 * fixed text into the version and content views, while the title view is bound but never set here.
 */
package com.zendedex.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.app.BaseActivity;

public class GQSimpleActivity extends BaseActivity {

    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;


    @Override
    protected void initView() {

    }

    @Override
    public int getLayoutContent() {
        return R.layout.activity_about;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void bindDataToView() {
        tvVersion.setText("ButterKnife Zelezny111");
        tvContent.setText("ButterKnife Zelezny");
    }
}
