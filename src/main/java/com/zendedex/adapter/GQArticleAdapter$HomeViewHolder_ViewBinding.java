/*
 * Connects a HomeViewHolder to the child views of one inflated list item. The constructor looks up
 * each view by its resource id inside the source view and stores it in the matching holder field;
 * unbind later drops every one of those references. The constructor must run before the holder's
 * fields are read, and unbind may run only once per binding.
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

public class GQArticleAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields get filled. unbind sets this to null, which lets a second unbind call
   * be detected.
   */
  private GQArticleAdapter.HomeViewHolder target;

  /**
   * Every lookup is required. If an id is missing from the item layout, ButterKnife throws an
   * IllegalStateException that names the field from the description string, so the layout and
   * these fields must change together. Typed lookups also cast to the given class, and a view of
   * another type fails at that point.
   */
  public GQArticleAdapter$HomeViewHolder_ViewBinding(GQArticleAdapter.HomeViewHolder target,
      View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    target.tvmatchTime = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvmatchTime'", TextView.class);
    target.tvLeagueName = Utils.findRequiredViewAsType(source, R.id.tv_league_name, "field 'tvLeagueName'", TextView.class);
    target.tvHomeTeam = Utils.findRequiredViewAsType(source, R.id.tv_home_team, "field 'tvHomeTeam'", TextView.class);
    target.tvGuestTeam = Utils.findRequiredViewAsType(source, R.id.tv_guest_team, "field 'tvGuestTeam'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tvCreateDate'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvHandicap = Utils.findRequiredViewAsType(source, R.id.tv_handicap, "field 'tvHandicap'", TextView.class);
    // vUser and levelLine are declared as plain View, so the untyped lookup is used and any view
    // type under that id is accepted.
    target.vUser = Utils.findRequiredView(source, R.id.rl_user_info, "field 'vUser'");
    target.tvReadcount = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvReadcount'", TextView.class);
    target.layoutPay = Utils.findRequiredViewAsType(source, R.id.id_pay_layout, "field 'layoutPay'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.id_money, "field 'tvMoney'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.id_type_tv, "field 'tvType'", TextView.class);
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
    target.tvBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_create_buy, "field 'tvBuyCount'", TextView.class);
  }

  @Override
  public void unbind() {
    GQArticleAdapter.HomeViewHolder target = this.target;
    // The field is read into a local and then nulled first, so a repeat call fails fast instead of
    // clearing an already cleared holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared here. A field added to one list must be added
    // to the other.
    target.ivHead = null;
    target.ivResult = null;
    target.tvNickName = null;
    target.tvmatchTime = null;
    target.tvLeagueName = null;
    target.tvHomeTeam = null;
    target.tvGuestTeam = null;
    target.tvCreateDate = null;
    target.tvScore = null;
    target.tvHandicap = null;
    target.vUser = null;
    target.tvReadcount = null;
    target.layoutPay = null;
    target.tvMoney = null;
    target.tvType = null;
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
    target.tvBuyCount = null;
  }
}
