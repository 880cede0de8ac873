/*
 * Wires the seven view fields of the order-list row holder to the views of an inflated row, and
 * clears them again on unbind. The constructor looks up each view by its id and casts it to the
 * field's type. unbind nulls every field and the stored target, so the holder no longer points at
 * the views.
 */
package com.zendedex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQGuessOrderListAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  private GQGuessOrderListAdapter.HomeViewHolder target;

  public GQGuessOrderListAdapter$HomeViewHolder_ViewBinding(GQGuessOrderListAdapter.HomeViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from source or the view has another type;
    // the quoted field name goes into that error message.
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    target.tvHandicap = Utils.findRequiredViewAsType(source, R.id.tv_handicap, "field 'tvHandicap'", TextView.class);
    target.tvMatchTime = Utils.findRequiredViewAsType(source, R.id.tv_match_time, "field 'tvMatchTime'", TextView.class);
    target.tvLeague = Utils.findRequiredViewAsType(source, R.id.tv_league_name, "field 'tvLeague'", TextView.class);
    target.tvHomeTeam = Utils.findRequiredViewAsType(source, R.id.tv_home_team, "field 'tvHomeTeam'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tvGuestTeam = Utils.findRequiredViewAsType(source, R.id.tv_guest_team, "field 'tvGuestTeam'", TextView.class);
  }

  @Override
  public void unbind() {
    GQGuessOrderListAdapter.HomeViewHolder target = this.target;
    // The target is set to null on the first unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDel = null;
    target.tvHandicap = null;
    target.tvMatchTime = null;
    target.tvLeague = null;
    target.tvHomeTeam = null;
    target.tvValue = null;
    target.tvGuestTeam = null;
  }
}
