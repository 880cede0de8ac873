/*
 * Shows the 临场胜平负 history detail page for one week, picked by the "id" extra and titled from the
 * "name" extra. initData reads the extras, builds an SpfHisInfoHtml and posts FLAG_INFO. mHandler
 * passes the base address, id and token to appweb. initView shows loading and registers the
 * listener, and onHtmlEnd ends the loading.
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
import com.zendedex.view.SpfHisInfoHtml;

/**
 * 临场胜平负_历史详情
 * 
 */
public class GQSpfHisInfoActivity extends BaseActivity implements
		IHtmlLisenter {

	private static final int FLAG_INFO = 0;// 获取历史详情
	private SpfHisInfoHtml html;
	/**
	 * Intent extras; name drives the title and id goes to appweb unchanged, null included.
	 */
	private String name;
	private String id;

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case FLAG_INFO:
				// Sends the literal "token" when user_token is stored empty or missing.
				String token = TextUtils.isEmpty(PreferenceUtils.getString(
						GQSpfHisInfoActivity.this, "user_token", "")) ? "token"
						: PreferenceUtils.getString(
								GQSpfHisInfoActivity.this, "user_token", "");
				html.appweb("https://mobile.sports.example/interface/v3.6",id, token);
				break;

			default:
				break;
			}
		}
	};



	@Override
	protected void initView() {
		showLoading();
		html.setHtmlLisenter(this);
	}

	@Override
	protected void initData() {
		name = getIntent().getStringExtra("name");
		id = getIntent().getStringExtra("id");
		html = new SpfHisInfoHtml(this, mContentView);
		mHandler.sendEmptyMessage(FLAG_INFO);
	}

	@Override
	protected void bindDataToView() {
		// A null or empty name sets no title. "0" gives "上周(临场胜平负)", and another value such as "5"
		// gives "第5周(临场胜平负)".
		if (!TextUtils.isEmpty(name)) {
			if (name.equals("0")) {
				setTitle(TextUtils.isEmpty(name) ? "历史详情(临场胜平负)" : "上周(临场胜平负)");
				
			} else {
				setTitle(TextUtils.isEmpty(name) ? "历史详情(临场胜平负)" : "第"+name+"周(临场胜平负)");
			}
			
		}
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
