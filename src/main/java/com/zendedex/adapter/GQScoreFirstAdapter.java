package com.zendedex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.beans.ScoreStatisticsFirstBean;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.security.SecureRandom;
import java.util.List;

/**
 * Player statistics list with sticky headers. Rows whose beans report the same head id are grouped
 * under one header.
 */
public class GQScoreFirstAdapter extends RecyclerView.Adapter<GQScoreFirstAdapter.ContentViewHolder>
        implements StickyRecyclerHeadersAdapter<GQScoreFirstAdapter.HeadViewHolder> {
    private Context mContext;
    private List<ScoreStatisticsFirstBean> mData;
    private LayoutInflater mInflater;

    @Override
    public GQScoreFirstAdapter.ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_list_living_first_item, parent, false);
        return new ContentViewHolder(view);
    }

    public GQScoreFirstAdapter(Context context, List<ScoreStatisticsFirstBean> mData) {
        mContext = context;
        this.mData = mData;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public void onBindViewHolder(GQScoreFirstAdapter.ContentViewHolder holder, int position) {
        ScoreStatisticsFirstBean bean = mData.get(position);
        holder.tvName.setText(bean.getName());
        holder.tvPlace.setText(bean.getPlace());
        holder.tvRounds.setText(bean.getRounds());
        holder.tvGoals.setText(bean.getGoals());
        holder.tvAssist.setText(bean.getAssist());
        holder.tvBestsum.setText(bean.getBestsum());
        holder.tvRating.setText(bean.getRating());
    }

    @Override
    public long getHeaderId(int i) {
        // The header id comes straight from the bean, so rows of one group must be adjacent for
        // the header library to group them.
        return mData.get(i).getHeadId();
    }

    @Override
    public HeadViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.layout_list_living_first_head, parent, false);
        return new HeadViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(HeadViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText("哈哈");
        holder.itemView.setBackgroundColor(getRandomColor());
    }

    /**
     * Random hue in 0..358, since nextInt's bound is exclusive, at full saturation and value with
     * alpha 150 of 255. A new colour is drawn on every header bind, so a header can change colour
     * when it is rebound.
     */
    private int getRandomColor() {
        SecureRandom rgen = new SecureRandom();
        return Color.HSVToColor(150, new float[]{
                rgen.nextInt(359), 1, 1
        });
    }

    @Override
    public int getItemCount() {
        // Unlike getItemCount in the filter adapters, there is no null check here, so mData must
        // not be null.
        return mData.size();
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName;
        private TextView tvPlace;
        private TextView tvRounds;
        private TextView tvGoals;
        private TextView tvAssist;
        private TextView tvBestsum;
        private TextView tvRating;

        public ContentViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvPlace = (TextView) itemView.findViewById(R.id.tv_place);
            tvRounds = (TextView) itemView.findViewById(R.id.tv_rounds);
            tvGoals = (TextView) itemView.findViewById(R.id.tv_goals);
            tvAssist = (TextView) itemView.findViewById(R.id.tv_assist);
            tvBestsum = (TextView) itemView.findViewById(R.id.tv_bestsum);
            tvRating = (TextView) itemView.findViewById(R.id.tv_rating);
        }
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {

        public HeadViewHolder(View itemView) {
            super(itemView);

        }
    }
}
