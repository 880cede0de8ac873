/*
 * Binds each view field of a FragmentRecordSPF to its view in the inflated layout, and clears
 * those fields again on unbind. The fragment holds its view references only between the two calls.
 */
package com.zendedex.fragments.record;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

public class FragmentRecordSPF_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound. A null here tells unbind that the bindings were already released.
   */
  private FragmentRecordSPF target;

  /**
   * Looks up each id under source and casts the view to the field's type. findRequiredViewAsType
   * throws with the quoted field name when an id is missing or the view has the wrong type, so the
   * layout must contain all thirteen views. Of the lower buttons, rbLost takes id_rb_p and rbLoss
   * takes id_rb_l.
   */
  public FragmentRecordSPF_ViewBinding(FragmentRecordSPF target, View source) {
    this.target = target;

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mRefreshLayout'", SwipeRefreshLoadLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'mRecyclerView'", RecyclerView.class);
    target.rgSelecter = Utils.findRequiredViewAsType(source, R.id.id_rg_selecter, "field 'rgSelecter'", RadioGroup.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.id_rb_all, "field 'rbAll'", RadioButton.class);
    target.rbWin = Utils.findRequiredViewAsType(source, R.id.id_rb_w, "field 'rbWin'", RadioButton.class);
    target.rbLost = Utils.findRequiredViewAsType(source, R.id.id_rb_p, "field 'rbLost'", RadioButton.class);
    target.rbLoss = Utils.findRequiredViewAsType(source, R.id.id_rb_l, "field 'rbLoss'", RadioButton.class);
    target.roupTop = Utils.findRequiredViewAsType(source, R.id.id_rg_selecter_top, "field 'roupTop'", RadioGroup.class);
    target.btnAll = Utils.findRequiredViewAsType(source, R.id.id_index_all, "field 'btnAll'", RadioButton.class);
    target.btnJingcai = Utils.findRequiredViewAsType(source, R.id.id_index_jingcai, "field 'btnJingcai'", RadioButton.class);
    target.btnBeidan = Utils.findRequiredViewAsType(source, R.id.id_index_beidan, "field 'btnBeidan'", RadioButton.class);
    target.btnZucai = Utils.findRequiredViewAsType(source, R.id.id_index_zucai, "field 'btnZucai'", RadioButton.class);
  }

  @Override
  public void unbind() {
    FragmentRecordSPF target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.rgSelecter = null;
    target.rbAll = null;
    target.rbWin = null;
    target.rbLost = null;
    target.rbLoss = null;
    target.roupTop = null;
    target.btnAll = null;
    target.btnJingcai = null;
    target.btnBeidan = null;
    target.btnZucai = null;
  }
}
