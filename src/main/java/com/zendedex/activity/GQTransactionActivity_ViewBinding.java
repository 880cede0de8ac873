/*
 * Binds GQTransactionActivity's four view fields to their views by id and clears them again on
 * unbind.
 */
package com.zendedex.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQTransactionActivity_ViewBinding implements Unbinder {
  private GQTransactionActivity target;

  public GQTransactionActivity_ViewBinding(GQTransactionActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GQTransactionActivity_ViewBinding(GQTransactionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into that error.
    target.tvSelectedDate = Utils.findRequiredViewAsType(source, R.id.tv_all_selected, "field 'tvSelectedDate'", TextView.class);
    target.tranRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_filter_tran, "field 'tranRadioGroup'", RadioGroup.class);
    target.rbBifa = Utils.findRequiredViewAsType(source, R.id.rb_bifa, "field 'rbBifa'", RadioButton.class);
    target.rbJc = Utils.findRequiredViewAsType(source, R.id.rb_jingcai, "field 'rbJc'", RadioButton.class);
  }

  @Override
  public void unbind() {
    GQTransactionActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectedDate = null;
    target.tranRadioGroup = null;
    target.rbBifa = null;
    target.rbJc = null;
  }
}
