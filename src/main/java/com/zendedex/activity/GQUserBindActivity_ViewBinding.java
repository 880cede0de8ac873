/*
 * Binds et_nick and et_pass from the layout onto GQUserBindActivity's fields and nulls them on
 * unbind. The one-argument constructor searches the window's decor view, and a second unbind
 * throws IllegalStateException.
 */
package com.zendedex.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQUserBindActivity_ViewBinding implements Unbinder {
  private GQUserBindActivity target;

  public GQUserBindActivity_ViewBinding(GQUserBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GQUserBindActivity_ViewBinding(GQUserBindActivity target, View source) {
    this.target = target;

    target.etNick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'etNick'", EditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
  }

  @Override
  public void unbind() {
    GQUserBindActivity target = this.target;
    // A null reference means unbind already ran, so a repeated call fails here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNick = null;
    target.etPass = null;
  }
}
