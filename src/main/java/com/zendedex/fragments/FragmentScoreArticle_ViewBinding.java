/*
 * Binds the two views FragmentScoreArticle needs: the constructor looks up the list and the
 * empty-state text by id and assigns them to the fragment's fields, and unbind clears those fields
 * again, throwing if it is called a second time.
 */
package com.zendedex.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ulib.swiperefreshload.refreshandload.SwipeRecyclerView;

public class FragmentScoreArticle_ViewBinding implements Unbinder {
  private FragmentScoreArticle target;

  public FragmentScoreArticle_ViewBinding(FragmentScoreArticle target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list_article, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentScoreArticle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.emptyView = null;
  }
}
