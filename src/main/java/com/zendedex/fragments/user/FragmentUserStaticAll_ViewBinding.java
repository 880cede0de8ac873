/*
 * ButterKnife binding for FragmentUserStaticAll. The constructor fills its ten view fields from
 * the given root by layout id, and unbind clears them again. It can be unbound once per instance.
 */
package com.zendedex.fragments.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.view.ScaleBarView;

import lecho.lib.hellocharts.view.LineChartView;

public class FragmentUserStaticAll_ViewBinding implements Unbinder {
  private FragmentUserStaticAll target;

  public FragmentUserStaticAll_ViewBinding(FragmentUserStaticAll target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, with the quoted field description in its message,
    // if the id is missing from source or the view is not of the given class.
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
    FragmentUserStaticAll target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the fragment's references to the old views. Any later
    // setViewData call before rebinding would find these fields null.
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
