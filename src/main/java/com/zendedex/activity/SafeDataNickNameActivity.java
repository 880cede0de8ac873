/*
 * Nickname editor. initView pre-fills the field from the stored user (an empty string when there
 * is none) and sets up a title bar whose right button completes the edit. onRight rejects an empty
 * name or one equal to the current nickname with a toast; otherwise it starts task 274, which
 * sends the field text as "nickName". On success, the stored user's nickname is set to the field
 * text, the success-state screen is opened with code 8, and this screen closes. On failure, the
 * server message is shown.
 */
package com.zendedex.activity;

import android.text.TextUtils;

import com.zendedex.R;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.UserBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.ToastUtils;
import com.zendedex.view.BaseTitleXmlViewUtil;
import com.zendedex.view.SafeMyNicknameXmlViewUtil;

public class SafeDataNickNameActivity extends BaseActivity implements BaseTitleXmlViewUtil.IClick{
    private SafeMyNicknameXmlViewUtil xmlUtil;
    /**
     * Reused for every submit; onTaskLoading clears its parameters first.
     */
    RequestBean editBean = new RequestBean("https://mobile.app.example/interface/v3.6/user/v2/editNickname", Method.GET);

    @Override
    public int getLayoutContent() {
        return R.layout.safe_center_my_data_person_nickname;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }

    @Override
    protected void initView() {
        xmlUtil = new SafeMyNicknameXmlViewUtil(this,R.id.safe_center_my_data_person_nickname);
        UserBean userBean = LoginUtility.getLoginUserBean();
        xmlUtil.setContent(userBean == null ? "" : userBean.getNickname());
        initTitle();
    }

    private void initTitle() {
        BaseTitleXmlViewUtil xmlView = new BaseTitleXmlViewUtil(this);
        xmlView.setiClick(this);
        xmlView.setCenterText(R.string.personal_nick);
        xmlView.setRightText(R.string.complete);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void bindDataToView() {
    }

    @Override
    public Object onTaskLoading(int task) {

        switch (task) {
            case 274:
                editBean.clearPrams();
                // The field is read when the request is built and read again on success to update
                // the stored user.
                editBean.addParams("nickName", xmlUtil.getParams());
                return request(editBean);
        }
        return super.onTaskLoading(task);
    }

    @Override
    public void onTaskFinish(int task, Object object) {
        // super is called before the result is checked, so the base handling runs for both success
        // and failure.
        super.onTaskFinish(task, object);

        ResultParse data = new ResultParse(object);
        if (data.isSuccess()) {
            switch (task) {
                case 274:
                    // The local copy takes the field text, not a value from the response.
                    UserBean userBean = LoginUtility.getLoginUser();
                    userBean.setNickname(xmlUtil.getParams());
                    LoginUtility.setLoginUserBean(userBean);
                    IntentUtils.gotoSuccessStateActivity(this, 8);
                    finish();
                    break;
            }
        } else {
            if (task == 274)
                ToastUtils.toastLong(data.getMsg());
        }
    }

    @Override
    public void onLeft() {
        // Back reports RESULT_OK to the caller whether or not a change was saved.
        setResult(RESULT_OK);
        exitApp();
    }

    @Override
    public void onRight() {
        // Requires a logged-in user, because getNickname is called on the result in the second
        // check.
        UserBean userBean = LoginUtility.getLoginUser();
        // The empty check comes first, so an empty field never reaches the comparison with the
        // current nickname.
        if(TextUtils.isEmpty(xmlUtil.getParams()))
        {
            ToastUtils.toastShort("用户名不能为空！");
        }else if (xmlUtil.getParams().equals(userBean.getNickname()))
        {
            ToastUtils.toastShort("用户名不能和之前一致！");
        }else
        {
            newTask(274);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onCenter() {

    }
}
