/*
 * Signs a user in with either phone and password or a social platform's OAuth, and finishes with
 * RESULT_OK once the server returns a user. Password login checks the fields in checkInput and
 * then runs task 274. Social login records the platform and resource code, authorizes through
 * UMShareAPI, reads the profile in getPlatformInfo and runs task 281 with the openId. Both tasks
 * reuse loginBean: onTaskLoading builds it and onTaskFinish reads the result, storing tokens,
 * remembered credentials and the login user before registering push. The click handler and the
 * auth callbacks set platform and the profile fields, and task 281 reads them later.
 */
package com.zendedex.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.activity.register.GQRegister1Activity;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.UserBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.PreferenceUtils;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.LogUtil;
import com.zendedex.utils.ToastUtils;
import com.zendedex.utils.Utils;
import com.umeng.message.IUmengCallback;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Iterator;
import java.util.Map;

public class GQUserLoginActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.et_pass)
    EditText etPass;

    @BindView(R.id.cb_remember)
    CheckBox cbRemember;

    /**
     * One request object serves both login tasks. Each task clears the parameters before adding
     * its own, so parameters from the other kind of login never carry over.
     */
    RequestBean loginBean = new RequestBean("https://mobile.sports.example/interface/v3.6/account", Method.POST);
    /**
     * Set in initView and used for authorization, the profile lookup and forwarded activity
     * results, so it is null until initView has run.
     */
    UMShareAPI mShareAPI = null;
    /**
     * Set by the social button that was pressed, then read by doOauthVerify and getPlatformInfo.
     */
    SHARE_MEDIA platform = null;
    PushAgent mPushAgent;
    private String openId;
    private String nickName;
    private String imageHead;
    /**
     * Sent as the "resource" parameter of task 281 and passed to the bind screen; onClick sets it
     * together with platform.
     */
    private String resource;

    @Override
    public int getLayoutContent() {
        return R.layout.activity_user_login;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The config goes onto the shared UMShareAPI instance before any login button can start
        // authorization, so every OAuth call from this screen uses it.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(false);
        mShareAPI = UMShareAPI.get(this);
        mShareAPI.setShareConfig(config);


        Utils.setEditTextInhibitInputSpace(etPhone, 20);
        Utils.setEditTextInhibitInputSpace(etPass, 16);
    }

    @Override
    protected void bindDataToView() {
        setTitle("用户登录");
        showRightButtonText("免费注册", false);
        showLeftRightButton(true, false).setTextColor(ContextCompat.getColor(context, R.color.white));
        Utils.showChangeLeftImg(etPhone, R.mipmap.ic_user_name_input, R.mipmap.ic_user_img);
        Utils.showChangeLeftImg(etPass, R.mipmap.ic_user_pwd_input, R.mipmap.ic_pwd_img);
        // Prefills both fields from what onTaskFinish saved under remember-me; if nothing was
        // saved, both get empty strings.
        SharedPreferences sp = getSharedPreferences("saveUserMsg", MODE_PRIVATE);
        String userName = sp.getString("userName", "");
        String userPass = sp.getString("userPass", "");
        etPhone.setText(userName);
        etPass.setText(userPass);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login://登录
                // checkInput returns null only when the input is valid, so the request starts only
                // then; otherwise its message is shown.
                String checkResult = checkInput();
                if (TextUtils.isEmpty(checkResult)) {
                    newTask(274);
                } else ToastUtils.toastShort(checkResult);
                break;
            case R.id.tv_forget://忘记密码
                IntentUtils.gotoActivity(this, GQUserForgetActivity.class);
                break;
            case R.id.btn_qq://QQ登录
                // Each social button sets platform and resource only when the matching client app
                // is installed; otherwise it shows a toast and no authorization starts.
                if (Utils.isQQClientAvailable(this)) {
                    platform = SHARE_MEDIA.QQ;
                    resource = "3";
                    doOauthVerify();
                } else {
                    ToastUtils.toastShort("您还没有安装QQ，请先安装QQ客户端");
                }

                break;
            case R.id.btn_weixin://微信登陆
                if (Utils.isWeixinAvilible(this)) {
                    platform = SHARE_MEDIA.WEIXIN;
                    resource = "4";
                    doOauthVerify();
                } else {
                    ToastUtils.toastShort("您还没有安装微信，请先安装微信客户端");
                }
                break;
            case R.id.btn_sina://新浪登陆
                if (Utils.isWeiboInstalled(this)) {
                    platform = SHARE_MEDIA.SINA;
                    resource = "5";
                    doOauthVerify();
                } else {
                    ToastUtils.toastShort("您还没有安装微博，请先安装微博客户端");
                }
                break;
        }
    }

    private void doOauthVerify() {
        // Clearing the profile fields before authorizing keeps values from an earlier attempt out
        // of this one and out of the bind screen's extras.
        openId = "";
        nickName = "";
        imageHead = "";
        // The result arrives in umAuthListener, which goes on to getPlatformInfo only on success.
        mShareAPI.doOauthVerify(this, platform, umAuthListener);
    }


    /**
     * Returns null when the input passes, otherwise the message to show. For example, phone
     * "13800000000" with password "abc12" passes the empty check but fails the length check (5 <
     * 6), so the password field gets focus and its format message is returned.
     */
    private String checkInput() {
        if (TextUtils.isEmpty(etPhone.getText().toString()) || TextUtils.isEmpty(etPass.getText().toString()))
            return "应填项不能为空";
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            etPhone.requestFocus();
            return "请输入手机号";
        }

        String s = etPass.getText().toString();
        if (TextUtils.isEmpty(s) || s.length() < 6) {
            etPass.requestFocus();
            return "密码格式有误";
        }

        return null;
    }

    @Override
    public void onTaskStart(int taskType) {
        super.onTaskStart(taskType);
        showLoading();
    }

    @Override
    public Object onTaskLoading(int taskType) {

        // Type 274 comes from the login button and 281 from getPlatformInfo; any other type falls
        // through to the base class.
        if (taskType == 274) {//账号登录
            loginBean.clearPrams();
            loginBean.addParams("flag", "0");
            loginBean.addParams("username", etPhone.getText().toString());
            // The server gets the output of Utils.getEncryptPwd, not the typed password.
            loginBean.addParams("password", Utils.getEncryptPwd(etPass.getText().toString()));
            return request(loginBean);
        } else if (taskType == 281) {//第三方登录
            loginBean.clearPrams();
            loginBean.addParams("flag", "10");
            // Social login sends the openId both as username and as token, along with the resource
            // code set by the button.
            loginBean.addParams("username", openId);
            loginBean.addParams("resource", resource);
            loginBean.addParams("token", openId);
            return request(loginBean);

        }
        return super.onTaskLoading(taskType);
    }

    @Override
    public void onTaskFinish(int taskType, Object object) {
        super.onTaskFinish(taskType, object);
        LogUtil.log(this, "onTaskFinish.taskType=" + taskType);
        ResultParse result = new ResultParse(object);
        // A failed result only shows the server message; the screen stays open and no user is
        // stored.
        if (!result.isSuccess()) {
            ToastUtils.toastLong(result.getMsg());
            return;
        }
        UserBean bean = result.parseUserBean();
        // A successful social login with no user bean opens the bind screen with the profile
        // fields, and that screen's RESULT_OK returns here as request code 20. A password login in
        // the same state leaves this screen open.
        if (taskType == 281 && bean == null) {
            Intent intent = new Intent(context, GQUserBindActivity.class);
            intent.putExtra("openId", openId);
            intent.putExtra("nickName", nickName);
            intent.putExtra("imageHead", imageHead);
            intent.putExtra("resource", resource);
            startActivityForResult(intent, 20);
        }
        if (bean != null) {
            // Tokens go to preferences through PreferenceUtils, separate from the "saveUserMsg"
            // file that holds the remembered name and password.
            PreferenceUtils.putString(this, "user_token", bean.getToken());
            PreferenceUtils.putString(this, "user_refresh_token", bean.getRefreshToken());
            SharedPreferences sp = getSharedPreferences("saveUserMsg", MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            // With remember-me unchecked, the saved values are overwritten with empty strings, so
            // the next bindDataToView shows blank fields. This step also runs after social login
            // and saves whatever the fields hold. commit writes synchronously before the screen
            // finishes.
            if (cbRemember.isChecked()) {
                editor.putString("userName", etPhone.getText().toString());
                editor.putString("userPass", etPass.getText().toString());
                editor.commit();
            } else {
                editor.putString("userName", "");
                editor.putString("userPass", "");
                editor.commit();
            }

            // The push code below reads the user id through LoginUtility.getLoginUser(), after
            // these two calls have stored the user.
            LoginUtility.saveLocalInfo("", bean.getUsername());
            LoginUtility.setLoginUserBean(bean);


            //友盟推送处理
            PushAgent.getInstance(context).onAppStart();
            mPushAgent = PushAgent.getInstance(context);
            Log.i("tags", "用户-GQ" + LoginUtility.getLoginUser().getId());
            // The register callbacks only log, so a registration failure does not stop the login
            // from finishing.
            mPushAgent.register(new IUmengRegisterCallback() {
                @Override
                public void onSuccess(String deviceToken) {
                    Log.i("tags", "login register   onSuccess" + deviceToken);
                }

                @Override
                public void onFailure(String s, String s1) {
                    Log.i("tags", "login register   onFailure" + s + s1);
                }
            });
            // The alias, "GQ" plus the user id with alias type "GUN_QIU", is added only after push
            // is enabled successfully, and its callback only logs.
            mPushAgent.enable(new IUmengCallback() {
                @Override
                public void onSuccess() {
                    mPushAgent.addExclusiveAlias("GQ" + LoginUtility.getLoginUser().getId(), "GUN_QIU", new UTrack.ICallBack() {
                        @Override
                        public void onMessage(boolean b, String s) {
                            Log.i("tags", "友盟推送用户onSuccess-GQ" + LoginUtility.getLoginUser().getId());
                        }
                    });
                }

                @Override
                public void onFailure(String s, String s1) {
                    Log.i("tags", "友盟推送用户onFailure-" + s + s1);
                }
            });


            // RESULT_OK tells the caller the login succeeded; the push callbacks above may still
            // run after this.
            setResult(RESULT_OK);
            finish();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is handed to UMShareAPI first so its OAuth flow can complete. The screen's
        // own request codes are checked after that.
        mShareAPI.onActivityResult(requestCode, resultCode, data);

        // Request code 20 belongs to the bind screen and 518 to the registration screen; RESULT_OK
        // from either is passed on to this screen's caller, and any other result leaves the screen
        // open.
        if (resultCode == RESULT_OK && requestCode == 20) {
            setResult(RESULT_OK);
            finish();
        } else if (resultCode == RESULT_OK && requestCode == 518) {
            setResult(RESULT_OK);
            finish();
        }

    }

    @Override
    public void onRightClick(View view) {
        // Registration is started for result 518, so a successful sign-up also closes the login
        // screen.
        IntentUtils.gotoActivityWithRequest(this, GQRegister1Activity.class, 518);
    }

    public void onLeftClick() {
        finish();
    }

    /**
     * Handles the OAuth step: success moves on to the profile lookup, an error shows a toast, and
     * a cancel only logs.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            LogUtil.log(GQUserLoginActivity.this, "onComplete");
            getPlatformInfo();
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
            LogUtil.log(GQUserLoginActivity.this, "onError=" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            LogUtil.log(GQUserLoginActivity.this, "onCancel");
        }
    };

    /**
     * Reads the profile for the chosen platform. Each platform uses its own keys for id, nickname
     * and avatar; for example, the id is "openid" for QQ and WEIXIN but "id" for SINA. A missing
     * key leaves the field null, and task 281 starts only when openId is non-empty. Unlike the
     * auth step, a cancel here also shows the failure toast.
     */
    private void getPlatformInfo() {
        mShareAPI.getPlatformInfo(this, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                LogUtil.log(GQUserLoginActivity.this, "getPlatformInfo.onComplete");
                LogUtil.log(GQUserLoginActivity.this, "onComplete=" + GQUserLoginActivity.this.getMap(data));
                if (SHARE_MEDIA.QQ == platform) {
                    openId = data.get("openid");
                    nickName = data.get("screen_name");
                    imageHead = data.get("profile_image_url");
                } else if (SHARE_MEDIA.WEIXIN == platform) {
                    openId = data.get("openid");
                    nickName = data.get("nickname");
                    imageHead = data.get("headimgurl");
                } else if (SHARE_MEDIA.SINA == platform) {
                    openId = data.get("id");
                    nickName = data.get("screen_name");
                    imageHead = data.get("profile_image_url");
                }

                if (!TextUtils.isEmpty(openId)) {
                    LogUtil.log(GQUserLoginActivity.this, "openId=" + openId);
                    newTask(281);
                } else {
                    LogUtil.log(GQUserLoginActivity.this, "openId=nullllllll");
                }

            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                LogUtil.log(GQUserLoginActivity.this, "getPlatformInfo.onError=" + t.getMessage());
                Toast.makeText(getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                LogUtil.log(GQUserLoginActivity.this, "getPlatformInfo.onCancel");
                Toast.makeText(getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //只输出键名，避免令牌写入日志
    private String getMap(Map<String, String> data) {
        // Keys are joined in the map's iteration order, each followed by ';'. Keys openid and name
        // give "openid;name;", and an empty map gives "".
        Iterator<String> iterator = data.keySet().iterator();
        StringBuffer sb = new StringBuffer();
        while (iterator.hasNext()) {
            String next = iterator.next();
            sb.append(next + ";");
        }
        return sb.toString();
    }
}
