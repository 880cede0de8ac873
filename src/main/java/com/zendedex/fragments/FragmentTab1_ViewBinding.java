/*
 * Binds sixteen views of the first tab's layout, found by id in a root view, into the fields of a
 * FragmentTab1 and clears them again on unbind. The constructor performs every lookup, so the
 * fragment's fields are filled only between construction and unbind. The stored target is the only
 * state and also serves as the guard that makes a second unbind throw.
 */
package com.zendedex.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ui.GQConvenientBanner;
import com.zendedex.ui.GQSwipeRefreshLayout;

public class FragmentTab1_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views; nulled by unbind.
   */
  private FragmentTab1 target;

  public FragmentTab1_ViewBinding(FragmentTab1 target, View source) {
    this.target = target;

    // Three GQConvenientBanner fields are bound here and below; the typed lookups reject a view of
    // another class at bind time, and a missing id throws with the quoted field name.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mRefreshLayout'", GQSwipeRefreshLayout.class);
    target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'mConvenientBanner'", GQConvenientBanner.class);
    target.mCBIntel = Utils.findRequiredViewAsType(source, R.id.cb_intel, "field 'mCBIntel'", GQConvenientBanner.class);
    // Plain-View lookups like this one accept any widget under the id.
    target.ll_gap_hot_recyc = Utils.findRequiredView(source, R.id.ll_gap_hot_recyc, "field 'll_gap_hot_recyc'");
    target.rl_intel = Utils.findRequiredView(source, R.id.rl_intel, "field 'rl_intel'");
    target.mRedBanner = Utils.findRequiredViewAsType(source, R.id.red_banner, "field 'mRedBanner'", GQConvenientBanner.class);
    target.mRecycHotRed = Utils.findRequiredViewAsType(source, R.id.recyc_hot_red, "field 'mRecycHotRed'", RecyclerView.class);
    target.layout_red_list = Utils.findRequiredView(source, R.id.layout_red_list, "field 'layout_red_list'");
    target.red_banner_layout = Utils.findRequiredView(source, R.id.red_banner_layout, "field 'red_banner_layout'");
    target.gvProfessor = Utils.findRequiredViewAsType(source, R.id.id_frag_new_tab1_professor_gv, "field 'gvProfessor'", RecyclerView.class);
    target.bar_big_man = Utils.findRequiredViewAsType(source, R.id.bar_big_man, "field 'bar_big_man'", TextView.class);
    target.bar_continue_red = Utils.findRequiredViewAsType(source, R.id.bar_continue_red, "field 'bar_continue_red'", TextView.class);
    target.bar_win_rate = Utils.findRequiredViewAsType(source, R.id.bar_win_rate, "field 'bar_win_rate'", TextView.class);
    target.no_net = Utils.findRequiredView(source, R.id.no_net, "field 'no_net'");
    target.layoutMode = Utils.findRequiredViewAsType(source, R.id.id_mode_layout, "field 'layoutMode'", LinearLayout.class);
    target.viewMode = Utils.findRequiredView(source, R.id.id_mode_view, "field 'viewMode'");
  }

  @Override
  public void unbind() {
    FragmentTab1 target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the sixteen fields set in the constructor is nulled so the fragment holds no views
    // once its layout is gone; the two lists must stay in step.
    target.mRefreshLayout = null;
    target.mConvenientBanner = null;
    target.mCBIntel = null;
    target.ll_gap_hot_recyc = null;
    target.rl_intel = null;
    target.mRedBanner = null;
    target.mRecycHotRed = null;
    target.layout_red_list = null;
    target.red_banner_layout = null;
    target.gvProfessor = null;
    target.bar_big_man = null;
    target.bar_continue_red = null;
    target.bar_win_rate = null;
    target.no_net = null;
    target.layoutMode = null;
    target.viewMode = null;
  }
}
