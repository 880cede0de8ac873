/*
 * Connects FragmentTranAll's view fields to views in the inflated layout and detaches them again.
 * The constructor looks up each id in source and assigns it to the matching field, and
 * Utils.findRequiredViewAsType fails when an id is missing or its view is of another type. unbind
 * sets the same nine fields to null so the fragment holds no view references afterwards.
 */
package com.zendedex.fragments.tran;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

public class FragmentTranAll_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that null is what marks the bindings as cleared.
   */
  private FragmentTranAll target;

  public FragmentTranAll_ViewBinding(FragmentTranAll target, View source) {
    this.target = target;

    // The quoted field name is used in the failure message if the view is absent.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mRefreshLayout'", SwipeRefreshLoadLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
    target.rltop = Utils.findRequiredViewAsType(source, R.id.id_top, "field 'rltop'", LinearLayout.class);
    target.roupTop = Utils.findRequiredViewAsType(source, R.id.id_rg_selecter_top, "field 'roupTop'", RadioGroup.class);
    target.btnAll = Utils.findRequiredViewAsType(source, R.id.id_index_all, "field 'btnAll'", RadioButton.class);
    target.btnJingcai = Utils.findRequiredViewAsType(source, R.id.id_index_jingcai, "field 'btnJingcai'", RadioButton.class);
    target.btnBeidan = Utils.findRequiredViewAsType(source, R.id.id_index_beidan, "field 'btnBeidan'", RadioButton.class);
    target.btnZucai = Utils.findRequiredViewAsType(source, R.id.id_index_zucai, "field 'btnZucai'", RadioButton.class);
  }

  @Override
  public void unbind() {
    FragmentTranAll target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding itself no longer holds the fragment.
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.emptyView = null;
    target.rltop = null;
    target.roupTop = null;
    target.btnAll = null;
    target.btnJingcai = null;
    target.btnBeidan = null;
    target.btnZucai = null;
  }
}
