/*
 * Attaches the views of the match detail screen to the fields of a GQMatchDetailActivity, looking
 * each one up by resource id under a root view. Five image views (play, pause, screen, screen-out,
 * back video) also get a debouncing click listener that forwards to target.onViewClicked. Those
 * five views are kept here so that unbind can detach their listeners. unbind then nulls every
 * bound field and may run only once per binding.
 */
package com.zendedex.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ittiger.player.VideoPlayerView;

import com.zendedex.R;
import com.zendedex.ui.GQTeamNameTextView;
import com.zendedex.view.FloatView;

/**
 * Implements ButterKnife's Unbinder; one instance binds one activity.
 */
public class GQMatchDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings as released.
   */
  private GQMatchDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View playClickView;
  private View pauseClickView;
  private View screenClickView;
  private View screenOutClickView;
  private View backClickView;

  /**
   * Searches the whole window by using its decor view as the root, so the activity's content view
   * must already be set or the lookups fail.
   */
  public GQMatchDetailActivity_ViewBinding(GQMatchDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are filled in order. A missing id or a wrong view type throws an IllegalStateException
   * built from the description string, and any fields after it stay unset.
   */
  public GQMatchDetailActivity_ViewBinding(final GQMatchDetailActivity target, View source) {
    this.target = target;

    target.btnSwitch = Utils.findRequiredViewAsType(source, R.id.btn_switch, "field 'btnSwitch'", TextView.class);
    // One local is reused for each view that needs both a field and a listener.
    View view;
    // Clickable views are looked up untyped first, then cast, so the same View reference can take
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    playClickView = view;
    // ButterKnife's debouncing listener drops a click that arrives before an earlier click on any
    // debouncing listener has been re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method with the clicked view, so onViewClicked must
        // tell them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pause, "field 'ivPause' and method 'onViewClicked'");
    target.ivPause = Utils.castView(view, R.id.iv_pause, "field 'ivPause'", ImageView.class);
    pauseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    target.layoutFrame = Utils.findRequiredViewAsType(source, R.id.layout_frame, "field 'layoutFrame'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_screen, "field 'ivScreen' and method 'onViewClicked'");
    target.ivScreen = Utils.castView(view, R.id.iv_screen, "field 'ivScreen'", ImageView.class);
    screenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, as are idBgTemp, title_temp and share_temp.
    target.layotuVideo = Utils.findRequiredView(source, R.id.layout_video, "field 'layotuVideo'");
    view = Utils.findRequiredView(source, R.id.iv_screen_out, "field 'ivScreenOut' and method 'onViewClicked'");
    target.ivScreenOut = Utils.castView(view, R.id.iv_screen_out, "field 'ivScreenOut'", ImageView.class);
    screenOutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idBgTemp = Utils.findRequiredView(source, R.id.id_bg_temp, "field 'idBgTemp'");
    view = Utils.findRequiredView(source, R.id.back_video, "field 'backVideo' and method 'onViewClicked'");
    target.backVideo = Utils.castView(view, R.id.back_video, "field 'backVideo'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fab and imgArtilce fields are both FloatView instances from different ids.
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mTabLayout'", TabLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvLeague = Utils.findRequiredViewAsType(source, R.id.tv_league, "field 'tvLeague'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvStatusHint = Utils.findRequiredViewAsType(source, R.id.tv_status_hint, "field 'tvStatusHint'", TextView.class);
    target.ivHomeIcon = Utils.findRequiredViewAsType(source, R.id.iv_home_icon, "field 'ivHomeIcon'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", GQTeamNameTextView.class);
    target.tvHomeOrder = Utils.findRequiredViewAsType(source, R.id.tv_home_order, "field 'tvHomeOrder'", TextView.class);
    target.ivGuestIcon = Utils.findRequiredViewAsType(source, R.id.iv_guest_icon, "field 'ivGuestIcon'", ImageView.class);
    target.tvGuest = Utils.findRequiredViewAsType(source, R.id.tv_guest, "field 'tvGuest'", GQTeamNameTextView.class);
    target.tvGuestOrder = Utils.findRequiredViewAsType(source, R.id.tv_guest_order, "field 'tvGuestOrder'", TextView.class);
    target.ivTemp = Utils.findRequiredViewAsType(source, R.id.v_temp, "field 'ivTemp'", ImageView.class);
    target.back_left = Utils.findRequiredViewAsType(source, R.id.back_left, "field 'back_left'", ImageView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvCircle = Utils.findRequiredViewAsType(source, R.id.tv_circle, "field 'tvCircle'", TextView.class);
    target.title_temp = Utils.findRequiredView(source, R.id.title_temp, "field 'title_temp'");
    target.home_title = Utils.findRequiredViewAsType(source, R.id.home_title, "field 'home_title'", TextView.class);
    // Fields are matched by id, not by name: gust_title fills geust_title, check_collect fills
    // boxFocus and ivImage fills imgWeatherBg.
    target.geust_title = Utils.findRequiredViewAsType(source, R.id.gust_title, "field 'geust_title'", TextView.class);
    target.center_title = Utils.findRequiredViewAsType(source, R.id.center_state, "field 'center_title'", TextView.class);
    target.ic_share_temp = Utils.findRequiredViewAsType(source, R.id.ic_share_temp, "field 'ic_share_temp'", ImageView.class);
    target.boxFocus = Utils.findRequiredViewAsType(source, R.id.check_collect, "field 'boxFocus'", CheckBox.class);
    target.ic_back = Utils.findRequiredViewAsType(source, R.id.back_left_temp, "field 'ic_back'", ImageView.class);
    target.share_temp = Utils.findRequiredView(source, R.id.share_temp, "field 'share_temp'");
    target.rlMatchInfo = Utils.findRequiredViewAsType(source, R.id.lay_top_midd, "field 'rlMatchInfo'", RelativeLayout.class);
    target.imgWeatherBg = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'imgWeatherBg'", ImageView.class);
    target.imgLeftBack = Utils.findRequiredViewAsType(source, R.id.back_left_img, "field 'imgLeftBack'", ImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.id_matchinfo_weather_location, "field 'tvLocation'", TextView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.id_matchinfo_weather_tv, "field 'tvWeather'", TextView.class);
    target.imgWeatherIcon = Utils.findRequiredViewAsType(source, R.id.id_matchinfo_weather_icon, "field 'imgWeatherIcon'", ImageView.class);
    target.rlWetaher = Utils.findRequiredViewAsType(source, R.id.id_rl_weather, "field 'rlWetaher'", FrameLayout.class);
    target.imgArtilce = Utils.findRequiredViewAsType(source, R.id.id_whrite_article, "field 'imgArtilce'", FloatView.class);
    target.videoPlayerView = Utils.findRequiredViewAsType(source, R.id.video_player_view, "field 'videoPlayerView'", VideoPlayerView.class);
  }

  @Override
  public void unbind() {
    // target is copied and cleared before the views are released, so a second call hits the null
    // check below.
    GQMatchDetailActivity target = this.target;
    // Calling unbind twice throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views; the activity must not touch
    // them after unbinding.
    target.btnSwitch = null;
    target.ivPlay = null;
    target.ivPause = null;
    target.tvLoading = null;
    target.layoutFrame = null;
    target.ivScreen = null;
    target.layotuVideo = null;
    target.ivScreenOut = null;
    target.idBgTemp = null;
    target.backVideo = null;
    target.fab = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.mAppBarLayout = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.tvDate = null;
    target.tvLeague = null;
    target.tvStatus = null;
    target.tvStatusHint = null;
    target.ivHomeIcon = null;
    target.tvHome = null;
    target.tvHomeOrder = null;
    target.ivGuestIcon = null;
    target.tvGuest = null;
    target.tvGuestOrder = null;
    target.ivTemp = null;
    target.back_left = null;
    target.tvMinute = null;
    target.tvCircle = null;
    target.title_temp = null;
    target.home_title = null;
    target.geust_title = null;
    target.center_title = null;
    target.ic_share_temp = null;
    target.boxFocus = null;
    target.ic_back = null;
    target.share_temp = null;
    target.rlMatchInfo = null;
    target.imgWeatherBg = null;
    target.imgLeftBack = null;
    target.tvLocation = null;
    target.tvWeather = null;
    target.imgWeatherIcon = null;
    target.rlWetaher = null;
    target.imgArtilce = null;
    target.videoPlayerView = null;

    // Removing the listeners breaks the views' links to the anonymous listeners, which hold the
    // activity. This needs the constructor to have finished, or these fields are null.
    playClickView.setOnClickListener(null);
    playClickView = null;
    pauseClickView.setOnClickListener(null);
    pauseClickView = null;
    screenClickView.setOnClickListener(null);
    screenClickView = null;
    screenOutClickView.setOnClickListener(null);
    screenOutClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
