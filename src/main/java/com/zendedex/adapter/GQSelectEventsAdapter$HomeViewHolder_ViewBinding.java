/*
 * ButterKnife binder for GQSelectEventsAdapter.HomeViewHolder: the constructor fills the holder's
 * date TextView from the row view, and unbind clears it again.
 */
package com.zendedex.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQSelectEventsAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  private GQSelectEventsAdapter.HomeViewHolder target;

  public GQSelectEventsAdapter$HomeViewHolder_ViewBinding(GQSelectEventsAdapter.HomeViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row has no view with this id or the view is not a
    // TextView, and its message names the field.
    target.tvSelectedEeventsDate = Utils.findRequiredViewAsType(source, R.id.tv_selected_events_date, "field 'tvSelectedEeventsDate'", TextView.class);
  }

  @Override
  public void unbind() {
    GQSelectEventsAdapter.HomeViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectedEeventsDate = null;
  }
}
