/*
 * Links an ExpertTabAdapter.Holder to the five views of a ranking row, including the description
 * line and the "more" label. The constructor finds each view by id in the row and assigns it to
 * the holder, and unbind nulls those fields again. The target is cleared first, so calling unbind
 * twice throws IllegalStateException instead of touching a released holder.
 */
package com.zendedex.newversion.ui.expert.adpater;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ui.CircleImageView;

public class ExpertTabAdapter$Holder_ViewBinding implements Unbinder {
  private ExpertTabAdapter.Holder target;

  public ExpertTabAdapter$Holder_ViewBinding(ExpertTabAdapter.Holder target, View source) {
    this.target = target;

    // Every lookup is required, so the shared row layout must carry all five ids or construction
    // fails.
    target.itemExpertUserImg = Utils.findRequiredViewAsType(source, R.id.item_expert_user_img, "field 'itemExpertUserImg'", CircleImageView.class);
    target.itemExpertNum = Utils.findRequiredViewAsType(source, R.id.item_expert_num, "field 'itemExpertNum'", TextView.class);
    target.itemExpertUserName = Utils.findRequiredViewAsType(source, R.id.item_expert_user_name, "field 'itemExpertUserName'", TextView.class);
    target.itemExpertUserDes = Utils.findRequiredViewAsType(source, R.id.item_expert_user_des, "field 'itemExpertUserDes'", TextView.class);
    target.txtExpertMore = Utils.findRequiredViewAsType(source, R.id.txtExpertMore, "field 'txtExpertMore'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpertTabAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemExpertUserImg = null;
    target.itemExpertNum = null;
    target.itemExpertUserName = null;
    target.itemExpertUserDes = null;
    target.txtExpertMore = null;
  }
}
