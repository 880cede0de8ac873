/*
 * Wires the three views of one tag-list row into a MineTagAdapter.Holder and later releases them.
 * The constructor looks up each id in the row view and fails if one is missing. unbind clears the
 * fields and may run only once.
 */
package com.zendedex.newversion.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class MineTagAdapter$Holder_ViewBinding implements Unbinder {
  private MineTagAdapter.Holder target;

  public MineTagAdapter$Holder_ViewBinding(MineTagAdapter.Holder target, View source) {
    this.target = target;

    target.itemMineTagImg = Utils.findRequiredViewAsType(source, R.id.item_mine_tag_img, "field 'itemMineTagImg'", ImageView.class);
    target.itemMineTagTxt = Utils.findRequiredViewAsType(source, R.id.item_mine_tag_txt, "field 'itemMineTagTxt'", TextView.class);
    target.itemMineTagTag = Utils.findRequiredViewAsType(source, R.id.item_mine_tag_tag, "field 'itemMineTagTag'", TextView.class);
  }

  @Override
  public void unbind() {
    MineTagAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind call hit the exception above.
    this.target = null;

    target.itemMineTagImg = null;
    target.itemMineTagTxt = null;
    target.itemMineTagTag = null;
  }
}
