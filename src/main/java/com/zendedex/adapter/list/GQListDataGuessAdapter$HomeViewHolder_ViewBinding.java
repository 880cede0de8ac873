/*
 * Binds the widgets of the guess-list row holder. The constructor looks up each row widget in the
 * inflated item view by resource id and stores it in a field of the holder. unbind clears those
 * same fields. ButterKnife.bind in the holder's constructor finds and builds this class, so the
 * lookup runs once per holder, before any bind call reads the fields.
 */
package com.zendedex.adapter.list;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ui.CircleImageView;

public class GQListDataGuessAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  private GQListDataGuessAdapter.HomeViewHolder target;

  public GQListDataGuessAdapter$HomeViewHolder_ViewBinding(GQListDataGuessAdapter.HomeViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. If the id is missing from the item layout, or the view found is not
    // of the given class, ButterKnife throws an exception that names the field in the quoted text.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.id_casua, "field 'tvProfit'", TextView.class);
    // rlUser is declared as a plain View, so it needs the uncast lookup.
    target.rlUser = Utils.findRequiredView(source, R.id.rl_user, "field 'rlUser'");
    target.checkCollect = Utils.findRequiredViewAsType(source, R.id.check_collect, "field 'checkCollect'", CheckBox.class);
    target.tvWinrate = Utils.findRequiredViewAsType(source, R.id.id_casua_two, "field 'tvWinrate'", TextView.class);
    target.tvWinNum = Utils.findRequiredViewAsType(source, R.id.id_win_num, "field 'tvWinNum'", TextView.class);
    target.tvDrawNum = Utils.findRequiredViewAsType(source, R.id.id_draw_num, "field 'tvDrawNum'", TextView.class);
    target.tvLossNum = Utils.findRequiredViewAsType(source, R.id.id_loss_num, "field 'tvLossNum'", TextView.class);
  }

  @Override
  public void unbind() {
    GQListDataGuessAdapter.HomeViewHolder target = this.target;
    // The target reference is cleared before the fields, so a second unbind call finds it null and
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvNum = null;
    target.tvNickName = null;
    target.tvProfit = null;
    target.rlUser = null;
    target.checkCollect = null;
    target.tvWinrate = null;
    target.tvWinNum = null;
    target.tvDrawNum = null;
    target.tvLossNum = null;
  }
}
