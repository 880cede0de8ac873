/*
 * Wires the views of one article row into the fields of an article-row holder, and clears those
 * fields again. The constructor looks up each view by resource id in the row's root view and
 * stores it straight into the holder's fields. unbind() then sets each of those fields back to
 * null. The two calls are paired: the constructor must run first, and unbind() may run only once
 * per instance.
 */
package com.zendedex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ui.CircleImageView;

public class GQInfoArticleAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set in the constructor and cleared by unbind(), so a null value marks
   * this binding as already released.
   */
  private GQInfoArticleAdapter.HomeViewHolder target;

  /**
   * Each lookup uses the butterknife helper, which throws when the id is missing from the row or
   * the view is not of the requested class; the quoted field name goes into that error message. So
   * a layout lacking any of these ids fails here, at holder creation, not later during binding.
   */
  public GQInfoArticleAdapter$HomeViewHolder_ViewBinding(GQInfoArticleAdapter.HomeViewHolder target,
      View source) {
    this.target = target;

    target.layoutArticleItem = Utils.findRequiredViewAsType(source, R.id.id_layout_article_item, "field 'layoutArticleItem'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tvCreateDate'", TextView.class);
    target.tvHandicap = Utils.findRequiredViewAsType(source, R.id.tv_handicap, "field 'tvHandicap'", TextView.class);
    // This one stays a plain View, so no cast is checked, only that the id exists.
    target.vUser = Utils.findRequiredView(source, R.id.rl_user_info, "field 'vUser'");
    target.tvReadcount = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvReadcount'", TextView.class);
    target.layoutPay = Utils.findRequiredViewAsType(source, R.id.id_pay_layout, "field 'layoutPay'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.id_money, "field 'tvMoney'", TextView.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.id_type_img, "field 'imgType'", ImageView.class);
    target.tvGoodsclass = Utils.findRequiredViewAsType(source, R.id.tv_good_sclass, "field 'tvGoodsclass'", TextView.class);
    target.tvLevelName = Utils.findRequiredViewAsType(source, R.id.id_tv_levelname, "field 'tvLevelName'", TextView.class);
    target.levelLine = Utils.findRequiredView(source, R.id.id_temp_line, "field 'levelLine'");
    target.tvMonthCount = Utils.findRequiredViewAsType(source, R.id.id_month_champin_count, "field 'tvMonthCount'", TextView.class);
    target.tvWeekCount = Utils.findRequiredViewAsType(source, R.id.id_week_champin_count, "field 'tvWeekCount'", TextView.class);
    target.rlRemark = Utils.findRequiredViewAsType(source, R.id.id_rl_remark, "field 'rlRemark'", LinearLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.id_tv_remark, "field 'tvRemark'", TextView.class);
    target.tvRemarkRate = Utils.findRequiredViewAsType(source, R.id.id_remark_rate, "field 'tvRemarkRate'", TextView.class);
    target.tvRemarkDesc = Utils.findRequiredViewAsType(source, R.id.id_remark_desc, "field 'tvRemarkDesc'", TextView.class);
    target.imgLevel = Utils.findRequiredViewAsType(source, R.id.id_img_level, "field 'imgLevel'", ImageView.class);
  }

  /**
   * Drops every view reference the constructor set, so the holder no longer keeps the row's views.
   */
  @Override
  public void unbind() {
    GQInfoArticleAdapter.HomeViewHolder target = this.target;
    // The target is copied to a local and the field cleared before the views are nulled, so a
    // second call throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutArticleItem = null;
    target.ivHead = null;
    target.ivResult = null;
    target.tvNickName = null;
    target.tvCreateDate = null;
    target.tvHandicap = null;
    target.vUser = null;
    target.tvReadcount = null;
    target.layoutPay = null;
    target.tvMoney = null;
    target.imgType = null;
    target.tvGoodsclass = null;
    target.tvLevelName = null;
    target.levelLine = null;
    target.tvMonthCount = null;
    target.tvWeekCount = null;
    target.rlRemark = null;
    target.tvRemark = null;
    target.tvRemarkRate = null;
    target.tvRemarkDesc = null;
    target.imgLevel = null;
  }
}
