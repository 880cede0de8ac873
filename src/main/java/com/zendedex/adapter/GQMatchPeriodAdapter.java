/*
 * Shows match periods as check boxes in an adapter view, one per ScorePeriodBean, with the row at
 * selectIndex checked. getView writes each box's checked state and date text. setSelectIndex
 * changes the choice and redraws only when the index differs, and returns whether it did.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.zendedex.R;
import com.zendedex.beans.ScorePeriodBean;
import com.zendedex.library.adapter.DBaseUIAdapter;

import java.text.SimpleDateFormat;
import java.util.List;

public class GQMatchPeriodAdapter<T> extends DBaseUIAdapter<T> {

    private SimpleDateFormat mDateFormat = new SimpleDateFormat("MM月dd");
    private SimpleDateFormat mWeekFormat = new SimpleDateFormat("EEE");

    /**
     * Starts at 0, so the first period is checked until another is chosen.
     */
    private int selectIndex = 0;


    public GQMatchPeriodAdapter(Context context, List<T> data) {
        super(context, data);
    }

    @Override
    public int setItemLayoutRes() {
        return R.layout.layout_grid_match_filter_item;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent, ViewHolder holder) {
        ScorePeriodBean bean = (ScorePeriodBean) dataSet.get(position);
        CheckBox mCbPeriod = holder.obtainView(convertView,R.id.cb_period);
        mCbPeriod.setChecked(selectIndex == position);
        // Every space in the date text becomes a line break, so a text with one space shows on two
        // lines.
        mCbPeriod.setText(bean.getDate().replace(" ", "\n"));
        return convertView;
    }

    /**
     * Returns true only when the index changed and a redraw was requested, as when moving from 0
     * to 2. Passing the current index returns false and does nothing.
     */
    public boolean setSelectIndex(int index) {
        if (index != selectIndex) {
            selectIndex = index;
            notifyDataSetChanged();
            return true;
        }
        return false;
    }
}
