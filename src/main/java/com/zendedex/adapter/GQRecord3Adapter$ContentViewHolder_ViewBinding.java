/*
 * Assigns the ten TextViews of a GQRecord3Adapter.ContentViewHolder from views found by id in the
 * row, and nulls them again on unbind. All lookups happen in the constructor, at holder creation.
 * A row layout that lacks any of these ids therefore fails there, before any data is bound.
 */
package com.zendedex.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQRecord3Adapter$ContentViewHolder_ViewBinding implements Unbinder {
  private GQRecord3Adapter.ContentViewHolder target;

  public GQRecord3Adapter$ContentViewHolder_ViewBinding(GQRecord3Adapter.ContentViewHolder target,
      View source) {
    this.target = target;

    target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tvTeam'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvLeagueName = Utils.findRequiredViewAsType(source, R.id.tv_league_name, "field 'tvLeagueName'", TextView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.tvGuest = Utils.findRequiredViewAsType(source, R.id.tv_guest, "field 'tvGuest'", TextView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.tvCls = Utils.findRequiredViewAsType(source, R.id.tv_cls, "field 'tvCls'", TextView.class);
    target.tvZls = Utils.findRequiredViewAsType(source, R.id.tv_zls, "field 'tvZls'", TextView.class);
    target.tvHintZls = Utils.findRequiredViewAsType(source, R.id.tv_hint_zls, "field 'tvHintZls'", TextView.class);
    // tvWinLost is the one field looked up under an id_ prefixed id, matching its @BindView on the
    // holder.
    target.tvWinLost = Utils.findRequiredViewAsType(source, R.id.id_tv_win_lost, "field 'tvWinLost'", TextView.class);
  }

  @Override
  public void unbind() {
    GQRecord3Adapter.ContentViewHolder target = this.target;
    // Unbinding twice throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.tvTeam = null;
    target.tvTime = null;
    target.tvLeagueName = null;
    target.tvHome = null;
    target.tvGuest = null;
    target.tvSort = null;
    target.tvCls = null;
    target.tvZls = null;
    target.tvHintZls = null;
    target.tvWinLost = null;
  }
}
