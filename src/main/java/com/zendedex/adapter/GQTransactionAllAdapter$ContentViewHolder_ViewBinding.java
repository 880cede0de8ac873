/*
 * Fills each view field of a GQTransactionAllAdapter.ContentViewHolder from an inflated item
 * layout, and later clears those fields again. The constructor looks up eighteen views by resource
 * ID. unbind sets the same eighteen fields back to null. Both lists must match the holder's
 * @BindView fields one for one.
 */
package com.zendedex.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQTransactionAllAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it becomes null once unbind has run, which is how a repeated unbind is
   * caught.
   */
  private GQTransactionAllAdapter.ContentViewHolder target;

  /**
   * Each lookup searches source for the ID and casts the view to the given class.
   * findRequiredViewAsType throws if the ID is absent or the view has another type, and the quoted
   * field name appears in the error. Field names and IDs do not always match: tvSort comes from
   * id_sort_tv and rlTop from id_tl_top.
   */
  public GQTransactionAllAdapter$ContentViewHolder_ViewBinding(GQTransactionAllAdapter.ContentViewHolder target,
      View source) {
    this.target = target;

    target.tvLeagueName = Utils.findRequiredViewAsType(source, R.id.tv_league_name, "field 'tvLeagueName'", TextView.class);
    target.tvMatchTime = Utils.findRequiredViewAsType(source, R.id.tv_match_time, "field 'tvMatchTime'", TextView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.id_sort_tv, "field 'tvSort'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.id_rl_item, "field 'rlItem'", RelativeLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.id_tl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDeal = Utils.findRequiredViewAsType(source, R.id.tv_deal, "field 'tvDeal'", TextView.class);
    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
    target.tvName0 = Utils.findRequiredViewAsType(source, R.id.tv_name0, "field 'tvName0'", TextView.class);
    target.tvPrice0 = Utils.findRequiredViewAsType(source, R.id.tv_price0, "field 'tvPrice0'", TextView.class);
    target.tvDeal0 = Utils.findRequiredViewAsType(source, R.id.tv_deal0, "field 'tvDeal0'", TextView.class);
    target.tvProfit0 = Utils.findRequiredViewAsType(source, R.id.tv_profit0, "field 'tvProfit0'", TextView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
    target.tvDeal1 = Utils.findRequiredViewAsType(source, R.id.tv_deal1, "field 'tvDeal1'", TextView.class);
    target.tvProfit1 = Utils.findRequiredViewAsType(source, R.id.tv_profit1, "field 'tvProfit1'", TextView.class);
    target.rlDetail = Utils.findRequiredViewAsType(source, R.id.id_rl_detail, "field 'rlDetail'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The holder is read into a local before this.target is cleared, so a second call finds null
    // and throws IllegalStateException instead of clearing again.
    GQTransactionAllAdapter.ContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder no longer refers to any of these views through its
    // fields.
    target.tvLeagueName = null;
    target.tvMatchTime = null;
    target.tvSort = null;
    target.rlItem = null;
    target.rlTop = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvDeal = null;
    target.tvProfit = null;
    target.tvName0 = null;
    target.tvPrice0 = null;
    target.tvDeal0 = null;
    target.tvProfit0 = null;
    target.tvName1 = null;
    target.tvPrice1 = null;
    target.tvDeal1 = null;
    target.tvProfit1 = null;
    target.rlDetail = null;
  }
}
