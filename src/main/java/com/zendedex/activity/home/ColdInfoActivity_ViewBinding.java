/*
 * Binds ColdInfoActivity's eight view fields by resource id, and clears them again on unbind. The
 * one-argument constructor searches the activity window's decor view, while the two-argument one
 * accepts any root view. Each lookup is required, so a missing id or a view of the wrong class
 * stops construction instead of leaving a null field. mAdapter is not a bound view and is neither
 * set nor cleared here.
 */
package com.zendedex.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class ColdInfoActivity_ViewBinding implements Unbinder {
  private ColdInfoActivity target;

  public ColdInfoActivity_ViewBinding(ColdInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ColdInfoActivity_ViewBinding(ColdInfoActivity target, View source) {
    this.target = target;

    // The strings name the fields, so a failed lookup can say which field could not be bound.
    target.radioGroupCold = Utils.findRequiredViewAsType(source, R.id.rb_group_cold, "field 'radioGroupCold'", RadioGroup.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'mRecyclerView'", RecyclerView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.id_info_num, "field 'tvNum'", TextView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.id_info_sort, "field 'tvSort'", TextView.class);
    target.tvSortSymbol = Utils.findRequiredViewAsType(source, R.id.id_info_sort_symbol, "field 'tvSortSymbol'", TextView.class);
    target.tvMostresult = Utils.findRequiredViewAsType(source, R.id.id_info_mortresult, "field 'tvMostresult'", TextView.class);
    target.tvHistoryresult = Utils.findRequiredViewAsType(source, R.id.id_info_history_result, "field 'tvHistoryresult'", TextView.class);
  }

  @Override
  public void unbind() {
    ColdInfoActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroupCold = null;
    target.tvEmpty = null;
    target.mRecyclerView = null;
    target.tvNum = null;
    target.tvSort = null;
    target.tvSortSymbol = null;
    target.tvMostresult = null;
    target.tvHistoryresult = null;
  }
}
