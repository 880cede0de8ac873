/*
 * Wires the views of one mode row into the fields of a mode-row holder, and clears them again. The
 * constructor finds each view by id in the row's root view and stores it on the holder. unbind()
 * nulls those same fields, and a second call is refused.
 */
package com.zendedex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQInfoArticleAdapter$ModeViewHolder_ViewBinding implements Unbinder {
  private GQInfoArticleAdapter.ModeViewHolder target;

  /**
   * Every lookup throws if its id is absent from the inflated mode layout or the view has another
   * class. The field name in quotes is only used in that error text.
   */
  public GQInfoArticleAdapter$ModeViewHolder_ViewBinding(GQInfoArticleAdapter.ModeViewHolder target,
      View source) {
    this.target = target;

    target.imgModeicon = Utils.findRequiredViewAsType(source, R.id.id_mode_list_icon, "field 'imgModeicon'", ImageView.class);
    target.tvModeTitle = Utils.findRequiredViewAsType(source, R.id.id_mode_list_title, "field 'tvModeTitle'", TextView.class);
    target.tvModeTime = Utils.findRequiredViewAsType(source, R.id.id_mode_list_time, "field 'tvModeTime'", TextView.class);
    target.tvMode1 = Utils.findRequiredViewAsType(source, R.id.id_mode1, "field 'tvMode1'", TextView.class);
    target.tvMode2 = Utils.findRequiredViewAsType(source, R.id.id_mode2, "field 'tvMode2'", TextView.class);
    target.tvMode3 = Utils.findRequiredViewAsType(source, R.id.id_mode3, "field 'tvMode3'", TextView.class);
    target.tvModePay = Utils.findRequiredViewAsType(source, R.id.id_mode_coin, "field 'tvModePay'", TextView.class);
    // Shares the pay-layout and result-image ids with the article row; each lookup searches only
    // this row's own view tree.
    target.rlModePay = Utils.findRequiredViewAsType(source, R.id.id_pay_layout, "field 'rlModePay'", LinearLayout.class);
    target.layoutModel = Utils.findRequiredViewAsType(source, R.id.id_rl_model, "field 'layoutModel'", RelativeLayout.class);
    target.imgResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'imgResult'", ImageView.class);
    target.tvModeRq = Utils.findRequiredViewAsType(source, R.id.id_mode_rq, "field 'tvModeRq'", TextView.class);
    target.tvModeBuy = Utils.findRequiredViewAsType(source, R.id.id_mode_list_more, "field 'tvModeBuy'", TextView.class);
  }

  /**
   * Reads the target into a local and clears the field first, so a repeated call fails with
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    GQInfoArticleAdapter.ModeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgModeicon = null;
    target.tvModeTitle = null;
    target.tvModeTime = null;
    target.tvMode1 = null;
    target.tvMode2 = null;
    target.tvMode3 = null;
    target.tvModePay = null;
    target.rlModePay = null;
    target.layoutModel = null;
    target.imgResult = null;
    target.tvModeRq = null;
    target.tvModeBuy = null;
  }
}
