/*
 * Connects the views of FragmentListAll's layout to its fourteen @BindView fields and later
 * releases them. ButterKnife.bind in the fragment's initView creates this binder. Its constructor
 * looks up each id in the inflated view and assigns the result to the matching field, and unbind
 * sets the same fields back to null. The fields set here match the fragment's annotated fields one
 * for one.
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

public class FragmentListAll_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null afterwards marks the binding as
   * cleared.
   */
  private FragmentListAll target;

  public FragmentListAll_ViewBinding(FragmentListAll target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given type, and the quoted field name goes into that error message.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mRefreshLayout'", SwipeRefreshLoadLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_data, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
    // llTitle and viewMy are declared as plain View, so they are looked up without a type check.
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
    FragmentListAll target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references into the view tree, so those views can be
    // collected while the fragment object lives on.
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
