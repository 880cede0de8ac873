/*
 * Binds the three views that GQRecord2Activity reads to their layout ids and releases them in
 * unbind. The one-argument constructor binds against the window's decor view, so it is meant to
 * run after the content view is set.
 */
package com.zendedex.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQRecord2Activity_ViewBinding implements Unbinder {
  private GQRecord2Activity target;

  public GQRecord2Activity_ViewBinding(GQRecord2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GQRecord2Activity_ViewBinding(GQRecord2Activity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent or has another type,
    // instead of leaving a null field.
    target.groupFilter = Utils.findRequiredViewAsType(source, R.id.rg_filter_record, "field 'groupFilter'", RadioGroup.class);
    target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_all_selected, "field 'tvSelected'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GQRecord2Activity target = this.target;
    // Clearing target first makes a second unbind throw rather than null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupFilter = null;
    target.tvSelected = null;
    target.layoutTitle = null;
  }
}
