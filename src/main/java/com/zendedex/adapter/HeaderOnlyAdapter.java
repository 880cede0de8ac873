/*
 * Shows up to five user avatars in a RecyclerView, loading each bean's picture into a round image
 * view through ImageLoadDisplay.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zendedex.R;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.beans.HeaderBean;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.CircleImageView;

import java.util.List;

public class HeaderOnlyAdapter extends RecyclerView.Adapter<HeaderOnlyAdapter.ContentViewHolder> {

    private List<HeaderBean> mData;
    private LayoutInflater mInflater;

    private int curIndex = 0;

    public HeaderOnlyAdapter(Context context, List<HeaderBean> mData) {
        this.mData = mData;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewItem = mInflater.inflate(R.layout.item_user_pay, parent, false);
        return new ContentViewHolder(viewItem);

    }

    @Override
    public void onBindViewHolder(final ContentViewHolder holder, final int position) {
        // getItemCount never exceeds the list size, so the modulo leaves a valid position
        // unchanged. The zero check avoids dividing by zero. Example: with 7 beans the count is 5,
        // and position 3 stays 3.
        int poinPos = getItemCount() == 0 ? 0 : position % getItemCount();
        final HeaderBean bean = mData.get(poinPos);
        ImageLoadDisplay.displayHead(holder.mCircle, bean.getPic());
    }

    @Override
    public int getItemCount() {
        // Null or empty data gives 0 rows; otherwise the count is capped at five. For example, 3
        // beans give 3 rows and 8 beans give 5.
        return ListUtils.isEmpty(mData) ? 0 : (mData.size() < 5 ? mData.size() : 5);
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        View contentView;
        CircleImageView mCircle;
        public ContentViewHolder(View view) {
            super(view);
            this.contentView = view;
            mCircle = (CircleImageView) view.findViewById(R.id.iv_userhead);
        }
    }
}
