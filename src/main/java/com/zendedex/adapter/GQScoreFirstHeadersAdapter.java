package com.zendedex.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendedex.MainActivity;
import com.zendedex.R;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.beans.ScoreBean;
import com.zendedex.beans.ScoreStatisticsFirstBean;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

/**
 * Player statistics split into two team sections with sticky headers. Headers are grouped by the
 * bean's head id, and each header shows one of the two teams of mScoreBean.
 */
public class GQScoreFirstHeadersAdapter extends GQScoreFirstBaseAdapter<GQScoreFirstHeadersAdapter.ContentViewHolder>
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    private ScoreBean mScoreBean;

    public GQScoreFirstHeadersAdapter(ScoreBean bean) {
        mScoreBean = bean;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_living_first_item, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        ScoreStatisticsFirstBean scoreStatisticsFirstBean = getItem(position);
        holder.itemView.setVisibility(View.VISIBLE);
        holder.tvName.setText(scoreStatisticsFirstBean.getName());
        holder.tvPlace.setText(scoreStatisticsFirstBean.getPlace());
        // Two stats share one cell each, as "goals/assist" and "rounds/bestsum". For example, 3
        // goals and 1 assist show as "3/1".
        holder.tvGoalsAssist.setText(scoreStatisticsFirstBean.getGoals() + "/" + scoreStatisticsFirstBean.getAssist());
        holder.tvRoundsBestsum.setText(scoreStatisticsFirstBean.getRounds() + "/" + scoreStatisticsFirstBean.getBestsum());
        holder.tvRating.setText(scoreStatisticsFirstBean.getRating());
    }

    @Override
    public long getHeaderId(int position) {
        return getItem(position).getHeadId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_living_first_head, parent, false);

        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The anonymous header holder caches nothing, so both views are looked up on every bind.
        TextView mTvTitle = (TextView) holder.itemView.findViewById(R.id.tv_title);
        ImageView mIvImg = (ImageView) holder.itemView.findViewById(R.id.iv_img);

        // Position is the item the header is bound for. The header of item 0 shows one team and
        // every other header shows the other, so this assumes two groups with the first starting
        // at row 0. For a neutral-venue match with nonzero SCORE_TYPE the guest team comes first;
        // otherwise the home team does.
        if (MainActivity.SCORE_TYPE != 0 && mScoreBean.isNeutrality()) {
            if (position == 0) {
                mTvTitle.setText(mScoreBean.getGuestteam());
                // The logo address is a fixed pattern with the team id put in place of %s.
                ImageLoadDisplay.display(mIvImg, String.format("http://www.scores.example/static/img/team/mobile/team_%s.png", mScoreBean.getGuestteamid()));
            } else {
                mTvTitle.setText(mScoreBean.getHometeam());
                ImageLoadDisplay.display(mIvImg, String.format("http://www.scores.example/static/img/team/mobile/team_%s.png", mScoreBean.getHometeamid()));
            }
        } else {
            if (position == 0) {
                mTvTitle.setText(mScoreBean.getHometeam());
                ImageLoadDisplay.display(mIvImg, String.format("http://www.scores.example/static/img/team/mobile/team_%s.png", mScoreBean.getHometeamid()));
            } else {
                mTvTitle.setText(mScoreBean.getGuestteam());
                ImageLoadDisplay.display(mIvImg, String.format("http://www.scores.example/static/img/team/mobile/team_%s.png", mScoreBean.getGuestteamid()));
            }
        }

    }


    class ContentViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName;
        private TextView tvPlace;
        private TextView tvGoalsAssist;
        private TextView tvRoundsBestsum;
        private TextView tvRating;

        public ContentViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvPlace = (TextView) view.findViewById(R.id.tv_place);
            tvGoalsAssist = (TextView) view.findViewById(R.id.tv_goals_assist);
            tvRoundsBestsum = (TextView) view.findViewById(R.id.tv_rounds_bestsum);
            tvRating = (TextView) view.findViewById(R.id.tv_rating);
        }
    }
}
