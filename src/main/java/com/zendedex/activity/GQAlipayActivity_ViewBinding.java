/*
 * Butter Knife view binding for GQAlipayActivity: the constructor resolves the empty-prompt row,
 * its text, the account row and the account number text from the source view and assigns them to
 * the activity's fields. A missing or wrongly typed view fails inside findRequiredViewAsType.
 * unbind nulls the four fields and throws if the binding was already cleared.
 */
package com.zendedex.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQAlipayActivity_ViewBinding implements Unbinder {
  private GQAlipayActivity target;

  public GQAlipayActivity_ViewBinding(GQAlipayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The single-argument constructor passes the window's decor view here, so the search covers the
   * whole activity layout.
   */
  public GQAlipayActivity_ViewBinding(GQAlipayActivity target, View source) {
    this.target = target;

    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.id_rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.id_rl_empty_tv, "field 'tvEmpty'", TextView.class);
    target.rlAlipay = Utils.findRequiredViewAsType(source, R.id.id_rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.alipay_no, "field 'tvAlipay'", TextView.class);
  }

  @Override
  public void unbind() {
    GQAlipayActivity target = this.target;
    // Clearing target first makes any later unbind call fail instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlEmpty = null;
    target.tvEmpty = null;
    target.rlAlipay = null;
    target.tvAlipay = null;
  }
}
