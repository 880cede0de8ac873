/*
 * Looks up the list, empty-state text and refresh layout of MatchStatisticsDetailActivity from its
 * layout and stores them in its fields, then nulls those fields again on unbind.
 */
package com.zendedex.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MatchStatisticsDetailActivity_ViewBinding implements Unbinder {
  private MatchStatisticsDetailActivity target;

  public MatchStatisticsDetailActivity_ViewBinding(MatchStatisticsDetailActivity target) {
    // Searches for the ids starting from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MatchStatisticsDetailActivity_ViewBinding(MatchStatisticsDetailActivity target,
      View source) {
    this.target = target;

    // Throws with the quoted field name if the id is missing or belongs to another view type.
    target.rvMemberList = Utils.findRequiredViewAsType(source, R.id.rvLotteryMainContent, "field 'rvMemberList'", RecyclerView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MatchStatisticsDetailActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMemberList = null;
    target.tv_empty = null;
    target.refreshLayout = null;
  }
}
