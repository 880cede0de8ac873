/*
 * Connects the view fields of a GQNewsCommentAdapter.HomeViewHolder to the views in its item
 * layout and later clears them. The constructor looks up each field in the source view by resource
 * id and checks its type, and unbind sets the same fields back to null.
 */
package com.zendedex.adapter;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ui.CircleImageView;

/**
 * The target is held until unbind; after that it is null, which marks the bindings as cleared.
 */
public class GQNewsCommentAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  private GQNewsCommentAdapter.HomeViewHolder target;

  public GQNewsCommentAdapter$HomeViewHolder_ViewBinding(GQNewsCommentAdapter.HomeViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong class fails here, and the
    // string names the field in the error message.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tvCreateDate'", TextView.class);
    target.tvPraiseCount = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'tvPraiseCount'", CheckedTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.id_tv_more, "field 'tvMore'", TextView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.id_content_layout, "field 'layoutContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GQNewsCommentAdapter.HomeViewHolder target = this.target;
    // A second call to unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvNickName = null;
    target.tvCreateDate = null;
    target.tvPraiseCount = null;
    target.tvContent = null;
    target.tvMore = null;
    target.layoutContent = null;
  }
}
