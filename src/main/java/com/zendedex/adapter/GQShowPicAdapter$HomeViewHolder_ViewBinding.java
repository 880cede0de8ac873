/*
 * ButterKnife binder for GQShowPicAdapter.HomeViewHolder: it looks up the row's ImageView and
 * stores it in imgShow, and unbind sets that field back to null.
 */
package com.zendedex.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQShowPicAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  private GQShowPicAdapter.HomeViewHolder target;

  public GQShowPicAdapter$HomeViewHolder_ViewBinding(GQShowPicAdapter.HomeViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row lacks id_show_pic or that view is not an ImageView.
    target.imgShow = Utils.findRequiredViewAsType(source, R.id.id_show_pic, "field 'imgShow'", ImageView.class);
  }

  @Override
  public void unbind() {
    GQShowPicAdapter.HomeViewHolder target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgShow = null;
  }
}
