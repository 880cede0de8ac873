/*
 * RecyclerView adapter for a list of image address strings, each loaded into a row's ImageView
 * through ImageLoadDisplay.displayHead. The holder's ImageView is filled by ButterKnife when the
 * holder is built. Each holder registers a click on its whole row and forwards it with the adapter
 * position to the listener that was set when the holder was created.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.app.ImageLoadDisplay;

import java.util.List;

public class GQShowPicAdapter extends RecyclerView.Adapter<GQShowPicAdapter.HomeViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<String> mData;
    private OnItemClickListener mItemClickListener = null;

    public GQShowPicAdapter(Context context, List<String> data) {
        mContext = context;
        mData = data;
        mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_pic_list_item, parent, false);
        return new HomeViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {

        // Null or empty strings skip loading entirely, so a recycled holder keeps the image it
        // showed before.
        if (!TextUtils.isEmpty(mData.get(position))) {
            // R.color.app_background is passed as the third argument of displayHead alongside the
            // target view and the address.
            ImageLoadDisplay.displayHead(holder.imgShow, mData.get(position).toString(), R.color.app_background);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class HomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        OnItemClickListener itemClickListener;

        @BindView(R.id.id_show_pic)
        ImageView imgShow;

        public HomeViewHolder(View itemView, OnItemClickListener itemClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemClickListener = itemClickListener;
            // The whole row is clickable, not just the image.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks are dropped if no listener was set before this holder was created.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

}
