/*
 * ButterKnife binding that the fragment's ButterKnife.bind call uses to fill its @BindView fields
 * from the inflated root view; unbind clears them again.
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

public class LeagueFilterZcFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is set to null by unbind, which marks the binding as
   * spent.
   */
  private LeagueFilterZcFragment target;

  /**
   * Each view is found by id under source and cast to the field's type. findRequiredViewAsType
   * fails with the quoted field name if a view is missing or of another type.
   */
  public LeagueFilterZcFragment_ViewBinding(LeagueFilterZcFragment target, View source) {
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
    LeagueFilterZcFragment target = this.target;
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
