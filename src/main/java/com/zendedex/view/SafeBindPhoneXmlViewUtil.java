/*
 * A screen helper for changing the bound phone number reads the old phone, new phone and
 * verification code from three ContentEditorView fields and sets up a title bar whose left action
 * finishes the activity and whose right action runs check(). setBindPhone and setBindPhoneClue
 * write the current binding into the bind_phone text.
 */
package com.zendedex.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.utils.BaseDataUtil;

public class SafeBindPhoneXmlViewUtil extends BaseXmlToViewUtil implements BaseTitleXmlViewUtil.IClick {
    public ContentEditorView mOldPhone;
    public ContentEditorView mNewPhone;
    private ContentEditorView mPhoneCode;
    private TextView mBindTv;
    /**
     * Set through obtain(); none of the methods shown here read it.
     */
    private String phoneCode = "";

    public SafeBindPhoneXmlViewUtil(Activity activity, int contentViewId) {
        super(activity, contentViewId);
    }

    public SafeBindPhoneXmlViewUtil(Activity activity, View contentView) {
        super(activity, contentView);
    }

    @Override
    protected void initView() {
        initTitle();
        mOldPhone = (ContentEditorView) findViewById(R.id.phone_old);
        mNewPhone = (ContentEditorView) findViewById(R.id.phone_new);
        mPhoneCode = (ContentEditorView) findViewById(R.id.phone_code);
        mBindTv = (TextView) findViewById(R.id.bind_phone);
        mPhoneCode.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//获取验证码
                // Tapping the code field passes the new number to BaseDataUtil.phoneMatch, and its
                // result is not used.
                BaseDataUtil.phoneMatch(mNewPhone.getContent());
            }
        });
    }

    public void obtain(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public void setBindPhoneClue(String phone) {
        String clue = mAct.getResources().getString(R.string.now_bind_phone) + phone;
        mBindTv.setText(clue);
    }

    public void setBindPhone(String phone) {
        String reBindPhone = phone;
        if (BaseDataUtil.phoneMatch(phone)) {
            // When phoneMatch accepts the number, characters 3–6 are masked, so "13812345678"
            // becomes "138****5678"; a rejected number is shown unchanged.
            reBindPhone = phone.substring(0, 3) + "****" + phone.substring(7);
        }
        String mBindPhone = "当前已绑定手机号" + reBindPhone;
        mBindTv.setText(mBindPhone);
    }

    private void initTitle() {
        BaseTitleXmlViewUtil baseTitleXmlViewUtil = new BaseTitleXmlViewUtil(mAct, mContentView);
        baseTitleXmlViewUtil.setiClick(this);
        baseTitleXmlViewUtil.setCenterText(R.string.modify_bind_phone);
        baseTitleXmlViewUtil.setRightText(R.string.modify);
    }

    @Override
    public void onLeft() {//返回键
        mAct.finish();
    }

    @Override
    public void onRight() {//修改
        // check() returns true for any input, and its result is discarded here.
        check(mOldPhone.getContent(), mNewPhone.getContent(), mPhoneCode.getContent());
    }

    @Override
    public void onCenter() {

    }

    private boolean check(String oldPhone, String newPhone, String phoneCode) {
        return true;
    }

    @Override
    protected void onClick(int id) {

    }

    public void setClick() {

    }

}
