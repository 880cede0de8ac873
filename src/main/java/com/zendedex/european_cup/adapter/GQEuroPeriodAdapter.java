/*
 * Draws a row of selectable period items in which the position equal to selectIndex is
 * highlighted, with both check boxes checked and the text tinted. Clicks are passed out through
 * onItemClickListener with the adapter position. Clicking does not move the highlight itself; only
 * setSelectIndex does, and it redraws every item. The three-argument constructor can start on a
 * period derived from today's date.
 */
package com.zendedex.european_cup.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.european_cup.bean.EuroPeriodBean;

import java.util.Calendar;
import java.util.List;

public class GQEuroPeriodAdapter extends RecyclerView.Adapter<GQEuroPeriodAdapter.ContentViewHolder> {

    private List<EuroPeriodBean> mData = null;
    private Context mContext;
    /**
     * Position of the highlighted item; 0 by default, and an index outside the list highlights
     * nothing.
     */
    private int selectIndex = 0;

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        // The whole list is rebound because both the old and the new selected rows need redrawing.
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    private LayoutInflater mInflater;
    private onItemClickListener mItemClickListener = null;

    @Override
    public GQEuroPeriodAdapter.ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = mInflater.inflate(R.layout.layout_grid_euro_period_filter_item, parent, false);
        // The listener is handed over at creation, so setOnItemClickListener must run before
        // holders are created; holders made earlier keep the old listener.
        return new ContentViewHolder(inflate, mItemClickListener);
    }

    public GQEuroPeriodAdapter(Context context, List<EuroPeriodBean> fixBeanList) {
        this(context, fixBeanList, false);
    }

    public GQEuroPeriodAdapter(Context context, List<EuroPeriodBean> fixBeanList, boolean isCurrentPeriod) {
        mContext = context;
        mData = fixBeanList;
        mInflater = LayoutInflater.from(context);

        if (isCurrentPeriod) {
            Calendar instance = Calendar.getInstance();
            // Calendar.MONTH is zero-based, so this is true from July onward, e.g. a date in July
            // selects index 4.
            if (instance.get(Calendar.MONTH) > Calendar.JUNE) {
                selectIndex = 4;
            } else {
                // Any month up to June falls here and only the day counts: the 10th gives 1, the
                // 22nd gives 2, the 28th gives 3, and the 31st matches no branch, leaving 0.
                int dayOfMonth = instance.get(Calendar.DAY_OF_MONTH);
                if (dayOfMonth <= 19) {
                    selectIndex = 1;
                } else if (dayOfMonth <= 24) {
                    selectIndex = 2;
                } else if (dayOfMonth <= 30) {
                    selectIndex = 3;
                }
            }
        }
    }

    public void setOnItemClickListener(onItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        EuroPeriodBean fixBean = mData.get(position);

        // Each row checks itself against selectIndex on every bind rather than remembering its own
        // state, so recycled rows stay correct.
        boolean isClick = selectIndex == position;
        holder.cbCircle.setChecked(isClick);
        holder.cbLine.setChecked(isClick);
        holder.tvText.setTextColor(isClick ? Color.parseColor("#fff2b0") : Color.WHITE);

        holder.tvText.setText(fixBean.getName());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private CheckBox cbCircle;
        private CheckBox cbLine;
        private TextView tvText;

        private onItemClickListener itemClickListener;

        public ContentViewHolder(View itemView, onItemClickListener listener) {
            super(itemView);

            cbCircle = (CheckBox) itemView.findViewById(R.id.cb_circle);
            cbLine = (CheckBox) itemView.findViewById(R.id.cb_line);
            tvText = (TextView) itemView.findViewById(R.id.tv_text);

            itemClickListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION while the adapter is
                // updating, and that value is passed on unchanged.
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    public interface onItemClickListener {
        void onItemClick(View itemView, int position);
    }
}
