/*
 * Binds BestMatchActivity's recycView to the view with id recyc_content, and clears it on unbind.
 * A second unbind throws IllegalStateException because the target has already been dropped.
 */
package com.zendedex.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class BestMatchActivity_ViewBinding implements Unbinder {
  private BestMatchActivity target;

  public BestMatchActivity_ViewBinding(BestMatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Throws, naming the field, if recyc_content is missing from source or is not a RecyclerView.
   */
  public BestMatchActivity_ViewBinding(BestMatchActivity target, View source) {
    this.target = target;

    target.recycView = Utils.findRequiredViewAsType(source, R.id.recyc_content, "field 'recycView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BestMatchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycView = null;
  }
}
