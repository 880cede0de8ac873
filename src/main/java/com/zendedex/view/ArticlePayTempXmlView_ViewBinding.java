/*
 * Wires an ArticlePayTempXmlView to the widgets of a view tree and later releases them, following
 * Butter Knife's Unbinder contract. The constructor looks up each widget by resource id under the
 * given source view and writes it straight into a field of the target, so those fields must be
 * visible to this package. unbind() reverses this by nulling the same fields and may succeed once
 * per binding.
 */
package com.zendedex.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ui.CircleImageView;
import com.zendedex.ui.GQTeamNameTextView;

public class ArticlePayTempXmlView_ViewBinding implements Unbinder {
  /**
   * Holds the target from construction until unbind(); a null value marks the binding as already
   * cleared.
   */
  private ArticlePayTempXmlView target;

  /**
   * Each required lookup searches the source subtree for the id and casts the result to the
   * requested class. A missing id or a widget of the wrong class throws an exception whose message
   * names the quoted field, so the layout must contain every id listed here.
   */
  public ArticlePayTempXmlView_ViewBinding(ArticlePayTempXmlView target, View source) {
    this.target = target;

    target.iv_home_icon_pay_temp = Utils.findRequiredViewAsType(source, R.id.iv_home_icon_pay_temp, "field 'iv_home_icon_pay_temp'", ImageView.class);
    target.iv_guest_icon_pay_temp = Utils.findRequiredViewAsType(source, R.id.iv_guest_icon_pay_temp, "field 'iv_guest_icon_pay_temp'", ImageView.class);
    // The team-name views are bound as GQTeamNameTextView, so the layout must declare that class
    // or a subclass under these ids, not a plain TextView.
    target.tv_home_team_pay_temp = Utils.findRequiredViewAsType(source, R.id.tv_home_team_pay_temp, "field 'tv_home_team_pay_temp'", GQTeamNameTextView.class);
    target.tv_guest_team_pay_temp = Utils.findRequiredViewAsType(source, R.id.tv_guest_team_pay_temp, "field 'tv_guest_team_pay_temp'", GQTeamNameTextView.class);
    target.tv_league_pay_temp = Utils.findRequiredViewAsType(source, R.id.tv_league_pay_temp, "field 'tv_league_pay_temp'", TextView.class);
    target.tv_match_time_pay_temp = Utils.findRequiredViewAsType(source, R.id.tv_match_time_pay_temp, "field 'tv_match_time_pay_temp'", TextView.class);
    target.tv_score_pay_temp = Utils.findRequiredViewAsType(source, R.id.tv_score_pay_temp, "field 'tv_score_pay_temp'", TextView.class);

    // findRequiredView returns a plain View with no type check, so rl_match_pay_temp,
    // layoutPayment, the two pay layouts, viewCoupon and view_line may point at any widget class.
    target.rl_match_pay_temp = Utils.findRequiredView(source, R.id.rl_match_pay_temp, "field 'rl_match_pay_temp'");

    target.cb_left_pay_temp = Utils.findRequiredViewAsType(source, R.id.cb_left_pay_temp, "field 'cb_left_pay_temp'", CheckBox.class);
    target.cb_middle_pay_temp = Utils.findRequiredViewAsType(source, R.id.cb_middle_pay_temp, "field 'cb_middle_pay_temp'", CheckBox.class);
    target.cb_right_pay_temp = Utils.findRequiredViewAsType(source, R.id.cb_right_pay_temp, "field 'cb_right_pay_temp'", CheckBox.class);

    target.tv_win_left_pay_temp = Utils.findRequiredViewAsType(source, R.id.tv_win_left_pay_temp, "field 'tv_win_left_pay_temp'", TextView.class);
    target.tv_win_right_pay_temp = Utils.findRequiredViewAsType(source, R.id.tv_win_right_pay_temp, "field 'tv_win_right_pay_temp'", TextView.class);
    target.tv_p_left_pay_temp = Utils.findRequiredViewAsType(source, R.id.tv_p_left_pay_temp, "field 'tv_p_left_pay_temp'", TextView.class);
    target.tv_p_right_pay_temp = Utils.findRequiredViewAsType(source, R.id.tv_p_right_pay_temp, "field 'tv_p_right_pay_temp'", TextView.class);
    target.tv_f_left_pay_temp = Utils.findRequiredViewAsType(source, R.id.tv_f_left_pay_temp, "field 'tv_f_left_pay_temp'", TextView.class);
    target.tv_f_right_pay_temp = Utils.findRequiredViewAsType(source, R.id.tv_f_right_pay_temp, "field 'tv_f_right_pay_temp'", TextView.class);

    target.tv_content_pay_temp = Utils.findRequiredViewAsType(source, R.id.tv_content_pay_temp, "field 'tv_content_pay_temp'", TextView.class);
    target.need_ball_money = Utils.findRequiredViewAsType(source, R.id.need_ball_money, "field 'need_ball_money'", TextView.class);
    target.pay_now = Utils.findRequiredViewAsType(source, R.id.pay_now, "field 'pay_now'", TextView.class);
    // Several fields from here on take ids that differ from their names, for example tvCreateTime
    // reads id_create_time2 and tvReadCount reads id_red_count2. Renaming either side means
    // editing both the id and the quoted field name.
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.id_create_time2, "field 'tvCreateTime'", TextView.class);
    target.tvReadCount = Utils.findRequiredViewAsType(source, R.id.id_red_count2, "field 'tvReadCount'", TextView.class);
    target.tvSlogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'tvSlogan'", TextView.class);

    target.layoutPayment = Utils.findRequiredView(source, R.id.id_layout_payment, "field 'layoutPayment'");

    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.id_pay_money, "field 'tvPayMoney'", TextView.class);

    // layoutPayWx binds to id_pay_wepay, while ivWxPay further down binds to id_wepay_select.
    target.layoutPayWx = Utils.findRequiredView(source, R.id.id_pay_wepay, "field 'layoutPayWx'");
    target.layoutPayAlipay = Utils.findRequiredView(source, R.id.id_pay_alipay, "field 'layoutPayAlipay'");
    target.viewCoupon = Utils.findRequiredView(source, R.id.id_view_coupon, "field 'viewCoupon'");

    target.ivWxPay = Utils.findRequiredViewAsType(source, R.id.id_wepay_select, "field 'ivWxPay'", ImageView.class);
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.id_alipay_select, "field 'ivAlipay'", ImageView.class);

    target.tvPay = Utils.findRequiredViewAsType(source, R.id.id_button_pay, "field 'tvPay'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.id_pay_close, "field 'ivClose'", ImageView.class);

    target.iv_follow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'iv_follow'", ImageView.class);
    target.scss_bq_icon = Utils.findRequiredViewAsType(source, R.id.scss_bq_icon, "field 'scss_bq_icon'", ImageView.class);
    target.id_pay_temp_reason = Utils.findRequiredViewAsType(source, R.id.id_pay_temp_reason, "field 'id_pay_temp_reason'", TextView.class);
    // imgShare is bound to ic_share, not to an id that matches its field name.
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.ic_share, "field 'imgShare'", ImageView.class);

    target.rl_pay = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'rl_pay'", RelativeLayout.class);


    target.tv_analystname = Utils.findRequiredViewAsType(source, R.id.tv_analystname, "field 'tv_analystname'",TextView.class);
    // iv_analysthead is looked up as CircleImageView, so the widget under this id must be that
    // class or a subclass.
    target.iv_analysthead = Utils.findRequiredViewAsType(source, R.id.iv_analysthead, "field 'iv_analysthead'",CircleImageView.class);
    target.tv_analyst_grade = Utils.findRequiredViewAsType(source, R.id.tv_analyst_grade, "field 'tv_analyst_grade'",TextView.class);

    target.rl_user_info = Utils.findRequiredViewAsType(source, R.id.rl_user_info, "field 'rl_user_info'",RelativeLayout.class);

    target.tv_expert = Utils.findRequiredViewAsType(source, R.id.tv_expert, "field 'tv_expert'",TextView.class);
    target.tv_lianhong = Utils.findRequiredViewAsType(source, R.id.tv_lianhong, "field 'tv_lianhong'",TextView.class);
    target.tv_jiesuo = Utils.findRequiredViewAsType(source, R.id.tv_jiesuo, "field 'tv_jiesuo'",TextView.class);

    target.tv_see_more_programme = Utils.findRequiredViewAsType(source, R.id.tv_see_more_programme, "field 'tv_see_more_programme'",TextView.class);


    // tv_title and view_line use general ids. If the source tree holds several views with either
    // id, the one the lookup reaches first is the one bound.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'",TextView.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");

  }

  /**
   * Drops the widget references so the target stops holding the view tree once the binding is
   * released.
   */
  @Override
  public void unbind() {
    ArticlePayTempXmlView target = this.target;
    // A second call finds the target already null and throws, so each binding must be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared first, through a local copy, so the fields below can still be
    // reached while any further unbind() call fails.
    this.target = null;

    // Fields are nulled in the same order as the constructor bound them. A field added there needs
    // a matching line here, or the target keeps that widget after unbinding.
    target.iv_home_icon_pay_temp = null;
    target.iv_guest_icon_pay_temp = null;
    target.tv_home_team_pay_temp = null;
    target.tv_guest_team_pay_temp = null;
    target.tv_league_pay_temp = null;
    target.tv_match_time_pay_temp = null;
    target.tv_score_pay_temp = null;

    target.rl_match_pay_temp = null;

    target.cb_left_pay_temp = null;
    target.cb_middle_pay_temp = null;
    target.cb_right_pay_temp = null;

    target.tv_win_left_pay_temp = null;
    target.tv_win_right_pay_temp = null;
    target.tv_p_left_pay_temp = null;
    target.tv_p_right_pay_temp = null;
    target.tv_f_left_pay_temp = null;
    target.tv_f_right_pay_temp = null;

    target.tv_content_pay_temp = null;
    target.need_ball_money = null;
    target.pay_now = null;
    target.tvCreateTime = null;
    target.tvReadCount = null;
    target.tvSlogan = null;
    target.layoutPayment = null;
    target.tvPayMoney = null;
    target.layoutPayWx = null;
    target.layoutPayAlipay = null;
    target.viewCoupon = null;
    target.ivWxPay = null;
    target.ivAlipay = null;
    target.tvPay = null;
    target.ivClose = null;
    target.iv_follow = null;
    target.scss_bq_icon = null;
    target.id_pay_temp_reason = null;
    target.imgShare = null;
    target.rl_pay = null;

    target.tv_analystname = null;
    target.iv_analysthead = null;
    target.tv_analyst_grade = null;

    target.rl_user_info = null;

    target.tv_expert = null;
    target.tv_lianhong = null;
    target.tv_jiesuo = null;

    target.tv_see_more_programme = null;

    target.tv_title = null;
    target.view_line = null;
  }
}
