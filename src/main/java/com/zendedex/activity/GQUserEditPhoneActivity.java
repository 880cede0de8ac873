/*
 * Lets a logged-in user replace the phone number bound to the account. The screen shows the
 * current number and sends an SMS code to the new number once checkMsg passes. The next button or
 * the title's right action starts task 290 once checkInput passes. That task sends the old number,
 * the new number and the code through editBean. On success the stored login user gets a masked
 * copy of the new number, a success screen opens, and the activity leaves with RESULT_OK.
 */
package com.zendedex.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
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
import com.zendedex.library.utils.ResourceUtils;
import com.zendedex.library.utils.StringUtils;
import com.zendedex.ui.GQSmsButton;
import com.zendedex.utils.BaseDataUtil;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.ToastUtils;
import com.zendedex.view.BaseTitleXmlViewUtil;

public class GQUserEditPhoneActivity extends BaseActivity implements View.OnClickListener, BaseTitleXmlViewUtil.IClick {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_old_phone)
    EditText etOldPhone;
    @BindView(R.id.msb_code)
    GQSmsButton sendSMS;

    @BindView(R.id.bind_phone)
    TextView tvBindphone;

    /**
     * Stays empty when nobody is logged in, so the label then shows only its fixed prefix.
     */
    String phone="";



    /**
     * One request object is reused for every submit; onTaskLoading clears its parameters before
     * adding new ones, so values from an earlier attempt do not pile up.
     */
    RequestBean editBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/account", Method.GET);
    @Override
    protected void initListener() {

    }
    @Override
    protected void initData() {

    }
    @Override
    protected void bindDataToView() {
    }

    @Override
    protected void initView() {
        // The mobile on the login user bean is read only after isLogin confirms a session.
        if(LoginUtility.isLogin()) {
            phone=LoginUtility.getLoginUserBean().getMobile();
        }
        tvBindphone.setText("当前已绑定手机号"+phone);
        initTitle();
    }

    private void initTitle() {
        BaseTitleXmlViewUtil mTitle = new BaseTitleXmlViewUtil(this, R.id.title_bar);
        mTitle.setiClick(this);
        mTitle.setCenterText(R.string.modify_bind_phone);
        mTitle.setRightText(R.string.modify_bind);
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }
    @Override
    public int getLayoutContent() {
        return R.layout.activity_edit_phone;
    }

    /**
     * This button and onRight run the same validate-then-task-290 path, so a change to one should
     * be mirrored in the other.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                String check = checkInput();
                // The validators return null on success and a message otherwise, and isEmpty
                // treats null as a pass.
                if (TextUtils.isEmpty(check)) {
                    newTask(290);
                } else
                    ToastUtils.toastShort(check);
                break;
            case R.id.msb_code:
                sendCode();
                break;
        }
    }



    private void sendCode() {
        // A code is requested only after checkMsg passes, so a number that fails the checks never
        // reaches the SMS call.
        String check = checkMsg();
        if (TextUtils.isEmpty(check)) {
            // Parameters are cleared first because the button keeps them between taps; type is 2
            // here, while the password reset screen sends 1.
            sendSMS.clearParams();
            sendSMS.addParams("visit","1");
            sendSMS.addParams("flag","1");
            sendSMS.addParams("type","2");
            sendSMS.addParams("mobile", etPhone.getText().toString());
            // The countdown starts before the request goes out; the failure branch below stops it
            // so the button can be tapped again.
            sendSMS.startTimeCount();
            sendSMS.sendSMS(AppHost.URL_SEND_MESSAGE, etCode, new Handler() {
                @Override
                public void dispatchMessage(Message msg) {
                    switch (msg.what) {
                        // sent
                        case 16:
                            etCode.setText("");
                            ToastUtils.toastShort(ResourceUtils.getString(GQUserEditPhoneActivity.this, R.string.msg_send_done));
                            break;
                        // sending failed
                        case 17:
                            sendSMS.finishTimeCount();
                            ToastUtils.toastShort(ResourceUtils.getString(GQUserEditPhoneActivity.this, R.string.msg_send_failed));
                            break;
                    }
                }
            });
        } else {
            ToastUtils.toastShort(check);
        }
    }



    /**
     * Checks run in a fixed order: both numbers present, then the old number legal and equal to
     * the logged-in user's shown mobile, then the new number legal. The first failure's message is
     * returned, and the code field is not looked at here.
     */
    private String checkMsg() {
        String oldPhone = etOldPhone.getText().toString();
        String newPhone = etPhone.getText().toString();

        if ((!TextUtils.isEmpty(oldPhone) && !TextUtils.isEmpty(newPhone))) {

            if (!StringUtils.isPhoneLegal(oldPhone)||!LoginUtility.getLoginUser().getShowmobile().equals(oldPhone)){


                return ResourceUtils.getString(this, R.string.old_phone_has_error);
            }
            if (!StringUtils.isPhoneLegal(newPhone)) {
                return ResourceUtils.getString(this, R.string.new_phone_has_error);
            }
            return null;
        } else {
            return ResourceUtils.getString(this, R.string.write_must_not_empty);
        }
    }

    /**
     * Needs the code and both numbers, and both numbers must pass isPhoneLegal. The two numbers
     * must also differ: the same number typed twice returns the fixed mismatch message. This check
     * does not compare the old number with the logged-in user's mobile.
     */
    private String checkInput() {
        String code = etCode.getText().toString();
        String oldPhone = etOldPhone.getText().toString();
        String newPhone = etPhone.getText().toString();
        if (!TextUtils.isEmpty(code)&& !TextUtils.isEmpty(oldPhone)&& !TextUtils.isEmpty(newPhone)) {
            if (!StringUtils.isPhoneLegal(oldPhone)) {
                return ResourceUtils.getString(this, R.string.old_phone_has_error);
            }
            if (!StringUtils.isPhoneLegal(newPhone)) {
                return ResourceUtils.getString(this, R.string.new_phone_has_error);
            }
            if(newPhone.equals(oldPhone)){
                return "旧手机和新手机号不能一致";
            }

            return null;
        } else {
            return ResourceUtils.getString(this, R.string.write_must_not_empty);
        }
    }

    @Override
    public void onTaskStart(int taskId) {
        super.onTaskStart(taskId);

            showLoading();

    }

    @Override
    public Object onTaskLoading(int taskId) {


            editBean.clearPrams();
            editBean.addParams("flag", "8");
            editBean.addParams("oldmobile", etOldPhone.getText().toString());
            editBean.addParams("newmobile", etPhone.getText().toString());
            editBean.addParams("authCode", etCode.getText().toString());
            return request(editBean);



    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);

            // On failure the server message is shown and the screen stays open so the user can
            // correct the input.
            ResultParse parse = new ResultParse(result);
            if (!parse.isSuccess()) {
                ToastUtils.toastLong(parse.getMsg());
                return;
            }
            UserBean beans = LoginUtility.getLoginUser();
            // When phoneMatch accepts the new number, it is stored as its first two characters,
            // four asterisks and everything from index 7 on, so 13812345678 becomes 13****5678.
            // Otherwise a fixed run of nine asterisks is stored.
            beans.setMobile(BaseDataUtil.phoneMatch(etPhone.getText().toString())?(etPhone.getText().toString().substring(0,2)+"****"+etPhone.getText().toString().substring(7)):"*********");
            // The updated bean is written back so later reads of the login user see the new masked
            // number.
            LoginUtility.setLoginUserBean(beans);

            // The success screen is opened before exitApp leaves this one.
            IntentUtils.gotoSuccessStateActivity(this, 2);
            setResult(RESULT_OK);
            exitApp();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 519:
                    setResult(RESULT_OK);
                    finish();
            }

        }
    }
    @Override
    public void onLeft() {
        exitApp();

    }

    @Override
    public void onRight() {
        String check = checkInput();
        if (TextUtils.isEmpty(check)) {
            newTask(290);
        } else
            ToastUtils.toastShort(check);

    }

    @Override
    public void onCenter() {

    }
}
