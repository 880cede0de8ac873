/*
 * Looks up the fragment's list and empty-text views by id in the given root view and assigns them
 * to its fields. unbind sets both fields back to null. A second unbind throws
 * IllegalStateException.
 */
package com.zendedex.fragments.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ulib.swiperefreshload.refreshandload.SwipeRecyclerView;

public class FragmentYaHelpShuiWei_ViewBinding implements Unbinder {
    private FragmentYaHelpShuiWei target;

    public FragmentYaHelpShuiWei_ViewBinding(FragmentYaHelpShuiWei target, View source) {
        this.target = target;

        // Each lookup is required; the description string names the field in the error raised when
        // a view is missing.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_data, "field 'mRecyclerView'", SwipeRecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
    }

    @Override
    public void unbind() {
        FragmentYaHelpShuiWei target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.emptyView = null;
    }
}
