/*
 * Shows the 初盘胜平负 value-bet detail page for the match named by the "id" intent extra, with a title
 * built from the "name" extra. initData reads both extras and builds an SpfCpEventDetailsHtml.
 * onResume posts FLAG_INFO, and mHandler then passes the base address, id and token to appweb. The
 * loading indicator shown in initView stays up until the page reports onHtmlEnd.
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
import com.zendedex.view.SpfCpEventDetailsHtml;

/**
 * 初盘胜平负_值投赛事详情
 * 
 */
public class GQSpfCpEventDetailsActivity extends BaseActivity implements
		IHtmlLisenter {

	private static final int FLAG_INFO = 0;// 0 获取值投赛事详情
	private SpfCpEventDetailsHtml html;
	/**
	 * Both are raw intent extras and are null when the caller did not supply them; id goes to
	 * appweb unchanged.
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

				// A missing or empty user_token becomes the literal "token", so the request always
				// carries a non-empty token value.
				String token = TextUtils.isEmpty(PreferenceUtils.getString(
						GQSpfCpEventDetailsActivity.this, "user_token", "")) ? "token"
						: PreferenceUtils.getString(
								GQSpfCpEventDetailsActivity.this, "user_token",
								"");
				html.appweb(
						"https://mobile.sports.example/interface/v3.6",id,token);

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
		html = new SpfCpEventDetailsHtml(this, mContentView);
	}

	@Override
	protected void bindDataToView() {
		// A name of "X" gives "X赛事统计(初盘胜平负)", while a null or empty name falls back to the fixed
		// detail title.
		setTitle(TextUtils.isEmpty(name) ? "值投赛事详情(初盘胜平负)" : name
				+ "赛事统计(初盘胜平负)");

	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Because the request is posted here rather than in initData, the page is requested again
		// each time the activity resumes, not only when it is first created.
		mHandler.sendEmptyMessage(FLAG_INFO);
		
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
