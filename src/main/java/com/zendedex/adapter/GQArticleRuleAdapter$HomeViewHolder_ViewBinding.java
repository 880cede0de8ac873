/*
 * Wires the four view fields of GQArticleRuleAdapter.HomeViewHolder to children of the row view,
 * and clears them again on unbind. The constructor performs every lookup at once, and unbind may
 * run only once after that.
 */
package com.zendedex.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQArticleRuleAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  private GQArticleRuleAdapter.HomeViewHolder target;

  public GQArticleRuleAdapter$HomeViewHolder_ViewBinding(GQArticleRuleAdapter.HomeViewHolder target,
      View source) {
    this.target = target;

    // Each call finds the child by id inside source and casts it to the given class; ButterKnife
    // throws when the id is absent, naming the field in its message.
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.id_img_arrow, "field 'imgArrow'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.id_recycle_content, "field 'recyclerView'", RecyclerView.class);
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.id_title, "field 'tvtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    GQArticleRuleAdapter.HomeViewHolder target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgArrow = null;
    target.rlTitle = null;
    target.recyclerView = null;
    target.tvtitle = null;
  }
}
