/*
 * Binds a GQAnalystAdapter.HomeViewHolder's twelve view fields to views found by id in the row
 * view, and clears them again. The constructor looks up every view at once, so a missing id fails
 * while the holder is being built. unbind releases the references and may run only once per
 * binding object.
 */
package com.zendedex.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ui.CircleImageView;

public class GQAnalystAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards marks the binding as cleared.
   */
  private GQAnalystAdapter.HomeViewHolder target;

  public GQAnalystAdapter$HomeViewHolder_ViewBinding(GQAnalystAdapter.HomeViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to be present in source and casts the view to the given class;
    // the quoted field name goes into the error message if the lookup fails.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    // rlUser and levelLine are declared as plain View, so they are found without a type cast.
    target.rlUser = Utils.findRequiredView(source, R.id.rl_user, "field 'rlUser'");
    target.checkCollect = Utils.findRequiredViewAsType(source, R.id.check_collect, "field 'checkCollect'", CheckBox.class);
    target.imgLevel = Utils.findRequiredViewAsType(source, R.id.id_img_level, "field 'imgLevel'", ImageView.class);
    target.tvLevelName = Utils.findRequiredViewAsType(source, R.id.id_tv_levelname, "field 'tvLevelName'", TextView.class);
    target.levelLine = Utils.findRequiredView(source, R.id.id_temp_line, "field 'levelLine'");
    target.tvGoodsclass = Utils.findRequiredViewAsType(source, R.id.tv_good_sclass, "field 'tvGoodsclass'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.id_count, "field 'tvCount'", TextView.class);
    target.tvRecCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvRecCount'", TextView.class);
    target.layoutNum = Utils.findRequiredViewAsType(source, R.id.id_num_rl, "field 'layoutNum'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GQAnalystAdapter.HomeViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null lets the holder drop its view references.
    target.ivHead = null;
    target.tvNickName = null;
    target.rlUser = null;
    target.checkCollect = null;
    target.imgLevel = null;
    target.tvLevelName = null;
    target.levelLine = null;
    target.tvGoodsclass = null;
    target.tvNum = null;
    target.tvCount = null;
    target.tvRecCount = null;
    target.layoutNum = null;
  }
}
