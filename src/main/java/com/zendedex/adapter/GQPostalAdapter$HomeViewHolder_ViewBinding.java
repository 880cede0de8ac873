/*
 * Assigns the three TextViews of a GQPostalAdapter.HomeViewHolder from views found by id in the
 * row, and nulls them on unbind.
 */
package com.zendedex.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQPostalAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  private GQPostalAdapter.HomeViewHolder target;

  public GQPostalAdapter$HomeViewHolder_ViewBinding(GQPostalAdapter.HomeViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used in the error that findRequiredViewAsType raises when the id is
    // missing or has another view type.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.id_postal_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.id_postal_name, "field 'tvName'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.id_postal_amout, "field 'tvAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    GQPostalAdapter.HomeViewHolder target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvName = null;
    target.tvAmount = null;
  }
}
