/*
 * Finds the comment EditText of a GQCirclePostCommentActivity under the window's decor view, or
 * under a given root, and nulls it in unbind. A second unbind throws because the stored target is
 * already null.
 */
package com.zendedex.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQCirclePostCommentActivity_ViewBinding implements Unbinder {
  private GQCirclePostCommentActivity target;

  public GQCirclePostCommentActivity_ViewBinding(GQCirclePostCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GQCirclePostCommentActivity_ViewBinding(GQCirclePostCommentActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not an EditText.
    target.etComment = Utils.findRequiredViewAsType(source, R.id.id_et_comment, "field 'etComment'", EditText.class);
  }

  @Override
  public void unbind() {
    GQCirclePostCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etComment = null;
  }
}
