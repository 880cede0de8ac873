/*
 * Fills a post row holder's view fields from its inflated row and empties them again on unbind.
 * The constructor finds each of the nine views by id in the row view and assigns it, typed, to the
 * matching holder field. unbind may be called only once.
 */
package com.zendedex.newversion.ui.find.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ui.CircleImageView;
import com.zendedex.view.ninegridimageview.NineGridImageView;

public class GQFindTieziAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  private GQFindTieziAdapter.HomeViewHolder target;

  /**
   * source is the row view passed to ButterKnife.bind, and every lookup below searches inside it.
   */
  public GQFindTieziAdapter$HomeViewHolder_ViewBinding(GQFindTieziAdapter.HomeViewHolder target,
      View source) {
    this.target = target;

    // A required lookup throws at once, naming the field, when the id is absent or the view has
    // another type, so the row layout must contain all nine ids.
    target.iv_analysthead = Utils.findRequiredViewAsType(source, R.id.iv_analysthead, "field 'iv_analysthead'", CircleImageView.class);
    target.tv_analystname = Utils.findRequiredViewAsType(source, R.id.tv_analystname, "field 'tv_analystname'", TextView.class);
    target.tv_tiezi_time = Utils.findRequiredViewAsType(source, R.id.tv_tiezi_time, "field 'tv_tiezi_time'", TextView.class);
    target.txtTieziTitle = Utils.findRequiredViewAsType(source, R.id.txtTieziTitle, "field 'txtTieziTitle'", TextView.class);
    target.txtTieziContent = Utils.findRequiredViewAsType(source, R.id.txtTieziContent, "field 'txtTieziContent'", TextView.class);
    target.nineGridImageView = Utils.findRequiredViewAsType(source, R.id.ngl_images, "field 'nineGridImageView'", NineGridImageView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.tv_see_numbers = Utils.findRequiredViewAsType(source, R.id.tv_see_numbers, "field 'tv_see_numbers'", TextView.class);
    target.layFindTieziBottom = Utils.findRequiredViewAsType(source, R.id.layFindTieziBottom, "field 'layFindTieziBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GQFindTieziAdapter.HomeViewHolder target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_analysthead = null;
    target.tv_analystname = null;
    target.tv_tiezi_time = null;
    target.txtTieziTitle = null;
    target.txtTieziContent = null;
    target.nineGridImageView = null;
    target.tv_comment = null;
    target.tv_see_numbers = null;
    target.layFindTieziBottom = null;
  }
}
