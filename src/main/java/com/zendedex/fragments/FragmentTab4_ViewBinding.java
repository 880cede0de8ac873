/*
 * Holds the ButterKnife view binding for FragmentTab4. The constructor fills the fragment's fields
 * for its search bar, filter bars and CheckBoxes, three option lists, refresh layout, data list,
 * empty-state text and several images and labels. unbind() nulls every one of them. No click
 * listeners are attached here, so all of the fragment's interaction wiring must live elsewhere.
 */
package com.zendedex.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

public class FragmentTab4_ViewBinding implements Unbinder {
  private FragmentTab4 target;

  /**
   * The fields must be assignable from this package, so the fragment cannot declare them private.
   * Each lookup throws if its id is missing from the source view.
   */
  public FragmentTab4_ViewBinding(FragmentTab4 target, View source) {
    this.target = target;

    // Fields bound as plain View skip the type check. The typed lookups below also throw if the
    // view found is not the requested class, for example a filter id that points to something
    // other than a CheckBox.
    target.vSearch = Utils.findRequiredView(source, R.id.rl_search, "field 'vSearch'");
    target.vFilterTemp = Utils.findRequiredView(source, R.id.ll_filter_temp, "field 'vFilterTemp'");
    target.cbPlayTemp = Utils.findRequiredViewAsType(source, R.id.filter_play_temp, "field 'cbPlayTemp'", CheckBox.class);
    target.cbOrderTemp = Utils.findRequiredViewAsType(source, R.id.filter_order_temp, "field 'cbOrderTemp'", CheckBox.class);
    target.cbStateTemp = Utils.findRequiredViewAsType(source, R.id.filter_state_temp, "field 'cbStateTemp'", CheckBox.class);
    target.vFilterRoot = Utils.findRequiredView(source, R.id.rl_filter_root, "field 'vFilterRoot'");
    target.vFilter = Utils.findRequiredView(source, R.id.rl_filter, "field 'vFilter'");
    target.recyclerPlay = Utils.findRequiredViewAsType(source, R.id.recycler_play, "field 'recyclerPlay'", RecyclerView.class);
    target.recyclerOrder = Utils.findRequiredViewAsType(source, R.id.recycler_order, "field 'recyclerOrder'", RecyclerView.class);
    target.recyclerState = Utils.findRequiredViewAsType(source, R.id.recycler_state, "field 'recyclerState'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mRefreshLayout'", SwipeRefreshLoadLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_data, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
    target.imgWhrite = Utils.findRequiredViewAsType(source, R.id.id_whrite_article, "field 'imgWhrite'", ImageView.class);
    // imgFocus is looked up as a CheckBox despite its name, so the layout view with this id must
    // be a CheckBox.
    target.imgFocus = Utils.findRequiredViewAsType(source, R.id.filter_focus, "field 'imgFocus'", CheckBox.class);
    target.imgPublish = Utils.findRequiredViewAsType(source, R.id.img_publish, "field 'imgPublish'", ImageView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'textView2'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentTab4 target = this.target;
    // A second unbind() throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so even a failure partway through leaves this
    // binding marked as used.
    this.target = null;

    target.vSearch = null;
    target.vFilterTemp = null;
    target.cbPlayTemp = null;
    target.cbOrderTemp = null;
    target.cbStateTemp = null;
    target.vFilterRoot = null;
    target.vFilter = null;
    target.recyclerPlay = null;
    target.recyclerOrder = null;
    target.recyclerState = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.emptyView = null;
    target.imgWhrite = null;
    target.imgFocus = null;
    target.imgPublish = null;
    target.textView1 = null;
    target.textView2 = null;
  }
}
