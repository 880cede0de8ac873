/*
 * Binds GQTransaction2Activity's four view fields to their views by id and clears them again on
 * unbind.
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

public class GQTransaction2Activity_ViewBinding implements Unbinder {
  private GQTransaction2Activity target;

  public GQTransaction2Activity_ViewBinding(GQTransaction2Activity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GQTransaction2Activity_ViewBinding(GQTransaction2Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into that error.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.id_back_rl, "field 'rlBack'", LinearLayout.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.id_shrare, "field 'imgShare'", ImageView.class);
  }

  @Override
  public void unbind() {
    GQTransaction2Activity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.rlBack = null;
    target.imgShare = null;
  }
}
