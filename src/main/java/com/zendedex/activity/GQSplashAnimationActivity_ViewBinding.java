/*
 * Binds the single image view of GQSplashAnimationActivity from id iv_img, throwing if it is
 * missing or is not an ImageView. Unbind clears the activity reference and then the image field,
 * and fails on a second call.
 */
package com.zendedex.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQSplashAnimationActivity_ViewBinding implements Unbinder {
    private GQSplashAnimationActivity target;

    public GQSplashAnimationActivity_ViewBinding(GQSplashAnimationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GQSplashAnimationActivity_ViewBinding(GQSplashAnimationActivity target, View source) {
        this.target = target;

        target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        GQSplashAnimationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvImage = null;
    }
}
