/*
 * Connects FollowExpertFragment's view fields to the views of its inflated layout and disconnects
 * them again. The constructor looks up each view by ID, checks its type and assigns it to the
 * matching field. unbind nulls the same fields and forgets the fragment, so it can succeed only
 * once.
 */
package com.zendedex.fragments.follow;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

public class FollowExpertFragment_ViewBinding implements Unbinder {
  private FollowExpertFragment target;

  public FollowExpertFragment_ViewBinding(FollowExpertFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field in the quoted text when the ID
    // is absent from the layout or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.id_frag_article_lv, "field 'recyclerView'", RecyclerView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.layoutSwiperefresh = Utils.findRequiredViewAsType(source, R.id.id_swipe_article, "field 'layoutSwiperefresh'", SwipeRefreshLoadLayout.class);
    target.tv_11 = Utils.findRequiredViewAsType(source, R.id.tv_11, "field 'tv_11'", TextView.class);
    target.tv_22 = Utils.findRequiredViewAsType(source, R.id.tv_22, "field 'tv_22'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty2, "field 'emptyView'", RelativeLayout.class);
    target.iv_empty2 = Utils.findRequiredViewAsType(source, R.id.iv_empty2, "field 'iv_empty2'", ImageView.class);
  }

  @Override
  public void unbind() {
    FollowExpertFragment target = this.target;
    // Because target is cleared below, a second unbind reaches this check and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llTitle = null;
    target.layoutSwiperefresh = null;
    target.tv_11 = null;
    target.tv_22 = null;
    target.emptyView = null;
    target.iv_empty2 = null;
  }
}
