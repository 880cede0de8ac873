/*
 * Binds each ButterKnife-annotated view field of GQGuessContent2 to its view in an inflated row
 * and clears those fields later. The constructor looks up every field by id under the source view
 * and checks its class. A layout missing one of these ids, or holding another view type, therefore
 * fails when the row is bound rather than at first use. unbind nulls the stored target and every
 * field, and any later call throws.
 */
package com.zendedex.adapter.guess;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ui.GQTeamNameTextView;

public class GQGuessContent2_ViewBinding implements Unbinder {
  private GQGuessContent2 target;

  public GQGuessContent2_ViewBinding(GQGuessContent2 target, View source) {
    this.target = target;

    // The quoted string names the field in the exception message thrown when the id is absent or
    // the view has the wrong class.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tv_sort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tv_sort'", TextView.class);
    target.tvHomeTeam = Utils.findRequiredViewAsType(source, R.id.tv_home_team, "field 'tvHomeTeam'", GQTeamNameTextView.class);
    target.tvGuestTeam = Utils.findRequiredViewAsType(source, R.id.tv_guest_team, "field 'tvGuestTeam'", GQTeamNameTextView.class);
    target.rbMiddle = Utils.findRequiredViewAsType(source, R.id.cb_middle, "field 'rbMiddle'", TextView.class);
    target.rbRight = Utils.findRequiredViewAsType(source, R.id.cb_right, "field 'rbRight'", TextView.class);
    target.tvWinLeft = Utils.findRequiredViewAsType(source, R.id.tv_win_left, "field 'tvWinLeft'", TextView.class);
    target.tvWinRight = Utils.findRequiredViewAsType(source, R.id.tv_win_right, "field 'tvWinRight'", TextView.class);
    target.tvPLeft = Utils.findRequiredViewAsType(source, R.id.tv_p_left, "field 'tvPLeft'", TextView.class);
    target.tvPRight = Utils.findRequiredViewAsType(source, R.id.tv_p_right, "field 'tvPRight'", TextView.class);
    target.tvFleft = Utils.findRequiredViewAsType(source, R.id.tv_f_left, "field 'tvFleft'", TextView.class);
    target.tvFright = Utils.findRequiredViewAsType(source, R.id.tv_f_right, "field 'tvFright'", TextView.class);
    target.layShengPingfuLeft = Utils.findRequiredViewAsType(source, R.id.layShengPingfuLeft, "field 'layShengPingfuLeft'", FrameLayout.class);
    target.layShengPingfuMiddle = Utils.findRequiredViewAsType(source, R.id.layShengPingfuMiddle, "field 'layShengPingfuMiddle'", FrameLayout.class);
    target.layShengPingfuRight = Utils.findRequiredViewAsType(source, R.id.layShengPingfuRight, "field 'layShengPingfuRight'", FrameLayout.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.imgLeft, "field 'imgLeft'", ImageView.class);
    target.imgMiddle = Utils.findRequiredViewAsType(source, R.id.imgMiddle, "field 'imgMiddle'", ImageView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.imgRight, "field 'imgRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    GQGuessContent2 target = this.target;
    // Because target is nulled right after this check, a second unbind fails loudly instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field of the item is null. Calling onUpdateViews would then throw
    // until the item is bound to a view again.
    target.tvTime = null;
    target.tv_sort = null;
    target.tvHomeTeam = null;
    target.tvGuestTeam = null;
    target.rbMiddle = null;
    target.rbRight = null;
    target.tvWinLeft = null;
    target.tvWinRight = null;
    target.tvPLeft = null;
    target.tvPRight = null;
    target.tvFleft = null;
    target.tvFright = null;
    target.layShengPingfuLeft = null;
    target.layShengPingfuMiddle = null;
    target.layShengPingfuRight = null;
    target.imgLeft = null;
    target.imgMiddle = null;
    target.imgRight = null;
  }
}
