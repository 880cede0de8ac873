/*
 * Attaches the views of FragmentScoreIntel from an inflated root and later clears them. The
 * constructor looks up all seven ids and assigns each to its field. unbind nulls the same fields
 * and can succeed only once.
 */
package com.zendedex.fragments;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class FragmentScoreIntel_ViewBinding implements Unbinder {
    private FragmentScoreIntel target;

    public FragmentScoreIntel_ViewBinding(FragmentScoreIntel target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when an id is absent or its view has another type; the
        // quoted field description goes into that error message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'mRecyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
        target.tvHideCount = Utils.findRequiredViewAsType(source, R.id.id_intel_hidecount, "field 'tvHideCount'", TextView.class);
        target.layoutHide = Utils.findRequiredViewAsType(source, R.id.id_rl_top, "field 'layoutHide'", RelativeLayout.class);
        target.layoutPay = Utils.findRequiredViewAsType(source, R.id.id_pay_layout, "field 'layoutPay'", LinearLayout.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.id_money, "field 'tvMoney'", TextView.class);
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.id_scroll_view, "field 'scrollview'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        FragmentScoreIntel target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mRecyclerView = null;
        target.emptyView = null;
        target.tvHideCount = null;
        target.layoutHide = null;
        target.layoutPay = null;
        target.tvMoney = null;
        target.scrollview = null;
    }
}
