/*
 * Fills the fragment's ten view fields from the inflated layout by id, and nulls them again on
 * unbind. The constructor looks up each id in source with a type check, and unbind clears the
 * stored target before the fields. A second unbind therefore throws IllegalStateException.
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

public class LeagueFilterAllFragment_ViewBinding implements Unbinder {
  private LeagueFilterAllFragment target;

  /**
   * Each lookup throws if the id is missing from source or the view is not of the stated class.
   * The quoted field name is used in that error message.
   */
  public LeagueFilterAllFragment_ViewBinding(LeagueFilterAllFragment target, View source) {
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
    LeagueFilterAllFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat call reaches the guard above instead of nulling the fields again.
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
