/*
 * Butter Knife view binding for GQBuyRecommendActivity: the constructor finds the swipe layout,
 * the RecyclerView and the empty text by id in the source view and assigns them to the activity's
 * fields. unbind sets those fields back to null, and a missing or wrongly typed view fails at
 * lookup.
 */
package com.zendedex.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

public class GQBuyRecommendActivity_ViewBinding implements Unbinder {

    private GQBuyRecommendActivity target;

    /**
     * Searches the decor view, so the activity's layout must already be set.
     */
    public GQBuyRecommendActivity_ViewBinding(GQBuyRecommendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GQBuyRecommendActivity_ViewBinding(GQBuyRecommendActivity target, View source) {
        this.target = target;

        target.swipeLayoutbuy = Utils.findRequiredViewAsType(source, R.id.id_swipe_buy, "field 'swipeLayoutbuy'", SwipeRefreshLoadLayout.class);
        target.recyclerViewBuy = Utils.findRequiredViewAsType(source, R.id.id_recycle_buy, "field 'recyclerViewBuy'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws, because the first call sets target to null.
        GQBuyRecommendActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.swipeLayoutbuy = null;
        target.recyclerViewBuy = null;
        target.emptyView = null;
    }
}
