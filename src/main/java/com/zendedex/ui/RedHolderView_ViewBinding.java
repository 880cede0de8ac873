/*
 * Connects the view fields of a RedHolderView to views in an inflated item and later clears them
 * again. The constructor looks up each id in the source view and assigns the typed result straight
 * into the target's fields. unbind drops the target reference and nulls every field, so a second
 * unbind call throws instead of clearing twice.
 */
package com.zendedex.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class RedHolderView_ViewBinding implements Unbinder {
  private RedHolderView target;

  /**
   * Each lookup is required, so a missing id or a view of the wrong class fails here. The quoted
   * field name is used only in that failure message.
   */
  public RedHolderView_ViewBinding(RedHolderView target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", CircleImageView.class);
    target.analy_name = Utils.findRequiredViewAsType(source, R.id.analy_name, "field 'analy_name'", TextView.class);
    target.continue_red = Utils.findRequiredViewAsType(source, R.id.continue_red, "field 'continue_red'", TextView.class);
    target.winRate = Utils.findRequiredViewAsType(source, R.id.winRate, "field 'winRate'", TextView.class);
    target.continue_day = Utils.findRequiredViewAsType(source, R.id.continue_day, "field 'continue_day'", TextView.class);
    target.win_minus_plat = Utils.findRequiredViewAsType(source, R.id.win_minus_plat, "field 'win_minus_plat'", TextView.class);
    target.win_result = Utils.findRequiredViewAsType(source, R.id.win_result, "field 'win_result'", TextView.class);
    target.league_host = Utils.findRequiredViewAsType(source, R.id.league_host, "field 'league_host'", TextView.class);
    target.vs_score = Utils.findRequiredViewAsType(source, R.id.vs_score, "field 'vs_score'", TextView.class);
    target.league_guest = Utils.findRequiredViewAsType(source, R.id.league_guest, "field 'league_guest'", TextView.class);
    target.match_time = Utils.findRequiredViewAsType(source, R.id.match_time, "field 'match_time'", TextView.class);
    target.win_pic = Utils.findRequiredViewAsType(source, R.id.win_pic, "field 'win_pic'", ImageView.class);
  }

  @Override
  public void unbind() {
    RedHolderView target = this.target;
    // The first unbind sets target to null, which makes any later call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the item views be collected even while the holder object itself is
    // still referenced.
    target.header = null;
    target.analy_name = null;
    target.continue_red = null;
    target.winRate = null;
    target.continue_day = null;
    target.win_minus_plat = null;
    target.win_result = null;
    target.league_host = null;
    target.vs_score = null;
    target.league_guest = null;
    target.match_time = null;
    target.win_pic = null;
  }
}
