/*
 * Lists the lines of one rule section as plain text rows inflated from layout_item_rule_content,
 * one row per string in the list passed in. GQArticleRuleAdapter creates one instance for each
 * section with non-null content and sets it on that row's nested RecyclerView.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;

import java.util.List;

public class GQArticleRuleItemAdapter extends RecyclerView.Adapter<GQArticleRuleItemAdapter.HomeViewHolder> {
    private List<String> mData;
    private LayoutInflater mInflater;
    private Context mContext;

    public GQArticleRuleItemAdapter(Context context, List<String> data) {
        // The list is stored by reference, so later changes to it appear only after the owner
        // notifies this adapter.
        mData = data;
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_item_rule_content, parent,
                false);
        return new HomeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final HomeViewHolder holder, final int position) {
        String content = mData.get(position);
        // A null element throws NullPointerException at toString.
        holder.tvContent.setText(content.toString());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class HomeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_rule_content)
        TextView tvContent;

        public HomeViewHolder(View view) {
            super(view);
            // Fills tvContent through the matching binding class before the holder is bound to any
            // row.
            ButterKnife.bind(this, view);

        }

    }
}
