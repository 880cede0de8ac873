/*
 * Feeds a list of strings to an AdapterView, one row per string. Each row is inflated from
 * spiner_item_layout and shows its string in id_tv_name. refreshData swaps in a new list and
 * notifies observers so the view redraws. Rows are recycled through a ViewHolder kept in each
 * row's tag.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendedex.R;

import java.util.ArrayList;

public class GQSpinerAdapter extends BaseAdapter {
    public Context mContext;
    private ArrayList<String> mObjects;
    private LayoutInflater mInflater;

    public GQSpinerAdapter(Context context, ArrayList<String> objects) {
        mObjects = objects;
        mContext=context;
    }

    public void refreshData(ArrayList<String> objects, int selIndex) {
        mObjects = objects;
        // selIndex is clamped into 0..size-1: -2 becomes 0, and 7 on a five-item list becomes 4.
        // On an empty list the second check turns 0 into -1.
        if (selIndex < 0) {
            selIndex = 0;
        }
        if (selIndex >= mObjects.size()) {
            selIndex = mObjects.size() - 1;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mObjects.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions outside the current list throw from ArrayList.get.
        return mObjects.get(position).toString();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        final ViewHolder holder;

        // The inflater is looked up from the context on every call and overwrites mInflater each
        // time.
        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View v = convertView;
        // A null convertView means no recycled row is available, so a new row is inflated and its
        // holder stored as the tag. A recycled row reuses the holder from its tag, which assumes
        // every recycled view was built here.
        if (convertView == null) {
            v = mInflater.inflate(R.layout.spiner_item_layout, null);
            holder = new ViewHolder();
            holder.mTextView = (TextView) v.findViewById(R.id.id_tv_name);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        holder.mTextView.setText(mObjects.get(position));
        return v;
    }

    public static class ViewHolder {
        public TextView mTextView;
    }

    public interface IOnItemSelectListener {
        public void onItemClick(int pos);
    }
}
