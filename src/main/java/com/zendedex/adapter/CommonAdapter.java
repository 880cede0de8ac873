/*
 * List adapter for AbsListView widgets whose rows all come from one layout id: getView passes the
 * recycled view, parent, layout id, position and layout params to ViewHolder.get, then lets the
 * subclass fill the row through convert.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context context;
    protected LayoutInflater mInflater;
    protected List<T> mDatas;
    protected AbsListView.LayoutParams lp;
    protected int mLayoutId;

    public CommonAdapter(Context context, List<T> datas, int layoutId,
                         AbsListView.LayoutParams lp) {
        this.context = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(context);
        this.mLayoutId = layoutId;
        this.lp = lp;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {

        // Returns null only when the list is empty; otherwise the position goes straight to
        // List.get.
        if (mDatas.size() > 0) {
            return mDatas.get(position);

        }
        return null;

    }

    public List<T> getDatas() {
        return mDatas;
    }

    /**
     * Adds to the backing list shared with the caller; the widget shows the new row once
     * notifyDataSetChanged is called.
     */
    public void addItem(T url) {
        mDatas.add(url);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(context, convertView, parent,
                mLayoutId, position, lp);
        convert(viewHolder, getItem(position));
        return viewHolder.getConvertView();

    }

    public abstract void convert(ViewHolder helper, T item);

}
