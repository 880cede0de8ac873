/*
 * Shows rule sections as an accordion: each row has a title bar and a nested list of that
 * section's lines, filled by GQArticleRuleItemAdapter. The field choice holds the position of the
 * one expanded row, or -1 when all rows are collapsed. It starts at 0, so the first section opens.
 * A tap on a title updates choice and calls notifyItemChanged, so onBindViewHolder redraws the
 * affected rows from choice.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.beans.article.ArticleRuleBean;

import java.util.ArrayList;
import java.util.List;

public class GQArticleRuleAdapter extends RecyclerView.Adapter<GQArticleRuleAdapter.HomeViewHolder> {
    private int choice = 0;
    private Context mContext;
    private List<ArticleRuleBean> mData;
    private LayoutInflater mInflater;
    /**
     * Overwritten on every bind, so it refers only to the nested adapter of the most recently
     * bound row.
     */
    private GQArticleRuleItemAdapter itemAdapter;

    public GQArticleRuleAdapter(Context context, ArrayList<ArticleRuleBean> data) {
        mContext = context;
        mData = data;
        mInflater = LayoutInflater.from(mContext);

    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_item_rule_title, parent,
                false);
        return new HomeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final HomeViewHolder holder, final int position) {
        ArticleRuleBean bean = mData.get(position);
        // A null or empty title is shown as an empty string.
        holder.tvtitle.setText(TextUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle());
        // Visibility and arrow level are set on every bind from choice, since a recycled holder
        // keeps whatever state its previous row left.
        if (position == choice) {// 展开
            holder.recyclerView.setVisibility(View.VISIBLE);
            holder.imgArrow.setImageLevel(1);
        } else {
            holder.recyclerView.setVisibility(View.GONE);
            holder.imgArrow.setImageLevel(0);
        }
        // Only sections with content get a nested adapter and a click listener here; the others
        // keep their list hidden.
        if (bean.getContent() != null) {
            itemAdapter = new GQArticleRuleItemAdapter(mContext, bean.getContent());
            holder.recyclerView.setAdapter(itemAdapter);
            // The listener captures position as of this bind. Example: with choice 0, tapping row
            // 2 saves 0 as oldChoice, sets choice to 2 and rebinds rows 0 and 2, so row 0
            // collapses and row 2 expands. Tapping row 2 again sets choice to -1, and its rebind
            // collapses it.
            holder.rlTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (choice == position) {
                        choice = -1;
                        holder.recyclerView.setVisibility(View.VISIBLE);
                        notifyItemChanged(position);
                    } else {
                        int oldChoice = choice;
                        holder.recyclerView.setVisibility(View.GONE);
                        choice = position;
                        notifyItemChanged(oldChoice);
                        notifyItemChanged(choice);
                    }
                }
            });
        } else {
            holder.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * An inner class rather than static, so the constructor can read the adapter's mContext to
     * build the layout manager.
     */
    class HomeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_title)
        RelativeLayout rlTitle;
        @BindView(R.id.id_img_arrow)
        ImageView imgArrow;
        @BindView(R.id.id_recycle_content)
        RecyclerView recyclerView;
        @BindView(R.id.id_title)
        TextView tvtitle;

        public HomeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            recyclerView.setVisibility(View.VISIBLE);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
            mLayoutManager.setAutoMeasureEnabled(true);//让RecyclerView的高度包裹自己的内容
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setClickable(false);
            recyclerView.setFocusable(false);
        }
    }

}
