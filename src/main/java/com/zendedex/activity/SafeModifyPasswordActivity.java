/*
 * Changes the logged-in user's password. The right button checks the old, new and repeated
 * passwords locally and then starts task 290. That task posts flag 6 with both passwords passed
 * through Utils.getEncryptPwd, and a loading indicator is shown when it starts. On success the
 * stored login is cleared, the success screen opens and the activity finishes; on failure the
 * server message is shown and the form stays as it was.
 */
package com.zendedex.activity;

import android.text.TextUtils;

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
import com.zendedex.view.SafeModifyPasswordXmlViewUtil;

/**
 * 安全中心 修改密码
 */
public class SafeModifyPasswordActivity extends BaseActivity implements BaseTitleXmlViewUtil.IClick {

    SafeModifyPasswordXmlViewUtil util;
    RequestBean editBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/account", Method.POST);

    @Override
    public int getLayoutContent() {
        return R.layout.safe_center_modify_password;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }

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
        util = new SafeModifyPasswordXmlViewUtil(this, R.id.safe_center_modify_password);
        util.setClick(this);
    }

    @Override
    public void onLeft() {
        finish();
    }

    @Override
    public void onCenter() {

    }

    @Override
    public void onRight() {
        String error = checkInput(util.mOldPwd.getContent(), util.mNewPwd.getContent(), util.mArginPwd.getContent());
        if (TextUtils.isEmpty(error)) {
            newTask(290);
        } else {
            ToastUtils.toastShort(error);
        }
    }

    /**
     * Checks run in order and the first error text is returned, or null if all pass: old password
     * of at least 6 characters, new password of at least 6, repeat equal to the new one. For
     * example, old "123456" with new "abc" gets the format error even when the repeat matches.
     */
    private String checkInput(String oldPwd, String newPwd, String againPwd) {
        if (TextUtils.isEmpty(oldPwd) || oldPwd.length() < 6) {
            return "原密码有误";
        } else if (TextUtils.isEmpty(newPwd) || newPwd.length() < 6) {
            return "密码格式有误";
        } else if (!newPwd.equals(againPwd)) {
            return "两次密码不一致";
        } else {
            return null;
        }

    }

    @Override
    public void onTaskStart(int taskId) {
        super.onTaskStart(taskId);
        showLoading();
    }

    @Override
    public Object onTaskLoading(int taskId) {
        // taskId is ignored here, so any task started in this activity builds this request. The
        // passwords are read from the form again at send time.
        editBean.clearPrams();
        editBean.addParams("flag", "6");
        editBean.addParams("oldpsw", Utils.getEncryptPwd(util.mOldPwd.getContent()));
        editBean.addParams("newpsw", Utils.getEncryptPwd(util.mNewPwd.getContent()));
        return request(editBean);
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
        ResultParse parse = new ResultParse(result);
        if (!parse.isSuccess()) {
            ToastUtils.toastLong(parse.getMsg());
            return;
        }
        // The stored login user is cleared only after the server reports success; the success
        // screen is then opened with code 3.
        LoginUtility.clearLoginUser();
        IntentUtils.gotoSuccessStateActivity(this,
                3);
        finish();
    }
}
