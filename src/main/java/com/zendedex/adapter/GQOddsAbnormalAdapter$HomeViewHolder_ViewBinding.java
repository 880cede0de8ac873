/*
 * Binds a GQOddsAbnormalAdapter.HomeViewHolder to the views of one inflated row, and later
 * releases that binding. The constructor looks up each view by resource id inside source, casts it
 * to the field's type and stores it in the holder. unbind clears every one of those fields and
 * drops its own holder reference. The two steps run in that order, once each, since a second
 * unbind is rejected.
 */
package com.zendedex.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ui.GQTeamNameTextView;

public class GQOddsAbnormalAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as cleared.
   */
  private GQOddsAbnormalAdapter.HomeViewHolder target;

  public GQOddsAbnormalAdapter$HomeViewHolder_ViewBinding(GQOddsAbnormalAdapter.HomeViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from source or the view is not of the given
    // class; the quoted string names the field in that error message.
    target.tv_homeTermName = Utils.findRequiredViewAsType(source, R.id.id_item_odds_term_homename, "field 'tv_homeTermName'", GQTeamNameTextView.class);
    target.tv_guestTermName = Utils.findRequiredViewAsType(source, R.id.id_item_odds_term_guestname, "field 'tv_guestTermName'", GQTeamNameTextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.id_item_odds_term_number, "field 'tv_number'", TextView.class);
    target.tv_companyName = Utils.findRequiredViewAsType(source, R.id.id_item_odds_term_companyname, "field 'tv_companyName'", TextView.class);
    target.tv_league_name = Utils.findRequiredViewAsType(source, R.id.id_odds_item_leaguename, "field 'tv_league_name'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.id_item_odds_name, "field 'tv_name'", TextView.class);
    target.tvFirstWin = Utils.findRequiredViewAsType(source, R.id.first_win, "field 'tvFirstWin'", TextView.class);
    target.tvFirstDraw = Utils.findRequiredViewAsType(source, R.id.first_draw, "field 'tvFirstDraw'", TextView.class);
    target.tvFirstLose = Utils.findRequiredViewAsType(source, R.id.first_lose, "field 'tvFirstLose'", TextView.class);
    target.tvWinNum = Utils.findRequiredViewAsType(source, R.id.id_win_number, "field 'tvWinNum'", TextView.class);
    target.tvDrawNum = Utils.findRequiredViewAsType(source, R.id.id_draw_number, "field 'tvDrawNum'", TextView.class);
    target.tvLoseNum = Utils.findRequiredViewAsType(source, R.id.id_lose_number, "field 'tvLoseNum'", TextView.class);
    target.tvFinalWin = Utils.findRequiredViewAsType(source, R.id.final_win, "field 'tvFinalWin'", TextView.class);
    target.tvFinalDraw = Utils.findRequiredViewAsType(source, R.id.final_draw, "field 'tvFinalDraw'", TextView.class);
    target.tvFinallose = Utils.findRequiredViewAsType(source, R.id.final_lose, "field 'tvFinallose'", TextView.class);
    target.linear_details = Utils.findRequiredViewAsType(source, R.id.id_item_odds_item_details, "field 'linear_details'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GQOddsAbnormalAdapter.HomeViewHolder target = this.target;
    // A second unbind finds the reference already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, working through the local copy, so
    // the binding no longer holds the holder once unbind returns.
    this.target = null;

    // Nulling the view fields lets the row's views be released even while the holder object itself
    // is still referenced.
    target.tv_homeTermName = null;
    target.tv_guestTermName = null;
    target.tv_number = null;
    target.tv_companyName = null;
    target.tv_league_name = null;
    target.tv_name = null;
    target.tvFirstWin = null;
    target.tvFirstDraw = null;
    target.tvFirstLose = null;
    target.tvWinNum = null;
    target.tvDrawNum = null;
    target.tvLoseNum = null;
    target.tvFinalWin = null;
    target.tvFinalDraw = null;
    target.tvFinallose = null;
    target.linear_details = null;
  }
}
