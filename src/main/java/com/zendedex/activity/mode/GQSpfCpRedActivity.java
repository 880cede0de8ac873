/*
 * Shows the 初盘胜平负 consecutive-win detail page, passing the "count" intent extra to an SpfCpRedHtml
 * built over the content view. initData reads count, creates the view and posts FLAG_INFO.
 * mHandler then calls appweb with the base address, count and the user's token. initView shows
 * loading and registers this activity as listener, and onHtmlEnd hides the loading.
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
import com.zendedex.view.SpfCpRedHtml;

/**
 * 初盘胜平负_连红详情
 * 
 */
public class GQSpfCpRedActivity extends BaseActivity implements IHtmlLisenter {

	private static final int FLAG_INFO = 0;// 获取连红详情赛事
	private SpfCpRedHtml html;
	/**
	 * Raw "count" extra, kept as a String and null when absent; it reaches appweb unchanged.
	 */
	private String count;

	
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case FLAG_INFO:

				// The literal "token" stands in when user_token is stored empty or not at all.
				String token = TextUtils.isEmpty(PreferenceUtils.getString(
						GQSpfCpRedActivity.this, "user_token", "")) ? "token"
						: PreferenceUtils.getString(
								GQSpfCpRedActivity.this, "user_token", "");
				html.appweb("https://mobile.sports.example/interface/v3.6",count,token);
				break;

			default:
				break;
			}
		}
	};



	@Override
	protected void initView() {
		showLoading();
		// Requires html from initData; a null html here throws.
		html.setHtmlLisenter(this);
	}

	@Override
	protected void initData() {
		count = getIntent().getStringExtra("count");
		html = new SpfCpRedHtml(this, mContentView);
		mHandler.sendEmptyMessage(FLAG_INFO);
	}

	@Override
	protected void bindDataToView() {
		setTitle("连红详情(初盘胜平负)");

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
