/*
 * Quick league filter that shows each league name as a check box and tracks the chosen rows by
 * position. Positions are stored as strings in selectIndexs. Each tap toggles the tapped position,
 * redraws the list and sends an empty message with what 1 to the handler given at construction, so
 * the owner can react. The owner reads or restores the selection through getSelectIndexs and
 * setSelectIndexs.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.zendedex.R;
import com.zendedex.beans.ScoreBean;
import com.zendedex.library.adapter.DBaseUIAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 快速赛事筛选
 */
public class GQLeagueQuickFilterAdapter<T> extends DBaseUIAdapter<T> {

    /**
     * Row 3 is stored as "3". A choice stays on its position, so it no longer matches the same
     * league if the data is reordered.
     */
    private List<String> selectIndexs = new ArrayList<>(); //选中的位置
    private Handler mHandler;

    public GQLeagueQuickFilterAdapter(Context context, List<T> data,Handler handler) {
        super(context, data);
        this.mHandler = handler;
    }

    @Override
    public int setItemLayoutRes() {
        return R.layout.widget_league_filter_checkbox;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent, ViewHolder holder) {
        CheckBox cb = holder.obtainView(convertView, R.id.check_box);
        ImageView iv = holder.obtainView(convertView,R.id.iv_ok);
        final ScoreBean bean = (ScoreBean) dataSet.get(position);
        boolean selected = selectIndexs.contains(String.valueOf(position));
        cb.setText(bean.getLeague());
        cb.setChecked(selected);
        iv.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle uses the position captured at bind time. The String argument calls
                // remove(Object), which removes the matching string, not the element at an index.
                if (selectIndexs.contains(String.valueOf(position))){
                    selectIndexs.remove(String.valueOf(position));
                }else{
                    selectIndexs.add(String.valueOf(position));
                }
                notifyDataSetChanged();
                // The list is already changed when the message arrives. The handler must be
                // non-null.
                mHandler.sendEmptyMessage(1);
            }
        });
        return convertView;
    }

    public List<String> getSelectIndexs(){
        // Returns the live list, so changes the caller makes show in getView after the next
        // redraw.
        return selectIndexs;
    }

    public void setSelectIndexs(List<String> indexs){
        // Replaces the list reference without redrawing; call notifyDataSetChanged afterwards if
        // rows are already shown.
        selectIndexs = indexs;
    }
}
