/*
 * Holds one adapter row's inflated view and caches its child views by id. get either builds a new
 * holder, which inflates the layout and stores itself in the row's tag, or takes the holder back
 * from a recycled row's tag and updates its position. getView then returns children, searching the
 * row only when an id is not yet cached with a view.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

/**
 * Generic list item holder that caches child views by id.
 */
public class ViewHolder {
    /**
     * Maps view id to the child found for it; keyed by int id, so it avoids boxing the keys.
     */
    private SparseArray<View> mViews;
    private int mPosition;
    private View convertView;

    public ViewHolder(Context context, ViewGroup parent, int layoutId,
                      int position, AbsListView.LayoutParams layoutParams) {

        this.mPosition = position;
        this.mViews = new SparseArray<View>();
        // attachToRoot is false: the parent only supplies layout params, and the list adds the row
        // itself.
        convertView = LayoutInflater.from(context).inflate(layoutId, parent,
                false);
        // Storing the holder in the tag is what lets get recover it when the row is recycled.
        convertView.setTag(this);

        // A null layoutParams keeps whatever params inflation gave the row.
        if (layoutParams != null) {
            convertView.setLayoutParams(layoutParams);
        }
    }

    public static ViewHolder get(Context context, View convertView,
                                 ViewGroup parent, int layoutId, int position,
                                 AbsListView.LayoutParams layoutParams) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position,
                    layoutParams);
        }
        // The cast assumes the recycled view was created by this class; a view tagged with
        // anything else throws ClassCastException.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.mPosition = position;
        return holder;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // An id with no matching child stores null, so later calls for that id search the row
        // again.
        if (view == null) {
            view = convertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast: asking for the wrong view type fails with ClassCastException where the
        // caller assigns the result.
        return (T) view;
    }

    public View getConvertView() {
        return convertView;
    }

    public int getPosition() {
        return mPosition;
    }
}
