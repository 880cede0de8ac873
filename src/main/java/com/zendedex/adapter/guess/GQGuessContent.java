/*
 * Renders one match row in an expandable guess list. Views are bound once, then filled from a
 * match bean on every onUpdateViews, and the header row opens an article-add screen for that
 * match. The header row and divider show only when the match has odds and Utils.getDatePoor, given
 * the match time and a stored "time" preference, parses to more than 1. A click toggles expansion
 * when the item has children, and onExpansionToggled rotates the arrow to match.
 */
package com.zendedex.adapter.guess;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.activity.GQArticleAdd3Activity;
import com.zendedex.beans.guess.GQGuessMatchBean;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.GQTeamNameTextView;
import com.zendedex.utils.SharedPreferenceUtils;
import com.zendedex.utils.Utils;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractExpandableAdapterItem;

import java.util.Date;
import java.util.HashMap;

public class GQGuessContent extends AbstractExpandableAdapterItem implements View.OnClickListener{

    @BindView(R.id.rl_top)
    View        vTop;
    @BindView(R.id.tv_guest_team)
    GQTeamNameTextView tvGuestTeam;
    @BindView(R.id.tv_home_team)
    GQTeamNameTextView tvHomeTeam;
    @BindView(R.id.tv_time)
    TextView    tvTime;
    @BindView(R.id.tv_league)
    TextView    tvLeague;
    @BindView(R.id.iv_arrow)
    ImageView   ivArrow;
    @BindView(R.id.id_line)
    View        viewLine;


    /**
     * Overwritten with the bean's sid on every onUpdateViews, so it reflects the last bound match.
     */
    public String sid;

    public boolean isSingle = false;
    private HashMap<String, GQGuessMatchBean> mGuessMap;
    private Context mContext;

    /**
     * mContext supplies the preference lookup, the Intent and startActivity in onUpdateViews.
     */
    public GQGuessContent(Context mContext, HashMap<String, GQGuessMatchBean> map) {
        mGuessMap = map;
        this.mContext = mContext;
    }

    public GQGuessContent(HashMap<String, GQGuessMatchBean> map) {
        mGuessMap = map;
    }

    @Override
    public void onBindViews(final View rootView) {
        ButterKnife.bind(this, rootView);
        // Hidden until a bean is bound; onUpdateViews makes it visible again.
        tvLeague.setVisibility(View.GONE);
    }

    @Override
    public void onExpansionToggled(boolean expanded) {
        // Expanding turns the arrow from 0 to 90 degrees and collapsing turns it back from 90 to
        // 0, over 300 ms.
        float startDeg = expanded ? 0f : 90f;
        float endDeg = expanded ? 90f : 0f;
        ObjectAnimator rotate = ObjectAnimator.ofFloat(ivArrow, View.ROTATION, startDeg, endDeg);
        rotate.setDuration(300);
        rotate.start();
    }

    @Override
    public void onSetViews() {
    }

    @Override
    public void onUpdateViews(Object model, int position) {
        super.onUpdateViews(model, position);
        onSetViews();
        // The model must be a GQGuessMatchBean, or this cast throws ClassCastException.
        final GQGuessMatchBean bean = (GQGuessMatchBean) model;
        sid = bean.getSid();

        tvLeague.setVisibility(View.VISIBLE);

        // getMatchtime must hold epoch milliseconds as digits here, since this parse has no try
        // block around it.
        if(Long.parseLong(Utils.getDatePoor(new Date(Long.parseLong(bean.getMatchtime())),
                new Date(SharedPreferenceUtils.getLong(mContext, "time"))))>1){
            vTop.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
        }else{
            vTop.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }

        tvLeague.setText(TextUtils.isEmpty(bean.getLeague()) ? "" : bean.getLeague());
        // Color.parseColor throws on strings it cannot read, such as a name without '#'. Both that
        // case and an empty value fall back to Utils.LeagueDefaultColor.
        if(!TextUtils.isEmpty(bean.getLeagueColor())) {
            try {
                tvLeague.setTextColor(Color.parseColor(bean.getLeagueColor()));
            } catch (Exception e){
                tvLeague.setTextColor(Utils.LeagueDefaultColor);
            }
        } else {
            tvLeague.setTextColor(Utils.LeagueDefaultColor);
        }

        try {
            // If matchtime is not a number, the raw string is shown instead of a formatted date.
            tvTime.setText(Utils.dateFormat.format(new Date(Long.parseLong(bean.getMatchtime()))));
        } catch (Exception e) {
            tvTime.setText(bean.getMatchtime());
        }

        tvHomeTeam.setText(bean.getHometeam());
        tvGuestTeam.setText(bean.getGuestteam());

        // no odds at all: grey out the teams and hide the header
        if(ListUtils.isEmpty(bean.getRq())
                &&ListUtils.isEmpty(bean.getSpf())
                &&ListUtils.isEmpty(bean.getDx())){

            tvHomeTeam.setTextColor(Color.parseColor("#cccccc"));
            tvGuestTeam.setTextColor(Color.parseColor("#cccccc"));

            vTop.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);

        }else{
            // Same rule as above: a difference string of "2" shows the header, while "1" or "0"
            // hides it.
            if(Long.parseLong(Utils.getDatePoor(new Date(Long.parseLong(bean.getMatchtime())),
                    new Date(SharedPreferenceUtils.getLong(mContext, "time"))))>1){
                vTop.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
            }else{
                vTop.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
            }
            // These rows are reused, so the dark color must be set again after a row without odds
            // left it grey.
            tvHomeTeam.setTextColor(Color.parseColor("#333333"));
            tvGuestTeam.setTextColor(Color.parseColor("#333333"));

            // Only rows with odds get a listener. On rows without odds the header is hidden, so a
            // listener left over from a reused row cannot be tapped.
            vTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, GQArticleAdd3Activity.class);
                    intent.putExtra("home_name", bean.getHometeam());
                    intent.putExtra("guest_name", bean.getGuestteam());
                    intent.putExtra("sid", bean.getSid());
                    intent.putExtra("GQGuessMatchBean", bean);
                    // NEW_TASK lets startActivity work when mContext is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            });

        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_list_guess_fragment1_item_item;
    }

    @Override
    public void onClick(View view) {
        // Items with no list item or no child list ignore clicks. Otherwise the click flips
        // between expanded and collapsed.
        if (getExpandableListItem() != null && getExpandableListItem().getChildItemList() != null) {
            if(getExpandableListItem().isExpanded()){
                collapseView();
            }else{
                expandView();
            }
        }
    }
}
