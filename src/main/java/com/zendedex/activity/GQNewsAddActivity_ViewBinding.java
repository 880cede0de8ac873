/*
 * Butter Knife binding for GQNewsAddActivity: it looks up the title field, the editor, the two
 * action icons and the tag grid in the layout and clears them on unbind.
 */
package com.zendedex.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ui.GQRichEditor;

public class GQNewsAddActivity_ViewBinding implements Unbinder {
  private GQNewsAddActivity target;

  /**
   * Binds against the window's decor view, so the activity's content must already be set.
   */
  public GQNewsAddActivity_ViewBinding(GQNewsAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GQNewsAddActivity_ViewBinding(GQNewsAddActivity target, View source) {
    this.target = target;

    // Every view here is required; an absent id or a view of another type fails with the field's
    // name in the message.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.mEditor = Utils.findRequiredViewAsType(source, R.id.editor, "field 'mEditor'", GQRichEditor.class);
    target.actionImg = Utils.findRequiredViewAsType(source, R.id.action_img, "field 'actionImg'", ImageView.class);
    target.actionTag = Utils.findRequiredViewAsType(source, R.id.action_tag, "field 'actionTag'", ImageView.class);
    target.mRecyclerTag = Utils.findRequiredViewAsType(source, R.id.recycler_tag, "field 'mRecyclerTag'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GQNewsAddActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.mEditor = null;
    target.actionImg = null;
    target.actionTag = null;
    target.mRecyclerTag = null;
  }
}
