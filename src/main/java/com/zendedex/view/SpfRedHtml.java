/*
 * Shows the page "spfmode-red.html", which can call this object under the name "SpfRedHtml".
 * appweb hands data, a company value and a token, in that order, to the page's appweb function.
 * Page calls to end are forwarded to the current listener, and log and logHtml write page messages
 * to the system log.
 */
package com.zendedex.view;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

public class SpfRedHtml extends BaseWebViewUtil implements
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
			Log.i("SpfRedHtml", "end.....msg");

		}

		@Override
		public void onHtmlChange(String msg) {
		}
	};

	public SpfRedHtml(Activity act, View view) {
		super(act, view);
	}

	public SpfRedHtml(Activity act, int viewId) {
		super(act, viewId);
	}

	@Override
	protected void init() {
		setHtmlFile("spfmode-red.html");
		addJavascriptInterface(this, "SpfRedHtml");
	}

	public void appweb(String data, String company, String token) {
		jsFunction("appweb", data, company, token);
	}

	@JavascriptInterface
	public void logHtml(String msg) {
		Log.i("SpfRedHtml", msg);
	}

	@Override
	@JavascriptInterface
	public void log(String msg) {
		Log.i("SpfRedHtml", msg);
	}

	@JavascriptInterface
	public void start(String msg) {
		
	}

	@JavascriptInterface
	public void end(String msg) {
		// setHtmlLisenter accepts null, in which case end does nothing.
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
