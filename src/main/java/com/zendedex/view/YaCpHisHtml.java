/*
 * Bridges the bundled history-list page to native code. init loads the page and registers this
 * object under YaCpHisHtml for page script. Native code passes a url and name through appweb. When
 * the page picks an entry, openHistoryInfo opens GQYaCpHisInfoActivity with it.
 */
package com.zendedex.view;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.zendedex.activity.mode.GQYaCpHisInfoActivity;

/**
 * 押彩历史赛事列表
 */

public class YaCpHisHtml extends BaseWebViewUtil implements IBaseJSModle {

	/**
	 * Default end listener that only logs; setHtmlLisenter swaps it, and end() skips a null
	 * listener.
	 */
	private IHtmlLisenter iHtml = new IHtmlLisenter() {

		@Override
		public void onHtmlStart(String msg) {
		}

		@Override
		public void onHtmlEnd(String msg) {
			Log.i("YaCpHisHtml", "end.....msg");
		}

		@Override
		public void onHtmlChange(String msg) {
		}
	};

	public YaCpHisHtml(Activity act, View mView) {
		super(act, mView);
	}

	public YaCpHisHtml(Activity act, int mViewId) {
		super(act, mViewId);
	}

	@Override
	protected void init() {
		setHtmlFile("cpyamode-his.html");
		addJavascriptInterface(this, "YaCpHisHtml");
	}

	/**
	 * Asks the base to call the page's appweb function with the url and name.
	 */
	public void appweb(String url, String name) {
		jsFunction("appweb", url, name);
	}

	@JavascriptInterface
	public void logHtml(String msg) {
		Log.i("YaCpHisHtml", msg);
	}

	@Override
	@JavascriptInterface
	public void log(String msg) {
		Log.i("YaCpHisHtml", msg);
	}

	@JavascriptInterface
	public void onLoadEnd() {

	}

	@JavascriptInterface
	public void end(String msg) {
		if (iHtml != null) {
			iHtml.onHtmlEnd(msg);
		}
	}

	@JavascriptInterface
	public void start(String msg) {

	}

	@JavascriptInterface
	public void openHistoryInfo(final String id, final String name) {
		// Bridge calls arrive off the UI thread, so the activity start is posted there; id and
		// name go as extras under those keys.
		mAct.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Intent lCurrentIntent = new Intent(mAct, GQYaCpHisInfoActivity.class);
				lCurrentIntent.putExtra("id", id);
				lCurrentIntent.putExtra("name", name);
				mAct.startActivity(lCurrentIntent);
			}
		});
	}

	public void setHtmlLisenter(IHtmlLisenter mIhl) {
		iHtml = mIhl;
	}
}
