/*
 * Registers a new account with phone number, SMS code, nickname and password. The flow matches the
 * third-party binding screen: onClick checks the phone before GQSmsButton sends a code, and runs
 * checkInput before starting task 274, whose callbacks send registerBean and store the returned
 * user. Here no Intent extras are read, the nickname has no length rule, and the agreement line is
 * a TextView whose click opens UserServerDialog; confirming it only puts an icon next to the text.
 */
package com.zendedex.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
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
import com.zendedex.view.UserServerDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

/**
 * 账号注册界面
 */
public class GQUserRegisterActivity extends BaseActivity implements View.OnClickListener {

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
    /**
     * A TextView, not a CheckBox, so it has no checked state; only the drawable set when the
     * dialog is confirmed changes.
     */
    @BindView(R.id.cb_condition)
    TextView cbCondition;

    PushAgent mPushAgent;

    RequestBean registerBean = new RequestBean("https://mobile.appvendor.example/interface/v3.6/account", Method.POST);

    @Override
    protected void initView() {
        Utils.showChangeLeftImg(etPhone, R.mipmap.ic_user_phone_input, R.mipmap.ic_register_phone);
        Utils.showChangeLeftImg(etCode, R.mipmap.ic_user_code_input, R.mipmap.ic_register_yzm);
        Utils.showChangeLeftImg(etName, R.mipmap.ic_user_name_input, R.mipmap.ic_register_user);
        Utils.showChangeLeftImg(etPass, R.mipmap.ic_user_pwd_input, R.mipmap.ic_register_pwd);

        // Unlike the third-party screen, the name field gets no setEditTextInhibitInputSpace call.
        Utils.setEditTextInhibitInputSpace(etPhone, 20);
        Utils.setEditTextInhibitInputSpace(etPass, 16);
        //禁止长按复制粘贴
        etPhone.setLongClickable(false);
        etPhone.setTextIsSelectable(false);
        cbCondition.setOnClickListener(this);

        // Html.fromHtml turns the font tags into colored spans, so the two document names show in
        // a different color from the joining words.
        cbCondition.setText(Html.fromHtml("<font color='#666666'>同意</font><font color='#FF5554'>用户服务协议</font><font color='#666666'> 和 </font> <font color='#FF5554'>隐私说明</font>"));
    }

    @Override
    protected void initData() {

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
            case R.id.cb_condition:
                // Each click builds a new dialog; onConfirm does not read its boolean, so every
                // confirmation sets the same icon.
                UserServerDialog aDialog = new UserServerDialog(context, R.style.CommonDialog);
                aDialog.setIclick(new UserServerDialog.IDialogClick() {
                    @Override
                    public void onConfirm(boolean result) {
                        Drawable drawable = getResources().getDrawable(R.mipmap.ic_choice);
                        // 这一步必须要做,否则不会显示.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        cbCondition.setCompoundDrawables(drawable, null, null, null);     //设置图片在文字的左边
                    }
                });
                aDialog.show();
                break;
            case R.id.msb_code:
                // Same phone checks as checkInput, so no SMS is requested for an empty or
                // malformed number.
                String str = etPhone.getText().toString();
                if (TextUtils.isEmpty(str)) {
                    etPhone.requestFocus();
                    ToastUtils.toastLong("请输入手机号");
                } else if (!StringUtils.isPhone(str)) {
                    etPhone.requestFocus();
                    ToastUtils.toastLong("手机号不正确");
                } else {
                    sendCode();
                }
                break;

            case R.id.btn_register:
                String sss = checkInput();
                // A null result from checkInput counts as empty, so only input that passes every
                // rule starts the task.
                if (TextUtils.isEmpty(sss)) {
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
        // Params are cleared before each send, so every request carries only these four keys and
        // the current phone.
        sendSMS.clearParams();
        sendSMS.addParams("visit", "1");
        sendSMS.addParams("flag", "1");
        sendSMS.addParams("type", "0");
        sendSMS.addParams("mobile", etPhone.getText().toString());
        sendSMS.startTimeCount();
        sendSMS.sendSMS(AppHost.URL_SEND_MESSAGE, etCode, new Handler() {
            public void dispatchMessage(Message msg) {
                // what 16 empties etCode and reports the SMS as sent; 17 stops the countdown and
                // reports failure; other values are ignored.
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
        // Rules run in order and the first failure wins: any empty box gives the general message,
        // then the phone format, then a 6-character code, then a password of at least 6
        // characters; nickname length and agreement are not checked.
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
            // Exactly 6 characters, e.g. "123456" passes and "1234567" fails.
            if (TextUtils.isEmpty(strs1) || (strs1.length() != 6)) {
                etCode.requestFocus();
                return "验证码不正确";
            } else {
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    etName.requestFocus();
                    return "请输入用户名";
                } else {
                    String strs2 = etPass.getText().toString();
                    if (TextUtils.isEmpty(strs2) || strs2.length() < 6) {
                        etPass.requestFocus();
                        return "输入的密码有误";
                    } else {
                        return null;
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
        // Only the form fields are sent with flag "2"; there is no token, resource or pic as in
        // the third-party screen.
        registerBean.clearPrams();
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
        // Same handling as the third-party screen: a success with a user stores it, signs in,
        // enables push and sets RESULT_OK; a failure shows the server message.
        ResultParse pr = new ResultParse(result);
        if (pr.isSuccess()) {
            UserBean ub = pr.parseUserBean();
            if (ub != null) {
                LoginUtility.setLoginUserBean(pr.parseUserBean());
                if (!TextUtils.isEmpty(ub.getId())) {
                    // The analytics sign-in passes only the id, with no provider name.
                    MobclickAgent.onProfileSignIn(ub.getId());
                }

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
        // The same layout the third-party screen uses.
        return R.layout.activity_user_register;
    }

    public void onLeftClick() {
        // Closes without setResult, so the caller gets RESULT_CANCELED.
        finish();
    }

}
