/*
 * Binds the two views of FragmentStatisticTable by id and sets them back to null on unbind.
 */
package com.zendedex.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class FragmentStatisticTable_ViewBinding implements Unbinder {
    private FragmentStatisticTable target;

    public FragmentStatisticTable_ViewBinding(FragmentStatisticTable target, View source) {
        this.target = target;

        // A required lookup: a missing view or a view of the wrong type fails with an error naming
        // the field.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'mRecyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
    }

    @Override
    public void unbind() {
        FragmentStatisticTable target = this.target;
        // A second unbind throws, since the first one set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.emptyView = null;
    }
}
