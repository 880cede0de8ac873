/*
 * Lets the user turn two notification switches on and off and remembers each choice. The notice
 * switch stores its state as the string "true" or "false", both in the "saveScoreSettings"
 * preferences and through LoginUtility, and then enables or disables the Umeng PushAgent. When
 * enabling succeeds and a user is logged in, it also binds a push alias built from the user id.
 * The trouble switch only stores a boolean through PreferenceUtils. bindDataToView reads both
 * values back, so the preferences and the editor from initData must exist before it runs.
 */
package com.zendedex.activity;

import android.content.SharedPreferences;

import com.zendedex.R;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.LoginUtility;
import com.zendedex.library.utils.PreferenceUtils;
import com.sevenheaven.iosswitch.ShSwitchView;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

/**
 * 推送设置
 */
public class PushSettingActivity extends BaseActivity {
    /**
     * swNotice drives the push agent as well as storage; swTrouble only writes a stored flag.
     */
    private ShSwitchView swNotice, swTrouble;

    // Assigned once the activity has a context; not available during construction
    SharedPreferences sharePreferences;
    SharedPreferences.Editor editor;
    PushAgent mPushAgent;


    @Override
    public int getLayoutContent() {
        return R.layout.activity_push_setting;
    }

    @Override
    protected void initView() {
        swNotice = (ShSwitchView) getView(R.id.switch_pre_match);
        swTrouble = (ShSwitchView) getView(R.id.switch_dis_notice);
    }

    @Override
    protected void initData() {
        // The same file and key are read in bindDataToView. The value is kept as a string, so it
        // must be read back with getString and parseBoolean, not getBoolean.
        sharePreferences = getSharedPreferences("saveScoreSettings", MODE_PRIVATE);
        // A single editor is created here and reused for every toggle.
        editor = sharePreferences.edit();
        mPushAgent = PushAgent.getInstance(context);
    }

    @Override
    protected void initListener() {
        swNotice.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isChecked) {
                editor.putString("user_notice", String.valueOf(isChecked));
                // commit writes synchronously, so the stored string is already updated before the
                // push agent is called.
                editor.commit();
                LoginUtility.saveLocalInfo("user_notice", String.valueOf(isChecked));
                if (isChecked) {
                    LoginUtility.saveLocalInfo("user_notice", "true");
                    mPushAgent.enable(new IUmengCallback() {
                        @Override
                        public void onSuccess() {
                            if (LoginUtility.isLogin()) {
                                // The alias is "GQ" followed by the user id, so user id 42 gives
                                // "GQ42", with alias type "GUN_QIU". It is bound only after
                                // enabling succeeds and only for a logged-in user. The callback's
                                // result is ignored.
                                mPushAgent.addExclusiveAlias("GQ"+ LoginUtility.getLoginUser().getId(), "GUN_QIU", new UTrack.ICallBack() {
                                    @Override
                                    public void onMessage(boolean isSuccess, String message) {

                                    }
                                });
                            }
                        }

                        @Override
                        public void onFailure(String s, String s1) {

                        }
                    });

                } else {
                    LoginUtility.saveLocalInfo("user_notice", "false");
                    mPushAgent.disable(new IUmengCallback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onFailure(String s, String s1) {

                        }
                    });
                }
            }
        });
        swTrouble.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isChecked) {
                if (isChecked) {
                    PreferenceUtils.putBoolean(PushSettingActivity.this, "user_setting_trouble", true);
                } else {
                    PreferenceUtils.putBoolean(PushSettingActivity.this, "user_setting_trouble", false);
                }
            }
        });
    }

    @Override
    protected void bindDataToView() {
        setTitle("推送设置");
        // The fallback is the switch's current state, so a missing key leaves the switch
        // unchanged. parseBoolean turns any value other than "true" (ignoring case) into false.
        swNotice.setOn(Boolean.parseBoolean(sharePreferences.getString("user_notice", String.valueOf(swNotice.isOn()))));
        // Same fallback rule: if nothing has been stored yet, the switch keeps the state it
        // already shows.
        swTrouble.setOn(PreferenceUtils.getBoolean(this, "user_setting_trouble", swTrouble.isOn()));
    }

}
