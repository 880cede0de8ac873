/*
 * Wires each view of a GQProgrammeAdapter2.HomeViewHolder to its field, and later releases those
 * views. The constructor looks up fifteen views by id in the given item view and stores each one
 * on the holder, checking it against its expected type. unbind clears the same fields and drops
 * the held target. A binding can therefore be unbound only once, and a second call throws.
 */
package com.zendedex.adapter.programme;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ui.CircleImageView;

public class GQProgrammeAdapter2$HomeViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. It is set to null on the first unbind, which is how a
   * repeated unbind is detected.
   */
  private GQProgrammeAdapter2.HomeViewHolder target;

  public GQProgrammeAdapter2$HomeViewHolder_ViewBinding(GQProgrammeAdapter2.HomeViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, and the
    // description string names the field in the error. A layout without any one of these ids
    // cannot be bound.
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
  }

  @Override
  public void unbind() {
    GQProgrammeAdapter2.HomeViewHolder target = this.target;
    // A second unbind fails here instead of quietly nulling fields on a holder that may already be
    // reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind hits the guard above.
    this.target = null;

    // Nulling every field releases the views while the holder object itself may still be
    // referenced.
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
  }
}
