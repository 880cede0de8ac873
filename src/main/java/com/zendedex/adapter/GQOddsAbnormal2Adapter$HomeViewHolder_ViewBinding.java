/*
 * Finds each view of one HomeViewHolder row by its id under the source view and stores it in the
 * matching holder field, then sets those same fields back to null on unbind. The constructor must
 * run first, since unbind reads the target it saved, and a binding can be cleared only once.
 */
package com.zendedex.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQOddsAbnormal2Adapter$HomeViewHolder_ViewBinding implements Unbinder {
  private GQOddsAbnormal2Adapter.HomeViewHolder target;

  public GQOddsAbnormal2Adapter$HomeViewHolder_ViewBinding(GQOddsAbnormal2Adapter.HomeViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent from the row layout or the view is
    // not of the given class; the quoted text names the holder field in that error.
    target.tvHomeName = Utils.findRequiredViewAsType(source, R.id.id_tv_homename, "field 'tvHomeName'", TextView.class);
    target.tvGuestName = Utils.findRequiredViewAsType(source, R.id.id_tv_guestname, "field 'tvGuestName'", TextView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.id_tv_sort, "field 'tvSort'", TextView.class);
    target.tvLeague = Utils.findRequiredViewAsType(source, R.id.id_tv_league, "field 'tvLeague'", TextView.class);
    target.tvMtime = Utils.findRequiredViewAsType(source, R.id.id_tv_mtime, "field 'tvMtime'", TextView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.id_rl_layout, "field 'rlLayout'", RelativeLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.id_tv_type, "field 'tvType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.id_tv_price, "field 'tvPrice'", TextView.class);
    target.tvDeal = Utils.findRequiredViewAsType(source, R.id.id_tv_deal, "field 'tvDeal'", TextView.class);
    target.tvprofit = Utils.findRequiredViewAsType(source, R.id.id_tv_profit, "field 'tvprofit'", TextView.class);
    target.tvDeviation = Utils.findRequiredViewAsType(source, R.id.id_tv_deviation, "field 'tvDeviation'", TextView.class);
  }

  @Override
  public void unbind() {
    GQOddsAbnormal2Adapter.HomeViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so callers must unbind exactly
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding no longer
    // holds the holder even while the views are being released.
    this.target = null;

    target.tvHomeName = null;
    target.tvGuestName = null;
    target.tvSort = null;
    target.tvLeague = null;
    target.tvMtime = null;
    target.rlLayout = null;
    target.tvType = null;
    target.tvPrice = null;
    target.tvDeal = null;
    target.tvprofit = null;
    target.tvDeviation = null;
  }
}
