/*
 * Fills one banner page with a match summary from a GQIntelBean: league name and colour, kick-off
 * time, team names, score or "vs", intro, handicap odds and a collect checkbox. As a
 * ConvenientBanner Holder, createView inflates the layout and binds the annotated fields through
 * ButterKnife, then UpdateUI writes the bean into them. createView must run first, because it also
 * caches the inflater and the default league colour that UpdateUI falls back on.
 */
package com.zendedex.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.holder.Holder;
import com.zendedex.R;
import com.zendedex.beans.GQIntelBean;
import com.zendedex.beans.OddsBean;
import com.zendedex.utils.GQCollectUtils;
import com.zendedex.utils.Utils;

import java.util.Date;

public class IndexIntelHolderViewNew implements Holder<GQIntelBean> {

    private Handler mHandler = null;
    private int mColorLeague;
    private LayoutInflater inflater;
    @BindView(R.id.tv_league_name_new)
    TextView tvLeagueName;
    @BindView(R.id.tv_match_time_new)
    TextView tvMatchTime;
    @BindView(R.id.tv_match_time_weekday)
    TextView tvWeekDay;
    @BindView(R.id.tv_vs_new)
    TextView tvVs;
    @BindView(R.id.tv_home_new)
    GQTeamNameTextView tvHome;
    @BindView(R.id.tv_guest_new)
    GQTeamNameTextView tvGuest;
    @BindView(R.id.tv_content_new)
    TextView tvContent;
    @BindView(R.id.tv_match_upodds)
    TextView tvUpodds;
    @BindView(R.id.tv_match_downodds)
    TextView tvDownodds;
    @BindView(R.id.tv_match_goals)
    TextView tvGoals;
    @BindView(R.id.cb_collect)
    CheckBox cbCollect;

    public IndexIntelHolderViewNew(Handler handler) {
        mHandler = handler;
    }

    @Override
    public View createView(Context context) {
        // The inflater and default league colour come from the context of the first createView
        // call and are reused for every later page.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
            mColorLeague =  ContextCompat.getColor(context, R.color.league_color);
        }
        View view = inflater.inflate(R.layout.item_new_tab1_event_layout, null);
        // Assigns every @BindView field from this page through
        // IndexIntelHolderViewNew_ViewBinding; UpdateUI needs all of them set.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void UpdateUI(Context context, final int position, final GQIntelBean data) {
        tvLeagueName.setText(data.getLeague());
        // An empty colour string, or one that Color.parseColor rejects with an exception (for
        // example "abc"), falls back to the cached league colour.
        if (TextUtils.isEmpty(data.getLeagueColor())) {
            tvLeagueName.setTextColor(mColorLeague);
        } else {
            try {
                tvLeagueName.setTextColor(Color.parseColor(data.getLeagueColor()));
            } catch (Exception e) {
                tvLeagueName.setTextColor(mColorLeague);
            }
        }

        if (!TextUtils.isEmpty(data.getMatchtime() + "")) {
            tvMatchTime.setText(Utils.dateMdHmFormat.format(new Date(data.getMatchtime())));
        }

        tvHome.setText(TextUtils.isEmpty(data.getHometeam()) ? "" : data.getHometeam());
        tvGuest.setText(TextUtils.isEmpty(data.getGuestteam()) ? "" : data.getGuestteam());

        // Only state -1, which IndexIntellHolderView1 handles as a finished match, shows the score
        // in the main colour: scores 2 and 1 give "2:1". Every other state shows "vs".
        tvVs.setTextColor(ContextCompat.getColor(context, data.getMatchstate() == -1? R.color.app_main_color : R.color.app_text));
        if (data.getMatchstate() == -1) {
            tvVs.setText(data.getHomescore() + ":" + data.getGuestscore());
        } else {
            tvVs.setText("vs");
        }

        if (TextUtils.isEmpty(data.getMatchintro())) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setText(TextUtils.isEmpty(data.getMatchintro()) ? "" : data.getMatchintro());

            tvContent.setVisibility(View.VISIBLE);
        }

        if (data.getYa() != null) {
            OddsBean bean = data.getYa();
            tvUpodds.setText(TextUtils.isEmpty(String.valueOf(bean.getUpodds())) ? "" :
                    String.valueOf(bean.getUpodds()));
            tvDownodds.setText(TextUtils.isEmpty(String.valueOf(bean.getDownodds())) ? "" :
                    String.valueOf(bean.getDownodds()));
            tvGoals.setText(bean.getGoal());
        } else {
            // Clearing the odds keeps a reused page from showing another match's numbers.
            tvUpodds.setText("");
            tvDownodds.setText("");
            tvGoals.setText("");
        }

        boolean isCollect = GQCollectUtils.getInstance(context).getCollects().contains(data.getMid());
        // The old listener is removed before setChecked. Otherwise, restoring the state on a
        // reused page would fire that listener and change the collect set.
        cbCollect.setOnCheckedChangeListener(null);
        cbCollect.setChecked(isCollect);
        cbCollect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle passes the match id and context from this bind to changeCollect.
                GQCollectUtils.getInstance(context).changeCollect(data.getMid(), true, context);
            }
        });
    }

}
