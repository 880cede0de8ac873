/*
 * Connects each view field of a GQShuiweiAdapter.HomeViewHolder to its widget inside the row view,
 * and clears those fields again on request. The constructor looks up nineteen ids under source and
 * casts each view to the field's type. unbind first drops the holder reference and then nulls the
 * same nineteen fields, so a second unbind call throws instead of running twice.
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

public class GQShuiweiAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, which marks this binding as used
   * up.
   */
  private GQShuiweiAdapter.HomeViewHolder target;

  public GQShuiweiAdapter$HomeViewHolder_ViewBinding(GQShuiweiAdapter.HomeViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws if the id is absent under source or
    // the view is not of the given class. The quoted field name appears in that error message.
    target.homeName = Utils.findRequiredViewAsType(source, R.id.id_item_homename, "field 'homeName'", GQTeamNameTextView.class);
    target.guestName = Utils.findRequiredViewAsType(source, R.id.id_item_guestname, "field 'guestName'", GQTeamNameTextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.id_item_data, "field 'tvData'", TextView.class);
    target.tvAmp = Utils.findRequiredViewAsType(source, R.id.id_item_number, "field 'tvAmp'", TextView.class);
    target.tvtips = Utils.findRequiredViewAsType(source, R.id.id_item_tip, "field 'tvtips'", TextView.class);
    target.tvChangeNumLeft = Utils.findRequiredViewAsType(source, R.id.id_item_changenum_left, "field 'tvChangeNumLeft'", TextView.class);
    target.tvChangeNumRight = Utils.findRequiredViewAsType(source, R.id.id_item_changenum_right, "field 'tvChangeNumRight'", TextView.class);
    target.tvFirstWin = Utils.findRequiredViewAsType(source, R.id.id_first_win, "field 'tvFirstWin'", TextView.class);
    target.tvFirstDraw = Utils.findRequiredViewAsType(source, R.id.id_first_draw, "field 'tvFirstDraw'", TextView.class);
    target.tvFirstLose = Utils.findRequiredViewAsType(source, R.id.id_first_lose, "field 'tvFirstLose'", TextView.class);
    target.tvFinalWin = Utils.findRequiredViewAsType(source, R.id.id_final_win, "field 'tvFinalWin'", TextView.class);
    target.tvFinalDraw = Utils.findRequiredViewAsType(source, R.id.id_final_draw, "field 'tvFinalDraw'", TextView.class);
    target.tvFinalLose = Utils.findRequiredViewAsType(source, R.id.id_final_lose, "field 'tvFinalLose'", TextView.class);
    target.tvFisrstTime = Utils.findRequiredViewAsType(source, R.id.id_first_time, "field 'tvFisrstTime'", TextView.class);
    target.tvfinalTime = Utils.findRequiredViewAsType(source, R.id.id_final_time, "field 'tvfinalTime'", TextView.class);
    // This field receives a RecyclerView rather than a TextView. The adapter gives it a new layout
    // manager and adapter on every bind, so the id must point at a RecyclerView in the row layout.
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.id_change_layout, "field 'mRecycleview'", RecyclerView.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.id_item_odds_item_details, "field 'rlInfo'", RelativeLayout.class);
    target.tvchangeNum = Utils.findRequiredViewAsType(source, R.id.id_change_num, "field 'tvchangeNum'", TextView.class);
    target.tvFinalTme2 = Utils.findRequiredViewAsType(source, R.id.id_final_time2, "field 'tvFinalTme2'", TextView.class);
  }

  @Override
  public void unbind() {
    // The holder is read into a local so this.target can be cleared before the fields are nulled.
    // The null check then makes a repeated unbind fail.
    GQShuiweiAdapter.HomeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound field on the holder is null, so any later use of these fields
    // on this holder would throw.
    target.homeName = null;
    target.guestName = null;
    target.tvData = null;
    target.tvAmp = null;
    target.tvtips = null;
    target.tvChangeNumLeft = null;
    target.tvChangeNumRight = null;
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
    target.tvchangeNum = null;
    target.tvFinalTme2 = null;
  }
}
