/*
 * Looks up the eight views of one notice row by resource id inside the inflated item view and
 * stores them in the matching fields of a GQUserNoticeTXAdapter.HomeViewHolder, then clears those
 * fields again on unbind. The target field holds the state between the two: the constructor sets
 * it and the first unbind clears it.
 */
package com.zendedex.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQUserNoticeTXAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  private GQUserNoticeTXAdapter.HomeViewHolder target;

  public GQUserNoticeTXAdapter$HomeViewHolder_ViewBinding(GQUserNoticeTXAdapter.HomeViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the source view
    // or the view found is not of the requested class, so a layout edit that drops one of these
    // ids breaks row creation at once.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.checkRead = Utils.findRequiredViewAsType(source, R.id.check_read, "field 'checkRead'", CheckBox.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvLeague = Utils.findRequiredViewAsType(source, R.id.tv_league, "field 'tvLeague'", TextView.class);
    target.tvHomeTeam = Utils.findRequiredViewAsType(source, R.id.tv_home_team, "field 'tvHomeTeam'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tvCreateDate'", TextView.class);
    target.tvDisNew = Utils.findRequiredViewAsType(source, R.id.tv_distrubition_new, "field 'tvDisNew'", TextView.class);
    target.imgNotice = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imgNotice'", ImageView.class);
  }

  @Override
  public void unbind() {
    GQUserNoticeTXAdapter.HomeViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.checkRead = null;
    target.tvDate = null;
    target.tvLeague = null;
    target.tvHomeTeam = null;
    target.tvCreateDate = null;
    target.tvDisNew = null;
    target.imgNotice = null;
  }
}
