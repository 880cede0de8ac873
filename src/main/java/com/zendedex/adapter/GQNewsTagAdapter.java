/*
 * Shows a grid of news tags as check boxes where at most one tag is selected at a time.
 * setSelectIndex toggles the selection and redraws every row, and onBindViewHolder checks only the
 * row whose position matches selectIndex. Clicks are passed on to the listener with the adapter
 * position; the holder never changes the selection itself.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.zendedex.R;
import com.zendedex.beans.GQNewsTagBean;

import java.util.List;

public class GQNewsTagAdapter extends RecyclerView.Adapter<GQNewsTagAdapter.ContentViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<GQNewsTagBean> mData;

    /**
     * -1 means no tag is selected; any other value is a position in mData.
     */
    private int selectIndex = -1;

    public GQNewsTagAdapter(Context context, List<GQNewsTagBean> mData) {
        this.mContext = context;
        this.mData = mData;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * Choosing the selected index again clears it: with selectIndex 2, calling with 2 sets it to
     * -1, while calling with 3 sets it to 3.
     */
    public void setSelectIndex(int index) {
        if (selectIndex == index) {
            selectIndex = -1;
        } else {
            selectIndex = index;
        }
        // Rebinds every row so the previously selected check box is unchecked along with the new
        // one being checked.
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }

    private onItemClickListener mItemClickListener = null;

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.mItemClickListener = onItemClickListener;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = mInflater.inflate(R.layout.layout_grid_news_tag_item, parent, false);
        return new ContentViewHolder(mView, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        final GQNewsTagBean bean = mData.get(position);
        // The -1 check means no row is ever checked while nothing is selected, even if a position
        // could equal -1.
        boolean isSelected = selectIndex != -1 && selectIndex == position;
        holder.cbName.setChecked(isSelected);
        holder.cbName.setText(bean.getName());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CheckBox cbName;

        private onItemClickListener itemClickListener;

        public ContentViewHolder(View view, onItemClickListener listener) {
            super(view);
            cbName = view.findViewById(R.id.cb_name);
            itemClickListener = listener;
            // The click is set on the whole item view, and it only forwards the position;
            // selection changes only through setSelectIndex.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, getAdapterPosition());
            }
        }

    }

}
