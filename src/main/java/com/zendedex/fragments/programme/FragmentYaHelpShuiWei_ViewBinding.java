/*
 * Looks up the recycler view and the empty view in the inflated layout and stores them in the
 * fragment's fields when constructed. unbind clears both fields and may run only once.
 */
package com.zendedex.fragments.programme;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ulib.swiperefreshload.refreshandload.SwipeRecyclerView;

public class FragmentYaHelpShuiWei_ViewBinding implements Unbinder {
  private FragmentYaHelpShuiWei target;

  public FragmentYaHelpShuiWei_ViewBinding(FragmentYaHelpShuiWei target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_data, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentYaHelpShuiWei target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.emptyView = null;
  }
}
