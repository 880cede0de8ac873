/*
 * Holds the ButterKnife view binding for FragmentTab4New. The constructor fills the fragment's
 * refresh layout, list, filter placeholder and two divider fields, and sends clicks on the publish
 * view to onViewClicked through a debouncing listener. unbind() clears the fields and detaches
 * that listener, and can run only once.
 */
package com.zendedex.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

public class FragmentTab4New_ViewBinding implements Unbinder {
  private FragmentTab4New target;

  /**
   * The publish view is kept only so unbind() can remove its click listener, because the fragment
   * has no field for it.
   */
  private View viewPublish;

  public FragmentTab4New_ViewBinding(final FragmentTab4New target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mRefreshLayout'", SwipeRefreshLoadLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_data, "field 'mRecyclerView'", RecyclerView.class);
    // These views are bound as plain View, so no cast is checked. Only a missing id makes the
    // lookup throw.
    target.vFilterTemp = Utils.findRequiredView(source, R.id.ll_filter_temp, "field 'vFilterTemp'");
    target.viewline1 = Utils.findRequiredView(source, R.id.id_line1, "field 'viewline1'");
    target.viewline2 = Utils.findRequiredView(source, R.id.id_line2, "field 'viewline2'");
    view = Utils.findRequiredView(source, R.id.iv_publish, "method 'onViewClicked'");
    viewPublish = view;
    // Rapid repeat taps on publish are filtered before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentTab4New target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.vFilterTemp = null;
    target.viewline1 = null;
    target.viewline2 = null;

    // Detaching the listener keeps later taps from calling onViewClicked on a fragment whose views
    // have been released.
    viewPublish.setOnClickListener(null);
    viewPublish = null;
  }
}
