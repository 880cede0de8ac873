/*
 * Connects FragmentScoreFilter1's view fields to the views in its inflated layout, and detaches
 * them later. The constructor looks up each id under source and casts the view to the field's
 * type. Butter Knife's findRequiredViewAsType throws if a view is missing or has another type, and
 * its message names the field. unbind nulls every field and the stored target, so calling it a
 * second time throws IllegalStateException.
 */
package com.zendedex.fragments.score;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ui.GQSideBar;

public class FragmentScoreFilter1_ViewBinding implements Unbinder {
    private FragmentScoreFilter1 target;

    public FragmentScoreFilter1_ViewBinding(FragmentScoreFilter1 target, View source) {
        this.target = target;

        target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'mSideBar'", GQSideBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'mRecyclerView'", RecyclerView.class);
        target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
        target.cbClear = Utils.findRequiredViewAsType(source, R.id.cb_clear, "field 'cbClear'", CheckBox.class);
        target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
    }

    @Override
    public void unbind() {
        FragmentScoreFilter1 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the fields so that any later unbind call fails fast.
        this.target = null;

        target.mSideBar = null;
        target.mRecyclerView = null;
        target.cbAll = null;
        target.cbClear = null;
        target.btnSure = null;
    }
}
