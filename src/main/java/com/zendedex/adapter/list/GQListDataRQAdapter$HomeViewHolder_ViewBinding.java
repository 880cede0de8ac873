/*
 * Fills a HomeViewHolder's view fields from the child views of a row's root view and clears them
 * again. The constructor looks up each required view by its id and casts it to the field's type.
 * unbind nulls the same fields and can run only once.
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

public class GQListDataRQAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  private GQListDataRQAdapter.HomeViewHolder target;

  public GQListDataRQAdapter$HomeViewHolder_ViewBinding(GQListDataRQAdapter.HomeViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
    // another type; the quoted field name goes into that message.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
    target.checkCollect = Utils.findRequiredViewAsType(source, R.id.check_collect, "field 'checkCollect'", CheckBox.class);
    target.imgLevel = Utils.findRequiredViewAsType(source, R.id.id_img_level, "field 'imgLevel'", ImageView.class);
    target.tvDayRecommend = Utils.findRequiredViewAsType(source, R.id.tv_day_recommend, "field 'tvDayRecommend'", TextView.class);
  }

  @Override
  public void unbind() {
    GQListDataRQAdapter.HomeViewHolder target = this.target;
    // A second unbind finds target already null and throws here, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvNum = null;
    target.tvNickName = null;
    target.tvProfit = null;
    target.checkCollect = null;
    target.imgLevel = null;
    target.tvDayRecommend = null;
  }
}
