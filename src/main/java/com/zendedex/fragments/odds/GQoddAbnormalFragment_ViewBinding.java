/*
 * Connects a GQoddAbnormalFragment to the views of an inflated layout and later disconnects it.
 * The constructor looks up nine views in source by id and stores each in the matching fragment
 * field. unbind sets the same nine fields back to null and works only once per binding object.
 */
package com.zendedex.fragments.odds;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

public class GQoddAbnormalFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields were filled. unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  private GQoddAbnormalFragment target;

  /**
   * Each lookup throws if source has no view with that id, or if the view found is of another
   * type. So every id listed here must exist in the layout passed as source.
   */
  public GQoddAbnormalFragment_ViewBinding(GQoddAbnormalFragment target, View source) {
    this.target = target;

    target.change_swioelayout = Utils.findRequiredViewAsType(source, R.id.id_activity_change_recycler_swipe, "field 'change_swioelayout'", SwipeRefreshLoadLayout.class);
    target.change_recycler = Utils.findRequiredViewAsType(source, R.id.id_activity_change_recycler_list, "field 'change_recycler'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.id_top_rl, "field 'rlTitle'", RelativeLayout.class);
    target.roupTop = Utils.findRequiredViewAsType(source, R.id.id_rg_selecter_top, "field 'roupTop'", RadioGroup.class);
    target.btnAll = Utils.findRequiredViewAsType(source, R.id.id_index_all, "field 'btnAll'", RadioButton.class);
    target.btnJingcai = Utils.findRequiredViewAsType(source, R.id.id_index_jingcai, "field 'btnJingcai'", RadioButton.class);
    target.btnBeidan = Utils.findRequiredViewAsType(source, R.id.id_index_beidan, "field 'btnBeidan'", RadioButton.class);
    target.btnZucai = Utils.findRequiredViewAsType(source, R.id.id_index_zucai, "field 'btnZucai'", RadioButton.class);
  }

  @Override
  public void unbind() {
    GQoddAbnormalFragment target = this.target;
    // The target is copied to a local and the field is cleared before the fields are nulled. A
    // second call therefore reaches this throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.change_swioelayout = null;
    target.change_recycler = null;
    target.emptyView = null;
    target.rlTitle = null;
    target.roupTop = null;
    target.btnAll = null;
    target.btnJingcai = null;
    target.btnBeidan = null;
    target.btnZucai = null;
  }
}
