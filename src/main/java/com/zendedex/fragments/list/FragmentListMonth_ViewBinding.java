/*
 * Wires the fields of FragmentListMonth to views found by id under a given root view, and clears
 * them again on unbind. The constructor looks up each field through ButterKnife's required-view
 * helpers, which throw an exception naming the field when an id is absent or the view has the
 * wrong type. After that, unbind may be called only once.
 */
package com.zendedex.fragments.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ui.CircleImageView;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

public class FragmentListMonth_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null here marks the binding as already cleared.
   */
  private FragmentListMonth target;

  public FragmentListMonth_ViewBinding(FragmentListMonth target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mRefreshLayout'", SwipeRefreshLoadLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_data, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
    // llTitle and viewMy are looked up without a type check, so they are set as plain View.
    target.llTitle = Utils.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_my_rank, "field 'tvRank'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.iv_my_head, "field 'imgHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_my_nickname, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvWinRate = Utils.findRequiredViewAsType(source, R.id.tv_winrate, "field 'tvWinRate'", TextView.class);
    target.tvProfitRate = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfitRate'", TextView.class);
    target.layoutMy = Utils.findRequiredViewAsType(source, R.id.id_rl_my, "field 'layoutMy'", LinearLayout.class);
    target.viewMy = Utils.findRequiredView(source, R.id.id_line2, "field 'viewMy'");
    target.imgLevel = Utils.findRequiredViewAsType(source, R.id.id_img_level, "field 'imgLevel'", ImageView.class);
    target.tvDayRecommend = Utils.findRequiredViewAsType(source, R.id.tv_day_recommend, "field 'tvDayRecommend'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentListMonth target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference to the fragment is dropped first. Then each of the fourteen fields set in the
    // constructor is nulled, so the fragment holds no views once its layout is gone.
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.emptyView = null;
    target.llTitle = null;
    target.tvRank = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvCount = null;
    target.tvWinRate = null;
    target.tvProfitRate = null;
    target.layoutMy = null;
    target.viewMy = null;
    target.imgLevel = null;
    target.tvDayRecommend = null;
  }
}
