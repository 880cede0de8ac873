/*
 * Binds GQYaHelpActivity's seven annotated view fields to views looked up by id, and clears them
 * again in unbind. The one-argument constructor searches the window's decor view, while the
 * two-argument one searches whatever root it is given. Utils.findRequiredViewAsType throws, naming
 * the field, when an id is missing or the view has another type.
 */
package com.zendedex.activity.home;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

@SuppressWarnings("unchecked")
public class GQYaHelpActivity_ViewBinding implements Unbinder {
  private GQYaHelpActivity target;

  public GQYaHelpActivity_ViewBinding(GQYaHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GQYaHelpActivity_ViewBinding(GQYaHelpActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.tvChoice = Utils.findRequiredViewAsType(source, R.id.ic_choice_data, "field 'tvChoice'", TextView.class);
    target.layoutHelp = Utils.findRequiredViewAsType(source, R.id.id_help_pop, "field 'layoutHelp'", RelativeLayout.class);
    target.viewbg = Utils.findRequiredView(source, R.id.id_view_dialog_bg, "field 'viewbg'");
    target.groupPlay = Utils.findRequiredViewAsType(source, R.id.id_rg_selecter_top, "field 'groupPlay'", RadioGroup.class);
    target.groupTime = Utils.findRequiredViewAsType(source, R.id.id_rg_selecter_time, "field 'groupTime'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    GQYaHelpActivity target = this.target;
    // target is nulled below, so a second unbind finds null here and throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field so the activity no longer holds its views after unbinding.
    target.mTabLayout = null;
    target.mViewPager = null;
    target.tvChoice = null;
    target.layoutHelp = null;
    target.viewbg = null;
    target.groupPlay = null;
    target.groupTime = null;
  }
}
