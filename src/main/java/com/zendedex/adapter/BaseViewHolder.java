/*
 * Base for RecyclerView holders that keep the context, one data object and the item's root view,
 * and register the holder itself as that root view's click listener, leaving onClick to
 * subclasses.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {
    protected Context mContext;
    protected T data;
    protected View mContentView;

    public BaseViewHolder(Context context, T o, View view) {
        super(view);
        this.mContext = context;
        this.data = o;
        this.mContentView = view;
        if (mContentView != null) {
            mContentView.setOnClickListener(this);
        }
    }

    /**
     * @return 获取最外面的layout view
     */
    public View getContentView() {
        return mContentView;
    }

}
