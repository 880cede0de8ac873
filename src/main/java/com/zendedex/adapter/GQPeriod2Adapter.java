/*
 * Shows a list of ScorePeriodBean items as checkable rows, each a CheckBox labelled with the
 * item's text. One position at a time can be marked selected through setSelectIndex, which redraws
 * the whole list. Taps on a row pass its current adapter position to the listener, which must be
 * set before the rows are created.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.zendedex.R;
import com.zendedex.beans.ScorePeriodBean;
import com.zendedex.utils.Utils;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class GQPeriod2Adapter extends RecyclerView.Adapter<GQPeriod2Adapter.ContentViewHolder> {
    private Context mContext;
    private List<ScorePeriodBean> mData;
    private LayoutInflater mInflater;
    /**
     * Chooses the row style, but every value inflates item_score_choice and binds the same way.
     */
    private int mStyle;

    private int type = 0;
    /**
     * -1 means no row is selected; any other value is compared with the bound position.
     */
    private int selectIndex = -1;
    private onItemClickListener mItemClickListener = null;

    public GQPeriod2Adapter(Context context, List<ScorePeriodBean> data, int style) {
        this.mContext = context;
        this.mData = data;
        this.mInflater = LayoutInflater.from(context);
        this.mStyle = style;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        // notifyDataSetChanged rebinds every row, so the previous selection is unchecked and the
        // new one checked.
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(View v, int position);
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The same layout is used whatever the style.
        View view = mInflater.inflate(mStyle == 0 ? R.layout.item_score_choice : R.layout.item_score_choice, viewGroup, false);
        return new ContentViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        ScorePeriodBean news = mData.get(position);
        Date date;
        try {
            date = Utils.dateyMd.parse(news.getVal());
        } catch (ParseException e) {
            try {
                date = Utils.dateyMd.parse(news.getVal());
            } catch (Exception e1) {
                date = new Date();
            }
        }

        // For selectIndex 2, only the row bound at position 2 is checked; with -1 none is.
        boolean isSelect = (-1 != selectIndex && selectIndex == position) ? true : false;
        if (mStyle == 0) {
            holder.cbName.setChecked(isSelect);
            holder.cbName.setText(news.getItem());
        } else if (mStyle == 1) {
            holder.cbName.setChecked(isSelect);
            holder.cbName.setText(news.getItem());
        } else {
            holder.cbName.setChecked(isSelect);
            holder.cbName.setText(news.getItem());
        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CheckBox cbName;
        private onItemClickListener itemClickListener;

        public ContentViewHolder(View view, onItemClickListener itemClickListener) {
            super(view);
            // The CheckBox with id id_score_tv carries both the label and the checked state.
            cbName = (CheckBox) view.findViewById(R.id.id_score_tv);

            this.itemClickListener = itemClickListener;
            // The whole row is clickable, not only the CheckBox.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // getAdapterPosition gives the position at click time, which can differ from the
                // bind-time position after list changes, and is RecyclerView.NO_POSITION (-1)
                // while the row has none.
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

}
