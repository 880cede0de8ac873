/*
 * Connects FreeSpecialAreaActivity's mRecyclerView field to the view with id recycler_list and
 * emptyView to tv_empty, searching the decor view by default or a given root. unbind nulls both
 * fields after clearing target, so a second call throws IllegalStateException. footerView is not
 * bound here because the activity creates it in code.
 */
package com.zendedex.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ulib.swiperefreshload.refreshandload.SwipeRecyclerView;

public class FreeSpecialAreaActivity_ViewBinding implements Unbinder {
  private FreeSpecialAreaActivity target;

  public FreeSpecialAreaActivity_ViewBinding(FreeSpecialAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FreeSpecialAreaActivity_ViewBinding(FreeSpecialAreaActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    FreeSpecialAreaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.emptyView = null;
  }
}
