/*
 * Security centre that shows whether the user has passed real-name verification. On every resume
 * it reads the stored user. An autonym of "1" shows the verified state immediately; any other
 * value starts task 256 to fetch the account by user id. The response replaces the stored user,
 * and the state is then set from the refreshed autonym. A failed fetch shows the server message
 * and skips the base handling.
 */
package com.zendedex.activity;

import android.os.Bundle;

import com.zendedex.R;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.UserBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.utils.ToastUtils;
import com.zendedex.view.SafeCenterXmlViewUtil;

public class SafeCenterActivity extends BaseActivity {
    /**
     * A single GET bean, cleared before each load so that only the current user id is sent.
     */
    private RequestBean realnameBean = new RequestBean("https://mobile.app.example/interface/v3.6/account", Method.GET);
    SafeCenterXmlViewUtil safeCenter;
    private UserBean mUserBean;

    @Override
    public int getLayoutContent() {
        return R.layout.safe_center;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        safeCenter = new SafeCenterXmlViewUtil(this, R.id.safe_center);
        safeCenter.initTitle("安全中心");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check runs in onResume rather than once at start, so a verification completed in
        // another screen is picked up when the user comes back. It requires a logged-in user,
        // because the bean is dereferenced without a null check.
        mUserBean = LoginUtility.getLoginUserBean();
        // Calling "1".equals means a null autonym simply takes the fetch branch.
        if (!"1".equals(mUserBean.getAutonym())) {
            newTask(256);
        } else {
            safeCenter.changeRealState(true);
        }
    }

    @Override
    protected void bindDataToView() {
    }


    @Override
    public Object onTaskLoading(int task) {
        switch (task) {
            case 256:
                realnameBean.clearPrams();
                realnameBean.addParams("id", LoginUtility.getLoginUser().getId());
                return request(realnameBean);
        }
        return super.onTaskLoading(task);
    }

    @Override
    public void onTaskFinish(int task, Object object) {
        ResultParse data = new ResultParse(object);
        if (data.isSuccess()) {
            switch (task) {
                case 256:
                    // Writing the parsed user back first means later screens also see the
                    // refreshed autonym.
                    LoginUtility.setLoginUserBean(data.parseUserBean());
                    mUserBean = LoginUtility.getLoginUserBean();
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
