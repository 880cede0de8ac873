/*
 * Fills the view fields of one GQUserArticleAllAdapter.HomeViewHolder from its row view and later
 * releases them. The constructor finds each of the thirteen views by resource id inside source and
 * writes it into the holder's package-visible field. unbind clears the same fields, so the two
 * lists must stay in step with the @BindView fields of HomeViewHolder.
 */
package com.zendedex.adapter.article;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQUserArticleAllAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards marks the bindings as cleared.
   */
  private GQUserArticleAllAdapter.HomeViewHolder target;

  public GQUserArticleAllAdapter$HomeViewHolder_ViewBinding(GQUserArticleAllAdapter.HomeViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when source lacks the id or the view is
    // not of the given class, and the quoted text names the field in that message, so every row
    // layout used for this holder needs all thirteen ids.
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
    target.tvHomeTeam = Utils.findRequiredViewAsType(source, R.id.tv_home_team, "field 'tvHomeTeam'", TextView.class);
    target.tvGuestTeam = Utils.findRequiredViewAsType(source, R.id.tv_guest_team, "field 'tvGuestTeam'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tvCreateDate'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvHandicap = Utils.findRequiredViewAsType(source, R.id.tv_handicap, "field 'tvHandicap'", TextView.class);
    target.tvReadcount = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvReadcount'", TextView.class);
    target.layoutPay = Utils.findRequiredViewAsType(source, R.id.id_pay_layout, "field 'layoutPay'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.id_money, "field 'tvMoney'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.id_type_tv, "field 'tvType'", TextView.class);
    target.tvBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_create_buy, "field 'tvBuyCount'", TextView.class);
    target.tvmatchTime = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvmatchTime'", TextView.class);
    target.tvLeagueName = Utils.findRequiredViewAsType(source, R.id.tv_league_name, "field 'tvLeagueName'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind call throw
    // instead of silently clearing again.
    GQUserArticleAllAdapter.HomeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row views so they are not touched
    // after unbinding.
    target.ivResult = null;
    target.tvHomeTeam = null;
    target.tvGuestTeam = null;
    target.tvCreateDate = null;
    target.tvScore = null;
    target.tvHandicap = null;
    target.tvReadcount = null;
    target.layoutPay = null;
    target.tvMoney = null;
    target.tvType = null;
    target.tvBuyCount = null;
    target.tvmatchTime = null;
    target.tvLeagueName = null;
  }
}
