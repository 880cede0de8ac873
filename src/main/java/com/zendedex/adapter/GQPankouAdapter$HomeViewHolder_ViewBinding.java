/*
 * Connects each field of a GQPankouAdapter.HomeViewHolder to a view inside one inflated odds row,
 * and later disconnects them. The constructor looks up every view by resource id in the source
 * view, casts it to the field's type and stores it straight into the holder. unbind then nulls
 * those fields and drops the held target, so it can succeed only once per binding.
 */
package com.zendedex.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ui.GQTeamNameTextView;

/**
 * Implements Butterknife's Unbinder so all of the holder's view references can be released with
 * one call.
 */
public class GQPankouAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set in the constructor and cleared by unbind, which treats a
   * null value here as already unbound.
   */
  private GQPankouAdapter.HomeViewHolder target;

  public GQPankouAdapter$HomeViewHolder_ViewBinding(
      GQPankouAdapter.HomeViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // requested class. The quoted field name only appears in that error message, so a layout that
    // drops any of these ids fails here instead of later with a null field.
    target.homeName = Utils.findRequiredViewAsType(source, R.id.id_item_homename, "field 'homeName'", GQTeamNameTextView.class);
    target.guestName = Utils.findRequiredViewAsType(source, R.id.id_item_guestname, "field 'guestName'", GQTeamNameTextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.id_item_data, "field 'tvData'", TextView.class);
    target.tvAmp = Utils.findRequiredViewAsType(source, R.id.id_item_number, "field 'tvAmp'", TextView.class);
    target.tvtips = Utils.findRequiredViewAsType(source, R.id.id_item_tip, "field 'tvtips'", TextView.class);
    target.tvChangeNum = Utils.findRequiredViewAsType(source, R.id.id_item_changenum, "field 'tvChangeNum'", TextView.class);
    target.tvFirstWin = Utils.findRequiredViewAsType(source, R.id.id_first_win, "field 'tvFirstWin'", TextView.class);
    target.tvFirstDraw = Utils.findRequiredViewAsType(source, R.id.id_first_draw, "field 'tvFirstDraw'", TextView.class);
    target.tvFirstLose = Utils.findRequiredViewAsType(source, R.id.id_first_lose, "field 'tvFirstLose'", TextView.class);
    target.tvFinalWin = Utils.findRequiredViewAsType(source, R.id.id_final_win, "field 'tvFinalWin'", TextView.class);
    target.tvFinalDraw = Utils.findRequiredViewAsType(source, R.id.id_final_draw, "field 'tvFinalDraw'", TextView.class);
    target.tvFinalLose = Utils.findRequiredViewAsType(source, R.id.id_final_lose, "field 'tvFinalLose'", TextView.class);
    target.tvFisrstTime = Utils.findRequiredViewAsType(source, R.id.id_first_time, "field 'tvFisrstTime'", TextView.class);
    target.tvfinalTime = Utils.findRequiredViewAsType(source, R.id.id_final_time, "field 'tvfinalTime'", TextView.class);
    // The nested change list is a RecyclerView. rlInfo and layoutinfo are RelativeLayout
    // containers, and the adapter attaches a click handler to layoutinfo.
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.id_change_layout, "field 'mRecycleview'", RecyclerView.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.id_item_odds_item_details, "field 'rlInfo'", RelativeLayout.class);
    target.tvFinalTime2 = Utils.findRequiredViewAsType(source, R.id.id_final_time2, "field 'tvFinalTime2'", TextView.class);
    target.layoutinfo = Utils.findRequiredViewAsType(source, R.id.id_item_info, "field 'layoutinfo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GQPankouAdapter.HomeViewHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the views be collected even while the holder object itself is
    // still referenced.
    target.homeName = null;
    target.guestName = null;
    target.tvData = null;
    target.tvAmp = null;
    target.tvtips = null;
    target.tvChangeNum = null;
    target.tvFirstWin = null;
    target.tvFirstDraw = null;
    target.tvFirstLose = null;
    target.tvFinalWin = null;
    target.tvFinalDraw = null;
    target.tvFinalLose = null;
    target.tvFisrstTime = null;
    target.tvfinalTime = null;
    target.mRecycleview = null;
    target.rlInfo = null;
    target.tvFinalTime2 = null;
    target.layoutinfo = null;
  }
}
