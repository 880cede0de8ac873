/*
 * Assigns the recommendation screen's tab strip and pager fields from views found under a root
 * view, and clears them on unbind. The one-argument constructor searches the window's decor view.
 * A lookup throws when the id is absent or the view is not the expected type.
 */
package com.zendedex.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class MyRecommendArticleActivity_ViewBinding implements Unbinder {
  private MyRecommendArticleActivity target;

  public MyRecommendArticleActivity_ViewBinding(MyRecommendArticleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyRecommendArticleActivity_ViewBinding(MyRecommendArticleActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyRecommendArticleActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
