/*
 * Binds one group's team standings, one row per EuroScoreBean, in list order. Each row copies the
 * team name and six result fields into its text views and loads the team badge image by team id.
 */
package com.zendedex.european_cup.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.european_cup.bean.EuroScoreBean;

import java.util.List;

public class GQEuroIntegralTeamAdapter extends RecyclerView.Adapter<GQEuroIntegralTeamAdapter.TagViewHolder> {

    /**
     * Held by reference, so changes to the caller's list appear after a notify call; a null list
     * fails in getItemCount.
     */
    private List<EuroScoreBean> mData = null;
    private Context mContext;
    private LayoutInflater mInflater;

    @Override
    public GQEuroIntegralTeamAdapter.TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = mInflater.inflate(R.layout.layout_list_euro_integral_team_item, parent, false);
        return new TagViewHolder(inflate);
    }

    public GQEuroIntegralTeamAdapter(Context context, List<EuroScoreBean> dataList) {
        mContext = context;
        mData = dataList;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(TagViewHolder holder, int position) {
        // Row order follows the list order exactly; no sorting happens here.
        EuroScoreBean scoreBean = mData.get(position);
        holder.tvTeam.setText(scoreBean.getTeamname());
        holder.tvWinning.setText(scoreBean.getWin());
        holder.tvFlat.setText(scoreBean.getDraw());
        holder.tvNegative.setText(scoreBean.getLost());
        holder.tvGoal.setText(scoreBean.getGet());
        holder.tvLose.setText(scoreBean.getLoss());
        holder.tvIntegral.setText(scoreBean.getScore());

        // The badge URL is formed by putting getTeamid() into the %s slot, so a team with id 7
        // loads team_7.png from that path.
        ImageLoadDisplay.display(holder.ivTeam, String.format("http://mobile.sportsapp.example/static/active/team_%s.png", scoreBean.getTeamid()));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class TagViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivTeam;
        private TextView tvTeam;
        private TextView tvWinning;
        private TextView tvFlat;
        private TextView tvNegative;
        private TextView tvGoal;
        private TextView tvLose;
        private TextView tvIntegral;

        public TagViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused on every bind of that recycled row.
            ivTeam = (ImageView) itemView.findViewById(R.id.iv_team);
            tvTeam = (TextView) itemView.findViewById(R.id.tv_team);
            tvWinning = (TextView) itemView.findViewById(R.id.tv_winning);
            tvFlat = (TextView) itemView.findViewById(R.id.tv_flat);
            tvNegative = (TextView) itemView.findViewById(R.id.tv_negative);
            tvGoal = (TextView) itemView.findViewById(R.id.tv_goal);
            tvLose = (TextView) itemView.findViewById(R.id.tv_lose);
            tvIntegral = (TextView) itemView.findViewById(R.id.tv_integral);
        }
    }
}
