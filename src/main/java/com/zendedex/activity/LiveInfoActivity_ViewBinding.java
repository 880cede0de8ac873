/*
 * Wires LiveInfoActivity's tab and pager fields to views found in a source view, and clears them
 * again on unbind.
 */
package com.zendedex.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class LiveInfoActivity_ViewBinding implements Unbinder {
    private LiveInfoActivity target;

    public LiveInfoActivity_ViewBinding(LiveInfoActivity target) {
        // Uses the activity's window decor view as the root for the view lookups.
        this(target, target.getWindow().getDecorView());
    }

    public LiveInfoActivity_ViewBinding(LiveInfoActivity target, View source) {
        this.target = target;

        // Both lookups require the view to exist with the given type; the quoted text names the
        // field in the error raised if it does not.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        LiveInfoActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the activity's view references.
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
