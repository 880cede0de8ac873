/*
 * Shows the page "spfmode-sclass.html" and links it to native code both ways. appweb pushes data
 * and a time value into the page, and the page calls back through the @JavascriptInterface methods
 * under the name "SpfEventHtml". An end call goes to the current listener. openEventDetails opens
 * the details screen for an event picked in the page.
 */
package com.zendedex.view;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.zendedex.activity.mode.GQSpfEventDetailsActivity;

public class SpfEventHtml extends BaseWebViewUtil implements IBaseJSModle {

	/**
	 * Default listener until setHtmlLisenter swaps it out; only its end callback acts, logging a
	 * fixed text.
	 */
	private IHtmlLisenter iHtml = new IHtmlLisenter() {

		@Override
		public void onHtmlStart(String msg) {
		}

		@Override
		public void onHtmlEnd(String msg) {
			Log.i("SpfEventHtml", "end.....msg");

		}

		@Override
		public void onHtmlChange(String msg) {
		}
	};

	public SpfEventHtml(Activity act, View view) {
		super(act, view);
	}

	public SpfEventHtml(Activity act, int viewId) {
		super(act, viewId);
	}

	@Override
	protected void init() {
		setHtmlFile("spfmode-sclass.html");
		addJavascriptInterface(this, "SpfEventHtml");
	}

	public void appweb(String data, String time) {
		jsFunction("appweb", data, time);
	}

	@JavascriptInterface
	public void logHtml(String msg) {
		Log.i("SpfEventHtml", msg);
	}

	@Override
	@JavascriptInterface
	public void log(String msg) {
		Log.i("SpfEventHtml", msg);
	}

	@JavascriptInterface
	public void start(String msg) {

	}

	@JavascriptInterface
	public void end(String msg) {
		// The check matters because setHtmlLisenter accepts null.
		if (iHtml != null) {
			iHtml.onHtmlEnd(msg);
		}
	}

	@JavascriptInterface
	public void onLoadEnd() {
	}

	@JavascriptInterface
	public void openEventDetails(final String id, final String name) {
		// Bridge calls arrive off the main thread, so the launch is posted to the UI thread with
		// the captured id and name.
		mAct.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent(mAct, GQSpfEventDetailsActivity.class);
				intent.putExtra("id",id);
				intent.putExtra("name",name);
				mAct.startActivity(intent);
			}
		});
	}

	public void setHtmlLisenter(IHtmlLisenter iHtml) {
		this.iHtml = iHtml;
	}
}
