/*
 * Connects each view field of GQIntelIndexAdapter.HomeViewHolder to its view in the row layout by
 * id, and clears those fields again. The constructor looks up every field at once and stops at the
 * first view that is missing or of the wrong type. unbind nulls the same fields and may run only
 * once for each binding object.
 */
package com.zendedex.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ui.GQTeamNameTextView;

public class GQIntelIndexAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  private GQIntelIndexAdapter.HomeViewHolder target;

  public GQIntelIndexAdapter$HomeViewHolder_ViewBinding(GQIntelIndexAdapter.HomeViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // field text is put into the error message.
    target.tvLeagueName = Utils.findRequiredViewAsType(source, R.id.tv_league_name, "field 'tvLeagueName'", TextView.class);
    target.tvMatchTime = Utils.findRequiredViewAsType(source, R.id.tv_match_time, "field 'tvMatchTime'", TextView.class);
    target.tvVs = Utils.findRequiredViewAsType(source, R.id.tv_vs, "field 'tvVs'", TextView.class);
    target.ivHomeIcon = Utils.findRequiredViewAsType(source, R.id.iv_home_icon, "field 'ivHomeIcon'", ImageView.class);
    target.ivGuestIcon = Utils.findRequiredViewAsType(source, R.id.iv_guest_icon, "field 'ivGuestIcon'", ImageView.class);
    // The two team name fields are bound as GQTeamNameTextView, so the layout has to use that
    // class for these ids.
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", GQTeamNameTextView.class);
    target.tvGuest = Utils.findRequiredViewAsType(source, R.id.tv_guest, "field 'tvGuest'", GQTeamNameTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvWeekDay = Utils.findRequiredViewAsType(source, R.id.tv_match_weekday, "field 'tvWeekDay'", TextView.class);
    target.tvQbNum = Utils.findRequiredViewAsType(source, R.id.tv_qb_num, "field 'tvQbNum'", TextView.class);
    target.cbCollect = Utils.findRequiredViewAsType(source, R.id.cb_collect, "field 'cbCollect'", CheckBox.class);
  }

  @Override
  public void unbind() {
    GQIntelIndexAdapter.HomeViewHolder target = this.target;
    // Calling unbind a second time throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above catches every later call.
    this.target = null;

    target.tvLeagueName = null;
    target.tvMatchTime = null;
    target.tvVs = null;
    target.ivHomeIcon = null;
    target.ivGuestIcon = null;
    target.tvHome = null;
    target.tvGuest = null;
    target.tvContent = null;
    target.tvWeekDay = null;
    target.tvQbNum = null;
    target.cbCollect = null;
  }
}
