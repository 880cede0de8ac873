/*
 * Connects GQModePayActivity's @BindView fields to views found in its layout, and forwards clicks
 * on the five @OnClick views to onViewClicked. The constructor assigns each field and attaches a
 * DebouncingOnClickListener, which ignores clicks that arrive in quick succession. It keeps its
 * own references to the clickable views so that unbind can clear every field and detach those
 * listeners. unbind may run only once per instance.
 */
package com.zendedex.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQModePayActivity_ViewBinding implements Unbinder {
  private GQModePayActivity target;

  /**
   * Each clickable view is held here so that unbind can remove its listener after the activity's
   * fields have been cleared.
   */
  private View viewPayWepay;

  private View viewPayAlipay;

  private View viewButtonPay;

  private View viewPayClose;

  private View viewPayCoupon;

  /**
   * Uses the window's decor view as the root, so all the ids below are looked up in the activity's
   * whole view tree.
   */
  public GQModePayActivity_ViewBinding(GQModePayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is missing or has the wrong type,
   * so a layout change that drops or retypes any of these views fails here, at binding time.
   */
  public GQModePayActivity_ViewBinding(final GQModePayActivity target, View source) {
    this.target = target;

    View view;
    target.modeImg = Utils.findRequiredViewAsType(source, R.id.id_mode_img, "field 'modeImg'", ImageView.class);
    target.moddeTv = Utils.findRequiredViewAsType(source, R.id.id_mode_tv, "field 'moddeTv'", TextView.class);
    target.tvRemain = Utils.findRequiredViewAsType(source, R.id.id_mode_tip, "field 'tvRemain'", TextView.class);
    target.recyclerViewModelist = Utils.findRequiredViewAsType(source, R.id.id_recycle_mode_list, "field 'recyclerViewModelist'", RecyclerView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.id_info, "field 'tvInfo'", TextView.class);
    target.layoutPayment = Utils.findRequiredView(source, R.id.id_layout_payment, "field 'layoutPayment'");
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.id_pay_money, "field 'tvPayMoney'", TextView.class);
    // Views that are both fields and click targets are looked up once and reused for the field,
    // the saved reference and the listener.
    view = Utils.findRequiredView(source, R.id.id_pay_wepay, "field 'layoutPayWx' and method 'onViewClicked'");
    target.layoutPayWx = view;
    viewPayWepay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_pay_alipay, "field 'layoutPayAlipay' and method 'onViewClicked'");
    target.layoutPayAlipay = view;
    viewPayAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivWxPay = Utils.findRequiredViewAsType(source, R.id.id_wepay_select, "field 'ivWxPay'", ImageView.class);
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.id_alipay_select, "field 'ivAlipay'", ImageView.class);
    target.ivCoupon = Utils.findRequiredViewAsType(source, R.id.id_coupon_select, "field 'ivCoupon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.id_button_pay, "field 'tvPay' and method 'onViewClicked'");
    // castView checks the already-found view against TextView, so a pay button that is not a
    // TextView fails here rather than at first use.
    target.tvPay = Utils.castView(view, R.id.id_button_pay, "field 'tvPay'", TextView.class);
    viewButtonPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_pay_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.id_pay_close, "field 'ivClose'", ImageView.class);
    viewPayClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCouponCount = Utils.findRequiredViewAsType(source, R.id.id_coupon_num, "field 'tvCouponCount'", TextView.class);
    target.viewCoupon = Utils.findRequiredView(source, R.id.id_view_coupon, "field 'viewCoupon'");
    view = Utils.findRequiredView(source, R.id.id_pay_coupon, "field 'layoutCoupon' and method 'onViewClicked'");
    target.layoutCoupon = Utils.castView(view, R.id.id_pay_coupon, "field 'layoutCoupon'", RelativeLayout.class);
    viewPayCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clearing target first makes a second call throw instead of touching views that have already
   * been released.
   */
  @Override
  public void unbind() {
    GQModePayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modeImg = null;
    target.moddeTv = null;
    target.tvRemain = null;
    target.recyclerViewModelist = null;
    target.tvInfo = null;
    target.layoutPayment = null;
    target.tvPayMoney = null;
    target.layoutPayWx = null;
    target.layoutPayAlipay = null;
    target.ivWxPay = null;
    target.ivAlipay = null;
    target.ivCoupon = null;
    target.tvPay = null;
    target.ivClose = null;
    target.tvCouponCount = null;
    target.viewCoupon = null;
    target.layoutCoupon = null;

    // Listeners are detached through the saved references, because the activity's fields are
    // already null at this point.
    viewPayWepay.setOnClickListener(null);
    viewPayWepay = null;
    viewPayAlipay.setOnClickListener(null);
    viewPayAlipay = null;
    viewButtonPay.setOnClickListener(null);
    viewButtonPay = null;
    viewPayClose.setOnClickListener(null);
    viewPayClose = null;
    viewPayCoupon.setOnClickListener(null);
    viewPayCoupon = null;
  }
}
