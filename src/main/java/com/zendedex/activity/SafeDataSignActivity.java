/*
 * Personal-signature editor. initView pre-fills the field from the stored user's userinfo and sets
 * up a title bar whose right button saves. Task 274 sends a GET to the account endpoint with flag
 * "12" and the URL-encoded text. On success it stores the plain text locally, opens the
 * success-state screen with code 4, and closes. compareToOld returns a message for empty or
 * unchanged text and an empty string when the text is acceptable.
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
import com.zendedex.view.SafeMyDataSignXmlViewUtil;

import java.net.URLEncoder;

public class SafeDataSignActivity extends BaseActivity implements BaseTitleXmlViewUtil.IClick{
    private SafeMyDataSignXmlViewUtil xmlUtil;
    /**
     * Reused for every submit; its parameters are cleared before each load.
     */
    RequestBean editBean = new RequestBean("https://mobile.app.example/interface/v3.6/account", Method.GET);

    @Override
    public int getLayoutContent() {
        return R.layout.safe_center_my_data_person_sign;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }

    @Override
    protected void initView() {
        xmlUtil = new SafeMyDataSignXmlViewUtil(this,R.id.safe_center_my_data_person_sign);
        UserBean userBean = LoginUtility.getLoginUserBean();
        xmlUtil.setContent(userBean == null ? "" : userBean.getUserinfo());
        initTitle();
    }

    private void initTitle() {
        BaseTitleXmlViewUtil xmlView = new BaseTitleXmlViewUtil(this);
        xmlView.setiClick(this);
        xmlView.setCenterText(R.string.personality_sign);
        xmlView.setRightText(R.string.save);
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
                editBean.addParams("flag", "12");
                try {
                    // The text is encoded as UTF-8 form data, so "a b" becomes "a+b". If encoding
                    // throws, including on a null value, the exception is caught, the parameter is
                    // left out, and the request is still sent.
                    editBean.addParams("userinfo", URLEncoder.encode(xmlUtil.getParams(),"utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return request(editBean);
        }
        return super.onTaskLoading(task);
    }

    /**
     * An empty return value means the new text is acceptable; any other value is a message to show
     * the user.
     */
    private String compareToOld(){
        String newUserSign = xmlUtil.getParams();
        if (TextUtils.isEmpty(newUserSign))
        {
        return "个人简介为空，不可提交哦";
        }
        else
        {
            UserBean userBean = LoginUtility.getLoginUserBean();
            // When there is no stored user, the old signature counts as empty.
            String oldUserSign = (userBean == null ? "" : userBean.getUserinfo());
            if(newUserSign.equals(oldUserSign))
            {
                return "个人简介没有改变";
            }
        }
        return "";
    }

    @Override
    public void onTaskFinish(int task, Object object) {
        // super runs before the success check, so the base handling sees every result.
        super.onTaskFinish(task, object);

        ResultParse data = new ResultParse(object);
        if (data.isSuccess()) {
            switch (task) {
                case 274:
                    UserBean userBean = LoginUtility.getLoginUser();
                    // The stored copy holds the plain text, not the encoded form that was sent.
                    userBean.setUserinfo(xmlUtil.getParams());
                    LoginUtility.setLoginUserBean(userBean);
                    IntentUtils.gotoSuccessStateActivity(this, 4);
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
        setResult(RESULT_OK);
        exitApp();
    }

    @Override
    public void onRight() {
        // Only the length check blocks the save: a field of 61 characters shows a toast, while 60
        // characters or an empty field starts task 274.
        if(TextUtils.isEmpty(xmlUtil.getParams()))
        {
            newTask(274);
        }else if(xmlUtil.getParams().toString().length() > 60){
            ToastUtils.toastShort("个人简介不能多于120个字符");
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
