/*
 * Connects IndexIntelHolderViewNew's view fields to the inflated page and later disconnects them.
 * The constructor, reached through ButterKnife.bind, resolves every field by view id and casts it
 * to the declared type. unbind drops the target and nulls each field, and it may be called only
 * once.
 */
package com.zendedex.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class IndexIntelHolderViewNew_ViewBinding implements Unbinder {
  private IndexIntelHolderViewNew target;

  public IndexIntelHolderViewNew_ViewBinding(IndexIntelHolderViewNew target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field, such as "field 'tvLeagueName'",
    // when the id is absent or the view has another type, so a layout missing any of these ids
    // cannot be bound.
    target.tvLeagueName = Utils.findRequiredViewAsType(source, R.id.tv_league_name_new, "field 'tvLeagueName'", TextView.class);
    target.tvMatchTime = Utils.findRequiredViewAsType(source, R.id.tv_match_time_new, "field 'tvMatchTime'", TextView.class);
    target.tvVs = Utils.findRequiredViewAsType(source, R.id.tv_vs_new, "field 'tvVs'", TextView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home_new, "field 'tvHome'", GQTeamNameTextView.class);
    target.tvGuest = Utils.findRequiredViewAsType(source, R.id.tv_guest_new, "field 'tvGuest'", GQTeamNameTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content_new, "field 'tvContent'", TextView.class);
    target.tvWeekDay = Utils.findRequiredViewAsType(source, R.id.tv_match_time_weekday, "field 'tvWeekDay'", TextView.class);
    target.tvUpodds = Utils.findRequiredViewAsType(source, R.id.tv_match_upodds, "field 'tvUpodds'", TextView.class);
    target.tvDownodds = Utils.findRequiredViewAsType(source, R.id.tv_match_downodds, "field 'tvDownodds'", TextView.class);
    target.tvGoals = Utils.findRequiredViewAsType(source, R.id.tv_match_goals, "field 'tvGoals'", TextView.class);
    target.cbCollect = Utils.findRequiredViewAsType(source, R.id.cb_collect, "field 'cbCollect'", CheckBox.class);
  }

  @Override
  public void unbind() {
    IndexIntelHolderViewNew target = this.target;
    // Because target is cleared first, a second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the holder's references to the page views.
    target.tvLeagueName = null;
    target.tvMatchTime = null;
    target.tvVs = null;
    target.tvHome = null;
    target.tvGuest = null;
    target.tvContent = null;
    target.tvWeekDay = null;
    target.tvUpodds = null;
    target.tvDownodds = null;
    target.tvGoals = null;
    target.cbCollect = null;
  }
}
