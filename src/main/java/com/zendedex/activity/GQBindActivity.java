/*
 * Shows which third-party accounts and phone number the logged-in user has linked, and lets the
 * user link another account through the Umeng social SDK. Each time the screen resumes, task 256
 * fetches the bind status, and setData writes it into the row labels. Tapping a QQ, WEIXIN or SINA
 * row stores the platform and a resource code, then runs doOauthVerify. That leads to
 * getPlatformInfo, which reads the account id and nickname, and task 4097 sends them in the bind
 * request. A successful bind reruns task 256 so the labels refresh, and the phone row opens an
 * edit or bind screen depending on whether a mobile number is known.
 */
package com.zendedex.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.GQUserMsgBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.utils.LogUtil;
import com.zendedex.utils.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * The activity is its own click listener: initView registers it on all four rows, and onClick
 * dispatches by view id.
 */
public class GQBindActivity extends BaseActivity implements View.OnClickListener{

	/**
	 * Value labels filled by setData; tvPhone shows the mobile number, the unbound label or
	 * nothing, depending on login state.
	 */
	@BindView(R.id.id_bind_phone_content)
	TextView tvPhone;
	@BindView(R.id.id_bind_qq_content)
	TextView tvQQ;
	@BindView(R.id.id_bind_wx_content)
	TextView tvWx;
	@BindView(R.id.id_bind_wb_content)
	TextView tvWb;

	/**
	 * Tappable rows, each wired to onClick in initView.
	 */
	@BindView(R.id.id_rl_bind_phone)
	RelativeLayout rlPhone;
	@BindView(R.id.id_rl_bind_qq)
	RelativeLayout rlQQ;
	@BindView(R.id.id_rl_bind_wx)
	RelativeLayout rlWx;
	@BindView(R.id.id_rl_bind_wb)
	RelativeLayout rlWb;
	/**
	 * setData makes this arrow visible in every branch, whatever the phone state.
	 */
	@BindView(R.id.id_bind_phone_arrow)
	ImageView imgphoneArrow;

	/**
	 * Created in initView; onActivityResult also forwards results to it.
	 */
	UMShareAPI mShareAPI = null;
	/**
	 * Set by onClick before each authorization and read by doOauthVerify and getPlatformInfo; it
	 * stays null until a third-party row is tapped.
	 */
	SHARE_MEDIA platform = null;
	/**
	 * userName holds the platform account id and nickName the display name, both filled by
	 * getPlatformInfo; resource is the code set in onClick, and task 4097 sends all three.
	 */
	private String userName ;
	private String nickName ;
	private String resource ;
	
	/**
	 * Stays null until task 256 succeeds, and setData does nothing while it is null.
	 */
	private GQUserMsgBean queryInfo;
	@Override
	protected void initView() {
		rlPhone.setOnClickListener(this);
		rlQQ.setOnClickListener(this);
		rlWb.setOnClickListener(this);
		rlWx.setOnClickListener(this);
		// User info is not fetched during authorization; getPlatformInfo requests it separately
		// once authorization completes.
		UMShareConfig config = new UMShareConfig();
		// 是否需要在授权时获取用户的信息
		config.isNeedAuthOnGetUserInfo(false);

		mShareAPI = UMShareAPI.get(this);
		mShareAPI.setShareConfig(config);
	}
    
	@Override
	protected void initListener() {
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads the bind status on every resume, so returning from the phone screens shows
		// current values.
		newTask(256);
	}
	
	@Override
	protected void bindDataToView() {
		setTitle("账户绑定");
	}
	
	/**
	 * Reused for every status query; onTaskLoading clears its parameters before each call, and the
	 * query adds none of its own.
	 */
	RequestBean initBean = new RequestBean("https://mobile.service.example/interface/v3.6/user/queryBind", Method.GET);
	@Override
	public void onTaskStart(int taskId) {
		super.onTaskStart(taskId);
	}
	
	@Override
	public Object onTaskLoading(int taskId) {
		// Builds and sends the request for the given task id and returns the raw response, which
		// onTaskFinish then parses; task 4097 uses the three fields captured by the authorization
		// callbacks.
		if (taskId == 256) {
			initBean.clearPrams();
			return request(initBean);
		} else if(taskId == 4097){
			bindBean.addParams("nickname", nickName);
			bindBean.addParams("username", userName);
			bindBean.addParams("resource", resource);
			return request(bindBean);
		}
		return super.onTaskLoading(taskId);
	}
	
	@Override
	public void onTaskFinish(int taskId, Object response) {
		ResultParse resultParse = new ResultParse(response);
		// A failed response for either task only shows the server message and leaves the labels
		// unchanged.
		if(!resultParse.isSuccess()){
			ToastUtils.toastShort(resultParse.getMsg());
			return ;
		}
		if (taskId == 256) {
			queryInfo = resultParse.parseUserMsgBean();
			setData();
		} else if(taskId == 4097){
			// After a successful bind, the server message is shown and the status is reloaded, so
			// the newly linked row switches to bound.
			ToastUtils.toastShort(resultParse.getMsg());
			newTask(256);
		}
	}
	
	RequestBean bindBean = new RequestBean("https://mobile.service.example/interface/v3.6/user/bind", Method.GET);
	
	@Override
	public int getLayoutContent() {
		return R.layout.activity_account_bind;
	}
	
	@Override
	protected void initData() {
		
	}

	
	/**
	 * Clears the previous id and nickname so that a lookup that returns no id cannot resend an old
	 * identity; getPlatformInfo binds only when userName is non-empty.
	 */
	private void doOauthVerify() {
		userName = "";
		nickName = "";
		mShareAPI.doOauthVerify(GQBindActivity.this, platform, umAuthListener);
	}
	/**
	 * 授权回调，成功后获取平台用户信息
	 */
	private UMAuthListener umAuthListener = new UMAuthListener() {
		@Override
		public void onStart(SHARE_MEDIA share_media) {

		}

		// On success, the auth data map is not used; only the separate user info request is
		// started.
		@Override
		public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
			LogUtil.log(GQBindActivity.this, "onComplete");
			getPlatformInfo();
		}

		@Override
		public void onError(SHARE_MEDIA platform, int action, Throwable t) {
			Toast.makeText(getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
			LogUtil.log(GQBindActivity.this, "onError=" + t.getMessage());
		}

		@Override
		public void onCancel(SHARE_MEDIA platform, int action) {
			LogUtil.log(GQBindActivity.this, "onCancel");
		}
	};

	/**
	 * 得到平台用户信息
	 */
	private void getPlatformInfo() {
		mShareAPI.getPlatformInfo(this, platform, new UMAuthListener() {
			@Override
			public void onStart(SHARE_MEDIA share_media) {

			}

			@Override
			public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
				// Each platform stores the account id and nickname under different keys, e.g. SINA
				// uses "id" where QQ and WEIXIN use "openid"; any other platform leaves both
				// values empty.
				if (SHARE_MEDIA.QQ == platform) {
					userName = data.get("openid");
					nickName = data.get("screen_name");
				} else if (SHARE_MEDIA.WEIXIN == platform) {
					userName = data.get("openid");
					nickName = data.get("nickname");
				} else if (SHARE_MEDIA.SINA == platform) {
					userName = data.get("id");
					nickName = data.get("screen_name");
				}

				// Binding goes ahead only when an account id was found; otherwise the flow ends
				// after the log line, with no message to the user.
				if (!TextUtils.isEmpty(userName)) {
					LogUtil.log(GQBindActivity.this, "openId=" + userName);
					newTask(4097);

				} else {

					LogUtil.log(GQBindActivity.this, "openId=nullllllll");
				}

			}

			@Override
			public void onError(SHARE_MEDIA platform, int action, Throwable t) {
				LogUtil.log(GQBindActivity.this, "getPlatformInfo.onError=" + t.getMessage());
				Toast.makeText(getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onCancel(SHARE_MEDIA platform, int action) {
				LogUtil.log(GQBindActivity.this, "getPlatformInfo.onCancel");
				Toast.makeText(getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
			}
		});
	}

	

	/**
	 * 分享回调
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes the result to the SDK so the authorization callbacks can fire after control
		// returns from the platform's app.
		mShareAPI.onActivityResult(requestCode, resultCode, data);
		// For request codes 20 and 518 with RESULT_OK, this activity sets RESULT_OK as its own
		// result for its caller.
		if (resultCode == RESULT_OK && requestCode == 20) {
			setResult(RESULT_OK);
		}
		if (resultCode == RESULT_OK && requestCode == 518) {
			setResult(RESULT_OK);
		}
	}
	
	/**
	 * The three platform rows come from queryInfo, but the phone row comes from the logged-in
	 * user's stored mobile number, not from the query response.
	 */
	public void setData() {
		if (queryInfo != null) {
			if (queryInfo.isQq()) {
				tvQQ.setText("已绑定");
			} else {
				tvQQ.setText("未绑定");
			}
			
			if (queryInfo.isWechat()) {
				tvWx.setText("已绑定");
			} else {
				tvWx.setText("未绑定");
			}
			
			if (queryInfo.isWeibo()) {
				tvWb.setText("已绑定");
			} else {
				tvWb.setText("未绑定");
			}
			// When no user is logged in, the phone label is left blank.
			if (LoginUtility.isLogin()) {
				if (!TextUtils.isEmpty(LoginUtility.getLoginUserBean().getMobile())) {
					tvPhone.setText(LoginUtility.getLoginUserBean().getMobile());
					imgphoneArrow.setVisibility(View.VISIBLE);
				} else {
					tvPhone.setText("未绑定");
					imgphoneArrow.setVisibility(View.VISIBLE);
				}
				
			} else {
				tvPhone.setText("");
				imgphoneArrow.setVisibility(View.VISIBLE);
			}

		}
	}
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.id_rl_bind_phone) {
			// A known mobile number leads to the edit screen, otherwise to the bind screen; both
			// are started with FLAG_ACTIVITY_NEW_TASK.
			if (!TextUtils.isEmpty(LoginUtility.getLoginUser().getMobile())) {
				Intent intent = new Intent(GQBindActivity.this, GQUserEditPhoneActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			} else {
				Intent intent = new Intent(GQBindActivity.this, GQUserBindPhoneActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}

		} else if (v.getId() == R.id.id_rl_bind_qq) {
			// Each third-party row sets the platform and the resource code sent to the server,
			// then starts authorization.
			platform = SHARE_MEDIA.QQ;
			resource = "3";
			doOauthVerify();
		} else if (v.getId() == R.id.id_rl_bind_wx) {
			platform = SHARE_MEDIA.WEIXIN;
			resource = "4";
			doOauthVerify();
		} else if (v.getId() == R.id.id_rl_bind_wb) {
			platform = SHARE_MEDIA.SINA;
			resource= "5";
			doOauthVerify();
		}
	
	}

	
}
