/*
 * Connects the three annotated view fields of FragmentUserCollect to views in a layout and clears
 * them again on unbind. The constructor looks each view up by id with a type check, and unbind
 * nulls the fields. A second unbind throws IllegalStateException because target is already null.
 */
package com.zendedex.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

public class FragmentUserCollect_ViewBinding implements Unbinder {
    private FragmentUserCollect target;

    public FragmentUserCollect_ViewBinding(FragmentUserCollect target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or has another type, and the quoted
        // field name is used in that error.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mRefreshLayout'", SwipeRefreshLoadLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'mRecyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
    }

    @Override
    public void unbind() {
        FragmentUserCollect target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.emptyView = null;
    }
}
