/*
 * Binds ColdActivity's five view fields by resource id and clears them again. The one-argument
 * constructor searches the activity window's decor view, and the two-argument one searches any
 * given root. Each lookup is required, so a missing view or a view of the wrong type makes
 * construction fail instead of leaving a null field.
 */
package com.zendedex.activity.home;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class ColdActivity_ViewBinding implements Unbinder {
  private ColdActivity target;

  public ColdActivity_ViewBinding(ColdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ColdActivity_ViewBinding(ColdActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.id_back_rl, "field 'rlBack'", LinearLayout.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.id_shrare, "field 'imgShare'", ImageView.class);
    target.tTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ColdActivity target = this.target;
    // unbind works only once: the first call clears target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.rlBack = null;
    target.imgShare = null;
    target.tTitle = null;
  }
}
