/*
 * Connects the account screen's swipe layout, list and empty-text fields to views found under a
 * root view, and nulls them on unbind. With one argument the root is the window's decor view. Each
 * lookup throws if the id is missing or the view has another type.
 */
package com.zendedex.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

public class MineAccountActivity_ViewBinding implements Unbinder {
  private MineAccountActivity target;

  public MineAccountActivity_ViewBinding(MineAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineAccountActivity_ViewBinding(MineAccountActivity target, View source) {
    this.target = target;

    target.swipeLayoutAccount = Utils.findRequiredViewAsType(source, R.id.id_swipe_account, "field 'swipeLayoutAccount'", SwipeRefreshLoadLayout.class);
    target.recyclerViewAccount = Utils.findRequiredViewAsType(source, R.id.id_recycle_account, "field 'recyclerViewAccount'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    MineAccountActivity target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayoutAccount = null;
    target.recyclerViewAccount = null;
    target.emptyView = null;
  }
}
