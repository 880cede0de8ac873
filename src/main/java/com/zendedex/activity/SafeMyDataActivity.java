/*
 * Shows the personal data screen, keeps the real-name status display current and uploads a new
 * avatar. initData loads the cached user and creates the PicUploadManager with this activity as
 * its callback. initView needs both, because it hands the manager to the view helper. It then
 * either shows the verified state from the cache or asks the server for the status through task
 * 257. Picked images come back through onActivityResult to the manager; crop and upload callbacks
 * update the header and the cached picture URL, and task 256 then reports the new URL.
 */
package com.zendedex.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.zendedex.R;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.UserBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.utils.PicUploadManager;
import com.zendedex.utils.ToastUtils;
import com.zendedex.view.SafeCenterXmlViewUtil;
import com.zendedex.view.SafeMyDataXmlViewUtil;

import java.io.File;
import java.util.List;

/**
 * 我的资料
 */

public class SafeMyDataActivity extends BaseActivity implements PicUploadManager.IComplete {

    SafeMyDataXmlViewUtil util;
    SafeCenterXmlViewUtil safeCenter;//显示实名认证状态
    /**
     * Full avatar URL set in onUploadComplete; task 256 sends it only when it is not empty.
     */
    private String picurl = "";
    private File file;
    private UserBean mUserBean;
    private PicUploadManager mManager;
    private RequestBean realnameBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/account", Method.GET);
    private RequestBean picBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/user/v2/updateUserPic", Method.POST);
    private RequestBean initBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/commonconfig/rename/toast", Method.POST);//请求提示气泡

    @Override
    public int getLayoutContent() {
        return R.layout.safe_center_my_data;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // Task 259 fetches the text saved under "contact_official" in onTaskFinish.
        newTask(259);//请求提示气泡
        util = new SafeMyDataXmlViewUtil(this, R.id.safe_center_my_data);
        util.initTitle("个人信息");
        util.setPicUploadManager(mManager);
        safeCenter = new SafeCenterXmlViewUtil(this, R.id.safe_center);
        // A null or empty cached autonym runs neither branch, so the status widget is left as the
        // layout sets it.
        if (mUserBean != null && !TextUtils.isEmpty(mUserBean.getAutonym())) {
            if ("1".equals(mUserBean.getAutonym())) { //本地已记录为已认证
                safeCenter.changeRealState(true);
            } else {
                newTask(257);
            }
        }
    }

    @Override
    protected void initData() {
        if (LoginUtility.isLogin()) {
            mUserBean = LoginUtility.getLoginUserBean();
        }

        /**
         * 初始化{@link #mManager}
         */
        mManager = new PicUploadManager();
        mManager.setiComplete(this);
        mManager.setActivity(this);
    }

    @Override
    protected void bindDataToView() {
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the view is rebuilt from the current cached data
        // each time.
        util.initData();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results are handled. Request 512 refreshes the view, and every OK result, 512
        // included, is also passed to mManager.cutPicture with its request code.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case 512:
                    util.initData();
                    break;
            }
            mManager.cutPicture(requestCode, data);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onUploadComplete(ResultParse parse) {
        //保存头像地址
        picurl = "https://static.scoreapp.example/" + parse.parseGQFeedBackImageBeen().getPicurl();
        UserBean bean = LoginUtility.getLoginUserBean();
        bean.setPic(picurl);
        LoginUtility.setLoginUserBean(bean);
        //重新设置内容
        util.initData();
        //调用【头像上传】接口
        newTask(256);
    }

    @Override
    public void onCropPicComplete(File file) {
        //设置头像
        util.setHeader(file);
    }
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The requestCode is not checked, so any granted permission result opens picture
        // selection.
        mManager.selectPic();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ToastUtils.toastShort("请到系统设置中添加相册访问权限");
    }

    @Override
    public Object onTaskLoading(int taskId) {
        switch (taskId) {
            case 256:
                picBean.clearPrams();
                // When picurl is empty, the request is sent with no pic parameter.
                if (!TextUtils.isEmpty(picurl)) {
                    picBean.addParams("pic", picurl);
                }
                return request(picBean);
            case 257:
                realnameBean.clearPrams();
                realnameBean.addParams("id", LoginUtility.getLoginUser().getId());
                return request(realnameBean);
            case 259:
                return request(initBean);
        }
        return super.onTaskLoading(taskId);
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        ResultParse parse = new ResultParse(result);
        if (!parse.isSuccess()) {
            ToastUtils.toastLong(parse.getMsg());
            return;
        }

        switch (taskId) {
            case 256:
                ToastUtils.toastShort("头像上传成功！");
                break;
            case 257://成功后保存用户信息
                // The parsed user replaces the cached login even when it is null. mUserBean is
                // replaced only when it is not null, so in that case the status comes from the
                // earlier bean.
                UserBean userBean = parse.parseUserBean();
                LoginUtility.setLoginUserBean(userBean);
                if (userBean != null) {
                    mUserBean = userBean;
                }
                if (mUserBean.getAutonym().equals("1")) {
                    safeCenter.changeRealState(true);
                } else {
                    safeCenter.changeRealState(false);
                }
                break;
            case 259:
                // The response body is stored as text under the key "contact_official".
                LoginUtility.saveLocalInfo("contact_official", parse.getBody().toString());
                break;
        }
        // Reached only on success; a failed task returns early after the toast, without calling
        // super.
        super.onTaskFinish(taskId, result);
    }
}
