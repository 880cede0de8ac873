/*
 * Fills the ten TextView fields of a GQStatisticalAdapter.ContentViewHolder from one inflated row
 * view, and clears them again on unbind. The constructor looks each view up by resource id and
 * assigns it to the matching holder field. unbind nulls the holder reference and every field, and
 * may run only once per binding.
 */
package com.zendedex.adapter.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQStatisticalAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private GQStatisticalAdapter.ContentViewHolder target;

  public GQStatisticalAdapter$ContentViewHolder_ViewBinding(GQStatisticalAdapter.ContentViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with the quoted field description in the message, if the id is missing
    // from the row layout or the view is not a TextView. The layout and these ids must therefore
    // stay in step.
    target.tvSymbol = Utils.findRequiredViewAsType(source, R.id.tv_symbol, "field 'tvSymbol'", TextView.class);
    target.tvsclassName = Utils.findRequiredViewAsType(source, R.id.tv_sclass_name, "field 'tvsclassName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvHomeName = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHomeName'", TextView.class);
    target.tvGuestName = Utils.findRequiredViewAsType(source, R.id.tv_guest, "field 'tvGuestName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.tvRateDesc = Utils.findRequiredViewAsType(source, R.id.tv_rate_desc, "field 'tvRateDesc'", TextView.class);
    target.tvRateSymbol = Utils.findRequiredViewAsType(source, R.id.tv_rate_symbol, "field 'tvRateSymbol'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.id_tv_count, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    GQStatisticalAdapter.ContentViewHolder target = this.target;
    // On a second call target is already null, so this throws rather than succeeding silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from keeping references to the row's views once the
    // binding is released.
    target.tvSymbol = null;
    target.tvsclassName = null;
    target.tvTime = null;
    target.tvHomeName = null;
    target.tvGuestName = null;
    target.tvCompany = null;
    target.tvRate = null;
    target.tvRateDesc = null;
    target.tvRateSymbol = null;
    target.tvNum = null;
  }
}
