/*
 * Shows a list of ScorePeriodBean periods as check-box cells and highlights one of them as
 * selected. The selected cell is the one at selectIndex. While selectIndex is -1, any period
 * flagged as current is checked instead. setSelectIndex changes the selection and redraws every
 * cell. The row layout depends on the style passed at construction, and clicks go to the listener
 * by adapter position.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.zendedex.R;
import com.zendedex.beans.ScorePeriodBean;

import java.util.List;

public class GQChoiceQBAdapter extends RecyclerView.Adapter<GQChoiceQBAdapter.ContentViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<ScorePeriodBean> mData;
    private onItemClickListener mItemClickListener = null;
    private int type = 0;
    /**
     * -1 means nothing has been chosen yet, which lets the period marked as current show as
     * checked.
     */
    private int selectIndex = -1;
    private int mStyle;

    public GQChoiceQBAdapter(Context context, List<ScorePeriodBean> data, int style) {
        mContext = context;
        mData = data;
        mInflater = LayoutInflater.from(context);
        mStyle = style;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        // A full refresh redraws both the old and the new selected cell.
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Style 0 uses the weekday grid layout, style 1 the period filter grid, and any other
        // value the intel period filter item.
        View view = mInflater.inflate(mStyle == 0 ? R.layout.layout_grid_weekday_choice_bq : (mStyle == 1 ? R.layout.layout_grid_period_filter_item : R.layout.layout_intel_period_filter_item), parent, false);
        return new ContentViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        // The size is reset first because a recycled cell may still have size 16 from a previously
        // selected row.
        holder.cbName.setTextSize(14);
        ScorePeriodBean data = mData.get(position);
        // With selectIndex 2, only position 2 is checked. With selectIndex -1, the next line
        // checks every row whose iscurrent is 1.
        boolean b = -1 != selectIndex && selectIndex == position;
        if (selectIndex == -1 && data.getIscurrent() == 1)
            b = true;
        // This test runs before the selected-style branch. A current period at any position other
        // than selectIndex therefore gets gray text at size 14, even when b is true. Only the row
        // at selectIndex gets white text at size 16.
        if (selectIndex != position && data.getIscurrent() == 1)
            holder.cbName.setTextColor(Color.parseColor("#525252"));
        else if (b) {
            holder.cbName.setTextColor(Color.WHITE);
            holder.cbName.setTextSize(16);
        } else {
            holder.cbName.setTextSize(14);
            holder.cbName.setTextColor(Color.parseColor("#525252"));
        }
        holder.cbName.setChecked(b);
        holder.cbName.setText(data.getName());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CheckBox cbName;
        private onItemClickListener itemClickListener;

        public ContentViewHolder(View itemView, onItemClickListener listener) {
            super(itemView);
            cbName = (CheckBox) itemView.findViewById(R.id.cb_name);
            itemClickListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }
}
