/*
 * Connects a ProgrammeHomepageFragment2 layout to the fragment: it looks up thirty views by id,
 * stores them in the fragment's fields and attaches debounced click listeners to eight of them.
 * Seven of those clicks (the three rl_saishi rows plus tv_free, tv_shenlvbang, tv_lianhongbang and
 * tv_saishibang) go to target.onViewClicked with the clicked view, while
 * tv_open_other_select_events goes to target.onClick. The clickable views are also kept in private
 * holder fields so that unbind can detach their listeners after it nulls the fragment's fields.
 * unbind may run only once per binding.
 */
package com.zendedex.fragments.programme;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.ui.GQTeamNameTextView;

public class ProgrammeHomepageFragment2_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; that null value is what marks the binding as
   * released.
   */
  private ProgrammeHomepageFragment2 target;

  /**
   * Holders keep each clickable view so unbind can remove its listener. The listeners capture
   * target, so until they are removed the views keep the fragment reachable.
   */
  private View rlSaishi1Holder;
  private View rlSaishi2Holder;
  private View rlSaishi3Holder;
  private View tvOpenOtherSelectEventsHolder;

  /**
   * Same role as the holders above, for the four text tabs whose clicks also go to onViewClicked.
   */
  private View tvFreeHolder;
  private View tvShenlvbangHolder;
  private View tvLianhongbangHolder;
  private View tvSaishibangHolder;

  /**
   * target is final because the anonymous listeners below read it when a click arrives, long after
   * the constructor has returned.
   */
  public ProgrammeHomepageFragment2_ViewBinding(final ProgrammeHomepageFragment2 target, View source) {
    this.target = target;

    // Typed lookup: throws IllegalStateException naming the field if rl_valuable_match is absent
    // or is not a RelativeLayout.
    target.rl_valuable_match = Utils.findRequiredViewAsType(source, R.id.rl_valuable_match, "field 'rl_valuable_match'", RelativeLayout.class);

    View view;
    // Lookup and type check are separate here, so the untyped view can both fill the field and
    // receive the listener. The description string names the field and the method for the
    // exception message if the id is missing.
    view = Utils.findRequiredView(source, R.id.rl_saishi1, "field 'rl_saishi1' and method 'onViewClicked'");
    target.rl_saishi1 = Utils.castView(view, R.id.rl_saishi1, "field 'rl_saishi1'", RelativeLayout.class);
    rlSaishi1Holder = view;
    // The debouncing listener drops a click that follows right after one it has just handled, so a
    // quick double tap reaches onViewClicked once. p0 is the clicked view, the only argument that
    // tells onViewClicked which of its seven sources fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.rl_saishi2, "field 'rl_saishi2' and method 'onViewClicked'");
    target.rl_saishi2 = Utils.castView(view, R.id.rl_saishi2, "field 'rl_saishi2'", RelativeLayout.class);
    rlSaishi2Holder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.rl_saishi3, "field 'rl_saishi3' and method 'onViewClicked'");
    target.rl_saishi3 = Utils.castView(view, R.id.rl_saishi3, "field 'rl_saishi3'", RelativeLayout.class);
    rlSaishi3Holder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // Unlike the other clickable views, this one is routed to onClick instead of onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_open_other_select_events, "field 'tv_open_other_select_events' and method 'onClick'");
    target.tv_open_other_select_events = Utils.castView(view, R.id.tv_open_other_select_events, "field 'tv_open_other_select_events'", TextView.class);
    tvOpenOtherSelectEventsHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // Twenty-one display-only views in three parallel sets (no suffix, 2 and 3). None of them gets
    // a listener, so none needs a holder or listener removal in unbind.
    target.iv_home_team = Utils.findRequiredViewAsType(source, R.id.iv_home_team, "field 'iv_home_team'", ImageView.class);
    target.iv_guest_team = Utils.findRequiredViewAsType(source, R.id.iv_guest_team, "field 'iv_guest_team'", ImageView.class);
    target.iv_home_team3 = Utils.findRequiredViewAsType(source, R.id.iv_home_team3, "field 'iv_home_team3'", ImageView.class);
    target.iv_guest_team3 = Utils.findRequiredViewAsType(source, R.id.iv_guest_team3, "field 'iv_guest_team3'", ImageView.class);
    target.iv_home_team2 = Utils.findRequiredViewAsType(source, R.id.iv_home_team2, "field 'iv_home_team2'", ImageView.class);
    target.iv_guest_team2 = Utils.findRequiredViewAsType(source, R.id.iv_guest_team2, "field 'iv_guest_team2'", ImageView.class);
    target.tv_selected_events_date = Utils.findRequiredViewAsType(source, R.id.tv_selected_events_date, "field 'tv_selected_events_date'", TextView.class);
    target.tv_selected_events_date2 = Utils.findRequiredViewAsType(source, R.id.tv_selected_events_date2, "field 'tv_selected_events_date2'", TextView.class);
    target.tv_selected_events_date3 = Utils.findRequiredViewAsType(source, R.id.tv_selected_events_date3, "field 'tv_selected_events_date3'", TextView.class);
    target.tv_league_name = Utils.findRequiredViewAsType(source, R.id.tv_league_name, "field 'tv_league_name'", TextView.class);
    target.tv_league_name2 = Utils.findRequiredViewAsType(source, R.id.tv_league_name2, "field 'tv_league_name2'", TextView.class);
    target.tv_league_name3 = Utils.findRequiredViewAsType(source, R.id.tv_league_name3, "field 'tv_league_name3'", TextView.class);
    // Team-name fields are typed as GQTeamNameTextView, so a plain TextView at these ids would
    // fail the type check and throw.
    target.tv_home_team = Utils.findRequiredViewAsType(source, R.id.tv_home_team, "field 'tv_home_team'", GQTeamNameTextView.class);
    target.tv_home_team2 = Utils.findRequiredViewAsType(source, R.id.tv_home_team2, "field 'tv_home_team2'", GQTeamNameTextView.class);
    target.tv_home_team3 = Utils.findRequiredViewAsType(source, R.id.tv_home_team3, "field 'tv_home_team3'", GQTeamNameTextView.class);
    target.tv_guest_team = Utils.findRequiredViewAsType(source, R.id.tv_guest_team, "field 'tv_guest_team'", GQTeamNameTextView.class);
    target.tv_guest_team2 = Utils.findRequiredViewAsType(source, R.id.tv_guest_team2, "field 'tv_guest_team2'", GQTeamNameTextView.class);
    target.tv_guest_team3 = Utils.findRequiredViewAsType(source, R.id.tv_guest_team3, "field 'tv_guest_team3'", GQTeamNameTextView.class);
    target.btn_recommend_count = Utils.findRequiredViewAsType(source, R.id.btn_recommend_count, "field 'btn_recommend_count'", Button.class);
    target.btn_recommend_count2 = Utils.findRequiredViewAsType(source, R.id.btn_recommend_count2, "field 'btn_recommend_count2'", Button.class);
    target.btn_recommend_count3 = Utils.findRequiredViewAsType(source, R.id.btn_recommend_count3, "field 'btn_recommend_count3'", Button.class);

    // The four text tabs follow the same pattern as the rl_saishi rows and share the single
    // onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.tv_free, "field 'tv_free' and method 'onViewClicked'");
    target.tv_free = Utils.castView(view, R.id.tv_free, "field 'tv_free'", TextView.class);
    tvFreeHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_shenlvbang, "field 'tv_shenlvbang' and method 'onViewClicked'");
    target.tv_shenlvbang = Utils.castView(view, R.id.tv_shenlvbang, "field 'tv_shenlvbang'", TextView.class);
    tvShenlvbangHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_lianhongbang, "field 'tv_lianhongbang' and method 'onViewClicked'");
    target.tv_lianhongbang = Utils.castView(view, R.id.tv_lianhongbang, "field 'tv_lianhongbang'", TextView.class);
    tvLianhongbangHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_saishibang, "field 'tv_saishibang' and method 'onViewClicked'");
    target.tv_saishibang = Utils.castView(view, R.id.tv_saishibang, "field 'tv_saishibang'", TextView.class);
    tvSaishibangHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProgrammeHomepageFragment2 target = this.target;
    // A second unbind finds this.target null and throws. Clearing it before anything else keeps
    // that check reliable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first and listeners removed second. Each holder was set in the
    // constructor, so none is null on the first unbind.
    target.rl_valuable_match = null;
    target.rl_saishi1 = null;
    target.rl_saishi2 = null;
    target.rl_saishi3 = null;
    target.tv_open_other_select_events = null;
    target.iv_home_team = null;
    target.iv_guest_team = null;
    target.iv_home_team3 = null;
    target.iv_guest_team3 = null;
    target.iv_home_team2 = null;
    target.iv_guest_team2 = null;
    target.tv_selected_events_date = null;
    target.tv_selected_events_date2 = null;
    target.tv_selected_events_date3 = null;
    target.tv_league_name = null;
    target.tv_league_name2 = null;
    target.tv_league_name3 = null;
    target.tv_home_team = null;
    target.tv_home_team2 = null;
    target.tv_home_team3 = null;
    target.tv_guest_team = null;
    target.tv_guest_team2 = null;
    target.tv_guest_team3 = null;
    target.btn_recommend_count = null;
    target.btn_recommend_count2 = null;
    target.btn_recommend_count3 = null;
    target.tv_free = null;
    target.tv_shenlvbang = null;
    target.tv_lianhongbang = null;
    target.tv_saishibang = null;

    // Removing the listener breaks the view-to-fragment link held by the anonymous listener, and
    // then the holder reference itself is dropped.
    rlSaishi1Holder.setOnClickListener(null);
    rlSaishi1Holder = null;
    rlSaishi2Holder.setOnClickListener(null);
    rlSaishi2Holder = null;
    rlSaishi3Holder.setOnClickListener(null);
    rlSaishi3Holder = null;
    // This holder's listener calls onClick rather than onViewClicked, but it is released the same
    // way.
    tvOpenOtherSelectEventsHolder.setOnClickListener(null);
    tvOpenOtherSelectEventsHolder = null;
    tvFreeHolder.setOnClickListener(null);
    tvFreeHolder = null;
    tvShenlvbangHolder.setOnClickListener(null);
    tvShenlvbangHolder = null;
    tvLianhongbangHolder.setOnClickListener(null);
    tvLianhongbangHolder = null;
    tvSaishibangHolder.setOnClickListener(null);
    tvSaishibangHolder = null;
  }
}
