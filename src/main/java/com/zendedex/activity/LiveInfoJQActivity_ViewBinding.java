/*
 * Binds LiveInfoJQActivity's TabLayout and ViewPager fields to views inside a source view, and
 * nulls them on unbind.
 */
package com.zendedex.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class LiveInfoJQActivity_ViewBinding implements Unbinder {
    private LiveInfoJQActivity target;

    public LiveInfoJQActivity_ViewBinding(LiveInfoJQActivity target) {
        // The activity's decor view is the search root for both required views.
        this(target, target.getWindow().getDecorView());
    }

    public LiveInfoJQActivity_ViewBinding(LiveInfoJQActivity target, View source) {
        this.target = target;

        // Each lookup needs a view of the stated type; the quoted field name appears in the error
        // raised when a view is missing.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        LiveInfoJQActivity target = this.target;
        // The binding can be cleared only once; a repeat call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields releases the activity's view references.
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
