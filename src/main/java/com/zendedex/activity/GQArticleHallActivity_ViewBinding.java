/*
 * Connects GQArticleHallActivity's fields to views looked up by id inside a source view, and sends
 * clicks on four payment views to the activity's onViewClicked. The constructor fills every field
 * at once; unbind later nulls them and removes the four click listeners. The four views that carry
 * listeners are also kept in this object's own fields, so unbind can still reach them after the
 * activity's fields are cleared. Each instance can be unbound only once.
 */
package com.zendedex.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ui.GQSearchEditText;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

public class GQArticleHallActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks this binding as already released.
   */
  private GQArticleHallActivity target;

  /**
   * Held apart from the activity's fields so unbind can detach the listener even after those
   * fields are nulled.
   */
  private View layoutPayWxView;
  private View layoutPayAlipayView;
  private View tvPayView;
  private View ivCloseView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found.
   */
  public GQArticleHallActivity_ViewBinding(GQArticleHallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source must contain every id below. findRequiredView throws IllegalStateException when an id
   * is missing, and findRequiredViewAsType also throws when the view has another class. A layout
   * change that breaks one of these therefore fails at binding time rather than later.
   */
  public GQArticleHallActivity_ViewBinding(final GQArticleHallActivity target, View source) {
    this.target = target;

    View view;
    // Left as a plain View because no type is requested for this field.
    target.vFilterTemp = Utils.findRequiredView(source, R.id.ll_filter_temp, "field 'vFilterTemp'");
    target.cbPriceTemp = Utils.findRequiredViewAsType(source, R.id.filter_price_temp, "field 'cbPriceTemp'", CheckBox.class);
    target.cbPlayTemp = Utils.findRequiredViewAsType(source, R.id.filter_play_temp, "field 'cbPlayTemp'", CheckBox.class);
    target.cbOrderTemp = Utils.findRequiredViewAsType(source, R.id.filter_order_temp, "field 'cbOrderTemp'", CheckBox.class);
    target.cbStateTemp = Utils.findRequiredViewAsType(source, R.id.filter_state_temp, "field 'cbStateTemp'", CheckBox.class);
    target.vFilterRoot = Utils.findRequiredView(source, R.id.rl_filter_root, "field 'vFilterRoot'");
    target.vFilter = Utils.findRequiredView(source, R.id.rl_filter, "field 'vFilter'");
    target.recyclerPlay = Utils.findRequiredViewAsType(source, R.id.recycler_play, "field 'recyclerPlay'", RecyclerView.class);
    target.recyclerOrder = Utils.findRequiredViewAsType(source, R.id.recycler_order, "field 'recyclerOrder'", RecyclerView.class);
    target.recyclerPrice = Utils.findRequiredViewAsType(source, R.id.recycler_price, "field 'recyclerPrice'", RecyclerView.class);
    target.recyclerState = Utils.findRequiredViewAsType(source, R.id.recycler_state, "field 'recyclerState'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mRefreshLayout'", SwipeRefreshLoadLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_data, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
    target.imgWhrite = Utils.findRequiredViewAsType(source, R.id.id_whrite_article, "field 'imgWhrite'", ImageView.class);
    target.imgFocus = Utils.findRequiredViewAsType(source, R.id.filter_focus, "field 'imgFocus'", CheckBox.class);
    target.imgPublish = Utils.findRequiredViewAsType(source, R.id.img_publish, "field 'imgPublish'", ImageView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'textView2'", TextView.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.id_hall_search, "field 'imgSearch'", ImageView.class);
    target.viewQuery = Utils.findRequiredView(source, R.id.id_rl_query, "field 'viewQuery'");
    target.imgQueryBack = Utils.findRequiredViewAsType(source, R.id.id_btn_back, "field 'imgQueryBack'", ImageView.class);
    target.tvQueryCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvQueryCancel'", TextView.class);
    target.mQuery = Utils.findRequiredViewAsType(source, R.id.set_query, "field 'mQuery'", GQSearchEditText.class);
    target.mQueryRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'mQueryRecyclerView'", RecyclerView.class);
    target.layoutQueryNone = Utils.findRequiredViewAsType(source, R.id.id_none_ll, "field 'layoutQueryNone'", RelativeLayout.class);
    target.mRecycleSeach = Utils.findRequiredViewAsType(source, R.id.id_serch_view, "field 'mRecycleSeach'", RecyclerView.class);
    target.imgClear = Utils.findRequiredViewAsType(source, R.id.id_history_clear, "field 'imgClear'", ImageView.class);
    target.layoutPayment = Utils.findRequiredView(source, R.id.id_layout_payment, "field 'layoutPayment'");
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.id_pay_money, "field 'tvPayMoney'", TextView.class);
    // The description names both the field and the method, so a missing-view error states what
    // needed this view.
    view = Utils.findRequiredView(source, R.id.id_pay_wepay, "field 'layoutPayWx' and method 'onViewClicked'");
    target.layoutPayWx = view;
    layoutPayWxView = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, so a
    // burst of taps in that window reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along, so one handler on the activity serves all four views.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_pay_alipay, "field 'layoutPayAlipay' and method 'onViewClicked'");
    target.layoutPayAlipay = view;
    layoutPayAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWxPay = Utils.findRequiredViewAsType(source, R.id.id_wepay_select, "field 'ivWxPay'", ImageView.class);
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.id_alipay_select, "field 'ivAlipay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.id_button_pay, "field 'tvPay' and method 'onViewClicked'");
    // The same view is kept untyped for the listener field and cast to TextView for the activity's
    // field; castView throws if it is not a TextView.
    target.tvPay = Utils.castView(view, R.id.id_button_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_pay_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.id_pay_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GQArticleHallActivity target = this.target;
    // A second unbind fails at once instead of quietly working on a binding that is already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so from here on the binding no longer refers to the activity.
    this.target = null;

    // Nulling these lets this layout's views be collected even while the activity object itself is
    // still referenced.
    target.vFilterTemp = null;
    target.cbPriceTemp = null;
    target.cbPlayTemp = null;
    target.cbOrderTemp = null;
    target.cbStateTemp = null;
    target.vFilterRoot = null;
    target.vFilter = null;
    target.recyclerPlay = null;
    target.recyclerOrder = null;
    target.recyclerPrice = null;
    target.recyclerState = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.emptyView = null;
    target.imgWhrite = null;
    target.imgFocus = null;
    target.imgPublish = null;
    target.textView1 = null;
    target.textView2 = null;
    target.imgSearch = null;
    target.viewQuery = null;
    target.imgQueryBack = null;
    target.tvQueryCancel = null;
    target.mQuery = null;
    target.mQueryRecyclerView = null;
    target.layoutQueryNone = null;
    target.mRecycleSeach = null;
    target.imgClear = null;
    target.layoutPayment = null;
    target.tvPayMoney = null;
    target.layoutPayWx = null;
    target.layoutPayAlipay = null;
    target.ivWxPay = null;
    target.ivAlipay = null;
    target.tvPay = null;
    target.ivClose = null;

    // Each anonymous listener captured target, so removing the listeners drops the views' path
    // back to the activity.
    layoutPayWxView.setOnClickListener(null);
    layoutPayWxView = null;
    layoutPayAlipayView.setOnClickListener(null);
    layoutPayAlipayView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
