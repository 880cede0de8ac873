/*
 * Binds GQQueryActivity's four view fields to views found by id in a source view, which defaults
 * to the window's decor view, and clears them on unbind. Each lookup requires the view to exist
 * with the given type, and the description string names the field in the error raised otherwise.
 */
package com.zendedex.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ui.GQSearchEditText;

public class GQQueryActivity_ViewBinding implements Unbinder {
  private GQQueryActivity target;

  public GQQueryActivity_ViewBinding(GQQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GQQueryActivity_ViewBinding(GQQueryActivity target, View source) {
    this.target = target;

    target.mQuery = Utils.findRequiredViewAsType(source, R.id.set_query, "field 'mQuery'", GQSearchEditText.class);
    target.mQueryRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'mQueryRecyclerView'", RecyclerView.class);
    target.layoutQueryNone = Utils.findRequiredViewAsType(source, R.id.id_none_ll, "field 'layoutQueryNone'", RelativeLayout.class);
    target.mRecycleSeach = Utils.findRequiredViewAsType(source, R.id.id_serch_view, "field 'mRecycleSeach'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GQQueryActivity target = this.target;
    // A second unbind throws, because the first call clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuery = null;
    target.mQueryRecyclerView = null;
    target.layoutQueryNone = null;
    target.mRecycleSeach = null;
  }
}
