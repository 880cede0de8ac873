/*
 * Binds the three text views of GQSimpleActivity by resource id, each lookup throwing if the view
 * is missing or is not a TextView, and unbind nulls them after clearing the activity reference.
 */
package com.zendedex.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQSimpleActivity_ViewBinding implements Unbinder {
    private GQSimpleActivity target;

    public GQSimpleActivity_ViewBinding(GQSimpleActivity target) {
        // Searches the window's decor view, so the content layout has to be in place first.
        this(target, target.getWindow().getDecorView());
    }

    public GQSimpleActivity_ViewBinding(GQSimpleActivity target, View source) {
        this.target = target;

        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        GQSimpleActivity target = this.target;
        // A second unbind finds the reference already null and throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvVersion = null;
        target.tvTitle = null;
        target.tvContent = null;
    }
}
