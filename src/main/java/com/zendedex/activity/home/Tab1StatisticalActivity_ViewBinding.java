/*
 * Fills the four @BindView fields of Tab1StatisticalActivity. The one-argument constructor uses
 * the window's decor view as the root, so it needs the content view already set. The two-argument
 * constructor looks each view up by id under the given root and requires a view of the stated
 * type. unbind nulls the fields and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.zendedex.activity.home;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class Tab1StatisticalActivity_ViewBinding implements Unbinder {
  private Tab1StatisticalActivity target;

  public Tab1StatisticalActivity_ViewBinding(Tab1StatisticalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Tab1StatisticalActivity_ViewBinding(Tab1StatisticalActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.id_back_rl, "field 'rlBack'", LinearLayout.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.id_shrare, "field 'imgShare'", ImageView.class);
  }

  @Override
  public void unbind() {
    Tab1StatisticalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.rlBack = null;
    target.imgShare = null;
  }
}
