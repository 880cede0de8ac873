/*
 * Fills a GQMatchTitle's root, arrow and league fields by id from a header row's view and clears
 * them again. unbind may run only once.
 */
package com.zendedex.adapter.match;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQMatchTitle_ViewBinding implements Unbinder {
  private GQMatchTitle target;

  public GQMatchTitle_ViewBinding(GQMatchTitle target, View source) {
    this.target = target;

    // mRoot is a plain View, so it is looked up without a type cast; a missing id still throws
    // IllegalStateException.
    target.mRoot = Utils.findRequiredView(source, R.id.rl_root, "field 'mRoot'");
    target.mArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mArrow'", ImageView.class);
    target.tvLeague = Utils.findRequiredViewAsType(source, R.id.tv_league, "field 'tvLeague'", TextView.class);
  }

  @Override
  public void unbind() {
    GQMatchTitle target = this.target;
    // A repeated unbind throws here, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoot = null;
    target.mArrow = null;
    target.tvLeague = null;
  }
}
