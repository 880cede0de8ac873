/*
 * Binds the phone field, code field and SMS button of GQRegister1Activity by id, and clears them
 * on unbind. Without a view argument, the lookups run under the activity window's decor view.
 */
package com.zendedex.activity.register;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ui.GQSmsButton;

public class GQRegister1Activity_ViewBinding implements Unbinder {
  private GQRegister1Activity target;

  public GQRegister1Activity_ViewBinding(GQRegister1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GQRegister1Activity_ViewBinding(GQRegister1Activity target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.sendSMS = Utils.findRequiredViewAsType(source, R.id.msb_code, "field 'sendSMS'", GQSmsButton.class);
  }

  @Override
  public void unbind() {
    GQRegister1Activity target = this.target;
    // unbind nulls the target before the fields, so calling it twice throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.sendSMS = null;
  }
}
