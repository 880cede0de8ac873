/*
 * Base adapter that owns the item list for the intel adapters and offers add, bulk add, clear,
 * remove by id and lookup by position. Each change is followed by notifyDataSetChanged, so the
 * whole list is rebound rather than animated item by item.
 */
package com.zendedex.adapter;

import android.support.v7.widget.RecyclerView;

import com.zendedex.beans.ScoreIntelTagListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事情报Adapter模板类
 */
public abstract class GQScoreIntelFirstBaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private List<ScoreIntelTagListBean> mIntelBean = new ArrayList<>();

    public GQScoreIntelFirstBaseAdapter() {
        // Stable ids are declared, while getItemId below supplies the position as the id.
        setHasStableIds(true);
    }

    public void add(ScoreIntelTagListBean bean) {
        mIntelBean.add(bean);
        notifyDataSetChanged();
    }

    public void addAll(List<ScoreIntelTagListBean> beans) {
        // A null list is ignored and no refresh is fired.
        if (beans != null) {
            mIntelBean.addAll(beans);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        mIntelBean.clear();
        notifyDataSetChanged();
    }

    public void remove(String str) {
        // The string is an item's id: the bean with that id is dropped.
        for (int i = 0; i < mIntelBean.size(); i++) {
            if (str.equals(String.valueOf(mIntelBean.get(i).getId()))) {
                mIntelBean.remove(i);
                // Stops at the first match, so only one bean is removed even if ids repeat; the
                // refresh runs even when nothing matched.
                break;
            }
        }
        notifyDataSetChanged();
    }

    public ScoreIntelTagListBean getItem(int position) {
        return mIntelBean.get(position);
    }

    @Override
    public int getItemCount() {
        return mIntelBean.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
