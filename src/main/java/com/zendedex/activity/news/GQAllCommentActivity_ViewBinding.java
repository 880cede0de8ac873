/*
 * Connects the four view fields of GQAllCommentActivity to the views with matching ids in its
 * layout, and clears them on unbind. The one-argument constructor searches the activity window's
 * decor view. findRequiredViewAsType throws if a view is missing or has another type, so the
 * layout must contain all four ids.
 */
package com.zendedex.activity.news;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

public class GQAllCommentActivity_ViewBinding implements Unbinder {
    private GQAllCommentActivity target;

    public GQAllCommentActivity_ViewBinding(GQAllCommentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GQAllCommentActivity_ViewBinding(GQAllCommentActivity target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mRefreshLayout'", SwipeRefreshLoadLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_data, "field 'mRecyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
        target.layoutComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'layoutComment'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        GQAllCommentActivity target = this.target;
        // A second unbind throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.emptyView = null;
        target.layoutComment = null;
    }
}
