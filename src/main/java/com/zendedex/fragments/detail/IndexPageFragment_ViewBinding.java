/*
 * Binds the six views IndexPageFragment uses, by id, into its fields, and clears them in unbind.
 * Each lookup in source casts to the field's type and fails with an exception naming the field
 * when the view is missing or has another type. unbind clears the target before the fields, so a
 * second call throws.
 */
package com.zendedex.fragments.detail;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class IndexPageFragment_ViewBinding implements Unbinder {
  private IndexPageFragment target;

  public IndexPageFragment_ViewBinding(IndexPageFragment target, View source) {
    this.target = target;

    target.roupIndex = Utils.findRequiredViewAsType(source, R.id.rb_group_index, "field 'roupIndex'", RadioGroup.class);
    target.btnOp = Utils.findRequiredViewAsType(source, R.id.rb_op, "field 'btnOp'", RadioButton.class);
    target.btnYa = Utils.findRequiredViewAsType(source, R.id.rb_ya, "field 'btnYa'", RadioButton.class);
    target.btnDx = Utils.findRequiredViewAsType(source, R.id.rb_dx, "field 'btnDx'", RadioButton.class);
    target.btnKl = Utils.findRequiredViewAsType(source, R.id.rb_kl, "field 'btnKl'", RadioButton.class);
    target.btnBf = Utils.findRequiredViewAsType(source, R.id.rb_bf, "field 'btnBf'", RadioButton.class);
  }

  @Override
  public void unbind() {
    IndexPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting the fields to null drops the fragment's references to the bound views.
    this.target = null;

    target.roupIndex = null;
    target.btnOp = null;
    target.btnYa = null;
    target.btnDx = null;
    target.btnKl = null;
    target.btnBf = null;
  }
}
