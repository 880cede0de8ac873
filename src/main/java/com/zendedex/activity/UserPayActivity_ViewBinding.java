/*
 * Assigns the RecyclerView with id recyc to UserPayActivity.mRecyc from a layout tree, by default
 * the activity's window decor view, and nulls that field on unbind.
 */
package com.zendedex.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class UserPayActivity_ViewBinding implements Unbinder {
  private UserPayActivity target;

  public UserPayActivity_ViewBinding(UserPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserPayActivity_ViewBinding(UserPayActivity target, View source) {
    this.target = target;

    target.mRecyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'mRecyc'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserPayActivity target = this.target;
    // target is nulled by the first unbind, so a later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyc = null;
  }
}
