/*
 * Finds the web view screen's views and assigns them to GQWebViewActivity fields, and routes
 * clicks on six of them to the activity's single onViewClicked; unbind undoes both. Each listener
 * is a Butter Knife DebouncingOnClickListener, which filters rapid repeat clicks. Each clicked
 * view is also kept here so unbind can detach its listener. Because all six share one handler,
 * onViewClicked must tell them apart by view id.
 */
package com.zendedex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.view.NestedWebView;

public class GQWebViewActivity_ViewBinding implements Unbinder {
  private GQWebViewActivity target;

  /**
   * Held so unbind can remove the click listeners; two of these views, top_left and id_comment_et,
   * have no field on the activity.
   */
  private View refreshClickView;
  private View settingClickView;
  private View commentShareClickView;
  private View commentNumClickView;
  private View topLeftClickView;
  private View commentEtClickView;

  public GQWebViewActivity_ViewBinding(GQWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a layout without one of these ids throws here with a message
   * naming the field or method.
   */
  public GQWebViewActivity_ViewBinding(final GQWebViewActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.score_web, "field 'webView'", NestedWebView.class);
    target.layoutNoNet = Utils.findRequiredViewAsType(source, R.id.no_net, "field 'layoutNoNet'", LinearLayout.class);
    View view;
    // The view is found once as a plain View, then cast to Button for the field; the same instance
    // gets the listener.
    view = Utils.findRequiredView(source, R.id.bt_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = Utils.castView(view, R.id.bt_refresh, "field 'btnRefresh'", Button.class);
    refreshClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_setting_network, "field 'btnSetting' and method 'onViewClicked'");
    target.btnSetting = Utils.castView(view, R.id.bt_setting_network, "field 'btnSetting'", Button.class);
    settingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.ilTopBar = Utils.findRequiredView(source, R.id.il_topbar, "field 'ilTopBar'");
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.id_tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_comment_share, "field 'ivCommentShare' and method 'onViewClicked'");
    target.ivCommentShare = Utils.castView(view, R.id.id_comment_share, "field 'ivCommentShare'", ImageView.class);
    commentShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_comment_num, "field 'rlCommentNum' and method 'onViewClicked'");
    // Stored as a plain View, with no cast.
    target.rlCommentNum = view;
    commentNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutLeft = Utils.findRequiredViewAsType(source, R.id.layout_left, "field 'layoutLeft'", LinearLayout.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    // Bound only for its click; the activity keeps no reference to this view.
    view = Utils.findRequiredView(source, R.id.top_left, "method 'onViewClicked'");
    topLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_comment_et, "method 'onViewClicked'");
    commentEtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GQWebViewActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.layoutNoNet = null;
    target.btnRefresh = null;
    target.btnSetting = null;
    target.progressBar = null;
    target.ilTopBar = null;
    target.rlComment = null;
    target.tvCount = null;
    target.ivCommentShare = null;
    target.rlCommentNum = null;
    target.layoutLeft = null;
    target.layoutRight = null;

    // Listeners are detached before the references are dropped, so the views stop holding
    // anonymous listeners that point at the activity.
    refreshClickView.setOnClickListener(null);
    refreshClickView = null;
    settingClickView.setOnClickListener(null);
    settingClickView = null;
    commentShareClickView.setOnClickListener(null);
    commentShareClickView = null;
    commentNumClickView.setOnClickListener(null);
    commentNumClickView = null;
    topLeftClickView.setOnClickListener(null);
    topLeftClickView = null;
    commentEtClickView.setOnClickListener(null);
    commentEtClickView = null;
  }
}
