/*
 * Connects FollowExpertProgrammeFragment's view fields to the views of its inflated layout by ID,
 * checking each view's type. unbind nulls the same fields and forgets the fragment, so it can
 * succeed only once.
 */
package com.zendedex.fragments.follow;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

public class FollowExpertProgrammeFragment_ViewBinding implements Unbinder {
  private FollowExpertProgrammeFragment target;

  public FollowExpertProgrammeFragment_ViewBinding(FollowExpertProgrammeFragment target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field when the ID is absent or the view
    // has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.id_frag_article_lv, "field 'recyclerView'", RecyclerView.class);
    target.layoutSwiperefresh = Utils.findRequiredViewAsType(source, R.id.id_swipe_article, "field 'layoutSwiperefresh'", SwipeRefreshLoadLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'emptyView'", RelativeLayout.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
  }

  @Override
  public void unbind() {
    FollowExpertProgrammeFragment target = this.target;
    // Because target is cleared below, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layoutSwiperefresh = null;
    target.emptyView = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.iv_empty = null;
  }
}
