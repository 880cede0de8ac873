/*
 * Wires nineteen views of a ProgrammeHomepageFragment layout into the fragment's fields and nulls
 * them again on unbind; among them are tab layouts, view pagers, an app bar with a collapsing
 * toolbar and a SmartRefreshLayout. No listeners are attached, so unbind has only fields to clear.
 * The constructor must run with the inflated root as source before the fragment uses any of these
 * fields, and unbind must follow at most once.
 */
package com.zendedex.fragments.programme;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProgrammeHomepageFragment_ViewBinding implements Unbinder {
  /**
   * Filled in by the constructor and set to null by unbind, so a repeated unbind can be detected.
   */
  private ProgrammeHomepageFragment target;

  public ProgrammeHomepageFragment_ViewBinding(ProgrammeHomepageFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing from
    // source. The typed variant also throws when the view found is not of the given class.
    target.HeadGuidePager = Utils.findRequiredViewAsType(source, R.id.HeadGuidePager, "field 'HeadGuidePager'", ViewPager.class);
    target.HeadGuideTab = Utils.findRequiredViewAsType(source, R.id.HeadGuideTab, "field 'HeadGuideTab'", TabLayout.class);
    target.layHeadGuide = Utils.findRequiredViewAsType(source, R.id.layHeadGuide, "field 'layHeadGuide'", RelativeLayout.class);
    target.tabSlidingHead = Utils.findRequiredViewAsType(source, R.id.tabSlidingHead, "field 'tabSlidingHead'", TabLayout.class);
    target.tabViewHead = Utils.findRequiredViewAsType(source, R.id.tabViewHead, "field 'tabViewHead'", ViewPager.class);
    target.idScoreRefresh = Utils.findRequiredViewAsType(source, R.id.id_score_refresh, "field 'idScoreRefresh'", ImageView.class);
    target.vTemp = Utils.findRequiredViewAsType(source, R.id.v_temp, "field 'vTemp'", ImageView.class);
    target.slidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabs'", TabLayout.class);
    // This lookup has no type check: view and the four viewHeadLine fields stay plain View, so any
    // widget class under these ids is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.layScroll = Utils.findRequiredViewAsType(source, R.id.lay_scroll, "field 'layScroll'", LinearLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.clEvents = Utils.findRequiredViewAsType(source, R.id.cl_events, "field 'clEvents'", CoordinatorLayout.class);
    target.viewHeadLine1 = Utils.findRequiredView(source, R.id.viewHeadLine1, "field 'viewHeadLine1'");
    target.viewHeadLine2 = Utils.findRequiredView(source, R.id.viewHeadLine2, "field 'viewHeadLine2'");
    target.viewHeadLine3 = Utils.findRequiredView(source, R.id.viewHeadLine3, "field 'viewHeadLine3'");
    target.viewHeadLine4 = Utils.findRequiredView(source, R.id.viewHeadLine4, "field 'viewHeadLine4'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ProgrammeHomepageFragment target = this.target;
    // Reading and nulling this.target first makes a repeated unbind fail at once instead of
    // clearing an already released fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment no longer holds references into the old view hierarchy.
    target.HeadGuidePager = null;
    target.HeadGuideTab = null;
    target.layHeadGuide = null;
    target.tabSlidingHead = null;
    target.tabViewHead = null;
    target.idScoreRefresh = null;
    target.vTemp = null;
    target.slidingTabs = null;
    target.view = null;
    target.viewpager = null;
    target.layScroll = null;
    target.collapsingToolbar = null;
    target.appBar = null;
    target.clEvents = null;
    target.viewHeadLine1 = null;
    target.viewHeadLine2 = null;
    target.viewHeadLine3 = null;
    target.viewHeadLine4 = null;
    target.refreshLayout = null;
  }
}
