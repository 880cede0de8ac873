/*
 * Binds the eight views of one chat row to the fields of GQChatAdapter.HomeViewHolder and clears
 * them again on unbind. The row holds a left avatar, name and text, the same trio on the right, a
 * system message line and the enclosing layout. Each view is looked up by id in the row and cast
 * to the field's type.
 */
package com.zendedex.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.view.RoundImageView;

public class GQChatAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; a second unbind then throws IllegalStateException.
   */
  private GQChatAdapter.HomeViewHolder target;

  public GQChatAdapter$HomeViewHolder_ViewBinding(GQChatAdapter.HomeViewHolder target,
      View source) {
    this.target = target;

    target.ivLeftHeader = Utils.findRequiredViewAsType(source, R.id.iv_left_header, "field 'ivLeftHeader'", RoundImageView.class);
    target.tvLeftName = Utils.findRequiredViewAsType(source, R.id.tv_left_name, "field 'tvLeftName'", TextView.class);
    target.tvLeftContent = Utils.findRequiredViewAsType(source, R.id.tv_left_content, "field 'tvLeftContent'", TextView.class);
    target.ivRightHeader = Utils.findRequiredViewAsType(source, R.id.iv_right_header, "field 'ivRightHeader'", RoundImageView.class);
    target.tvRightName = Utils.findRequiredViewAsType(source, R.id.tv_right_name, "field 'tvRightName'", TextView.class);
    target.tvRightContent = Utils.findRequiredViewAsType(source, R.id.tv_right_content, "field 'tvRightContent'", TextView.class);
    // layoutItem is cast to RelativeLayout, so the view with this id must be that type or binding
    // throws.
    target.layoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'layoutItem'", RelativeLayout.class);
    target.tvSysMsg = Utils.findRequiredViewAsType(source, R.id.tv_sys_msg, "field 'tvSysMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    GQChatAdapter.HomeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeftHeader = null;
    target.tvLeftName = null;
    target.tvLeftContent = null;
    target.ivRightHeader = null;
    target.tvRightName = null;
    target.tvRightContent = null;
    target.layoutItem = null;
    target.tvSysMsg = null;
  }
}
