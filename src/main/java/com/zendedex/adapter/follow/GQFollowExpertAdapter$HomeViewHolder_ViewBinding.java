/*
 * Copies the views of one expert row into the fields of a GQFollowExpertAdapter.HomeViewHolder,
 * looking each one up by resource id in the row's root view, and sets them back to null on unbind.
 * The constructor must run first; unbind may then be called once.
 */
package com.zendedex.adapter.follow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ui.CircleImageView;

public class GQFollowExpertAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder from construction until unbind. A null value marks the bindings as already
   * cleared.
   */
  private GQFollowExpertAdapter.HomeViewHolder target;

  public GQFollowExpertAdapter$HomeViewHolder_ViewBinding(GQFollowExpertAdapter.HomeViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from the layout or the view has
    // another type. The quoted field name appears in that error.
    target.iv_epert_head = Utils.findRequiredViewAsType(source, R.id.iv_epert_head, "field 'iv_epert_head'", CircleImageView.class);
    target.tv_epertname = Utils.findRequiredViewAsType(source, R.id.tv_epertname, "field 'tv_epertname'", TextView.class);
    target.tv_analyst_grade = Utils.findRequiredViewAsType(source, R.id.tv_analyst_grade, "field 'tv_analyst_grade'", TextView.class);
    target.tv_recommend_count = Utils.findRequiredViewAsType(source, R.id.tv_recommend_count, "field 'tv_recommend_count'", TextView.class);
    target.tv_winning_rate = Utils.findRequiredViewAsType(source, R.id.tv_winning_rate, "field 'tv_winning_rate'", TextView.class);
    target.tv_profit_rate = Utils.findRequiredViewAsType(source, R.id.tv_profit_rate, "field 'tv_profit_rate'", TextView.class);
    // The field names here differ from their ids, so each id-to-field pair must match the
    // @BindView annotations in the holder.
    target.ivGzImg = Utils.findRequiredViewAsType(source, R.id.iv_gz_img, "field 'ivGzImg'", ImageView.class);
    target.ivNum = Utils.findRequiredViewAsType(source, R.id.iv_num, "field 'ivNum'", TextView.class);
    target.layFollowExpert = Utils.findRequiredViewAsType(source, R.id.layFollowExpert, "field 'layFollowExpert'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GQFollowExpertAdapter.HomeViewHolder target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a repeated call fails at the check
    // above.
    this.target = null;

    target.iv_epert_head = null;
    target.tv_epertname = null;
    target.tv_analyst_grade = null;
    target.tv_recommend_count = null;
    target.tv_winning_rate = null;
    target.tv_profit_rate = null;
    target.ivGzImg = null;
    target.ivNum = null;
    target.layFollowExpert = null;
  }
}
