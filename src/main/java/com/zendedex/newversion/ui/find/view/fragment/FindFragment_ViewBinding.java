/*
 * Connects FindFragment's fields to the views in its layout and wires two text views to the
 * fragment's click method. The constructor finds each required view by id in source and assigns it
 * to the fragment. For txtHuan and txtTieZi it also keeps the view and installs a click handler.
 * unbind nulls all those fields and detaches both handlers, and it may be called only once.
 */
package com.zendedex.newversion.ui.find.view.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  /**
   * Held only so that unbind can remove the click handlers it installed, since the fragment's own
   * fields are cleared before that.
   */
  private View txtHuanViewRef;
  private View txtTieZiViewRef;

  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    // Any id missing from the fragment's layout, or bound to a view of another type, makes this
    // constructor throw.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.mineSwipe = Utils.findRequiredViewAsType(source, R.id.mine_swipe, "field 'mineSwipe'", SmartRefreshLayout.class);
    target.HeadGuidePager = Utils.findRequiredViewAsType(source, R.id.HeadGuidePager, "field 'HeadGuidePager'", ViewPager.class);
    target.HeadGuideTab = Utils.findRequiredViewAsType(source, R.id.HeadGuideTab, "field 'HeadGuideTab'", TabLayout.class);
    target.SaiShiPager = Utils.findRequiredViewAsType(source, R.id.SaiShiPager, "field 'SaiShiPager'", ViewPager.class);
    target.SaiShiTab = Utils.findRequiredViewAsType(source, R.id.SaiShiTab, "field 'SaiShiTab'", TabLayout.class);
    target.latSaiShi = Utils.findRequiredViewAsType(source, R.id.latSaiShi, "field 'latSaiShi'", LinearLayout.class);
    target.layTiezi = Utils.findRequiredViewAsType(source, R.id.layTiezi, "field 'layTiezi'", LinearLayout.class);
    target.laySaishiAll = Utils.findRequiredViewAsType(source, R.id.laySaishiAll, "field 'laySaishiAll'", LinearLayout.class);
    target.layFangan = Utils.findRequiredViewAsType(source, R.id.layFangan, "field 'layFangan'", LinearLayout.class);
    // The view is found untyped first so that the same reference can both be cast into the field
    // and receive the click handler.
    view = Utils.findRequiredView(source, R.id.txtHuan, "field 'txtHuan' and method 'onViewClicked'");
    target.txtHuan = Utils.castView(view, R.id.txtHuan, "field 'txtHuan'", TextView.class);
    txtHuanViewRef = view;
    // DebouncingOnClickListener drops clicks that come in quick succession. Both txtHuan and
    // txtTieZi go to the same onViewClicked, which gets the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyleFangan = Utils.findRequiredViewAsType(source, R.id.recyleFangan, "field 'recyleFangan'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txtTieZi, "field 'txtTieZi' and method 'onViewClicked'");
    target.txtTieZi = Utils.castView(view, R.id.txtTieZi, "field 'txtTieZi'", TextView.class);
    txtTieZiViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyleTieZi = Utils.findRequiredViewAsType(source, R.id.recyleTieZi, "field 'recyleTieZi'", RecyclerView.class);
    target.layHeadGuide = Utils.findRequiredViewAsType(source, R.id.layHeadGuide, "field 'layHeadGuide'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FindFragment target = this.target;
    // Calling unbind a second time throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.mineSwipe = null;
    target.HeadGuidePager = null;
    target.HeadGuideTab = null;
    target.SaiShiPager = null;
    target.SaiShiTab = null;
    target.latSaiShi = null;
    target.layTiezi = null;
    target.laySaishiAll = null;
    target.layFangan = null;
    target.txtHuan = null;
    target.recyleFangan = null;
    target.txtTieZi = null;
    target.recyleTieZi = null;
    target.layHeadGuide = null;

    // Removing the handlers stops the two views from keeping a reference to the fragment after
    // unbind.
    txtHuanViewRef.setOnClickListener(null);
    txtHuanViewRef = null;
    txtTieZiViewRef.setOnClickListener(null);
    txtTieZiViewRef = null;
  }
}
