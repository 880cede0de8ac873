/*
 * Attaches the tvUserContent and tvReplay fields of GQFeedBackAdapter.HomeViewHolder to views
 * found by id, and nulls them on unbind. ButterKnife.bind in the holder constructor creates it,
 * and a missing or wrongly typed view throws at that point.
 */
package com.zendedex.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQFeedBackAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  private GQFeedBackAdapter.HomeViewHolder target;

  public GQFeedBackAdapter$HomeViewHolder_ViewBinding(GQFeedBackAdapter.HomeViewHolder target,
      View source) {
    this.target = target;

    target.tvUserContent = Utils.findRequiredViewAsType(source, R.id.tv_user_content, "field 'tvUserContent'", TextView.class);
    target.tvReplay = Utils.findRequiredViewAsType(source, R.id.tv_replay, "field 'tvReplay'", TextView.class);
  }

  @Override
  public void unbind() {
    GQFeedBackAdapter.HomeViewHolder target = this.target;
    // Unbinding twice throws, because target is cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserContent = null;
    target.tvReplay = null;
  }
}
