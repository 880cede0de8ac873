/*
 * Account and security screen that combines a profile-data view with the safety-centre view.
 * initData reads the logged-in user and sets up a PicUploadManager that reports back to this
 * activity. initView wires both views and checks real-name state: a non-empty autonym other than
 * "1" starts task 257 to refetch the account, while "1" marks the user verified. The avatar flow
 * runs in steps. Granted permission opens the picker, OK activity results go to cutPicture, a
 * finished crop shows the file as the header, and a finished upload stores the new picture URL
 * locally and starts task 256 to save it on the server. Any failed task shows the server message
 * and skips the base handling.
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

public class SafeActivity extends BaseActivity implements PicUploadManager.IComplete {
    private String picurl = "";
    /**
     * Task 257: fetches the account by user id to refresh the real-name state.
     */
    private RequestBean realnameBean = new RequestBean("https://mobile.app.example/interface/v3.6/account", Method.GET);
    /**
     * Task 256: sends the new picture URL.
     */
    private RequestBean picBean = new RequestBean("https://mobile.app.example/interface/v3.6/user/v2/updateUserPic", Method.POST);
    private PicUploadManager mManager;
    private File file; //要上传的文件地址
    SafeMyDataXmlViewUtil util;
    SafeCenterXmlViewUtil safeCenter;
    private UserBean mUserBean;

    @Override
    public int getLayoutContent() {
        return R.layout.safe_center_layout;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }

    @Override
    protected void initView() {
        util = new SafeMyDataXmlViewUtil(this, R.id.safe_center_my_data);
        // The view receives whatever mManager holds at this moment; it is created in initData.
        util.setPicUploadManager(mManager);
        safeCenter = new SafeCenterXmlViewUtil(this, R.id.safe_center);
        // If there is no user, or the autonym is empty, neither the fetch nor the state change
        // happens, and the safety view keeps its default.
        if (mUserBean != null) {
            if (!TextUtils.isEmpty(mUserBean.getAutonym())) {
                if (!"1".equals(mUserBean.getAutonym())) {
                    newTask(257);
                } else {
                    safeCenter.changeRealState(true);
                }
            }
        }
        util.initTitle("账户与安全");
    }

    @Override
    protected void initData() {
        if (LoginUtility.isLogin()) {
            mUserBean = LoginUtility.getLoginUserBean();
        }
        mManager = new PicUploadManager();
        mManager.setiComplete(this);
        mManager.setActivity(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so changes made in other screens show up when the user returns.
        util.initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        // Cancelled or failed results never reach cutPicture.
        if (resultCode == RESULT_OK) {
            // Request code 512 triggers an extra view refresh; the result is still passed on to
            // cutPicture afterwards.
            if (requestCode == 512) {
                util.initData();
            }
            mManager.cutPicture(requestCode, intent);
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void bindDataToView() {
    }

    @Override
    public void onUploadComplete(ResultParse pare) {
        // The returned path is appended to the static host prefix, so the path "a/b.jpg" becomes
        // the host prefix followed by "a/b.jpg". picurl must be set before task 256 runs, because
        // onTaskLoading reads it.
        picurl = "https://static.app.example/" + pare.parseGQFeedBackImageBeen().getPicurl();

        UserBean userBean = LoginUtility.getLoginUserBean();
        userBean.setPic(picurl);
        // The stored user is updated before the server confirms, so initData can show the new
        // picture right away.
        LoginUtility.setLoginUserBean(userBean);
        util.initData();
        newTask(256);
    }

    @Override
    public void onCropPicComplete(File file) {
        util.setHeader(file);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        mManager.selectPic();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ToastUtils.toastShort("请到系统设置中添加相册访问权限");
    }

    @Override
    public Object onTaskLoading(int task) {
        switch (task) {
            case 256:
                picBean.clearPrams();
                // If picurl is empty, the request is sent without a "pic" parameter.
                if (!TextUtils.isEmpty(picurl)) {
                    picBean.addParams("pic", picurl);
                }
                return request(picBean);
            case 257:
                realnameBean.clearPrams();
                // Requires a logged-in user, since getLoginUser is dereferenced.
                realnameBean.addParams("id", LoginUtility.getLoginUser().getId());
                return request(realnameBean);
        }
        return super.onTaskLoading(task);
    }

    @Override
    public void onTaskFinish(int task, Object object) {
        // Both tasks share this success check; on failure the server message is shown as a toast
        // and super is skipped.
        ResultParse data = new ResultParse(object);
        if (data.isSuccess()) {
            switch (task) {
                case 256:
                    ToastUtils.toastShort("头像上传成功！");
                    break;
                case 257:
                    // The stored user is replaced with the server copy, and mUserBean is read back
                    // from storage, so the two stay in step.
                    LoginUtility.setLoginUserBean(data.parseUserBean());
                    mUserBean = LoginUtility.getLoginUserBean();
                    // An autonym of "1" counts as verified; any other value shows the unverified
                    // state.
                    if (mUserBean.getAutonym().equals("1")) {
                        safeCenter.changeRealState(true);
                    } else
                        safeCenter.changeRealState(false);
                    break;
            }
        } else {
            ToastUtils.toastLong(data.getMsg());
            return;
        }
        super.onTaskFinish(task, object);
    }
}
