/*
 * Connects GQUserCenter3Activity's view fields to the views in its layout and wires three of those
 * views to its click handler. The constructor looks up every view by resource id, casts it to the
 * field's type and stores it on the activity. For the top-left text, the refresh button and the
 * network-settings button it also installs a debouncing listener that forwards to onViewClicked,
 * and it keeps each of these views in a field of its own. unbind reverses this: it can run only
 * once, clears every activity field and detaches the three listeners. The activity's fields hold
 * views only between the constructor and unbind.
 */
package com.zendedex.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.base.ExpandListView;
import com.zendedex.ui.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GQUserCenter3Activity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private GQUserCenter3Activity target;

  /**
   * Holds the top_left view only so unbind can remove its click listener.
   */
  private View view2131298975;

  /**
   * Holds the bt_refresh view only so unbind can remove its click listener.
   */
  private View view2131295946;

  /**
   * Holds the bt_setting_network view only so unbind can remove its click listener.
   */
  private View view2131295945;

  /**
   * Uses the activity's decor view as the search root, so the activity's content must already be
   * set when this runs or the required lookups fail.
   */
  public GQUserCenter3Activity_ViewBinding(GQUserCenter3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent from source or the view has a different type,
   * and the quoted text names the field in that error.
   */
  public GQUserCenter3Activity_ViewBinding(final GQUserCenter3Activity target, View source) {
    this.target = target;

    View view;
    // btnLeft comes from id_back, which is a separate view from top_left below.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.id_back, "field 'btnLeft'", ImageView.class);
    target.txtMonthShenglvbangg = Utils.findRequiredViewAsType(source, R.id.txtMonthShenglvbangg, "field 'txtMonthShenglvbangg'", TextView.class);
    target.txtWeekYinglibang = Utils.findRequiredViewAsType(source, R.id.txtWeekYinglibang, "field 'txtWeekYinglibang'", TextView.class);
    target.txtWeekShenglvbangg = Utils.findRequiredViewAsType(source, R.id.txtWeekShenglvbangg, "field 'txtWeekShenglvbangg'", TextView.class);
    target.layShenglvbang = Utils.findRequiredViewAsType(source, R.id.layShenglvbang, "field 'layShenglvbang'", RelativeLayout.class);
    target.txtMonthYinglibang = Utils.findRequiredViewAsType(source, R.id.txtMonthYinglibang, "field 'txtMonthYinglibang'", TextView.class);
    target.layYingbang = Utils.findRequiredViewAsType(source, R.id.layYingbang, "field 'layYingbang'", RelativeLayout.class);
    target.layBangdan = Utils.findRequiredViewAsType(source, R.id.layBangdan, "field 'layBangdan'", LinearLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.userInfoJq = Utils.findRequiredViewAsType(source, R.id.user_info_jq, "field 'userInfoJq'", TextView.class);
    // The view is looked up untyped first so the same object can be cast into topLeft and also
    // given a listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.top_left, "field 'topLeft' and method 'onViewClicked'");
    target.topLeft = Utils.castView(view, R.id.top_left, "field 'topLeft'", TextView.class);
    view2131298975 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, then passes the clicked view to onViewClicked, so that handler must tell its three
    // sources apart by view or id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topCenter = Utils.findRequiredViewAsType(source, R.id.top_center, "field 'topCenter'", TextView.class);
    target.topRight = Utils.findRequiredViewAsType(source, R.id.top_right, "field 'topRight'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.htmlScoreArticle = Utils.findRequiredViewAsType(source, R.id.html_score_article, "field 'htmlScoreArticle'", RelativeLayout.class);
    target.txtAllShenglvbang = Utils.findRequiredViewAsType(source, R.id.txtAllShenglvbang, "field 'txtAllShenglvbang'", TextView.class);
    target.txtAllYinglibang = Utils.findRequiredViewAsType(source, R.id.txtAllYinglibang, "field 'txtAllYinglibang'", TextView.class);
    target.userHead = Utils.findRequiredViewAsType(source, R.id.iv_analysthead, "field 'userHead'", CircleImageView.class);
    target.tvUserNickname = Utils.findRequiredViewAsType(source, R.id.tv_analystname, "field 'tvUserNickname'", TextView.class);
    target.tv_expert = Utils.findRequiredViewAsType(source, R.id.tv_expert, "field 'tv_expert'", TextView.class);
    target.tvNickTitle = Utils.findRequiredViewAsType(source, R.id.id_title, "field 'tvNickTitle'", TextView.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.id_share, "field 'btnShare'", Button.class);
    target.tvLevelName = Utils.findRequiredViewAsType(source, R.id.tv_analyst_grade, "field 'tvLevelName'", TextView.class);
    target.layoutNoNet = Utils.findRequiredViewAsType(source, R.id.no_net, "field 'layoutNoNet'", LinearLayout.class);
    // Same pattern as top_left: the refresh button is stored on the activity, remembered for
    // unbind and routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.bt_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = Utils.castView(view, R.id.bt_refresh, "field 'btnRefresh'", Button.class);
    view2131295946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The network-settings button follows the same pattern and is the third and last view given a
    // listener.
    view = Utils.findRequiredView(source, R.id.bt_setting_network, "field 'btnSetting' and method 'onViewClicked'");
    target.btnSetting = Utils.castView(view, R.id.bt_setting_network, "field 'btnSetting'", Button.class);
    view2131295945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field names do not always follow ids: tvFans is tv_winning_rate_title, and userHead and
    // tvUserNickname come from the analyst head and name ids.
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_winning_rate_title, "field 'tvFans'", TextView.class);
    target.iv_follow2 = Utils.findRequiredViewAsType(source, R.id.iv_follow2, "field 'iv_follow2'", ImageView.class);
    target.gridViewJq = Utils.findRequiredViewAsType(source, R.id.user_center_jq_GV, "field 'gridViewJq'", GridView.class);
    target.imgJqOther = Utils.findRequiredViewAsType(source, R.id.user_center_jq_other, "field 'imgJqOther'", ImageView.class);
    target.userCenterSstjOther = Utils.findRequiredViewAsType(source, R.id.user_center_sstj_other, "field 'userCenterSstjOther'", LinearLayout.class);
    // userCenterSstj, userScwf and recyclerViewZxfa are all typed as ExpandListView, whatever
    // their names suggest.
    target.userCenterSstj = Utils.findRequiredViewAsType(source, R.id.user_center_sstj_GV, "field 'userCenterSstj'", ExpandListView.class);
    target.userScwf = Utils.findRequiredViewAsType(source, R.id.user_center_scwf_GV, "field 'userScwf'", ExpandListView.class);
    target.recyclerViewZxfa = Utils.findRequiredViewAsType(source, R.id.user_center_zxfa_rv, "field 'recyclerViewZxfa'", ExpandListView.class);
    target.txtUserDetail = Utils.findRequiredViewAsType(source, R.id.txtUserDetail, "field 'txtUserDetail'", TextView.class);
    // Bound as a plain View without a cast, so any view type under this id is accepted.
    target.viewLoading = Utils.findRequiredView(source, R.id.viewLoading, "field 'viewLoading'");
    target.layShanchangwanfa = Utils.findRequiredViewAsType(source, R.id.layShanchangwanfa, "field 'layShanchangwanfa'", LinearLayout.class);
    target.laySaishitongji = Utils.findRequiredViewAsType(source, R.id.laySaishitongji, "field 'laySaishitongji'", LinearLayout.class);
    target.layNewStatue = Utils.findRequiredViewAsType(source, R.id.layNewStatue, "field 'layNewStatue'", LinearLayout.class);
    target.layTranslate = Utils.findRequiredViewAsType(source, R.id.layTranslate, "field 'layTranslate'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mTabLayout'", TabLayout.class);
  }

  /**
   * A second call throws IllegalStateException because the first call sets target to null.
   */
  @Override
  public void unbind() {
    GQUserCenter3Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the activity reachable for the clearing below after the field itself is
    // nulled.
    this.target = null;

    // Nulling each field drops the activity's references to the bound views, so they do not
    // outlive the layout through the activity.
    target.btnLeft = null;
    target.txtMonthShenglvbangg = null;
    target.txtWeekYinglibang = null;
    target.txtWeekShenglvbangg = null;
    target.layShenglvbang = null;
    target.txtMonthYinglibang = null;
    target.layYingbang = null;
    target.layBangdan = null;
    target.viewpager = null;
    target.userInfoJq = null;
    target.topLeft = null;
    target.topCenter = null;
    target.topRight = null;
    target.titleBar = null;
    target.smartRefreshLayout = null;
    target.htmlScoreArticle = null;
    target.txtAllShenglvbang = null;
    target.txtAllYinglibang = null;
    target.userHead = null;
    target.tvUserNickname = null;
    target.tv_expert = null;
    target.tvNickTitle = null;
    target.btnShare = null;
    target.tvLevelName = null;
    target.layoutNoNet = null;
    target.btnRefresh = null;
    target.btnSetting = null;
    target.tvFans = null;
    target.iv_follow2 = null;
    target.gridViewJq = null;
    target.imgJqOther = null;
    target.userCenterSstjOther = null;
    target.userCenterSstj = null;
    target.userScwf = null;
    target.recyclerViewZxfa = null;
    target.txtUserDetail = null;
    target.viewLoading = null;
    target.layShanchangwanfa = null;
    target.laySaishitongji = null;
    target.layNewStatue = null;
    target.layTranslate = null;
    target.mTabLayout = null;

    // Removing the listeners breaks the link from each view back to the activity, which the
    // anonymous listeners hold through target.
    view2131298975.setOnClickListener(null);
    view2131298975 = null;
    view2131295946.setOnClickListener(null);
    view2131295946 = null;
    view2131295945.setOnClickListener(null);
    view2131295945 = null;
  }
}
