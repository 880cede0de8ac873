package com.zendedex.adapter;

import android.support.v7.widget.RecyclerView;

import com.zendedex.beans.ScoreStatisticsFirstBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps its own list of statistic beans. Every change calls notifyDataSetChanged, so any add,
 * clear or remove redraws the whole list.
 */
public abstract class GQScoreFirstBaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private List<ScoreStatisticsFirstBean> mFirstBeen = new ArrayList<>();

    public GQScoreFirstBaseAdapter() {
        // Stable ids are on, and getItemId returns the row position, so an id belongs to a slot,
        // not to a bean.
        setHasStableIds(true);
    }

    public void add(ScoreStatisticsFirstBean bean) {
        mFirstBeen.add(bean);
        notifyDataSetChanged();
    }

    public void addAll(List<ScoreStatisticsFirstBean> beens) {
        // A null list is ignored and causes no redraw.
        if (beens != null) {
            mFirstBeen.addAll(beens);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        mFirstBeen.clear();
        notifyDataSetChanged();
    }

    public void remove(String string) {
        // The string names the player: the first bean of that name is dropped.
        for (int i = 0; i < mFirstBeen.size(); i++) {
            if (string.equals(mFirstBeen.get(i).getName())) {
                mFirstBeen.remove(i);
                break;
            }
        }
        notifyDataSetChanged();
    }

    public ScoreStatisticsFirstBean getItem(int position) {
        return mFirstBeen.get(position);
    }

    @Override
    public int getItemCount() {
        return mFirstBeen.size();
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

}
