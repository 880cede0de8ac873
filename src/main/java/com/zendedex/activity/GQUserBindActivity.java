/*
 * Submits the openId, picture and resource received in the intent, together with a nickname and
 * password typed by the user, to the account endpoint. onClick runs checkInput and starts task 274
 * only when no message comes back. onTaskLoading then builds the POST with flag "9" and the
 * password passed through Utils.getEncryptPwd. On success, onTaskFinish stores the returned tokens
 * in preferences, sets the login user and finishes with RESULT_OK. The right button instead opens
 * GQUserRegister2Activity for a result, carrying the same intent data.
 */
package com.zendedex.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.UserBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.PreferenceUtils;
import com.zendedex.utils.ToastUtils;
import com.zendedex.utils.Utils;

public class GQUserBindActivity extends BaseActivity implements View.OnClickListener {

  /**
   * Set by the generated binding class, which requires these ids in the layout.
   */
  @BindView(R.id.et_nick) EditText etNick;
  @BindView(R.id.et_pass) EditText etPass;

  private String openId, nickName, imageHead;
  private String resource;

  RequestBean loginBean = new RequestBean("https://mobile.sports.example/interface/v3.6/account", Method.POST);

  @Override public int getLayoutContent() {
    return R.layout.activity_user_bind;
  }

  @Override protected void initView() {
    // Prefills the nickname from the intent value that initData reads, so initData must run first
    // for the field to be filled.
    if (!TextUtils.isEmpty(nickName)){
      etNick.setText(nickName);
    }
  }

  @Override protected void initData() {
    openId = getIntent().getStringExtra("openId");
    nickName = getIntent().getStringExtra("nickName");
    imageHead = getIntent().getStringExtra("imageHead");
    resource = getIntent().getStringExtra("resource");
  }

  @Override protected void initListener() {

  }

  @Override public void onRightClick(View v) {
    Intent intent = new Intent(this, GQUserRegister2Activity.class);
    // The openId is passed under the key "token" and the picture under "pic", so the receiving
    // screen reads those keys.
    intent.putExtra("token", openId);
    intent.putExtra("resource", resource);
    intent.putExtra("nickName", nickName);
    intent.putExtra("pic", imageHead);
    startActivityForResult(intent, 518);
  }

  @Override protected void bindDataToView() {
    setTitle("绑定用户");
    showRightButtonText("注册", false);

    Utils.showChangeLeftImg(etNick, R.mipmap.ic_user_name_input, R.mipmap.ic_user_img);
    Utils.showChangeLeftImg(etPass, R.mipmap.ic_user_pwd_input, R.mipmap.ic_pwd_img);

    showLeftRightButton(true, false).setTextColor(
        ContextCompat.getColor(context, R.color.white));
  }

  @Override public void onClick(View v) {
    // Only the btn_login view is handled; any message from checkInput is shown as a toast and no
    // request starts.
    if (v.getId() == R.id.btn_login) {
      String msg = checkInput();
      if (TextUtils.isEmpty(msg)) {
        newTask(274);
      } else {
        ToastUtils.toastShort(msg);
      }
    }
  }

  /**
   * Returns the first problem found and moves focus to that field, or null when the input passes.
   * A 5-character password fails and a 6-character one passes.
   */
  private String checkInput() {
    if (TextUtils.isEmpty(etNick.getText().toString())) {
      etNick.requestFocus();
      return "请输入昵称";
    }

    final String password = etPass.getText().toString();
    if (TextUtils.isEmpty(password) || password.length() < 6) {
      etPass.requestFocus();
      return "密码格式有误";
    }

    return null;
  }

  @Override public void onTaskStart(int taskId) {
    super.onTaskStart(taskId);
    this.showLoading();
  }

  @Override public Object onTaskLoading(int taskId) {
    if (taskId == 274) {
      loginBean.clearPrams();
      loginBean.addParams("flag", "9");
      // The openId is sent as the username; the nickname is read from the field at request time,
      // not from the intent.
      loginBean.addParams("username", openId);
      loginBean.addParams("nickname",etNick.getText().toString());
      loginBean.addParams("pic",imageHead);
      loginBean.addParams("resource",resource);
      loginBean.addParams("password", Utils.getEncryptPwd(etPass.getText().toString()));

      return this.request(loginBean);
    }
    return super.onTaskLoading(taskId);
  }

  @Override public void onTaskFinish(int taskId, Object result) {
    super.onTaskFinish(taskId, result);
    ResultParse json = new ResultParse(result);

    // On failure the server message is shown and the screen stays open for another try.
    if (!json.isSuccess()) {
      ToastUtils.toastLong(json.getMsg());
      return;
    }

    UserBean user = json.parseUserBean();
    // A success response that yields no user leaves the screen open and shows nothing.
    if (user != null) {
      // Tokens are stored and the login user is set before RESULT_OK and finish, so the caller
      // sees a logged-in state when the result arrives.
      PreferenceUtils.putString(this, "user_token", user.getToken());
      PreferenceUtils.putString(this, "user_refresh_token", user.getRefreshToken());
      LoginUtility.setLoginUserBean(user);
      setResult(RESULT_OK);
      finish();
    }
  }
}
