/*
 * Fills a GQMatchContent's four view fields by id from a match row's root view and clears them
 * again. unbind nulls those fields and may run only once.
 */
package com.zendedex.adapter.match;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ui.GQTeamNameTextView;

public class GQMatchContent_ViewBinding implements Unbinder {
  private GQMatchContent target;

  public GQMatchContent_ViewBinding(GQMatchContent target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view is not the
    // expected type.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvLeague = Utils.findRequiredViewAsType(source, R.id.tv_league, "field 'tvLeague'", TextView.class);
    target.tvHomeTeam = Utils.findRequiredViewAsType(source, R.id.tv_home_team, "field 'tvHomeTeam'", GQTeamNameTextView.class);
    target.tvGuestTeam = Utils.findRequiredViewAsType(source, R.id.tv_guest_team, "field 'tvGuestTeam'", GQTeamNameTextView.class);
  }

  @Override
  public void unbind() {
    GQMatchContent target = this.target;
    // Calling unbind again throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvLeague = null;
    target.tvHomeTeam = null;
    target.tvGuestTeam = null;
  }
}
