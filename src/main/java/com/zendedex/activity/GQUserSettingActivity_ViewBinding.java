/*
 * Binds the settings activity's view fields by id. The constructor looks each id up under a given
 * root view, or the window's decor view, and assigns the view with its expected type. unbind
 * clears the reference to the activity and nulls every field, so the views are no longer held. A
 * second unbind throws IllegalStateException.
 */
package com.zendedex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQUserSettingActivity_ViewBinding implements Unbinder {
  private GQUserSettingActivity target;

  public GQUserSettingActivity_ViewBinding(GQUserSettingActivity target) {
    // Uses the whole window's decor view as the root, so any id in the content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public GQUserSettingActivity_ViewBinding(GQUserSettingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // labels that error.
    target.pSetting = Utils.findRequiredViewAsType(source, R.id.btn_push_setting, "field 'pSetting'", Button.class);
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mVersion'", TextView.class);
    target.btnExit = Utils.findRequiredViewAsType(source, R.id.btn_logout, "field 'btnExit'", TextView.class);
    target.btnSettingsPf = Utils.findRequiredViewAsType(source, R.id.id_tv_settings_pf, "field 'btnSettingsPf'", RelativeLayout.class);
    target.btnCache = Utils.findRequiredViewAsType(source, R.id.btn_empty_cache, "field 'btnCache'", RelativeLayout.class);
    target.layoutSafe = Utils.findRequiredViewAsType(source, R.id.btn_safe, "field 'layoutSafe'", RelativeLayout.class);
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.id_version_name, "field 'tvVersionName'", TextView.class);
    target.rlnewVersion = Utils.findRequiredViewAsType(source, R.id.btn_new_version, "field 'rlnewVersion'", RelativeLayout.class);
    target.rlUseragree = Utils.findRequiredViewAsType(source, R.id.id_user_agree, "field 'rlUseragree'", RelativeLayout.class);
    target.id_user_yinsi = Utils.findRequiredViewAsType(source, R.id.id_user_yinsi, "field 'id_user_yinsi'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GQUserSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail the check above.
    this.target = null;

    target.pSetting = null;
    target.mVersion = null;
    target.btnExit = null;
    target.btnSettingsPf = null;
    target.btnCache = null;
    target.layoutSafe = null;
    target.tvVersionName = null;
    target.rlnewVersion = null;
    target.rlUseragree = null;
    target.id_user_yinsi = null;
  }
}
