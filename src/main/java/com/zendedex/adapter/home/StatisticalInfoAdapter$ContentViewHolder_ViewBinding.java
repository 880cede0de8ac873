/*
 * Fills the thirteen view fields of a StatisticalInfoAdapter.ContentViewHolder from one inflated
 * row, and clears them on unbind. Twelve fields are looked up as TextView and the result field as
 * CheckBox. unbind nulls the holder reference before the fields, so it can run only once per
 * binding.
 */
package com.zendedex.adapter.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class StatisticalInfoAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, and a later unbind checks it to refuse a second
   * release.
   */
  private StatisticalInfoAdapter.ContentViewHolder target;

  public StatisticalInfoAdapter$ContentViewHolder_ViewBinding(StatisticalInfoAdapter.ContentViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with the quoted field description in the message, if the id is absent
    // from the row layout or the view has a different type.
    target.tvSclassName = Utils.findRequiredViewAsType(source, R.id.id_item_sclassname, "field 'tvSclassName'", TextView.class);
    target.tvMatchTime = Utils.findRequiredViewAsType(source, R.id.id_item_matchtime, "field 'tvMatchTime'", TextView.class);
    target.tvHomeName = Utils.findRequiredViewAsType(source, R.id.id_item_homename, "field 'tvHomeName'", TextView.class);
    target.tvGuestName = Utils.findRequiredViewAsType(source, R.id.id_item_guestname, "field 'tvGuestName'", TextView.class);
    target.tvHomeScore = Utils.findRequiredViewAsType(source, R.id.id_item_homescore, "field 'tvHomeScore'", TextView.class);
    target.tvGuestScore = Utils.findRequiredViewAsType(source, R.id.id_item_guestscore, "field 'tvGuestScore'", TextView.class);
    target.tvFirstWin = Utils.findRequiredViewAsType(source, R.id.id_item_first_win, "field 'tvFirstWin'", TextView.class);
    target.tvFirstDraw = Utils.findRequiredViewAsType(source, R.id.id_item_first_draw, "field 'tvFirstDraw'", TextView.class);
    target.tvFirstLose = Utils.findRequiredViewAsType(source, R.id.id_item_first_lose, "field 'tvFirstLose'", TextView.class);
    target.tvFinalWin = Utils.findRequiredViewAsType(source, R.id.id_item_final_win, "field 'tvFinalWin'", TextView.class);
    target.tvFinalDraw = Utils.findRequiredViewAsType(source, R.id.id_item_final_draw, "field 'tvFinalDraw'", TextView.class);
    target.tvFinalLose = Utils.findRequiredViewAsType(source, R.id.id_item_final_lose, "field 'tvFinalLose'", TextView.class);
    // Looked up as CheckBox, so the id_item_result view in the layout must be a CheckBox or this
    // lookup throws.
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.id_item_result, "field 'tvResult'", CheckBox.class);
  }

  @Override
  public void unbind() {
    StatisticalInfoAdapter.ContentViewHolder target = this.target;
    // A repeated call finds target null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing every field lets the holder drop its references to the row's views.
    target.tvSclassName = null;
    target.tvMatchTime = null;
    target.tvHomeName = null;
    target.tvGuestName = null;
    target.tvHomeScore = null;
    target.tvGuestScore = null;
    target.tvFirstWin = null;
    target.tvFirstDraw = null;
    target.tvFirstLose = null;
    target.tvFinalWin = null;
    target.tvFinalDraw = null;
    target.tvFinalLose = null;
    target.tvResult = null;
  }
}
