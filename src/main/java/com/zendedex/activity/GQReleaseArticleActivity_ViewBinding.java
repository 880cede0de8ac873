/*
 * Connects the TabLayout and ViewPager of GQReleaseArticleActivity to their fields by view id, and
 * clears them again on unbind.
 */
package com.zendedex.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQReleaseArticleActivity_ViewBinding implements Unbinder {
    private GQReleaseArticleActivity target;

    public GQReleaseArticleActivity_ViewBinding(GQReleaseArticleActivity target) {
        // Searches the window's decor view, so the activity's content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public GQReleaseArticleActivity_ViewBinding(GQReleaseArticleActivity target, View source) {
        this.target = target;

        // A required lookup throws an exception when the id is missing or the view has a different
        // type.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        GQReleaseArticleActivity target = this.target;
        // A second unbind fails because the first unbind cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
