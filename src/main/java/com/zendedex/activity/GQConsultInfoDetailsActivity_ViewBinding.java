/*
 * Butter Knife view binding for the activity: finds its eleven @BindView views in a root view and
 * stores them in its fields, and unbind sets them all back to null.
 */
package com.zendedex.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ui.CircleImageView;

public class GQConsultInfoDetailsActivity_ViewBinding implements Unbinder {
    private GQConsultInfoDetailsActivity target;

    /**
     * Uses the window's decor view as the root, so the whole activity layout is searched.
     */
    public GQConsultInfoDetailsActivity_ViewBinding(GQConsultInfoDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GQConsultInfoDetailsActivity_ViewBinding(GQConsultInfoDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field in the message.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.id_frag_tv, "field 'tvContent'", TextView.class);
        target.img_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'img_head'", CircleImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.id_frag_consult_time, "field 'tvTime'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.id_frag_title, "field 'tvTitle'", TextView.class);
        target.mRecyclerComment = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'mRecyclerComment'", RecyclerView.class);
        target.tvRelevantComment = Utils.findRequiredViewAsType(source, R.id.tv_relevant_comment, "field 'tvRelevantComment'", TextView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
        target.cb_collect = Utils.findRequiredViewAsType(source, R.id.check_collect, "field 'cb_collect'", CheckBox.class);
        target.userDetails = Utils.findRequiredViewAsType(source, R.id.rl_user_nick, "field 'userDetails'", LinearLayout.class);
        target.btn_back = Utils.findRequiredViewAsType(source, R.id.id_frag_zx_details_back, "field 'btn_back'", Button.class);

    }

    @Override
    public void unbind() {
        GQConsultInfoDetailsActivity target = this.target;
        // A second unbind throws; target is cleared first so the binding no longer holds the
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;
        target.img_head = null;
        target.tvNickName = null;
        target.tvTime = null;
        target.tvTitle = null;
        target.mRecyclerComment = null;
        target.tvRelevantComment = null;
        target.emptyView = null;
        target.cb_collect = null;
        target.userDetails = null;
        target.btn_back = null;
    }
}
