/*
 * Lists leagues as checkboxes where at most one can be selected. The selection is tracked by
 * position in selectIndex, with -1 for none. Tapping a box toggles it through setSelectIndex,
 * which redraws the list, and getView checks the selected row and shows its tick image.
 * setDefaultIndex preselects by league id. Items are cast to LeagueBean, so the data set must hold
 * LeagueBean objects whatever T is.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.zendedex.R;
import com.zendedex.beans.LeagueBean;
import com.zendedex.library.adapter.DBaseUIAdapter;

import java.util.List;

/**
 * 联赛过滤适配器
 */

public class GQIntelLeagueFilterAdapter<T> extends DBaseUIAdapter<T> {

    //default not select
    private int selectIndex = -1;

    public int getSelectIndex() {
        return selectIndex;
    }

    public GQIntelLeagueFilterAdapter(Context mContext, List<T> dataSet) {
        super(mContext, dataSet);
    }

    @Override
    public int setItemLayoutRes() {
        return R.layout.widget_league_filter_checkbox;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent, DBaseUIAdapter<T>.ViewHolder vh) {
        final CheckBox checkBox = (CheckBox) vh.obtainView(convertView, R.id.check_box);
        ImageView imageView = (ImageView) vh.obtainView(convertView, R.id.iv_ok);

        LeagueBean bean = (LeagueBean) dataSet.get(position);

        boolean isSelect = false;

        if (-1 != selectIndex && selectIndex == position) {
            isSelect = true;
        }

        checkBox.setText(bean.getName_JS());
        checkBox.setChecked(isSelect);

        // INVISIBLE keeps the tick's space, so checked and unchecked rows line up.
        imageView.setVisibility(isSelect ? View.VISIBLE : View.INVISIBLE);

        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A reused convertView gets a new listener on each getView, so the captured
                // position always matches the current row.
                setSelectIndex(position);
            }
        });

        return convertView;
    }


    public void setSelectIndex(int position) {
        // Tapping the selected row again clears the selection. For example, with 2 selected, a tap
        // on 2 gives -1 and a tap on 4 gives 4.
        if (position!=selectIndex) {
            selectIndex = position;
        } else {
            //取消选择
            selectIndex = -1;
        }
        notifyDataSetChanged();
    }

    /**
     * Selects the first league whose id matches, and leaves selectIndex unchanged when none does.
     * It does not notify, so the change shows on the next redraw.
     */
    public void setDefaultIndex(int leagueId) {
        int size = dataSet.size();
        for (int i = 0; i < size; i++) {
            LeagueBean bean = (LeagueBean) dataSet.get(i);
            if (bean.getLeagueId() == leagueId) {
                selectIndex = i;
                break;
            }
        }

    }


}
