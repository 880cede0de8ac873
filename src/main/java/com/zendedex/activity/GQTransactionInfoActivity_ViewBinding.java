/*
 * Wires the views of the transaction info layout into fields of GQTransactionInfoActivity, and
 * clears those fields again on unbind. The one-argument constructor searches the activity window's
 * decor view and passes it to the two-argument constructor. That constructor resolves each id
 * under the given root and casts the view to the field's type. The binding keeps the activity
 * reference until unbind, which clears the reference first and then every field the constructor
 * set. Unbind must follow construction and can succeed only once.
 */
package com.zendedex.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * Implements ButterKnife's Unbinder, so the activity can drop every view reference this binding
 * placed on it with a single call.
 */
public class GQTransactionInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind then sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private GQTransactionInfoActivity target;

  /**
   * Using the decor view as the search root means any view in the activity's window can be found,
   * not only views inside the content layout.
   */
  public GQTransactionInfoActivity_ViewBinding(GQTransactionInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup passes a field description that ButterKnife puts into its exception when the id is
   * missing or the view has another type. A layout that lacks any of these ids therefore fails
   * here, at construction, instead of later with a null field.
   */
  public GQTransactionInfoActivity_ViewBinding(GQTransactionInfoActivity target, View source) {
    this.target = target;

    // The first two fields take hellocharts view types and every other field is a TextView; most
    // metrics are bound in win, draw, lost order, and the same order is kept in unbind.
    target.lcvView = Utils.findRequiredViewAsType(source, R.id.lcv_view, "field 'lcvView'", LineChartView.class);
    target.pcvJyyk = Utils.findRequiredViewAsType(source, R.id.pcv_jyyk, "field 'pcvJyyk'", PieChartView.class);
    target.tvWindeal = Utils.findRequiredViewAsType(source, R.id.id_tv_winbifadeal, "field 'tvWindeal'", TextView.class);
    target.tvDrawdeal = Utils.findRequiredViewAsType(source, R.id.id_tv_drawbifadeal, "field 'tvDrawdeal'", TextView.class);
    target.tvLostdeal = Utils.findRequiredViewAsType(source, R.id.id_tv_lostbifadeal, "field 'tvLostdeal'", TextView.class);
    target.tvTotalWin = Utils.findRequiredViewAsType(source, R.id.id_tv_wintotaldeal, "field 'tvTotalWin'", TextView.class);
    target.tvTotalDraw = Utils.findRequiredViewAsType(source, R.id.id_tv_drawtotaldeal, "field 'tvTotalDraw'", TextView.class);
    target.tvTotalLost = Utils.findRequiredViewAsType(source, R.id.id_tv_losttotaldeal, "field 'tvTotalLost'", TextView.class);
    target.tvWinhot = Utils.findRequiredViewAsType(source, R.id.id_tv_windealhot, "field 'tvWinhot'", TextView.class);
    target.tvDrawhot = Utils.findRequiredViewAsType(source, R.id.id_tv_drawdealhot, "field 'tvDrawhot'", TextView.class);
    target.tvlosthot = Utils.findRequiredViewAsType(source, R.id.id_tv_lostdealhot, "field 'tvlosthot'", TextView.class);
    target.tvwinodds = Utils.findRequiredViewAsType(source, R.id.id_tv_winodds, "field 'tvwinodds'", TextView.class);
    target.tvdrawodds = Utils.findRequiredViewAsType(source, R.id.id_tv_drawodds, "field 'tvdrawodds'", TextView.class);
    target.tvlostodds = Utils.findRequiredViewAsType(source, R.id.id_tv_lostodds, "field 'tvlostodds'", TextView.class);
    target.tvwinprice = Utils.findRequiredViewAsType(source, R.id.id_tv_winprice, "field 'tvwinprice'", TextView.class);
    target.tvdrawprice = Utils.findRequiredViewAsType(source, R.id.id_tv_drawprice, "field 'tvdrawprice'", TextView.class);
    target.tvlostprice = Utils.findRequiredViewAsType(source, R.id.id_tv_lostprice, "field 'tvlostprice'", TextView.class);
    target.tvWinpro = Utils.findRequiredViewAsType(source, R.id.id_tv_winprobability, "field 'tvWinpro'", TextView.class);
    target.tvDrawpro = Utils.findRequiredViewAsType(source, R.id.id_tv_drawprobability, "field 'tvDrawpro'", TextView.class);
    target.tvLostpro = Utils.findRequiredViewAsType(source, R.id.id_tv_lostprobability, "field 'tvLostpro'", TextView.class);
    target.tvWindeviation = Utils.findRequiredViewAsType(source, R.id.id_tv_windeviation, "field 'tvWindeviation'", TextView.class);
    target.tvDrawdeviation = Utils.findRequiredViewAsType(source, R.id.id_tv_drawdeviation, "field 'tvDrawdeviation'", TextView.class);
    target.tvLostdeviation = Utils.findRequiredViewAsType(source, R.id.id_tv_lostdeviation, "field 'tvLostdeviation'", TextView.class);
    target.tvtzWinRate = Utils.findRequiredViewAsType(source, R.id.id_tv_windealrate, "field 'tvtzWinRate'", TextView.class);
    target.tvtzDrawRate = Utils.findRequiredViewAsType(source, R.id.id_tv_drawdealrate, "field 'tvtzDrawRate'", TextView.class);
    target.tvtzLostRate = Utils.findRequiredViewAsType(source, R.id.id_tv_lostdealrate, "field 'tvtzLostRate'", TextView.class);
    target.tvrankBifadeal = Utils.findRequiredViewAsType(source, R.id.id_bifadealrank_tv, "field 'tvrankBifadeal'", TextView.class);
    target.tvrankTotaldeal = Utils.findRequiredViewAsType(source, R.id.id_totaldealrank_tv, "field 'tvrankTotaldeal'", TextView.class);
    target.tvChoiceResult = Utils.findRequiredViewAsType(source, R.id.id_tv_result, "field 'tvChoiceResult'", TextView.class);
    target.tvChoice = Utils.findRequiredViewAsType(source, R.id.id_tv_choice, "field 'tvChoice'", TextView.class);
    target.tvBifa = Utils.findRequiredViewAsType(source, R.id.id_tv_bifa, "field 'tvBifa'", TextView.class);
  }

  /**
   * Releases the bindings; calling it a second time throws instead of silently doing nothing.
   */
  @Override
  public void unbind() {
    // Copying to a local lets the field be cleared before the views are, so a repeated call sees
    // null and throws IllegalStateException.
    GQTransactionInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here so the activity no longer reaches the view
    // hierarchy. Any binding added to the constructor needs a matching line in this list.
    target.lcvView = null;
    target.pcvJyyk = null;
    target.tvWindeal = null;
    target.tvDrawdeal = null;
    target.tvLostdeal = null;
    target.tvTotalWin = null;
    target.tvTotalDraw = null;
    target.tvTotalLost = null;
    target.tvWinhot = null;
    target.tvDrawhot = null;
    target.tvlosthot = null;
    target.tvwinodds = null;
    target.tvdrawodds = null;
    target.tvlostodds = null;
    target.tvwinprice = null;
    target.tvdrawprice = null;
    target.tvlostprice = null;
    target.tvWinpro = null;
    target.tvDrawpro = null;
    target.tvLostpro = null;
    target.tvWindeviation = null;
    target.tvDrawdeviation = null;
    target.tvLostdeviation = null;
    target.tvtzWinRate = null;
    target.tvtzDrawRate = null;
    target.tvtzLostRate = null;
    target.tvrankBifadeal = null;
    target.tvrankTotaldeal = null;
    target.tvChoiceResult = null;
    target.tvChoice = null;
    target.tvBifa = null;
  }
}
