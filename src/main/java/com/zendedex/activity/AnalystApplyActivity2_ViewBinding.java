/*
 * Attaches each view that AnalystApplyActivity2 declares with @BindView to its field, looking each
 * one up by id in a root view. unbind clears those fields again. It can run only once per binding
 * object, because a second call finds the target already gone and throws.
 */
package com.zendedex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ui.GQScrollView;

public class AnalystApplyActivity2_ViewBinding implements Unbinder {
  private AnalystApplyActivity2 target;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view is set.
   */
  public AnalystApplyActivity2_ViewBinding(AnalystApplyActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Utils.findRequiredViewAsType throws, naming the field, when an id is missing from source or
   * the view has another type, so a layout that lacks any of these twelve ids fails here at once.
   */
  public AnalystApplyActivity2_ViewBinding(AnalystApplyActivity2 target, View source) {
    this.target = target;

    target.et_apply_reason = Utils.findRequiredViewAsType(source, R.id.et_apply_reason, "field 'et_apply_reason'", EditText.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.id_photo1, "field 'img1'", ImageView.class);
    target.et_wechat_number = Utils.findRequiredViewAsType(source, R.id.et_wechat_number, "field 'et_wechat_number'", EditText.class);
    target.et_alipay = Utils.findRequiredViewAsType(source, R.id.et_alipay, "field 'et_alipay'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", Button.class);
    target.gqScrollView = Utils.findRequiredViewAsType(source, R.id.sv_apply_analst, "field 'gqScrollView'", GQScrollView.class);
    target.rl_audit_in_progress = Utils.findRequiredViewAsType(source, R.id.rl_audit_in_progress, "field 'rl_audit_in_progress'", RelativeLayout.class);
    target.tv_audit_status = Utils.findRequiredViewAsType(source, R.id.tv_audit_status, "field 'tv_audit_status'", TextView.class);
    target.tv_audio_explain1 = Utils.findRequiredViewAsType(source, R.id.tv_audio_explain1, "field 'tv_audio_explain1'", TextView.class);
    target.tv_audio_explain2 = Utils.findRequiredViewAsType(source, R.id.tv_audio_explain2, "field 'tv_audio_explain2'", TextView.class);
    target.tv_weixikefu = Utils.findRequiredViewAsType(source, R.id.tv_weixikefu, "field 'tv_weixikefu'", TextView.class);
  }

  /**
   * The target reference is dropped first, so a repeated call hits the null check and throws
   * instead of clearing twice. Nulling the fields releases the views.
   */
  @Override
  public void unbind() {
    AnalystApplyActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_apply_reason = null;
    target.img1 = null;
    target.et_wechat_number = null;
    target.et_alipay = null;
    target.et_name = null;
    target.btn_sure = null;
    target.gqScrollView = null;
    target.rl_audit_in_progress = null;
    target.tv_audit_status = null;
    target.tv_audio_explain1 = null;
    target.tv_audio_explain2 = null;
    target.tv_weixikefu = null;
  }
}
