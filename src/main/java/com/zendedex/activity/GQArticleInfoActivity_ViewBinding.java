/*
 * Binds views from a layout tree to fields of GQArticleInfoActivity and clears them again,
 * following the ButterKnife Unbinder contract. The two-argument constructor looks up each view by
 * resource id under a source root, checks its type and assigns it to the activity. The
 * one-argument constructor uses the activity window's decor view as that root. unbind() may
 * succeed only once per instance: it drops the held activity reference and nulls the fields the
 * constructor set, so the activity no longer keeps its views alive through them.
 */
package com.zendedex.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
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

public class GQArticleInfoActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it becomes null in unbind, which is how a second unbind call is
     * detected.
     */
    private GQArticleInfoActivity target;

    public GQArticleInfoActivity_ViewBinding(GQArticleInfoActivity target) {
        // The decor view is the window's top-level view, so every id in the activity's content
        // layout can be reached from it. The content view therefore has to be set before this
        // runs, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is independent, so their order does not matter. A missing id or a view of the
     * wrong class throws at once, using the quoted field description in the message, and leaves
     * the fields bound so far in place.
     */
    public GQArticleInfoActivity_ViewBinding(GQArticleInfoActivity target, View source) {
        this.target = target;

        target.HeadGuidePager = Utils.findRequiredViewAsType(source, R.id.HeadGuidePager, "field 'HeadGuidePager'", ViewPager.class);
        target.HeadGuideTab = Utils.findRequiredViewAsType(source, R.id.HeadGuideTab, "field 'HeadGuideTab'", TabLayout.class);
        // The field name and the layout id differ here (tvRelevantComment from tv_comment); only
        // the id drives the lookup, so renaming an id in the layout means editing the matching
        // line here.
        target.tvRelevantComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvRelevantComment'", TextView.class);
        target.txtIntroduction = Utils.findRequiredViewAsType(source, R.id.txtIntroduction, "field 'txtIntroduction'", TextView.class);
        target.tvHomeTeam = Utils.findRequiredViewAsType(source, R.id.tv_home_team, "field 'tvHomeTeam'", GQTeamNameTextView.class);
        target.tvGuestTeam = Utils.findRequiredViewAsType(source, R.id.tv_guest_team, "field 'tvGuestTeam'", GQTeamNameTextView.class);
        target.lay_content = Utils.findRequiredViewAsType(source, R.id.lay_content, "field 'lay_content'", FrameLayout.class);
        target.txtArticleContent = Utils.findRequiredViewAsType(source, R.id.txtArticleContent, "field 'txtArticleContent'", TextView.class);
        target.ivHomeIcon = Utils.findRequiredViewAsType(source, R.id.iv_home_icon, "field 'ivHomeIcon'", ImageView.class);
        target.ivGuestIcon = Utils.findRequiredViewAsType(source, R.id.iv_guest_icon, "field 'ivGuestIcon'", ImageView.class);
        target.tvLeague = Utils.findRequiredViewAsType(source, R.id.tv_league, "field 'tvLeague'", TextView.class);
        target.tvMatchTime = Utils.findRequiredViewAsType(source, R.id.tv_match_time, "field 'tvMatchTime'", TextView.class);
        // findRequiredView without a class only checks that the view exists and stores it as a
        // plain View, so any widget type in the layout is accepted for these fields.
        target.ivShare = Utils.findRequiredView(source, R.id.ic_share, "field 'ivShare'");
        target.rlCommentContent = Utils.findRequiredView(source, R.id.rl_comment_content, "field 'rlCommentContent'");
        target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
        target.mLayoutMatch = Utils.findRequiredViewAsType(source, R.id.rl_match, "field 'mLayoutMatch'", RelativeLayout.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
        target.tvWinLeft = Utils.findRequiredViewAsType(source, R.id.tv_win_left, "field 'tvWinLeft'", TextView.class);
        target.tvWinRight = Utils.findRequiredViewAsType(source, R.id.tv_win_right, "field 'tvWinRight'", TextView.class);
        target.cb_middle = Utils.findRequiredViewAsType(source, R.id.cb_middle, "field 'cb_middle'", TextView.class);
        target.tvPleft = Utils.findRequiredViewAsType(source, R.id.tv_p_left, "field 'tvPleft'", TextView.class);
        target.tvPright = Utils.findRequiredViewAsType(source, R.id.tv_p_right, "field 'tvPright'", TextView.class);
        target.tvFleft = Utils.findRequiredViewAsType(source, R.id.tv_f_left, "field 'tvFleft'", TextView.class);
        target.tvFright = Utils.findRequiredViewAsType(source, R.id.tv_f_right, "field 'tvFright'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.id_create_time, "field 'tvCreateTime'", TextView.class);
        // The class argument is checked against the real view at bind time, so changing an
        // element's widget type in the layout must be matched in the class named on its line.
        target.tvSend = Utils.findRequiredViewAsType(source, R.id.iv_send, "field 'tvSend'", TextView.class);
        target.layHeadGuide = Utils.findRequiredViewAsType(source, R.id.layHeadGuide, "field 'layHeadGuide'", RelativeLayout.class);
        target.tvSupport = Utils.findRequiredViewAsType(source, R.id.id_support_tv, "field 'tvSupport'", TextView.class);
        target.imgSupport = Utils.findRequiredViewAsType(source, R.id.id_support_img, "field 'imgSupport'", ImageView.class);
        target.tvOppose = Utils.findRequiredViewAsType(source, R.id.id_oppose_tv, "field 'tvOppose'", TextView.class);
        target.imgOppose = Utils.findRequiredViewAsType(source, R.id.id_oppose_img, "field 'imgOppose'", ImageView.class);
        target.layoutscrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'layoutscrollView'", ScrollView.class);
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'layoutBottom'", RelativeLayout.class);

        // Ids in this group carry a trailing 2 (tv_title2, tv_analystname2, and so on) while the
        // field names do not; the layout must define the suffixed ids or binding fails.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title'", TextView.class);
        target.tv_analystname = Utils.findRequiredViewAsType(source, R.id.tv_analystname2, "field 'tv_analystname'", TextView.class);
        // The cast is to the project's CircleImageView, so the layout element must be that class
        // or a subclass of it.
        target.iv_analysthead = Utils.findRequiredViewAsType(source, R.id.iv_analysthead2, "field 'iv_analysthead'", CircleImageView.class);
        target.tv_analyst_grade = Utils.findRequiredViewAsType(source, R.id.tv_analyst_grade2, "field 'tv_analyst_grade'", TextView.class);
        target.tv_expert = Utils.findRequiredViewAsType(source, R.id.tv_expert2, "field 'tv_expert'", TextView.class);
        target.tv_lianhong = Utils.findRequiredViewAsType(source, R.id.tv_lianhong2, "field 'tv_lianhong'", TextView.class);
        target.iv_follow2 = Utils.findRequiredViewAsType(source, R.id.iv_follow2, "field 'iv_follow2'", ImageView.class);
        target.id_purchase_count = Utils.findRequiredViewAsType(source, R.id.id_purchase_count, "field 'id_purchase_count'", TextView.class);
        target.tv_need_money = Utils.findRequiredViewAsType(source, R.id.tv_need_money, "field 'tv_need_money'", TextView.class);
        target.rl_pay = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'rl_pay'", RelativeLayout.class);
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
        // Bound from scss_bq_icon2, not scss_bq_icon; the suffix belongs only to the id.
        target.scss_bq_icon=Utils.findRequiredViewAsType(source, R.id.scss_bq_icon2, "field 'scss_bq_icon'", ImageView.class);
        target.tvSlogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'tvSlogan'", TextView.class);
        // Typed as TextView, so the layout element with this id must be a TextView or a subclass
        // of it.
        target.layOtherProgramme = Utils.findRequiredViewAsType(source, R.id.layOtherProgramme, "field 'layOtherProgramme'", TextView.class);

        target.txt_see_money_type = Utils.findRequiredViewAsType(source, R.id.txt_see_money_type, "field 'txt_see_money_type'", ImageView.class);
        target.tv_unlock = Utils.findRequiredViewAsType(source, R.id.tv_unlock, "field 'tv_unlock'", TextView.class);
        target.id_back = Utils.findRequiredViewAsType(source, R.id.id_back, "field 'id_back'", ImageView.class);
        target.mRecyclerRelate = Utils.findRequiredViewAsType(source, R.id.recycler_relevant, "field 'mRecyclerRelate'", RecyclerView.class);
        // These fields take plain Views, so they only need the id to exist, whatever widget it is.
        target.emptyView = Utils.findRequiredView(source, R.id.tv_empty_relevant, "field 'emptyView'");
        target.layoutRelate = Utils.findRequiredView(source, R.id.id_rl_relate, "field 'layoutRelate'");
        target.rlRelateReal = Utils.findRequiredView(source, R.id.rl_comment_real, "field 'rlRelateReal'");
        target.mRecyclerComment = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'mRecyclerComment'", RecyclerView.class);
        target.emptyViewComment = Utils.findRequiredView(source, R.id.tv_empty, "field 'emptyViewComment'");
        target.rootView = Utils.findRequiredView(source, R.id.rl_root, "field 'rootView'");
        // Two separate EditTexts are bound, et_comment and et_comment_real, each to its own field.
        target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
        target.etCommentReal = Utils.findRequiredViewAsType(source, R.id.et_comment_real, "field 'etCommentReal'", EditText.class);
    }

    @Override
    public void unbind() {
        // The reference is copied into a local so the field can be cleared first while the local
        // is still used to null the activity's fields.
        GQArticleInfoActivity target = this.target;
        // A second call throws instead of returning quietly, so owners must call unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the views be collected even if the activity object lives on;
        // code reading these fields after unbind gets null. Each binding added in the constructor
        // needs its matching line in this method.
        target.HeadGuidePager = null;
        target.HeadGuideTab = null;
        target.tvRelevantComment = null;
        target.txtIntroduction = null;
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
        target.tvSend = null;
        target.layHeadGuide = null;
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
        target.id_purchase_count = null;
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
        target.scss_bq_icon=null;
        target.tvSlogan=null;
        target.layOtherProgramme=null;

        target.txt_see_money_type = null;
        target.tv_unlock=null;
        target.id_back=null;
        target.mRecyclerRelate=null;
        target.emptyView=null;
        target.layoutRelate=null;
        target.rlRelateReal=null;
        target.mRecyclerComment=null;
        target.emptyViewComment=null;
        target.rootView = null;
        target.etComment=null;
        target.etCommentReal=null;
    }
}
