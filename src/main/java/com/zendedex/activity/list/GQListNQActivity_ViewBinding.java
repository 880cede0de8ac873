/*
 * Implements ButterKnife's Unbinder for GQListNQActivity. The constructor finds each required view
 * by id under a root view and stores it in the activity's matching field, and unbind sets those
 * fields back to null. The nickname and follower-count fields use the tv_my_nickname and
 * tv_my_fans ids. unbind may run only once, because it clears the binding's own reference to the
 * activity first.
 */
package com.zendedex.activity.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ui.CircleImageView;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

public class GQListNQActivity_ViewBinding implements Unbinder {
  private GQListNQActivity target;

  @UiThread
  public GQListNQActivity_ViewBinding(GQListNQActivity target) {
    // When no root is given it searches the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GQListNQActivity_ViewBinding(GQListNQActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes ButterKnife throw, naming the field with the
    // description string.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mRefreshLayout'", SwipeRefreshLoadLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_data, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
    // llTitle and viewMy are bound as plain View objects, so only their presence is checked.
    target.llTitle = Utils.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.layoutMy = Utils.findRequiredViewAsType(source, R.id.id_rl_my, "field 'layoutMy'", LinearLayout.class);
    target.viewMy = Utils.findRequiredView(source, R.id.id_line2, "field 'viewMy'");
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_my_rank, "field 'tvRank'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.iv_my_head, "field 'imgHead'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_my_nickname, "field 'tvNickName'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_my_fans, "field 'tvFans'", TextView.class);
    target.imgLevel = Utils.findRequiredViewAsType(source, R.id.id_img_level, "field 'imgLevel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GQListNQActivity target = this.target;
    // The guard rejects a second unbind, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to its old views.
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.emptyView = null;
    target.llTitle = null;
    target.layoutMy = null;
    target.viewMy = null;
    target.tvRank = null;
    target.imgHead = null;
    target.tvNickName = null;
    target.tvFans = null;
    target.imgLevel = null;
  }
}
