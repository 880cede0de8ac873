/*
 * Match-schedule filter that shows each ListMatchBean name as a check box, with at most one row
 * chosen. The choice is a single position in selectIndex, and getView checks and ticks only the
 * row equal to it. No click listener is set here, so the owner changes the choice through
 * setSelectIndex.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.zendedex.R;
import com.zendedex.beans.ListMatchBean;
import com.zendedex.library.adapter.DBaseUIAdapter;

import java.util.List;

/**
 * 赛程筛选
 */
public class GQListMatchFilterAdapter<T> extends DBaseUIAdapter<T> {

    /**
     * -1 means no row is chosen. Any value that matches no position also leaves every row
     * unchecked.
     */
    private int selectIndex = -1; //选中的item


    public GQListMatchFilterAdapter(Context context, List<T> data) {
        super(context, data);
    }

    @Override
    public int setItemLayoutRes() {
        return R.layout.widget_list_match_filter_checkbox;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent, ViewHolder holder) {
        CheckBox cb = holder.obtainView(convertView, R.id.check_box);
        ImageView iv = holder.obtainView(convertView,R.id.iv_ok);
        final ListMatchBean bean = (ListMatchBean) dataSet.get(position);
        boolean selected = false;
        if (-1 != selectIndex){
            if (selectIndex == position){
                selected = true;
            }
        }
        cb.setText(bean.getName());
        cb.setChecked(selected);
        iv.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

    public int getSelectIndex(){
        return selectIndex;
    }

    public void setSelectIndex(int index){
        // Redraws at once, so the old row unchecks and the new row checks in one pass.
        selectIndex = index;
        notifyDataSetChanged();
    }
}
