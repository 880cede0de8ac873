/*
 * Binds the views of one list row to the fields of GQBuyrecommendAdapter.HomeViewHolder, and
 * clears those fields again on unbind. The constructor looks up each view id in the inflated row
 * and casts the view to the field's type. It must run before the holder's fields are read. unbind
 * may run only once per instance: a second call finds target already null and throws.
 */
package com.zendedex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ui.CircleImageView;

public class GQBuyrecommendAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null so that the instance knows it
   * has already been cleared.
   */
  private GQBuyrecommendAdapter.HomeViewHolder target;

  public GQBuyrecommendAdapter$HomeViewHolder_ViewBinding(GQBuyrecommendAdapter.HomeViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view has another type; the quoted string is used only in that message.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvLeagueName = Utils.findRequiredViewAsType(source, R.id.tv_league_name, "field 'tvLeagueName'", TextView.class);
    target.tvHomeTeam = Utils.findRequiredViewAsType(source, R.id.tv_home_team, "field 'tvHomeTeam'", TextView.class);
    target.tvGuestTeam = Utils.findRequiredViewAsType(source, R.id.tv_guest_team, "field 'tvGuestTeam'", TextView.class);
    target.tvHandicap = Utils.findRequiredViewAsType(source, R.id.tv_handicap, "field 'tvHandicap'", TextView.class);
    // vBase and vUser are plain View fields, so they are found without a type cast.
    target.vBase = Utils.findRequiredView(source, R.id.ll_name, "field 'vBase'");
    target.vUser = Utils.findRequiredView(source, R.id.rl_user_info, "field 'vUser'");
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.id_state_tv, "field 'tvOrderState'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.id_buy_tv, "field 'tvOrderTime'", TextView.class);
    target.tvorderOid = Utils.findRequiredViewAsType(source, R.id.id_order_tv, "field 'tvorderOid'", TextView.class);
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.id_type_tv, "field 'tvType'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
  }

  @Override
  public void unbind() {
    GQBuyrecommendAdapter.HomeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind fails at once instead of silently
    // nulling the fields again.
    this.target = null;

    target.ivHead = null;
    target.tvNickName = null;
    target.tvDate = null;
    target.tvLeagueName = null;
    target.tvHomeTeam = null;
    target.tvGuestTeam = null;
    target.tvHandicap = null;
    target.vBase = null;
    target.vUser = null;
    target.tvOrderState = null;
    target.tvOrderTime = null;
    target.tvorderOid = null;
    target.ivResult = null;
    target.tvType = null;
    target.tvMoney = null;
    target.tvScore = null;
  }
}
