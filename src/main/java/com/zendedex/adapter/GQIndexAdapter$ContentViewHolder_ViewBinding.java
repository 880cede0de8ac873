/*
 * Binds the five text views of a GQIndexAdapter.ContentViewHolder to the views of one ranking row
 * and clears them again on unbind. Each lookup throws if its id is missing from the row.
 */
package com.zendedex.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQIndexAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private GQIndexAdapter.ContentViewHolder target;

  public GQIndexAdapter$ContentViewHolder_ViewBinding(GQIndexAdapter.ContentViewHolder target,
      View source) {
    this.target = target;

    target.tvRank = Utils.findRequiredViewAsType(source, R.id.id_tv_rank, "field 'tvRank'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'tvName'", TextView.class);
    target.tvLeague = Utils.findRequiredViewAsType(source, R.id.id_tv_league, "field 'tvLeague'", TextView.class);
    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.id_tv_profit, "field 'tvProfit'", TextView.class);
    // tvProfitDesc is filled from the id_tv_profit_color view, the label whose color the adapter
    // changes with the result.
    target.tvProfitDesc = Utils.findRequiredViewAsType(source, R.id.id_tv_profit_color, "field 'tvProfitDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    GQIndexAdapter.ContentViewHolder target = this.target;
    // unbind may run only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRank = null;
    target.tvName = null;
    target.tvLeague = null;
    target.tvProfit = null;
    target.tvProfitDesc = null;
  }
}
