/*
 * Binds GQGuessHistoryActivity's tab layout and view pager by resource id and clears both on
 * unbind.
 */
package com.zendedex.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQGuessHistoryActivity_ViewBinding implements Unbinder {
    private GQGuessHistoryActivity target;

    public GQGuessHistoryActivity_ViewBinding(GQGuessHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Throws IllegalStateException if sliding_tabs or viewpager is missing under source or is not
     * the expected class.
     */
    public GQGuessHistoryActivity_ViewBinding(GQGuessHistoryActivity target, View source) {
        this.target = target;
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        // Takes the target before nulling it. A second unbind finds null and throws.
        GQGuessHistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
