/*
 * Links GQScoreInfoArticleFragment's web view field to a view in the fragment's layout, and clears
 * it on unbind. There is no one-argument constructor; the caller passes the fragment's view as the
 * search root.
 */
package com.zendedex.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQScoreInfoArticleFragment_ViewBinding implements Unbinder {

    private GQScoreInfoArticleFragment target;

    public GQScoreInfoArticleFragment_ViewBinding(GQScoreInfoArticleFragment target, View source) {
        this.target = target;

        target.mBaseWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mBaseWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        GQScoreInfoArticleFragment target = this.target;
        // Unbinding twice throws, because the first call drops the target before the field is
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBaseWebView = null;
    }
}
