/*
 * Bridges a web view showing yamode-red.html: it registers itself under the script name YaRedHtml,
 * the page's log and end calls come back into these methods, and appweb calls the page's script.
 * end is handed to the listener, which by default only logs.
 */
package com.zendedex.view;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

public class YaRedHtml extends BaseWebViewUtil implements IBaseJSModle {

	/**
	 * Default listener until setHtmlLisenter replaces it; only end is logged.
	 */
	private IHtmlLisenter iHtml = new IHtmlLisenter() {

		@Override
		public void onHtmlStart(String msg) {
		}

		@Override
		public void onHtmlEnd(String msg) {
			Log.i("YaRedHtml", "end.....msg");
		}

		@Override
		public void onHtmlChange(String msg) {
		}
	};

	public YaRedHtml(Activity act, View mView) {
		super(act, mView);
	}

	public YaRedHtml(Activity act, int mViewId) {
		super(act, mViewId);
	}

	@Override
	protected void init() {
		setHtmlFile("yamode-red.html");
		addJavascriptInterface(this, "YaRedHtml");
	}

	public void appweb(String url, String count, String token) {
		// The script function appweb receives url, count and token in this order.
		jsFunction("appweb", url, count, token);
	}

	@JavascriptInterface
	public void logHtml(String msg) {
		Log.i("YaRedHtml", msg);
	}

	@Override
	@JavascriptInterface
	public void log(String msg) {
		Log.i("YaRedHtml", msg);
	}

	@JavascriptInterface
	public void onLoadEnd() {

	}

	@JavascriptInterface
	public void end(String msg) {
		// setHtmlLisenter may store null, so end then does nothing.
		if (iHtml != null) {
			iHtml.onHtmlEnd(msg);
		}
	}

	@JavascriptInterface
	public void start(String msg) {

	}

	public void setHtmlLisenter(IHtmlLisenter mIhl) {
		iHtml = mIhl;
	}
}
