/*
 * Shows live coverage of one match in a LiveHtml page. Three tasks fetch a match record and two
 * live feeds, each keyed by the score bean's mid. onResume and every tab change start all three
 * tasks. onTaskLoading builds each request, and onTaskFinish caches the response text and
 * re-renders the page with the team names, times and selected tab. onPause re-renders from the
 * cached strings without fetching anything.
 */
package com.zendedex.fragments.detail;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.RequestBean;
import com.zendedex.http.Method;
import com.zendedex.view.LiveHtml;

public class LivePageFragment extends BaseFragment {

    private static final int FLAG_1 = 1;
    private static final int FLAG_2 = 2;
    private static final int FLAG_3 = 3;

    /**
     * Only flag_2_Bean and flag_3_Bean get assigned, and onTaskLoading rebuilds both from the
     * current mid on every load; FLAG_1 requests go through initBean.
     */
    RequestBean flag_1_Bean = null;
    RequestBean flag_2_Bean = null;
    RequestBean flag_3_Bean = null;

    private String json = "{\"name\":\"jdoe\"}";
    private String json_names = "{\"home\":\"%s\",\"guest\":\"%s\"}";
    private String homeTeam = "";
    private String guestTeam = "";
    /**
     * Last response text for each flag. Every render passes all three, so a render that runs
     * before the others arrive carries empty strings for them.
     */
    private String flag_1_str = "";
    private String flag_2_str = "";
    private String flag_3_str = "";
    private String name = "";
    private String time2 = "";
    /**
     * Selected tab, passed to the page as text; the value 2 matches rb_tj, the button checked in
     * initView.
     */
    private int mCurrentIndex = 2;

    private LiveHtml html;

    @BindView(R.id.rb_group_live)
    RadioGroup rgLive;
    @BindView(R.id.rb_js)
    RadioButton btnJs;
    @BindView(R.id.rb_tj)
    RadioButton btnTj;
    @BindView(R.id.rb_zr)
    RadioButton btnZr;
    @BindView(R.id.iv_empty_bg)
    ImageView ivEmptyBg;
    /**
     * Fixed request for FLAG_1; onTaskLoading clears and resets its matchid parameter on each
     * load.
     */
    RequestBean initBean = new RequestBean("http://mobile.scores.example:8892/qtapi/airlive", Method.GET);

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        // onTaskFinish and onPause both call html, so it must be created before any task finishes
        // or the fragment pauses.
        html = new LiveHtml(getMyActivity(), mContentView);
        // The placeholder stays visible until one second after the first response that renders
        // with a score bean present.
        ivEmptyBg.setVisibility(View.VISIBLE);
        btnJs.setChecked(false);
        btnTj.setChecked(true);
        btnZr.setChecked(false);
        // name is formatted once here, so setTeamNames must be called before initView for the
        // names to appear in it; the "home vs guest" title is rebuilt from the fields on every
        // render.
        name = String.format(json_names, homeTeam, guestTeam);
        if (getScoreBean() != null) {
            // time2 stays "" when there is no score bean or its second match time is empty.
            if (!TextUtils.isEmpty(getScoreBean().getMatchtime2())) {
                time2 = getScoreBean().getMatchtime2();
            }
        }
        rgLive.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Each tab stores its index and refetches all three feeds, so the renders that
                // follow carry the new index.
                if (i == R.id.rb_js) {
                    mCurrentIndex = 1;
                    newTask(FLAG_1);
                    newTask(FLAG_2);
                    newTask(FLAG_3);
                } else if (i == R.id.rb_tj) {
                    mCurrentIndex = 2;
                    newTask(FLAG_1);
                    newTask(FLAG_2);
                    newTask(FLAG_3);
                } else if (i == R.id.rb_zr) {
                    mCurrentIndex = 3;
                    newTask(FLAG_1);
                    newTask(FLAG_2);
                    newTask(FLAG_3);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume refetches all three feeds, which also covers the first display.
        newTask(FLAG_1);
        newTask(FLAG_2);
        newTask(FLAG_3);
    }

    @Override
    public Object onTaskLoading(int flag) {
        // Both feed URLs embed the match mid, so their beans are rebuilt on every load to follow
        // the current score bean.
        String live_url = "https://mobile.scores.example/jsbf/live/newlive_" + getScoreBean().getMid() + ".json";
        flag_2_Bean = new RequestBean(live_url, Method.GET);
        String live_back_url = "https://mobile.scores.example/jsbf/live/newbacklive_" + getScoreBean().getMid() + ".json";
        flag_3_Bean = new RequestBean(live_back_url, Method.GET);
        if (flag == FLAG_1) {
            initBean.clearPrams();
            initBean.addParams("matchid", "" + getScoreBean().getMid());
            return request(initBean);
        } else if (flag == FLAG_2) {
            flag_2_Bean.clearPrams();
            return request(flag_2_Bean);
        } else if (flag == FLAG_3) {
            flag_3_Bean.clearPrams();
            return request(flag_3_Bean);
        }
        // Any other flag falls back to the base class.
        return super.onTaskLoading(flag);
    }

    @Override
    public void onTaskFinish(int flag, Object result) {
        // A null result leaves every cached string and the page unchanged.
        if (result == null) {
            return;
        }

        if (flag == FLAG_1) {
            flag_1_str = result.toString();
        } else if (flag == FLAG_2) {
            flag_2_str = result.toString();
        } else if (flag == FLAG_3) {
            flag_3_str = result.toString();
        }

        if (getScoreBean() != null) {
            // A negative match state sends "0" as the last argument and any other state sends "1";
            // the other arguments are the same in both branches.
            if (getScoreBean().getMatchstate() < 0) {
                html.updateHtmlWithData(flag_2_str, flag_3_str,
                        name, mCurrentIndex + "",
                        flag_1_str,
                        getScoreBean().getMid() + "",
                        homeTeam + " vs " + guestTeam,
                        getScoreBean().getMatchtime(),
                        time2,
                        "ws://mobile.scores.example:8803",
                        "0");
            } else {
                html.updateHtmlWithData(flag_2_str, flag_3_str,
                        name, mCurrentIndex + "",
                        flag_1_str,
                        getScoreBean().getMid() + "",
                        homeTeam + " vs " + guestTeam,
                        getScoreBean().getMatchtime(),
                        time2,
                        "ws://mobile.scores.example:8803",
                        "1");
            }
            // Each rendered response posts its own one-second hide; a later hide just sets GONE
            // again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ivEmptyBg.setVisibility(View.GONE);
                }
            }, 1000);
        }
    }

    public void setTeamNames(String home, String guest) {
        // Names longer than six characters are cut to six plus "...": "Barcelona" (9) becomes
        // "Barcel...", while "Ajax" stays as it is; a null name throws on length().
        this.homeTeam = home.length() > 6 ? home.substring(0, 6) + "..." : home;
        this.guestTeam = guest.length() > 6 ? guest.substring(0, 6) + "..." : guest;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getScoreBean() != null) {
            // Same two-way choice as onTaskFinish, but no request is made and the placeholder is
            // left as it is.
            if (getScoreBean().getMatchstate() < 0) {
                html.updateHtmlWithData(flag_2_str, flag_3_str,
                        name, mCurrentIndex + "",
                        flag_1_str,
                        getScoreBean().getMid() + "",
                        homeTeam + " vs " + guestTeam,
                        getScoreBean().getMatchtime(),
                        time2,
                        "ws://mobile.scores.example:8803",
                        "0");
            } else {
                html.updateHtmlWithData(flag_2_str, flag_3_str,
                        name, mCurrentIndex + "",
                        flag_1_str,
                        getScoreBean().getMid() + "",
                        homeTeam + " vs " + guestTeam,
                        getScoreBean().getMatchtime(),
                        time2,
                        "ws://mobile.scores.example:8803",
                        "1");
            }
        }
    }

    @Override
    protected int setContentLayout() {
        return R.layout.layout_score_detail_live_page;
    }

}
