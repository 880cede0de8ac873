/*
 * Binds the fifteen view fields of a GQTransactionAdapter.ContentViewHolder to their ids inside a
 * transaction row, and unbind nulls them all again. The header, the nested deal list, the team
 * names, the score, the collect checkbox and the label texts are all resolved once per holder.
 * This lets onBindViewHolder reach them without a lookup. unbind may run only once: the target is
 * cleared first, so a repeated call throws IllegalStateException instead of touching fields twice.
 */
package com.zendedex.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ui.GQTeamNameTextView;

public class GQTransactionAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private GQTransactionAdapter.ContentViewHolder target;

  public GQTransactionAdapter$ContentViewHolder_ViewBinding(
      GQTransactionAdapter.ContentViewHolder target, View source) {
    this.target = target;

    // vTop is looked up as a plain View, so any view type at rl_top is accepted.
    target.vTop = Utils.findRequiredView(source, R.id.rl_top, "field 'vTop'");
    // Each typed lookup throws IllegalStateException if the id is missing or the view there is not
    // of the stated class.
    target.tvLeagueName = Utils.findRequiredViewAsType(source, R.id.tv_league_name, "field 'tvLeagueName'", TextView.class);
    target.tvMatchTime = Utils.findRequiredViewAsType(source, R.id.tv_match_time, "field 'tvMatchTime'", TextView.class);
    target.recyclerDeal = Utils.findRequiredViewAsType(source, R.id.recycler_deal, "field 'recyclerDeal'", RecyclerView.class);
    // Both team name fields require the custom GQTeamNameTextView at their ids, not a plain
    // TextView.
    target.tvHomeName = Utils.findRequiredViewAsType(source, R.id.tv_home_team, "field 'tvHomeName'", GQTeamNameTextView.class);
    target.tvGuestName = Utils.findRequiredViewAsType(source, R.id.tv_guest_team, "field 'tvGuestName'", GQTeamNameTextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.cbCollect = Utils.findRequiredViewAsType(source, R.id.cb_collect, "field 'cbCollect'", CheckBox.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.id_sort_tv, "field 'tvSort'", TextView.class);
    target.tvMaxVal = Utils.findRequiredViewAsType(source, R.id.id_maxval_tv, "field 'tvMaxVal'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.id_tv_tips, "field 'tvTips'", TextView.class);
    target.tvWcTitle = Utils.findRequiredViewAsType(source, R.id.id_wc_title, "field 'tvWcTitle'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.id_title1, "field 'tvTitle1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.id_title2, "field 'tvTitle2'", TextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.id_title3, "field 'tvTitle3'", TextView.class);
  }

  @Override
  public void unbind() {
    GQTransactionAdapter.ContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views so that a second unbind call hits the null check
    // above.
    this.target = null;

    target.vTop = null;
    target.tvLeagueName = null;
    target.tvMatchTime = null;
    target.recyclerDeal = null;
    target.tvHomeName = null;
    target.tvGuestName = null;
    target.tvScore = null;
    target.cbCollect = null;
    target.tvSort = null;
    target.tvMaxVal = null;
    target.tvTips = null;
    target.tvWcTitle = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvTitle3 = null;
  }
}
