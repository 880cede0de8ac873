/*
 * Defines a RecyclerView adapter with a holder type for user beans. As written it reports zero
 * items, and its create and bind callbacks return null and do nothing.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zendedex.beans.UserBean;

public class TodayHotAdapter extends RecyclerView.Adapter<TodayHotAdapter.TodayHotHolder> {
    @Override
    public TodayHotHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(TodayHotHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // With a count of zero, RecyclerView never calls onCreateViewHolder or onBindViewHolder.
        return 0;
    }

    /**
     * Passes its context, user bean and item view to BaseViewHolder's constructor; it implements
     * View.OnClickListener, but its onClick has an empty body.
     */
    class TodayHotHolder extends BaseViewHolder<UserBean> implements View.OnClickListener{
        public TodayHotHolder(Context context, UserBean data, View itemView) {
            super(context, data, itemView);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
