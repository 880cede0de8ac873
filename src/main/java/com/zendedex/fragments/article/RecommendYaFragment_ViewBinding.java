/*
 * Connects a RecommendYaFragment to its layout. The constructor finds the three required views by
 * id in source and writes them into the fragment's fields, and unbind sets them back to null.
 */
package com.zendedex.fragments.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

public class RecommendYaFragment_ViewBinding implements Unbinder {
  private RecommendYaFragment target;

  @UiThread
  public RecommendYaFragment_ViewBinding(RecommendYaFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class, and names the field in
    // the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.id_frag_article_lv, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
    target.layoutSwiperefresh = Utils.findRequiredViewAsType(source, R.id.id_swipe_article, "field 'layoutSwiperefresh'", SwipeRefreshLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendYaFragment target = this.target;
    // The first call clears target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.layoutSwiperefresh = null;
  }
}
