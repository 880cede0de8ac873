/*
 * Binds a list of ScoreBean match records into RecyclerView rows showing match time, league, home
 * team and guest team, with alternating row backgrounds. Each holder keeps the listener that was
 * set when it was created, and row clicks are reported back through onItemClickListener by adapter
 * position.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.beans.ScoreBean;

import java.util.List;

public class GQChoiceMatchAdapter extends RecyclerView.Adapter<GQChoiceMatchAdapter.HomeViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<ScoreBean> mData;
    /**
     * Stays null until setOnItemClickListener is called, and row clicks are ignored while it is
     * null.
     */
    private onItemClickListener mItemClickListener = null;

    public GQChoiceMatchAdapter(Context context, List<ScoreBean> data) {
        mContext = context;
        mData = data;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Only holders created after this call get the new listener, because onCreateViewHolder copies
     * the field into each holder. Set it before the list is laid out so every row is clickable.
     */
    public void setOnItemClickListener(onItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_list_choice_match_item, parent, false);
        return new HomeViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        ScoreBean data = mData.get(position);
        // Even positions are white and odd ones light gray, so rows 0, 1, 2 go white, gray, white.
        // The color is set on every bind because a recycled row still carries its old color.
        holder.content.setBackgroundColor(position % 2 == 0 ? Color.WHITE : Color.parseColor("#eeeeee"));
        holder.tvHour.setText(data.getMatchtime());
        holder.tvLeagueName.setText(data.getLeague());
        holder.tvHomeTeam.setText(data.getHometeam());
        holder.tvGuestTeam.setText(data.getGuestteam());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }

    //自定义ViewHolder
    class HomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private View content;
        private TextView tvHour;
        private TextView tvLeagueName;
        private TextView tvHomeTeam;
        private TextView tvGuestTeam;
        private onItemClickListener itemClickListener;

        public HomeViewHolder(View itemView, onItemClickListener listener) {
            super(itemView);
            content = itemView;
            tvHour = (TextView) itemView.findViewById(R.id.tv_hour);
            tvLeagueName = (TextView) itemView.findViewById(R.id.tv_league_name);
            tvHomeTeam = (TextView) itemView.findViewById(R.id.tv_home_team);
            tvGuestTeam = (TextView) itemView.findViewById(R.id.tv_guest_team);
            itemClickListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // The position is read at click time, so it reflects moves since binding. It is
                // RecyclerView.NO_POSITION (-1) while the row is being removed.
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

}
