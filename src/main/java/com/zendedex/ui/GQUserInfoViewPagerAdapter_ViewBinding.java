/*
 * ButterKnife binder for GQUserInfoViewPagerAdapter. It looks up each required view in the
 * inflated page by id and stores it in the holder's package-visible field. unbind clears those
 * fields and the target reference.
 */
package com.zendedex.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

import lecho.lib.hellocharts.view.LineChartView;

public class GQUserInfoViewPagerAdapter_ViewBinding implements Unbinder {
  private GQUserInfoViewPagerAdapter target;

  public GQUserInfoViewPagerAdapter_ViewBinding(GQUserInfoViewPagerAdapter target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if a view with this id is missing from the layout or has a
    // different type.
    target.tvWinnum = Utils.findRequiredViewAsType(source, R.id.id_userinfo_win_num, "field 'tvWinnum'", TextView.class);
    target.tvDrawNum = Utils.findRequiredViewAsType(source, R.id.id_userinfo_draw_num, "field 'tvDrawNum'", TextView.class);
    target.tvLostNum = Utils.findRequiredViewAsType(source, R.id.id_userinfo_loss_num, "field 'tvLostNum'", TextView.class);
    target.lcvView = Utils.findRequiredViewAsType(source, R.id.lcv_view, "field 'lcvView'", LineChartView.class);
    target.tvWinrate = Utils.findRequiredViewAsType(source, R.id.id_tv_winrate, "field 'tvWinrate'", TextView.class);
    target.tvProfitRate = Utils.findRequiredViewAsType(source, R.id.id_tv_profit_rate, "field 'tvProfitRate'", TextView.class);
  }

  @Override
  public void unbind() {
    GQUserInfoViewPagerAdapter target = this.target;
    // A second unbind call throws, because the target reference was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWinnum = null;
    target.tvDrawNum = null;
    target.tvLostNum = null;
    target.lcvView = null;
    target.tvWinrate = null;
    target.tvProfitRate = null;
  }
}
