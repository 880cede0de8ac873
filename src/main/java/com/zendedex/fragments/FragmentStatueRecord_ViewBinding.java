/*
 * Finds the record list, empty-state text and refresh layout by id in a root view and assigns them
 * to a FragmentStatueRecord, then nulls them on unbind; a second unbind throws.
 */
package com.zendedex.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentStatueRecord_ViewBinding implements Unbinder {
  private FragmentStatueRecord target;

  public FragmentStatueRecord_ViewBinding(FragmentStatueRecord target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.rvMemberList = Utils.findRequiredViewAsType(source, R.id.rvLotteryMainContent, "field 'rvMemberList'", RecyclerView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FragmentStatueRecord target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMemberList = null;
    target.tv_empty = null;
    target.smartRefreshLayout = null;
  }
}
