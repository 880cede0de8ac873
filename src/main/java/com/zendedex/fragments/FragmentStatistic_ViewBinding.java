/*
 * Looks up each statistics-screen view by its layout id inside a root view and stores it in the
 * matching field of a FragmentStatistic, then clears those fields again on unbind. The constructor
 * does every lookup at once, so the fragment's view fields are usable only after it runs and until
 * unbind is called. The held target reference is the only state, and it also guards against
 * unbinding twice.
 */
package com.zendedex.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.view.ScaleBarView;

import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * Implements ButterKnife's Unbinder so the fragment can keep one object that releases every view
 * reference bound below.
 */
public class FragmentStatistic_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private FragmentStatistic target;

  /**
   * source must be the inflated root that holds every id below; a required lookup that finds no
   * view throws, with the quoted field description in the message, so a layout missing any of
   * these ids fails here rather than later with a null field.
   */
  public FragmentStatistic_ViewBinding(FragmentStatistic target, View source) {
    this.target = target;

    // The AsType lookups also check the view's class, so an id that belongs to a different widget
    // type in the layout fails at bind time.
    target.pcvWinRate = Utils.findRequiredViewAsType(source, R.id.pcv_win_rate, "field 'pcvWinRate'", PieChartView.class);
    target.pcvProfitRate = Utils.findRequiredViewAsType(source, R.id.pcv_profit_rate, "field 'pcvProfitRate'", PieChartView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvWinCount = Utils.findRequiredViewAsType(source, R.id.tv_win_count, "field 'tvWinCount'", TextView.class);
    target.tvDismissCount = Utils.findRequiredViewAsType(source, R.id.tv_dismiss_count, "field 'tvDismissCount'", TextView.class);
    target.tvLoseCount = Utils.findRequiredViewAsType(source, R.id.tv_lose_count, "field 'tvLoseCount'", TextView.class);
    target.tvAdeptLeague = Utils.findRequiredViewAsType(source, R.id.tv_adept_league, "field 'tvAdeptLeague'", TextView.class);
    target.tvAdeptLeagueCount = Utils.findRequiredViewAsType(source, R.id.tv_adept_league_count, "field 'tvAdeptLeagueCount'", TextView.class);
    target.tvMatchWin = Utils.findRequiredViewAsType(source, R.id.tv_match_win_rate, "field 'tvMatchWin'", TextView.class);
    target.tvMatchProfit = Utils.findRequiredViewAsType(source, R.id.tv_match_profit_rate, "field 'tvMatchProfit'", TextView.class);
    target.tvAdeptPlay = Utils.findRequiredViewAsType(source, R.id.tv_adept_play, "field 'tvAdeptPlay'", TextView.class);
    target.tvAdeptPlayCount = Utils.findRequiredViewAsType(source, R.id.tv_adept_play_count, "field 'tvAdeptPlayCount'", TextView.class);
    target.tvPlayWin = Utils.findRequiredViewAsType(source, R.id.tv_play_win_rate, "field 'tvPlayWin'", TextView.class);
    target.tvPlayProfit = Utils.findRequiredViewAsType(source, R.id.tv_play_profit_rate, "field 'tvPlayProfit'", TextView.class);
    // These two are fetched as plain View, so any widget type under these ids is accepted.
    target.ivEmptyMarch = Utils.findRequiredView(source, R.id.iv_empty_march, "field 'ivEmptyMarch'");
    target.ivEmptyPlay = Utils.findRequiredView(source, R.id.iv_empty_play, "field 'ivEmptyPlay'");
    target.lcvProfit = Utils.findRequiredViewAsType(source, R.id.lcv_profit, "field 'lcvProfit'", LineChartView.class);
    target.recyclerTrend = Utils.findRequiredViewAsType(source, R.id.recycler_trend, "field 'recyclerTrend'", RecyclerView.class);
    target.tvArticleMore = Utils.findRequiredViewAsType(source, R.id.tv_article_more, "field 'tvArticleMore'", TextView.class);
    target.recyclerTable = Utils.findRequiredViewAsType(source, R.id.recycler_table, "field 'recyclerTable'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // Three ScaleBarView bars and then their three labels are bound in the same win, go, lose
    // order.
    target.mWinBar = Utils.findRequiredViewAsType(source, R.id.win_scale, "field 'mWinBar'", ScaleBarView.class);
    target.mGoBar = Utils.findRequiredViewAsType(source, R.id.go_scale, "field 'mGoBar'", ScaleBarView.class);
    target.mLoseBar = Utils.findRequiredViewAsType(source, R.id.lose_scale, "field 'mLoseBar'", ScaleBarView.class);
    target.mWinTv = Utils.findRequiredViewAsType(source, R.id.statistic_bar_win, "field 'mWinTv'", TextView.class);
    target.mGoTv = Utils.findRequiredViewAsType(source, R.id.statistic_bar_go, "field 'mGoTv'", TextView.class);
    target.mLoseTv = Utils.findRequiredViewAsType(source, R.id.statistic_bar_lose, "field 'mLoseTv'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentStatistic target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding itself no longer keeps the
    // fragment reachable.
    this.target = null;

    // Every field set in the constructor is nulled here so the fragment stops holding views of a
    // destroyed layout; a new field bound above needs a matching line here.
    target.pcvWinRate = null;
    target.pcvProfitRate = null;
    target.tvCount = null;
    target.tvWinCount = null;
    target.tvDismissCount = null;
    target.tvLoseCount = null;
    target.tvAdeptLeague = null;
    target.tvAdeptLeagueCount = null;
    target.tvMatchWin = null;
    target.tvMatchProfit = null;
    target.tvAdeptPlay = null;
    target.tvAdeptPlayCount = null;
    target.tvPlayWin = null;
    target.tvPlayProfit = null;
    target.ivEmptyMarch = null;
    target.ivEmptyPlay = null;
    target.lcvProfit = null;
    target.recyclerTrend = null;
    target.tvArticleMore = null;
    target.recyclerTable = null;
    target.tvEmpty = null;
    target.mWinBar = null;
    target.mGoBar = null;
    target.mLoseBar = null;
    target.mWinTv = null;
    target.mGoTv = null;
    target.mLoseTv = null;
  }
}
