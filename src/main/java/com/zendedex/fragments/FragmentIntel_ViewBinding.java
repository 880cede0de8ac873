/*
 * Binds the seven views a FragmentIntel uses into its fields: a date RecyclerView, left and right
 * arrow images, a SwipeRefreshLoadLayout, the main list, an empty-state TextView and a choice
 * RecyclerView. The constructor looks each one up in the given source view, and unbind hands the
 * fragment its fields back as null so the views can be released.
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

public class FragmentIntel_ViewBinding implements Unbinder {
  private FragmentIntel target;

  public FragmentIntel_ViewBinding(FragmentIntel target, View source) {
    this.target = target;

    target.mRecyclerDate = Utils.findRequiredViewAsType(source, R.id.recycler_date, "field 'mRecyclerDate'", RecyclerView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // The refresh layout and the list below it are separate views, looked up by different ids.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mRefreshLayout'", SwipeRefreshLoadLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
    // Every field is looked up as required, so a layout that lacks any of these ids fails at bind
    // time rather than leaving a null field.
    target.mRecycleChoice = Utils.findRequiredViewAsType(source, R.id.recycler_choice, "field 'mRecycleChoice'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentIntel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any later unbind hits the exception above.
    this.target = null;

    target.mRecyclerDate = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.emptyView = null;
    target.mRecycleChoice = null;
  }
}
