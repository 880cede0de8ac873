/*
 * Binds the seven views IndexPageFragment2 uses, by id, into its fields, and clears them again in
 * unbind. The constructor looks each view up in source and casts it to the field's type.
 * findRequiredViewAsType fails with an exception naming the field when a view is missing or has
 * another type. unbind drops the target first, so a second call throws instead of running twice.
 */
package com.zendedex.fragments.detail;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class IndexPageFragment2_ViewBinding implements Unbinder {
  private IndexPageFragment2 target;

  public IndexPageFragment2_ViewBinding(IndexPageFragment2 target, View source) {
    this.target = target;

    target.roupIndex = Utils.findRequiredViewAsType(source, R.id.rb_group_index, "field 'roupIndex'", RadioGroup.class);
    target.btnOp = Utils.findRequiredViewAsType(source, R.id.rb_op, "field 'btnOp'", RadioButton.class);
    target.btnYa = Utils.findRequiredViewAsType(source, R.id.rb_ya, "field 'btnYa'", RadioButton.class);
    target.btnDx = Utils.findRequiredViewAsType(source, R.id.rb_dx, "field 'btnDx'", RadioButton.class);
    target.btnKl = Utils.findRequiredViewAsType(source, R.id.rb_kl, "field 'btnKl'", RadioButton.class);
    target.btnBf = Utils.findRequiredViewAsType(source, R.id.rb_bf, "field 'btnBf'", RadioButton.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_fresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IndexPageFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling each field drops the fragment's references to the views of the layout being
    // released.
    this.target = null;

    target.roupIndex = null;
    target.btnOp = null;
    target.btnYa = null;
    target.btnDx = null;
    target.btnKl = null;
    target.btnBf = null;
    target.mRefreshLayout = null;
  }
}
