/*
 * Butter Knife binding for MainHotRecycAdapter.HomeViewHolder. The constructor finds each
 * annotated view by id inside the inflated row and stores it in the matching holder field. unbind
 * clears those fields again. The constructor runs when the holder calls ButterKnife.bind, before
 * the holder reads any of these fields.
 */
package com.zendedex.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class MainHotRecycAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the holder; it becomes null once the bindings are cleared.
   */
  private MainHotRecycAdapter.HomeViewHolder target;

  public MainHotRecycAdapter$HomeViewHolder_ViewBinding(MainHotRecycAdapter.HomeViewHolder target,
      View source) {
    this.target = target;

    // The two layout blocks and the three divider views are bound as plain View. Every other field
    // is looked up with its TextView type. The quoted string names the field in the error Butter
    // Knife raises when the id is missing from the row.
    target.lay_right_red = Utils.findRequiredView(source, R.id.lay_right_red, "field 'lay_right_red'");
    target.header_tag = Utils.findRequiredViewAsType(source, R.id.header_tag, "field 'header_tag'", TextView.class);
    target.matchVs = Utils.findRequiredViewAsType(source, R.id.match_vs, "field 'matchVs'", TextView.class);
    target.matchHomename = Utils.findRequiredViewAsType(source, R.id.match_homename, "field 'matchHomename'", TextView.class);
    target.matchGuestname = Utils.findRequiredViewAsType(source, R.id.match_guestname, "field 'matchGuestname'", TextView.class);
    target.match_content = Utils.findRequiredViewAsType(source, R.id.match_content, "field 'match_content'", TextView.class);
    target.red_num = Utils.findRequiredViewAsType(source, R.id.red_num, "field 'red_num'", TextView.class);
    target.red_text = Utils.findRequiredViewAsType(source, R.id.red_text, "field 'red_text'", TextView.class);
    target.black_num = Utils.findRequiredViewAsType(source, R.id.black_num, "field 'black_num'", TextView.class);
    target.black_text = Utils.findRequiredViewAsType(source, R.id.black_text, "field 'black_text'", TextView.class);
    target.line_right = Utils.findRequiredView(source, R.id.line_right, "field 'line_right'");
    target.lay_right_black = Utils.findRequiredView(source, R.id.lay_right_black, "field 'lay_right_black'");
    target.topLine = Utils.findRequiredView(source, R.id.id_top_line, "field 'topLine'");
    target.bottomLine = Utils.findRequiredView(source, R.id.id_bottom_line, "field 'bottomLine'");
  }

  @Override
  public void unbind() {
    MainHotRecycAdapter.HomeViewHolder target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, and then releases every view reference the holder
    // kept.
    this.target = null;

    target.lay_right_red = null;
    target.header_tag = null;
    target.matchVs = null;
    target.matchHomename = null;
    target.matchGuestname = null;
    target.match_content = null;
    target.red_num = null;
    target.red_text = null;
    target.black_num = null;
    target.black_text = null;
    target.line_right = null;
    target.lay_right_black = null;
    target.topLine = null;
    target.bottomLine = null;
  }
}
