/*
 * ButterKnife-style binding for the guess list's view holder. The constructor resolves each
 * annotated view from the inflated row by resource id and stores it in the holder's fields.
 * unbind() later nulls those same fields. The binder keeps the holder in target so unbind() knows
 * what to clear, and it can run only once after construction.
 */
package com.zendedex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ui.CircleImageView;

public class GQInfoGuessAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind() sets this to null so a second call can be detected.
   */
  private GQInfoGuessAdapter.HomeViewHolder target;

  /**
   * Each required lookup throws if source lacks the id or the view is of another class, so the
   * layout must contain all thirteen ids. Note that tvDesc is filled from the tv_pl_ls id.
   */
  public GQInfoGuessAdapter$HomeViewHolder_ViewBinding(GQInfoGuessAdapter.HomeViewHolder target,
      View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tvCreateDate'", TextView.class);
    target.tvMultiple = Utils.findRequiredViewAsType(source, R.id.tv_multiple, "field 'tvMultiple'", TextView.class);
    target.tvHandicap = Utils.findRequiredViewAsType(source, R.id.tv_handicap, "field 'tvHandicap'", TextView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    // vUser and viewline are kept as plain View, so no class check is made for them.
    target.vUser = Utils.findRequiredView(source, R.id.rl_user_info, "field 'vUser'");
    target.tvPl = Utils.findRequiredViewAsType(source, R.id.tv_pl, "field 'tvPl'", TextView.class);
    target.rlUser = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'rlUser'", LinearLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_pl_ls, "field 'tvDesc'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.id_amount_tv, "field 'tvAmount'", TextView.class);
    target.viewline = Utils.findRequiredView(source, R.id.id_view_top, "field 'viewline'");
  }

  @Override
  public void unbind() {
    GQInfoGuessAdapter.HomeViewHolder target = this.target;
    // A second unbind() finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references into the row's view tree.
    target.ivHead = null;
    target.ivResult = null;
    target.tvNickName = null;
    target.tvCreateDate = null;
    target.tvMultiple = null;
    target.tvHandicap = null;
    target.tvRecommend = null;
    target.vUser = null;
    target.tvPl = null;
    target.rlUser = null;
    target.tvDesc = null;
    target.tvAmount = null;
    target.viewline = null;
  }
}
