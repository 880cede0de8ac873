/*
 * Binds the tvText and ivOk fields of a GQTitleBeanAdapter.HomeViewHolder to the tv_text and iv_ok
 * views inside the given row view, and unbind clears them again. unbind works only once; a second
 * call throws IllegalStateException because target is already null.
 */
package com.zendedex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQTitleBeanAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  private GQTitleBeanAdapter.HomeViewHolder target;

  public GQTitleBeanAdapter$HomeViewHolder_ViewBinding(GQTitleBeanAdapter.HomeViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException if the id is absent from the row or the view there is not of
    // the given type.
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.ivOk = Utils.findRequiredViewAsType(source, R.id.iv_ok, "field 'ivOk'", ImageView.class);
  }

  @Override
  public void unbind() {
    GQTitleBeanAdapter.HomeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.ivOk = null;
  }
}
