/*
 * Looks up the six views of a GQGuessFragment3Adapter.ContentViewHolder in its item view, assigns
 * them to the holder's fields, and later clears those fields again. The constructor does the
 * lookup. unbind() works once: it nulls its own target reference before clearing, so a second call
 * throws IllegalStateException.
 */
package com.zendedex.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQGuessFragment3Adapter$ContentViewHolder_ViewBinding implements Unbinder {
  private GQGuessFragment3Adapter.ContentViewHolder target;

  /**
   * Each lookup goes through findRequiredViewAsType, so a layout without one of these ids, or with
   * a view of another class under it, makes construction throw instead of leaving a null field.
   */
  public GQGuessFragment3Adapter$ContentViewHolder_ViewBinding(
      GQGuessFragment3Adapter.ContentViewHolder target, View source) {
    this.target = target;

    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.tvLeague = Utils.findRequiredViewAsType(source, R.id.tv_league, "field 'tvLeague'", TextView.class);
    target.tvMatchTime = Utils.findRequiredViewAsType(source, R.id.tv_match_time, "field 'tvMatchTime'", TextView.class);
    target.rbLeft = Utils.findRequiredViewAsType(source, R.id.rb_left, "field 'rbLeft'", CheckBox.class);
    target.rbMiddle = Utils.findRequiredViewAsType(source, R.id.rb_middle, "field 'rbMiddle'", CheckBox.class);
    target.rbRight = Utils.findRequiredViewAsType(source, R.id.rb_right, "field 'rbRight'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local lets this.target be cleared before the fields, and the null check
    // then rejects any repeated call before a field is touched.
    GQGuessFragment3Adapter.ContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSort = null;
    target.tvLeague = null;
    target.tvMatchTime = null;
    target.rbLeft = null;
    target.rbMiddle = null;
    target.rbRight = null;
  }
}
