/*
 * Looks up the recycler view, the empty view and the swipe refresh-and-load layout in the inflated
 * layout and stores them in the fragment's fields. The lookup fails if a view is missing or has
 * another type, and unbind nulls the same three fields.
 */
package com.zendedex.fragments.programme;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

public class ProgrammeAllFragment2_ViewBinding implements Unbinder {
  private ProgrammeAllFragment2 target;

  public ProgrammeAllFragment2_ViewBinding(ProgrammeAllFragment2 target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.id_frag_article_lv, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
    target.layoutSwiperefresh = Utils.findRequiredViewAsType(source, R.id.id_swipe_article, "field 'layoutSwiperefresh'", SwipeRefreshLoadLayout.class);
  }

  @Override
  public void unbind() {
    ProgrammeAllFragment2 target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.layoutSwiperefresh = null;
  }
}
