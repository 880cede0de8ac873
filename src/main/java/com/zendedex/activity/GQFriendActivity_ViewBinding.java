package com.zendedex.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

/**
 * Binds the tab layout, pager, add image and back image of GQFriendActivity to views found by id,
 * and clears them on unbind. The one-argument constructor looks them up in the window's decor
 * view. findRequiredViewAsType fails when a view is absent or not of the expected type. unbind may
 * run once: it nulls target first, so a second call throws IllegalStateException.
 */
public class GQFriendActivity_ViewBinding implements Unbinder {
  private GQFriendActivity target;

  public GQFriendActivity_ViewBinding(GQFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GQFriendActivity_ViewBinding(GQFriendActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.id_add_img, "field 'imgAdd'", ImageView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.id_back_img, "field 'imgBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    GQFriendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.imgAdd = null;
    target.imgBack = null;
  }
}
