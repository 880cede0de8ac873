/*
 * Binds the splash activity's two image views and the text view at start_skip_count_down by
 * resource id, throwing at construction if any is missing or of another class. Unbind clears the
 * activity reference before setting the three fields to null.
 */
package com.zendedex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQSplashActivity_ViewBinding implements Unbinder {
    private GQSplashActivity target;

    public GQSplashActivity_ViewBinding(GQSplashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GQSplashActivity_ViewBinding(GQSplashActivity target, View source) {
        this.target = target;

        target.ivApp = Utils.findRequiredViewAsType(source, R.id.iv_app, "field 'ivApp'", ImageView.class);
        // imgBg comes from id_splash_bg, not from an id matching its field name, so this id is
        // what must match the layout.
        target.imgBg = Utils.findRequiredViewAsType(source, R.id.id_splash_bg, "field 'imgBg'", ImageView.class);
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.start_skip_count_down, "field 'mTimeTv'", TextView.class);
    }

    @Override
    public void unbind() {
        GQSplashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivApp = null;
        target.imgBg = null;
        target.mTimeTv = null;
    }
}
