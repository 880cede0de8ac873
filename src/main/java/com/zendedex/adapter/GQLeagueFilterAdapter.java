/*
 * Lists leagues as check boxes for filtering, each labelled with the league name and its count,
 * and keeps the chosen league IDs. A tap toggles that league's ID in selectIds and redraws the
 * list. getView derives each box's checked state and tick icon from that list, so the list holds
 * the state, not the CheckBox. Callers read the result through getSelectIds.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.zendedex.R;
import com.zendedex.beans.ScoreBean;
import com.zendedex.library.adapter.DBaseUIAdapter;

import java.util.ArrayList;
import java.util.List;

public class GQLeagueFilterAdapter<T> extends DBaseUIAdapter<T> {

    /**
     * Keyed by league ID rather than position, so a choice stays with its league if the data order
     * changes. An ID is added only when it is absent, so the list holds no duplicates.
     */
    private List<String> selectIds = new ArrayList<>(); //选中的LeagueId


    public GQLeagueFilterAdapter(Context context, List<T> data) {
        super(context, data);
    }

    @Override
    public int setItemLayoutRes() {
        return R.layout.widget_league_filter_checkbox;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent, ViewHolder holder) {
        CheckBox cb = holder.obtainView(convertView, R.id.check_box);
        ImageView iv = holder.obtainView(convertView,R.id.iv_ok);
        // Items must be ScoreBean objects whatever T is; any other type throws ClassCastException
        // here.
        final ScoreBean bean = (ScoreBean) dataSet.get(position);
        boolean selected = false;
        if (selectIds.contains(bean.getLeagueId())){
            selected = true;
        }else{
            selected = false;
        }
        // For example, a league with a sum count of 12 shows its name followed by " (12)".
        cb.setText(bean.getLeague() + " (" + bean.getLeagueSumCount() +")");
        cb.setChecked(selected);
        iv.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        // A new listener is set on each bind and replaces the one left from the recycled view's
        // previous row.
        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectIds.contains(bean.getLeagueId())){
                    selectIds.remove(bean.getLeagueId());
                }else{
                    selectIds.add(bean.getLeagueId());
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    public List<String> getSelectIds(){
        return selectIds;
    }
}
