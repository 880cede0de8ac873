/*
 * Connects LeagueFilterJcFragment's annotated view fields to views in the inflated layout and
 * releases them again. The constructor looks up each id in source and casts it to the field's type
 * through Utils.findRequiredViewAsType, which treats every one of these views as required. unbind
 * nulls the same ten fields and drops the target, so calling it a second time throws
 * IllegalStateException.
 */
package com.zendedex.fragments.league;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ui.GQScrollView;

public class LeagueFilterJcFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the bindings as already cleared.
   */
  private LeagueFilterJcFragment target;

  public LeagueFilterJcFragment_ViewBinding(LeagueFilterJcFragment target, View source) {
    this.target = target;

    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    target.cbClear = Utils.findRequiredViewAsType(source, R.id.cb_clear, "field 'cbClear'", CheckBox.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
    target.mRecyclerViewHot = Utils.findRequiredViewAsType(source, R.id.recycler_list_hot, "field 'mRecyclerViewHot'", RecyclerView.class);
    target.tvHotEmpty = Utils.findRequiredViewAsType(source, R.id.id_empty_hot, "field 'tvHotEmpty'", TextView.class);
    target.mRecyclerViewOther = Utils.findRequiredViewAsType(source, R.id.recycler_list_other, "field 'mRecyclerViewOther'", RecyclerView.class);
    target.tvOtherEmpty = Utils.findRequiredViewAsType(source, R.id.id_empty_other, "field 'tvOtherEmpty'", TextView.class);
    target.viewScroll = Utils.findRequiredViewAsType(source, R.id.id_scrollview, "field 'viewScroll'", GQScrollView.class);
    target.tvAllEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvAllEmpty'", TextView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'layoutBottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LeagueFilterJcFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbAll = null;
    target.cbClear = null;
    target.btnSure = null;
    target.mRecyclerViewHot = null;
    target.tvHotEmpty = null;
    target.mRecyclerViewOther = null;
    target.tvOtherEmpty = null;
    target.viewScroll = null;
    target.tvAllEmpty = null;
    target.layoutBottom = null;
  }
}
