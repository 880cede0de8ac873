/*
 * Displays one match row under a league group in an expandable list, showing kick-off time, league
 * name and colour, and both team names. onBindViews binds the views and sets a click that opens
 * GQIntelAddActivity. onUpdateViews stores the bean and fills the views. The click reads mBean
 * when it fires, so it sends whichever match was last bound to this item.
 */
package com.zendedex.adapter.match;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.activity.GQIntelAddActivity;
import com.zendedex.beans.guess.GQGuessMatchBean;
import com.zendedex.ui.GQTeamNameTextView;
import com.zendedex.utils.Utils;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractExpandableAdapterItem;

import java.util.Date;

/**
 * 资讯赛选赛事成员列表
 */

public class GQMatchContent extends AbstractExpandableAdapterItem {
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_league)
    TextView tvLeague;
    @BindView(R.id.tv_home_team)
    GQTeamNameTextView tvHomeTeam;
    @BindView(R.id.tv_guest_team)
    GQTeamNameTextView tvGuestTeam;

    /**
     * Set in onUpdateViews; until the first update it is null, and a click would send a null
     * extra.
     */
    private GQGuessMatchBean mBean;

    @Override
    public int getLayoutResId() {
        return R.layout.layout_list_choice_match_content;
    }

    @Override
    public void onBindViews(final View root) { //初始化RootView
        ButterKnife.bind(this, root);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(root.getContext(), GQIntelAddActivity.class);
                intent.putExtra("GQGuessMatchBean", mBean);
                // Lets startActivity work even when the root view's context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                root.getContext().startActivity(intent);
            }
        });
    }

    /**
     * Match rows need no extra setup and do not react to expansion, so these two callbacks are
     * empty.
     */
    @Override
    public void onSetViews() {
    }

    @Override
    public void onExpansionToggled(boolean expanded) {
    }

    @Override
    public void onUpdateViews(Object model, int position) {
        super.onUpdateViews(model, position);

        mBean = (GQGuessMatchBean) model;

        // matchtime holds epoch milliseconds as text; parseLong throws on a non-numeric value.
        tvTime.setText(Utils.dateFormat.format(new Date(Long.parseLong(mBean.getMatchtime()))));

        tvLeague.setText(mBean.getLeague());

        // The league colour must be a Color.parseColor string such as "#FF0000". Anything
        // unparseable, or empty, falls back to Utils.LeagueDefaultColor.
        if (!TextUtils.isEmpty(mBean.getLeagueColor())) {
            try {
                tvLeague.setTextColor(Color.parseColor(mBean.getLeagueColor()));
            } catch (Exception e) {
                tvLeague.setTextColor(Utils.LeagueDefaultColor);
            }
        } else {
            tvLeague.setTextColor(Utils.LeagueDefaultColor);
        }

        tvHomeTeam.setText(mBean.getHometeam());

        tvGuestTeam.setText(mBean.getGuestteam());
    }
}
