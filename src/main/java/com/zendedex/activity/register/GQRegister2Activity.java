/*
 * Second registration step: takes the verified mobile from the intent, validates nickname,
 * password, agreement tick and optional invitation code, and posts them to userRegister. On a
 * successful reply, the returned user is stored as the logged-in user, the analytics profile is
 * signed in, push is enabled and an alias registered, RESULT_OK is set and the screen closes.
 * checkInput must return null before task 274 starts; the onTask overrides then build the request
 * and handle the reply.
 */
package com.zendedex.activity.register;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.activity.GQWebActivity;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.UserBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.utils.ToastUtils;
import com.zendedex.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

public class GQRegister2Activity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.et_invitation_code)
    EditText etInvitation;
    @BindView(R.id.cb_condition)
    TextView cbCondition;
    @BindView(R.id.txtService)
    TextView txtService;
    @BindView(R.id.txtYingShuoming)
    TextView txtYingShuoming;
    PushAgent mPushAgent;
    /**
     * Reused across attempts; onTaskLoading clears its parameters before adding the current ones.
     */
    RequestBean registerBean = new RequestBean("https://mobile.app.example/interface/v3.6/userRegister", Method.POST);
    private String mobile;
    private String authCode;

    @Override
    public int getLayoutContent() {
        return R.layout.activity_user_register2;

    }

    @Override
    protected void initView() {
        Utils.showChangeLeftImg(etName, R.mipmap.ic_user_name_input, R.mipmap.ic_register_user);
        Utils.showChangeLeftImg(etPass, R.mipmap.ic_user_pwd_input, R.mipmap.ic_register_pwd);
        Utils.showChangeLeftImg(etInvitation, R.mipmap.ic_user_invitation_input,R.mipmap.ic_user_invitation);
        //限制输入空格以及输入长度
        Utils.setEditTextInhibitInputSpace(etPass, 16);
        // The 12-character cap matches the upper bound checked in checkInput. The password cap of
        // 16 is its only upper bound, since checkInput checks just the minimum of 6.
        Utils.setEditTextInhibitInputSpace(etName, 12);
        cbCondition.setOnClickListener(this);
        // The agreement tick is the view's selected state, starting false; checkInput blocks
        // registration until it is true.
        cbCondition.setSelected(false);
        txtService.setOnClickListener(this);
        txtYingShuoming.setOnClickListener(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        mobile = getIntent().getStringExtra("mobile");
        authCode = getIntent().getStringExtra("authCode");
    }

    @Override
    protected void bindDataToView() {
        setTitle("注册");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_register:
                // checkInput returns null when all checks pass, otherwise the message to show.
                String input = checkInput();
                if (TextUtils.isEmpty(input)) {
                    newTask(274);
                } else {
                    ToastUtils.toastShort(input);
                }
                break;
            case R.id.cb_condition:
                Drawable drawable = getResources().getDrawable(R.mipmap.ic_choice);
                // setCompoundDrawables draws using the drawable's own bounds, so they are set from
                // its minimum size first, or the icon would have zero size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                cbCondition.setCompoundDrawables(drawable, null, null, null);
                // Every click sets the tick to selected; nothing in this class sets it back to
                // false.
                cbCondition.setSelected(true);
                break;
            case R.id.txtService://用户服务协议
                Intent intentservice = new Intent(context, GQWebActivity.class);
                intentservice.putExtra("title", "用户服务协议");
                intentservice.putExtra("url", "http://www.app.example/help/agreement.html");
                startActivity(intentservice);
                break;
            case R.id.txtYingShuoming://隐私说明
                Intent intentys = new Intent(context, GQWebActivity.class);
                intentys.putExtra("title", "用户隐私说明");
                intentys.putExtra("url", "https://mobile.app.example/appH5/v8/hide-agreement.html?");
                startActivity(intentys);
                break;


        }
    }

    /**
     * Checks run in order and the first failure wins: name "a" with password "123456" returns the
     * 2~12 nickname message, while name "ab" with password "12345" returns the password message.
     */
    private String checkInput() {
        if (TextUtils.isEmpty(etName.getText().toString()) || TextUtils.isEmpty(etPass.getText().toString())) {
            return "应填项不能为空";
        }
        if (TextUtils.isEmpty(etName.getText().toString())) {
            etName.requestFocus();
            return "请输入用户名";
        }
        if (etName.getText().toString().length() < 2 || etName.getText().toString().length() > 12) {
            etName.requestFocus();
            return "请输入2~12位的昵称";
        }

        if (TextUtils.isEmpty(etPass.getText().toString()) || etPass.getText().toString().length() < 6) {
            etPass.requestFocus();
            return "输入的密码有误";
        }

        if (!cbCondition.isSelected()) {
            return "请先同意用户服务协议和隐私说明";
        }

        // The invitation code is optional: empty passes, "ab" is rejected, "abc" passes.
        if (!TextUtils.isEmpty(etInvitation.getText().toString()) && etInvitation.getText().toString().length() < 3) {
            return "邀请码不能少于3位哦";
        }
        return null;
    }

    @Override
    public void onTaskStart(int action) {
        super.onTaskStart(action);
        showLoading();
    }

    @Override
    public Object onTaskLoading(int action) {
        registerBean.clearPrams();
        registerBean.addParams("mobile", mobile);
        registerBean.addParams("nickname", etName.getText().toString());
        // Only the result of Utils.getEncryptPwd is added for the password, and an empty
        // invitation code is sent as an empty string.
        registerBean.addParams("password", Utils.getEncryptPwd(etPass.getText().toString()));
        registerBean.addParams("invitationCode", etInvitation.getText().toString());
        return request(registerBean);
    }

    @Override
    public void onTaskFinish(int action, Object result) {
        super.onTaskFinish(action, result);
        ResultParse parse = new ResultParse(result);
        if (!parse.isSuccess()) {
            ToastUtils.toastLong(parse.getMsg());
            return;
        }
            // A success reply without a parsable user still finishes the screen, but without
            // logging in or setting RESULT_OK.
            UserBean userBean = parse.parseUserBean();
            if (userBean != null) {
                LoginUtility.setLoginUserBean(parse.parseUserBean());
                if (!TextUtils.isEmpty(userBean.getId())) {
                    MobclickAgent.onProfileSignIn(userBean.getId());
                }
                mPushAgent = PushAgent.getInstance(context);
                mPushAgent.enable(new IUmengCallback() {
                    @Override
                    public void onSuccess() {
                        // The alias reads the id from LoginUtility, so it relies on
                        // setLoginUserBean having run above. The enable failure callback and the
                        // alias result callback both do nothing.
                        mPushAgent.addExclusiveAlias("GQ" + LoginUtility.getLoginUser().getId(), "GUN_QIU", new UTrack.ICallBack() {
                            @Override
                            public void onMessage(boolean b, String s) {

                            }
                        });
                    }

                    @Override
                    public void onFailure(String s, String s1) {

                    }
                });
                // RESULT_OK is set only here, letting the caller tell a completed registration
                // from a screen that was simply closed.
                setResult(RESULT_OK);
            }
        finish();
    }

    public void onLeftClick() {
        finish();
    }
}
