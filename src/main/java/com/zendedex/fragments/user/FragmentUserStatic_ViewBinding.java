/*
 * Connects FragmentUserStatic to its layout the same way. Ten views are found in source by id and
 * type and stored in the fragment's fields of the same names, and unbind clears them once. The ids
 * match those of the month fragment, so both fragments read the same layout ids.
 */
package com.zendedex.fragments.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.view.ScaleBarView;

import lecho.lib.hellocharts.view.LineChartView;

public class FragmentUserStatic_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value means unbind has already run, and a second call throws
   * IllegalStateException.
   */
  private FragmentUserStatic target;

  public FragmentUserStatic_ViewBinding(FragmentUserStatic target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view is not the
    // TextView, LineChartView or ScaleBarView asked for; the quoted name labels the error.
    target.tvWinnum = Utils.findRequiredViewAsType(source, R.id.id_userinfo_win_num, "field 'tvWinnum'", TextView.class);
    target.tvDrawNum = Utils.findRequiredViewAsType(source, R.id.id_userinfo_draw_num, "field 'tvDrawNum'", TextView.class);
    target.tvLostNum = Utils.findRequiredViewAsType(source, R.id.id_userinfo_loss_num, "field 'tvLostNum'", TextView.class);
    target.lcvView = Utils.findRequiredViewAsType(source, R.id.lcv_view, "field 'lcvView'", LineChartView.class);
    target.tvWinrate = Utils.findRequiredViewAsType(source, R.id.id_tv_winrate, "field 'tvWinrate'", TextView.class);
    target.tvProfitRate = Utils.findRequiredViewAsType(source, R.id.id_tv_profit_rate, "field 'tvProfitRate'", TextView.class);
    target.mWinBar = Utils.findRequiredViewAsType(source, R.id.win_scale, "field 'mWinBar'", ScaleBarView.class);
    target.mGoBar = Utils.findRequiredViewAsType(source, R.id.go_scale, "field 'mGoBar'", ScaleBarView.class);
    target.mLoseBar = Utils.findRequiredViewAsType(source, R.id.lose_scale, "field 'mLoseBar'", ScaleBarView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.lcv_view_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentUserStatic target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no view references, so it must not touch its views until they
    // are bound again.
    target.tvWinnum = null;
    target.tvDrawNum = null;
    target.tvLostNum = null;
    target.lcvView = null;
    target.tvWinrate = null;
    target.tvProfitRate = null;
    target.mWinBar = null;
    target.mGoBar = null;
    target.mLoseBar = null;
    target.tvEmpty = null;
  }
}
