/*
 * Shows a list of ScorePeriodBean items as checkable filter rows in one of three layouts chosen by
 * style: a weekday-and-date cell (0), a period cell (1) or layout_intel_period_filter_item (any
 * other value). In style 0 each item's name is parsed as a date and shown as an upper-cased
 * weekday and month-day. The current day stays highlighted until a selection is made, and a dashed
 * separator runs between cells. setSelectIndex marks one position and redraws all rows, and row
 * taps report the current adapter position to the listener set before rows are created.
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
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.DashedLine;
import com.zendedex.utils.Utils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GQPeriodAdapter extends RecyclerView.Adapter<GQPeriodAdapter.ContentViewHolder> {
    private Context mContext;
    /**
     * Starts as an empty list, but each constructor replaces it with the caller's list, held by
     * reference.
     */
    private List<ScorePeriodBean> mData = new ArrayList<>();
    private LayoutInflater mInflater;
    private int mStyle;
    private int size;

    /**
     * Set by setType and read only when binding style 2.
     */
    private int type = 0; //0 日期
    /**
     * -1 means nothing has been selected yet; in style 0 that lets the current-day item show as
     * selected.
     */
    private int selectIndex = -1;
    private onItemClickListener mItemClickListener = null;

    public GQPeriodAdapter(Context context, List<ScorePeriodBean> data, int style) {
        this.mContext = context;
        this.mData = data;
        this.mInflater = LayoutInflater.from(context);
        this.mStyle = style;
    }

    public GQPeriodAdapter(Context context, List<ScorePeriodBean> data, int style, int size) {
        this.mContext = context;
        this.mData = data;
        this.mInflater = LayoutInflater.from(context);
        this.mStyle = style;
        this.size = size;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        // Rebinds all rows so the old selection is cleared.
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
        View view = mInflater.inflate(mStyle == 0 ? R.layout.layout_grid_weekday_filter_item : mStyle == 1 ? R.layout.layout_grid_period_filter_item : R.layout.layout_intel_period_filter_item, viewGroup, false);
        return new ContentViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        // Leaves the row untouched when ListUtils reports the list as empty.
        if (ListUtils.isEmpty(mData))
            return;
        ScorePeriodBean news = mData.get(position);
        Date date;
        boolean isSelect = (-1 != selectIndex && selectIndex == position) ? true : false;
        // In style 0 the name is tried with dateyMdFormat, then dateyMd, and falls back to the
        // current date if neither parses, so an unparseable name shows today's weekday.
        if (mStyle == 0) {
            try {
                date = Utils.dateyMdFormat.parse(news.getName());
            } catch (ParseException e) {
                try {
                    date = Utils.dateyMd.parse(news.getName());
                } catch (Exception e1) {
                    date = new Date();
                }
            }
            //标记当前日期
            if (selectIndex == -1 && news.getIscurrent() == 1)
                isSelect = true;
            // Example: with selectIndex -1 and the current-day item at position 3, isSelect
            // becomes true above and this branch gives its label the main colour. After the user
            // selects position 1, position 3 still gets the main colour here but is no longer
            // checked.
            if (selectIndex != position && news.getIscurrent() == 1) {
                holder.cbName.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
            } else {
                if (isSelect) {
                    holder.cbName.setTextColor(mContext.getResources().getColor(R.color.app_main_color)); //选中文字加深
                    holder.tvDate.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
                } else {
                    holder.cbName.setTextColor(mContext.getResources().getColor(R.color.grey_text));
                    holder.tvDate.setTextColor(mContext.getResources().getColor(R.color.grey_text));
                }
            }
            holder.cbName.setChecked(isSelect);
            holder.tvDate.setChecked(isSelect);
            // Both texts come from the parsed date, using the weekday and month-day formats in
            // Utils, upper-cased.
            holder.cbName.setText(Utils.dateWeekFormat.format(date).toUpperCase());
            holder.tvDate.setText(Utils.dateM_dFormat.format(date).toUpperCase());
            //虚线处理
            if (position == mData.size() - 1) {
                // The last cell has no separator after it.
                holder.dashLine.setVisibility(View.GONE);
            } else {
                holder.dashLine.setVisibility(View.VISIBLE);
            }
        } else if (mStyle == 2) {
            holder.cbName.setChecked(isSelect);
            // Types 0 and 1 show the item's date; any other type shows its name.
            if (type == 0 || type == 1) {
                holder.cbName.setText(news.getDate());
            } else {
                holder.cbName.setText(news.getName());
            }
        } else {
            // Style 1 shows the item's name with only the selection check.
            holder.cbName.setChecked(isSelect);
            holder.cbName.setText(news.getName());
        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CheckBox cbName, tvDate;
        private DashedLine dashLine; //虚线
        private onItemClickListener itemClickListener;

        public ContentViewHolder(View view, onItemClickListener itemClickListener) {
            super(view);
            cbName = (CheckBox) view.findViewById(R.id.cb_name);
            // dashLine and tvDate are used only by style 0; findViewById returns null in layouts
            // without these ids.
            dashLine = (DashedLine) view.findViewById(R.id.id_dash_line);
            tvDate = (CheckBox) view.findViewById(R.id.cb_name_date);
            this.itemClickListener = itemClickListener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // Reports the position at click time, which is NO_POSITION (-1) while the row has
                // no current position.
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

}
