/*
 * Binds the tab strip, pager, back row and share icon of GQRecord3Activity to their layout ids and
 * clears them in unbind. The one-argument constructor binds against the activity's decor view, so
 * the content view must already be set.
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

public class GQRecord3Activity_ViewBinding implements Unbinder {
  private GQRecord3Activity target;

  public GQRecord3Activity_ViewBinding(GQRecord3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GQRecord3Activity_ViewBinding(GQRecord3Activity target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong class, fails here with a message naming the field.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.id_back_rl, "field 'rlBack'", LinearLayout.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.id_shrare, "field 'imgShare'", ImageView.class);
  }

  @Override
  public void unbind() {
    GQRecord3Activity target = this.target;
    // target is nulled before the fields, so unbinding twice throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.rlBack = null;
    target.imgShare = null;
  }
}
