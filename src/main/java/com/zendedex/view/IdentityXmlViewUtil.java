/*
 * Home-page banner that prompts identity verification. Tapping the underlined link opens
 * SafeIdentityActivity for a result, and the close control hides the whole banner. hideReal runs
 * after verification to hide the link and show a status text instead.
 */
package com.zendedex.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.activity.SafeIdentityActivity;

/**
 * 首页已实名认证的/未实名认证的
 */

public class IdentityXmlViewUtil extends BaseXmlToViewUtil {


    /**
     * Request code for the verification screen; the activity's result handling must match it.
     */
    public static final int IDENTITY_REQUEST = 0x0103;
    private TextView mIdentityTv;
    private TextView preTv;

    public IdentityXmlViewUtil(Activity act, View mainView) {
        super(act, mainView);
    }

    @Override
    protected void initView() {
        mIdentityTv = (TextView) findViewById(R.id.check_identity_now);

        mIdentityTv.setOnClickListener(this);
        mIdentityTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        mIdentityTv.getPaint().setAntiAlias(true);//抗锯齿

        preTv = (TextView) findViewById(R.id.identity_please);
        // The close control gets this object as its listener too, so its taps land in onClick
        // under hide_view.
        findViewById(R.id.hide_view).setOnClickListener(this);


    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.check_identity_now:
                startReal();
                break;
            case R.id.hide_view://首页控件关闭点击
                mContentView.setVisibility(View.GONE);
                break;
        }
    }

    private void startReal() {
        Intent intent = new Intent(mAct, SafeIdentityActivity.class);
        mAct.startActivityForResult(intent, IDENTITY_REQUEST);
    }

    /**
     * Needs initView to have run, since both text views are looked up there.
     */
    public void hideReal(String str) {
        mIdentityTv.setVisibility(View.GONE);
        preTv.setText(str);
    }

    public void hideContentView() {
        mContentView.setVisibility(View.GONE);
    }
}
