/*
 * Binds SearchScroeActivity's three @BindView fields to views looked up by id. The window's decor
 * view is the search root when none is given. Each lookup is required and fails if the view is
 * missing or of another type. unbind nulls the fields and clears the target, so a second call
 * throws IllegalStateException.
 */
package com.zendedex.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class SearchScroeActivity_ViewBinding implements Unbinder {
  private SearchScroeActivity target;

  public SearchScroeActivity_ViewBinding(SearchScroeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchScroeActivity_ViewBinding(SearchScroeActivity target, View source) {
    this.target = target;

    target.mRecycView = Utils.findRequiredViewAsType(source, R.id.recyc_view, "field 'mRecycView'", RecyclerView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'mSearch'", EditText.class);
    target.mCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mCancle'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchScroeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycView = null;
    target.mSearch = null;
    target.mCancle = null;
  }
}
