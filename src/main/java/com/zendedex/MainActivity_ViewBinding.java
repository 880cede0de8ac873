/*
 * Binds MainActivity's views by finding each required view in a source view and assigning it to
 * the matching activity field, then clears those fields on unbind. The constructor does every
 * lookup at once. unbind may run only once, and after it the binding no longer refers to the
 * activity.
 */
package com.zendedex;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.view.FloatView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private MainActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails if the id is missing or the view has the wrong type, and the quoted field
   * name goes into that failure's message.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.ivActive = Utils.findRequiredViewAsType(source, R.id.iv_active, "field 'ivActive'", ImageView.class);
    target.ScoretvAll = Utils.findRequiredViewAsType(source, R.id.id_score_title_all, "field 'ScoretvAll'", TextView.class);
    target.ScoreViewAll = Utils.findRequiredView(source, R.id.id_score_title_all_view, "field 'ScoreViewAll'");
    target.ScoretvJc = Utils.findRequiredViewAsType(source, R.id.id_score_title_jc, "field 'ScoretvJc'", TextView.class);
    target.ScoreViewjc = Utils.findRequiredView(source, R.id.id_score_title_jc_view, "field 'ScoreViewjc'");
    target.ScoretvBd = Utils.findRequiredViewAsType(source, R.id.id_score_title_bd, "field 'ScoretvBd'", TextView.class);
    target.ScoreViewBd = Utils.findRequiredView(source, R.id.id_score_title_bd_view, "field 'ScoreViewBd'");
    target.ScoretvZc = Utils.findRequiredViewAsType(source, R.id.id_score_title_zc, "field 'ScoretvZc'", TextView.class);
    target.ScoreViewZc = Utils.findRequiredView(source, R.id.id_score_title_zc_view, "field 'ScoreViewZc'");
    target.rlScoreAll = Utils.findRequiredViewAsType(source, R.id.id_rl_score_all, "field 'rlScoreAll'", LinearLayout.class);
    target.rlScoreJc = Utils.findRequiredViewAsType(source, R.id.id_rl_score_jc, "field 'rlScoreJc'", LinearLayout.class);
    target.rlScoreBd = Utils.findRequiredViewAsType(source, R.id.id_rl_score_bd, "field 'rlScoreBd'", LinearLayout.class);
    target.rlScoreZc = Utils.findRequiredViewAsType(source, R.id.id_rl_score_zc, "field 'rlScoreZc'", LinearLayout.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws, because the first call has already set the stored target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding these views after unbinding.
    target.ivActive = null;
    target.ScoretvAll = null;
    target.ScoreViewAll = null;
    target.ScoretvJc = null;
    target.ScoreViewjc = null;
    target.ScoretvBd = null;
    target.ScoreViewBd = null;
    target.ScoretvZc = null;
    target.ScoreViewZc = null;
    target.rlScoreAll = null;
    target.rlScoreJc = null;
    target.rlScoreBd = null;
    target.rlScoreZc = null;
    target.fab = null;
  }
}
