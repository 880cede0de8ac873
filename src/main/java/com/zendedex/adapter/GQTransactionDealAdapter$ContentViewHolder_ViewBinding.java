/*
 * Finds the five text views of a GQTransactionDealAdapter.ContentViewHolder by ID when the holder
 * is built. unbind sets them back to null; it may run only once.
 */
package com.zendedex.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQTransactionDealAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private GQTransactionDealAdapter.ContentViewHolder target;

  public GQTransactionDealAdapter$ContentViewHolder_ViewBinding(
      GQTransactionDealAdapter.ContentViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDeal = Utils.findRequiredViewAsType(source, R.id.tv_deal, "field 'tvDeal'", TextView.class);
    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
    // tv_wc is required even though the adapter hides it unless type is "4", so every layout used
    // with this holder must contain it.
    target.tvWc = Utils.findRequiredViewAsType(source, R.id.tv_wc, "field 'tvWc'", TextView.class);
  }

  @Override
  public void unbind() {
    GQTransactionDealAdapter.ContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPrice = null;
    target.tvDeal = null;
    target.tvProfit = null;
    target.tvWc = null;
  }
}
