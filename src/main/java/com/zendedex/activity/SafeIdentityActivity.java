/*
 * Lets the logged-in user submit a real name and ID card number for verification, or shows the
 * already verified values as read-only. initData loads the cached login user, and initView reads
 * it to pick the screen state, so initData has to run first. The title's right button validates
 * the form, detaches the title listener and starts task 274. onTaskLoading builds the request from
 * the form fields. onTaskFinish either restores the listener after a failure, or marks the cached
 * user as verified, stores the submitted values, sets RESULT_OK and calls exitApp.
 */
package com.zendedex.activity;

import android.text.TextUtils;
import android.view.View;

import com.zendedex.R;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.UserBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ResourceUtils;
import com.zendedex.library.utils.StringUtils;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.ToastUtils;
import com.zendedex.view.BaseTitleXmlViewUtil;
import com.zendedex.view.SafeCenterIdentityXmlViewUtil;

import java.text.ParseException;

/**
 * 安全中心——实名认证
 */
public class SafeIdentityActivity extends BaseActivity implements BaseTitleXmlViewUtil.IClick {

    /**
     * Form helper created in initView; checkInput, onTaskLoading and onTaskFinish all read the
     * entered name and card id from it through getParams.
     */
    private SafeCenterIdentityXmlViewUtil mSafeIdentity;
    /**
     * The right button of this title bar is the submit action, and its click listener decides
     * whether a submit is possible.
     */
    BaseTitleXmlViewUtil titleView;
    //认证
    RequestBean identityBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/account", Method.GET);
    /**
     * Cached login user set in initData; changeState treats its autonym value "1" as verified.
     */
    private UserBean mUserBean;

    @Override
    public int getLayoutContent() {
        return R.layout.safe_center_identity;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }

    @Override
    protected void initView() {
        initTitle();
        mSafeIdentity = new SafeCenterIdentityXmlViewUtil(this, R.id.safe_center_identity);
        // mUserBean is used here directly, so it must already have been filled by initData.
        changeState(mUserBean.getAutonym());
    }

    protected void initTitle() {
        titleView = new BaseTitleXmlViewUtil(this);
        titleView.setiClick(this);
        titleView.setCenterText(R.string.real_name_check);
    }

    /**
     * Only the exact string "1" counts as verified: the submit text is blanked, the OK layout is
     * shown and the fields are locked with the stored name and card id. Any other value gives an
     * empty, editable form with the submit text.
     */
    private void changeState(String state) {
        if (state.equals("1")) { //已经认证了
            titleView.setRightText("");
            mSafeIdentity.showOkLayout(View.VISIBLE);
            //edittext不可编辑
            mSafeIdentity.setEditTextEnabled(false);
            //显示
            mSafeIdentity.setContent(mUserBean.getRealname(), mUserBean.getCardid());
        } else {
            titleView.setRightText(R.string.commit_identity);
            mSafeIdentity.showOkLayout(View.GONE);
            mSafeIdentity.setEditTextEnabled(true);
        }
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        mUserBean = LoginUtility.getLoginUserBean();
    }

    @Override
    protected void bindDataToView() {

    }

    @Override
    public Object onTaskLoading(int taskId) {
        switch (taskId) {
            case 274:
                // params[0] is the real name and params[1] is the card id, the same order that
                // checkInput validates.
                String[] params = mSafeIdentity.getParams();
                // identityBean is a field reused on every attempt, so its old parameters are
                // cleared before the new ones are added.
                identityBean.clearPrams();
                identityBean.addParams("flag", "16");
                identityBean.addParams("cnickid", LoginUtility.getLoginUser().getId());
                identityBean.addParams("realname", params[0]);
                identityBean.addParams("cardid", params[1]);
                return request(identityBean);
        }
        return super.onTaskLoading(taskId);
    }

    /**
     * Returns the first failing message, or null when every check passes, in this order: empty
     * fields, then ID number format, then a name that is all Chinese and at least two characters
     * long. For example, a valid card with a one-character Chinese name returns real_name_error.
     */
    private String checkInput() throws ParseException {
        String[] params = mSafeIdentity.getParams();
        if (TextUtils.isEmpty(params[0]) || TextUtils.isEmpty(params[1])) {
            return ResourceUtils.getString(this, R.string.write_must_not_empty);
        } else if (!StringUtils.IDCardValidate(params[1])) {
            return ResourceUtils.getString(this, R.string.identity_err);
        } else if (!StringUtils.isAllChinese(params[0]) || params[0].length() < 2) {
            return ResourceUtils.getString(this, R.string.real_name_error);
        }
        return null;
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        ResultParse parse = new ResultParse(result);
        // The listener removed in onRight is reattached here, so after a server error the user can
        // submit again.
        if (!parse.isSuccess()) {
            titleView.setiClick(this);
            ToastUtils.toastLong(parse.getMsg());
            return;
        }
        switch (taskId) {
            case 274:
                IntentUtils.gotoSuccessStateActivity(this, 7);
                // The cached user is marked verified and given the submitted name and card id, so
                // a later visit to this screen shows the read-only state.
                UserBean user = LoginUtility.getLoginUser();
                user.setAutonym("1");
                String[] params = mSafeIdentity.getParams();
                if (params.length > 0) {
                    user.setRealname(params[0]);
                    user.setCardid(params[1]);
                }
                LoginUtility.setLoginUserBean(user);
                setResult(RESULT_OK);
                exitApp();
                break;
        }
    }

    @Override
    public void onLeft() {
        exitApp();
    }

    @Override
    public void onCenter() {

    }

    @Override
    public void onRight() throws ParseException {
        // A validation error only shows a toast and returns, leaving the title listener attached.
        String error = checkInput();
        if (!TextUtils.isEmpty(error)) {
            ToastUtils.toastShort(error);
            return;
        }
        //防止重复触发点击
        titleView.setiClick(null);
        // Task 274 is sent by onTaskLoading, and its result is handled in onTaskFinish.
        newTask(274);

    }
}
