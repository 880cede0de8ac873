/*
 * Binds the two radio groups, the two lists and the scroll view of GQRecordInfoActivity to their
 * view ids, failing if any is missing or of another type. The one-argument constructor searches
 * the window's decor view.
 */
package com.zendedex.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ui.GQScrollView;

public class GQRecordInfoActivity_ViewBinding implements Unbinder {
  private GQRecordInfoActivity target;

  public GQRecordInfoActivity_ViewBinding(GQRecordInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GQRecordInfoActivity_ViewBinding(GQRecordInfoActivity target, View source) {
    this.target = target;

    target.rgHome = Utils.findRequiredViewAsType(source, R.id.rg_home, "field 'rgHome'", RadioGroup.class);
    target.rgGuest = Utils.findRequiredViewAsType(source, R.id.rg_guest, "field 'rgGuest'", RadioGroup.class);
    target.recyclerHome = Utils.findRequiredViewAsType(source, R.id.recycler_home, "field 'recyclerHome'", RecyclerView.class);
    target.recyclerGuest = Utils.findRequiredViewAsType(source, R.id.recycler_guest, "field 'recyclerGuest'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", GQScrollView.class);
  }

  @Override
  public void unbind() {
    GQRecordInfoActivity target = this.target;
    // A second unbind throws because the first one cleared target. After the first unbind, all
    // five fields are null again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgHome = null;
    target.rgGuest = null;
    target.recyclerHome = null;
    target.recyclerGuest = null;
    target.mScrollView = null;
  }
}
