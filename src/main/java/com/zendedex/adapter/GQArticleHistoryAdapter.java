/*
 * Shows a list of history titles, one GQPagerTitleBean title per row, and passes row taps to a
 * listener the caller sets. Each holder receives the listener when it is created and reports the
 * tapped row's adapter position.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.beans.GQPagerTitleBean;

import java.util.List;

public class GQArticleHistoryAdapter extends RecyclerView.Adapter<GQArticleHistoryAdapter.HomeViewHolder> {
    private Context mContext;
    private List<GQPagerTitleBean> mData;
    private LayoutInflater mInflater;

    class HomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvHistory;
        private onItemClickListener itemClickListener;

        public HomeViewHolder(View itemView, onItemClickListener listener) {
            super(itemView);
            this.itemClickListener = listener;
            // The inflated row root must itself be a TextView; any other root type throws
            // ClassCastException here.
            this.tvHistory = (TextView) itemView;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the item is being
                // removed, so listeners should check the position before indexing the list.
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    public GQArticleHistoryAdapter(Context context, List<GQPagerTitleBean> datats) {
        this.mContext = context;
        this.mData = datats;
        this.mInflater = LayoutInflater.from(context);
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }

    private onItemClickListener mItemClickListener = null;

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mItemClickListener = listener;
    }


    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = mInflater.inflate(R.layout.layout_list_article_history_item, parent, false);
        // The listener is read here, so it must be set before rows are created for those rows to
        // report clicks.
        return new HomeViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        GQPagerTitleBean bean = mData.get(position);
        holder.tvHistory.setText(bean.getTitleName());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
