/*
 * Resets the account password through an SMS code. The code button checks the phone number, then
 * has the SMS button send a code with type 1. The submit button runs checkInput and, if it passes,
 * starts task 274, which posts flag 3 with the phone, the code and an encrypted password. On
 * success a returned user is stored as logged in, push is enabled with an alias for that user, and
 * the screen finishes.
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
import com.zendedex.utils.Utils;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

public class GQUserForgetActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.et_pass2)
    EditText etPass2;
    @BindView(R.id.msb_code)
    GQSmsButton sendSMS;
    /**
     * Assigned only after a successful reset returns a user, and read again inside the enable
     * callback.
     */
    PushAgent mPushAgent;

    /**
     * Reused for every submit; onTaskLoading clears the old parameters first.
     */
    RequestBean registerBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/account", Method.POST);

    @Override
    protected void initView() {

        Utils.showChangeLeftImg(etPhone,R.mipmap.ic_user_phone_input,R.mipmap.ic_register_phone);
        Utils.showChangeLeftImg(etCode,R.mipmap.ic_user_code_input,R.mipmap.ic_register_yzm);
        Utils.showChangeLeftImg(etPass,R.mipmap.ic_user_pwd_input,R.mipmap.ic_register_pwd);
        Utils.showChangeLeftImg(etPass2,R.mipmap.ic_user_pwd_input,R.mipmap.ic_register_pwd);


    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindDataToView() {
        setTitle("找回密码");
    }

    @Override
    public int getLayoutContent() {
        return R.layout.activity_user_forget;
    }

    public void onLeftClick() {
        // Closes the screen without setting a result.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_forget:
                String check = checkInput();
                if (TextUtils.isEmpty(check)) {
                    newTask(274);
                } else
                    ToastUtils.toastShort(check);
                break;
            case R.id.msb_code:
                // The number is checked here because sendCode does no validation of its own. An
                // empty field and a malformed one give different messages, and both move focus
                // back to the phone field.
                String phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    etPhone.requestFocus();
                    ToastUtils.toastLong("请输入手机号");
                } else if (!StringUtils.isPhone(phone)) {
                    etPhone.requestFocus();
                    ToastUtils.toastLong("手机号不正确");
                } else
                    sendCode();

                break;
        }
    }

    /**
     * Callers must validate the phone number first. Parameters are cleared because the button
     * keeps them between taps; the countdown starts before sending, and the failure branch stops
     * it.
     */
    private void sendCode() {

            sendSMS.clearParams();
            sendSMS.addParams("visit","1");
            sendSMS.addParams("flag","1");
            sendSMS.addParams("type","1");
            sendSMS.addParams("mobile", etPhone.getText().toString());
            sendSMS.startTimeCount();
            sendSMS.sendSMS(AppHost.URL_SEND_MESSAGE, etCode, new Handler() {
                @Override
                public void dispatchMessage(Message msg) {
                    switch (msg.what) {
                        // sent
                        case 16:
                            etCode.setText("");
                            ToastUtils.toastShort("短信已发送到您的手机,请注意查收");
                            break;
                        // sending failed
                        case 17:
                            sendSMS.finishTimeCount();
                            ToastUtils.toastShort("短信发送失败,请稍后再试");
                            break;
                    }
                }
            });

    }



    /**
     * Every field must be non-empty, otherwise the generic message is returned. Checks then run in
     * the order phone, code, password, confirmation. The first failure focuses its field and
     * returns its message, and null means all passed.
     */
    private String checkInput() {
        if (!TextUtils.isEmpty(etPhone.getText().toString()) && !TextUtils.isEmpty(etCode.getText().toString())
                && !TextUtils.isEmpty(etPass.getText().toString()) && !TextUtils.isEmpty(etPass2.getText().toString())) {
            String phone = etPhone.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                etPhone.requestFocus();
                return "请输入手机号";
            } else if (!StringUtils.isPhone(phone)) {
                etPhone.requestFocus();
                return "手机号不正确";
            }
            String code = etCode.getText().toString();
            // The code must be exactly six characters, so 12345 and 1234567 are both rejected.
            if (TextUtils.isEmpty(code) || code.length() != 6) {
                etCode.requestFocus();
                return "验证码不正确";
            }
            String pass = etPass.getText().toString();
            // The password needs at least six characters; no upper limit is checked here.
            if (TextUtils.isEmpty(pass) || pass.length() < 6 ) {
                etPass.requestFocus();
                return "输入的密码有误";
            }
            String pass2 = etPass2.getText().toString();
            if (TextUtils.isEmpty(pass2)) {
                etPass2.requestFocus();
                return "请再次输入密码";
            } else {
                // The confirmation must match the password exactly, case included.
                if (!pass.equals(pass2)) {
                    etPass2.requestFocus();
                    return "两次密码输入不一致";
                }
            }
            return null;
        } else {
            return "应填项不能为空";
        }
    }

    @Override
    public void onTaskStart(int taskId) {
        super.onTaskStart(taskId);
        showLoading();
    }

    @Override
    public Object onTaskLoading(int taskId) {
        registerBean.clearPrams();
        registerBean.addParams("flag", "3");
        registerBean.addParams("mobile", etPhone.getText().toString());
        registerBean.addParams("authCode", etCode.getText().toString());
        // The typed password goes through Utils.getEncryptPwd before it is added.
        registerBean.addParams("password", Utils.getEncryptPwd(etPass.getText().toString()));
        return request(registerBean);
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
        // Loading ends before the result check, so the indicator closes on failure too.
        endLoading();
        ResultParse parse = new ResultParse(result);
        // A failed reset leaves the screen open and shows the server message.
        if (!parse.isSuccess()) {
            ToastUtils.toastLong(parse.getMsg());
            return;
        }


        // When the response carries no user, the screen still finishes below, but without
        // RESULT_OK.
        if(parse.parseUserBean()!=null){

            // The user must be stored before enable, because the success callback builds the alias
            // from LoginUtility's current user id.
            LoginUtility.setLoginUserBean(parse.parseUserBean());
            mPushAgent = PushAgent.getInstance(context);
            mPushAgent.enable(new IUmengCallback() {
                @Override
                public void onSuccess() {
                    // The alias is "GQ" followed by the user id, registered under the alias type
                    // given as the second argument; the callback's result is not used.
                    mPushAgent.addExclusiveAlias("GQ"+ LoginUtility.getLoginUser().getId(), "GUN_QIU", new UTrack.ICallBack() {
                        @Override
                        public void onMessage(boolean b, String s) {
                        }
                    });
                }

                @Override
                public void onFailure(String s, String s1) {
                }
            });
            // RESULT_OK is set only when a user was returned.
            setResult(RESULT_OK);
        }
        finish();

    }
}
