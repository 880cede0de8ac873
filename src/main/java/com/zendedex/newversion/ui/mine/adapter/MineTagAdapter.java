/*
 * Shows a list of MineTagBean items as rows and reports taps on them; each row has an icon, a name
 * and an optional tag text. onCreateViewHolder inflates a row, Holder binds its views through
 * ButterKnife, and onBindViewHolder fills them from the bean at that position. The click listener
 * passes from setOnItemClickListener into each Holder when that holder is created. It should
 * therefore be set before rows are first laid out.
 */
package com.zendedex.newversion.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.beans.MineTagBean;

import java.util.List;

public class MineTagAdapter extends RecyclerView.Adapter<MineTagAdapter.Holder> {

    Context context;
    List<MineTagBean> beans;
    private LayoutInflater mInflater;
    private OnItemClickListener mItemClickListener = null;

    public MineTagAdapter(Context context, List<MineTagBean> beans) {
        this.context = context;
        this.beans = beans;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the whole list and redraws every row; the list is kept by reference, not copied.
     */
    public void setBeans(List<MineTagBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    @Override
    public MineTagAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_mine_tag, parent, false);
        return new MineTagAdapter.Holder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        final MineTagBean bean = beans.get(position);
        // imgId goes through Integer.valueOf and is used as a drawable resource id.
        holder.itemMineTagImg.setImageResource(Integer.valueOf(bean.getImgId()));
        holder.itemMineTagTxt.setText(bean.getTagName());
        // The tag view is hidden when url is empty and shown otherwise; its text is set either
        // way.
        if (bean.getUrl().equals("")) {
            holder.itemMineTagTag.setVisibility(View.GONE);
        } else {
            holder.itemMineTagTag.setVisibility(View.VISIBLE);
        }
        holder.itemMineTagTag.setText(bean.getUrl());
        // position and bean are captured at bind time. The listener is read from the holder, so a
        // listener set after this holder was created does not reach it.
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.itemClickListener.onItemClick(view, position, bean);
            }
        });

    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, MineTagBean bean);
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_mine_tag_img)
        ImageView itemMineTagImg;
        @BindView(R.id.item_mine_tag_txt)
        TextView itemMineTagTxt;
        @BindView(R.id.item_mine_tag_tag)
        TextView itemMineTagTag;
        OnItemClickListener itemClickListener;
        private View contentView;

        public Holder(View contentView, OnItemClickListener itemClickListener) {
            super(contentView);
            ButterKnife.bind(this, contentView);
            this.itemClickListener = itemClickListener;
            this.contentView = contentView;
        }
    }

}
