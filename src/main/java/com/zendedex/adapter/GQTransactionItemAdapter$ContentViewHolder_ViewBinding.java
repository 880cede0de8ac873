/*
 * Connects the eight TextView fields of a GQTransactionItemAdapter row holder to views in its
 * inflated row, and later releases them. The constructor resolves each field by resource id under
 * the given source view, and unbind later clears the holder reference and every field.
 */
package com.zendedex.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQTransactionItemAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private GQTransactionItemAdapter.ContentViewHolder target;

  public GQTransactionItemAdapter$ContentViewHolder_ViewBinding(
      GQTransactionItemAdapter.ContentViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not a TextView,
    // so the layout must contain all eight ids.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOdds = Utils.findRequiredViewAsType(source, R.id.tv_odds, "field 'tvOdds'", TextView.class);
    target.tvBf = Utils.findRequiredViewAsType(source, R.id.tv_bf, "field 'tvBf'", TextView.class);
    target.tvJc = Utils.findRequiredViewAsType(source, R.id.tv_jc, "field 'tvJc'", TextView.class);
    target.tvCb = Utils.findRequiredViewAsType(source, R.id.tv_cb, "field 'tvCb'", TextView.class);
    target.tvWl = Utils.findRequiredViewAsType(source, R.id.tv_wl, "field 'tvWl'", TextView.class);
    target.tvHc = Utils.findRequiredViewAsType(source, R.id.tv_hc, "field 'tvHc'", TextView.class);
    target.tvDis = Utils.findRequiredViewAsType(source, R.id.tv_dis, "field 'tvDis'", TextView.class);
  }

  @Override
  public void unbind() {
    GQTransactionItemAdapter.ContentViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvOdds = null;
    target.tvBf = null;
    target.tvJc = null;
    target.tvCb = null;
    target.tvWl = null;
    target.tvHc = null;
    target.tvDis = null;
  }
}
