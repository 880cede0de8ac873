/*
 * Binds GQAccountAdapter.HomeViewHolder's four view fields to their views in an account row and
 * nulls them on unbind, which can run only once.
 */
package com.zendedex.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQAccountAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  private GQAccountAdapter.HomeViewHolder target;

  public GQAccountAdapter$HomeViewHolder_ViewBinding(GQAccountAdapter.HomeViewHolder target,
      View source) {
    this.target = target;

    // The field names differ from the ids: the title field is bound to the business id and the
    // money field to the amount id, each checked for presence and type.
    target.tvAccountTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_account_business, "field 'tvAccountTitle'", TextView.class);
    target.tvAccountTime = Utils.findRequiredViewAsType(source, R.id.id_tv_account_time, "field 'tvAccountTime'", TextView.class);
    target.tvAccountMoney = Utils.findRequiredViewAsType(source, R.id.id_tv_account_amount, "field 'tvAccountMoney'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.id_rl_item, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GQAccountAdapter.HomeViewHolder target = this.target;
    // A cleared target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccountTitle = null;
    target.tvAccountTime = null;
    target.tvAccountMoney = null;
    target.rlItem = null;
  }
}
