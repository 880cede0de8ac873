/*
 * Connects a GQItemPankouAdapter.HomeViewHolder to the views of its row layout. The constructor
 * looks up five required views in the source view by ID, casts each to its type and stores it in
 * the matching holder field. unbind clears those fields again. The row view must contain all five
 * IDs.
 */
package com.zendedex.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQItemPankouAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  private GQItemPankouAdapter.HomeViewHolder target;

  public GQItemPankouAdapter$HomeViewHolder_ViewBinding(GQItemPankouAdapter.HomeViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the ID is absent or the view has another type, and the quoted text
    // names the field in the error.
    target.tvWin = Utils.findRequiredViewAsType(source, R.id.id_first_win, "field 'tvWin'", TextView.class);
    target.tvDraw = Utils.findRequiredViewAsType(source, R.id.id_first_draw, "field 'tvDraw'", TextView.class);
    target.tvLose = Utils.findRequiredViewAsType(source, R.id.id_first_lose, "field 'tvLose'", TextView.class);
    target.tvchange = Utils.findRequiredViewAsType(source, R.id.id_change_time, "field 'tvchange'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.id_rl_item, "field 'rlItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GQItemPankouAdapter.HomeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so a second unbind call finds null and throws instead of
    // clearing the fields twice.
    this.target = null;

    target.tvWin = null;
    target.tvDraw = null;
    target.tvLose = null;
    target.tvchange = null;
    target.rlItem = null;
  }
}
