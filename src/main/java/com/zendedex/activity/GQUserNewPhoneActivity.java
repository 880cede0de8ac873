/*
 * Changes the logged-in user's mobile number. sendCode checks the new number, fills the
 * GQSmsButton's parameters, starts its countdown and sends the code, and a Handler reports success
 * or failure. The confirm button checks phone and code, then runs task 290. onTaskLoading sends
 * the old number from LoginUtility along with the new number and the code. A successful result
 * clears the stored login user and finishes with RESULT_OK.
 */
package com.zendedex.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.app.AppHost;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.StringUtils;
import com.zendedex.ui.GQSmsButton;
import com.zendedex.utils.ToastUtils;

public class GQUserNewPhoneActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.et_code)
    EditText etCode;

    @BindView(R.id.msb_code)
    GQSmsButton sendSMS;

    /**
     * Rebuilt on each onTaskLoading call after clearPrams, so earlier attempts leave no parameters
     * behind.
     */
    RequestBean editBean = new RequestBean("https://mobile.sports.example/interface/v3.6/account", Method.GET);

    @Override
    public int getLayoutContent() {
        return R.layout.activity_new_phone;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void bindDataToView() {
        setTitle("更换手机号");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msb_code:
                sendCode();
                break;
            case R.id.btn_sure:
                String r = checkInput();
                if (TextUtils.isEmpty(r)) {
                    newTask(290);
                } else ToastUtils.toastShort(r);
                break;
        }
    }

    private void sendCode() {
        String phone = etPhone.getText().toString();
        // An empty number and a badly formed one get different toasts, and neither sends a request
        // or starts the countdown.
        if (TextUtils.isEmpty(phone) || !StringUtils.isPhoneLegal(phone)) {
            etPhone.requestFocus();
            ToastUtils.toastShort(TextUtils.isEmpty(phone) ? "请输入手机号" : "手机号格式错误");
            return;
        }
        showLoading();
        sendSMS.clearParams();
        sendSMS.addParams("visit", "1");
        sendSMS.addParams("flag", "1");
        sendSMS.addParams("type", "2");
        sendSMS.addParams("mobile", etPhone.getText().toString());
        // The countdown starts before the request is sent. The failure branch below stops it with
        // finishTimeCount, while success leaves it running.
        sendSMS.startTimeCount();
        sendSMS.sendSMS(AppHost.URL_SEND_MESSAGE, etCode, new Handler() {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 16://成功
                        endLoading();
                        // Clears any code typed earlier before the user enters the one just sent.
                        etCode.setText("");
                        ToastUtils.toastShort("短信已发送到您的手机,请注意查收");
                        break;
                    case 17://失败
                        endLoading();
                        sendSMS.finishTimeCount();
                        ToastUtils.toastShort("短信发送失败,请稍后再试");
                        break;
                }
            }
        });

    }

    /**
     * Returns null when valid, otherwise the message, and moves focus to the bad field. The code
     * must be exactly 6 characters, so "12345" and "1234567" are both rejected.
     */
    private String checkInput() {
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            etPhone.requestFocus();
            return "请输入手机号";
        }
        if (!StringUtils.isPhoneLegal(phone)) {
            etPhone.requestFocus();
            return "手机号格式错误";
        }

        String code = etCode.getText().toString();
        if (TextUtils.isEmpty(code) || code.length() != 6) {
            etCode.requestFocus();
            return "验证码有误";
        }
        return null;
    }

    @Override
    public void onTaskStart(int taskType) {
        super.onTaskStart(taskType);
        showLoading();
    }

    @Override
    public Object onTaskLoading(int taskType) {
        // Builds the same request for any taskType; this screen only starts task 290. The old
        // number comes from LoginUtility.getLoginUserBean(), so a logged-in user is expected.
        editBean.clearPrams();
        editBean.addParams("flag", "8");
        editBean.addParams("oldmobile", LoginUtility.getLoginUserBean().getMobile());
        editBean.addParams("newmobile", etPhone.getText().toString());
        editBean.addParams("authCode", etCode.getText().toString());

        return request(editBean);
    }

    @Override
    public void onTaskFinish(int taskType, Object object) {
        super.onTaskFinish(taskType, object);
        ResultParse result = new ResultParse(object);
        if (!result.isSuccess()) {
            ToastUtils.toastLong(result.getMsg());
            return;
        }
        // After a successful change the stored login user is cleared, so the caller gets RESULT_OK
        // with nobody logged in.
        LoginUtility.clearLoginUser();
        setResult(RESULT_OK);
        finish();
    }
}
