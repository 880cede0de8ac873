/*
 * Connects the five text fields of a MatchStatisticsAdapter row holder to views in the row's
 * inflated layout, and releases them later. The constructor looks up each view by resource id and
 * assigns it to the holder. unbind sets the same fields back to null and can run only once.
 */
package com.zendedex.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class MatchStatisticsAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  private MatchStatisticsAdapter.HomeViewHolder target;

  public MatchStatisticsAdapter$HomeViewHolder_ViewBinding(MatchStatisticsAdapter.HomeViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if an id is missing from source or the view is
    // not a TextView. The row layout must therefore contain all five ids.
    target.tv_event_name = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'tv_event_name'", TextView.class);
    target.tv_recommend_num = Utils.findRequiredViewAsType(source, R.id.tv_recommend_num, "field 'tv_recommend_num'", TextView.class);
    target.tv_winrate = Utils.findRequiredViewAsType(source, R.id.tv_winrate, "field 'tv_winrate'", TextView.class);
    target.tv_yinglilv = Utils.findRequiredViewAsType(source, R.id.tv_yinglilv, "field 'tv_yinglilv'", TextView.class);
    target.tv_all_yinglilv = Utils.findRequiredViewAsType(source, R.id.tv_all_yinglilv, "field 'tv_all_yinglilv'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchStatisticsAdapter.HomeViewHolder target = this.target;
    // After the first unbind, target is already null, so any second call throws instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_event_name = null;
    target.tv_recommend_num = null;
    target.tv_winrate = null;
    target.tv_yinglilv = null;
    target.tv_all_yinglilv = null;
  }
}
