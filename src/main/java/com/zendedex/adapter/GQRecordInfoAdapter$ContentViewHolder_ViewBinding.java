/*
 * Copies the seven text views of a GQRecordInfoAdapter.ContentViewHolder out of its row layout by
 * id and nulls them again on unbind. Every id must be present in the inflated layout or
 * construction fails.
 */
package com.zendedex.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQRecordInfoAdapter$ContentViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind.
     */
    private GQRecordInfoAdapter.ContentViewHolder target;

    public GQRecordInfoAdapter$ContentViewHolder_ViewBinding(GQRecordInfoAdapter.ContentViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not a TextView, naming the quoted
        // field in the error.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvLeague = Utils.findRequiredViewAsType(source, R.id.tv_league, "field 'tvLeague'", TextView.class);
        target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.tvGuest = Utils.findRequiredViewAsType(source, R.id.tv_guest, "field 'tvGuest'", TextView.class);
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
        target.tvPan = Utils.findRequiredViewAsType(source, R.id.tv_pan, "field 'tvPan'", TextView.class);
    }

    @Override
    public void unbind() {
        GQRecordInfoAdapter.ContentViewHolder target = this.target;
        // Only the first unbind succeeds; target is nulled next so that a repeat is detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.tvLeague = null;
        target.tvHome = null;
        target.tvScore = null;
        target.tvGuest = null;
        target.tvResult = null;
        target.tvPan = null;
    }
}
