/*
 * Binds ShowPic2Activiy's picture and delete views by id, searching the decor view unless a root
 * is given. Each lookup is required and type-checked. unbind nulls both fields and the target, so
 * calling it again throws IllegalStateException.
 */
package com.zendedex.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class ShowPic2Activiy_ViewBinding implements Unbinder {
  private ShowPic2Activiy target;

  public ShowPic2Activiy_ViewBinding(ShowPic2Activiy target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowPic2Activiy_ViewBinding(ShowPic2Activiy target, View source) {
    this.target = target;

    target.pic_head = Utils.findRequiredViewAsType(source, R.id.pic_head, "field 'pic_head'", ImageView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.id_delete, "field 'imgDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShowPic2Activiy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic_head = null;
    target.imgDelete = null;
  }
}
