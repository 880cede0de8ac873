/*
 * Connects the fragment's empty-state image: the constructor finds iv_empty_bg in source and fails
 * if it is missing or not an ImageView, and unbind clears both fields.
 */
package com.zendedex.fragments.detail;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class AnalystPageFrament_ViewBinding implements Unbinder {
  private AnalystPageFrament target;

  public AnalystPageFrament_ViewBinding(AnalystPageFrament target, View source) {
    this.target = target;

    target.ivEmptyBg = Utils.findRequiredViewAsType(source, R.id.iv_empty_bg, "field 'ivEmptyBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    AnalystPageFrament target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEmptyBg = null;
  }
}
