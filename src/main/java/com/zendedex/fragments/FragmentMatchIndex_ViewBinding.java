/*
 * Binds a FragmentMatchIndex's radio group, its four option buttons and its ChildViewPager by
 * looking up each id in the inflated layout and casting it to the field's type. unbind nulls those
 * six fields, and because target is cleared first, a second call throws.
 */
package com.zendedex.fragments;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ui.ChildViewPager;

public class FragmentMatchIndex_ViewBinding implements Unbinder {
  private FragmentMatchIndex target;

  public FragmentMatchIndex_ViewBinding(FragmentMatchIndex target, View source) {
    this.target = target;

    target.rbGroupCol = Utils.findRequiredViewAsType(source, R.id.rb_group_col, "field 'rbGroupCol'", RadioGroup.class);
    target.rbOp = Utils.findRequiredViewAsType(source, R.id.rb_op, "field 'rbOp'", RadioButton.class);
    target.rbYp = Utils.findRequiredViewAsType(source, R.id.rb_yp, "field 'rbYp'", RadioButton.class);
    target.rbDxq = Utils.findRequiredViewAsType(source, R.id.rb_dxq, "field 'rbDxq'", RadioButton.class);
    target.rbYk = Utils.findRequiredViewAsType(source, R.id.rb_yk, "field 'rbYk'", RadioButton.class);
    // A view that is missing or of another class fails here, with the quoted field name in the
    // error.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ChildViewPager.class);
  }

  @Override
  public void unbind() {
    FragmentMatchIndex target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbGroupCol = null;
    target.rbOp = null;
    target.rbYp = null;
    target.rbDxq = null;
    target.rbYk = null;
    // After unbind the fragment holds no references to these views.
    target.mViewpager = null;
  }
}
