/*
 * Butter Knife view binding for GQAlbumBrowserActivity: the constructor finds the pager and
 * page-counter views in the source view (by default the window's decor view) and assigns them to
 * the activity's fields. unbind clears those fields and can run only once.
 */
package com.zendedex.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ui.GQHackyViewPager;

public class GQAlbumBrowserActivity_ViewBinding implements Unbinder {
  private GQAlbumBrowserActivity target;

  public GQAlbumBrowserActivity_ViewBinding(GQAlbumBrowserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GQAlbumBrowserActivity_ViewBinding(GQAlbumBrowserActivity target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'pager'", GQHackyViewPager.class);
    target.tvPager = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPager'", TextView.class);
  }

  @Override
  public void unbind() {
    GQAlbumBrowserActivity target = this.target;
    // A second unbind finds target already null and throws, so the binding cannot be reused after
    // clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.tvPager = null;
  }
}
