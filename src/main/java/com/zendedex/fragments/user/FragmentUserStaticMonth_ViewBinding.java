/*
 * Connects FragmentUserStaticMonth to its layout. The constructor looks up each of ten views in
 * source by id, checks its type and stores it in the matching fragment field, and unbind later
 * clears those fields. ButterKnife.bind in the fragment creates this object, so these assignments
 * must match the @BindView ids there.
 */
package com.zendedex.fragments.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.view.ScaleBarView;

import lecho.lib.hellocharts.view.LineChartView;

public class FragmentUserStaticMonth_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null afterwards marks the bindings as
   * cleared.
   */
  private FragmentUserStaticMonth target;

  public FragmentUserStaticMonth_ViewBinding(FragmentUserStaticMonth target, View source) {
    this.target = target;

    // A missing view, or a view of another type, makes the lookup throw, and the quoted field name
    // appears in that error.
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
    FragmentUserStaticMonth target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind fails fast instead of nulling the fields
    // again.
    this.target = null;

    // Nulling each field drops the fragment's references to the views.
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
