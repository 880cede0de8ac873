/*
 * Fills LivePageFragment's five bound view fields from the inflated layout, and clears them again
 * on unbind.
 */
package com.zendedex.fragments.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class LivePageFragment_ViewBinding implements Unbinder {
  private LivePageFragment target;

  public LivePageFragment_ViewBinding(LivePageFragment target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and type to exist, and the quoted field name labels
    // the error when it does not.
    target.rgLive = Utils.findRequiredViewAsType(source, R.id.rb_group_live, "field 'rgLive'", RadioGroup.class);
    target.btnJs = Utils.findRequiredViewAsType(source, R.id.rb_js, "field 'btnJs'", RadioButton.class);
    target.btnTj = Utils.findRequiredViewAsType(source, R.id.rb_tj, "field 'btnTj'", RadioButton.class);
    target.btnZr = Utils.findRequiredViewAsType(source, R.id.rb_zr, "field 'btnZr'", RadioButton.class);
    target.ivEmptyBg = Utils.findRequiredViewAsType(source, R.id.iv_empty_bg, "field 'ivEmptyBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    LivePageFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgLive = null;
    target.btnJs = null;
    target.btnTj = null;
    target.btnZr = null;
    target.ivEmptyBg = null;
  }
}
