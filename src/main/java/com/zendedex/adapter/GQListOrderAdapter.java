/*
 * Shows GQPagerTitleBean titles as check boxes in a RecyclerView, with at most one row checked:
 * the one at selectIndex. A row click goes to the listener with its position. The owner then
 * decides whether to call setSelectIndex, which redraws only when the index changes.
 * getSelectIndex reports the current choice.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.zendedex.R;
import com.zendedex.beans.GQPagerTitleBean;

import java.util.List;

public class GQListOrderAdapter extends RecyclerView.Adapter<GQListOrderAdapter.ContentViewHolder> {
    private Context mContext;
    private List<GQPagerTitleBean> mData;
    private LayoutInflater mInflater;
    private onItemClickListener mItemClickListener = null;
    /**
     * Starts at 0, so the first row is checked before any choice is made.
     */
    private int selectIndex = 0;

    public void setSelectIndex(int index) {
        // An unchanged index returns early and skips a full rebind. notifyDataSetChanged rebinds
        // every visible row, so the old and new rows both update.
        if (index == selectIndex){
            return;
        }
        selectIndex = index;
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public GQListOrderAdapter(Context context, List<GQPagerTitleBean> data) {
        this.mContext = context;
        this.mData = data;
        mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_list_order_item, parent, false);
        // The listener is captured when each holder is created, so set it before the list is laid
        // out.
        return new ContentViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder viewHolder, final int position) {
        GQPagerTitleBean tb = mData.get(position);
        // With selectIndex 2, only row 2 is checked. Every other row is explicitly set unchecked,
        // which clears the state left on a recycled holder.
        boolean isChecked = (position == selectIndex);
        viewHolder.cbTitle.setChecked(isChecked);
        viewHolder.cbTitle.setText(tb.getTitleName());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CheckBox cbTitle;

        private onItemClickListener itemClickListener;

        public ContentViewHolder(View itemView, onItemClickListener itemClickListener) {
            super(itemView);
            // Found by ID directly, without ButterKnife.
            cbTitle = (CheckBox) itemView.findViewById(R.id.cb_title);

            this.itemClickListener = itemClickListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // Reports the click only; selectIndex stays as it is until the owner calls
                // setSelectIndex.
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }


    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }
}
