/*
 * Web view holder that keeps the last URL passed to setViews and loads it through the inherited
 * loadUrl; its init() adds no setup.
 */
package com.zendedex.view;

import android.app.Activity;
import android.util.Log;
import android.view.View;

/**
 * WebView视图
 */
public class BFHtml extends BaseWebViewUtil {
	public String URL="";

	public BFHtml(Activity act, int layoutId) {
		super(act, layoutId);
	}

	public BFHtml(Activity act, View view) {
		super(act, view);
	}

	@Override
	protected void init() {

	}

	public void setViews(String url){
		URL=url;
		loadUrl(url);
		Log.i("tags","指数url "+url);
	}


}
