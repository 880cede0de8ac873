/*
 * Binds the views of a GQWebViewFragment to its fields by id and routes clicks on the refresh,
 * network-settings and top-left views to onViewClicked. Each required lookup fails at bind time if
 * its id is missing from the layout. unbind nulls every bound field and removes the three click
 * listeners, and the binding cannot be unbound twice.
 */
package com.zendedex.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.view.NestedWebView;

public class GQWebViewFragment_ViewBinding implements Unbinder {
  private GQWebViewFragment target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners; the top-left
   * view has no field in the fragment at all.
   */
  private View btRefreshView;

  private View btSettingNetworkView;

  private View topLeftView;

  public GQWebViewFragment_ViewBinding(final GQWebViewFragment target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.score_web, "field 'webView'", NestedWebView.class);
    target.layoutLeft = Utils.findRequiredViewAsType(source, R.id.layout_left, "field 'layoutLeft'", LinearLayout.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", Button.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", Button.class);
    target.layoutNoNet = Utils.findRequiredViewAsType(source, R.id.no_net, "field 'layoutNoNet'", LinearLayout.class);
    // One lookup serves both the btnRefresh field and its click handler, and castView checks that
    // the view is a Button.
    view = Utils.findRequiredView(source, R.id.bt_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = Utils.castView(view, R.id.bt_refresh, "field 'btnRefresh'", Button.class);
    btRefreshView = view;
    // DebouncingOnClickListener drops repeat taps that arrive before clicks are re-enabled on the
    // main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_setting_network, "field 'btnSetting' and method 'onViewClicked'");
    target.btnSetting = Utils.castView(view, R.id.bt_setting_network, "field 'btnSetting'", Button.class);
    btSettingNetworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivEmptyBg = Utils.findRequiredViewAsType(source, R.id.iv_empty_bg, "field 'ivEmptyBg'", ImageView.class);
    target.topView = Utils.findRequiredView(source, R.id.il_topbar, "field 'topView'");
    // Only the click is bound for this view; the fragment keeps no reference to it.
    view = Utils.findRequiredView(source, R.id.top_left, "method 'onViewClicked'");
    topLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GQWebViewFragment target = this.target;
    // The first call sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.layoutLeft = null;
    target.layoutRight = null;
    target.tvTitle = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.layoutNoNet = null;
    target.btnRefresh = null;
    target.btnSetting = null;
    target.ivEmptyBg = null;
    target.topView = null;

    // Removing the listeners drops these views' references to the fragment through the click
    // callbacks.
    btRefreshView.setOnClickListener(null);
    btRefreshView = null;
    btSettingNetworkView.setOnClickListener(null);
    btSettingNetworkView = null;
    topLeftView.setOnClickListener(null);
    topLeftView = null;
  }
}
