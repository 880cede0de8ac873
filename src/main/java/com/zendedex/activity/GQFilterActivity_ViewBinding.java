package com.zendedex.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

/**
 * Binds the tab layout, pager and back image of GQFilterActivity to their views by id, and clears
 * them on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType fails if a view is missing or has another type. unbind may run once: it
 * nulls target, so a second call throws.
 */
public class GQFilterActivity_ViewBinding implements Unbinder {
  private GQFilterActivity target;

  public GQFilterActivity_ViewBinding(GQFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GQFilterActivity_ViewBinding(GQFilterActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.id_back_img, "field 'imgBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    GQFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.imgBack = null;
  }
}
