/*
 * ButterKnife-style binding for the intel row holder. It looks up all thirteen annotated views by
 * id when constructed and nulls them again in unbind(). The holder is kept in target so that
 * unbind() knows which fields to clear, and a second unbind() throws.
 */
package com.zendedex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQInfoMationAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind() runs.
   */
  private GQInfoMationAdapter.HomeViewHolder target;

  /**
   * Each required lookup throws if the id is missing from source or the view is not of the given
   * class. All thirteen lookups are typed, so the layout must provide a TextView or ImageView for
   * each id.
   */
  public GQInfoMationAdapter$HomeViewHolder_ViewBinding(GQInfoMationAdapter.HomeViewHolder target,
      View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.id_info_date, "field 'tvDate'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.id_info_name, "field 'tvName'", TextView.class);
    // The field name tvTtle is matched exactly by the holder's declaration.
    target.tvTtle = Utils.findRequiredViewAsType(source, R.id.id_info_title, "field 'tvTtle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.id_info_content, "field 'tvContent'", TextView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.id_info_home, "field 'tvHome'", TextView.class);
    target.tvScorevs = Utils.findRequiredViewAsType(source, R.id.id_info_vs, "field 'tvScorevs'", TextView.class);
    target.tvGuest = Utils.findRequiredViewAsType(source, R.id.id_info_guest, "field 'tvGuest'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.id_info_time, "field 'tvCreateTime'", TextView.class);
    target.tvlegue = Utils.findRequiredViewAsType(source, R.id.id_info_league, "field 'tvlegue'", TextView.class);
    target.tvQc = Utils.findRequiredViewAsType(source, R.id.id_info_qc, "field 'tvQc'", TextView.class);
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.id_home_icon, "field 'imgHome'", ImageView.class);
    target.imgGuest = Utils.findRequiredViewAsType(source, R.id.id_guest_icon, "field 'imgGuest'", ImageView.class);
    target.imgMark = Utils.findRequiredViewAsType(source, R.id.id_img_mark, "field 'imgMark'", ImageView.class);
  }

  @Override
  public void unbind() {
    GQInfoMationAdapter.HomeViewHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references into the row's view tree.
    target.tvDate = null;
    target.tvName = null;
    target.tvTtle = null;
    target.tvContent = null;
    target.tvHome = null;
    target.tvScorevs = null;
    target.tvGuest = null;
    target.tvCreateTime = null;
    target.tvlegue = null;
    target.tvQc = null;
    target.imgHome = null;
    target.imgGuest = null;
    target.imgMark = null;
  }
}
