/*
 * Connects the annotated fields of GQRedBombActivity to views in its layout and sends clicks on
 * the refresh, network-settings and top_left views to onViewClicked. A view that is missing or of
 * the wrong type makes the constructor fail with the quoted description. unbind reverses
 * everything: it clears the fields, removes the listeners and allows only one call.
 */
package com.zendedex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.view.NestedWebView;

public class GQRedBombActivity_ViewBinding implements Unbinder {
  private GQRedBombActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View viewRefresh;

  private View viewSettingNetwork;

  private View viewTopLeft;

  /**
   * Uses the window's decor view as the root, so any view in the activity's window can be found.
   */
  public GQRedBombActivity_ViewBinding(GQRedBombActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GQRedBombActivity_ViewBinding(final GQRedBombActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.score_web, "field 'webView'", NestedWebView.class);
    target.layoutNoNet = Utils.findRequiredViewAsType(source, R.id.no_net, "field 'layoutNoNet'", LinearLayout.class);
    // A single lookup serves both the field and the click method, which is why the description
    // names both.
    view = Utils.findRequiredView(source, R.id.bt_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = Utils.castView(view, R.id.bt_refresh, "field 'btnRefresh'", Button.class);
    viewRefresh = view;
    // The debouncing listener filters out rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_setting_network, "field 'btnSetting' and method 'onViewClicked'");
    target.btnSetting = Utils.castView(view, R.id.bt_setting_network, "field 'btnSetting'", Button.class);
    viewSettingNetwork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.layoutRoot = Utils.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'");
    target.layoutLeft = Utils.findRequiredViewAsType(source, R.id.layout_left, "field 'layoutLeft'", LinearLayout.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    // top_left is bound only for clicks and has no field.
    view = Utils.findRequiredView(source, R.id.top_left, "method 'onViewClicked'");
    viewTopLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    GQRedBombActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.layoutNoNet = null;
    target.btnRefresh = null;
    target.btnSetting = null;
    target.progressBar = null;
    target.layoutRoot = null;
    target.layoutLeft = null;
    target.layoutRight = null;

    // Removing the listeners stops the views from holding on to the activity through their
    // anonymous listeners.
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
    viewSettingNetwork.setOnClickListener(null);
    viewSettingNetwork = null;
    viewTopLeft.setOnClickListener(null);
    viewTopLeft = null;
  }
}
