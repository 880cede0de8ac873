/*
 * Shows intel items in a RecyclerView with sticky section headers, taking its items from the list
 * kept by GQScoreIntelFirstBaseAdapter. Each item's headId does double duty: the sticky-header
 * library groups adjacent items with the same header id under one header, and
 * onBindHeaderViewHolder switches on that id to pick the header text for the home side (1),
 * neutral (2) or away side (3), or to hide the header (4). Content rows are filled only for items
 * with a positive headId.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.beans.ScoreBean;
import com.zendedex.beans.ScoreIntelTagListBean;
import com.zendedex.utils.Utils;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.Date;

/**
 * 赛事情报列表Adapter类
 */

public class GQScoreIntelAdapter extends GQScoreIntelFirstBaseAdapter<GQScoreIntelAdapter.ContentViewHolder>
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    private ScoreBean mScoreBean;
    /**
     * Reassigned on every bind, so it holds only the last bound item.
     */
    private ScoreIntelTagListBean bean;

    public GQScoreIntelAdapter(Context context, ScoreBean scoreBean) {
        mScoreBean = scoreBean;
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_score_intel_item_info, parent, false);

        return new ContentViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        bean = getItem(position);
        // Items with a headId of 0 or less are left unfilled, so a recycled holder keeps whatever
        // its previous item showed.
        if (getItem(position).getHeadId() > 0) {
            holder.txtHeadTwo.setText(bean.getTitle());
            holder.txtContent.setText(bean.getContent());
            holder.txtHeadOne.setText(bean.getNewsTypeName());
            // create_time is read as epoch milliseconds by the Date constructor and formatted with
            // the shared pattern from Utils.
            holder.tv_date.setText(Utils.dateMatchFormat.format(new Date(bean.getCreate_time())));
            // Color.parseColor throws IllegalArgumentException for a colour string it cannot
            // parse, which ends the bind with an exception.
            holder.txtHeadOne.setTextColor(Color.parseColor(bean.getNewsTypeColor()));
        }
    }

    @Override
    public long getHeaderId(int position) {
        // Returns the raw headId, so the header library starts a new header wherever this value
        // changes between adjacent positions.
        return getItem(position).getHeadId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_list_first_head_intel, parent, false);
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract and the header
        // needs no extra fields.
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

        TextView txtQingbaoTitle = (TextView) holder.itemView.findViewById(R.id.txtQingbaoTitle);
        TextView txtHeadQingbao = (TextView) holder.itemView.findViewById(R.id.txtHeadQingbao);

        // Ids outside 1 to 4 match no case, leaving the visibility and text from the header this
        // holder last showed.
        switch (getItem(position).getHeadId()) {
            case 1:
                holder.itemView.setVisibility(View.VISIBLE);
                txtQingbaoTitle.setVisibility(View.VISIBLE);
                // The title joins the team name, the literal text and the news count, so a count
                // of 5 ends with "5条".
                txtQingbaoTitle.setText(getItem(position).getHomeTeam() + "情报" + getItem(position).getAccountNews() + "条");
                txtHeadQingbao.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.itemView.setVisibility(View.VISIBLE);
                txtQingbaoTitle.setVisibility(View.VISIBLE);
                txtQingbaoTitle.setText("中立情报" + getItem(position).getAccountNews() + "条");
                txtHeadQingbao.setVisibility(View.GONE);
                break;
            case 3:
                holder.itemView.setVisibility(View.VISIBLE);
                txtQingbaoTitle.setVisibility(View.VISIBLE);
                txtQingbaoTitle.setText(getItem(position).getGuestTeam() + "情报" + getItem(position).getAccountNews() + "条");
                txtHeadQingbao.setVisibility(View.GONE);
                break;
            case 4:
                // Hiding the header view and both of its children suppresses the header for items
                // in group 4.
                holder.itemView.setVisibility(View.GONE);
                txtHeadQingbao.setVisibility(View.GONE);
                txtQingbaoTitle.setVisibility(View.GONE);
                break;
        }
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {

        private TextView txtHeadOne;
        private TextView txtHeadTwo;
        private TextView txtContent;
        private TextView tv_date;

        public ContentViewHolder(View itemView) {
            super(itemView);
            txtHeadOne = (TextView) itemView.findViewById(R.id.txtHeadOne);
            txtHeadTwo = (TextView) itemView.findViewById(R.id.txtHeadTwo);
            txtContent = (TextView) itemView.findViewById(R.id.txtContent);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
        }
    }
}
