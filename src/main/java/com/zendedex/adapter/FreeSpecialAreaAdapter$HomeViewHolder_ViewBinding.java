/*
 * Binds each annotated view field of FreeSpecialAreaAdapter.HomeViewHolder to its view in a row
 * layout and clears those fields again on unbind. The constructor looks up every id in the source
 * view and casts it to the field's type. unbind nulls the same fields and can run only once,
 * because the cleared target marks the binding as used.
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

public class FreeSpecialAreaAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it is null after unbind, which is how a second unbind is detected.
   */
  private FreeSpecialAreaAdapter.HomeViewHolder target;

  public FreeSpecialAreaAdapter$HomeViewHolder_ViewBinding(FreeSpecialAreaAdapter.HomeViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type; the quoted field name appears only in that error message.
    target.scss_bq_icon = Utils.findRequiredViewAsType(source, R.id.scss_bq_icon, "field 'scss_bq_icon'", ImageView.class);
    // The avatar is looked up as the app's CircleImageView, so the layout must use that class for
    // this id.
    target.iv_analysthead = Utils.findRequiredViewAsType(source, R.id.iv_analysthead, "field 'iv_analysthead'", CircleImageView.class);
    target.tv_analystname = Utils.findRequiredViewAsType(source, R.id.tv_analystname, "field 'tv_analystname'", TextView.class);
    target.tv_analyst_grade = Utils.findRequiredViewAsType(source, R.id.tv_analyst_grade, "field 'tv_analyst_grade'", TextView.class);
    target.tv_expert = Utils.findRequiredViewAsType(source, R.id.tv_expert, "field 'tv_expert'", TextView.class);
    target.tv_lianhong = Utils.findRequiredViewAsType(source, R.id.tv_lianhong, "field 'tv_lianhong'", TextView.class);
    target.tv_winning_rate = Utils.findRequiredViewAsType(source, R.id.tv_winning_rate, "field 'tv_winning_rate'", TextView.class);
    target.tv_winning_rate_title = Utils.findRequiredViewAsType(source, R.id.tv_winning_rate_title, "field 'tv_winning_rate_title'", TextView.class);
    target.tv_programme_title = Utils.findRequiredViewAsType(source, R.id.tv_programme_title, "field 'tv_programme_title'", TextView.class);
    target.tv_match_date = Utils.findRequiredViewAsType(source, R.id.tv_match_date, "field 'tv_match_date'", TextView.class);
    target.tv_match_name = Utils.findRequiredViewAsType(source, R.id.tv_match_name, "field 'tv_match_name'", TextView.class);
    target.tv_match_wanf = Utils.findRequiredViewAsType(source, R.id.tv_match_wanf, "field 'tv_match_wanf'", TextView.class);
    target.tv_match_team = Utils.findRequiredViewAsType(source, R.id.tv_match_team, "field 'tv_match_team'", TextView.class);
    target.tv_release_date = Utils.findRequiredViewAsType(source, R.id.tv_release_date, "field 'tv_release_date'", TextView.class);
    target.tv_see_numbers = Utils.findRequiredViewAsType(source, R.id.tv_see_numbers, "field 'tv_see_numbers'", TextView.class);
    target.tv_unlock = Utils.findRequiredViewAsType(source, R.id.tv_unlock, "field 'tv_unlock'", TextView.class);
    target.tv_see_more_programme = Utils.findRequiredViewAsType(source, R.id.tv_see_more_programme, "field 'tv_see_more_programme'", TextView.class);
    // The recommendation container is bound last; the adapter switches its visibility and click
    // listener as a whole.
    target.rl_recommend = Utils.findRequiredViewAsType(source, R.id.rl_recommend, "field 'rl_recommend'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying the target to a local before clearing the field lets the rest of the method null the
    // views while the binding already reads as cleared.
    FreeSpecialAreaAdapter.HomeViewHolder target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the row's views be released while the holder object itself
    // is still referenced.
    target.scss_bq_icon = null;
    target.iv_analysthead = null;
    target.tv_analystname = null;
    target.tv_analyst_grade = null;
    target.tv_expert = null;
    target.tv_lianhong = null;
    target.tv_winning_rate = null;
    target.tv_winning_rate_title = null;
    target.tv_programme_title = null;
    target.tv_match_date = null;
    target.tv_match_name = null;
    target.tv_match_wanf = null;
    target.tv_match_team = null;
    target.tv_release_date = null;
    target.tv_see_numbers = null;
    target.tv_unlock = null;
    target.tv_see_more_programme = null;
    target.rl_recommend = null;
  }
}
