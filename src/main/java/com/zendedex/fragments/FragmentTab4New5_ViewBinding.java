/*
 * Holds the ButterKnife view binding for FragmentTab4New5. The constructor assigns the tab layout,
 * the pager and the publish button to the fragment's fields. It also routes clicks from the
 * publish, search and rule views to the fragment's onClick through debouncing listeners. The views
 * that got listeners are kept here so unbind() can detach them as well as null the fields.
 */
package com.zendedex.fragments;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendedex.R;

public class FragmentTab4New5_ViewBinding implements Unbinder {
  private FragmentTab4New5 target;

  /**
   * The clicked views are kept so their listeners can be removed in unbind(). Only iv_fabu is also
   * a field of the fragment.
   */
  private View viewFabu;

  private View viewSearch;

  private View viewProgrammeRule;

  public FragmentTab4New5_ViewBinding(final FragmentTab4New5 target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    // The same lookup serves both the field and the click handler, so the description names both.
    view = Utils.findRequiredView(source, R.id.iv_fabu, "field 'iv_fabu' and method 'onClick'");
    target.iv_fabu = Utils.castView(view, R.id.iv_fabu, "field 'iv_fabu'", TextView.class);
    viewFabu = view;
    // The debouncing wrapper drops rapid repeat clicks before they reach onClick. This matters for
    // the publish button, which starts a network task on each accepted click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Search and rule have no fragment field and are looked up only to receive the click listener.
    view = Utils.findRequiredView(source, R.id.iv_serch, "method 'onClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_programme_rule, "method 'onClick'");
    viewProgrammeRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentTab4New5 target = this.target;
    // A second unbind() throws here, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.iv_fabu = null;

    // Removing the listeners stops clicks after unbinding from calling into a fragment whose
    // fields are already null.
    viewFabu.setOnClickListener(null);
    viewFabu = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewProgrammeRule.setOnClickListener(null);
    viewProgrammeRule = null;
  }
}
