/*
 * First registration step: checks a phone number, asks the server to text a verification code to
 * it, then checks the 6-digit code with the server before moving on. A click on the code button
 * runs sendCode, which hands parameters and a result Handler to GQSmsButton. A click on the
 * register button starts task 274. The onTask overrides carry that task: loading is shown, the
 * mobile and code are posted to checkAuthCode, and on success both are passed to
 * GQRegister2Activity and this screen closes.
 */
package com.zendedex.activity.register;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.app.AppHost;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.RequestBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.StringUtils;
import com.zendedex.ui.GQSmsButton;
import com.zendedex.utils.ToastUtils;
import com.zendedex.utils.Utils;

public class GQRegister1Activity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.msb_code)
    GQSmsButton sendSMS;
    /**
     * Reused for every attempt; onTaskLoading clears its parameters before adding new ones.
     */
    RequestBean registerBean = new RequestBean("https://mobile.app.example/interface/v3.6/checkAuthCode", Method.POST);

    @Override
    public int getLayoutContent() {
        return R.layout.activity_user_register1;
    }

    @Override
    protected void initView() {
        Utils.showChangeLeftImg(etPhone, R.mipmap.ic_user_phone_input,R.mipmap.ic_register_phone);
        Utils.showChangeLeftImg(etCode, R.mipmap.ic_user_code_input,R.mipmap.ic_register_yzm);
        Utils.setEditTextInhibitInputSpace(etPhone,11);
        // Long-press and text selection are turned off on the phone field.
        etPhone.setLongClickable(false);
        etPhone.setTextIsSelectable(false);
    }
    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void bindDataToView() {
        setTitle("注册");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_register:
                String phones=etPhone.getText().toString();
                Log.i("tags","isphone="+ StringUtils.isPhone(phones));
                // An empty phone or code stops here with one generic message, before any of the
                // specific checks below are reached.
                if (TextUtils.isEmpty(etPhone.getText().toString())||TextUtils.isEmpty(etCode.getText().toString())){
                    ToastUtils.toastShort("应填项不能为空");
                }else if (TextUtils.isEmpty(phones)){
                    etPhone.requestFocus();
                    ToastUtils.toastShort("请输入手机号");
                }else if (!StringUtils.isPhone(phones)){
                    etPhone.requestFocus();
                    ToastUtils.toastShort("手机号不正确");
                }else if (TextUtils.isEmpty(etCode.getText().toString())||etCode.getText().toString().length()!=6){
                    etCode.requestFocus();
                    ToastUtils.toastShort("验证码不正确");
                }else {
                    newTask(274);
                }
                break;
            case R.id.msb_code:
                String phone=etPhone.getText().toString();
                // The code is only requested once the phone passes StringUtils.isPhone; the code
                // field is not checked on this path.
                if (TextUtils.isEmpty(phone)){
                    etPhone.requestFocus();
                    ToastUtils.toastLong("请输入手机号");
                }else if (!StringUtils.isPhone(phone)){
                    Log.i("tags","isphone="+ StringUtils.isPhone(phone));
                    etPhone.requestFocus();
                    ToastUtils.toastLong("手机号不正确");
                }else {
                    sendCode();
                }
                break;
        }

    }
    private void sendCode(){
        // Clearing first keeps a mobile number from an earlier request from lingering, and the
        // four parameters are set again each time.
        sendSMS.clearParams();
        sendSMS.addParams("visit","1");
        sendSMS.addParams("flag","1");
        sendSMS.addParams("type","0");
        sendSMS.addParams("mobile", etPhone.getText().toString());
        // The countdown starts before the request; case 0x11 calls finishTimeCount to stop it when
        // sending fails.
        sendSMS.startTimeCount();
        sendSMS.sendSMS(AppHost.URL_SEND_MESSAGE, etCode, new Handler() {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 0x10:
                        endLoading();
                        // On 0x10 the code field is emptied and a toast says the SMS was sent.
                        etCode.setText("");
                        ToastUtils.toastShort("短信已发送到您的手机,请注意查收");
                        break;
                    case 0x11:
                        endLoading();
                        sendSMS.finishTimeCount();
                        ToastUtils.toastShort("短信发送失败,请稍后再试");
                        break;
                }
            }
        });
    }

    @Override
    public void onTaskStart(int action) {
        super.onTaskStart(action);
        showLoading();
    }

    @Override
    public Object onTaskLoading(int action) {
        registerBean.clearPrams();
        registerBean.addParams("mobile",etPhone.getText().toString());
        registerBean.addParams("authCode", etCode.getText().toString());
        return request(registerBean);
    }

    @Override
    public void onTaskFinish(int action, Object result) {
        super.onTaskFinish(action, result);
        ResultParse parse = new ResultParse(result);
        // On failure the server message is shown and the user stays on this screen to retry.
        if (!parse.isSuccess()) {
            ToastUtils.toastLong(parse.getMsg());
            return;
        }
        Intent intent=new Intent(this,GQRegister2Activity.class);
        intent.putExtra("mobile",etPhone.getText().toString());
        intent.putExtra("authCode",etCode.getText().toString());
        startActivity(intent);
        // Finishing removes this step, so going back from the second step does not return here.
        finish();
    }

    public void onLeftClick() {
        finish();
    }
}
