/*
 * Binds the activity's widgets by looking up each one by resource id under a root view and storing
 * it in the matching activity field, then sets those fields back to null when unbind is called.
 * The one-argument constructor searches the activity's decor view, so the content view must
 * already be set. Any id that is missing, or whose view is not of the expected class, makes the
 * constructor throw, and fields after it stay unassigned. unbind works once per binding; a second
 * call throws.
 */
package com.zendedex.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

import io.github.yedaxia.richeditor.RichTextEditor;

public class GQArticleAdd3Activity2_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; unbind sets it to null and uses that null to detect a
   * repeated call.
   */
  private GQArticleAdd3Activity2 target;

  public GQArticleAdd3Activity2_ViewBinding(GQArticleAdd3Activity2 target) {
    // The decor view is the root of the whole window, so every id inflated by setContentView is
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view that contains all the ids below, not only a window root.
   */
  public GQArticleAdd3Activity2_ViewBinding(GQArticleAdd3Activity2 target, View source) {
    this.target = target;

    // The quoted text goes into the exception message if the id is absent or the view is not a
    // TextView, so a layout mismatch fails here at bind time.
    target.tvHomeName = Utils.findRequiredViewAsType(source, R.id.id_tv_homename, "field 'tvHomeName'", TextView.class);
    target.tvGuestName = Utils.findRequiredViewAsType(source, R.id.id_tv_guestname, "field 'tvGuestName'", TextView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.id_back_rl, "field 'rlBack'", LinearLayout.class);
    target.recyclerOdds = Utils.findRequiredViewAsType(source, R.id.recycler_odds, "field 'recyclerOdds'", RecyclerView.class);
    target.groupType = Utils.findRequiredViewAsType(source, R.id.rb_group_index, "field 'groupType'", RadioGroup.class);
    target.btnSpf = Utils.findRequiredViewAsType(source, R.id.rb_spf, "field 'btnSpf'", RadioButton.class);
    target.btnRq = Utils.findRequiredViewAsType(source, R.id.rb_rq, "field 'btnRq'", RadioButton.class);
    target.btnDx = Utils.findRequiredViewAsType(source, R.id.rb_dx, "field 'btnDx'", RadioButton.class);
    // Plain findRequiredView only checks presence, so these three can be any View subclass.
    target.lineSpf = Utils.findRequiredView(source, R.id.id_spf_line, "field 'lineSpf'");
    target.lineRq = Utils.findRequiredView(source, R.id.id_rq_line, "field 'lineRq'");
    target.lineDx = Utils.findRequiredView(source, R.id.id_dx_line, "field 'lineDx'");
    target.editSingle = Utils.findRequiredViewAsType(source, R.id.id_tv_single, "field 'editSingle'", EditText.class);
    target.mRecyclerMultiple = Utils.findRequiredViewAsType(source, R.id.recycler_multiple, "field 'mRecyclerMultiple'", RecyclerView.class);
    target.mRecycler_price = Utils.findRequiredViewAsType(source, R.id.recycler_price, "field 'mRecycler_price'", RecyclerView.class);
    target.vRoot = Utils.findRequiredView(source, R.id.rl_root, "field 'vRoot'");
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
    target.vTag = Utils.findRequiredView(source, R.id.ll_tag, "field 'vTag'");
    target.ivAction = Utils.findRequiredViewAsType(source, R.id.action_img, "field 'ivAction'", ImageView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", ScrollView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.tvComplate = Utils.findRequiredViewAsType(source, R.id.id_complate_tv, "field 'tvComplate'", TextView.class);
    target.richTextEditor = Utils.findRequiredViewAsType(source, R.id.rich_editor, "field 'richTextEditor'", RichTextEditor.class);
    // The lookups run in order and stop at the first failure, leaving later fields unset.
    target.ic_shuoming = Utils.findRequiredViewAsType(source, R.id.ic_shuoming, "field 'ic_shuoming'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the binding can drop its own reference before the fields are cleared.
    GQArticleAdd3Activity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's fields are null, so any later code that reads them must check for
    // null first.
    target.tvHomeName = null;
    target.tvGuestName = null;
    target.rlBack = null;
    target.recyclerOdds = null;
    target.groupType = null;
    target.btnSpf = null;
    target.btnRq = null;
    target.btnDx = null;
    target.lineSpf = null;
    target.lineRq = null;
    target.lineDx = null;
    target.editSingle = null;
    target.mRecyclerMultiple = null;
    target.mRecycler_price = null;
    target.vRoot = null;
    target.btnSure = null;
    target.vTag = null;
    target.ivAction = null;
    target.mScrollView = null;
    target.layoutBottom = null;
    target.tvComplate = null;
    target.richTextEditor = null;
    target.ic_shuoming = null;
  }
}
