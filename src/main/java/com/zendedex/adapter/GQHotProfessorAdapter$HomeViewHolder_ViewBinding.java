/*
 * Looks up the four views of one professor list row by id, stores them in the holder and clears
 * them again on unbind; a second unbind throws.
 */
package com.zendedex.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ui.CircleImageView;

public class GQHotProfessorAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  private GQHotProfessorAdapter.HomeViewHolder target;

  public GQHotProfessorAdapter$HomeViewHolder_ViewBinding(GQHotProfessorAdapter.HomeViewHolder target, View source) {
    this.target = target;

    target.ivHeadimg = Utils.findRequiredViewAsType(source, R.id.iv_professor_head, "field 'ivHeadimg'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.iv_professor_name, "field 'tvName'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.id_professor_remark, "field 'tvRemark'", TextView.class);
    // The gam_mark id is looked up as a TextView here, so the row layout must put a TextView or
    // subclass under that id, or the lookup throws.
    target.mRemarkWinNum = Utils.findRequiredViewAsType(source, R.id.gam_mark, "field 'mRemarkWinNum'", TextView.class);
  }

  @Override
  public void unbind() {
    GQHotProfessorAdapter.HomeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadimg = null;
    target.tvName = null;
    target.tvRemark = null;
    target.mRemarkWinNum = null;
  }
}
