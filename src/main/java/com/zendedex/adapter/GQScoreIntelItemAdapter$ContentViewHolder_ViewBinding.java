/*
 * Binds the four views of GQScoreIntelItemAdapter.ContentViewHolder to its fields by resource id,
 * and clears them again on unbind. Each lookup is required and type-checked, so a layout that
 * lacks one of these ids, or holds a different view type under it, throws when the holder is
 * built.
 */
package com.zendedex.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQScoreIntelItemAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private GQScoreIntelItemAdapter.ContentViewHolder target;

  public GQScoreIntelItemAdapter$ContentViewHolder_ViewBinding(GQScoreIntelItemAdapter.ContentViewHolder target,
      View source) {
    this.target = target;

    target.cbTag = Utils.findRequiredViewAsType(source, R.id.cb_tag, "field 'cbTag'", CheckBox.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    GQScoreIntelItemAdapter.ContentViewHolder target = this.target;
    // A second unbind throws rather than passing silently, since the target reference is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbTag = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvDate = null;
  }
}
