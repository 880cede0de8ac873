/*
 * Wires the view fields of GQListDataAllAdapter's row holder to one inflated row, and releases
 * them later. The constructor looks up each id under the source view and stores it on the holder.
 * That includes the total profit text, which this row has where GQListDataAdapter's row has a
 * profit view. unbind nulls the same fields and clears its own target so it runs only once, and
 * the fields must match the holder's @BindView fields.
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

public class GQListDataAllAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes this field the guard that turns a second unbind into an
   * exception.
   */
  private GQListDataAllAdapter.HomeViewHolder target;

  public GQListDataAllAdapter$HomeViewHolder_ViewBinding(GQListDataAllAdapter.HomeViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw, with the quoted field name
    // in the message.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvWinrate = Utils.findRequiredViewAsType(source, R.id.tv_winrate, "field 'tvWinrate'", TextView.class);
    // Plain View lookup with no class check, matching the holder's View field.
    target.rlUser = Utils.findRequiredView(source, R.id.rl_user, "field 'rlUser'");
    target.checkCollect = Utils.findRequiredViewAsType(source, R.id.check_collect, "field 'checkCollect'", CheckBox.class);
    target.tvTotalprofit = Utils.findRequiredViewAsType(source, R.id.tv_totalprofit, "field 'tvTotalprofit'", TextView.class);
    target.imgLevel = Utils.findRequiredViewAsType(source, R.id.id_img_level, "field 'imgLevel'", ImageView.class);
    target.tvDayRecommend = Utils.findRequiredViewAsType(source, R.id.tv_day_recommend, "field 'tvDayRecommend'", TextView.class);
  }

  @Override
  public void unbind() {
    GQListDataAllAdapter.HomeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the holder from keeping the row's views reachable after unbind.
    target.ivHead = null;
    target.tvNum = null;
    target.tvNickName = null;
    target.tvCount = null;
    target.tvWinrate = null;
    target.rlUser = null;
    target.checkCollect = null;
    target.tvTotalprofit = null;
    target.imgLevel = null;
    target.tvDayRecommend = null;
  }
}
