/*
 * Lists matches in a RecyclerView, one row per GQTransactionBean, showing league, match time, a
 * sort label and three deal lines taken from the first three entries of the bean's deal list. For
 * each deal line, onBindViewHolder copies the name, price, deal and profit text, blanking empty
 * values, then parses the profit and colors it by its sign. Tapping a row's detail area starts
 * GQMatchDetailActivity for that match's sid. Every bean's deal list needs at least three entries,
 * because indexes 0, 1 and 2 are read unchecked and a shorter list throws
 * IndexOutOfBoundsException.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.activity.GQMatchDetailActivity;
import com.zendedex.beans.index.GQTransactionBean;

import java.util.List;

public class GQTransactionLostAdapter extends RecyclerView.Adapter<GQTransactionLostAdapter.ContentViewHolder> {

    private List<GQTransactionBean> mData;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Holds only the most recently inflated row, since each onCreateViewHolder call overwrites it.
     */
    View view;

    public GQTransactionLostAdapter(Context context, List<GQTransactionBean> data) {
        this.mContext = context;
        this.mData = data;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = mInflater.inflate(R.layout.layout_list_transaction_item2, parent, false);
        return new ContentViewHolder(view);
    }

    int scoreColor1;
    int scoreColor2;

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {

        // Declared final so the detail click listener below can capture this bean.
        final GQTransactionBean bean = mData.get(position);

        holder.tvLeagueName.setText(bean.getLeague());
        holder.tvMatchTime.setText(bean.getMtime());
        holder.tvSort.setText(bean.getSort());
        // Entry 0 fills the unsuffixed views, entry 1 the 0-suffixed views and entry 2 the
        // 1-suffixed views. Null or empty text becomes an empty string.
        holder.tvName.setText(TextUtils.isEmpty(bean.getDeal().get(0).getName()) ? "" : bean.getDeal().get(0).getName());
        holder.tvName0.setText(TextUtils.isEmpty(bean.getDeal().get(1).getName()) ? "" : bean.getDeal().get(1).getName());
        holder.tvName1.setText(TextUtils.isEmpty(bean.getDeal().get(2).getName()) ? "" : bean.getDeal().get(2).getName());
        // Only the middle name is recolored, to filter_text, on every bind, and the other two
        // names keep the layout's color.
        holder.tvName0.setTextColor(mContext.getResources().getColor(R.color.filter_text));
        holder.tvPrice.setText(TextUtils.isEmpty(bean.getDeal().get(0).getPrice()) ? "" : bean.getDeal().get(0).getPrice());
        holder.tvPrice0.setText(TextUtils.isEmpty(bean.getDeal().get(1).getPrice()) ? "" : bean.getDeal().get(1).getPrice());
        holder.tvPrice1.setText(TextUtils.isEmpty(bean.getDeal().get(2).getPrice()) ? "" : bean.getDeal().get(2).getPrice());
        holder.tvDeal.setText(TextUtils.isEmpty(bean.getDeal().get(0).getDeal()) ? "" : bean.getDeal().get(0).getDeal());
        holder.tvDeal0.setText(TextUtils.isEmpty(bean.getDeal().get(1).getDeal()) ? "" : bean.getDeal().get(1).getDeal());
        holder.tvDeal1.setText(TextUtils.isEmpty(bean.getDeal().get(2).getDeal()) ? "" : bean.getDeal().get(2).getDeal());
        holder.tvProfit.setText(TextUtils.isEmpty(bean.getDeal().get(0).getProfit()) ? "" : bean.getDeal().get(0).getProfit());
        holder.tvProfit0.setText(TextUtils.isEmpty(bean.getDeal().get(1).getProfit()) ? "" : bean.getDeal().get(1).getProfit());
        holder.tvProfit1.setText(TextUtils.isEmpty(bean.getDeal().get(2).getProfit()) ? "" : bean.getDeal().get(2).getProfit());


        // Profit is a number string, optionally with thousands commas, e.g. "-1,250" parses
        // to -1250. A null, empty or unparseable value is treated as zero.
        double temp1 = parseProfit(bean.getDeal().get(0).getProfit());
        double temp2 = parseProfit(bean.getDeal().get(1).getProfit());
        double temp3 = parseProfit(bean.getDeal().get(2).getProfit());
        // Negative profit uses score_ing and zero or positive profit uses activity_text. For
        // example, -3.5 gets score_ing, while an unparseable 12x parses to 0 and gets
        // activity_text. Both branches set a color so a recycled row never keeps the previous
        // match's color.
        if (temp1 < 0) {
            holder.tvProfit.setTextColor(mContext.getResources().getColor(R.color.score_ing));
        } else {
            holder.tvProfit.setTextColor(mContext.getResources().getColor(R.color.activity_text));
        }
        if (temp2 < 0) {
            holder.tvProfit0.setTextColor(mContext.getResources().getColor(R.color.score_ing));
        } else {
            holder.tvProfit0.setTextColor(mContext.getResources().getColor(R.color.activity_text));
        }
        if (temp3 < 0) {
            holder.tvProfit1.setTextColor(mContext.getResources().getColor(R.color.score_ing));
        } else {
            holder.tvProfit1.setTextColor(mContext.getResources().getColor(R.color.activity_text));
        }

        // A new listener replaces the old one on each bind, so a recycled row opens the match it
        // now shows, not the one it was first bound to.
        holder.rlDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, GQMatchDetailActivity.class);
                // Concatenating with an empty string passes the sid as a String extra whatever its
                // type, and CurrentIndex and Tran are also passed as strings.
                intent.putExtra("sid", "" + bean.getSid());
                intent.putExtra("CurrentIndex", "1");
                intent.putExtra("Tran", "WinLost");
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Removes every comma before Double.parseDouble, so 1,234.5 yields 1234.5. Text such as 12%
     * throws NumberFormatException inside and falls back to 0.
     */
    private static double parseProfit(String profit) {
        if (TextUtils.isEmpty(profit)) {
            return 0;
        }
        try {
            return Double.parseDouble(profit.replaceAll(",", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * A non-static inner class, so its constructor can read the adapter's mContext and write its
     * scoreColor fields.
     */
    class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_rl_item)
        RelativeLayout rlItem;
        @BindView(R.id.id_tl_top)
        RelativeLayout rlTop;
        @BindView(R.id.tv_league_name)
        TextView tvLeagueName;
        @BindView(R.id.tv_match_time)
        TextView tvMatchTime;
        @BindView(R.id.id_sort_tv)
        TextView tvSort;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_deal)
        TextView tvDeal;
        @BindView(R.id.tv_profit)
        TextView tvProfit;
        @BindView(R.id.tv_name0)
        TextView tvName0;
        @BindView(R.id.tv_price0)
        TextView tvPrice0;
        @BindView(R.id.tv_deal0)
        TextView tvDeal0;
        @BindView(R.id.tv_profit0)
        TextView tvProfit0;
        @BindView(R.id.tv_name1)
        TextView tvName1;
        @BindView(R.id.tv_price1)
        TextView tvPrice1;
        @BindView(R.id.tv_deal1)
        TextView tvDeal1;
        @BindView(R.id.tv_profit1)
        TextView tvProfit1;
        @BindView(R.id.id_rl_detail)
        RelativeLayout rlDetail;

        public ContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Each new holder stores the same two resolved colors into the adapter-wide fields,
            // overwriting the values set by earlier holders.
            scoreColor1 = ContextCompat.getColor(mContext, R.color.score_ing);
            scoreColor2 = ContextCompat.getColor(mContext, R.color.app_text);
        }

    }

}
