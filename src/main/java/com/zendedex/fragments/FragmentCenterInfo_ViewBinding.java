/*
 * ButterKnife binder for FragmentCenterInfo: the constructor looks up the four text views by id
 * under the given root and sets the fragment's fields, and unbind sets them back to null.
 */
package com.zendedex.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class FragmentCenterInfo_ViewBinding implements Unbinder {
  private FragmentCenterInfo target;

  public FragmentCenterInfo_ViewBinding(FragmentCenterInfo target, View source) {
    this.target = target;

    // Throws when a view is missing or is not a TextView, naming the field in the message.
    target.userCenterTj = Utils.findRequiredViewAsType(source, R.id.user_center_tj, "field 'userCenterTj'", TextView.class);
    target.userCenterSl = Utils.findRequiredViewAsType(source, R.id.user_center_sl, "field 'userCenterSl'", TextView.class);
    target.userCenterYl = Utils.findRequiredViewAsType(source, R.id.user_center_yl, "field 'userCenterYl'", TextView.class);
    target.userCenterAllYl = Utils.findRequiredViewAsType(source, R.id.user_center_all_yl, "field 'userCenterAllYl'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentCenterInfo target = this.target;
    // The cleared target marks the binding as released, so another unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userCenterTj = null;
    target.userCenterSl = null;
    target.userCenterYl = null;
    target.userCenterAllYl = null;
  }
}
