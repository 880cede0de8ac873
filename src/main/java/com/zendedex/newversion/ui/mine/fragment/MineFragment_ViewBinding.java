/*
 * Connects the views of MineFragment's profile screen to its fields and routes taps on ten of them
 * to onViewClicked. For each id the constructor looks the view up in source and casts it to the
 * field's type. For clickable views it also keeps the view in a local field and attaches a
 * debouncing listener. unbind then nulls every target field and detaches those listeners through
 * the kept views, and it may run once per binding.
 */
package com.zendedex.newversion.ui.mine.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ui.CircleImageView;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Clickable views kept only so unbind can remove their listeners after the target's fields have
   * been nulled.
   */
  private View mineUserImgClick;
  private View mineUserNameClick;
  private View mineUserFanClick;
  private View mineMessageImgClick;
  private View mineUserLayClick;
  private View mineUserDiamondLayClick;
  private View mineUserVipLayClick;
  private View mineUserCouponLayClick;
  private View mineUserRedLayClick;
  private View mineUserCurrencyLayClick;

  /**
   * target is final so the anonymous listeners can call it; source must contain every id looked up
   * below.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view across its lookup, cast and listener setup.
    View view;
    // findRequiredView throws if the id is absent, naming the field and method from this string;
    // castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.mine_user_img, "field 'mineUserImg' and method 'onViewClicked'");
    target.mineUserImg = Utils.castView(view, R.id.mine_user_img, "field 'mineUserImg'", CircleImageView.class);
    mineUserImgClick = view;
    // DebouncingOnClickListener drops a click that arrives right after an accepted one. All ten
    // listeners call the same onViewClicked with the tapped view, so that method must tell them
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // If a view is missing or has the wrong type, the constructor fails at that step, and fields
    // bound before it stay set.
    view = Utils.findRequiredView(source, R.id.mine_user_name, "field 'mineUserName' and method 'onViewClicked'");
    target.mineUserName = Utils.castView(view, R.id.mine_user_name, "field 'mineUserName'", TextView.class);
    mineUserNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a listener need only findRequiredViewAsType, which does the lookup and the
    // cast in one call.
    target.mineMessageCareer = Utils.findRequiredViewAsType(source, R.id.mine_message_career, "field 'mineMessageCareer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_user_fan, "field 'mineUserFan' and method 'onViewClicked'");
    target.mineUserFan = Utils.castView(view, R.id.mine_user_fan, "field 'mineUserFan'", TextView.class);
    mineUserFanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_message_img, "field 'mineMessageImg' and method 'onViewClicked'");
    target.mineMessageImg = Utils.castView(view, R.id.mine_message_img, "field 'mineMessageImg'", ImageView.class);
    mineMessageImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views get no Click field and have nothing to detach in unbind.
    target.mineVipHint = Utils.findRequiredViewAsType(source, R.id.mine_vip_hint, "field 'mineVipHint'", TextView.class);
    target.mineVip = Utils.findRequiredViewAsType(source, R.id.mine_vip, "field 'mineVip'", TextView.class);
    target.minePersonal = Utils.findRequiredViewAsType(source, R.id.mine_personal, "field 'minePersonal'", RecyclerView.class);
    target.mineAnalyst = Utils.findRequiredViewAsType(source, R.id.mine_analyst, "field 'mineAnalyst'", RecyclerView.class);
    target.mineManagement = Utils.findRequiredViewAsType(source, R.id.mine_management, "field 'mineManagement'", RecyclerView.class);
    target.mineSwipe = Utils.findRequiredViewAsType(source, R.id.mine_swipe, "field 'mineSwipe'", SwipeRefreshLoadLayout.class);
    target.mineAnalystTitle = Utils.findRequiredViewAsType(source, R.id.mine_analyst_title, "field 'mineAnalystTitle'", TextView.class);
    target.mineUserDiamond = Utils.findRequiredViewAsType(source, R.id.mine_user_diamond, "field 'mineUserDiamond'", TextView.class);
    target.mineUserCurrency = Utils.findRequiredViewAsType(source, R.id.mine_user_currency, "field 'mineUserCurrency'", TextView.class);
    target.mineUserCoupon = Utils.findRequiredViewAsType(source, R.id.mine_user_coupon, "field 'mineUserCoupon'", TextView.class);
    target.mineUserRed = Utils.findRequiredViewAsType(source, R.id.mine_user_red, "field 'mineUserRed'", TextView.class);
    // tvUnreadCount is display-only like the text fields above, and unbind only clears its
    // reference.
    target.tvUnreadCount = Utils.findRequiredViewAsType(source, R.id.tv_unread_count, "field 'tvUnreadCount'", TextView.class);
    // Each clickable layout follows the same pattern: it is stored on the target and also in its
    // own Click field.
    view = Utils.findRequiredView(source, R.id.mine_user_lay, "field 'mineUserLay' and method 'onViewClicked'");
    target.mineUserLay = Utils.castView(view, R.id.mine_user_lay, "field 'mineUserLay'", LinearLayout.class);
    mineUserLayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_user_diamond_lay, "field 'mineUserDiamondLay' and method 'onViewClicked'");
    target.mineUserDiamondLay = Utils.castView(view, R.id.mine_user_diamond_lay, "field 'mineUserDiamondLay'", LinearLayout.class);
    mineUserDiamondLayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_user_vip_lay, "field 'mineUserVipLay' and method 'onViewClicked'");
    target.mineUserVipLay = Utils.castView(view, R.id.mine_user_vip_lay, "field 'mineUserVipLay'", LinearLayout.class);
    mineUserVipLayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_user_coupon_lay, "field 'mineUserCouponLay' and method 'onViewClicked'");
    target.mineUserCouponLay = Utils.castView(view, R.id.mine_user_coupon_lay, "field 'mineUserCouponLay'", LinearLayout.class);
    mineUserCouponLayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description string names the target field exactly as it is declared, mine_userRedLay,
    // and this text appears in the exception if the view is missing.
    view = Utils.findRequiredView(source, R.id.mine_user_red_lay, "field 'mine_userRedLay' and method 'onViewClicked'");
    target.mine_userRedLay = Utils.castView(view, R.id.mine_user_red_lay, "field 'mine_userRedLay'", LinearLayout.class);
    mineUserRedLayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last clickable view, and after it all ten Click fields are non-null. unbind
    // relies on that when it calls setOnClickListener on each of them.
    view = Utils.findRequiredView(source, R.id.mine_user_currency_lay, "field 'mineUserCurrencyLay' and method 'onViewClicked'");
    target.mineUserCurrencyLay = Utils.castView(view, R.id.mine_user_currency_lay, "field 'mineUserCurrencyLay'", LinearLayout.class);
    mineUserCurrencyLayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases every reference this binding created; a second call throws because the first call
   * cleared target.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment holds no references to the bound views.
    target.mineUserImg = null;
    target.mineUserName = null;
    target.mineMessageCareer = null;
    target.mineUserFan = null;
    target.mineMessageImg = null;
    target.mineVipHint = null;
    target.mineVip = null;
    target.minePersonal = null;
    target.mineAnalyst = null;
    target.mineManagement = null;
    target.mineSwipe = null;
    target.mineAnalystTitle = null;
    target.mineUserDiamond = null;
    target.mineUserCurrency = null;
    target.mineUserCoupon = null;
    target.mineUserRed = null;
    target.tvUnreadCount = null;
    target.mineUserLay = null;
    target.mineUserDiamondLay = null;
    target.mineUserVipLay = null;
    target.mineUserCouponLay = null;
    target.mine_userRedLay = null;
    target.mineUserCurrencyLay = null;

    // Listeners are removed through the kept views because the target fields were just nulled.
    // Each view is then dropped, so the binding keeps none of them alive.
    mineUserImgClick.setOnClickListener(null);
    mineUserImgClick = null;
    mineUserNameClick.setOnClickListener(null);
    mineUserNameClick = null;
    mineUserFanClick.setOnClickListener(null);
    mineUserFanClick = null;
    mineMessageImgClick.setOnClickListener(null);
    mineMessageImgClick = null;
    mineUserLayClick.setOnClickListener(null);
    mineUserLayClick = null;
    mineUserDiamondLayClick.setOnClickListener(null);
    mineUserDiamondLayClick = null;
    mineUserVipLayClick.setOnClickListener(null);
    mineUserVipLayClick = null;
    mineUserCouponLayClick.setOnClickListener(null);
    mineUserCouponLayClick = null;
    mineUserRedLayClick.setOnClickListener(null);
    mineUserRedLayClick = null;
    mineUserCurrencyLayClick.setOnClickListener(null);
    mineUserCurrencyLayClick = null;
  }
}
