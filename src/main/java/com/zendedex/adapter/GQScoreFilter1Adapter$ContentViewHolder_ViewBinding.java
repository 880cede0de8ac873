/*
 * Butter Knife binding for GQScoreFilter1Adapter.ContentViewHolder. The constructor looks up the
 * title TextView and the nested RecyclerView in the row view and assigns them to the holder's
 * fields. unbind() nulls those fields again.
 */
package com.zendedex.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQScoreFilter1Adapter$ContentViewHolder_ViewBinding implements Unbinder {
  private GQScoreFilter1Adapter.ContentViewHolder target;

  public GQScoreFilter1Adapter$ContentViewHolder_ViewBinding(
      GQScoreFilter1Adapter.ContentViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name in its message if the id is missing
    // from the row or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GQScoreFilter1Adapter.ContentViewHolder target = this.target;
    // unbind() works once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
  }
}
