/*
 * Connects an ExpertAdapter.Holder to the three views of one expert row. The constructor looks
 * each view up by id inside the row and stores it in the matching holder field, and unbind later
 * clears those fields. The target is nulled first, so a second unbind call throws
 * IllegalStateException.
 */
package com.zendedex.newversion.ui.expert.adpater;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ui.CircleImageView;

public class ExpertAdapter$Holder_ViewBinding implements Unbinder {
  private ExpertAdapter.Holder target;

  public ExpertAdapter$Holder_ViewBinding(ExpertAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup is required: construction fails if the row layout has no view with that id.
    target.itemExpertUserImg = Utils.findRequiredViewAsType(source, R.id.item_expert_user_img, "field 'itemExpertUserImg'", CircleImageView.class);
    target.itemExpertNum = Utils.findRequiredViewAsType(source, R.id.item_expert_num, "field 'itemExpertNum'", TextView.class);
    target.itemExpertUserName = Utils.findRequiredViewAsType(source, R.id.item_expert_user_name, "field 'itemExpertUserName'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpertAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemExpertUserImg = null;
    target.itemExpertNum = null;
    target.itemExpertUserName = null;
  }
}
