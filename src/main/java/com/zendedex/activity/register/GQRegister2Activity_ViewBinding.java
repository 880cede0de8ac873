/*
 * Binds the six views GQRegister2Activity needs by id: the name, password and invitation fields,
 * the agreement tick and the two policy links. It releases them on unbind. The one-argument
 * constructor searches under the activity window's decor view.
 */
package com.zendedex.activity.register;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQRegister2Activity_ViewBinding implements Unbinder {
  private GQRegister2Activity target;

  public GQRegister2Activity_ViewBinding(GQRegister2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GQRegister2Activity_ViewBinding(GQRegister2Activity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing under source or the view is of
    // another type.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    target.etInvitation = Utils.findRequiredViewAsType(source, R.id.et_invitation_code, "field 'etInvitation'", EditText.class);
    target.cbCondition = Utils.findRequiredViewAsType(source, R.id.cb_condition, "field 'cbCondition'", TextView.class);
    target.txtService = Utils.findRequiredViewAsType(source, R.id.txtService, "field 'txtService'", TextView.class);
    target.txtYingShuoming = Utils.findRequiredViewAsType(source, R.id.txtYingShuoming, "field 'txtYingShuoming'", TextView.class);
  }

  @Override
  public void unbind() {
    GQRegister2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind call throw.
    this.target = null;

    target.etName = null;
    target.etPass = null;
    target.etInvitation = null;
    target.cbCondition = null;
    target.txtService = null;
    target.txtYingShuoming = null;
  }
}
