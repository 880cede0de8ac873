/*
 * Shows the phone-binding screen. When LoginUtility reports that the user has a phone,
 * bindDataToView fills in the bound mobile number from the logged-in user; otherwise the view
 * keeps its own default content.
 */
package com.zendedex.activity;

import com.zendedex.R;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.LoginUtility;
import com.zendedex.view.SafeBindPhoneXmlViewUtil;

public class SafeBindPhoneActivity extends BaseActivity {
    SafeBindPhoneXmlViewUtil xmlUtil;
    @Override
    public int getLayoutContent() {
        return R.layout.safe_center_bind_phone;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }

    @Override
    protected void initView() {
        xmlUtil = new SafeBindPhoneXmlViewUtil(this,R.id.safe_center_bind_phone);
    }

    @Override
    protected void bindDataToView() {
        String mobile = "";
        // The mobile number is read only after hasPhone confirms there is one, so the view is
        // never given a number for a user without a phone.
        if (LoginUtility.hasPhone()) {
            mobile = LoginUtility.getLoginUserBean().getMobile();
            xmlUtil.setBindPhone(mobile);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }
}
