/*
 * Shows each medal bean as an image loaded from its URL into the row's root ImageView, and
 * forwards taps with the tapped position to an optional listener. The listener is captured when a
 * holder is created, so it must be set before rows are created to reach them.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zendedex.R;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.beans.UserMedalBean;

import java.util.List;

/**
 * 用户头衔适配器
 */
public class GQUserTitleAdapter extends RecyclerView.Adapter<GQUserTitleAdapter.ContentViewHolder> {

    private onItemClickListener mItemClickListener = null;
    private List<UserMedalBean> mData;
    private LayoutInflater mInflater;

    public GQUserTitleAdapter(Context context, List<UserMedalBean> data) {
        // The caller's list is kept, not copied, so later changes to it show after a notify call.
        this.mData = data;
        mInflater = LayoutInflater.from(context);
    }


    public void setOnItemClickListener(onItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }


    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = mInflater.inflate(R.layout.widget_user_title_item, parent, false);
        return new ContentViewHolder(rootView, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        UserMedalBean bean=mData.get(position);

        ImageLoadDisplay.displayHead(holder.ivImg,bean.getUrl());

    }


    @Override
    public int getItemCount() {
        // One row per bean, with no header row.
        return mData.size();
    }

    /**
     * ViewHolder
     */
    class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView ivImg;
        private onItemClickListener itemClickListener;

        public ContentViewHolder(View rootView, onItemClickListener itemClickListener) {
            super(rootView);
            // The layout's root must itself be an ImageView, because no child view is looked up.
            this.ivImg = (ImageView) rootView;
            this.itemClickListener = itemClickListener;
            rootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored when no listener was set at creation, and the position comes from
            // getAdapterPosition at tap time.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }
}
