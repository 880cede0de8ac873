/*
 * Looks up the views of a GQCircleModuleActivity by id under a root view and stores each one in
 * the matching activity field, then nulls those fields again in unbind. The one-argument
 * constructor passes the window's decor view as that root, and the two-argument constructor does
 * all the lookups. unbind may run only once per binding, because a second call throws.
 */
package com.zendedex.activity;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQCircleModuleActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind, so a null here marks the bindings as
   * cleared.
   */
  private GQCircleModuleActivity target;

  public GQCircleModuleActivity_ViewBinding(GQCircleModuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GQCircleModuleActivity_ViewBinding(GQCircleModuleActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing under source or the view is not of the
    // given class, and names the quoted field in its message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SwipeRefreshLayout.class);
    target.mCollapsing = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsing'", CollapsingToolbarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // This lookup passes no class, so any View type is accepted for this field.
    target.mLayoutSticker = Utils.findRequiredView(source, R.id.layout_sticker, "field 'mLayoutSticker'");
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.id_tv_sorts, "field 'tvSort'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.id_iv_back, "field 'mIvBack'", Button.class);
    target.mIvPublish = Utils.findRequiredViewAsType(source, R.id.id_iv_publish, "field 'mIvPublish'", ImageView.class);
    target.mIvModuleIcon = Utils.findRequiredViewAsType(source, R.id.id_iv_module_icon, "field 'mIvModuleIcon'", ImageView.class);
    target.mTvModuleTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_module_title, "field 'mTvModuleTitle'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.id_iv_bg, "field 'mIvBg'", ImageView.class);
    target.mIvRefresh = Utils.findRequiredViewAsType(source, R.id.id_iv_refresh, "field 'mIvRefresh'", ImageView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    GQCircleModuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    // Dropping these references means the activity no longer holds the old view hierarchy.
    target.mRecyclerView = null;
    target.mRefreshView = null;
    target.mCollapsing = null;
    target.mToolbar = null;
    target.mLayoutSticker = null;
    target.tvSort = null;
    target.mIvBack = null;
    target.mIvPublish = null;
    target.mIvModuleIcon = null;
    target.mTvModuleTitle = null;
    target.mTvTitle = null;
    target.mIvBg = null;
    target.mIvRefresh = null;
    target.radioGroup = null;
  }
}
