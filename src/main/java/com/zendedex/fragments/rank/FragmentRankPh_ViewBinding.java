/*
 * Assigns FragmentRankPh's tab layout and pager fields from an inflated view, throwing if either
 * id is missing or has the wrong type. unbind nulls both fields and the target, so a second unbind
 * throws.
 */
package com.zendedex.fragments.rank;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class FragmentRankPh_ViewBinding implements Unbinder {
    private FragmentRankPh target;

    public FragmentRankPh_ViewBinding(FragmentRankPh target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        FragmentRankPh target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
