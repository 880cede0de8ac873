/*
 * Shows a success page whose content and title both depend on the "state_type" extra, which
 * initData must read before initView builds the view. The same number picks the variant in
 * SuccessStateViewUtil and the title text. For type 6 the "apply_ana" extra is also passed to
 * startGreenTextsAnalyst. Either title button cancels the helper's timer, returns RESULT_OK to the
 * caller and calls exitApp.
 */
package com.zendedex.activity;

import android.content.Intent;

import com.zendedex.R;
import com.zendedex.app.BaseActivity;
import com.zendedex.view.BaseTitleXmlViewUtil;
import com.zendedex.view.SuccessStateViewUtil;

/**
 * 成功的跳转页面
 */

public class SuccessStateActivity extends BaseActivity implements BaseTitleXmlViewUtil.IClick {
    private SuccessStateViewUtil xmlUtil;
    /**
     * Both fields start at 1, and the intent extras also fall back to 1 when absent.
     */
    private int type = 1;
    private int apply = 1;
    @Override
    protected void initView() {
        xmlUtil = new SuccessStateViewUtil(this,R.id.success_state);
        xmlUtil.initWithType(type);
        if(type == 6){
            xmlUtil.startGreenTextsAnalyst(apply);
        }
        initTitle();
    }

    @Override
    protected void bindDataToView() {

    }

    protected void initTitle() {
        BaseTitleXmlViewUtil xmlViewUtil = new BaseTitleXmlViewUtil(this);
        xmlViewUtil.setiClick(this);
        // Preset because the switch has no default, so any type outside 1 to 8 keeps this first
        // title.
        String text = "意见反馈";
        switch (type){
            case 1:
                text = "意见反馈";
                break;
            case 2:
                text = "修改绑定手机";
                break;
            case 3:
                text = "修改密码";
                break;
            case 4:
                text = "个人简介";
                break;
            case 5:
                text = "绑定手机";
                break;
            case 6:
                text = "申请分析师";
                break;
            case 7:
                text = "实名认证";
                break;
            case 8:
                text = "修改用户名";
                break;
        }
        xmlViewUtil.setCenterText(text);
        xmlViewUtil.setRightText("关闭");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        type = intent.getIntExtra("state_type",1);
        apply = intent.getIntExtra("apply_ana",1);
    }

    @Override
    public void onCenter() {

    }

    @Override
    public void onLeft() {
        // xmlUtil is only created in initView, so closing relies on the view having been built.
        xmlUtil.cancleTimer();
        setResult(RESULT_OK);
        exitApp();
    }

    @Override
    public void onRight() {
        onLeft();
    }

    @Override
    public int getLayoutContent() {
        return R.layout.success_state;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }
}
