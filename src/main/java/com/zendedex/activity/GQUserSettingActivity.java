/*
 * Runs the settings screen. initView wires click listeners, shows the installed version name, and
 * offers the logout row only to a logged-in user. onClick then routes each row by view id to
 * another screen, a web page, the store listing or a dialog. Clearing the cache runs on a
 * background thread that posts back through the shared handler to end loading and show a toast.
 * Logging out clears the token and login user before exitApp. A RESULT_OK from request 519 is
 * passed up, and this screen finishes.
 */
package com.zendedex.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.LoginUtility;
import com.zendedex.utils.DataCleanManagerUtils;
import com.zendedex.utils.DialogUtil;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.TokenUtil;
import com.zendedex.view.CommonDialog;
import com.zendedex.view.CommonDialog2;

/**
 * Settings screen. One click listener handles every row by view id: rows given this listener in
 * initView, and the rows whose layout names onClick (feedback, account security, push, about,
 * privacy).
 */
public class GQUserSettingActivity extends BaseActivity implements View.OnClickListener {

	@BindView(R.id.btn_push_setting)
	Button pSetting;
	
	@BindView(R.id.tv_version)
	TextView mVersion;

	@BindView(R.id.btn_logout)
	TextView btnExit;
	
	@BindView(R.id.id_tv_settings_pf)
	RelativeLayout btnSettingsPf;
	@BindView(R.id.btn_empty_cache)
	RelativeLayout btnCache;

	@BindView(R.id.btn_safe)
	RelativeLayout layoutSafe;
	
	@BindView(R.id.id_version_name)
	TextView tvVersionName;
	
	@BindView(R.id.btn_new_version)
	RelativeLayout rlnewVersion;

	@BindView(R.id.id_user_agree)
	RelativeLayout rlUseragree;
	/**
	 * Created while the activity is constructed on the main thread, so tasks posted to it by the
	 * cache thread run there and may touch views.
	 */
	Handler handler = new Handler();
	@BindView(R.id.id_user_yinsi)
	RelativeLayout id_user_yinsi;

	@Override
	public int getLayoutContent() {
		return R.layout.activity_user_setting;
	}

	@Override
	protected void initView() {

		pSetting.setOnClickListener(this);
		btnSettingsPf.setOnClickListener(this);
		btnCache.setOnClickListener(this);
		rlnewVersion.setOnClickListener(this);
		rlUseragree.setOnClickListener(this);
		layoutSafe.setOnClickListener(this);
		initVersion();
		// The separate version text stays hidden; the version is shown through tvVersionName
		// instead.
		mVersion.setVisibility(View.GONE);
		// The logout row gets its listener only when it is visible, so a logged-out user cannot
		// reach showDialog.
		if (LoginUtility.isLogin()) {
			btnExit.setVisibility(View.VISIBLE);
			btnExit.setOnClickListener(this);
		} else {
			btnExit.setVisibility(View.GONE);
		}
	}
	/**
	 * Filled by initVersion and fetched again by createDialog before the version dialog reads
	 * versionName.
	 */
	PackageInfo pi=null;
	private void initVersion() {
		PackageManager pm = context.getPackageManager();
		try {

			 pi = pm.getPackageInfo(context.getPackageName(), 0);

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// An empty version name is shown as an empty string rather than left unset.
		tvVersionName.setText(TextUtils.isEmpty(pi.versionName) ? "" : pi.versionName);
	}

	@Override
	protected void bindDataToView() {
		setTitle("更多设置");
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initListener() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_advice:
				// 意见反馈
				IntentUtils.gotoActivityWithRequest(this, GQFeedBackAddActivity.class, 1);
				break;
			// Request 519 is the only code onActivityResult acts on: a RESULT_OK from this screen
			// also finishes the settings screen.
			case R.id.btn_account_security:
				// 帐号安全
				IntentUtils.gotoActivityWithRequest(context, GQAccountSecurityActivity.class, 519);
				break;
			case R.id.btn_push_setting:
				// 推送设置
				IntentUtils.gotoActivity(this, PushSettingActivity.class);
				break;
			case R.id.btn_push:
				// Logged-out users go to login with request 518, which onActivityResult ignores,
				// so after logging in they must tap the row again.
				if (LoginUtility.isLogin()) {
					startActivity(new Intent(this, GQPushSettingsActivity.class));
				} else {
					IntentUtils.gotoActivityWithRequest(context, GQUserLoginActivity.class, 518);
				}
				break;
			case R.id.btn_empty_cache:// 清空缓存
				createDialog(1);
				break;
			case R.id.btn_about:// 关于我们

				// The web screen is given its page title and address as the "title" and "url"
				// extras; the title here reads "About us".
				Intent intent = new Intent(context, GQWebActivity.class);
				intent.putExtra("title", "关于我们");
				intent.putExtra("url", "http://www.sportsapp.example/help/about-android.html");
				startActivity(intent);


				break;
			case R.id.id_user_yinsi:
				Intent intent4 = new Intent(context, GQWebActivity.class);
				intent4.putExtra("title", "隐私政策");
				intent4.putExtra("url", "https://mobile.sportsapp.example/appH5/v8/hide-agreement.html?");
				startActivity(intent4);
				break;
			case R.id.id_user_agree:

				Intent intent1 = new Intent(context, GQWebActivity.class);
				intent1.putExtra("title", "用户协议");
				intent1.putExtra("url", "http://www.sportsapp.example/help/VAT-android.html");
				startActivity(intent1);
				break;

			case R.id.btn_new_version:
				// 显示当前版本
				createDialog(2);
				break;
			case R.id.btn_logout:// 退出登陆
				showDialog();
				break;
			case R.id.id_tv_settings_pf:
				try {
					// Opens this app's store page through a market URI; any exception, such as no
					// app handling the URI, is caught and the tap does nothing.
					Uri uri = Uri.parse("market://details?id=" + getPackageName());
					Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
					intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent2);
				} catch (Exception localException) {
				}
				break;
			case R.id.btn_safe:// 安全中心
				if (LoginUtility.isLogin()) {
					startActivity(new Intent(this, SafeCenterActivity.class));
				} else {
					IntentUtils.gotoActivityWithRequest(context, GQUserLoginActivity.class, 518);
				}
				break;
		}
	}

	/**
	 * Shows one of two dialogs by id: 1 confirms clearing the cache, 2 shows the current version,
	 * and any other id shows nothing. Package info is looked up again first so the version text
	 * matches the installed app.
	 */
	private void createDialog(int dialogId) {
		PackageManager pm = context.getPackageManager();
		try {

			 pi = pm.getPackageInfo(context.getPackageName(), 0);

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		if (dialogId == 1) {
			CommonDialog dialog = DialogUtil.clearCache(this, new CommonDialog.IDialogClick() {
				@Override
				public void onLeft() {

				}

				@Override
				public void onRight() {
					// 清除缓存
					new clernThread().start();
					// Loading starts right after the thread starts; the thread's 3 s sleep puts
					// its endLoading well after this call.
					showLoading();

				}
			});
			dialog.show();
		}else if (dialogId ==2){
			// The message is "Current version: " plus versionName, or empty when the name is
			// empty; neither button callback does anything here.
			CommonDialog2 dialog2 = DialogUtil.lookVersion(this, new CommonDialog2.IDialogClick() {
				@Override
				public void onLeft() {

				}

				@Override
				public void onRight() {


				}
			},TextUtils.isEmpty(pi.versionName) ? "" : "当前版本："+pi.versionName);
			dialog2.show();
		}

	}

	/**
	 * Asks for logout confirmation. Confirming clears the saved token and then the login user,
	 * sets RESULT_OK for the caller and calls exitApp.
	 */
	private void showDialog() {
		CommonDialog dialog = DialogUtil.createLoginOutDialog(this, new CommonDialog.IDialogClick() {
			@Override
			public void onLeft() {

			}

			@Override
			public void onRight() {
				// 退出登录
				TokenUtil.clearToken(GQUserSettingActivity.this);
				LoginUtility.clearLoginUser();
				setResult(RESULT_OK);
				exitApp();
			}
		});
		dialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case 519:
					setResult(RESULT_OK);
					finish();
					break;
			}
		}
	}

	/**
	 * Waits 3 s, clears shared preferences off the main thread, then posts to handler so
	 * endLoading and the "cache cleared" toast run on the main thread. If interrupted during the
	 * sleep, nothing is cleared and no task is posted.
	 */
	class clernThread extends Thread {
		@Override
		public void run() {
			try {
				Thread.sleep(3000);
				// 清除缓存
				DataCleanManagerUtils.cleanSharedPreference(GQUserSettingActivity.this);
				Runnable updateTask = new Runnable() {
					@Override
					public void run() {
						endLoading();
						Toast.makeText(getApplicationContext(), "清除缓存完成", Toast.LENGTH_SHORT).show();


					}

				};
				handler.post(updateTask);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
