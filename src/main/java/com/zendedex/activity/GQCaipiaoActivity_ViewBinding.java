/*
 * Binds the views of GQCaipiaoActivity's layout to its fields and sends clicks from four views to
 * the activity's single onViewClicked handler. The lookups go through ButterKnife's Utils, which
 * fail when a required view is absent. The one-argument constructor searches the window's decor
 * view, so it must run after the activity's content view is set. Each clickable view is also kept
 * in a field here so that unbind can detach its listener. unbind can succeed only once.
 */
package com.zendedex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.view.NestedWebView;

public class GQCaipiaoActivity_ViewBinding implements Unbinder {
  private GQCaipiaoActivity target;

  /**
   * These four fields exist only so unbind can clear the listeners. They are kept apart from the
   * target's fields because top_left is clicked but has no field on the target.
   */
  private View view7f0900c3;

  private View view7f0900b5;

  private View view7f090069;

  private View view7f090328;

  public GQCaipiaoActivity_ViewBinding(GQCaipiaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GQCaipiaoActivity_ViewBinding(final GQCaipiaoActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.score_web, "field 'webView'", NestedWebView.class);
    target.layoutNoNet = Utils.findRequiredViewAsType(source, R.id.no_net, "field 'layoutNoNet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = Utils.castView(view, R.id.bt_refresh, "field 'btnRefresh'", Button.class);
    view7f0900c3 = view;
    // All four listeners forward to the same onViewClicked, so that handler must tell the views
    // apart by their id. The debouncing base class drops a repeat click that arrives before the
    // previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_setting_network, "field 'btnSetting' and method 'onViewClicked'");
    target.btnSetting = Utils.castView(view, R.id.bt_setting_network, "field 'btnSetting'", Button.class);
    view7f0900b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTopbar = Utils.findRequiredView(source, R.id.layout_topbar, "field 'layoutTopbar'");
    // top_left is bound only for its click and is assigned to no field of the target.
    view = Utils.findRequiredView(source, R.id.top_left, "method 'onViewClicked'");
    view7f090328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GQCaipiaoActivity target = this.target;
    // A second unbind fails loudly instead of passing silently. Clearing this.target first makes
    // any later call hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.layoutNoNet = null;
    target.btnRefresh = null;
    target.btnSetting = null;
    target.progressBar = null;
    target.ivBack = null;
    target.layoutTopbar = null;

    // Detaching each listener drops the anonymous listener's reference to the activity, so a view
    // that outlives the binding does not keep the activity alive.
    view7f0900c3.setOnClickListener(null);
    view7f0900c3 = null;
    view7f0900b5.setOnClickListener(null);
    view7f0900b5 = null;
    view7f090069.setOnClickListener(null);
    view7f090069 = null;
    view7f090328.setOnClickListener(null);
    view7f090328 = null;
  }
}
