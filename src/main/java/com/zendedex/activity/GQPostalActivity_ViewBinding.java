/*
 * Connects the withdrawal list screen's seven views to the fields of GQPostalActivity and releases
 * them again. The constructor resolves each id under the root view and casts it to the field's
 * type. unbind sets the same fields back to null and can be called only once.
 */
package com.zendedex.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

public class GQPostalActivity_ViewBinding implements Unbinder {
    private GQPostalActivity target;

    public GQPostalActivity_ViewBinding(GQPostalActivity target) {
        // The decor view is used as the search root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public GQPostalActivity_ViewBinding(GQPostalActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the named
        // class; the swipe layout is checked against its own custom class.
        target.swipeLayoutPostal = Utils.findRequiredViewAsType(source, R.id.id_swipe_postal, "field 'swipeLayoutPostal'", SwipeRefreshLoadLayout.class);
        target.recyclerViewPostal = Utils.findRequiredViewAsType(source, R.id.id_recycle_postal, "field 'recyclerViewPostal'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.id_total_reward_amount, "field 'tvTotalAmount'", TextView.class);
        target.imgWithdraw = Utils.findRequiredViewAsType(source, R.id.id_btn_withdraw, "field 'imgWithdraw'", ImageView.class);
        target.tvNoate = Utils.findRequiredViewAsType(source, R.id.id_note, "field 'tvNoate'", TextView.class);
        target.tvWincount = Utils.findRequiredViewAsType(source, R.id.id_wincount, "field 'tvWincount'", TextView.class);
    }

    @Override
    public void unbind() {
        GQPostalActivity target = this.target;
        // The first unbind clears target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeLayoutPostal = null;
        target.recyclerViewPostal = null;
        target.emptyView = null;
        target.tvTotalAmount = null;
        target.imgWithdraw = null;
        target.tvNoate = null;
        target.tvWincount = null;
    }
}
