/*
 * Binds a list of odds records to RecyclerView rows, one row per record, showing the upper odds,
 * the goal line, the lower odds and a shortened modify time. The constructor keeps the caller's
 * list by reference, so the caller must call the adapter's notify methods after changing it. Each
 * row's odds colours come from comparing its record with the next one in the list, so binding
 * reads two adjacent entries and the final row always keeps the default black.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.beans.scoreindex.ScoreIndexDetailsOdds;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 赛事更新类表的Adapter类
 */
public class GQScoreIndexDetailsAdapter extends RecyclerView.Adapter<GQScoreIndexDetailsAdapter.HomeViewHolder> {

    /**
     * Shared with the caller; the item count and every bind read it directly.
     */
    private List<ScoreIndexDetailsOdds> mData;
    private LayoutInflater mInflater;
    private Context mContext;

    public GQScoreIndexDetailsAdapter(Context context, List<ScoreIndexDetailsOdds> datas) {
        this.mData = datas;
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.layout_score_index_details, parent, false);
        HomeViewHolder holder = new HomeViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        ScoreIndexDetailsOdds bean = mData.get(position);
        // Two fixed decimals with no grouping, so 0.9 shows as "0.90" and 1.234 as "1.23".
        DecimalFormat df = new DecimalFormat("######0.00");

        holder.tv_01.setText(TextUtils.isEmpty(bean.getUpodds() + "") ? "" : df.format(bean.getUpodds()) + "");
        holder.tv_02.setText(TextUtils.isEmpty(bean.getGoal() + "") ? "" : bean.getGoal() + "");
        holder.tv_03.setText(TextUtils.isEmpty(bean.getDownodds() + "") ? "" : df.format(bean.getDownodds()) + "");

        // Reset to black first because a recycled holder keeps the colour from its previous row;
        // the last row never enters the comparison below.
        holder.tv_01.setTextColor(mContext.getResources().getColor(R.color.black));
        if (position + 1 < mData.size()) {
            // The colour follows the next entry minus this one: with this upodds at 0.90 and the
            // next at 0.85 the difference is negative and the app main colour is used, while a
            // next value of 0.95 gives the nick colour.
            if ((mData.get(position + 1).getUpodds() - mData.get(position).getUpodds()) < 0) {
                holder.tv_01.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
            } else if ((mData.get(position + 1).getUpodds() - mData.get(position).getUpodds()) > 0) {
                holder.tv_01.setTextColor(mContext.getResources().getColor(R.color.nick_color));
            } else if ((mData.get(position + 1).getUpodds() - mData.get(position).getUpodds()) == 0) {
                holder.tv_01.setTextColor(mContext.getResources().getColor(R.color.black));
            }
        }

        // Same reset and next-entry comparison as above, applied to the lower odds.
        holder.tv_03.setTextColor(mContext.getResources().getColor(R.color.black));
        if (position + 1 < mData.size()) {
            if ((mData.get(position + 1).getDownodds() - mData.get(position).getDownodds()) < 0) {
                holder.tv_03.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
            } else if ((mData.get(position + 1).getDownodds() - mData.get(position).getDownodds()) > 0) {
                holder.tv_03.setTextColor(mContext.getResources().getColor(R.color.nick_color));
            } else if ((mData.get(position + 1).getDownodds() - mData.get(position).getDownodds()) == 0) {
                holder.tv_03.setTextColor(mContext.getResources().getColor(R.color.black));
            }
        }

        if (bean.getModifytime() != null) {
            // Drops the text before the first dash and everything after the second colon, so a
            // value shaped Y-M-D h:m:s becomes M-D h:m. A value with fewer than two dashes, or
            // with no colon after them, throws ArrayIndexOutOfBoundsException.
            String str01 = bean.getModifytime().split("-")[1] + "-" + bean.getModifytime().split("-")[2];
            String str02 = str01.split(":")[0] + ":" + str01.split(":")[1];
            holder.tv_07.setText(str02);
        } else {
            // Cleared explicitly so a recycled row does not show the previous record's time.
            holder.tv_07.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class HomeViewHolder extends RecyclerView.ViewHolder {

        TextView tv_01;
        TextView tv_02;
        TextView tv_03;
        TextView tv_07;

        public HomeViewHolder(View itemView) {
            super(itemView);

            tv_01 = (TextView) itemView.findViewById(R.id.id_item_details_odds_01);
            tv_02 = (TextView) itemView.findViewById(R.id.id_item_details_odds_02);
            tv_03 = (TextView) itemView.findViewById(R.id.id_item_details_odds_03);
            tv_07 = (TextView) itemView.findViewById(R.id.id_item_details_odds_07);
        }
    }
}
