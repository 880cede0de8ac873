/*
 * Offers two account actions: changing the password, and changing or binding a phone number. The
 * choice between bind and edit depends on whether the logged-in user has a mobile number. The
 * password and phone-edit screens are opened with request code 519. When either returns RESULT_OK,
 * this activity passes RESULT_OK up to its own caller and closes. The bind screen is started
 * without a request code, so it never reaches that path.
 */
package com.zendedex.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.zendedex.R;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.LoginUtility;
import com.zendedex.utils.IntentUtils;

public class GQAccountSecurityActivity extends BaseActivity implements View.OnClickListener {

    private Button btnEditPhone;

    @Override
    public int getLayoutContent() {
        return R.layout.activity_account_security;
    }

    @Override
    protected void initView() {
        btnEditPhone = getView(R.id.btn_edit_phone);
        // Uses the same empty-mobile check as onClick, so the button label matches the screen the
        // tap will open.
        if (TextUtils.isEmpty(LoginUtility.getLoginUser().getMobile())) {
            btnEditPhone.setText("绑定手机号");
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void bindDataToView() {
        setTitle("账号安全");
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_edit_pass:
                IntentUtils.gotoActivityWithRequest(context, GQUserEditPassActivity.class, 519);
                break;
            case R.id.btn_edit_phone:
                if (TextUtils.isEmpty(LoginUtility.getLoginUser().getMobile())) {
                    IntentUtils.gotoActivity(context, GQUserBindPhoneActivity.class);
                } else {
                    IntentUtils.gotoActivityWithRequest(context, GQUserEditPhoneActivity.class, 519);
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both screens opened with code 519 share this one check, so success from either closes
        // this screen too.
        if (resultCode == RESULT_OK && requestCode == 519) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
