/*
 * Binds and releases the five GQCoinActivity views that initView configures. Each id is searched
 * under the given root and cast to the field's type, and the lookup fails fast with an exception
 * naming the field when the view is missing.
 */
package com.zendedex.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQCoinActivity_ViewBinding implements Unbinder {
    private GQCoinActivity target;

    public GQCoinActivity_ViewBinding(GQCoinActivity target) {
        // Defaults the root to the window's decor view, which holds the layout set through
        // getLayoutContent.
        this(target, target.getWindow().getDecorView());
    }

    public GQCoinActivity_ViewBinding(GQCoinActivity target, View source) {
        this.target = target;

        target.tvCoin = Utils.findRequiredViewAsType(source, R.id.id_tv_coin, "field 'tvCoin'", TextView.class);
        target.tvCoin2 = Utils.findRequiredViewAsType(source, R.id.id_tv_coin2, "field 'tvCoin2'", TextView.class);
        target.layoutCoin = Utils.findRequiredViewAsType(source, R.id.id_rl_coin, "field 'layoutCoin'", LinearLayout.class);
        target.layoutCoin2 = Utils.findRequiredViewAsType(source, R.id.id_rl_coin2, "field 'layoutCoin2'", LinearLayout.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.id_coin_reason, "field 'tvReason'", TextView.class);
    }

    @Override
    public void unbind() {
        GQCoinActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target before nulling the fields makes any later unbind call throw
        // instead of touching an already released activity.
        this.target = null;

        target.tvCoin = null;
        target.tvCoin2 = null;
        target.layoutCoin = null;
        target.layoutCoin2 = null;
        target.tvReason = null;
    }
}
