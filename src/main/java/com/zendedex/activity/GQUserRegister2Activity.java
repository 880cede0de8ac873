/*
 * Binds a phone number to an account after a third-party sign-in. initData reads token, resource,
 * pic and nickName from the launching Intent into fields that onTaskLoading later sends with the
 * typed phone, SMS code, nickname and password in one POST. onClick is the hub: the send-code
 * branch checks the phone before GQSmsButton requests an SMS, and the register branch runs
 * checkInput and starts task 274 only when it returns no message. The task callbacks show loading,
 * build and send registerBean, then store the returned user, sign it in to analytics, enable push
 * and close with RESULT_OK.
 */
package com.zendedex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.app.AppHost;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.UserBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.StringUtils;
import com.zendedex.ui.GQSmsButton;
import com.zendedex.utils.ToastUtils;
import com.zendedex.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

/**
 * 第三方登录后，需要绑定手机号
 */
public class GQUserRegister2Activity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.msb_code)
    GQSmsButton sendSMS;
    @BindView(R.id.cb_condition)
    CheckBox cbCondition;
    @BindView(R.id.id_condition_tv)
    TextView tvCondition;

    /**
     * Assigned only after a successful registration in onTaskFinish, and read inside the enable
     * callback to add the alias.
     */
    PushAgent mPushAgent;

    /**
     * One request object serves every attempt; onTaskLoading calls clearPrams before adding the
     * values for that attempt.
     */
    RequestBean registerBean = new RequestBean("https://mobile.appvendor.example/interface/v3.6/account", Method.POST);

    /**
     * Filled from Intent extras in initData; getStringExtra gives null for any extra the caller
     * did not put.
     */
    String resource;
    String token;
    String nickName;
    String pic;

    @Override
    protected void initView() {
        Utils.showChangeLeftImg(etPhone, R.mipmap.ic_user_phone_input, R.mipmap.ic_register_phone);
        Utils.showChangeLeftImg(etCode, R.mipmap.ic_user_code_input, R.mipmap.ic_register_yzm);
        Utils.showChangeLeftImg(etName, R.mipmap.ic_user_name_input, R.mipmap.ic_register_user);
        Utils.showChangeLeftImg(etPass, R.mipmap.ic_user_pwd_input, R.mipmap.ic_register_pwd);

        // The second argument is 12 for the name, the same upper bound checkInput allows for a
        // nickname.
        Utils.setEditTextInhibitInputSpace(etPhone, 20);
        Utils.setEditTextInhibitInputSpace(etPass, 16);
        Utils.setEditTextInhibitInputSpace(etName, 12);
        //禁止长按复制粘贴
        etPhone.setLongClickable(false);
        etPhone.setTextIsSelectable(false);

        // The checkbox has no case in onClick, so a click falls to default and only toggles its
        // own checked state, which checkInput reads last.
        cbCondition.setOnClickListener(this);
        tvCondition.setOnClickListener(this);
    }

    @Override
    protected void initData() {

        Intent intent = getIntent();
        pic = intent.getStringExtra("pic");
        resource = intent.getStringExtra("resource");
        token = intent.getStringExtra("token");
        nickName = intent.getStringExtra("nickName");

        // Prefills the nickname from the third-party profile; the user can still edit it, and it
        // must pass checkInput's 2 to 12 length rule.
        if (!TextUtils.isEmpty(nickName)) {
            etName.setText(nickName);
        }

    }

    @Override
    protected void bindDataToView() {
        setTitle("注册");
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_condition_tv:
                // Opens the service agreement in GQWebActivity, passing the page title and address
                // as extras.
                Intent intent = new Intent(context, GQWebActivity.class);
                intent.putExtra("title", "用户服务协议");
                intent.putExtra("url", "http://www.appvendor.example/help/agreement.html");
                startActivity(intent);
                break;
            case R.id.msb_code:
                // Same phone checks as checkInput, so no SMS is requested for an empty or
                // malformed number.
                String strs = etPhone.getText().toString();
                if (TextUtils.isEmpty(strs)) {
                    etPhone.requestFocus();
                    ToastUtils.toastLong("请输入手机号");
                } else if (!StringUtils.isPhone(strs)) {
                    etPhone.requestFocus();
                    ToastUtils.toastLong("手机号不正确");
                } else {
                    sendCode();
                }
                break;
            case R.id.btn_register:
                // checkInput returns null when every rule passes, else the message of the first
                // rule that fails; TextUtils.isEmpty treats null as empty, so only a null result
                // starts the task.
                String sss = checkInput();
                if (TextUtils.isEmpty(sss)) {
                    // None of the task callbacks below branch on taskId, so they handle any task
                    // as the register request.
                    newTask(274);
                } else {
                    ToastUtils.toastShort(sss);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void sendCode() {
        // Params are cleared before each send, so every request carries only these four keys, with
        // the phone as typed at the moment of the click.
        sendSMS.clearParams();
        sendSMS.addParams("visit", "1");
        sendSMS.addParams("flag", "1");
        sendSMS.addParams("type", "0");
        sendSMS.addParams("mobile", etPhone.getText().toString());
        // The countdown starts before the request; on failure (what 17) finishTimeCount stops it
        // so it does not keep running after a failed send.
        sendSMS.startTimeCount();
        sendSMS.sendSMS(AppHost.URL_SEND_MESSAGE, etCode, new Handler() {
            // Messages come from GQSmsButton: what 16 empties etCode and reports the SMS as sent,
            // 17 stops the countdown and reports failure, any other value is ignored.
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 16:
                        endLoading();
                        etCode.setText("");
                        ToastUtils.toastShort("短信已发送到您的手机,请注意查收");
                        break;
                    case 17:
                        endLoading();
                        sendSMS.finishTimeCount();
                        ToastUtils.toastShort("短信发送失败,请稍后再试");
                        break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * 验证输入参数
     */
    private String checkInput() {

        String strs = etPhone.getText().toString();
        // Rules run in order and the first failure wins; any empty box returns the general
        // required-fields message before the per-field rules, without moving focus.
        if (TextUtils.isEmpty(etPhone.getText().toString()) || TextUtils.isEmpty(etCode.getText().toString())
                || TextUtils.isEmpty(etName.getText().toString()) || TextUtils.isEmpty(etPass.getText().toString())) {
            return "应填项不能为空";
        }
        if (TextUtils.isEmpty(strs)) {
            etPhone.requestFocus();
            return "请输入手机号";
        } else if (!StringUtils.isPhone(strs)) {
            etPhone.requestFocus();
            return "手机号不正确";
        } else {
            String strs1 = etCode.getText().toString();
            // The code must be exactly 6 characters, e.g. "12345" fails and "123456" passes; its
            // characters are not checked to be digits.
            if (TextUtils.isEmpty(strs1) || (strs1.length() != 6)) {
                etCode.requestFocus();
                return "验证码不正确";
            } else {
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    etName.requestFocus();
                    return "请输入用户名";
                } else if (etName.getText().toString().length() < 2 || etName.getText().toString().length() > 12) {
                    etName.requestFocus();
                    return "请输入2~12位的昵称";
                } else {
                    String strs2 = etPass.getText().toString();
                    // The password needs at least 6 characters; no upper bound is checked here.
                    if (TextUtils.isEmpty(strs2) || strs2.length() < 6) {
                        etPass.requestFocus();
                        return "输入的密码有误";
                    } else {
                        // The agreement is checked last, so its message appears only once every
                        // field is valid.
                        if (!cbCondition.isChecked()) {
                            return "请先同意用户服务协议";
                        } else {
                            return null;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onTaskStart(int taskId) {
        super.onTaskStart(taskId);
        showLoading();
    }

    @Override
    public Object onTaskLoading(int taskId) {
        // Field values are read at request time, and the password goes through Utils.getEncryptPwd
        // before it is added; the Intent values are added as received.
        registerBean.clearPrams();
        registerBean.addParams("token", token);
        registerBean.addParams("resource", resource);
        registerBean.addParams("pic", pic);
        registerBean.addParams("flag", "2");
        registerBean.addParams("mobile", etPhone.getText().toString());
        registerBean.addParams("authCode", etCode.getText().toString());
        registerBean.addParams("nickname", etName.getText().toString());
        registerBean.addParams("password", Utils.getEncryptPwd(etPass.getText().toString()));
        return request(registerBean);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
        ResultParse pr = new ResultParse(result);
        // A success with a user stores it, signs in, enables push and sets RESULT_OK; a success
        // without a user still finishes but leaves the default result; a failure shows the server
        // message and keeps the screen open.
        if (pr.isSuccess()) {
            UserBean ub = pr.parseUserBean();
            if (ub != null) {
                LoginUtility.setLoginUserBean(pr.parseUserBean());
                if (!TextUtils.isEmpty(ub.getId())) {
                    // The analytics sign-in is skipped when the returned id is empty; the provider
                    // name "threeID" marks this as a third-party sign-in.
                    MobclickAgent.onProfileSignIn("threeID", ub.getId());
                }

                // The alias is added only after push enabling succeeds, and it reads the id back
                // from LoginUtility, so setLoginUserBean must run before this.
                mPushAgent = PushAgent.getInstance(context);
                mPushAgent.enable(new IUmengCallback() {
                    @Override
                    public void onSuccess() {
                        // 别名使用GQ前缀
                        mPushAgent.addExclusiveAlias("GQ" + LoginUtility.getLoginUser().getId(), "GUN_QIU", new UTrack.ICallBack() {
                            @Override
                            public void onMessage(boolean isSuccess, String message) {
                            }
                        });
                    }

                    @Override
                    public void onFailure(String s, String s1) {
                    }
                });
                setResult(Activity.RESULT_OK);
            }
            finish();
        } else {
            ToastUtils.toastLong(pr.getMsg());
        }

    }

    @Override
    public int getLayoutContent() {
        // Shares activity_user_register with GQUserRegisterActivity, so that layout must hold
        // every id bound in GQUserRegister2Activity_ViewBinding, including id_condition_tv.
        return R.layout.activity_user_register;
    }

    public void onLeftClick() {
        // Closes without calling setResult, so the caller gets the default result,
        // RESULT_CANCELED.
        finish();
    }

}
