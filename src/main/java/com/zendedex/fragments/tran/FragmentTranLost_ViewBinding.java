/*
 * Connects FragmentTranLost's view fields to the views in the inflated layout and detaches them
 * again. The constructor finds each id in source and assigns it to its field, with
 * Utils.findRequiredViewAsType failing if an id is absent or its view has another type. unbind
 * clears the same nine fields so the fragment keeps no view references once its views are gone.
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

public class FragmentTranLost_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private FragmentTranLost target;

  public FragmentTranLost_ViewBinding(FragmentTranLost target, View source) {
    this.target = target;

    // The quoted field name appears in the failure message when the view can't be found.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mRefreshLayout'", SwipeRefreshLoadLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
    target.rLTop = Utils.findRequiredViewAsType(source, R.id.id_top, "field 'rLTop'", LinearLayout.class);
    target.roupTop = Utils.findRequiredViewAsType(source, R.id.id_rg_selecter_top, "field 'roupTop'", RadioGroup.class);
    target.btnAll = Utils.findRequiredViewAsType(source, R.id.id_index_all, "field 'btnAll'", RadioButton.class);
    target.btnJingcai = Utils.findRequiredViewAsType(source, R.id.id_index_jingcai, "field 'btnJingcai'", RadioButton.class);
    target.btnBeidan = Utils.findRequiredViewAsType(source, R.id.id_index_beidan, "field 'btnBeidan'", RadioButton.class);
    target.btnZucai = Utils.findRequiredViewAsType(source, R.id.id_index_zucai, "field 'btnZucai'", RadioButton.class);
  }

  @Override
  public void unbind() {
    FragmentTranLost target = this.target;
    // A second call throws rather than returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so the binding no longer holds the fragment.
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.emptyView = null;
    target.rLTop = null;
    target.roupTop = null;
    target.btnAll = null;
    target.btnJingcai = null;
    target.btnBeidan = null;
    target.btnZucai = null;
  }
}
