/*
 * Looks up each view of a user-collect row by resource id and stores it in the matching field of
 * GQUserCollectAdapter.HomeViewHolder, then clears those fields again in unbind. The constructor
 * does every lookup at once, so it must receive the inflated row view. unbind works only once: a
 * second call finds target already null and throws IllegalStateException.
 */
package com.zendedex.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ui.CircleImageView;

public class GQUserCollectAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  private GQUserCollectAdapter.HomeViewHolder target;

  public GQUserCollectAdapter$HomeViewHolder_ViewBinding(GQUserCollectAdapter.HomeViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails here, naming the quoted field, if the id is absent from the row
    // layout or the view has another class, so a layout change shows up at bind time rather than
    // at first use.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.checkCollect = Utils.findRequiredViewAsType(source, R.id.check_collect, "field 'checkCollect'", CheckBox.class);
    // rlContent and viewLevelLine are plain View fields, so only their presence is checked and no
    // cast is made.
    target.rlContent = Utils.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.Rlyout = Utils.findRequiredViewAsType(source, R.id.id_user_rl, "field 'Rlyout'", RelativeLayout.class);
    target.viewLevelLine = Utils.findRequiredView(source, R.id.id_temp_line, "field 'viewLevelLine'");
    target.tvLevelName = Utils.findRequiredViewAsType(source, R.id.id_tv_levelname, "field 'tvLevelName'", TextView.class);
    target.tvMonthCount = Utils.findRequiredViewAsType(source, R.id.id_month_champin_count, "field 'tvMonthCount'", TextView.class);
    target.tvWeekCount = Utils.findRequiredViewAsType(source, R.id.id_week_champin_count, "field 'tvWeekCount'", TextView.class);
    target.imgLevel = Utils.findRequiredViewAsType(source, R.id.id_img_level, "field 'imgLevel'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before this.target is nulled, so the fields below can still
    // be cleared; the null check is what makes a repeated unbind throw.
    GQUserCollectAdapter.HomeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the row's views be released even while the holder object
    // itself is still referenced.
    target.ivHead = null;
    target.tvNickName = null;
    target.tvFans = null;
    target.tvCollect = null;
    target.checkCollect = null;
    target.rlContent = null;
    target.tvSign = null;
    target.Rlyout = null;
    target.viewLevelLine = null;
    target.tvLevelName = null;
    target.tvMonthCount = null;
    target.tvWeekCount = null;
    target.imgLevel = null;
  }
}
