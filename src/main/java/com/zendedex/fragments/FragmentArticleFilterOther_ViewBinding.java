/*
 * ButterKnife binder for FragmentArticleFilterOther: the constructor finds the four views by id
 * under the given root and sets the fragment's fields, and unbind sets those fields back to null.
 */
package com.zendedex.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class FragmentArticleFilterOther_ViewBinding implements Unbinder {
  private FragmentArticleFilterOther target;

  public FragmentArticleFilterOther_ViewBinding(FragmentArticleFilterOther target, View source) {
    this.target = target;

    // Throws if a view is missing from the layout or is of another class, naming the field in the
    // message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'mRecyclerView'", RecyclerView.class);
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    target.cbClear = Utils.findRequiredViewAsType(source, R.id.cb_clear, "field 'cbClear'", CheckBox.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
  }

  @Override
  public void unbind() {
    FragmentArticleFilterOther target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.cbAll = null;
    target.cbClear = null;
    target.btnSure = null;
  }
}
