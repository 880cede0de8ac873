/*
 * Connects the ten view fields of GQColdAdapter's row holder to views in an inflated row, and
 * releases them again. The constructor resolves each field by id from the row view. unbind drops
 * the holder reference and sets every field to null.
 */
package com.zendedex.adapter.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQColdAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private GQColdAdapter.ContentViewHolder target;

  /**
   * Every lookup is required: a missing id, or a view that is not a TextView, makes it throw with
   * the field name in the message.
   */
  public GQColdAdapter$ContentViewHolder_ViewBinding(GQColdAdapter.ContentViewHolder target, View source) {
    this.target = target;

    target.tvTeamname = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamname'", TextView.class);
    target.tvleague = Utils.findRequiredViewAsType(source, R.id.tv_league_name, "field 'tvleague'", TextView.class);
    target.tvMtime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvMtime'", TextView.class);
    target.tvHomeName = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHomeName'", TextView.class);
    target.tvguestName = Utils.findRequiredViewAsType(source, R.id.tv_guest, "field 'tvguestName'", TextView.class);
    target.tvmostresult = Utils.findRequiredViewAsType(source, R.id.tv_mostresult, "field 'tvmostresult'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data_statistical, "field 'tvData'", TextView.class);
    target.tvSymbol = Utils.findRequiredViewAsType(source, R.id.tv_data_symbol, "field 'tvSymbol'", TextView.class);
    target.tvCp = Utils.findRequiredViewAsType(source, R.id.tv_data_cp, "field 'tvCp'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_data_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    GQColdAdapter.ContentViewHolder target = this.target;
    // Calling unbind a second time finds target already cleared and throws, so each binding is
    // released at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the holder's fields to null stops the holder from keeping the row's views reachable
    // after release.
    target.tvTeamname = null;
    target.tvleague = null;
    target.tvMtime = null;
    target.tvHomeName = null;
    target.tvguestName = null;
    target.tvmostresult = null;
    target.tvData = null;
    target.tvSymbol = null;
    target.tvCp = null;
    target.tvDesc = null;
  }
}
