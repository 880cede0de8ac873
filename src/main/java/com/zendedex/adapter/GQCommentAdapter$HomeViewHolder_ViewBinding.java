/*
 * Looks up each view that GQCommentAdapter.HomeViewHolder needs by resource id inside the item
 * view, stores it in the holder's fields, and clears those fields again on unbind. The constructor
 * does every lookup at once, so each id must exist in the layout with the stated type or
 * construction fails. unbind may run only once after that.
 */
package com.zendedex.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ui.CircleImageView;

public class GQCommentAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a second unbind call is detected.
   */
  private GQCommentAdapter.HomeViewHolder target;

  public GQCommentAdapter$HomeViewHolder_ViewBinding(GQCommentAdapter.HomeViewHolder target,
      View source) {
    this.target = target;

    // Each lookup names its field in the message, so a missing or wrongly typed view can be traced
    // back to the field it was meant for.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tvCreateDate'", TextView.class);
    target.tvPraiseCount = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'tvPraiseCount'", CheckedTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.recyclerCommentItem = Utils.findRequiredViewAsType(source, R.id.recycler_comment_item, "field 'recyclerCommentItem'", RecyclerView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.llAll = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll'");
    target.vItem = Utils.findRequiredView(source, R.id.rl_item, "field 'vItem'");
  }

  @Override
  public void unbind() {
    GQCommentAdapter.HomeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields so any later unbind call fails fast. The view fields are then
    // nulled so the holder no longer keeps these views reachable.
    this.target = null;

    target.ivHead = null;
    target.tvNickName = null;
    target.tvCreateDate = null;
    target.tvPraiseCount = null;
    target.tvContent = null;
    target.recyclerCommentItem = null;
    target.ivArrow = null;
    target.tvAll = null;
    target.llAll = null;
    target.vItem = null;
  }
}
