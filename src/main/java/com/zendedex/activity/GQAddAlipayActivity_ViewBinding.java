/*
 * Connects GQAddAlipayActivity's edAlipay field to the EditText with id id_alipay_no and tvConfirm
 * to the TextView btn_confirm, looking them up in the decor view by default or in a given root.
 * unbind nulls both fields after clearing target, so calling it twice throws
 * IllegalStateException.
 */
package com.zendedex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQAddAlipayActivity_ViewBinding implements Unbinder {
  private GQAddAlipayActivity target;

  public GQAddAlipayActivity_ViewBinding(GQAddAlipayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GQAddAlipayActivity_ViewBinding(GQAddAlipayActivity target, View source) {
    this.target = target;

    target.edAlipay = Utils.findRequiredViewAsType(source, R.id.id_alipay_no, "field 'edAlipay'", EditText.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    GQAddAlipayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edAlipay = null;
    target.tvConfirm = null;
  }
}
