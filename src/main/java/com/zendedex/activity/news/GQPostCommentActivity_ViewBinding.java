/*
 * Binds the comment input field of GQPostCommentActivity to the view with id id_et_comment and
 * sets it back to null on unbind. A missing view, or one of another type, makes the binding throw.
 */
package com.zendedex.activity.news;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQPostCommentActivity_ViewBinding implements Unbinder {
    private GQPostCommentActivity target;

    public GQPostCommentActivity_ViewBinding(GQPostCommentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GQPostCommentActivity_ViewBinding(GQPostCommentActivity target, View source) {
        this.target = target;

        target.etComment = Utils.findRequiredViewAsType(source, R.id.id_et_comment, "field 'etComment'", EditText.class);
    }

    @Override
    public void unbind() {
        GQPostCommentActivity target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etComment = null;
    }
}
