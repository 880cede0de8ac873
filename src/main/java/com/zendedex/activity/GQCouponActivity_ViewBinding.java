/*
 * Butter Knife binding for the coupon screen: each required view is looked up by id, cast to its
 * field type and stored on the activity. unbind nulls those fields again. The one-argument
 * constructor uses the window's decor view as the root, and calling unbind a second time throws
 * IllegalStateException.
 */
package com.zendedex.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

public class GQCouponActivity_ViewBinding implements Unbinder {
  private GQCouponActivity target;

  public GQCouponActivity_ViewBinding(GQCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GQCouponActivity_ViewBinding(GQCouponActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.swipeLayoutCoupon = Utils.findRequiredViewAsType(source, R.id.id_swipe_coupon, "field 'swipeLayoutCoupon'", SwipeRefreshLoadLayout.class);
    target.recyclerViewCoupon = Utils.findRequiredViewAsType(source, R.id.id_recycle_coupon, "field 'recyclerViewCoupon'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.id_top_tip, "field 'layoutTop'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GQCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayoutCoupon = null;
    target.recyclerViewCoupon = null;
    target.emptyView = null;
    target.layoutTop = null;
  }
}
