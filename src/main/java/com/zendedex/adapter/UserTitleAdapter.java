/*
 * Binds a list of strings into a RecyclerView, one string per cell. The root TextView of the
 * inflated cell layout holds the string itself.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendedex.R;

import java.util.List;

/**
 * 用户称号适配器，每个称号一格(UserBean.usertitle按逗号拆开)
 */
public class UserTitleAdapter extends RecyclerView.Adapter<UserTitleAdapter.TitleViewHolder> {

    private List<String> mData;
    private LayoutInflater mInflater;

    public UserTitleAdapter(Context context, List<String> data) {
        this.mData = data;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public TitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = mInflater.inflate(R.layout.widget_user_title_text, parent, false);
        return new TitleViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(TitleViewHolder holder, int position) {
        // The text is set on every bind, so a recycled holder shows the string for its current
        // position.
        holder.tvTitle.setText(mData.get(position));
    }

    @Override
    public int getItemCount() {
        // mData must not be null, because its size is read without a check.
        return mData.size();
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;

        public TitleViewHolder(View rootView) {
            super(rootView);
            // The cell layout's root must be a TextView, because the root view is cast directly.
            this.tvTitle = (TextView) rootView;
        }
    }
}
