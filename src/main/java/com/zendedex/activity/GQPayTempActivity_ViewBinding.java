/*
 * Connects the payment screen's views to the fields of GQPayTempActivity and later releases them.
 * The two-argument constructor looks up each id under a root view and stores the activity. unbind
 * then sets every one of those fields back to null. A binding can be released only once, because
 * unbind clears its own target and refuses a second call.
 */
package com.zendedex.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQPayTempActivity_ViewBinding implements Unbinder {
    private GQPayTempActivity target;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set
     * when this constructor runs.
     */
    public GQPayTempActivity_ViewBinding(GQPayTempActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GQPayTempActivity_ViewBinding(GQPayTempActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted text names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.id_pay_temp_title, "field 'tvTitle'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.id_pay_temp_amount, "field 'tvAmount'", TextView.class);
        target.tvCoin = Utils.findRequiredViewAsType(source, R.id.id_pay_temp_aviliable, "field 'tvCoin'", TextView.class);
        target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.id_pay_temp_coupon, "field 'tvCoupon'", TextView.class);
        target.tvNeedAmount = Utils.findRequiredViewAsType(source, R.id.id_pay_amount_need, "field 'tvNeedAmount'", TextView.class);
        // The three payment rows are bound as plain View, so no type cast is checked for them.
        target.layoutPayWx = Utils.findRequiredView(source, R.id.id_pay_wepay, "field 'layoutPayWx'");
        target.layoutPayAlipay = Utils.findRequiredView(source, R.id.id_pay_alipay, "field 'layoutPayAlipay'");
        target.layoutPayCoin = Utils.findRequiredView(source, R.id.id_pay_coin, "field 'layoutPayCoin'");
        target.ivWxPay = Utils.findRequiredViewAsType(source, R.id.id_wepay_select, "field 'ivWxPay'", ImageView.class);
        target.ivCoinPay = Utils.findRequiredViewAsType(source, R.id.id_coin_select, "field 'ivCoinPay'", ImageView.class);
        target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.id_alipay_select, "field 'ivAlipay'", ImageView.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.id_button_pay, "field 'tvPay'", TextView.class);
        target.tvCouponNum = Utils.findRequiredViewAsType(source, R.id.id_tv_coupon, "field 'tvCouponNum'", TextView.class);
        target.cbCondition = Utils.findRequiredViewAsType(source, R.id.cb_condition, "field 'cbCondition'", CheckBox.class);
        target.tvCondition = Utils.findRequiredViewAsType(source, R.id.id_condition_tv, "field 'tvCondition'", TextView.class);
        target.tvCoinsurplus = Utils.findRequiredViewAsType(source, R.id.id_paycoin_value, "field 'tvCoinsurplus'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared first, so the binding counts as
        // released before the fields below are nulled.
        GQPayTempActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvAmount = null;
        target.tvCoin = null;
        target.tvCoupon = null;
        target.tvNeedAmount = null;
        target.layoutPayWx = null;
        target.layoutPayAlipay = null;
        target.layoutPayCoin = null;
        target.ivWxPay = null;
        target.ivCoinPay = null;
        target.ivAlipay = null;
        target.tvPay = null;
        target.tvCouponNum = null;
        target.cbCondition = null;
        target.tvCondition = null;
        target.tvCoinsurplus = null;
    }
}
