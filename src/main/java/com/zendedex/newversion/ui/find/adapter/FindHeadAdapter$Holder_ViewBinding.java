/*
 * Finds the tag image and tag text views inside a row view, checks their types and stores them on
 * the given holder. `unbind` later sets both holder fields back to null.
 */
package com.zendedex.newversion.ui.find.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class FindHeadAdapter$Holder_ViewBinding implements Unbinder {
  private FindHeadAdapter.Holder target;

  public FindHeadAdapter$Holder_ViewBinding(FindHeadAdapter.Holder target, View source) {
    this.target = target;

    target.itemMineTagImg = Utils.findRequiredViewAsType(source, R.id.item_mine_tag_img, "field 'itemMineTagImg'", ImageView.class);
    target.itemMineTagTxt = Utils.findRequiredViewAsType(source, R.id.item_mine_tag_txt, "field 'itemMineTagTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    FindHeadAdapter.Holder target = this.target;
    // The target is cleared before the fields, so a second `unbind` finds null and throws instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemMineTagImg = null;
    target.itemMineTagTxt = null;
  }
}
