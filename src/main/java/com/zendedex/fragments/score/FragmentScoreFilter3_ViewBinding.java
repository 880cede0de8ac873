/*
 * Connects FragmentScoreFilter3's list, its two boxes and its confirm button to the views under
 * source. Each lookup throws if the id is missing or the view has the wrong type. unbind nulls
 * those fields and the target, so a second call throws IllegalStateException.
 */
package com.zendedex.fragments.score;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class FragmentScoreFilter3_ViewBinding implements Unbinder {
    private FragmentScoreFilter3 target;

    public FragmentScoreFilter3_ViewBinding(FragmentScoreFilter3 target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'mRecyclerView'", RecyclerView.class);
        target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
        target.cbClear = Utils.findRequiredViewAsType(source, R.id.cb_clear, "field 'cbClear'", CheckBox.class);
        target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
    }

    @Override
    public void unbind() {
        FragmentScoreFilter3 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes any later unbind stop at the null check.
        this.target = null;

        target.mRecyclerView = null;
        target.cbAll = null;
        target.cbClear = null;
        target.btnSure = null;
    }
}
