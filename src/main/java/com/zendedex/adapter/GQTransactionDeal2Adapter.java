/*
 * Lists GQTransactionDealBean rows for a single match, with name, price, deal and profit per item.
 * Tapping any row opens GQMatchDetailActivity. The match's sid is passed once at construction and
 * is sent for every row. onBindViewHolder colors the name by whether it is the draw label and
 * colors the profit by its sign.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.activity.GQMatchDetailActivity;
import com.zendedex.beans.index.GQTransactionDealBean;

import java.util.List;

/**
 * 类描述：交易第二个页面的适配器
 *
 */
public class GQTransactionDeal2Adapter extends RecyclerView.Adapter<GQTransactionDeal2Adapter.ContentViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<GQTransactionDealBean> mData;
    /**
     * Match id shared by all rows and put into each click intent.
     */
    private String sid;

    public GQTransactionDeal2Adapter(Context context, List<GQTransactionDealBean> datas, String sid) {
        mContext = context;
        mData = datas;
        this.sid = sid;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_list_transaction_deal_item2, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        GQTransactionDealBean bean = mData.get(position);
        // Exact match against the fixed draw label 平局. getName() must not return null here, or
        // equals throws NullPointerException.
        if(bean.getName().equals("平局")){
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.filter_text));
        }else{
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.activity_text));
        }
        holder.tvName.setText(bean.getName());
        holder.tvPrice.setText(bean.getPrice());
        holder.tvDeal.setText(bean.getDeal());

        String profit = bean.getProfit();
        holder.tvProfit.setText(profit);
        // Same extras as the all-matches list: the constructor's sid, CurrentIndex "1" and Tran
        // "WinLost".
        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext, GQMatchDetailActivity.class);
                intent.putExtra("sid", sid);
                intent.putExtra("CurrentIndex", "1");
                intent.putExtra("Tran", "WinLost");
                mContext.startActivity(intent);
            }
        });
        // The color depends on the first character: "-1.5" gets score_ing and "2.0" gets
        // app_main_color. For a null or empty profit this branch is skipped, and the view keeps
        // whatever color it already had.
        if (!TextUtils.isEmpty(profit)) {
            holder.tvProfit.setTextColor(ContextCompat.getColor(mContext, bean.getProfit().startsWith("-") ? R.color.score_ing : R.color.app_main_color));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;//公司名称，交易阶段
        @BindView(R.id.tv_price)
        TextView tvPrice;//赔率价格
        @BindView(R.id.tv_deal)
        TextView tvDeal;//交易数值
        @BindView(R.id.tv_profit)
        TextView tvProfit;//获利结果或胜平或(本博)走率
        @BindView(R.id.id_item_rl)
        LinearLayout rlItem;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
