/*
 * Shows tags as single-choice checkboxes, with checkIndex as the checked position and -1 for none.
 * setCheckIndex moves the check and refreshes only the old and new rows. onBindViewHolder checks a
 * box only at checkIndex. Row taps report their adapter position to the listener, and the adapter
 * changes no selection on its own.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.beans.IntelTagBean;

import java.util.List;

public class GQIntelTagAdapter extends RecyclerView.Adapter<GQIntelTagAdapter.HomeViewHolder> {

    private List<IntelTagBean> mData;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * lastCheckIndex holds the previous checkIndex so that row can be redrawn unchecked.
     */
    private int checkIndex = -1, lastCheckIndex = -1;


    public int getCheckIndex() {
        return checkIndex;
    }

    public GQIntelTagAdapter(Context context, List<IntelTagBean> data) {
        this.mContext = context;
        this.mData = data;
        this.mInflater = LayoutInflater.from(context);
    }

    public void setCheckIndex(int index) {
        // Setting the same index does nothing, so repeated taps cause no redraw.
        if (index == checkIndex) return;

        lastCheckIndex = checkIndex;
        this.checkIndex = index;

        // Moving from 1 to 3 refreshes rows 1 and 3, while moving from -1 to 3 refreshes only row
        // 3.
        if (lastCheckIndex != -1) {
            notifyItemChanged(lastCheckIndex);
        }

        notifyItemChanged(checkIndex);

    }

    private OnItemClickListener mItemClickListener = null;

    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.widget_checkbox_intel_tag, parent, false);
        // The holder copies the listener current at creation, so set it before the list is laid
        // out.
        return new HomeViewHolder(view, mItemClickListener);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {

        IntelTagBean bean = mData.get(position);

        holder.checkBox.setText(bean.getName());
        // The checked state is set on every bind because reused boxes keep their last state.
        holder.checkBox.setChecked(checkIndex != -1 && position == checkIndex);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    // 重写ViewHolder,实现View.OnClickListener接口,子项的点击事件可在此进行。
    class HomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.check_box)
        CheckBox checkBox;

        private OnItemClickListener itemClickListener;

        public HomeViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemClickListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
