/*
 * Binds views for GQGuessContent3. The constructor looks up each annotated field's view by id in
 * the given root and casts it, and unbind sets those fields back to null. ButterKnife.bind in
 * GQGuessContent3 creates this binding, so every id listed here must exist in that row's layout.
 */
package com.zendedex.adapter.guess;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQGuessContent3_ViewBinding implements Unbinder {
  private GQGuessContent3 target;

  public GQGuessContent3_ViewBinding(GQGuessContent3 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another class, so a
    // layout mismatch fails at bind time rather than later.
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    // The rb fields hold CheckBox views bound to the cb_ ids.
    target.rbLeft = Utils.findRequiredViewAsType(source, R.id.cb_left, "field 'rbLeft'", CheckBox.class);
    target.rbMiddle = Utils.findRequiredViewAsType(source, R.id.cb_middle, "field 'rbMiddle'", CheckBox.class);
    target.rbRight = Utils.findRequiredViewAsType(source, R.id.cb_right, "field 'rbRight'", CheckBox.class);
    target.tvWinLeft = Utils.findRequiredViewAsType(source, R.id.tv_win_left, "field 'tvWinLeft'", CheckedTextView.class);
    target.tvWinRight = Utils.findRequiredViewAsType(source, R.id.tv_win_right, "field 'tvWinRight'", CheckedTextView.class);
    target.tvPLeft = Utils.findRequiredViewAsType(source, R.id.tv_p_left, "field 'tvPLeft'", CheckedTextView.class);
    target.tvPRight = Utils.findRequiredViewAsType(source, R.id.tv_p_right, "field 'tvPRight'", CheckedTextView.class);
    target.tvFleft = Utils.findRequiredViewAsType(source, R.id.tv_f_left, "field 'tvFleft'", CheckedTextView.class);
    target.tvFright = Utils.findRequiredViewAsType(source, R.id.tv_f_right, "field 'tvFright'", CheckedTextView.class);
  }

  @Override
  public void unbind() {
    GQGuessContent3 target = this.target;
    // A second unbind throws, because the first call clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompany = null;
    target.rbLeft = null;
    target.rbMiddle = null;
    target.rbRight = null;
    target.tvWinLeft = null;
    target.tvWinRight = null;
    target.tvPLeft = null;
    target.tvPRight = null;
    target.tvFleft = null;
    target.tvFright = null;
  }
}
