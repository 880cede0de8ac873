/*
 * Binds the list and empty-text views of FragmentYaHelpPankou by id through ButterKnife, and sets
 * both fields back to null on unbind.
 */
package com.zendedex.fragments.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ulib.swiperefreshload.refreshandload.SwipeRecyclerView;

public class FragmentYaHelpPankou_ViewBinding implements Unbinder {
  private FragmentYaHelpPankou target;

  public FragmentYaHelpPankou_ViewBinding(FragmentYaHelpPankou target, View source) {
    this.target = target;

    // Both views are required; a missing id or a view of another type makes the bind fail.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_data, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentYaHelpPankou target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.emptyView = null;
  }
}
