/*
 * Wires the views of the FragmentAbnormalWin layout into that fragment's @BindView fields, and
 * later releases them. The constructor finds each of the ten views by id in the root view and
 * assigns it to the field of the same name. unbind() nulls the same fields and can run only once.
 */
package com.zendedex.fragments.odds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ulib.swiperefreshload.refreshandload.SwipeRecyclerView;

public class FragmentAbnormalWin_ViewBinding implements Unbinder {
  private FragmentAbnormalWin target;

  /**
   * Every lookup here is required. If an id is missing or has the wrong view class, the Utils call
   * throws and names the quoted field, so no field is left null.
   */
  public FragmentAbnormalWin_ViewBinding(FragmentAbnormalWin target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_data, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.id_title, "field 'rlTitle'", RelativeLayout.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.id_choose_rl, "field 'rlItem'", LinearLayout.class);
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.id_top_img, "field 'imgTop'", ImageView.class);
    // The dimmed background is bound as a plain View, so no type check applies to it.
    target.viewBg = Utils.findRequiredView(source, R.id.id_view_dialog_bg, "field 'viewBg'");
    target.btnFirst = Utils.findRequiredViewAsType(source, R.id.id_menu_first, "field 'btnFirst'", RadioButton.class);
    target.btnSecound = Utils.findRequiredViewAsType(source, R.id.id_menu_secound, "field 'btnSecound'", RadioButton.class);
    target.btnEnd = Utils.findRequiredViewAsType(source, R.id.id_menu_end, "field 'btnEnd'", RadioButton.class);
    target.btnAll = Utils.findRequiredViewAsType(source, R.id.id_menu_all, "field 'btnAll'", RadioButton.class);
  }

  @Override
  public void unbind() {
    FragmentAbnormalWin target = this.target;
    // A second unbind() finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so this binding no longer keeps the fragment once unbind()
    // returns.
    this.target = null;

    target.mRecyclerView = null;
    target.emptyView = null;
    target.rlTitle = null;
    target.rlItem = null;
    target.imgTop = null;
    target.viewBg = null;
    target.btnFirst = null;
    target.btnSecound = null;
    target.btnEnd = null;
    target.btnAll = null;
  }
}
