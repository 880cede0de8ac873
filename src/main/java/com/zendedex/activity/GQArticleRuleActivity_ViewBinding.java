/*
 * Connects GQArticleRuleActivity's recyclerView field to the view with id id_rule_recycleview,
 * then sets it back to null on unbind. The one-argument constructor searches from the window's
 * decor view.
 */
package com.zendedex.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQArticleRuleActivity_ViewBinding implements Unbinder {

    private GQArticleRuleActivity target;

    public GQArticleRuleActivity_ViewBinding(GQArticleRuleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GQArticleRuleActivity_ViewBinding(GQArticleRuleActivity target, View source) {
        this.target = target;

        // Fails if no view with this id exists or if it is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.id_rule_recycleview, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GQArticleRuleActivity target = this.target;
        // Calling unbind a second time throws because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

    }
}
