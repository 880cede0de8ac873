/*
 * Binds the password reset screen's five views to its fields and releases them again. The
 * one-argument constructor searches from the window's decor view. Each lookup requires the id to
 * exist with the given type and otherwise fails with a message naming the field.
 */
package com.zendedex.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ui.GQSmsButton;

public class GQUserForgetActivity_ViewBinding implements Unbinder {
  private GQUserForgetActivity target;

  public GQUserForgetActivity_ViewBinding(GQUserForgetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GQUserForgetActivity_ViewBinding(GQUserForgetActivity target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    target.etPass2 = Utils.findRequiredViewAsType(source, R.id.et_pass2, "field 'etPass2'", EditText.class);
    target.sendSMS = Utils.findRequiredViewAsType(source, R.id.msb_code, "field 'sendSMS'", GQSmsButton.class);
  }

  @Override
  public void unbind() {
    GQUserForgetActivity target = this.target;
    // target is cleared by the first unbind, so a second call throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.etPass = null;
    target.etPass2 = null;
    target.sendSMS = null;
  }
}
