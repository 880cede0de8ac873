/*
 * Butter Knife binding that sets, and later clears, the content TextView of GQNewsInfoActivity.
 */
package com.zendedex.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQNewsInfoActivity_ViewBinding implements Unbinder {
  private GQNewsInfoActivity target;

  public GQNewsInfoActivity_ViewBinding(GQNewsInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * tv_content is required; if it is absent or of another view type, binding fails.
   */
  public GQNewsInfoActivity_ViewBinding(GQNewsInfoActivity target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    GQNewsInfoActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
