/*
 * Assigns IndexIntelHolderView's annotated fields from a page view and releases them on unbind. It
 * binds eleven fields: eight text views, two image views and one checkbox. The binding holds the
 * target until unbind, and unbind throws if it is called twice.
 */
package com.zendedex.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class IndexIntelHolderView_ViewBinding implements Unbinder {
  private IndexIntelHolderView target;

  public IndexIntelHolderView_ViewBinding(IndexIntelHolderView target, View source) {
    this.target = target;

    // These ids lack the _new suffix used by IndexIntelHolderViewNew, so the two holders need
    // different layouts. Any id missing from the given view makes its lookup throw with the quoted
    // field name.
    target.tvLeagueName = Utils.findRequiredViewAsType(source, R.id.tv_league_name, "field 'tvLeagueName'", TextView.class);
    target.tvMatchTime = Utils.findRequiredViewAsType(source, R.id.tv_match_time, "field 'tvMatchTime'", TextView.class);
    target.tvVs = Utils.findRequiredViewAsType(source, R.id.tv_vs, "field 'tvVs'", TextView.class);
    target.ivHomeIcon = Utils.findRequiredViewAsType(source, R.id.iv_home_icon, "field 'ivHomeIcon'", ImageView.class);
    target.ivGuestIcon = Utils.findRequiredViewAsType(source, R.id.iv_guest_icon, "field 'ivGuestIcon'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.tvGuest = Utils.findRequiredViewAsType(source, R.id.tv_guest, "field 'tvGuest'", TextView.class);
    target.cbTag = Utils.findRequiredViewAsType(source, R.id.cb_tag, "field 'cbTag'", CheckBox.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTagName = Utils.findRequiredViewAsType(source, R.id.tv_tag_name, "field 'tvTagName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    IndexIntelHolderView target = this.target;
    // After the first call target is null, and this check rejects a second one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is reset here, so no page view stays referenced.
    target.tvLeagueName = null;
    target.tvMatchTime = null;
    target.tvVs = null;
    target.ivHomeIcon = null;
    target.ivGuestIcon = null;
    target.tvHome = null;
    target.tvGuest = null;
    target.cbTag = null;
    target.tvTitle = null;
    target.tvTagName = null;
    target.tvContent = null;
  }
}
