/*
 * Loads a fixed remote about page into the base web view; both constructors pass their Activity
 * and View or int hid straight to BaseWebViewUtil.
 */
package com.zendedex.view;

import android.app.Activity;
import android.view.View;

/**
 * 关于
 */

public class HtmlAbout extends BaseWebViewUtil {

    private static final String URL = "http://www.sports-app.example/help/about-android.html";

    public HtmlAbout(Activity act, int hid) {
        super(act, hid);
    }

    public HtmlAbout(Activity act, View view) {
        super(act, view);
    }

    @Override
    protected void init() {
        loadUrl(URL);
    }
}
