/*
 * Looks up each of the eleven view fields of a GQRecordAdapter.ContentView2Holder inside its
 * inflated row layout by resource id and stores it on the holder, then clears those fields again
 * on unbind. The constructor must run against a view that contains every listed id, and unbind may
 * be called only once per binding.
 */
package com.zendedex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQRecordAdapter$ContentView2Holder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled; unbind sets it to null so that a second unbind can be
     * detected.
     */
    private GQRecordAdapter.ContentView2Holder target;

    public GQRecordAdapter$ContentView2Holder_ViewBinding(GQRecordAdapter.ContentView2Holder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class; the quoted field name is used only in that error message.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tvTeam'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvLeagueName = Utils.findRequiredViewAsType(source, R.id.tv_league_name, "field 'tvLeagueName'", TextView.class);
        target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
        target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
        target.tvGuest = Utils.findRequiredViewAsType(source, R.id.tv_guest, "field 'tvGuest'", TextView.class);
        target.tvCls = Utils.findRequiredViewAsType(source, R.id.tv_cls, "field 'tvCls'", TextView.class);
        target.tvZls = Utils.findRequiredViewAsType(source, R.id.tv_zls, "field 'tvZls'", TextView.class);
        target.tvHintCls = Utils.findRequiredViewAsType(source, R.id.tv_hint_cls, "field 'tvHintCls'", TextView.class);
        target.tvHintZls = Utils.findRequiredViewAsType(source, R.id.tv_hint_zls, "field 'tvHintZls'", TextView.class);
    }

    @Override
    public void unbind() {
        GQRecordAdapter.ContentView2Holder target = this.target;
        // A second call finds target already null and fails here rather than silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvTeam = null;
        target.tvTime = null;
        target.tvLeagueName = null;
        target.tvSort = null;
        target.tvHome = null;
        target.tvGuest = null;
        target.tvCls = null;
        target.tvZls = null;
        target.tvHintCls = null;
        target.tvHintZls = null;
    }
}
