/*
 * Binds the widgets of the LH-list row holder. The constructor looks up each row widget in the
 * inflated item view by resource id and stores it in a field of the holder. unbind clears those
 * same fields. ButterKnife.bind in the holder's constructor builds this class once per holder,
 * before any bind call reads the fields.
 */
package com.zendedex.adapter.list;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ui.CircleImageView;

public class GQListDataLHAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  private GQListDataLHAdapter.HomeViewHolder target;

  public GQListDataLHAdapter$HomeViewHolder_ViewBinding(GQListDataLHAdapter.HomeViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view of another class, makes ButterKnife throw
    // an exception that names the field.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    target.rlUser = Utils.findRequiredView(source, R.id.rl_user, "field 'rlUser'");
    target.checkCollect = Utils.findRequiredViewAsType(source, R.id.check_collect, "field 'checkCollect'", CheckBox.class);
    target.tvCurrRed = Utils.findRequiredViewAsType(source, R.id.id_curr_red, "field 'tvCurrRed'", TextView.class);
    target.tvHisRed = Utils.findRequiredViewAsType(source, R.id.id_his_red, "field 'tvHisRed'", TextView.class);
    target.imgLevel = Utils.findRequiredViewAsType(source, R.id.id_img_level, "field 'imgLevel'", ImageView.class);
    target.tvDayRecommend = Utils.findRequiredViewAsType(source, R.id.tv_day_recommend, "field 'tvDayRecommend'", TextView.class);
  }

  @Override
  public void unbind() {
    GQListDataLHAdapter.HomeViewHolder target = this.target;
    // The target reference is nulled first, so a repeated unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvNum = null;
    target.tvNickName = null;
    target.rlUser = null;
    target.checkCollect = null;
    target.tvCurrRed = null;
    target.tvHisRed = null;
    target.imgLevel = null;
    target.tvDayRecommend = null;
  }
}
