/*
 * Connects each view field of GQScoreAdapter.HomeViewHolder to its view in an inflated score row,
 * and clears those fields again on unbind. The constructor looks up every id under the given row
 * view and stores the result in the holder. unbind nulls the same fields and can succeed only once
 * per binding object.
 */
package com.zendedex.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ui.GQTeamNameTextView;

public class GQScoreAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can clear this holder's fields. It becomes null after the first unbind,
   * which is how a second call is detected.
   */
  private GQScoreAdapter.HomeViewHolder target;

  /**
   * Must run after the row is inflated. Each lookup searches source for the id and throws if the
   * view is missing, and the typed lookups also throw if the view is not of the given class. The
   * quoted field name only goes into that error message.
   */
  public GQScoreAdapter$HomeViewHolder_ViewBinding(GQScoreAdapter.HomeViewHolder target,
      View source) {
    this.target = target;

    target.vContent = Utils.findRequiredView(source, R.id.rl_content, "field 'vContent'");
    target.tvMatchTime = Utils.findRequiredViewAsType(source, R.id.tv_match_time, "field 'tvMatchTime'", TextView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.tvLeague = Utils.findRequiredViewAsType(source, R.id.tv_league, "field 'tvLeague'", TextView.class);
    target.cbCollect = Utils.findRequiredViewAsType(source, R.id.cb_collect, "field 'cbCollect'", CheckBox.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvJqs = Utils.findRequiredViewAsType(source, R.id.tv_jqs, "field 'tvJqs'", TextView.class);
    target.tvCircle = Utils.findRequiredViewAsType(source, R.id.tv_circle, "field 'tvCircle'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    // Both team fields need the GQTeamNameTextView class in the layout; a plain TextView fails the
    // typed lookup.
    target.tvHomeTeam = Utils.findRequiredViewAsType(source, R.id.tv_home_team, "field 'tvHomeTeam'", GQTeamNameTextView.class);
    target.tvGuestTeam = Utils.findRequiredViewAsType(source, R.id.tv_guest_team, "field 'tvGuestTeam'", GQTeamNameTextView.class);
    target.tvHomeRed = Utils.findRequiredViewAsType(source, R.id.tv_home_red, "field 'tvHomeRed'", TextView.class);
    target.tvHomeYellow = Utils.findRequiredViewAsType(source, R.id.tv_home_yellow, "field 'tvHomeYellow'", TextView.class);
    target.tvGuestRed = Utils.findRequiredViewAsType(source, R.id.tv_guest_red, "field 'tvGuestRed'", TextView.class);
    target.tvGuestYellow = Utils.findRequiredViewAsType(source, R.id.tv_guest_yellow, "field 'tvGuestYellow'", TextView.class);
    target.tvHandicapL = Utils.findRequiredViewAsType(source, R.id.tv_handicap_l, "field 'tvHandicapL'", TextView.class);
    target.tvHandicapR = Utils.findRequiredViewAsType(source, R.id.tv_handicap_r, "field 'tvHandicapR'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvHomeRank = Utils.findRequiredViewAsType(source, R.id.tv_home_rank, "field 'tvHomeRank'", TextView.class);
    target.tvGuesRank = Utils.findRequiredViewAsType(source, R.id.tv_guest_rank, "field 'tvGuesRank'", TextView.class);
    // tvHalfScore is looked up by R.id.v_temp, so the view with that id must be a TextView.
    target.tvHalfScore = Utils.findRequiredViewAsType(source, R.id.v_temp, "field 'tvHalfScore'", TextView.class);
    target.rlNumDesc = Utils.findRequiredViewAsType(source, R.id.id_num_desc, "field 'rlNumDesc'", LinearLayout.class);
    target.tvQB = Utils.findRequiredViewAsType(source, R.id.id_qb_tv, "field 'tvQB'", ImageView.class);
    target.tvTJ = Utils.findRequiredViewAsType(source, R.id.id_tj_tv, "field 'tvTJ'", ImageView.class);
    target.ivIsLive = Utils.findRequiredViewAsType(source, R.id.iv_islive, "field 'ivIsLive'", ImageView.class);
  }

  @Override
  public void unbind() {
    GQScoreAdapter.HomeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vContent = null;
    target.tvMatchTime = null;
    target.tvSort = null;
    target.tvLeague = null;
    target.cbCollect = null;
    target.tvMinute = null;
    target.tvJqs = null;
    target.tvCircle = null;
    target.tvScore = null;
    target.tvHomeTeam = null;
    target.tvGuestTeam = null;
    target.tvHomeRed = null;
    target.tvHomeYellow = null;
    target.tvGuestRed = null;
    target.tvGuestYellow = null;
    target.tvHandicapL = null;
    target.tvHandicapR = null;
    target.tvRemark = null;
    target.tvHomeRank = null;
    target.tvGuesRank = null;
    target.tvHalfScore = null;
    target.rlNumDesc = null;
    target.tvQB = null;
    target.tvTJ = null;
    target.ivIsLive = null;
  }
}
