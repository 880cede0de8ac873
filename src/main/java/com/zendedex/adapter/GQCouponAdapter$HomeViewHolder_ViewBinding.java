/*
 * Attaches the five annotated view fields of GQCouponAdapter.HomeViewHolder to views found by id
 * in the row, and detaches them on unbind. ButterKnife.bind in the holder constructor creates it.
 * Each lookup throws if the id is missing or the view is not of the expected class, and the quoted
 * field name appears in the message.
 */
package com.zendedex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQCouponAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  private GQCouponAdapter.HomeViewHolder target;

  public GQCouponAdapter$HomeViewHolder_ViewBinding(GQCouponAdapter.HomeViewHolder target,
      View source) {
    this.target = target;

    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.id_coupon_status, "field 'imgStatus'", ImageView.class);
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.id_coupon_endtime, "field 'tvEndtime'", TextView.class);
    target.imgTip = Utils.findRequiredViewAsType(source, R.id.id_coupon_status_tip, "field 'imgTip'", ImageView.class);
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.id_coupon_name, "field 'tvCouponName'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.id_coupon_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    GQCouponAdapter.HomeViewHolder target = this.target;
    // A second unbind throws, because target is cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgStatus = null;
    target.tvEndtime = null;
    target.imgTip = null;
    target.tvCouponName = null;
    target.tvTip = null;
  }
}
