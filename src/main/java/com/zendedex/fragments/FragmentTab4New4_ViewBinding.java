/*
 * Holds the ButterKnife view binding for FragmentTab4New4. The constructor looks up six required
 * views in the inflated layout and assigns them to the fragment's fields. unbind() later nulls
 * those fields so the fragment stops holding the views. No click listeners are attached here, so
 * unbinding only clears fields.
 */
package com.zendedex.fragments;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class FragmentTab4New4_ViewBinding implements Unbinder {
  private FragmentTab4New4 target;

  /**
   * Each lookup throws if its id is missing from the source view or if the view is not the
   * expected class. The quoted field description is what appears in that exception message, so it
   * should keep matching the field name.
   */
  public FragmentTab4New4_ViewBinding(FragmentTab4New4 target, View source) {
    this.target = target;

    target.radioGroupTopiltle = Utils.findRequiredViewAsType(source, R.id.rg_topTitle, "field 'radioGroupTopiltle'", RadioGroup.class);
    target.rbPprogrammeLabel = Utils.findRequiredViewAsType(source, R.id.rb_programme_label, "field 'rbPprogrammeLabel'", RadioButton.class);
    target.rbFollowLabel = Utils.findRequiredViewAsType(source, R.id.rb_follow_label, "field 'rbFollowLabel'", RadioButton.class);
    target.rlFollow = Utils.findRequiredViewAsType(source, R.id.rl_follow, "field 'rlFollow'", RelativeLayout.class);
    target.followViewPager = Utils.findRequiredViewAsType(source, R.id.follow_viewpager, "field 'followViewPager'", ViewPager.class);
    target.follw_sliding_tabs = Utils.findRequiredViewAsType(source, R.id.follw_sliding_tabs, "field 'follw_sliding_tabs'", TabLayout.class);
  }

  @Override
  public void unbind() {
    FragmentTab4New4 target = this.target;
    // Clearing this.target first makes a second unbind() call fail fast instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroupTopiltle = null;
    target.rbPprogrammeLabel = null;
    target.rbFollowLabel = null;
    target.rlFollow = null;
    target.followViewPager = null;
    target.follw_sliding_tabs = null;
  }
}
