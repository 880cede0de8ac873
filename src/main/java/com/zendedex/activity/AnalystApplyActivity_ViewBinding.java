/*
 * Binds AnalystApplyActivity's rlIsSuccess, img1 and img2 fields to views found by id, and clears
 * them again on unbind. A second unbind throws IllegalStateException.
 */
package com.zendedex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class AnalystApplyActivity_ViewBinding implements Unbinder {
  private AnalystApplyActivity target;

  /**
   * Searches the window's decor view, so the content view must already be set.
   */
  public AnalystApplyActivity_ViewBinding(AnalystApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnalystApplyActivity_ViewBinding(AnalystApplyActivity target, View source) {
    this.target = target;

    target.rlIsSuccess = Utils.findRequiredViewAsType(source, R.id.id_rl_issuccess, "field 'rlIsSuccess'", LinearLayout.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.id_photo1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.id_photo2, "field 'img2'", ImageView.class);
  }

  @Override
  public void unbind() {
    AnalystApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlIsSuccess = null;
    target.img1 = null;
    target.img2 = null;
  }
}
