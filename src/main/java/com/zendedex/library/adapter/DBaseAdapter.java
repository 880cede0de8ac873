/*
 * A list adapter whose rows come from a java.util.List that the caller may pass in. The add, set
 * and remove methods change that list directly and never notify the view, so callers must call
 * notifyDataSetChanged themselves afterwards. getView returns null here, so a subclass must build
 * the rows. notifyDataSetChanged(int) redraws a single visible row through the list view
 * registered with setListView.
 */
package com.zendedex.library.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.zendedex.library.app.DLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 基础的可变长的列表适配器
 */
public class DBaseAdapter<T> extends BaseAdapter {
    /**
     * Holds the exact list given to the constructor, so edits made through the caller's own
     * reference show up in the adapter too.
     */
    protected List<T> dataSet;
    protected Context mContext;

    private AbsListView mListView;

    public DBaseAdapter(Context context) {
        this(context,new ArrayList<T>());
    }

    public DBaseAdapter(Context context,List<T> data){
        this.mContext = context;
        dataSet = data;
    }

    public Context getContext(){
        return mContext;
    }

    @Override
    public int getCount() {
        return dataSet.size();
    }

    @Override
    public T getItem(int i) {
        return dataSet.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so an item's id changes whenever items before it are
        // inserted or removed.
        return i;
    }

    public void setListView(AbsListView mListView) {
        this.mListView = mListView;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        return null;
    }

    /**
     * Rebinds one row in place instead of the whole list. It does nothing when no list view was
     * set or the position is off screen. Example: with rows 10 to 15 visible, position 12 maps to
     * child index 12 - 10 = 2, and that existing view is handed back to getView.
     */
    public void notifyDataSetChanged(int position) {
        if (mListView != null) {
            int firstVisiblePosition = mListView.getFirstVisiblePosition();
            int lastVisiblePosition = mListView.getLastVisiblePosition();
            DLog.d("notifyDataSetChanged", "firstVisiblePosition:" + firstVisiblePosition + "|position:" + position);
            if (position >= firstVisiblePosition && position <= lastVisiblePosition) {
                View view = mListView.getChildAt(position - firstVisiblePosition);
                getView(position, view, mListView);
            }

        }
    }

    public void setItem(int pos, T data){
        dataSet.set(pos, data);
    }

    public void addItem(int pos, T data) {
        dataSet.add(pos, data);
    }

    public void addItemEnd(T data){
        dataSet.add(dataSet.size(), data);
    }

    public void addItems(int pos, Collection<T> data) {
        dataSet.addAll(pos, data);
    }

    public void addItemsEnd(Collection<T> data){
        dataSet.addAll(dataSet.size(), data);
    }

    public void addData(T data) {
        dataSet.add(data);
    }

    public void addData(Collection<T> data) {
        dataSet.addAll(data);
    }

    public void addData(int index,Collection<T> data) {
        dataSet.addAll(index,data);
    }

    public void remove(T data) {
        dataSet.remove(data);
    }

    public void remove(int index) {
        dataSet.remove(index);
    }

    /**
     * Returns a view of count items starting at start; for example, start 2 and count 3 covers
     * indexes 2 to 4. Adding or removing items in the adapter afterwards leaves the returned view
     * undefined.
     */
    public List<T> subData(int start,int count) {
        return dataSet.subList(start,count + start);
    }

    public void removeData(Collection<T> data) {
        dataSet.removeAll(data);
    }

    public void removeAll() {
        dataSet.clear();
    }
}
