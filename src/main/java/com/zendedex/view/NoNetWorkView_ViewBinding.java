/*
 * Butter Knife binding for NoNetWorkView: the constructor looks up two required buttons by id in
 * the source view and stores them on the target, and unbind() clears them.
 */
package com.zendedex.view;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class NoNetWorkView_ViewBinding implements Unbinder {
  private NoNetWorkView target;

  public NoNetWorkView_ViewBinding(NoNetWorkView target, View source) {
    this.target = target;

    target.bt_refresh = Utils.findRequiredViewAsType(source, R.id.bt_refresh, "field 'bt_refresh'", Button.class);
    target.bt_setting_network = Utils.findRequiredViewAsType(source, R.id.bt_setting_network, "field 'bt_setting_network'", Button.class);
  }

  @Override
  public void unbind() {
    NoNetWorkView target = this.target;
    // Clearing target first makes a second unbind() throw instead of silently nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bt_refresh = null;
    target.bt_setting_network = null;
  }
}
