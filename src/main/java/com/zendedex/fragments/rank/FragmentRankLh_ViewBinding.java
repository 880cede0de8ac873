/*
 * Connects FragmentRankLh's view fields to the views inside an inflated layout and later
 * disconnects them. The constructor looks each id up in source and writes the match into the
 * fragment's field, failing if a required view is missing or of the wrong type; unbind sets every
 * one of those fields back to null. A binding is used once: after unbind the target is gone and a
 * second unbind throws.
 */
package com.zendedex.fragments.rank;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ui.CircleImageView;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

public class FragmentRankLh_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; null once unbind has run, which is how a repeated unbind
     * is detected.
     */
    private FragmentRankLh target;

    public FragmentRankLh_ViewBinding(FragmentRankLh target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not in source or the view is not of the given
        // class; the quoted field name goes into that error message.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mRefreshLayout'", SwipeRefreshLoadLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_data, "field 'mRecyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
        // llTitle and viewMy are plain View fields, so only their presence is checked, not their
        // type.
        target.llTitle = Utils.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
        target.tvRankType = Utils.findRequiredViewAsType(source, R.id.id_title_ranktype, "field 'tvRankType'", TextView.class);
        target.tvZC = Utils.findRequiredViewAsType(source, R.id.id_tvzc, "field 'tvZC'", TextView.class);
        target.layoutMy = Utils.findRequiredViewAsType(source, R.id.id_rl_my, "field 'layoutMy'", LinearLayout.class);
        target.viewMy = Utils.findRequiredView(source, R.id.id_line2, "field 'viewMy'");
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.iv_my_head, "field 'imgHead'", CircleImageView.class);
        target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_my_rank, "field 'tvRank'", TextView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvCurrRed = Utils.findRequiredViewAsType(source, R.id.id_my_currred, "field 'tvCurrRed'", TextView.class);
        target.tvHisRed = Utils.findRequiredViewAsType(source, R.id.id_my_hisred, "field 'tvHisRed'", TextView.class);
        target.imgLevel = Utils.findRequiredViewAsType(source, R.id.id_img_level, "field 'imgLevel'", ImageView.class);
        target.tvDayRecommend = Utils.findRequiredViewAsType(source, R.id.tv_day_recommend, "field 'tvDayRecommend'", TextView.class);
    }

    @Override
    public void unbind() {
        // target is taken into a local and the field cleared first, so the nulling below works on
        // the local copy and the instance is marked as used.
        FragmentRankLh target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the references keeps the fragment from holding on to views after unbind.
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.emptyView = null;
        target.llTitle = null;
        target.tvRankType = null;
        target.tvZC = null;
        target.layoutMy = null;
        target.viewMy = null;
        target.imgHead = null;
        target.tvRank = null;
        target.tvNickname = null;
        target.tvCurrRed = null;
        target.tvHisRed = null;
        target.imgLevel = null;
        target.tvDayRecommend = null;
    }
}
