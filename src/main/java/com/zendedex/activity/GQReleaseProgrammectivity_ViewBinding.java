/*
 * Links the release-programme screen's fields to views in its layout, and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as the search root. Each
 * lookup must find a view of the stated type, and unbind nulls the same five fields.
 */
package com.zendedex.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQReleaseProgrammectivity_ViewBinding implements Unbinder {

    private GQReleaseProgrammectivity target;

    public GQReleaseProgrammectivity_ViewBinding(GQReleaseProgrammectivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GQReleaseProgrammectivity_ViewBinding(GQReleaseProgrammectivity target, View source) {
        this.target = target;

        // Each lookup fails at construction if the id is absent from the layout or the view has
        // another type, so a layout change shows up here at once.
        target.clearProgramme = Utils.findRequiredViewAsType(source, R.id.clearProgramme, "field 'clearProgramme'", EditText.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.id_back_img, "field 'imgBack'", ImageView.class);
        target.id_right_img = Utils.findRequiredViewAsType(source, R.id.id_right_img, "field 'id_right_img'", TextView.class);
    }

    @Override
    public void unbind() {
        GQReleaseProgrammectivity target = this.target;
        // Unbinding twice throws, because the first call drops the target reference before
        // clearing the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clearProgramme = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.imgBack = null;
        target.id_right_img = null;
    }
}
