/*
 * Shows the 初盘胜平负 history-record page in an SpfCpHisHtml created over the content view. initData
 * builds the view and posts FLAG_INFO, and mHandler then calls appweb with the base address and
 * the user's token. initView shows the loading indicator and registers this activity as listener,
 * so onHtmlEnd can end the loading.
 */
package com.zendedex.activity.mode;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.zendedex.R;
import com.zendedex.app.BaseActivity;
import com.zendedex.library.utils.PreferenceUtils;
import com.zendedex.view.IHtmlLisenter;
import com.zendedex.view.SpfCpHisHtml;

/**
 * 初盘胜平负_历史记录
 * 
 */
public class GQSpfCpHisActivity extends BaseActivity implements IHtmlLisenter {

	private static final int FLAG_INFO = 0;// 获取历史记录
	
	private SpfCpHisHtml html;

	/**
	 * Handles the request on the Looper of the creating thread, after the posting lifecycle method
	 * has returned.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case FLAG_INFO:

				// When user_token is stored as "" or is absent, the literal "token" is sent
				// instead; otherwise the stored value is sent.
				String token = TextUtils.isEmpty(PreferenceUtils.getString(
						GQSpfCpHisActivity.this, "user_token", "")) ? "token"
						: PreferenceUtils.getString(
								GQSpfCpHisActivity.this, "user_token",
								"");
				html.appweb("https://mobile.sports.example/interface/v3.6",token);
				break;

			default:
				break;
			}
		}
	};



	@Override
	protected void initView() {
		showLoading();
		// Depends on html having been set in initData; without it this line throws.
		html.setHtmlLisenter(this);
	}

	@Override
	protected void initData() {
		html = new SpfCpHisHtml(this, mContentView);
		mHandler.sendEmptyMessage(FLAG_INFO);
	}

	@Override
	protected void bindDataToView() {
		setTitle("历史记录(初盘胜平负)");

	}

	@Override
	protected void initListener() {

	}

	@Override
	public int getLayoutContent() {
		return R.layout.layout_his_info;
	}

	@Override
	public void onHtmlStart(String url) {

	}

	@Override
	public void onHtmlEnd(String url) {
		endLoading();
	}

	@Override
	public void onHtmlChange(String url) {

	}
}
