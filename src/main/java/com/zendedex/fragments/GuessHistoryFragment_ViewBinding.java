/*
 * Looks up the three views GuessHistoryFragment marks with @BindView in the given root view and
 * assigns them to its fields, then clears those fields on unbind. findRequiredViewAsType fails
 * when an id is missing or the view has another type.
 */
package com.zendedex.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ulib.swiperefreshload.refreshandload.SwipeRecyclerView;

public class GuessHistoryFragment_ViewBinding implements Unbinder {
  private GuessHistoryFragment target;

  public GuessHistoryFragment_ViewBinding(GuessHistoryFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.id_frag_article_lv, "field 'recyclerView'", SwipeRecyclerView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    GuessHistoryFragment target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivTop = null;
    target.emptyView = null;
  }
}
