/*
 * Caches the child views of one RecyclerView item by id. A view that is found is looked up in the
 * item view once and then served from the cache. The typed accessors cast the cached view for the
 * caller.
 */
package com.zendedex.base.adpter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * QuickAdapter的ViewHolder，按id查找条目里的控件并缓存
 */
public class BaseAdapterHelper extends RecyclerView.ViewHolder {

    /**
     * Keyed by view id. It holds only the views this holder has found so far.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public BaseAdapterHelper(View itemView) {
        super(itemView);
    }

    /**
     * The cast is unchecked. Asking for the wrong type fails with a ClassCastException at the
     * caller's assignment, not inside this method.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // An id that is not found stores null, so later calls for that id search the item view
        // again.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * The typed shortcuts let the return type fix T.
     */
    public TextView getTextView(int viewId) {
        return getView(viewId);
    }

    public ImageView getImageView(int viewId) {
        return getView(viewId);
    }

    public RelativeLayout getRelativeLayout(int viewId) {
        return getView(viewId);
    }
}
