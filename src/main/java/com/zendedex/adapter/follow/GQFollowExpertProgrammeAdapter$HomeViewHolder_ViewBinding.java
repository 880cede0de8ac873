/*
 * Wires the views of one list row into the fields of a
 * GQFollowExpertProgrammeAdapter.HomeViewHolder and later releases them. The constructor looks up
 * each view id in the source view and assigns it, cast to the declared type, to the matching
 * holder field. unbind sets those same fields back to null. The holder's constructor calls
 * ButterKnife.bind once, which creates this binding. unbind may then be called only once.
 */
package com.zendedex.adapter.follow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ui.CircleImageView;

public class GQFollowExpertProgrammeAdapter$HomeViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields get filled. It is kept so unbind can reach it, and unbind sets it to
     * null to mark the bindings as cleared.
     */
    private GQFollowExpertProgrammeAdapter.HomeViewHolder target;

    /**
     * Each lookup goes through Utils.findRequiredViewAsType, which throws an exception naming the
     * quoted field if the id is absent from source or the view is not of the given class. A layout
     * missing any of these twenty ids therefore cannot produce a holder.
     */
    public GQFollowExpertProgrammeAdapter$HomeViewHolder_ViewBinding(GQFollowExpertProgrammeAdapter.HomeViewHolder target,
                                                                     View source) {
        this.target = target;

        // The head view is bound as CircleImageView, so the layout view with this id must be that
        // class or a subclass.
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
        target.scss_bq_icon = Utils.findRequiredViewAsType(source, R.id.scss_bq_icon, "field 'scss_bq_icon'", ImageView.class);
        target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
        // Bound as ImageView despite its txt_ prefix, so the layout must supply an image view for
        // this id.
        target.txt_see_money_type = Utils.findRequiredViewAsType(source, R.id.txt_see_money_type, "field 'txt_see_money_type'", ImageView.class);
        // Bound as LinearLayout; the adapter attaches the recommendation click handler to this
        // view.
        target.rl_recommend = Utils.findRequiredViewAsType(source, R.id.rl_recommend, "field 'rl_recommend'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GQFollowExpertProgrammeAdapter.HomeViewHolder target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind at most
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the guard above trips on any later call.
        this.target = null;

        // Nulling every field drops the holder's references to the row's views.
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
        target.scss_bq_icon = null;
        target.tv_comment = null;
        target.txt_see_money_type = null;
        target.rl_recommend = null;
    }
}
