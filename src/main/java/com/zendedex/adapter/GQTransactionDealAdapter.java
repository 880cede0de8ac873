/*
 * Lists GQTransactionDealBean rows with name, price, deal and profit, plus a deviation column only
 * when the adapter was built with type "4". Each holder registers itself as its item's click
 * handler. It forwards taps to the onItemClickListener set on the adapter, passing its current
 * adapter position. Holders receive the listener when they are created, so setOnItemClickListener
 * has to be called before the RecyclerView creates them.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.beans.index.GQTransactionDealBean;

import java.util.List;

/**
 * 类描述：交易对应标签中的适配器
 *
 */
public class GQTransactionDealAdapter extends RecyclerView.Adapter<GQTransactionDealAdapter.ContentViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<GQTransactionDealBean> mData;
    private int choice = 0;
    /**
     * Set at construction. Only "4" shows the deviation column, and a null type would make equals
     * throw.
     */
    String type = "";

    public interface onItemClickListener {
        void onItemClick(View view, int pos);
    }

    /**
     * While this is null, taps on items do nothing.
     */
    private onItemClickListener mItemClickListener = null;

    public void setOnItemClickListener(onItemClickListener listener) {
        mItemClickListener = listener;
    }

    public GQTransactionDealAdapter(Context context, List<GQTransactionDealBean> datas, String type) {
        mContext = context;
        mData = datas;
        mInflater = LayoutInflater.from(context);
        this.type = type;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_list_transaction_deal_item, parent, false);
        // Hands over the listener as it is at this moment; a later setOnItemClickListener does not
        // reach holders that already exist.
        return new ContentViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        holder.tvWc.setVisibility(View.GONE);
        GQTransactionDealBean bean = mData.get(position);
        // Visibility is set on every bind, in both branches, because a holder is reused for other
        // positions.
        if (type.equals("4")) {
            holder.tvWc.setVisibility(View.VISIBLE);
            holder.tvWc.setText(bean.getDeviation());
        } else {
            holder.tvWc.setVisibility(View.GONE);
        }
        holder.tvName.setText(bean.getName());
        holder.tvPrice.setText(bean.getPrice());
        holder.tvDeal.setText(bean.getDeal());

        String profit = bean.getProfit();
        holder.tvProfit.setText(profit);
        // Same sign rule as the second-page adapter: a leading "-" gives score_ing, anything else
        // app_main_color. An empty or null profit leaves the color unchanged.
        if (!TextUtils.isEmpty(profit)) {
            holder.tvProfit.setTextColor(ContextCompat.getColor(mContext, bean.getProfit().startsWith("-") ? R.color.score_ing : R.color.app_main_color));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_name)
        TextView tvName;//公司名称，交易阶段
        @BindView(R.id.tv_price)
        TextView tvPrice;//赔率价格
        @BindView(R.id.tv_deal)
        TextView tvDeal;//交易数值
        @BindView(R.id.tv_profit)
        TextView tvProfit;//获利结果或胜平或(本博)走率
        @BindView(R.id.tv_wc)
        TextView tvWc;//偏差值

        private onItemClickListener itemClickListener;

        public ContentViewHolder(View itemView, onItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemClickListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                // getAdapterPosition gives the item's current position after inserts or removals.
                // It can be RecyclerView.NO_POSITION (-1) while the item is being removed.
                itemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

}
