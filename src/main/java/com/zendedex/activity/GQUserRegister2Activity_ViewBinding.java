/*
 * Fills GQUserRegister2Activity's seven view fields and clears them again. The constructor looks
 * up each view by id in the source view, the window's decor view by default, and casts it to the
 * field's type; unbind then sets every field to null. findRequiredViewAsType throws if an id is
 * missing or the view has another type, so these ids and types must stay in step with the layout.
 */
package com.zendedex.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ui.GQSmsButton;

public class GQUserRegister2Activity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, which sets it to null so that a second unbind can be detected.
   */
  private GQUserRegister2Activity target;

  public GQUserRegister2Activity_ViewBinding(GQUserRegister2Activity target) {
    // Looks up views in the whole window, so it must run after the activity's layout is set, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public GQUserRegister2Activity_ViewBinding(GQUserRegister2Activity target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    target.sendSMS = Utils.findRequiredViewAsType(source, R.id.msb_code, "field 'sendSMS'", GQSmsButton.class);
    target.cbCondition = Utils.findRequiredViewAsType(source, R.id.cb_condition, "field 'cbCondition'", CheckBox.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.id_condition_tv, "field 'tvCondition'", TextView.class);
  }

  @Override
  public void unbind() {
    GQUserRegister2Activity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references keeps them from being held through the activity after
    // unbinding.
    target.etPhone = null;
    target.etCode = null;
    target.etName = null;
    target.etPass = null;
    target.sendSMS = null;
    target.cbCondition = null;
    target.tvCondition = null;
  }
}
