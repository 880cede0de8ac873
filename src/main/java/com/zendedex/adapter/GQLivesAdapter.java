/*
 * Lists live entries by name in a RecyclerView, one row per GQLivesBean. onCreateViewHolder
 * inflates the row and builds a holder whose TextView ButterKnife binds. onBindViewHolder sets the
 * name and attaches a click listener to that text view. The listener reports the clicked view and
 * position to mItemClickListener.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.beans.GQLivesBean;

import java.util.List;

public class GQLivesAdapter extends RecyclerView.Adapter<GQLivesAdapter.HomeViewHolder>  {

    private Context mContext;
    private List<GQLivesBean> mData;
    private LayoutInflater mInflater;
    /**
     * Each listener set in onBindViewHolder reads this field at click time, so a listener set
     * later still gets clicks on rows already bound.
     */
    private OnItemClickListener mItemClickListener = null;

    public GQLivesAdapter(Context context, List<GQLivesBean> data) {
        this.mContext = context;
        this.mData = data;
        this.mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_item_live, parent, false);
        return new HomeViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, final int position) {
        GQLivesBean data = mData.get(position);
        // A null or empty name shows as blank text.
        holder.tvName.setText(TextUtils.isEmpty(data.getName()) ? "" : data.getName());
        // A new listener on each bind replaces the one left on a recycled view. The position it
        // reports is the one captured at bind time.
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null)
                    mItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class HomeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_live_name)
        TextView tvName;
        OnItemClickListener itemClickListener;

        public HomeViewHolder(View itemView, OnItemClickListener itemClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemClickListener = itemClickListener;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
