/*
 * Binds groupFilter in GQRecordActivity to the RadioGroup with id rg_filter_record, failing if
 * that view is missing or of another type; unbind sets the field back to null. The one-argument
 * constructor searches the window's decor view.
 */
package com.zendedex.activity;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQRecordActivity_ViewBinding implements Unbinder {
  private GQRecordActivity target;

  public GQRecordActivity_ViewBinding(GQRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GQRecordActivity_ViewBinding(GQRecordActivity target, View source) {
    this.target = target;

    target.groupFilter = Utils.findRequiredViewAsType(source, R.id.rg_filter_record, "field 'groupFilter'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    GQRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupFilter = null;
  }
}
