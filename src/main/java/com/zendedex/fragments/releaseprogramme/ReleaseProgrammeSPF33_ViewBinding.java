/*
 * Fills the @BindView fields of a ReleaseProgrammeSPF33, namely the refresh layout, recycler list,
 * empty text, confirm button and bottom bar, from the given source view. It also routes clicks on
 * btn_sure to the fragment's onClick. Each lookup fails if the id is absent or the view has
 * another type. unbind sets those fields back to null and removes the listener, and it throws if
 * it is called again.
 */
package com.zendedex.fragments.releaseprogramme;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

public class ReleaseProgrammeSPF33_ViewBinding implements Unbinder {
  private ReleaseProgrammeSPF33 target;

  private View view2131296399;

  @UiThread
  public ReleaseProgrammeSPF33_ViewBinding(final ReleaseProgrammeSPF33 target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mRefreshLayout'", SwipeRefreshLoadLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'mRecyclerView'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onClick'");
    target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", Button.class);
    view2131296399 = view;
    // Forwards the click to onClick, which checks the view id again before acting.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseProgrammeSPF33 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.tvEmpty = null;
    target.btn_sure = null;
    target.ll_bottom = null;

    // The stored reference is needed here because target.btn_sure was already set to null above.
    view2131296399.setOnClickListener(null);
    view2131296399 = null;
  }
}
