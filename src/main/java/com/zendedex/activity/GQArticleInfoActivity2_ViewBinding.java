/*
 * Binds the fields of a GQArticleInfoActivity2 to views from its layout with Butterknife, and
 * later clears them. A constructor looks up each view by resource id under a root view, casts it
 * where a type is given, and writes it straight into the activity's fields. unbind() reverses this
 * by nulling the same fields. A binding may be unbound only once, and every view must already be
 * in the hierarchy when the constructor runs.
 */
package com.zendedex.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ui.CircleImageView;
import com.zendedex.ui.GQTeamNameTextView;

/**
 * Butterknife's Unbinder lets the activity hold this object and call unbind() when its views
 * should no longer be referenced.
 */
public class GQArticleInfoActivity2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value marks the bindings as already
   * released.
   */
  private GQArticleInfoActivity2 target;

  /**
   * Convenience form that searches the whole window, so it works only after the activity has set
   * its content view; otherwise the first lookup fails.
   */
  public GQArticleInfoActivity2_ViewBinding(GQArticleInfoActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required: if any id is absent under source, Butterknife throws an
   * IllegalStateException that names the field from the description string. The remaining fields
   * stay unset, so the layout and this list must change together.
   */
  public GQArticleInfoActivity2_ViewBinding(GQArticleInfoActivity2 target, View source) {
    // Stored before any lookup so that unbind() can find the activity again.
    this.target = target;

    // findRequiredViewAsType finds the view by id and casts it to the given class. A view of an
    // incompatible type also fails with an IllegalStateException rather than a plain
    // ClassCastException.
    target.tvRelevantComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvRelevantComment'", TextView.class);
    target.tvHomeTeam = Utils.findRequiredViewAsType(source, R.id.tv_home_team, "field 'tvHomeTeam'", GQTeamNameTextView.class);
    target.tvGuestTeam = Utils.findRequiredViewAsType(source, R.id.tv_guest_team, "field 'tvGuestTeam'", GQTeamNameTextView.class);
    target.lay_content = Utils.findRequiredViewAsType(source, R.id.lay_content, "field 'lay_content'", FrameLayout.class);
    target.txtArticleContent = Utils.findRequiredViewAsType(source, R.id.txtArticleContent, "field 'txtArticleContent'", TextView.class);
    target.ivHomeIcon = Utils.findRequiredViewAsType(source, R.id.iv_home_icon, "field 'ivHomeIcon'", ImageView.class);
    target.ivGuestIcon = Utils.findRequiredViewAsType(source, R.id.iv_guest_icon, "field 'ivGuestIcon'", ImageView.class);
    target.tvLeague = Utils.findRequiredViewAsType(source, R.id.tv_league, "field 'tvLeague'", TextView.class);
    target.tvMatchTime = Utils.findRequiredViewAsType(source, R.id.tv_match_time, "field 'tvMatchTime'", TextView.class);
    // findRequiredView returns a plain View without a cast, so the target field must accept any
    // View.
    target.ivShare = Utils.findRequiredView(source, R.id.ic_share, "field 'ivShare'");
    target.rlCommentContent = Utils.findRequiredView(source, R.id.rl_comment_content, "field 'rlCommentContent'");
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    target.mLayoutMatch = Utils.findRequiredViewAsType(source, R.id.rl_match, "field 'mLayoutMatch'", RelativeLayout.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
    target.tvWinLeft = Utils.findRequiredViewAsType(source, R.id.tv_win_left, "field 'tvWinLeft'", TextView.class);
    target.tvWinRight = Utils.findRequiredViewAsType(source, R.id.tv_win_right, "field 'tvWinRight'", TextView.class);
    // The cast is to TextView whatever the widget declared in the layout, so any TextView subclass
    // there binds.
    target.cb_middle = Utils.findRequiredViewAsType(source, R.id.cb_middle, "field 'cb_middle'", TextView.class);
    target.tvPleft = Utils.findRequiredViewAsType(source, R.id.tv_p_left, "field 'tvPleft'", TextView.class);
    target.tvPright = Utils.findRequiredViewAsType(source, R.id.tv_p_right, "field 'tvPright'", TextView.class);
    target.tvFleft = Utils.findRequiredViewAsType(source, R.id.tv_f_left, "field 'tvFleft'", TextView.class);
    target.tvFright = Utils.findRequiredViewAsType(source, R.id.tv_f_right, "field 'tvFright'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.id_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvReadCount = Utils.findRequiredViewAsType(source, R.id.id_red_count, "field 'tvReadCount'", TextView.class);
    // The field's type, not its id, decides the cast: this TextView is bound to the id
    // R.id.iv_send.
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.iv_send, "field 'tvSend'", TextView.class);
    target.tvSupport = Utils.findRequiredViewAsType(source, R.id.id_support_tv, "field 'tvSupport'", TextView.class);
    target.imgSupport = Utils.findRequiredViewAsType(source, R.id.id_support_img, "field 'imgSupport'", ImageView.class);
    target.tvOppose = Utils.findRequiredViewAsType(source, R.id.id_oppose_tv, "field 'tvOppose'", TextView.class);
    target.imgOppose = Utils.findRequiredViewAsType(source, R.id.id_oppose_img, "field 'imgOppose'", ImageView.class);
    target.layoutscrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'layoutscrollView'", ScrollView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'layoutBottom'", RelativeLayout.class);
    // The ids from here through R.id.iv_follow2 mostly carry a trailing 2, while the fields are
    // named without it. Renaming an id means editing the id here, not the field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title'", TextView.class);
    target.tv_analystname = Utils.findRequiredViewAsType(source, R.id.tv_analystname2, "field 'tv_analystname'", TextView.class);
    // Bound as the app's own CircleImageView, so the view at this id must be that class or a
    // subclass.
    target.iv_analysthead = Utils.findRequiredViewAsType(source, R.id.iv_analysthead2, "field 'iv_analysthead'", CircleImageView.class);
    target.tv_analyst_grade = Utils.findRequiredViewAsType(source, R.id.tv_analyst_grade2, "field 'tv_analyst_grade'", TextView.class);
    target.tv_expert = Utils.findRequiredViewAsType(source, R.id.tv_expert2, "field 'tv_expert'", TextView.class);
    target.tv_lianhong = Utils.findRequiredViewAsType(source, R.id.tv_lianhong2, "field 'tv_lianhong'", TextView.class);
    target.iv_follow2 = Utils.findRequiredViewAsType(source, R.id.iv_follow2, "field 'iv_follow2'", ImageView.class);
    target.tv_need_money = Utils.findRequiredViewAsType(source, R.id.tv_need_money, "field 'tv_need_money'", TextView.class);
    target.rl_pay = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'rl_pay'", RelativeLayout.class);
    // These payment-related views are fetched as plain Views except the RecyclerView and the count
    // TextView, which need their specific types.
    target.pay_right_paydone = Utils.findRequiredView(source, R.id.pay_right_paydone, "field 'pay_right_paydone'");
    target.user_pay_head_recyc_paydone = Utils.findRequiredViewAsType(source, R.id.user_pay_head_recyc_paydone, "field 'user_pay_head_recyc_paydone'", RecyclerView.class);
    target.par_head_layout_paydone = Utils.findRequiredView(source, R.id.par_head_layout_paydone, "field 'par_head_layout_paydone'");
    target.pay_user_count_paydone = Utils.findRequiredViewAsType(source, R.id.pay_user_count_paydone, "field 'pay_user_count_paydone'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.id_reason, "field 'tvReason'", TextView.class);
    target.id_frame1 = Utils.findRequiredViewAsType(source, R.id.id_frame1, "field 'id_frame1'", FrameLayout.class);
    target.id_frame2 = Utils.findRequiredViewAsType(source, R.id.id_frame2, "field 'id_frame2'", FrameLayout.class);
    target.id_frame3 = Utils.findRequiredViewAsType(source, R.id.id_frame3, "field 'id_frame3'", FrameLayout.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.imgLeft, "field 'imgLeft'", ImageView.class);
    target.imgMiddle = Utils.findRequiredViewAsType(source, R.id.imgMiddle, "field 'imgMiddle'", ImageView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.imgRight, "field 'imgRight'", ImageView.class);
    target.scss_bq_icon = Utils.findRequiredViewAsType(source, R.id.scss_bq_icon2, "field 'scss_bq_icon'", ImageView.class);
    target.tvSlogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'tvSlogan'", TextView.class);
    target.mRecyclerRelate = Utils.findRequiredViewAsType(source, R.id.recycler_relevant, "field 'mRecyclerRelate'", RecyclerView.class);
    // An empty-state view paired with the RecyclerView above; both lookups are required, even
    // though either may be hidden at runtime.
    target.emptyView = Utils.findRequiredView(source, R.id.tv_empty_relevant, "field 'emptyView'");
    target.layoutRelate = Utils.findRequiredView(source, R.id.id_rl_relate, "field 'layoutRelate'");
    target.rlRelateReal = Utils.findRequiredView(source, R.id.rl_comment_real, "field 'rlRelateReal'");
    target.mRecyclerComment = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'mRecyclerComment'", RecyclerView.class);
    target.emptyViewComment = Utils.findRequiredView(source, R.id.tv_empty, "field 'emptyViewComment'");
    // The root layout is bound as a plain View alongside its children.
    target.rootView = Utils.findRequiredView(source, R.id.rl_root, "field 'rootView'");
    // Two separate EditText fields are bound. Code that reads comment text must pick between
    // etComment and etCommentReal.
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.etCommentReal = Utils.findRequiredViewAsType(source, R.id.et_comment_real, "field 'etCommentReal'", EditText.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first while the fields below are still
    // reachable.
    GQArticleInfoActivity2 target = this.target;
    // A second call finds target already null and throws, so the owner must call unbind() at most
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this before the fields means that even if a later line failed, the binding would
    // still count as released.
    this.target = null;

    // Nulling each field drops the activity's references to its views, so the view hierarchy is no
    // longer held through these fields. Any later use of them in the activity gives a
    // NullPointerException.
    target.tvRelevantComment = null;
    target.tvHomeTeam = null;
    target.tvGuestTeam = null;
    target.lay_content = null;
    target.txtArticleContent = null;
    target.ivHomeIcon = null;
    target.ivGuestIcon = null;
    target.tvLeague = null;
    target.tvMatchTime = null;
    target.ivShare = null;
    target.rlCommentContent = null;
    target.tvLoading = null;
    target.mLayoutMatch = null;
    target.tvScore = null;
    target.ivResult = null;
    target.tvWinLeft = null;
    target.tvWinRight = null;
    target.cb_middle = null;
    target.tvPleft = null;
    target.tvPright = null;
    target.tvFleft = null;
    target.tvFright = null;
    target.tvCreateTime = null;
    target.tvReadCount = null;
    target.tvSend = null;
    target.tvSupport = null;
    target.imgSupport = null;
    target.tvOppose = null;
    target.imgOppose = null;
    target.layoutscrollView = null;
    target.layoutBottom = null;
    target.tv_title = null;
    target.tv_analystname = null;
    target.iv_analysthead = null;
    target.tv_analyst_grade = null;
    target.tv_expert = null;
    target.tv_lianhong = null;
    target.iv_follow2 = null;
    target.tv_need_money = null;
    target.rl_pay = null;
    target.pay_right_paydone = null;
    target.user_pay_head_recyc_paydone = null;
    target.par_head_layout_paydone = null;
    target.pay_user_count_paydone = null;
    target.tvReason = null;
    target.id_frame1 = null;
    target.id_frame2 = null;
    target.id_frame3 = null;
    target.imgLeft = null;
    target.imgMiddle = null;
    target.imgRight = null;
    target.scss_bq_icon = null;
    target.tvSlogan = null;
    target.mRecyclerRelate = null;
    target.emptyView = null;
    target.layoutRelate = null;
    target.rlRelateReal = null;
    target.mRecyclerComment = null;
    target.emptyViewComment = null;
    target.rootView = null;
    target.etComment = null;
    target.etCommentReal = null;
  }
}
