/*
 * Connects IndexIntellHolderView1's fifteen annotated fields to the page that createView inflates,
 * and releases them later. ButterKnife.bind constructs this class with the holder and the page
 * view. The constructor assigns each field. unbind drops the target and nulls every field, so the
 * holder no longer references the page.
 */
package com.zendedex.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class IndexIntellHolderView1_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder from construction until unbind. It is null afterwards, which is how
   * unbind detects a second call.
   */
  private IndexIntellHolderView1 target;

  public IndexIntellHolderView1_ViewBinding(IndexIntellHolderView1 target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the page lacks that id or the view is not
    // the stated class, so every one of these ids must exist in the layout.
    target.match_name = Utils.findRequiredViewAsType(source, R.id.match_name, "field 'match_name'", TextView.class);
    target.match_time = Utils.findRequiredViewAsType(source, R.id.match_time, "field 'match_time'", TextView.class);
    // The two crest slots are ImageViews. All other fields are TextViews, including tvCircle,
    // which the holder only animates and shows or hides.
    target.host_league_pic = Utils.findRequiredViewAsType(source, R.id.host_league_pic, "field 'host_league_pic'", ImageView.class);
    target.guest_league_pic = Utils.findRequiredViewAsType(source, R.id.guest_league_pic, "field 'guest_league_pic'", ImageView.class);
    target.host_league_name = Utils.findRequiredViewAsType(source, R.id.host_league_name, "field 'host_league_name'", TextView.class);
    target.guest_league_name = Utils.findRequiredViewAsType(source, R.id.guest_league_name, "field 'guest_league_name'", TextView.class);
    target.match_score = Utils.findRequiredViewAsType(source, R.id.match_score, "field 'match_score'", TextView.class);
    target.match_left_num = Utils.findRequiredViewAsType(source, R.id.match_left_num, "field 'match_left_num'", TextView.class);
    target.match_right_num = Utils.findRequiredViewAsType(source, R.id.match_right_num, "field 'match_right_num'", TextView.class);
    target.match_center_ball = Utils.findRequiredViewAsType(source, R.id.match_center_ball, "field 'match_center_ball'", TextView.class);
    target.match_info = Utils.findRequiredViewAsType(source, R.id.match_info, "field 'match_info'", TextView.class);
    target.match_recommend = Utils.findRequiredViewAsType(source, R.id.match_recommend, "field 'match_recommend'", TextView.class);
    target.match_content = Utils.findRequiredViewAsType(source, R.id.match_content, "field 'match_content'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvCircle = Utils.findRequiredViewAsType(source, R.id.tv_circle, "field 'tvCircle'", TextView.class);
  }

  @Override
  public void unbind() {
    IndexIntellHolderView1 target = this.target;
    // A second unbind throws IllegalStateException instead of repeating the clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.match_name = null;
    target.match_time = null;
    target.host_league_pic = null;
    target.guest_league_pic = null;
    target.host_league_name = null;
    target.guest_league_name = null;
    target.match_score = null;
    target.match_left_num = null;
    target.match_right_num = null;
    target.match_center_ball = null;
    target.match_info = null;
    target.match_recommend = null;
    target.match_content = null;
    target.tvMinute = null;
    target.tvCircle = null;
  }
}
