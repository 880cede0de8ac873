/*
 * Connects FragmentRecordDXQ's view fields to the views of its inflated layout. The constructor
 * looks up each view by id inside source and stores it, cast to the field's type, in the matching
 * field of target; unbind later clears them all. A binding can be unbound only once, since a
 * second call throws.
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

public class FragmentRecordDXQ_ViewBinding implements Unbinder {
  private FragmentRecordDXQ target;

  public FragmentRecordDXQ_ViewBinding(FragmentRecordDXQ target, View source) {
    this.target = target;

    // Each lookup fails if source holds no view with that id or the view is of another type; the
    // quoted field name is the description used in that failure.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mRefreshLayout'", SwipeRefreshLoadLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'mRecyclerView'", RecyclerView.class);
    target.rgSelecter = Utils.findRequiredViewAsType(source, R.id.id_rg_selecter, "field 'rgSelecter'", RadioGroup.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.id_rb_all, "field 'rbAll'", RadioButton.class);
    target.rbD = Utils.findRequiredViewAsType(source, R.id.id_rb_d, "field 'rbD'", RadioButton.class);
    target.rbX = Utils.findRequiredViewAsType(source, R.id.id_rb_x, "field 'rbX'", RadioButton.class);
    target.roupTop = Utils.findRequiredViewAsType(source, R.id.id_rg_selecter_top, "field 'roupTop'", RadioGroup.class);
    target.btnAll = Utils.findRequiredViewAsType(source, R.id.id_index_all, "field 'btnAll'", RadioButton.class);
    target.btnJingcai = Utils.findRequiredViewAsType(source, R.id.id_index_jingcai, "field 'btnJingcai'", RadioButton.class);
    target.btnBeidan = Utils.findRequiredViewAsType(source, R.id.id_index_beidan, "field 'btnBeidan'", RadioButton.class);
    target.btnZucai = Utils.findRequiredViewAsType(source, R.id.id_index_zucai, "field 'btnZucai'", RadioButton.class);
  }

  @Override
  public void unbind() {
    FragmentRecordDXQ target = this.target;
    // target is cleared before the fields, so a repeated unbind hits this check instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view references means the fragment stops holding on to views from a layout it no
    // longer uses.
    target.emptyView = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.rgSelecter = null;
    target.rbAll = null;
    target.rbD = null;
    target.rbX = null;
    target.roupTop = null;
    target.btnAll = null;
    target.btnJingcai = null;
    target.btnBeidan = null;
    target.btnZucai = null;
  }
}
