/*
 * ButterKnife view binding for FragmentUserArticleInfo. The constructor looks up each required
 * view in the given root by its layout id and stores it in the matching fragment field: pie
 * charts, count texts, scale bars, the refresh layout, the recycler, the scroll view and a
 * divider. unbind later clears the same fields. An instance serves one target and can be unbound
 * once, so the constructor must run before the fragment reads any of these fields.
 */
package com.zendedex.fragments.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ui.GQScrollView;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;
import com.zendedex.view.ScaleBarView;

import lecho.lib.hellocharts.view.PieChartView;

public class FragmentUserArticleInfo_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private FragmentUserArticleInfo target;

  /**
   * Each lookup searches source for the id and casts the view to the given class. ButterKnife
   * throws IllegalStateException if the view is missing or of another type, and the quoted field
   * description names the field in that message. The layout must therefore contain every id with a
   * matching widget type, or binding fails here before the fragment can use any field.
   */
  public FragmentUserArticleInfo_ViewBinding(FragmentUserArticleInfo target, View source) {
    this.target = target;

    target.pcvWinRate = Utils.findRequiredViewAsType(source, R.id.pcv_win_rate, "field 'pcvWinRate'", PieChartView.class);
    target.pcvProfitRate = Utils.findRequiredViewAsType(source, R.id.pcv_profit_rate, "field 'pcvProfitRate'", PieChartView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvWinCount = Utils.findRequiredViewAsType(source, R.id.tv_win_count, "field 'tvWinCount'", TextView.class);
    target.tvDismissCount = Utils.findRequiredViewAsType(source, R.id.tv_dismiss_count, "field 'tvDismissCount'", TextView.class);
    target.tvLoseCount = Utils.findRequiredViewAsType(source, R.id.tv_lose_count, "field 'tvLoseCount'", TextView.class);
    target.mWinTv = Utils.findRequiredViewAsType(source, R.id.statistic_bar_win, "field 'mWinTv'", TextView.class);
    target.mGoTv = Utils.findRequiredViewAsType(source, R.id.statistic_bar_go, "field 'mGoTv'", TextView.class);
    target.mLoseTv = Utils.findRequiredViewAsType(source, R.id.statistic_bar_lose, "field 'mLoseTv'", TextView.class);
    target.mWinBar = Utils.findRequiredViewAsType(source, R.id.win_scale, "field 'mWinBar'", ScaleBarView.class);
    target.mGoBar = Utils.findRequiredViewAsType(source, R.id.go_scale, "field 'mGoBar'", ScaleBarView.class);
    target.mLoseBar = Utils.findRequiredViewAsType(source, R.id.lose_scale, "field 'mLoseBar'", ScaleBarView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mRefreshLayout'", SwipeRefreshLoadLayout.class);
    target.dc_recycler = Utils.findRequiredViewAsType(source, R.id.id_frag_article_lv, "field 'dc_recycler'", RecyclerView.class);
    target.tvStatistic = Utils.findRequiredViewAsType(source, R.id.tv_all_statistic, "field 'tvStatistic'", TextView.class);
    target.rlArticle = Utils.findRequiredViewAsType(source, R.id.id_all_article_rl, "field 'rlArticle'", RelativeLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_user_msg, "field 'rlTop'", LinearLayout.class);
    target.tvWinrate = Utils.findRequiredViewAsType(source, R.id.id_win_rate, "field 'tvWinrate'", TextView.class);
    target.tvProrate = Utils.findRequiredViewAsType(source, R.id.id_pro_rate, "field 'tvProrate'", TextView.class);
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.id_all_num, "field 'tvAllNum'", TextView.class);
    target.tvWinNum = Utils.findRequiredViewAsType(source, R.id.id_win_num, "field 'tvWinNum'", TextView.class);
    target.tvGoNum = Utils.findRequiredViewAsType(source, R.id.id_go_num, "field 'tvGoNum'", TextView.class);
    target.tvLostNum = Utils.findRequiredViewAsType(source, R.id.id_lost_num, "field 'tvLostNum'", TextView.class);
    target.tvWinColor = Utils.findRequiredViewAsType(source, R.id.id_win_r, "field 'tvWinColor'", TextView.class);
    target.tvproColor = Utils.findRequiredViewAsType(source, R.id.id_pro_r, "field 'tvproColor'", TextView.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.id_scroll_view, "field 'mScrollview'", GQScrollView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.tv_empty_article, "field 'emptyTv'", TextView.class);
    // This divider is bound as a plain View, so no type check applies to it, only the presence
    // check.
    target.viewLine = Utils.findRequiredView(source, R.id.v_divider2, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so its fields can still be cleared after this.target
    // is reset below.
    FragmentUserArticleInfo target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the fragment's hold on the old view hierarchy. After this, code
    // in the fragment that touches these fields sees null until a new binding is made.
    target.pcvWinRate = null;
    target.pcvProfitRate = null;
    target.tvCount = null;
    target.tvWinCount = null;
    target.tvDismissCount = null;
    target.tvLoseCount = null;
    target.mWinTv = null;
    target.mGoTv = null;
    target.mLoseTv = null;
    target.mWinBar = null;
    target.mGoBar = null;
    target.mLoseBar = null;
    target.mRefreshLayout = null;
    target.dc_recycler = null;
    target.tvStatistic = null;
    target.rlArticle = null;
    target.rlTop = null;
    target.tvWinrate = null;
    target.tvProrate = null;
    target.tvAllNum = null;
    target.tvWinNum = null;
    target.tvGoNum = null;
    target.tvLostNum = null;
    target.tvWinColor = null;
    target.tvproColor = null;
    target.mScrollview = null;
    target.emptyTv = null;
    target.viewLine = null;
  }
}
