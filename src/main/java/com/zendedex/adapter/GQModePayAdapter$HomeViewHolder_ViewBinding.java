/*
 * Binds the six view fields of a pay-mode row holder to views looked up by id in the row layout,
 * and clears them again on unbind. The constructor fills every field at once. The stored target
 * then marks whether the bindings are still live, so unbind can only run once per binding.
 */
package com.zendedex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQModePayAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind. Null means its fields have already been cleared.
   */
  private GQModePayAdapter.HomeViewHolder target;

  public GQModePayAdapter$HomeViewHolder_ViewBinding(GQModePayAdapter.HomeViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not the given class. The quoted field
    // name goes into that error message.
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.id_week_account, "field 'tvAccount'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.id_week_tip, "field 'tvTips'", TextView.class);
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.id_week_current, "field 'tvCurrent'", TextView.class);
    target.tvTitleTip = Utils.findRequiredViewAsType(source, R.id.id_tip, "field 'tvTitleTip'", TextView.class);
    target.imgTitle = Utils.findRequiredViewAsType(source, R.id.id_mode_titleimg, "field 'imgTitle'", ImageView.class);
    target.layoutMode = Utils.findRequiredViewAsType(source, R.id.id_layout_mode, "field 'layoutMode'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GQModePayAdapter.HomeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated unbind fails at the check above instead
    // of clearing twice.
    this.target = null;

    target.tvAccount = null;
    target.tvTips = null;
    target.tvCurrent = null;
    target.tvTitleTip = null;
    target.imgTitle = null;
    target.layoutMode = null;
  }
}
