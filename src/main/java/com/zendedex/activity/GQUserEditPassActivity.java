/*
 * Changes the signed-in user's password. Three fields are checked locally, then the old and new
 * values are passed through Utils.getEncryptPwd and sent in a request. The confirm button and the
 * title bar's right action both run checkInput and start task 290 only when it returns an empty
 * result; otherwise they show its message. onTaskLoading builds the request from the fields. On
 * success, onTaskFinish clears the stored login and opens the login screen.
 */
package com.zendedex.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.zendedex.R;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.ToastUtils;
import com.zendedex.utils.Utils;
import com.zendedex.view.BaseTitleXmlViewUtil;

/**
 * 编辑密码界面
 */
public class GQUserEditPassActivity extends BaseActivity implements android.view.View.OnClickListener, BaseTitleXmlViewUtil.IClick {

    private EditText etPass, etNewPass, etNewPass2;
    /**
     * Reused for each attempt; onTaskLoading clears it before adding parameters.
     */
    RequestBean editBean = new RequestBean("https://mobile.sports.example/interface/v3.6/account", Method.POST);

    @Override
    protected void initView() {
        etPass = (EditText) getView(R.id.et_pass);
        etNewPass = (EditText) getView(R.id.et_new_pass);
        etNewPass2 = (EditText) getView(R.id.et_new_pass2);
        initTitle();
    }

    @Override
    protected void initListener() {

    }

    protected void initTitle() {
        BaseTitleXmlViewUtil topTitle = new BaseTitleXmlViewUtil(this, R.id.title_bar);
        topTitle.setiClick(this);
        topTitle.setCenterText(R.string.modify_password);
        topTitle.setRightText(R.string.modify_sure);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindDataToView() {

    }

    @Override
    public int getLayoutContent() {
        return R.layout.activity_edit_pass;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                String result = checkInput();
                if (TextUtils.isEmpty(result)) {
                    newTask(290);
                } else {
                    ToastUtils.toastShort(result);
                }
                break;
        }
    }

    /**
     * Returns null when the input is valid, otherwise the message for the first rule that fails,
     * in this order: all filled, old at least 6 characters, new at least 6, new differs from old,
     * confirmation equals new. For example, old "abc123" with new "abc123" passes both length
     * checks and returns the must-differ message.
     */
    private String checkInput() {
        // Emptiness is tested on trimmed text but the lengths below use raw text, so "  a  "
        // passes here and then fails the 6-character check with length 5.
        if (TextUtils.isEmpty(etPass.getText().toString().trim()) || TextUtils.isEmpty(etNewPass.getText().toString().trim())
                || TextUtils.isEmpty(etNewPass2.getText().toString().trim())) {
            return "应填项不能为空";
        }
        String oldPass = etPass.getText().toString();
        if (TextUtils.isEmpty(oldPass) || oldPass.length() < 6) {
            etPass.requestFocus();
            return "旧密码有误";
        }
        
        String newPass = etNewPass.getText().toString();
        if (TextUtils.isEmpty(newPass) || newPass.length() < 6) {
            etNewPass.requestFocus();
            return "新密码有误";
        }
        if (etNewPass.getText().toString().equals(etPass.getText().toString())) {
            return "旧密码和新密码不能一致";
        }
        
        if (!newPass.equals(etNewPass2.getText().toString())) {
            etNewPass2.requestFocus();
            return "两次密码不一致";
        }
        return null;
    }

    /**
     * The left title action calls exitApp rather than finish.
     */
    @Override
    public void onLeft() {
        exitApp();
    }

    @Override
    public void onCenter() {

    }

    @Override
    public void onRight() {
        String result = checkInput();
        if (TextUtils.isEmpty(result)) {
            newTask(290);
        } else {
            ToastUtils.toastShort(result);
        }
    }

    @Override
    public void onTaskStart(int task) {
        super.onTaskStart(task);
        showLoading();
    }

    /**
     * Both passwords go through Utils.getEncryptPwd before being added, so the raw field text is
     * not placed in the request.
     */
    @Override
    public Object onTaskLoading(int task) {
        editBean.clearPrams();
        editBean.addParams("flag", "6");
        editBean.addParams("oldpsw", Utils.getEncryptPwd(etPass.getText().toString()));
        editBean.addParams("newpsw", Utils.getEncryptPwd(etNewPass.getText().toString()));
        return request(editBean);
    }

    @Override
    public void onTaskFinish(int task, Object result) {
        super.onTaskFinish(task, result);
        ResultParse resultParse = new ResultParse(result);
        // After a successful change the local account is cleared, so the user has to sign in again
        // with the new password; on failure the screen stays open with the server's message.
        if (resultParse.isSuccess()) {
        	// 清除本地账号
			LoginUtility.clearLoginUser(); 
        	IntentUtils.gotoActivity(this, GQUserLoginActivity.class);
        	finish();
		}else {
			ToastUtils.toastLong(resultParse.getMsg());
		}
    }

}
