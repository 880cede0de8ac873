/*
 * Looks up the statistics screen's back and share icons, title bar, title text, tab strip and
 * pager, and assigns them to the activity's fields; unbind clears them again. Every lookup is
 * required, so a layout missing one of these ids fails when the binding is built, not later.
 */
package com.zendedex.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQUserStatistic5Activity_ViewBinding implements Unbinder {
  private GQUserStatistic5Activity target;

  public GQUserStatistic5Activity_ViewBinding(GQUserStatistic5Activity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GQUserStatistic5Activity_ViewBinding(GQUserStatistic5Activity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ic_share, "field 'ivShare'", ImageView.class);
    target.vTitle = Utils.findRequiredView(source, R.id.rl_title, "field 'vTitle'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_statistic_title, "field 'tvTitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GQUserStatistic5Activity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivShare = null;
    target.vTitle = null;
    target.tvTitle = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
