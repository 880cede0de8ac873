/*
 * Assigns the pic_head field of a ShowPicActiviy from a layout tree and nulls it again on unbind;
 * the one-argument constructor searches the activity's window decor view.
 */
package com.zendedex.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class ShowPicActiviy_ViewBinding implements Unbinder {
  private ShowPicActiviy target;

  public ShowPicActiviy_ViewBinding(ShowPicActiviy target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowPicActiviy_ViewBinding(ShowPicActiviy target, View source) {
    this.target = target;

    target.pic_head = Utils.findRequiredViewAsType(source, R.id.pic_head, "field 'pic_head'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShowPicActiviy target = this.target;
    // target is nulled by the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic_head = null;
  }
}
