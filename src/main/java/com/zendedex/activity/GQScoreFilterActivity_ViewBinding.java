/*
 * Links GQScoreFilterActivity's tab layout and pager fields to their views, and clears them on
 * unbind. The one-argument constructor searches the window decor view. A missing view, or one of
 * another type, makes construction fail.
 */
package com.zendedex.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQScoreFilterActivity_ViewBinding implements Unbinder {

    private GQScoreFilterActivity target;

    public GQScoreFilterActivity_ViewBinding(GQScoreFilterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GQScoreFilterActivity_ViewBinding(GQScoreFilterActivity target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        GQScoreFilterActivity target = this.target;
        // A second unbind throws, since the first one clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
