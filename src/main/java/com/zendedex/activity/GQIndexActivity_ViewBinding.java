/*
 * Binds GQIndexActivity's tab layout, view pager, back container and share image by resource id,
 * and sets all four fields back to null on unbind. The binding can be undone only once.
 */
package com.zendedex.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQIndexActivity_ViewBinding implements Unbinder {

    private GQIndexActivity target;

    public GQIndexActivity_ViewBinding(GQIndexActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws IllegalStateException when the id is missing under source or the view has
     * the wrong class. For example, the back view must be a LinearLayout and the share view an
     * ImageView.
     */
    public GQIndexActivity_ViewBinding(GQIndexActivity target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);

        target.rlBack = Utils.findRequiredViewAsType(source, R.id.id_back_rl, "field 'rlBack'", LinearLayout.class);
        target.imgShare = Utils.findRequiredViewAsType(source, R.id.id_shrare, "field 'imgShare'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local variable before the reference is dropped, so the fields
        // below can still be cleared. A repeated call throws instead.
        GQIndexActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;

        target.rlBack = null;
        target.imgShare = null;
    }
}
