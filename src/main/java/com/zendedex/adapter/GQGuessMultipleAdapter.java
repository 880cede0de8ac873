/*
 * Shows LeagueBean names as checkboxes, of which at most one is checked: the one at selectIndex,
 * which starts at the first row. Clicking a box makes its position the selection, reports it to
 * the optional listener and rebinds every row so the old box unchecks. setSelectIndex does the
 * same redraw without calling the listener.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.zendedex.R;
import com.zendedex.beans.LeagueBean;

import java.util.List;

public class GQGuessMultipleAdapter extends RecyclerView.Adapter<GQGuessMultipleAdapter.ContentViewHolder> {
    private List<LeagueBean> mData;
    private LayoutInflater mInflater;
    private int selectIndex = 0;
    private onItemClickListener mItemClickListener = null;

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * The index is stored as given. A value outside 0..size-1 leaves every box unchecked after the
     * redraw.
     */
    public void setSelectIndex(int index) {
        this.selectIndex = index;
        notifyItemRangeChanged(0,  mData.size());
    }

    public GQGuessMultipleAdapter(Context context, List<LeagueBean> data) {
        this.mData = data;
        mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.widget_guess_multiple_checkbox,
                parent, false);
        return new ContentViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, final int position) {
        holder.checkBox.setText(mData.get(position).getName_JS());
        // The checked state is recomputed on every bind because a CheckBox toggles itself when
        // clicked. For example, clicking the already selected box toggles it off, and the full
        // rebind after the click turns it back on.
        holder.checkBox.setChecked(selectIndex == position);

        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured at bind time, so the selection is the row as it
                // was when this listener was made.
                selectIndex = position;
                if(mItemClickListener != null) {
                    mItemClickListener.onItemClick(view, selectIndex);
                }
                notifyItemRangeChanged(0, mData.size());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface onItemClickListener {
        public void onItemClick(View view, int index);
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        private onItemClickListener itemClickListener;

        public ContentViewHolder(View view, onItemClickListener listener) {
            super(view);
            checkBox = (CheckBox) view.findViewById(R.id.sel_box);
            itemClickListener = listener;
        }
    }
}
