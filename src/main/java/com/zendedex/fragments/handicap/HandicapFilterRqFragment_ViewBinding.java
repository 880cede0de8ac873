/*
 * Binds the fragment's six view fields to views found by id in the inflated layout, and sets them
 * all back to null on unbind.
 */
package com.zendedex.fragments.handicap;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class HandicapFilterRqFragment_ViewBinding implements Unbinder {
  private HandicapFilterRqFragment target;

  public HandicapFilterRqFragment_ViewBinding(HandicapFilterRqFragment target, View source) {
    this.target = target;

    // The ButterKnife helper fails when no view with this id exists or when the view is not of the
    // given type. The quoted field name is used in that error message.
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    target.cbClear = Utils.findRequiredViewAsType(source, R.id.cb_clear, "field 'cbClear'", CheckBox.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'mRecyclerView'", RecyclerView.class);
    target.tvAllEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvAllEmpty'", TextView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'layoutBottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HandicapFilterRqFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbAll = null;
    target.cbClear = null;
    target.btnSure = null;
    target.mRecyclerView = null;
    target.tvAllEmpty = null;
    target.layoutBottom = null;
  }
}
