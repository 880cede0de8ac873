/*
 * Binds GQRankActivity's tab layout, pager, rule icon and back icon by id from a source view,
 * which defaults to the window's decor view. Each view is required with the given type, and the
 * description string names the field in the error raised when it is not.
 */
package com.zendedex.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQRankActivity_ViewBinding implements Unbinder {
  private GQRankActivity target;

  public GQRankActivity_ViewBinding(GQRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GQRankActivity_ViewBinding(GQRankActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.imgRule = Utils.findRequiredViewAsType(source, R.id.id_img_rule, "field 'imgRule'", ImageView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.id_back_img, "field 'imgBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    GQRankActivity target = this.target;
    // Calling unbind a second time throws, because the first call clears target before nulling the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.imgRule = null;
    target.imgBack = null;
  }
}
