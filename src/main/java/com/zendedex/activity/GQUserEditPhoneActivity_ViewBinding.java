/*
 * Binds the edit-phone screen's five views to its fields and releases them again. The one-argument
 * constructor searches from the window's decor view, and each lookup requires the id to exist with
 * the stated type. unbind nulls the same five fields and clears target.
 */
package com.zendedex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ui.GQSmsButton;

public class GQUserEditPhoneActivity_ViewBinding implements Unbinder {
  private GQUserEditPhoneActivity target;

  public GQUserEditPhoneActivity_ViewBinding(GQUserEditPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GQUserEditPhoneActivity_ViewBinding(GQUserEditPhoneActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or has another view type, and its
    // message names the field given here.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etOldPhone = Utils.findRequiredViewAsType(source, R.id.et_old_phone, "field 'etOldPhone'", EditText.class);
    target.sendSMS = Utils.findRequiredViewAsType(source, R.id.msb_code, "field 'sendSMS'", GQSmsButton.class);
    target.tvBindphone=Utils.findRequiredViewAsType(source,R.id.bind_phone,"field 'tvBindphone'",TextView.class);
  }

  @Override
  public void unbind() {
    GQUserEditPhoneActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.etOldPhone=null;
    target.sendSMS = null;
    target.tvBindphone=null;
  }
}
