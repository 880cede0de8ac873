/*
 * RecyclerView adapter that shows the time string of each ListSelectedEventsDataBean in one
 * TextView per row. The holder's view field is filled by ButterKnife when the holder is built, and
 * the two-argument constructor passes 0 as mode to the three-argument one.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.beans.ListSelectedEventsDataBean;

import java.util.List;

public class GQSelectEventsAdapter extends RecyclerView.Adapter<GQSelectEventsAdapter.HomeViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<ListSelectedEventsDataBean> mData;
    private OnItemClickListener mItemClickListener = null;
    private int mColorLeague;

    public GQSelectEventsAdapter(Context context, List<ListSelectedEventsDataBean> data){
        this(context, data, 0);
    }

    public GQSelectEventsAdapter(Context context, List<ListSelectedEventsDataBean> data, int mode) {
        mContext = context;
        mData = data;
        mInflater = LayoutInflater.from(context);
        // The league color is resolved once here through ContextCompat, which reads colors
        // correctly across Android API levels.
        mColorLeague = ContextCompat.getColor(mContext, R.color.league_color);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.fragment_selected_events_list_item_layout, parent, false);
        // The listener current at creation is handed to the holder, so changing it later does not
        // reach existing holders.
        return new HomeViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {

        // The position must lie inside mData, whose size getItemCount reports; a list shorter than
        // the one last reported to RecyclerView throws here.
        ListSelectedEventsDataBean selectedEventsDataBean = mData.get(position);
        holder.tvSelectedEeventsDate.setText(selectedEventsDataBean.getTime());

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class HomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        OnItemClickListener itemClickListener;
        private View contentView;
        @BindView(R.id.tv_selected_events_date)
        TextView tvSelectedEeventsDate;

        public HomeViewHolder(View contentView, OnItemClickListener itemClickListener) {
            super(contentView);
            // ButterKnife.bind must run before any @BindView field is used, because it fills
            // tvSelectedEeventsDate from contentView.
            ButterKnife.bind(this, contentView);
            this.itemClickListener = itemClickListener;
            this.contentView = contentView;
        }

        @Override
        public void onClick(View v) {
        }
    }
}
