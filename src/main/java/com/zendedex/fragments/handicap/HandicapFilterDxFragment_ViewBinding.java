/*
 * Generated ButterKnife binder that looks up the six views by id and assigns them into the
 * fragment's package-private fields. unbind nulls the same fields so the fragment stops holding
 * views.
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

public class HandicapFilterDxFragment_ViewBinding implements Unbinder {
  private HandicapFilterDxFragment target;

  /**
   * Each lookup is a required view, so a layout missing any of these ids or holding a different
   * widget type fails here at bind time.
   */
  public HandicapFilterDxFragment_ViewBinding(HandicapFilterDxFragment target, View source) {
    this.target = target;

    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    target.cbClear = Utils.findRequiredViewAsType(source, R.id.cb_clear, "field 'cbClear'", CheckBox.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'mRecyclerView'", RecyclerView.class);
    target.tvAllEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvAllEmpty'", TextView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'layoutBottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HandicapFilterDxFragment target = this.target;
    // A second unbind call throws, because target was cleared on the first call.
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
