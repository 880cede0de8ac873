/*
 * Connects each view field of GQIntelAddActivity to the view with the matching id, looked up in
 * the window's decor view unless another source view is given. findRequiredViewAsType throws when
 * a view is absent or of another type, and it names the field in the message using the description
 * string. unbind nulls every bound field and drops the target, so calling unbind a second time
 * throws IllegalStateException.
 */
package com.zendedex.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQIntelAddActivity_ViewBinding implements Unbinder {
  private GQIntelAddActivity target;

  public GQIntelAddActivity_ViewBinding(GQIntelAddActivity target) {
    // This form searches the whole window, so the activity's content view must already be set when
    // it is called.
    this(target, target.getWindow().getDecorView());
  }

  public GQIntelAddActivity_ViewBinding(GQIntelAddActivity target, View source) {
    this.target = target;

    // Every field is required: a missing id stops the constructor at that point, and the fields
    // after it stay unassigned.
    target.tvLeague = Utils.findRequiredViewAsType(source, R.id.tv_league, "field 'tvLeague'", TextView.class);
    target.tvHomeTeam = Utils.findRequiredViewAsType(source, R.id.tv_home_team, "field 'tvHomeTeam'", TextView.class);
    target.ivHomeIcon = Utils.findRequiredViewAsType(source, R.id.iv_home_icon, "field 'ivHomeIcon'", ImageView.class);
    target.tvGuestTeam = Utils.findRequiredViewAsType(source, R.id.tv_guest_team, "field 'tvGuestTeam'", TextView.class);
    target.ivGuestIcon = Utils.findRequiredViewAsType(source, R.id.iv_guest_icon, "field 'ivGuestIcon'", ImageView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
    target.rbLeft = Utils.findRequiredViewAsType(source, R.id.rb_left, "field 'rbLeft'", RadioButton.class);
    target.rbMiddle = Utils.findRequiredViewAsType(source, R.id.rb_middle, "field 'rbMiddle'", RadioButton.class);
    target.rbRight = Utils.findRequiredViewAsType(source, R.id.rb_right, "field 'rbRight'", RadioButton.class);
    target.recyclerTag = Utils.findRequiredViewAsType(source, R.id.recycler_tag, "field 'recyclerTag'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GQIntelAddActivity target = this.target;
    // A null target means the bindings were already cleared, which allows unbind to run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, and then each field is nulled so the views are no
    // longer held through the activity.
    this.target = null;

    target.tvLeague = null;
    target.tvHomeTeam = null;
    target.ivHomeIcon = null;
    target.tvGuestTeam = null;
    target.ivGuestIcon = null;
    target.tvHour = null;
    target.tvDate = null;
    target.etTitle = null;
    target.etContent = null;
    target.btnSure = null;
    target.rbLeft = null;
    target.rbMiddle = null;
    target.rbRight = null;
    target.recyclerTag = null;
  }
}
