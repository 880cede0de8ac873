/*
 * Binds the four view fields of GQOddsActivity by their ids and sets them back to null on unbind.
 * The one-argument constructor looks the views up in the window's decor view. Each lookup throws
 * if its view is missing or has the wrong type.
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

public class GQOddsActivity_ViewBinding implements Unbinder {
  private GQOddsActivity target;

  public GQOddsActivity_ViewBinding(GQOddsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GQOddsActivity_ViewBinding(GQOddsActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.id_back_rl, "field 'rlBack'", LinearLayout.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.id_shrare, "field 'imgShare'", ImageView.class);
  }

  @Override
  public void unbind() {
    GQOddsActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.rlBack = null;
    target.imgShare = null;
  }
}
