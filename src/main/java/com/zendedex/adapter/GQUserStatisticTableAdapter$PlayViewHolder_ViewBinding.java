/*
 * Binds the play-table holder's views from its inflated row: the header and content containers,
 * the category label, the containers for rows two and three, and a three-by-four grid of cell
 * TextViews named layN_EleM for row N, column M. The constructor does every lookup, and unbind
 * nulls the same fields and may run only once.
 */
package com.zendedex.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQUserStatisticTableAdapter$PlayViewHolder_ViewBinding implements Unbinder {
  private GQUserStatisticTableAdapter.PlayViewHolder target;

  public GQUserStatisticTableAdapter$PlayViewHolder_ViewBinding(GQUserStatisticTableAdapter.PlayViewHolder target,
      View source) {
    this.target = target;

    // Plain View lookups with no cast, because the adapter only shows or hides these containers.
    target.topLayout = Utils.findRequiredView(source, R.id.playing_top, "field 'topLayout'");
    target.contentLayout = Utils.findRequiredView(source, R.id.playing_item, "field 'contentLayout'");
    // Each AsType lookup also checks the view's class and throws if the layout holds something
    // other than a TextView under that id.
    target.total_classify = Utils.findRequiredViewAsType(source, R.id.classify_total, "field 'total_classify'", TextView.class);
    target.lay2 = Utils.findRequiredView(source, R.id.playing_bar_lay2, "field 'lay2'");
    target.lay3 = Utils.findRequiredView(source, R.id.playing_bar_lay3, "field 'lay3'");
    // Row one has no container field of its own, so only rows two and three can be hidden as a
    // whole.
    target.lay1_Ele1 = Utils.findRequiredViewAsType(source, R.id.lay1_element1, "field 'lay1_Ele1'", TextView.class);
    target.lay1_Ele2 = Utils.findRequiredViewAsType(source, R.id.lay1_element2, "field 'lay1_Ele2'", TextView.class);
    target.lay1_Ele3 = Utils.findRequiredViewAsType(source, R.id.lay1_element3, "field 'lay1_Ele3'", TextView.class);
    target.lay1_Ele4 = Utils.findRequiredViewAsType(source, R.id.lay1_element4, "field 'lay1_Ele4'", TextView.class);
    target.lay2_Ele1 = Utils.findRequiredViewAsType(source, R.id.lay2_element1, "field 'lay2_Ele1'", TextView.class);
    target.lay2_Ele2 = Utils.findRequiredViewAsType(source, R.id.lay2_element2, "field 'lay2_Ele2'", TextView.class);
    target.lay2_Ele3 = Utils.findRequiredViewAsType(source, R.id.lay2_element3, "field 'lay2_Ele3'", TextView.class);
    target.lay2_Ele4 = Utils.findRequiredViewAsType(source, R.id.lay2_element4, "field 'lay2_Ele4'", TextView.class);
    target.lay3_Ele1 = Utils.findRequiredViewAsType(source, R.id.lay3_element1, "field 'lay3_Ele1'", TextView.class);
    target.lay3_Ele2 = Utils.findRequiredViewAsType(source, R.id.lay3_element2, "field 'lay3_Ele2'", TextView.class);
    target.lay3_Ele3 = Utils.findRequiredViewAsType(source, R.id.lay3_element3, "field 'lay3_Ele3'", TextView.class);
    target.lay3_Ele4 = Utils.findRequiredViewAsType(source, R.id.lay3_element4, "field 'lay3_Ele4'", TextView.class);
  }

  @Override
  public void unbind() {
    GQUserStatisticTableAdapter.PlayViewHolder target = this.target;
    // Target is cleared before the fields, so any later unbind throws instead of nulling the
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the holder keeps no reference to the
    // row's views.
    target.topLayout = null;
    target.contentLayout = null;
    target.total_classify = null;
    target.lay2 = null;
    target.lay3 = null;
    target.lay1_Ele1 = null;
    target.lay1_Ele2 = null;
    target.lay1_Ele3 = null;
    target.lay1_Ele4 = null;
    target.lay2_Ele1 = null;
    target.lay2_Ele2 = null;
    target.lay2_Ele3 = null;
    target.lay2_Ele4 = null;
    target.lay3_Ele1 = null;
    target.lay3_Ele2 = null;
    target.lay3_Ele3 = null;
    target.lay3_Ele4 = null;
  }
}
