/*
 * Binds the views of an inflated layout into a FragmentTab5's fields and later clears them. The
 * constructor looks up each view by id inside source and assigns it straight to the fragment's
 * field. Most lookups also check that the view has the field's declared class, and a few take it
 * as a plain View. unbind then nulls every one of those fields and drops the fragment reference.
 * So the constructor runs once after the layout exists, and unbind runs at most once when that
 * view hierarchy is torn down.
 */
package com.zendedex.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ui.CircleImageView;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

/**
 * Bindings are all-or-nothing: if any lookup in the constructor throws, the remaining fields stay
 * unassigned.
 */
public class FragmentTab5_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null here is how a second unbind call is
     * detected.
     */
    private FragmentTab5 target;

    /**
     * source must be the root, or an ancestor, of every id below, because each lookup searches
     * only within source.
     */
    public FragmentTab5_ViewBinding(FragmentTab5 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent under source or the view is not of the
        // given class. The quoted string names the field in that error.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mRefreshLayout'", SwipeRefreshLoadLayout.class);
        target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_userhead, "field 'ivUserHead'", CircleImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.etIntro = Utils.findRequiredViewAsType(source, R.id.iv_intro_edit2, "field 'etIntro'", TextView.class);
        target.rlUserCenter = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'rlUserCenter'", RelativeLayout.class);
        target.btnBuyArticle = Utils.findRequiredViewAsType(source, R.id.id_article_buy, "field 'btnBuyArticle'", Button.class);
        target.btnAccount = Utils.findRequiredViewAsType(source, R.id.id_account, "field 'btnAccount'", Button.class);
        target.btnMineAccount = Utils.findRequiredViewAsType(source, R.id.id_mine_account, "field 'btnMineAccount'", Button.class);
        target.tvFocusNum = Utils.findRequiredViewAsType(source, R.id.id_tv_focus, "field 'tvFocusNum'", TextView.class);
        target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.id_tv_fans, "field 'tvFansNum'", TextView.class);
        // findRequiredView still fails on a missing id, but it does no class check, so the field
        // receives the view as a plain View.
        target.viewLevelLine = Utils.findRequiredView(source, R.id.id_temp_line, "field 'viewLevelLine'");
        target.tvLevelName = Utils.findRequiredViewAsType(source, R.id.id_tv_levelname, "field 'tvLevelName'", TextView.class);
        target.tvMonthCount = Utils.findRequiredViewAsType(source, R.id.id_month_champin_count, "field 'tvMonthCount'", TextView.class);
        target.tvWeekCount = Utils.findRequiredViewAsType(source, R.id.id_week_champin_count, "field 'tvWeekCount'", TextView.class);
        target.imgLevel = Utils.findRequiredViewAsType(source, R.id.id_img_level, "field 'imgLevel'", ImageView.class);
        target.imgWallet = Utils.findRequiredViewAsType(source, R.id.id_img_wallet, "field 'imgWallet'", ImageView.class);
        target.btnWallet = Utils.findRequiredViewAsType(source, R.id.id_btn_wallet, "field 'btnWallet'", Button.class);
        // The class checked is the field's declared type, not what its prefix suggests. imgNotice
        // must be a RelativeLayout, and tvApply must be a Button.
        target.imgNotice = Utils.findRequiredViewAsType(source, R.id.btn_notice, "field 'imgNotice'", RelativeLayout.class);
        target.tvWallet = Utils.findRequiredViewAsType(source, R.id.id_wallet_value, "field 'tvWallet'", TextView.class);
        target.layoutWallet = Utils.findRequiredViewAsType(source, R.id.id_rl_wallet, "field 'layoutWallet'", RelativeLayout.class);
        target.tvApply = Utils.findRequiredViewAsType(source, R.id.id_apply_tv, "field 'tvApply'", Button.class);
        target.applyLine = Utils.findRequiredView(source, R.id.id_apply_line, "field 'applyLine'");
        target.btnFocus = Utils.findRequiredViewAsType(source, R.id.btn_focus, "field 'btnFocus'", TextView.class);
        target.btnFans = Utils.findRequiredViewAsType(source, R.id.btn_fans, "field 'btnFans'", TextView.class);
        target.btnUserArticle = Utils.findRequiredViewAsType(source, R.id.btn_user_article, "field 'btnUserArticle'", Button.class);
        // tvIncome is checked as a Button, so its layout element must be a Button or a subclass of
        // it.
        target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", Button.class);
        target.layoutDiamond = Utils.findRequiredViewAsType(source, R.id.id_rl_diamond, "field 'layoutDiamond'", RelativeLayout.class);
        // imgBuyGold2 is checked as a LinearLayout, so swapping the layout element for an image
        // view would make this lookup throw.
        target.imgBuyGold2 = Utils.findRequiredViewAsType(source, R.id.id_buy_gold2, "field 'imgBuyGold2'", LinearLayout.class);
        target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", Button.class);
        target.layoutLoginInfo = Utils.findRequiredView(source, R.id.layout_login_info, "field 'layoutLoginInfo'");
        target.tvDiamond = Utils.findRequiredViewAsType(source, R.id.id_diamond, "field 'tvDiamond'", TextView.class);
        target.idLayoutJc = Utils.findRequiredView(source, R.id.id_layout_jc, "field 'idLayoutJc'");
        target.idLayoutCp = Utils.findRequiredView(source, R.id.id_layout_cp, "field 'idLayoutCp'");
        target.tvUnredCount = Utils.findRequiredViewAsType(source, R.id.tv_unread_count, "field 'tvUnredCount'", TextView.class);
        target.tvMember = Utils.findRequiredViewAsType(source, R.id.id_tv_member, "field 'tvMember'", TextView.class);
        target.imgModel = Utils.findRequiredViewAsType(source, R.id.id_img_model, "field 'imgModel'", ImageView.class);
        target.imgTool = Utils.findRequiredViewAsType(source, R.id.id_img_tool, "field 'imgTool'", ImageView.class);
        target.imgIntel = Utils.findRequiredViewAsType(source, R.id.id_img_intel, "field 'imgIntel'", ImageView.class);
        target.viewVip = Utils.findRequiredView(source, R.id.id_vip_view, "field 'viewVip'");
        target.layoutMember = Utils.findRequiredViewAsType(source, R.id.id_layout_member, "field 'layoutMember'", RelativeLayout.class);
        target.layoutModel = Utils.findRequiredViewAsType(source, R.id.id_layout_model, "field 'layoutModel'", RelativeLayout.class);
        target.layoutTool = Utils.findRequiredViewAsType(source, R.id.id_layout_tool, "field 'layoutTool'", RelativeLayout.class);
        target.layoutIntel = Utils.findRequiredViewAsType(source, R.id.id_layout_intel, "field 'layoutIntel'", RelativeLayout.class);
    }

    /**
     * Releases the fragment's references to the views so they do not outlive the view hierarchy
     * they came from.
     */
    @Override
    public void unbind() {
        FragmentTab5 target = this.target;
        // A second call finds target already null and throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the guard above already trips even while
        // the nulling below is still running.
        this.target = null;

        // Every field set in the constructor is nulled here, one for one. A field added to the
        // constructor needs a matching line in this list.
        target.mRefreshLayout = null;
        target.ivUserHead = null;
        target.tvUserName = null;
        target.etIntro = null;
        target.rlUserCenter = null;
        target.btnBuyArticle = null;
        target.btnAccount = null;
        target.btnMineAccount = null;
        target.tvFocusNum = null;
        target.tvFansNum = null;
        target.viewLevelLine = null;
        target.tvLevelName = null;
        target.tvMonthCount = null;
        target.tvWeekCount = null;
        target.imgLevel = null;
        target.imgWallet = null;
        target.btnWallet = null;
        target.imgNotice = null;
        target.tvWallet = null;
        target.layoutWallet = null;
        target.tvApply = null;
        target.applyLine = null;
        target.btnFocus = null;
        target.btnFans = null;
        target.btnUserArticle = null;
        target.tvIncome = null;
        target.layoutDiamond = null;
        target.imgBuyGold2 = null;
        target.tvCoupon = null;
        target.layoutLoginInfo = null;
        target.tvDiamond = null;
        target.idLayoutJc = null;
        target.idLayoutCp = null;
        target.tvUnredCount = null;
        target.tvMember = null;
        target.imgModel = null;
        target.imgTool = null;
        target.imgIntel = null;
        target.viewVip = null;
        target.layoutMember = null;
        target.layoutModel = null;
        target.layoutTool = null;
        target.layoutIntel = null;
    }
}
