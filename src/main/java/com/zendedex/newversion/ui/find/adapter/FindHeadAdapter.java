/*
 * Shows a list of tags in a RecyclerView, one `item_find_head` row per `MineTagBean`, with an
 * image and a text label. The caller passes the list to `setBeans`, and the adapter reads it
 * directly. Each new `Holder` keeps the click listener that was set when it was created. When a
 * row is tapped, that listener gets the view, the position the row was bound at, and the bean for
 * that row.
 */
package com.zendedex.newversion.ui.find.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.beans.MineTagBean;

import java.util.List;

public class FindHeadAdapter extends RecyclerView.Adapter<FindHeadAdapter.Holder> {
    
    Context context;
    /**
     * This field starts null. `setBeans` must run before the RecyclerView asks for the item count
     * or binds a row.
     */
    List<MineTagBean> beans;
    private LayoutInflater mInflater;
    private OnItemClickListener mItemClickListener = null;

    public FindHeadAdapter(Context context) {
       this.context = context;
       mInflater = LayoutInflater.from(context);
    }

    /**
     * The caller's list is stored without a copy, and every row is redrawn.
     */
    public void setBeans(List<MineTagBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = mInflater.inflate(R.layout.item_find_head, parent, false);
        // The holder copies `mItemClickListener` at this point, so `setOnItemClickListener` must
        // run before any holders are created. Holders created earlier keep the old value.
        return new Holder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        final MineTagBean bean = beans.get(position);
        // When the image id is empty, no load is started.
        if (!TextUtils.isEmpty(bean.getImgId())) {
            if (bean.getImgId().startsWith("http://") || bean.getImgId().startsWith("https://")) {
                ImageLoadDisplay.displayHead(holder.itemMineTagImg, bean.getImgId(), R.mipmap.ic_user_icon_big);
            }else {
                ImageLoadDisplay.displayHead(holder.itemMineTagImg, "https://static.zendedex.com/avatar" + bean.getImgId(), R.mipmap.ic_user_icon_big);
            }
        }
        holder.itemMineTagTxt.setText(bean.getTagName());
        // 点击事件
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.itemClickListener.onItemClick(v, position, bean);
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

    /**
     * `ButterKnife.bind` fills the two annotated views from the row layout, and the constructor
     * keeps the listener it is given.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_mine_tag_img)
        ImageView itemMineTagImg;
        @BindView(R.id.item_mine_tag_txt)
        TextView itemMineTagTxt;
        private View contentView;
        OnItemClickListener itemClickListener;
        public Holder(View contentView, OnItemClickListener itemClickListener) {
            super(contentView);
            ButterKnife.bind(this, contentView);
            this.itemClickListener = itemClickListener;
            this.contentView = contentView;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, MineTagBean bean);
    }
}
