/*
 * Shows the page "spfmode-hislist.html", which can call this object under the name
 * "SpfHisInfoHtml". appweb hands data, a team id and a token, in that order, to the page's appweb
 * function. Page calls to end are forwarded to the current listener, and log and logHtml write
 * page messages to the system log.
 */
package com.zendedex.view;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

public class SpfHisInfoHtml extends BaseWebViewUtil implements
		IBaseJSModle {

	/**
	 * Fallback listener until setHtmlLisenter replaces it; it only logs a fixed text on end.
	 */
	private IHtmlLisenter iHtml = new IHtmlLisenter() {

		@Override
		public void onHtmlStart(String msg) {
		}

		@Override
		public void onHtmlEnd(String msg) {
			Log.i("SpfHisInfoHtml", "end.....msg");

		}

		@Override
		public void onHtmlChange(String msg) {
		}
	};

	public SpfHisInfoHtml(Activity act, View view) {
		super(act, view);
	}

	public SpfHisInfoHtml(Activity act, int viewId) {
		super(act, viewId);
	}

	@Override
	protected void init() {
		setHtmlFile("spfmode-hislist.html");
		addJavascriptInterface(this, "SpfHisInfoHtml");
	}

	public void appweb(String data, String teamId, String token) {
		jsFunction("appweb", data, teamId, token);
	}

	@JavascriptInterface
	public void logHtml(String msg) {
		Log.i("SpfHisInfoHtml", msg);
	}

	@Override
	@JavascriptInterface
	public void log(String msg) {
		Log.i("SpfHisInfoHtml", msg);
	}

	@JavascriptInterface
	public void start(String msg) {

	}

	@JavascriptInterface
	public void end(String msg) {
		// Guards the case where setHtmlLisenter was given null.
		if (iHtml != null) {
			iHtml.onHtmlEnd(msg);
		}
	}

	@JavascriptInterface
	public void onLoadEnd() {
	}

	public void setHtmlLisenter(IHtmlLisenter iHtml) {
		this.iHtml = iHtml;
	}
}
