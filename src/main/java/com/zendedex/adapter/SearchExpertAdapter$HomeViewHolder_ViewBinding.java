/*
 * Connects the name text and logo image of a SearchExpertAdapter row holder to views in the row's
 * inflated layout. The constructor looks up both views by id. unbind sets them back to null and
 * throws on a second call.
 */
package com.zendedex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class SearchExpertAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  private SearchExpertAdapter.HomeViewHolder target;

  public SearchExpertAdapter$HomeViewHolder_ViewBinding(SearchExpertAdapter.HomeViewHolder target,
      View source) {
    this.target = target;

    target.txtSearchName = Utils.findRequiredViewAsType(source, R.id.txtSearchName, "field 'txtSearchName'", TextView.class);
    target.imgSearchLogo = Utils.findRequiredViewAsType(source, R.id.imgSearchLogo, "field 'imgSearchLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchExpertAdapter.HomeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check above.
    this.target = null;

    target.txtSearchName = null;
    target.imgSearchLogo = null;
  }
}
