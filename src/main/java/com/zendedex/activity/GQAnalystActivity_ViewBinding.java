/*
 * Butter Knife view binding for GQAnalystActivity: the constructor looks up the tab layout, the
 * pager and the back image in the source view (by default the window's decor view) and assigns
 * them to the activity's fields. unbind releases them by nulling each field, and throws
 * IllegalStateException when called on a binding that was already cleared.
 */
package com.zendedex.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQAnalystActivity_ViewBinding implements Unbinder {
  private GQAnalystActivity target;

  public GQAnalystActivity_ViewBinding(GQAnalystActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GQAnalystActivity_ViewBinding(GQAnalystActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.id_back_img, "field 'imgBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    GQAnalystActivity target = this.target;
    // target is nulled before the fields, so only the first unbind call gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.imgBack = null;
  }
}
