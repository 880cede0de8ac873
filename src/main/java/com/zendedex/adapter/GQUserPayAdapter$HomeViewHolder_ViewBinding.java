/*
 * Finds the head image and the two text views of a pay row in the inflated item view and assigns
 * them to GQUserPayAdapter.HomeViewHolder, then sets them to null on unbind. The target field
 * holds the state: the constructor sets it and the first unbind clears it, so a second unbind
 * throws.
 */
package com.zendedex.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ui.CircleImageView;

public class GQUserPayAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  private GQUserPayAdapter.HomeViewHolder target;

  public GQUserPayAdapter$HomeViewHolder_ViewBinding(GQUserPayAdapter.HomeViewHolder target,
      View source) {
    this.target = target;

    // The head view is looked up as the app's CircleImageView, so the layout must use that class
    // for this id.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.pay_time = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'pay_time'", TextView.class);
  }

  @Override
  public void unbind() {
    GQUserPayAdapter.HomeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.user_name = null;
    target.pay_time = null;
  }
}
