/*
 * Connects the avatar, detail, badge and name views of a ProfessionalAdapter row holder to views
 * in the row's inflated layout, and releases them later. The constructor looks up each view by id
 * and checks its type. unbind sets the four fields back to null.
 */
package com.zendedex.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ui.CircleImageView;

public class ProfessionalAdapter$PrefessionHolder_ViewBinding implements Unbinder {
  private ProfessionalAdapter.PrefessionHolder target;

  public ProfessionalAdapter$PrefessionHolder_ViewBinding(ProfessionalAdapter.PrefessionHolder target,
      View source) {
    this.target = target;

    target.mHeader = Utils.findRequiredViewAsType(source, R.id.id_item_new_professor_headimg, "field 'mHeader'", CircleImageView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.id_item_new_professor_detail, "field 'tvDetails'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.id_item_red_point_notice, "field 'tvNotice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.id_item_new_professor_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfessionalAdapter.PrefessionHolder target = this.target;
    // The first unbind clears target, so any later call throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeader = null;
    target.tvDetails = null;
    target.tvNotice = null;
    target.tvName = null;
  }
}
