/*
 * Finds the thirteen views of a GQGuessHistoryAdapter.HomeViewHolder in its item view, stores them
 * in the holder's fields, and nulls them again in unbind(). Only one unbind is allowed: the target
 * reference is cleared first, and a second call throws IllegalStateException.
 */
package com.zendedex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQGuessHistoryAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  private GQGuessHistoryAdapter.HomeViewHolder target;

  /**
   * findRequiredViewAsType throws when an id is missing or holds a view of another class, so once
   * the constructor returns, every field is set.
   */
  public GQGuessHistoryAdapter$HomeViewHolder_ViewBinding(GQGuessHistoryAdapter.HomeViewHolder target,
      View source) {
    this.target = target;

    target.ivResult = Utils.findRequiredViewAsType(source, R.id.img_result, "field 'ivResult'", ImageView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tvCreateDate'", TextView.class);
    target.tvMultiple = Utils.findRequiredViewAsType(source, R.id.tv_multiple, "field 'tvMultiple'", TextView.class);
    target.tvHandicap = Utils.findRequiredViewAsType(source, R.id.tv_handicap, "field 'tvHandicap'", TextView.class);
    // Two field names differ from their ids: tvHandicapTitle is read from tv_type here, and tvDesc
    // from tv_pl_ls below.
    target.tvHandicapTitle = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvHandicapTitle'", TextView.class);
    target.tvPl = Utils.findRequiredViewAsType(source, R.id.tv_pl, "field 'tvPl'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_pl_ls, "field 'tvDesc'", TextView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.tvHomeName = Utils.findRequiredViewAsType(source, R.id.tv_home_team, "field 'tvHomeName'", TextView.class);
    target.tvGuestName = Utils.findRequiredViewAsType(source, R.id.tv_guest_team, "field 'tvGuestName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvLeagueName = Utils.findRequiredViewAsType(source, R.id.tv_league_name, "field 'tvLeagueName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local lets the null check reject a second call before any field is
    // touched.
    GQGuessHistoryAdapter.HomeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivResult = null;
    target.tvCreateDate = null;
    target.tvMultiple = null;
    target.tvHandicap = null;
    target.tvHandicapTitle = null;
    target.tvPl = null;
    target.tvDesc = null;
    target.tvRecommend = null;
    target.tvHomeName = null;
    target.tvGuestName = null;
    target.tvDate = null;
    target.tvLeagueName = null;
    target.tvScore = null;
  }
}
