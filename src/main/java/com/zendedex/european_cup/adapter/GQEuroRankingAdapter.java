/*
 * Binds a list of ranking beans to leaderboard rows in a RecyclerView. Each row shows either a
 * medal image or a numeric rank, followed by the user, hit count, quiz count and hit rate. The
 * constructor keeps the caller's list by reference, so the adapter reads whatever that list holds
 * at bind time. A change to the list needs the matching notify call before the view will refresh.
 */
package com.zendedex.european_cup.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.european_cup.bean.EuroRankingBean;

import java.util.List;

public class GQEuroRankingAdapter extends RecyclerView.Adapter<GQEuroRankingAdapter.ContentViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<EuroRankingBean> mData;

    public GQEuroRankingAdapter(Context context, List<EuroRankingBean> data) {
        this.mContext = context;
        this.mData = data;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with the parent but attachToRoot false applies the row's layout params while
        // leaving attachment to the RecyclerView.
        View itemView = mInflater.inflate(R.layout.layout_list_euro_ranking_item, parent, false);

        return new ContentViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {

        EuroRankingBean bean = mData.get(position);
        // Ranks 1 to 3 get a medal instead of a number. Both branches set the visibility of both
        // views because holders are recycled, and a reused row would otherwise keep the previous
        // row's state.
        if (bean.getRank() <= 3) {
            // INVISIBLE rather than GONE keeps the rank slot's width, so the columns stay aligned
            // with the numbered rows.
            holder.tvRanking.setVisibility(View.INVISIBLE);
            holder.ivMedal.setVisibility(View.VISIBLE);
            // Medal drawable levels are zero-based: rank 1 selects level 0 and rank 3 selects
            // level 2.
            holder.ivMedal.setImageLevel(bean.getRank()-1);
        } else {
            holder.tvRanking.setText(String.valueOf(bean.getRank()));
            holder.ivMedal.setVisibility(View.INVISIBLE);
            holder.tvRanking.setVisibility(View.VISIBLE);
        }
        holder.tvUser.setText(bean.getUserid());
        holder.tvGuess.setText(String.valueOf(bean.getHitnum()));
        holder.tvSum.setText(String.valueOf(bean.getQuiznum()));
        holder.tvWinning.setText(bean.getHitrate());

        // Ranks 1, 2 and 3 each get their own text color, and every other rank shares one default
        // color.
        String strColor;
        if (bean.getRank() == 1) {
            strColor = "#d24747";
        } else if (bean.getRank() == 2) {
            strColor = "#f46f40";
        } else if (bean.getRank() == 3) {
            strColor = "#f7ad2b";
        } else {
            strColor = "#075da0";
        }
        int color = Color.parseColor(strColor);

        // The rank text is recolored even while hidden, so it already has the right color if a
        // recycled holder later shows it.
        holder.tvRanking.setTextColor(color);
        holder.tvUser.setTextColor(color);
        holder.tvGuess.setTextColor(color);
        holder.tvSum.setTextColor(color);
        holder.tvWinning.setTextColor(color);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivMedal;
        private TextView tvRanking;
        private TextView tvUser;
        private TextView tvGuess;
        private TextView tvSum;
        private TextView tvWinning;

        public ContentViewHolder(View itemView) {
            super(itemView);

            this.ivMedal = (ImageView) itemView.findViewById(R.id.iv_medal);
            this.tvRanking = (TextView) itemView.findViewById(R.id.tv_ranking);
            this.tvUser = (TextView) itemView.findViewById(R.id.tv_user);
            this.tvGuess = (TextView) itemView.findViewById(R.id.tv_guess);
            this.tvSum = (TextView) itemView.findViewById(R.id.tv_sum);
            this.tvWinning = (TextView) itemView.findViewById(R.id.tv_winning);
        }
    }
}
