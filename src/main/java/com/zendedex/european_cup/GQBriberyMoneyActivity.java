/*
 * Shows a red-packet popup: initData reads an EuroBriberyBean from the launching Intent under the
 * key "EuroBriberyBean", bindDataToView copies its remark and passwd into two text views created
 * by initView, and the close icon finishes the activity. A missing extra leaves both views
 * unchanged.
 */
package com.zendedex.european_cup;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.app.BaseActivity;
import com.zendedex.european_cup.bean.EuroBriberyBean;

/***
 * 红包页面
 */

public class GQBriberyMoneyActivity extends BaseActivity {
    private TextView tvTip, tvPassWord;
    private EuroBriberyBean briberyBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
    }

    @Override
    protected void initView() {
        tvTip = (TextView) getView(R.id.tv_tip);
        // The view with id tv_money is filled with the bean's passwd, not an amount.
        tvPassWord = (TextView) getView(R.id.tv_money);
        getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    protected void initData() {
        briberyBean = (EuroBriberyBean) getIntent().getSerializableExtra("EuroBriberyBean");
    }

    @Override
    protected void bindDataToView() {
        if (briberyBean != null) {
            tvTip.setText(briberyBean.getRemark());
            tvPassWord.setText(briberyBean.getPasswd());
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public int getLayoutContent() {
        return R.layout.activity_bribery_money;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }
}
