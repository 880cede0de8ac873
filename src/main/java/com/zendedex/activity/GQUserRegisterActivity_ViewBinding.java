/*
 * Fills GQUserRegisterActivity's six view fields and clears them again. The constructor finds each
 * view by id in the source view, the decor view by default, and casts it, with cb_condition taken
 * as a TextView to match the field. unbind sets every field to null. A missing id or a view of
 * another type makes findRequiredViewAsType throw.
 */
package com.zendedex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ui.GQSmsButton;

public class GQUserRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a second unbind is detected.
   */
  private GQUserRegisterActivity target;

  public GQUserRegisterActivity_ViewBinding(GQUserRegisterActivity target) {
    // Searches the whole window, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GQUserRegisterActivity_ViewBinding(GQUserRegisterActivity target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    target.sendSMS = Utils.findRequiredViewAsType(source, R.id.msb_code, "field 'sendSMS'", GQSmsButton.class);
    target.cbCondition = Utils.findRequiredViewAsType(source, R.id.cb_condition, "field 'cbCondition'", TextView.class);
  }

  @Override
  public void unbind() {
    GQUserRegisterActivity target = this.target;
    // Calling unbind twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.etName = null;
    target.etPass = null;
    target.sendSMS = null;
    target.cbCondition = null;
  }
}
