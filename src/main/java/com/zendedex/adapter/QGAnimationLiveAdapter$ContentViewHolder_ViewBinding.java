/*
 * Connects the match name, time, crest images and team name views of a QGAnimationLiveAdapter row
 * holder to views in the row's inflated layout. The constructor looks up and type-checks all six
 * views. unbind sets them back to null exactly once.
 */
package com.zendedex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class QGAnimationLiveAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private QGAnimationLiveAdapter.ContentViewHolder target;

  public QGAnimationLiveAdapter$ContentViewHolder_ViewBinding(QGAnimationLiveAdapter.ContentViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivHomeIcon = Utils.findRequiredViewAsType(source, R.id.iv_home_icon, "field 'ivHomeIcon'", ImageView.class);
    target.ivGuestIcon = Utils.findRequiredViewAsType(source, R.id.iv_guest_icon, "field 'ivGuestIcon'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.tvGuest = Utils.findRequiredViewAsType(source, R.id.tv_guest, "field 'tvGuest'", TextView.class);
  }

  @Override
  public void unbind() {
    QGAnimationLiveAdapter.ContentViewHolder target = this.target;
    // Once target has been cleared, a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTime = null;
    target.ivHomeIcon = null;
    target.ivGuestIcon = null;
    target.tvHome = null;
    target.tvGuest = null;
  }
}
