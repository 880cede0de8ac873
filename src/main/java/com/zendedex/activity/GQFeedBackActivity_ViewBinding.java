/*
 * Butter Knife binding for the feedback screen. The two-argument constructor finds each of the
 * activity's nine bound views by id under the given root, casts it and assigns it to the matching
 * field. The one-argument form uses the window's decor view as that root. unbind clears the stored
 * target first and then nulls every field, so any later call throws IllegalStateException instead
 * of touching the activity again.
 */
package com.zendedex.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQFeedBackActivity_ViewBinding implements Unbinder {
  private GQFeedBackActivity target;

  public GQFeedBackActivity_ViewBinding(GQFeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GQFeedBackActivity_ViewBinding(GQFeedBackActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type, naming the quoted
    // field in the error so a layout mismatch fails at bind time rather than later.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.id_edit_phone, "field 'etPhone'", EditText.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.ic_add_img, "field 'imgAdd'", ImageView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.btnExit = Utils.findRequiredViewAsType(source, R.id.id__feddback_exit, "field 'btnExit'", Button.class);
    target.mpicRecycleView = Utils.findRequiredViewAsType(source, R.id.id_photosel_recycler, "field 'mpicRecycleView'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'mRecyclerView'", RecyclerView.class);
    target.layoutFankui = Utils.findRequiredViewAsType(source, R.id.id_rl_fankui, "field 'layoutFankui'", RelativeLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    GQFeedBackActivity target = this.target;
    // Clearing the target before nulling the fields is what makes a second unbind call fail with
    // this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.etPhone = null;
    target.imgAdd = null;
    target.btnSubmit = null;
    target.btnExit = null;
    target.mpicRecycleView = null;
    target.mRecyclerView = null;
    target.layoutFankui = null;
    target.emptyView = null;
  }
}
