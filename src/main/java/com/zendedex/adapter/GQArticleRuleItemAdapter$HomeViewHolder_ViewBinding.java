/*
 * Wires the tvContent field of GQArticleRuleItemAdapter.HomeViewHolder to the row's text view and
 * clears it on unbind. Unbind may run only once.
 */
package com.zendedex.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQArticleRuleItemAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  private GQArticleRuleItemAdapter.HomeViewHolder target;

  public GQArticleRuleItemAdapter$HomeViewHolder_ViewBinding(GQArticleRuleItemAdapter.HomeViewHolder target,
      View source) {
    this.target = target;

    // Throws when R.id.id_rule_content is missing from source.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.id_rule_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    GQArticleRuleItemAdapter.HomeViewHolder target = this.target;
    // A repeated unbind fails here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
