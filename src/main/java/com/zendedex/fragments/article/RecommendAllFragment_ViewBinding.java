/*
 * Fills RecommendAllFragment's recyclerView, emptyView and layoutSwiperefresh from the given root
 * by view id, checking each view's type, and nulls the same three fields on unbind. Binding
 * happens once in the constructor, and unbind clears target first so that a repeated call throws.
 */
package com.zendedex.fragments.article;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

public class RecommendAllFragment_ViewBinding implements Unbinder {
  private RecommendAllFragment target;

  public RecommendAllFragment_ViewBinding(RecommendAllFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.id_frag_article_lv, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
    target.layoutSwiperefresh = Utils.findRequiredViewAsType(source, R.id.id_swipe_article, "field 'layoutSwiperefresh'", SwipeRefreshLoadLayout.class);
  }

  @Override
  public void unbind() {
    RecommendAllFragment target = this.target;
    // Throwing here means a second unbind is reported rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.layoutSwiperefresh = null;
  }
}
