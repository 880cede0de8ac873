/*
 * Connects GQArticleAddActivity's view fields to its layout: the constructors look up each view by
 * id in a source view and assign it to the matching field, and unbind sets all of them back to
 * null. The one-argument constructor uses the activity window's decor view as the source, so the
 * activity's layout must already be set when it runs.
 */
package com.zendedex.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ui.GQRichEditor;

public class GQArticleAddActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null to mark the bindings as cleared.
   */
  private GQArticleAddActivity target;

  public GQArticleAddActivity_ViewBinding(GQArticleAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GQArticleAddActivity_ViewBinding(GQArticleAddActivity target, View source) {
    this.target = target;

    // Each lookup is required: a view that is missing from source or not of the given class stops
    // the binding with an error that names the field in the quoted text.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", ScrollView.class);
    target.tvLeague = Utils.findRequiredViewAsType(source, R.id.tv_league, "field 'tvLeague'", TextView.class);
    target.tvHomeTeam = Utils.findRequiredViewAsType(source, R.id.tv_home_team, "field 'tvHomeTeam'", TextView.class);
    target.ivHomeIcon = Utils.findRequiredViewAsType(source, R.id.iv_home_icon, "field 'ivHomeIcon'", ImageView.class);
    target.tvGuestTeam = Utils.findRequiredViewAsType(source, R.id.tv_guest_team, "field 'tvGuestTeam'", TextView.class);
    target.ivGuestIcon = Utils.findRequiredViewAsType(source, R.id.iv_guest_icon, "field 'ivGuestIcon'", ImageView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvHandicap = Utils.findRequiredViewAsType(source, R.id.tv_handicap, "field 'tvHandicap'", TextView.class);
    target.recyclerOdds = Utils.findRequiredViewAsType(source, R.id.recycler_odds, "field 'recyclerOdds'", RecyclerView.class);
    target.mRecyclerMultiple = Utils.findRequiredViewAsType(source, R.id.recycler_multiple, "field 'mRecyclerMultiple'", RecyclerView.class);
    target.mEditor = Utils.findRequiredViewAsType(source, R.id.editor, "field 'mEditor'", GQRichEditor.class);
    // vRoot and vTag are declared as plain View, so they are looked up without a cast to a
    // narrower class.
    target.vRoot = Utils.findRequiredView(source, R.id.rl_root, "field 'vRoot'");
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
    target.vTag = Utils.findRequiredView(source, R.id.ll_tag, "field 'vTag'");
    target.ivAction = Utils.findRequiredViewAsType(source, R.id.action_img, "field 'ivAction'", ImageView.class);
  }

  @Override
  public void unbind() {
    GQArticleAddActivity target = this.target;
    // A second unbind call fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.tvLeague = null;
    target.tvHomeTeam = null;
    target.ivHomeIcon = null;
    target.tvGuestTeam = null;
    target.ivGuestIcon = null;
    target.tvHour = null;
    target.tvDate = null;
    target.tvHandicap = null;
    target.recyclerOdds = null;
    target.mRecyclerMultiple = null;
    target.mEditor = null;
    target.vRoot = null;
    target.btnSure = null;
    target.vTag = null;
    target.ivAction = null;
  }
}
