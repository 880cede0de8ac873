/*
 * Connects GQListAllActivity's injected fields to views. The constructor looks up each id in a
 * source view, checks it against the field's type and assigns it, and unbind sets every one of
 * those fields back to null. The one-argument constructor uses the window's decor view as the
 * source, so the whole activity hierarchy is searched. Every field bound here must also be cleared
 * in unbind, and a view that is missing or of the wrong type fails at bind time.
 */
package com.zendedex.activity.list;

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

public class GQListAllActivity_ViewBinding implements Unbinder {
  private GQListAllActivity target;

  public GQListAllActivity_ViewBinding(GQListAllActivity target) {
    // Needs the activity's content to be set already, since the lookup runs against the current
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GQListAllActivity_ViewBinding(GQListAllActivity target, View source) {
    this.target = target;

    // The quoted field name appears in ButterKnife's exception message when the id is absent or
    // the view has another type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mRefreshLayout'", SwipeRefreshLoadLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_data, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
    target.tvYl = Utils.findRequiredViewAsType(source, R.id.id_yl_title, "field 'tvYl'", TextView.class);
    target.tvyll = Utils.findRequiredViewAsType(source, R.id.id_yll, "field 'tvyll'", TextView.class);
    // llTitle and viewMy are declared as plain View, so they are looked up without a type check.
    target.llTitle = Utils.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_my_rank, "field 'tvRank'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.iv_my_head, "field 'imgHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_my_nickname, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvWinRate = Utils.findRequiredViewAsType(source, R.id.tv_winrate, "field 'tvWinRate'", TextView.class);
    target.tvTotalRate = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvTotalRate'", TextView.class);
    target.layoutMy = Utils.findRequiredViewAsType(source, R.id.id_rl_my, "field 'layoutMy'", LinearLayout.class);
    target.viewMy = Utils.findRequiredView(source, R.id.id_line2, "field 'viewMy'");
    target.imgLevel = Utils.findRequiredViewAsType(source, R.id.id_img_level, "field 'imgLevel'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Clearing target before the fields makes any second unbind call throw IllegalStateException.
    GQListAllActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops this binding's references to the views, in the same order they were assigned.
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.emptyView = null;
    target.tvYl = null;
    target.tvyll = null;
    target.llTitle = null;
    target.tvRank = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvCount = null;
    target.tvWinRate = null;
    target.tvTotalRate = null;
    target.layoutMy = null;
    target.viewMy = null;
    target.imgLevel = null;
  }
}
