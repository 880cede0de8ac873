/*
 * Binds the radio group, its four buttons and the ChildViewPager into a FragmentMatchAnalysis's
 * fields, each looked up by id in the inflated layout and cast to its field type. unbind nulls the
 * same six fields and throws if it is called a second time.
 */
package com.zendedex.fragments;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ui.ChildViewPager;

public class FragmentMatchAnalysis_ViewBinding implements Unbinder {
  private FragmentMatchAnalysis target;

  public FragmentMatchAnalysis_ViewBinding(FragmentMatchAnalysis target, View source) {
    this.target = target;

    target.rbGroupCol = Utils.findRequiredViewAsType(source, R.id.rb_group_col, "field 'rbGroupCol'", RadioGroup.class);
    target.rbJbm = Utils.findRequiredViewAsType(source, R.id.rb_jbm, "field 'rbJbm'", RadioButton.class);
    target.rbOpm = Utils.findRequiredViewAsType(source, R.id.rb_opm, "field 'rbOpm'", RadioButton.class);
    target.rbYpm = Utils.findRequiredViewAsType(source, R.id.rb_ypm, "field 'rbYpm'", RadioButton.class);
    target.rbSjm = Utils.findRequiredViewAsType(source, R.id.rb_sjm, "field 'rbSjm'", RadioButton.class);
    // The pager is looked up as a ChildViewPager, so the layout must declare that class for this
    // id.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ChildViewPager.class);
  }

  @Override
  public void unbind() {
    FragmentMatchAnalysis target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields so that a second unbind call reaches the exception above.
    this.target = null;

    target.rbGroupCol = null;
    target.rbJbm = null;
    target.rbOpm = null;
    target.rbYpm = null;
    target.rbSjm = null;
    target.mViewpager = null;
  }
}
