/*
 * Connects a holder's view fields to the views of an inflated row and later releases them. The
 * constructor looks up each field's view by id inside source, checks that it has the field's
 * declared type and stores it on the holder. Unbind then drops the holder and nulls every field.
 * Construction must come first, and unbind works only once per binding, because a second call
 * finds no holder and throws.
 */
package com.zendedex.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQOddsAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. Unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private GQOddsAdapter.HomeViewHolder target;

  public GQOddsAdapter$HomeViewHolder_ViewBinding(GQOddsAdapter.HomeViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is absent from source or the view is not of the given
    // class, the lookup throws, and the quoted description names the failing field in the message.
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.rbLeft = Utils.findRequiredViewAsType(source, R.id.cb_left, "field 'rbLeft'", CheckBox.class);
    // rbMiddle is fetched as a TextView, the same type the holder declares for it, so any TextView
    // subclass in the layout satisfies it.
    target.rbMiddle = Utils.findRequiredViewAsType(source, R.id.cb_middle, "field 'rbMiddle'", TextView.class);
    target.rbRight = Utils.findRequiredViewAsType(source, R.id.cb_right, "field 'rbRight'", CheckBox.class);
    target.tvWinLeft = Utils.findRequiredViewAsType(source, R.id.tv_win_left, "field 'tvWinLeft'", TextView.class);
    target.tvWinRight = Utils.findRequiredViewAsType(source, R.id.tv_win_right, "field 'tvWinRight'", TextView.class);
    target.tvPLeft = Utils.findRequiredViewAsType(source, R.id.tv_p_left, "field 'tvPLeft'", TextView.class);
    target.tvPRight = Utils.findRequiredViewAsType(source, R.id.tv_p_right, "field 'tvPRight'", TextView.class);
    target.tvFleft = Utils.findRequiredViewAsType(source, R.id.tv_f_left, "field 'tvFleft'", TextView.class);
    target.tvFright = Utils.findRequiredViewAsType(source, R.id.tv_f_right, "field 'tvFright'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.imgLeft, "field 'imgLeft'", ImageView.class);
    target.imgMiddle = Utils.findRequiredViewAsType(source, R.id.imgMiddle, "field 'imgMiddle'", ImageView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.imgRight, "field 'imgRight'", ImageView.class);
    target.layShengPingfuLeft = Utils.findRequiredViewAsType(source, R.id.layShengPingfuLeft, "field 'layShengPingfuLeft'", FrameLayout.class);
    target.layShengPingfuMiddle = Utils.findRequiredViewAsType(source, R.id.layShengPingfuMiddle, "field 'layShengPingfuMiddle'", FrameLayout.class);
    target.layShengPingfuRight = Utils.findRequiredViewAsType(source, R.id.layShengPingfuRight, "field 'layShengPingfuRight'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    GQOddsAdapter.HomeViewHolder target = this.target;
    // Throws when the binding was already cleared. Clearing this.target before the fields makes
    // every later call fail the same way.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves the holder with no reference to the row's views.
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
    target.tvTip = null;
    target.imgLeft = null;
    target.imgMiddle = null;
    target.imgRight = null;
    target.layShengPingfuLeft = null;
    target.layShengPingfuMiddle = null;
    target.layShengPingfuRight = null;
  }
}
