/*
 * Binds the content, date and red_icon views of a GQUserNoticeAdapter.HomeViewHolder row into its
 * fields by id and type, and clears them in unbind; a second unbind throws IllegalStateException
 * because target is already null.
 */
package com.zendedex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQUserNoticeAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  private GQUserNoticeAdapter.HomeViewHolder target;

  public GQUserNoticeAdapter$HomeViewHolder_ViewBinding(GQUserNoticeAdapter.HomeViewHolder target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // The imgIcon field is filled from the red_icon id, so field name and id differ.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.red_icon, "field 'imgIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    GQUserNoticeAdapter.HomeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvDate = null;
    target.imgIcon = null;
  }
}
