/*
 * Fills a RecyclerView with one row per GQTransactionBean from a list the caller supplies. Each
 * row shows the league, match time and sort text, plus three deal lines. Deal entries 0, 1 and 2
 * supply the name, price, deal and profit for the unsuffixed views, the "0" views and the "1"
 * views. Each profit is also parsed as a number to choose its text colour, and tapping the detail
 * area opens GQMatchDetailActivity for that bean's sid. The context given to the constructor is
 * used for inflation, for colours and for starting the activity.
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

public class GQTransactionWinAdapter extends RecyclerView.Adapter<GQTransactionWinAdapter.ContentViewHolder> {

    /**
     * The caller's list itself is stored, so getItemCount and onBindViewHolder read whatever it
     * holds at the moment they run.
     */
    private List<GQTransactionBean> mData;
    private Context mContext;
    private LayoutInflater mInflater;
    int scoreColor1;
    int scoreColor2;

    View view;
    //重写onCreateViewHolder方法，返回一个自定义的ViewHolder
    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView while leaving the actual attaching to the RecyclerView.
        view = mInflater.inflate(R.layout.layout_list_transaction_item2, parent, false);
        return new ContentViewHolder(view);

    }

    public GQTransactionWinAdapter(Context mContext, List<GQTransactionBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
        mInflater = LayoutInflater.from(mContext);
    }




    /**
     * Each bean's deal list must hold at least three entries, because indices 0 to 2 are read with
     * no size check. A null or empty name, price, deal or profit is shown as empty text.
     */
    @Override
    public void onBindViewHolder(final ContentViewHolder holder, int position) {
        final GQTransactionBean bean = mData.get(position);
        holder.tvLeagueName.setText(bean.getLeague());
        holder.tvMatchTime.setText(bean.getMtime());
        holder.tvSort.setText(bean.getSort());
        holder.tvName.setText(TextUtils.isEmpty(bean.getDeal().get(0).getName()) ? "": bean.getDeal().get(0).getName());
        holder.tvName0.setText(TextUtils.isEmpty(bean.getDeal().get(1).getName()) ? "": bean.getDeal().get(1).getName());
        holder.tvName1.setText(TextUtils.isEmpty(bean.getDeal().get(2).getName()) ? "": bean.getDeal().get(2).getName());
        // Only the middle deal line's name gets a fixed colour here. The other two name views keep
        // the colour from the layout.
        holder.tvName0.setTextColor(mContext.getResources().getColor(R.color.filter_text));
        holder.tvPrice.setText(TextUtils.isEmpty(bean.getDeal().get(0).getPrice()) ? "": bean.getDeal().get(0).getPrice());
        holder.tvPrice0.setText(TextUtils.isEmpty(bean.getDeal().get(1).getPrice()) ? "": bean.getDeal().get(1).getPrice());
        holder.tvPrice1.setText(TextUtils.isEmpty(bean.getDeal().get(2).getPrice()) ? "": bean.getDeal().get(2).getPrice());
        holder.tvDeal.setText(TextUtils.isEmpty(bean.getDeal().get(0).getDeal()) ? "": bean.getDeal().get(0).getDeal());
        holder.tvDeal0.setText(TextUtils.isEmpty(bean.getDeal().get(1).getDeal()) ? "": bean.getDeal().get(1).getDeal());
        holder.tvDeal1.setText(TextUtils.isEmpty(bean.getDeal().get(2).getDeal()) ? "": bean.getDeal().get(2).getDeal());
        holder.tvProfit.setText(TextUtils.isEmpty(bean.getDeal().get(0).getProfit()) ? "": bean.getDeal().get(0).getProfit());
        holder.tvProfit0.setText(TextUtils.isEmpty(bean.getDeal().get(1).getProfit()) ? "": bean.getDeal().get(1).getProfit());
        holder.tvProfit1.setText(TextUtils.isEmpty(bean.getDeal().get(2).getProfit()) ? "": bean.getDeal().get(2).getProfit());
        // an empty profit counts as zero
        double profit0 = TextUtils.isEmpty(bean.getDeal().get(0).getProfit()) ? 0 : Double.parseDouble(bean.getDeal().get(0).getProfit().replaceAll(",",""));
        // Thousands separators are stripped before parsing, so "1,250" becomes 1250, and a decimal
        // such as "12.5" parses as it is.
        double profit1 = TextUtils.isEmpty(bean.getDeal().get(1).getProfit()) ? 0 : Double.parseDouble(bean.getDeal().get(1).getProfit().replaceAll(",",""));
        // Any profit text that is still not numeric after commas are removed, such as "--", makes
        // Double.parseDouble throw a NumberFormatException out of the bind.
        double profit2 = TextUtils.isEmpty(bean.getDeal().get(2).getProfit()) ? 0 : Double.parseDouble(bean.getDeal().get(2).getProfit().replaceAll(",",""));
        // A profit above zero, for example 1250 from "1,250", uses app_main_color. Zero, an empty
        // value or a negative such as -30 uses activity_text. Both branches set a colour, so a
        // recycled holder never keeps the previous row's colour.
        if(profit0>0){
            holder.tvProfit.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
        }else{
            holder.tvProfit.setTextColor(mContext.getResources().getColor(R.color.activity_text));
        }
        if(profit1>0){
            holder.tvProfit0.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
        }else{
            holder.tvProfit0.setTextColor(mContext.getResources().getColor(R.color.activity_text));
        }
        if(profit2>0){
            holder.tvProfit1.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
        }else{
            holder.tvProfit1.setTextColor(mContext.getResources().getColor(R.color.activity_text));
        }
        // The listener captures this bind's bean, and rebinding the holder replaces the listener.
        // A tap therefore opens the row currently shown.
        holder.rlDetail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext, GQMatchDetailActivity.class);
                // sid is sent as text by appending an empty string. CurrentIndex and Tran carry
                // the same fixed values for every row of this list.
                intent.putExtra("sid",bean.getSid()+"");
                intent.putExtra("CurrentIndex","1");
                intent.putExtra("Tran","WinLost");
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Holds one row's views. It is an inner class so that it can reach the adapter's mContext and
     * its score colour fields.
     */
    class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_league_name)
        TextView tvLeagueName;
        @BindView(R.id.tv_match_time)
        TextView tvMatchTime;
        @BindView(R.id.id_sort_tv)
        TextView tvSort;
        @BindView(R.id.id_rl_item)
        RelativeLayout rlItem;
        @BindView(R.id.id_tl_top)
        RelativeLayout rlTop;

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

        /**
         * ButterKnife.bind fills the annotated fields from the row before anything reads them. The
         * two score colours are then read from the adapter's context into the adapter-wide fields
         * each time a holder is created.
         */
        public ContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            scoreColor1  = ContextCompat.getColor(mContext, R.color.score_ing);
            scoreColor2 = ContextCompat.getColor(mContext, R.color.app_text) ;
        }
    }
}
