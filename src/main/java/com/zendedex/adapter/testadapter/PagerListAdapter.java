/*
 * Fills a RecyclerView with a fixed thirty rows inflated from rv_item_normal. Each row shows its
 * position followed by the title given to the constructor.
 */
package com.zendedex.adapter.testadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendedex.R;

public class PagerListAdapter extends RecyclerView.Adapter {

    private String title;

    public PagerListAdapter(String title) {
        this.title = title;
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root layout params from the XML are not resolved against
        // the RecyclerView.
        View view = View.inflate(parent.getContext(), R.layout.rv_item_normal, null);
        return new PagerListAdapter.ViewHolder(view);
    }

    /**
     * The position comes first, so with title "A" row 3 shows "3A". The TextView is looked up by
     * id on every bind because the holder keeps no reference to it.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv)).setText(position + title);
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at 30 and does not depend on the title.
        return 30;
    }
}
