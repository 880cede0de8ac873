/*
 * Looks up the views of a GQCommentItemAdapter.HomeViewHolder by resource id and stores them in
 * its fields, then clears them on unbind. Every id must exist in the item layout with the stated
 * type or the constructor fails, and unbind may run only once.
 */
package com.zendedex.adapter;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQCommentItemAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. Nulled by unbind so a repeated unbind is detected.
   */
  private GQCommentItemAdapter.HomeViewHolder target;

  public GQCommentItemAdapter$HomeViewHolder_ViewBinding(
      GQCommentItemAdapter.HomeViewHolder target, View source) {
    this.target = target;

    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tvCreateDate'", TextView.class);
    target.tvPraiseCount = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'tvPraiseCount'", CheckedTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvNickName2 = Utils.findRequiredViewAsType(source, R.id.tv_nickname2, "field 'tvNickName2'", TextView.class);
  }

  @Override
  public void unbind() {
    GQCommentItemAdapter.HomeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields so a second unbind throws. The fields are nulled so the
    // holder stops keeping these views reachable.
    this.target = null;

    target.tvNickName = null;
    target.tvCreateDate = null;
    target.tvPraiseCount = null;
    target.tvContent = null;
    target.tvNickName2 = null;
  }
}
