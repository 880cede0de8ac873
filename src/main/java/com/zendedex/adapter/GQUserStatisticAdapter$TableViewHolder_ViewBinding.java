/*
 * Looks up the title, the two tab texts, the two divider lines and the nested RecyclerView of a
 * statistic table row and assigns them to GQUserStatisticAdapter.TableViewHolder. Unbind sets them
 * back to null and may run only once.
 */
package com.zendedex.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQUserStatisticAdapter$TableViewHolder_ViewBinding implements Unbinder {
  private GQUserStatisticAdapter.TableViewHolder target;

  public GQUserStatisticAdapter$TableViewHolder_ViewBinding(GQUserStatisticAdapter.TableViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerView.class);
    target.tvLose = Utils.findRequiredViewAsType(source, R.id.tv_lose, "field 'tvLose'", TextView.class);
    target.tvBigsmall = Utils.findRequiredViewAsType(source, R.id.tv_big_small, "field 'tvBigsmall'", TextView.class);
    // The dividers are fetched as plain View with no class check, and the holder only changes
    // their visibility.
    target.line1 = Utils.findRequiredView(source, R.id.line_1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line_2, "field 'line2'");
  }

  @Override
  public void unbind() {
    GQUserStatisticAdapter.TableViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerList = null;
    target.tvLose = null;
    target.tvBigsmall = null;
    target.line1 = null;
    target.line2 = null;
  }
}
