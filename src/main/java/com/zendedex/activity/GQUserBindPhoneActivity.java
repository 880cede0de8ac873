/*
 * Lets a logged-in user attach a phone number to the account. The user first asks for an SMS code,
 * then confirms from the title bar's right button. sendCode checks the number, fills the SMS
 * button's parameters and starts its countdown before sending, and the Handler it passes reports
 * the outcome. onRight repeats the phone check, also checks the code and starts task 290;
 * onTaskLoading then builds the request from the two text fields. On success, onTaskFinish writes
 * the number into the cached login user and opens the success screen. editBean and sendSMS keep
 * their parameters between calls, so each use clears them first.
 */
package com.zendedex.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.zendedex.R;
import com.zendedex.app.AppHost;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.UserBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ResourceUtils;
import com.zendedex.library.utils.StringUtils;
import com.zendedex.ui.GQSmsButton;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.ToastUtils;
import com.zendedex.view.BaseTitleXmlViewUtil;

/**
 * 绑定手机号码界面
 */
public class GQUserBindPhoneActivity extends BaseActivity implements android.view.View.OnClickListener, BaseTitleXmlViewUtil.IClick {

    private EditText etPhone, etCode;
    private GQSmsButton sendSMS;
    /**
     * Taken from the "type" intent extra in initData; it is null if the starter passes no such
     * extra.
     */
    private String type;
    /**
     * One request object is reused for every bind attempt, and onTaskLoading clears and refills
     * its parameters each time.
     */
    RequestBean editBean = new RequestBean("https://mobile.sports.example/interface/v3.6/account", Method.GET);

    @Override
    protected void initView() {
        etPhone = (EditText) getView(R.id.et_phone);
        etCode = (EditText) getView(R.id.et_code);

        sendSMS = (GQSmsButton) getView(R.id.msb_code);
        initTitle();

    }

    @Override
    protected void initListener() {
    }

    /**
     * Title bar callbacks come back to this activity: the left action backs out and the right
     * action submits the bind.
     */
    protected void initTitle() {
        BaseTitleXmlViewUtil topTitle = new BaseTitleXmlViewUtil(this, R.id.layout_t);
        topTitle.setiClick(this);
        topTitle.setCenterText(R.string.bind_phone);
        topTitle.setRightText(R.string.sure_bind);
    }

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected void bindDataToView() {
    }

    @Override
    public int getLayoutContent() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }

    /**
     * Only the SMS button's id is handled; any other id falls through with no effect.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msb_code:
                sendCode();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void sendCode() {

        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            etPhone.requestFocus();
            ToastUtils.toastShort(ResourceUtils.getString(GQUserBindPhoneActivity.this, R.string.write_must_not_empty));
            return;
        }

        if (!StringUtils.isPhoneLegal(phone)) {
            etPhone.requestFocus();
            ToastUtils.toastShort(ResourceUtils.getString(GQUserBindPhoneActivity.this, R.string.phone_has_error));
            return;
        }
        // Clearing first keeps parameters from an earlier tap from being sent again alongside the
        // new ones.
        sendSMS.clearParams();
        sendSMS.addParams("visit", "1");
        sendSMS.addParams("flag", "1");
        sendSMS.addParams("type", "2");
        sendSMS.addParams("mobile", etPhone.getText().toString());
        // The countdown starts before the request goes out, so a failed send has to stop it again,
        // as case 17 below does.
        sendSMS.startTimeCount();

        sendSMS.sendSMS(AppHost.URL_SEND_MESSAGE, etCode, new Handler() {
            @Override
            public void dispatchMessage(Message msg) {
                // 16: sent, 17: failed
                switch (msg.what) {
                    case 16:
                        etCode.setText("");
                        ToastUtils.toastShort(ResourceUtils.getString(GQUserBindPhoneActivity.this, R.string.msg_send_done));
                        break;
                    case 17:
                        sendSMS.finishTimeCount();
                        ToastUtils.toastShort(ResourceUtils.getString(GQUserBindPhoneActivity.this, R.string.msg_send_failed));
                        break;
                }

            }

        });

    }

    /**
     * Returns RESULT_OK to the caller even though nothing was bound, and hides the keyboard before
     * the window closes.
     */
    @Override
    public void onLeft() {
        setResult(RESULT_OK);
        hintKbTwo();
        finish();
    }

    @Override
    public void onCenter() {

    }

    /**
     * Validation stops at the first failure and focuses the field at fault; the code field is
     * checked only once the phone number passes both checks.
     */
    @Override
    public void onRight() {
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            etPhone.requestFocus();
            ToastUtils.toastShort(ResourceUtils.getString(GQUserBindPhoneActivity.this, R.string.write_must_not_empty));
            return;
        }

        if (!StringUtils.isPhoneLegal(phone)) {
            etPhone.requestFocus();
            ToastUtils.toastShort(ResourceUtils.getString(GQUserBindPhoneActivity.this, R.string.phone_has_error));
            return;
        }
        String code = etCode.getText().toString();
        if (!StringUtils.isPhoneCode(code)) {
            etCode.requestFocus();
            ToastUtils.toastShort(ResourceUtils.getString(GQUserBindPhoneActivity.this, R.string.code_has_error));
            return;
        }

        newTask(290);
    }

    @Override
    public void onTaskStart(int task) {
        super.onTaskStart(task);
        showLoading();
    }

    /**
     * Phone and code are read from the fields again here, at request time, rather than kept from
     * the check in onRight.
     */
    @Override
    public Object onTaskLoading(int task) {
        editBean.clearPrams();
        editBean.addParams("flag", "11");
        editBean.addParams("mobile", etPhone.getText().toString());
        editBean.addParams("authCode", etCode.getText().toString());
        return request(editBean);
    }

    @Override
    public void onTaskFinish(int task, Object result) {
        super.onTaskFinish(task, result);
        ResultParse resultParse = new ResultParse(result);
        if (resultParse.isSuccess()) {

            // The cached user gets the field's current text as its mobile and is saved back
            // through LoginUtility, so the local copy matches the server without reloading.
            UserBean beanLogined = LoginUtility.getLoginUser();
            beanLogined.setMobile(etPhone.getText().toString());
            LoginUtility.setLoginUserBean(beanLogined);
            // 跳转到成功页面
            IntentUtils.gotoSuccessStateActivity(this, 5);

            // On failure the screen stays open and only the server's message is shown.
            setResult(RESULT_OK);
            finish();
        } else {
            ToastUtils.toastLong(resultParse.getMsg());
        }
    }

    /**
     * Hides the soft keyboard only when an input method is active and some view holds focus with a
     * window token; otherwise it does nothing.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

}
