/*
 * Binds three child views of a GQRelaseAticleButton to its cbCheck, tvLeft and tvRight fields by
 * resource id, and clears those fields again on unbind. The constructor does every lookup at once,
 * so the layout holding those ids must already be inside the source view when it runs.
 */
package com.zendedex.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQRelaseAticleButton_ViewBinding implements Unbinder {
    private GQRelaseAticleButton target;

    public GQRelaseAticleButton_ViewBinding(GQRelaseAticleButton target) {
        // The target itself is used as the view to search, so the three ids must be in its own
        // hierarchy.
        this(target, target);
    }

    public GQRelaseAticleButton_ViewBinding(GQRelaseAticleButton target, View source) {
        this.target = target;

        target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_release_article_selecter, "field 'cbCheck'", CheckBox.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.cb_release_article_btnleft, "field 'tvLeft'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.cb_release_article_btnright, "field 'tvRight'", TextView.class);
    }

    @Override
    public void unbind() {
        GQRelaseAticleButton target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.cbCheck = null;
        target.tvLeft = null;
        target.tvRight = null;
    }
}
