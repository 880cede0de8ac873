/*
 * Concrete web view helper with no extra setup; it loads the default tuijian.html page unless
 * setHtmlFile changes it.
 */
package com.zendedex.view;

import android.app.Activity;
import android.view.View;

public class CommonHtml extends BaseWebViewUtil {


    public CommonHtml(Activity activity, int id) {
        super(activity, id);
    }

    public CommonHtml(Activity  activity, View contentView) {
        super(activity, contentView);
    }

    @Override
    protected void init() {

    }
}
