/*
 * Connects a FragmentIndex to the views of its layout and disconnects it again. The constructor
 * looks up eleven views under source by id and assigns them to the target's fields, and each
 * lookup requires the view to exist with the stated type. unbind sets those same fields back to
 * null and drops the target, so it may run only once per binding.
 */
package com.zendedex.fragments;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ulib.swiperefreshload.refreshandload.SwipeRecyclerView;

public class FragmentIndex_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private FragmentIndex target;

  public FragmentIndex_ViewBinding(FragmentIndex target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing or the view has
    // another type.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.rgSelecter = Utils.findRequiredViewAsType(source, R.id.id_rg_selecter, "field 'rgSelecter'", RadioGroup.class);
    target.rbWin = Utils.findRequiredViewAsType(source, R.id.id_rb_win, "field 'rbWin'", RadioButton.class);
    target.rbLost = Utils.findRequiredViewAsType(source, R.id.id_rb_lost, "field 'rbLost'", RadioButton.class);
    target.rbLoss = Utils.findRequiredViewAsType(source, R.id.id_rb_loss, "field 'rbLoss'", RadioButton.class);
    target.roupTop = Utils.findRequiredViewAsType(source, R.id.id_rg_selecter_top, "field 'roupTop'", RadioGroup.class);
    target.btnAll = Utils.findRequiredViewAsType(source, R.id.id_index_all, "field 'btnAll'", RadioButton.class);
    target.btnJingcai = Utils.findRequiredViewAsType(source, R.id.id_index_jingcai, "field 'btnJingcai'", RadioButton.class);
    target.btnBeidan = Utils.findRequiredViewAsType(source, R.id.id_index_beidan, "field 'btnBeidan'", RadioButton.class);
    target.btnZucai = Utils.findRequiredViewAsType(source, R.id.id_index_zucai, "field 'btnZucai'", RadioButton.class);
  }

  @Override
  public void unbind() {
    FragmentIndex target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.emptyView = null;
    target.mRecyclerView = null;
    target.rgSelecter = null;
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
