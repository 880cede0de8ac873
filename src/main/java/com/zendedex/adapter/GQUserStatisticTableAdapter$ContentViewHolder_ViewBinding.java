/*
 * Binds a table-row holder's four TextViews to the views with ids tv_1 to tv_4 inside the row's
 * root view, and clears them on unbind. ButterKnife creates this binder from the holder's
 * constructor, and each lookup throws if its view is missing or is not a TextView.
 */
package com.zendedex.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQUserStatisticTableAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private GQUserStatisticTableAdapter.ContentViewHolder target;

  public GQUserStatisticTableAdapter$ContentViewHolder_ViewBinding(GQUserStatisticTableAdapter.ContentViewHolder target,
      View source) {
    this.target = target;

    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
  }

  @Override
  public void unbind() {
    GQUserStatisticTableAdapter.ContentViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
  }
}
