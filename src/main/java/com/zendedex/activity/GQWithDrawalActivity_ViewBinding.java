/*
 * Connects GQWithDrawalActivity's seven view fields to the views in its layout and clears them
 * again on unbind. The one-argument constructor searches the window's decor view. Each lookup is
 * required and typed, so a missing id or a wrong view class fails during binding rather than later
 * when the field is used.
 */
package com.zendedex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQWithDrawalActivity_ViewBinding implements Unbinder {
  private GQWithDrawalActivity target;

  public GQWithDrawalActivity_ViewBinding(GQWithDrawalActivity target) {
    // Delegates to the two-argument constructor, using the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public GQWithDrawalActivity_ViewBinding(GQWithDrawalActivity target, View source) {
    this.target = target;

    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.id_balance, "field 'tvBalance'", TextView.class);
    target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.id_alipay_no, "field 'tvAlipay'", TextView.class);
    target.edAmount = Utils.findRequiredViewAsType(source, R.id.id_input_amount, "field 'edAmount'", EditText.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'tvConfirm'", TextView.class);
    target.layoutAlipay = Utils.findRequiredViewAsType(source, R.id.id_rl_no, "field 'layoutAlipay'", RelativeLayout.class);
    target.tvAllWithdrawal = Utils.findRequiredViewAsType(source, R.id.id_tv_all, "field 'tvAllWithdrawal'", TextView.class);
    target.imgClear = Utils.findRequiredViewAsType(source, R.id.id_clear, "field 'imgClear'", ImageView.class);
  }

  @Override
  public void unbind() {
    GQWithDrawalActivity target = this.target;
    // A second unbind call throws instead of passing silently, because target is set to null on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;
    target.tvAlipay = null;
    target.edAmount = null;
    target.tvConfirm = null;
    target.layoutAlipay = null;
    target.tvAllWithdrawal = null;
    target.imgClear = null;
  }
}
