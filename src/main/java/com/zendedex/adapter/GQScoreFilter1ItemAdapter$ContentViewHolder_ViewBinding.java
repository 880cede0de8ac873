package com.zendedex.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

/**
 * Binds the holder's four views by id. findRequiredViewAsType throws if the layout lacks the id or
 * the view has another type, and names the field in the message.
 */
public class GQScoreFilter1ItemAdapter$ContentViewHolder_ViewBinding implements Unbinder {

    private GQScoreFilter1ItemAdapter.ContentViewHolder target;

    public GQScoreFilter1ItemAdapter$ContentViewHolder_ViewBinding(GQScoreFilter1ItemAdapter.ContentViewHolder target, View source) {
        this.target = target;

        target.tvLeague = Utils.findRequiredViewAsType(source, R.id.tv_league, "field 'tvLeague'", TextView.class);
        target.tvLeague2 = Utils.findRequiredViewAsType(source, R.id.tv_league2, "field 'tvLeague2'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.rlBg = Utils.findRequiredViewAsType(source, R.id.id_rl_bg, "field 'rlBg'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        GQScoreFilter1ItemAdapter.ContentViewHolder target = this.target;
        // Unbind is one-shot: a second call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the holder's references to the item views.
        target.tvLeague = null;
        target.tvLeague2 = null;
        target.tvCount = null;
        target.rlBg = null;
    }
}
