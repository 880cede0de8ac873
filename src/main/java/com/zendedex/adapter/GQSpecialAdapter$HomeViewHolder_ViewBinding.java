/*
 * Connects each view field of a GQSpecialAdapter.HomeViewHolder to its widget in the row view and
 * later clears them. The constructor resolves eight ids under source and throws if any is missing
 * or of the wrong class. unbind clears the holder reference first, so a second call throws
 * IllegalStateException, and then nulls the eight fields.
 */
package com.zendedex.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ui.CircleImageView;

public class GQSpecialAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  private GQSpecialAdapter.HomeViewHolder target;

  public GQSpecialAdapter$HomeViewHolder_ViewBinding(GQSpecialAdapter.HomeViewHolder target,
      View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    // rlUser and levelLine are plain View fields, so they are looked up without a type cast.
    target.rlUser = Utils.findRequiredView(source, R.id.rl_user, "field 'rlUser'");
    target.checkCollect = Utils.findRequiredViewAsType(source, R.id.check_collect, "field 'checkCollect'", CheckBox.class);
    target.imgLevel = Utils.findRequiredViewAsType(source, R.id.id_img_level, "field 'imgLevel'", ImageView.class);
    target.tvLevelName = Utils.findRequiredViewAsType(source, R.id.id_tv_levelname, "field 'tvLevelName'", TextView.class);
    target.levelLine = Utils.findRequiredView(source, R.id.id_temp_line, "field 'levelLine'");
    target.tvGoodsclass = Utils.findRequiredViewAsType(source, R.id.tv_good_sclass, "field 'tvGoodsclass'", TextView.class);
  }

  @Override
  public void unbind() {
    GQSpecialAdapter.HomeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvNickName = null;
    target.rlUser = null;
    target.checkCollect = null;
    target.imgLevel = null;
    target.tvLevelName = null;
    target.levelLine = null;
    target.tvGoodsclass = null;
  }
}
