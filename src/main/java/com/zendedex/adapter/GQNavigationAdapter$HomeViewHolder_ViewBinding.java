/*
 * Binds the six view fields of a match-intel row holder to views looked up by id, and clears them
 * again on unbind. The constructor resolves every id from the source view in one pass. The stored
 * target guards unbind, so clearing is allowed only once.
 */
package com.zendedex.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQNavigationAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind. Null means its fields are already cleared.
   */
  private GQNavigationAdapter.HomeViewHolder target;

  public GQNavigationAdapter$HomeViewHolder_ViewBinding(GQNavigationAdapter.HomeViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class. The quoted text
    // names the field in that error.
    target.tvHomaname = Utils.findRequiredViewAsType(source, R.id.id_tv_homename, "field 'tvHomaname'", TextView.class);
    target.tvGuestname = Utils.findRequiredViewAsType(source, R.id.id_tv_guestname, "field 'tvGuestname'", TextView.class);
    target.tvIntelnum = Utils.findRequiredViewAsType(source, R.id.tv_intel_num, "field 'tvIntelnum'", TextView.class);
    target.tvLeague = Utils.findRequiredViewAsType(source, R.id.id_tv_league, "field 'tvLeague'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.id_tv_date, "field 'tvDate'", TextView.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.id_layout_info, "field 'rlInfo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GQNavigationAdapter.HomeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind call fails at the null check above.
    this.target = null;

    target.tvHomaname = null;
    target.tvGuestname = null;
    target.tvIntelnum = null;
    target.tvLeague = null;
    target.tvDate = null;
    target.rlInfo = null;
  }
}
