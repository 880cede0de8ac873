/*
 * Looks up each view of one article list row by its resource id inside the row's root view and
 * stores it in the matching field of the holder, then drops those references again on unbind. The
 * constructor needs an inflated row that holds every listed id. unbind may run only once, because
 * the first call clears the stored holder.
 */
package com.zendedex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ui.CircleImageView;
import com.zendedex.ui.GQArticleMarkView;

public class GQHotArticleAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  private GQHotArticleAdapter.HomeViewHolder target;

  /**
   * Each lookup is required: ButterKnife's helper throws IllegalStateException when the id is
   * absent from source or the view has another class, and the description string names the field
   * in that message. So every row layout used with this holder must contain all of these ids.
   */
  public GQHotArticleAdapter$HomeViewHolder_ViewBinding(GQHotArticleAdapter.HomeViewHolder target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvLeagueName = Utils.findRequiredViewAsType(source, R.id.tv_league_name, "field 'tvLeagueName'", TextView.class);
    target.tvHomeTeam = Utils.findRequiredViewAsType(source, R.id.tv_home_team, "field 'tvHomeTeam'", TextView.class);
    target.tvGuestTeam = Utils.findRequiredViewAsType(source, R.id.tv_guest_team, "field 'tvGuestTeam'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tvCreateDate'", TextView.class);
    target.tvWinRate = Utils.findRequiredViewAsType(source, R.id.tv_win_rate, "field 'tvWinRate'", TextView.class);
    target.tvProfitability = Utils.findRequiredViewAsType(source, R.id.tv_profitability, "field 'tvProfitability'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvMultiple = Utils.findRequiredViewAsType(source, R.id.tv_multiple, "field 'tvMultiple'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvHandicap = Utils.findRequiredViewAsType(source, R.id.tv_handicap, "field 'tvHandicap'", TextView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_article_count, "field 'tvCount'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    // This line, the next three and viewLine use the untyped lookup, so only the id's presence is
    // checked, not the view's class.
    target.vBase = Utils.findRequiredView(source, R.id.ll_name, "field 'vBase'");
    target.vUser = Utils.findRequiredView(source, R.id.rl_user_info, "field 'vUser'");
    target.vLeague = Utils.findRequiredView(source, R.id.rl_league, "field 'vLeague'");
    target.vInfo = Utils.findRequiredView(source, R.id.ll_info, "field 'vInfo'");
    target.gamMark = Utils.findRequiredViewAsType(source, R.id.gam_mark, "field 'gamMark'", GQArticleMarkView.class);
    target.tvPl = Utils.findRequiredViewAsType(source, R.id.tv_pl, "field 'tvPl'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.rl_user_bottom_line, "field 'viewLine'");
    // tvWinrate is a different field from tvWinRate above and is bound to another id; the two
    // names differ only in letter case.
    target.tvWinrate = Utils.findRequiredViewAsType(source, R.id.id_tv_winrate, "field 'tvWinrate'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.id_tv_tip, "field 'tvTip'", TextView.class);
    target.tvReadcount = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvReadcount'", TextView.class);
    target.rlUser = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'rlUser'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local lets the method clear the field first and still null the holder's views;
    // a second call then finds null and throws.
    GQHotArticleAdapter.HomeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the holder no longer keeps the row's views reachable after
    // unbinding.
    target.ivHead = null;
    target.ivResult = null;
    target.tvNickName = null;
    target.tvDate = null;
    target.tvLeagueName = null;
    target.tvHomeTeam = null;
    target.tvGuestTeam = null;
    target.tvContent = null;
    target.tvCreateDate = null;
    target.tvWinRate = null;
    target.tvProfitability = null;
    target.tvComment = null;
    target.tvMultiple = null;
    target.tvScore = null;
    target.tvHandicap = null;
    target.tvRecommend = null;
    target.tvCount = null;
    target.tvFans = null;
    target.vBase = null;
    target.vUser = null;
    target.vLeague = null;
    target.vInfo = null;
    target.gamMark = null;
    target.tvPl = null;
    target.viewLine = null;
    target.tvWinrate = null;
    target.tvTip = null;
    target.tvReadcount = null;
    target.rlUser = null;
  }
}
