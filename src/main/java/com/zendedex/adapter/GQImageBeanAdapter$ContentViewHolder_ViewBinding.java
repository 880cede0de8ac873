/*
 * Binds and releases the two image views of a GQImageBeanAdapter.ContentViewHolder: the
 * constructor finds the image and delete views inside the row view and stores them on the holder,
 * and unbind sets them back to null.
 */
package com.zendedex.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQImageBeanAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private GQImageBeanAdapter.ContentViewHolder target;

  public GQImageBeanAdapter$ContentViewHolder_ViewBinding(GQImageBeanAdapter.ContentViewHolder target,
      View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
  }

  @Override
  public void unbind() {
    GQImageBeanAdapter.ContentViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.ivDel = null;
  }
}
