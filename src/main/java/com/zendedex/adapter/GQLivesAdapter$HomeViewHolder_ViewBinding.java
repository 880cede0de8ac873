/*
 * Binds a GQLivesAdapter.HomeViewHolder's tvName field to the view with that ID in its row, and
 * unbind clears the field. A second unbind call throws IllegalStateException.
 */
package com.zendedex.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQLivesAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  private GQLivesAdapter.HomeViewHolder target;

  public GQLivesAdapter$HomeViewHolder_ViewBinding(GQLivesAdapter.HomeViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no view with this ID or the view is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.id_live_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    GQLivesAdapter.HomeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
