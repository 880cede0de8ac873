/*
 * Turns each ScorePeriodBean into a day cell: a check box that shows the two-digit day of the
 * month above the short weekday name in upper case, both taken from the bean's yyyyMMdd name. The
 * adapter tracks one selected position in selectIndex. While that is -1, the bean flagged as
 * current shows as checked instead. setSelectIndex redraws the list only when the index really
 * changes.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.zendedex.R;
import com.zendedex.beans.ScorePeriodBean;
import com.zendedex.library.adapter.DBaseUIAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * <br/>功能简述:日历筛选中checkBox显示的日期项
 */
public class GQWeekDayFilterAdapter<T> extends DBaseUIAdapter<T> {
    /**
     * 时间格式
     */
    private SimpleDateFormat mDayFormat = new SimpleDateFormat("dd");

    private SimpleDateFormat mWeekFormat = new SimpleDateFormat("EEE");

    /**
     * 日期格式
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyyMMdd");

    /**
     * 当前选择的日期位置
     */
    private int selectIndex = -1;

    public GQWeekDayFilterAdapter(Context context, List<T> objects) {
        super(context, objects);
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup, DBaseUIAdapter<T>.ViewHolder viewHolder) {
        // The cast ignores T, so every element of dataSet must be a ScorePeriodBean or this throws
        // ClassCastException.
        ScorePeriodBean date = (ScorePeriodBean) dataSet.get(position);
        Date convertDate;
        try {
            convertDate = mDateFormat.parse(date.getName());
        } catch (ParseException e) {
            // A name that does not parse as yyyyMMdd falls back to the current date, so the cell
            // still shows some day.
            convertDate = new Date();
        }

        CheckBox checkBox_day = (CheckBox) viewHolder.obtainView(view, R.id.cb_name);
        boolean isCheck = false;
        if (-1 != selectIndex && selectIndex == position) {
            isCheck = true;
        }
        // Example: if selectIndex is -1 and the bean at position 4 has iscurrent 1, position 4 is
        // checked. After setSelectIndex(2), only position 2 is checked.
        if (selectIndex == -1 && date.getIscurrent() == 1) {
            isCheck = true;
        }
        // Colour order: the current-day item keeps red text whenever it is not the selected
        // position, even while it is checked through the -1 default. Only an explicitly selected
        // cell turns white.
        if (selectIndex != position && date.getIscurrent() == 1) {
            checkBox_day.setTextColor(Color.parseColor("#d24748"));
        } else if (isCheck) {
            checkBox_day.setTextColor(Color.WHITE);
        } else {
            checkBox_day.setTextColor(Color.parseColor("#9a9a9a"));
        }


        checkBox_day.setChecked(isCheck);
        checkBox_day.setText(mDayFormat.format(convertDate.getTime()) + "\n"
                + mWeekFormat.format(convertDate).toUpperCase());
        return view;
    }

    /**
     * Returns true and refreshes the list only for a new index. Passing -1 goes back to the
     * current-day default.
     */
    public boolean setSelectIndex(int selectIndex) {
        if (selectIndex != this.selectIndex) {
            this.selectIndex = selectIndex;
            notifyDataSetChanged();
            return true;
        }
        return false;
    }

    @Override
    public int setItemLayoutRes() {
        return R.layout.layout_grid_weekday_filter_item;
    }
}
