/*
 * Shows a grid of picked images in a RecyclerView and passes every tap to a Handler instead of
 * acting on it here. A bean whose image is "add" is drawn as the add tile, and tapping it sends
 * message -1. Every other bean shows its thumbnail and a delete icon, and tapping that icon sends
 * the row's position. The list is kept by reference, so the caller changes it and notifies the
 * adapter.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.beans.GQImageBean;

import java.util.List;

public class GQImageBeanAdapter extends RecyclerView.Adapter<GQImageBeanAdapter.ContentViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<GQImageBean> mData;
    private Handler mHandler;

    public GQImageBeanAdapter(Context context, List<GQImageBean> datas, Handler handler) {
        this.mContext = context;
        this.mData = datas;
        this.mHandler = handler;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.layout_grid_image_item, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, final int position) {
        final GQImageBean bean = mData.get(position);
        // The "add" marker selects the add tile, and getImage() must not be null here.
        if (bean.getImage().equals("add")) {
            holder.ivImg.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_image_add));
            holder.ivImg.setClickable(true);
            holder.ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mHandler.sendEmptyMessage(-1);
                }
            });
            holder.ivDel.setVisibility(View.GONE);
        } else {
            ImageLoadDisplay.display(holder.ivImg, bean.getThumb());
            // Turning clickable off stops a recycled holder from firing the add listener it may
            // still carry from an earlier add tile.
            holder.ivImg.setClickable(false);
            holder.ivDel.setVisibility(View.VISIBLE);
        }
        holder.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message what is the position captured at bind time, e.g. tapping delete on
                // the third row sends 2. The value -1 is kept for the add tile.
                mHandler.sendEmptyMessage(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.iv_del)
        ImageView ivDel;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(ContentViewHolder.this, itemView);
        }
    }

}
