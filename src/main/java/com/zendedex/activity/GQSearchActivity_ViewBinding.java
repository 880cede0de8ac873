/*
 * Binds the search activity's six views by id. The constructor finds each view under a root view
 * and stores it in the activity. Unbind clears the activity reference, then nulls the same six
 * fields, and throws if called a second time.
 */
package com.zendedex.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQSearchActivity_ViewBinding implements Unbinder {
    private GQSearchActivity target;

    public GQSearchActivity_ViewBinding(GQSearchActivity target) {
        // Without an explicit root, the window's decor view is searched, so the content layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public GQSearchActivity_ViewBinding(GQSearchActivity target, View source) {
        this.target = target;

        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
        target.txtTitleRight = Utils.findRequiredViewAsType(source, R.id.txtTitleRight, "field 'txtTitleRight'", TextView.class);
        target.layHeadTop = Utils.findRequiredViewAsType(source, R.id.layHeadTop, "field 'layHeadTop'", RelativeLayout.class);
        // viewSearchTop is found as a plain View, so any view class with this id is accepted; the
        // other lookups also check the class and throw on a mismatch.
        target.viewSearchTop = Utils.findRequiredView(source, R.id.viewSearchTop, "field 'viewSearchTop'");
        target.recyclerMyExpert = Utils.findRequiredViewAsType(source, R.id.recyclerMyExpert, "field 'recyclerMyExpert'", RecyclerView.class);
        target.laySearchDef = Utils.findRequiredViewAsType(source, R.id.laySearchDef, "field 'laySearchDef'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GQSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchEdit = null;
        target.txtTitleRight = null;
        target.layHeadTop = null;
        target.viewSearchTop = null;
        target.recyclerMyExpert = null;
        target.laySearchDef = null;
    }
}
