/*
 * Binds the checkBox field of GQIntelTagAdapter.HomeViewHolder to the check_box view and clears it
 * on unbind. A second call to unbind throws instead of clearing again.
 */
package com.zendedex.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQIntelTagAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  private GQIntelTagAdapter.HomeViewHolder target;

  public GQIntelTagAdapter$HomeViewHolder_ViewBinding(GQIntelTagAdapter.HomeViewHolder target,
      View source) {
    this.target = target;

    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    GQIntelTagAdapter.HomeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
  }
}
