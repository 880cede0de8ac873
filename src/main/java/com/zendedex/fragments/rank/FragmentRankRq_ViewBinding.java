/*
 * Binds the popularity ranking fragment's views by resource id, in the form Butter Knife uses for
 * its generated binding classes. The constructor looks each view up in the inflated layout and
 * writes it into the fragment's package-visible fields, and unbind sets them back to null.
 */
package com.zendedex.fragments.rank;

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

public class FragmentRankRq_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets this to null to mark the bindings as
   * cleared.
   */
  private FragmentRankRq target;

  public FragmentRankRq_ViewBinding(FragmentRankRq target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the field when the id is absent from the
    // layout or the view has a different type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mRefreshLayout'", SwipeRefreshLoadLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_data, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
    // llTitle and viewMy are plain View fields, so they are looked up without a type cast.
    target.llTitle = Utils.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.layoutMy = Utils.findRequiredViewAsType(source, R.id.id_rl_my, "field 'layoutMy'", LinearLayout.class);
    target.viewMy = Utils.findRequiredView(source, R.id.id_line2, "field 'viewMy'");
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_my_rank, "field 'tvRank'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.iv_my_head, "field 'imgHead'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_my_nickname, "field 'tvNickName'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_my_fans, "field 'tvFans'", TextView.class);
    target.imgLevel = Utils.findRequiredViewAsType(source, R.id.id_img_level, "field 'imgLevel'", ImageView.class);
    target.tvDayRecommend = Utils.findRequiredViewAsType(source, R.id.tv_day_recommend, "field 'tvDayRecommend'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentRankRq target = this.target;
    // A second call throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is cleared so the fragment holds no references to the old views after
    // unbinding.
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
    target.tvDayRecommend = null;
  }
}
