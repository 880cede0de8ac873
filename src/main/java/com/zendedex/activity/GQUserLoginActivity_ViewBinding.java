/*
 * ButterKnife binding that finds the login screen's phone, password and remember-me views by id
 * and assigns them to the activity's fields.
 */
package com.zendedex.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQUserLoginActivity_ViewBinding implements Unbinder {
  private GQUserLoginActivity target;

  public GQUserLoginActivity_ViewBinding(GQUserLoginActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GQUserLoginActivity_ViewBinding(GQUserLoginActivity target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    target.cbRemember = Utils.findRequiredViewAsType(source, R.id.cb_remember, "field 'cbRemember'", CheckBox.class);
  }

  @Override
  public void unbind() {
    GQUserLoginActivity target = this.target;
    // A second unbind throws because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPass = null;
    target.cbRemember = null;
  }
}
