/*
 * Shows the page "chengji-list.html" and registers itself for page scripts under "StatisticHtml",
 * the same page and name that StatisticHtml uses. updateHtmlWithData passes any number of strings,
 * in order, to the page's appweb function. Page messages sent to log or logHtml go to the system
 * log.
 */
package com.zendedex.view;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

public class StatisticGuessHtml extends BaseWebViewUtil implements
		IBaseJSModle {

	public StatisticGuessHtml(Activity act, View view) {
		super(act, view);
	}

	public StatisticGuessHtml(Activity act, int viewId) {
		super(act, viewId);
	}

	@Override
	protected void init() {
		setHtmlFile("chengji-list.html");
		addJavascriptInterface(this, "StatisticHtml");
	}

	public void updateHtmlWithData(String... arrayParams) {
		jsFunction("appweb", arrayParams);
	}

	@JavascriptInterface
	public void logHtml(String msg) {
		Log.i("StatisticHtml", msg);
	}

	@Override
	@JavascriptInterface
	public void log(String msg) {
		Log.i("StatisticHtml", msg);
	}
}
