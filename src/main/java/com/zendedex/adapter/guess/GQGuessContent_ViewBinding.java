/*
 * Binds views for GQGuessContent. It looks up seven views by id in the root and assigns them to
 * the target's fields, and unbind clears them again. Unbinding works only once.
 */
package com.zendedex.adapter.guess;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ui.GQTeamNameTextView;

public class GQGuessContent_ViewBinding implements Unbinder {
  private GQGuessContent target;

  public GQGuessContent_ViewBinding(GQGuessContent target, View source) {
    this.target = target;

    // findRequiredView returns a plain View with no type check, unlike the typed lookups below it.
    target.vTop = Utils.findRequiredView(source, R.id.rl_top, "field 'vTop'");
    target.viewLine = Utils.findRequiredView(source, R.id.id_line, "field 'viewLine'");
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvLeague = Utils.findRequiredViewAsType(source, R.id.tv_league, "field 'tvLeague'", TextView.class);
    target.tvHomeTeam = Utils.findRequiredViewAsType(source, R.id.tv_home_team, "field 'tvHomeTeam'", GQTeamNameTextView.class);
    target.tvGuestTeam = Utils.findRequiredViewAsType(source, R.id.tv_guest_team, "field 'tvGuestTeam'", GQTeamNameTextView.class);
  }

  @Override
  public void unbind() {
    GQGuessContent target = this.target;
    // Throws on a second call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTop = null;
    target.viewLine = null;
    target.ivArrow = null;
    target.tvTime = null;
    target.tvLeague = null;
    target.tvHomeTeam = null;
    target.tvGuestTeam = null;
  }
}
