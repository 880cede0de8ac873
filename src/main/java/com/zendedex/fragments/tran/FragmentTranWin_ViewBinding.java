/*
 * Fills the fragment's nine view fields by looking each id up in the inflated source view, and
 * clears them again on unbind. findRequiredViewAsType throws an exception naming the field if a
 * view is absent or of the wrong type, so the layout must contain every id listed here.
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

public class FragmentTranWin_ViewBinding implements Unbinder {
  private FragmentTranWin target;

  public FragmentTranWin_ViewBinding(FragmentTranWin target, View source) {
    // Kept so unbind can reach the same fragment; set to null afterwards to mark the bindings as
    // cleared.
    this.target = target;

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
    FragmentTranWin target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the view hierarchy.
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
