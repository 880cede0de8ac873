/*
 * ButterKnife binding that assigns the new-phone screen's phone field, code field and GQSmsButton
 * by id, and sets them back to null on unbind.
 */
package com.zendedex.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ui.GQSmsButton;

public class GQUserNewPhoneActivity_ViewBinding implements Unbinder {
  private GQUserNewPhoneActivity target;

  public GQUserNewPhoneActivity_ViewBinding(GQUserNewPhoneActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GQUserNewPhoneActivity_ViewBinding(GQUserNewPhoneActivity target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.sendSMS = Utils.findRequiredViewAsType(source, R.id.msb_code, "field 'sendSMS'", GQSmsButton.class);
  }

  @Override
  public void unbind() {
    GQUserNewPhoneActivity target = this.target;
    // Unbind works once; calling it again throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.sendSMS = null;
  }
}
