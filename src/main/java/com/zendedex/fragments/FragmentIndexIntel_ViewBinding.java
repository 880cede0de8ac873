/*
 * Binds FragmentIndexIntel's six view fields to views looked up by id in the inflated layout, and
 * sets them back to null on unbind.
 */
package com.zendedex.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

public class FragmentIndexIntel_ViewBinding implements Unbinder {
  private FragmentIndexIntel target;

  /**
   * Each lookup is required, so a layout missing one of these ids, or holding a view of another
   * type, fails here; the quoted field name goes into that error.
   */
  public FragmentIndexIntel_ViewBinding(FragmentIndexIntel target, View source) {
    this.target = target;

    target.mRecyclerDate = Utils.findRequiredViewAsType(source, R.id.recycler_date, "field 'mRecyclerDate'", RecyclerView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mRefreshLayout'", SwipeRefreshLoadLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    FragmentIndexIntel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerDate = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.emptyView = null;
  }
}
