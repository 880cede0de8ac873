/*
 * Connects the eight view fields of ColdInfoAdapter's row holder to views in an inflated row, and
 * later releases them. The constructor looks up each view by id and stores it on the holder.
 * unbind clears the holder reference and every field, and it can be called only once per binding.
 */
package com.zendedex.adapter.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class ColdInfoAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private ColdInfoAdapter.ContentViewHolder target;

  /**
   * Each lookup throws if the id is absent from source or the view is not of the requested class;
   * the quoted field name is used only in that error message.
   */
  public ColdInfoAdapter$ContentViewHolder_ViewBinding(ColdInfoAdapter.ContentViewHolder target, View source) {
    this.target = target;

    target.tvLeague = Utils.findRequiredViewAsType(source, R.id.id_cold_item_league, "field 'tvLeague'", TextView.class);
    target.tvMatchtime = Utils.findRequiredViewAsType(source, R.id.id_cold_item_matchtime, "field 'tvMatchtime'", TextView.class);
    target.tvHomeName = Utils.findRequiredViewAsType(source, R.id.id_cold_item_homename, "field 'tvHomeName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.id_cold_item_score, "field 'tvScore'", TextView.class);
    target.tvGuestName = Utils.findRequiredViewAsType(source, R.id.id_cold_item_guestname, "field 'tvGuestName'", TextView.class);
    // The three odds cells are requested as CheckBox, so the layout must declare them as CheckBox
    // or a subclass of it.
    target.tvFirstHomeWin = Utils.findRequiredViewAsType(source, R.id.id_cold_item_firsthomewin, "field 'tvFirstHomeWin'", CheckBox.class);
    target.tvFirstStandoff = Utils.findRequiredViewAsType(source, R.id.id_cold_item_standoffwin, "field 'tvFirstStandoff'", CheckBox.class);
    target.tvfirstGuestWin = Utils.findRequiredViewAsType(source, R.id.id_cold_item_guestwin, "field 'tvfirstGuestWin'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ColdInfoAdapter.ContentViewHolder target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeague = null;
    target.tvMatchtime = null;
    target.tvHomeName = null;
    target.tvScore = null;
    target.tvGuestName = null;
    target.tvFirstHomeWin = null;
    target.tvFirstStandoff = null;
    target.tvfirstGuestWin = null;
  }
}
