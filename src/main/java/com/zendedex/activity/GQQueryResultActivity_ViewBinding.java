/*
 * Binds GQQueryResultActivity's empty view and expert list by id from a source view, which
 * defaults to the window's decor view. A missing or mistyped view raises an error that names the
 * field.
 */
package com.zendedex.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQQueryResultActivity_ViewBinding implements Unbinder {
  private GQQueryResultActivity target;

  public GQQueryResultActivity_ViewBinding(GQQueryResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GQQueryResultActivity_ViewBinding(GQQueryResultActivity target, View source) {
    this.target = target;

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycler_list_professor, "field 'mRecycleview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GQQueryResultActivity target = this.target;
    // Unbinding twice throws, because the first call clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.mRecycleview = null;
  }
}
