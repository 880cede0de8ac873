/*
 * Fills the eight view fields of a GQRecordAdapter.ContentViewHolder from its row layout by id,
 * including the nested RecyclerView that shows per-match results, and clears them on unbind.
 * Binding must happen before the holder's constructor touches recyclerResult.
 */
package com.zendedex.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQRecordAdapter$ContentViewHolder_ViewBinding implements Unbinder {
    private GQRecordAdapter.ContentViewHolder target;

    public GQRecordAdapter$ContentViewHolder_ViewBinding(GQRecordAdapter.ContentViewHolder target, View source) {
        this.target = target;

        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tvTeam'", TextView.class);
        // recyclerResult must be a RecyclerView; the holder constructor sets its layout manager
        // right after this binding returns.
        target.recyclerResult = Utils.findRequiredViewAsType(source, R.id.recycler_result, "field 'recyclerResult'", RecyclerView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvLeagueName = Utils.findRequiredViewAsType(source, R.id.tv_league_name, "field 'tvLeagueName'", TextView.class);
        target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
        target.tvGuest = Utils.findRequiredViewAsType(source, R.id.tv_guest, "field 'tvGuest'", TextView.class);
        target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    }

    @Override
    public void unbind() {
        GQRecordAdapter.ContentViewHolder target = this.target;
        // Guards against a double unbind: the first call nulls this.target, so any later call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the row views.
        target.ivIcon = null;
        target.tvTeam = null;
        target.recyclerResult = null;
        target.tvTime = null;
        target.tvLeagueName = null;
        target.tvHome = null;
        target.tvGuest = null;
        target.tvSort = null;
    }
}
