/*
 * Shows GQTransactionBean entries in a RecyclerView, one match per item: league, time, sort label
 * and a three-row table of deals. RecyclerView calls onCreateViewHolder to inflate
 * layout_list_transaction_item_all, whose holder binds its views through ButterKnife. It then
 * calls onBindViewHolder to copy the bean at a position into those views. Tapping the detail area
 * opens GQMatchDetailActivity for that bean's sid.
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

/**
 * 类描述：交易全部页面的适配器
 *
 */
public class GQTransactionAllAdapter extends RecyclerView.Adapter<GQTransactionAllAdapter.ContentViewHolder> {

    /**
     * Used to inflate items, to read colors and to start the detail activity.
     */
    private Context mContext;
    private LayoutInflater mInflater;
    private List<GQTransactionBean> mData;

    /**
     * Last inflated item view, overwritten by every onCreateViewHolder call.
     */
    View view;

    //状态颜色
    int scoreColor1;//状态颜色1
    /**
     * Both colors are set again from score_ing and app_text each time a holder is constructed.
     */
    int scoreColor2;//状态颜色2

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item itself, while parent still
        // supplies the layout params.
        view = mInflater.inflate(R.layout.layout_list_transaction_item_all, parent, false);
        return new ContentViewHolder(view);
    }

    /**
     * The list is kept by reference, so getItemCount and onBindViewHolder always read the caller's
     * current list.
     */
    public GQTransactionAllAdapter(Context context, List<GQTransactionBean> datas) {
        mContext = context;
        mData = datas;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        // bean is final so the click listener created below can capture it; every bind replaces
        // the listener with one for the current bean.
        final GQTransactionBean bean = mData.get(position);

        holder.tvLeagueName.setText(bean.getLeague());
        holder.tvMatchTime.setText(bean.getMtime());
        holder.tvSort.setText(bean.getSort());
        // Entries 0, 1 and 2 of getDeal() feed the unsuffixed, 0 and 1 columns, so getDeal() needs
        // at least three entries or get(2) throws IndexOutOfBoundsException. A null or empty value
        // is shown as an empty string.
        holder.tvName.setText(TextUtils.isEmpty(bean.getDeal().get(0).getName()) ? "" : bean.getDeal().get(0).getName());
        holder.tvName0.setText(TextUtils.isEmpty( bean.getDeal().get(1).getName()) ? "" : bean.getDeal().get(1).getName());
        holder.tvName1.setText(TextUtils.isEmpty( bean.getDeal().get(2).getName()) ? "" :  bean.getDeal().get(2).getName());

        // Only the middle row's name is recolored to filter_text; the other two names keep the
        // color from the layout.
        holder.tvName0.setTextColor(mContext.getResources().getColor(R.color.filter_text));
        holder.tvPrice.setText(TextUtils.isEmpty( bean.getDeal().get(0).getPrice()) ? "" :  bean.getDeal().get(0).getPrice());
        holder.tvPrice0.setText(TextUtils.isEmpty( bean.getDeal().get(1).getPrice() )? "" :  bean.getDeal().get(1).getPrice());
        holder.tvPrice1.setText(TextUtils.isEmpty( bean.getDeal().get(2).getPrice()) ? "" :  bean.getDeal().get(2).getPrice());
        holder.tvDeal.setText(TextUtils.isEmpty( bean.getDeal().get(0).getDeal()) ? "" :  bean.getDeal().get(0).getDeal());
        holder.tvDeal0.setText(TextUtils.isEmpty( bean.getDeal().get(1).getDeal()) ? "" :  bean.getDeal().get(1).getDeal());
        holder.tvDeal1.setText(TextUtils.isEmpty( bean.getDeal().get(2).getDeal()) ? "" :  bean.getDeal().get(2).getDeal());
        holder.tvProfit.setText(TextUtils.isEmpty( bean.getDeal().get(0).getProfit())?"":bean.getDeal().get(0).getProfit());
        holder.tvProfit0.setText(TextUtils.isEmpty( bean.getDeal().get(1).getProfit()) ? "" :  bean.getDeal().get(1).getProfit());
        holder.tvProfit1.setText(TextUtils.isEmpty( bean.getDeal().get(2).getProfit()) ? "" : bean.getDeal().get(2).getProfit());
        // Only the middle row's profit is shown; the other two are INVISIBLE, so they still take
        // up their space.
        holder.tvProfit.setVisibility(View.INVISIBLE);
        holder.tvProfit0.setVisibility(View.VISIBLE);
        holder.tvProfit1.setVisibility(View.INVISIBLE);

        // All extras are strings. sid is turned into text by concatenation, so 42 becomes "42" and
        // a null sid becomes "null". CurrentIndex is always "1" and Tran is always "WinLost".
        holder.rlDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext, GQMatchDetailActivity.class);
                intent.putExtra("sid", "" + bean.getSid());
                intent.putExtra("CurrentIndex", "1");
                intent.putExtra("Tran", "WinLost");
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One item per bean in the list.
        return mData.size();
    }

    /**
     * Declared as an inner, non-static class so its constructor can reach the adapter's mContext
     * and color fields.
     */
    class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_league_name)
        TextView tvLeagueName;//赛事名称
        @BindView(R.id.tv_match_time)
        TextView tvMatchTime;//赛事时间
        @BindView(R.id.id_sort_tv)
        TextView tvSort;//赛事排名
        @BindView(R.id.id_rl_item)
        RelativeLayout rlItem;
        @BindView(R.id.id_tl_top)
        RelativeLayout rlTop;
        @BindView(R.id.tv_name)
        TextView tvName;//公司名称，交易阶段
        @BindView(R.id.tv_price)
        TextView tvPrice;//赔率价格
        @BindView(R.id.tv_deal)
        TextView tvDeal;//交易数值
        @BindView(R.id.tv_profit)
        TextView tvProfit;//获利结果或胜平或(本博)走率
        @BindView(R.id.tv_name0)
        TextView tvName0;//公司名称，交易阶段
        @BindView(R.id.tv_price0)
        TextView tvPrice0;//赔率价格
        @BindView(R.id.tv_deal0)
        TextView tvDeal0;//交易数值
        @BindView(R.id.tv_profit0)
        TextView tvProfit0;//获利结果或胜平或(本博)走率
        @BindView(R.id.tv_name1)
        TextView tvName1;//公司名称，交易阶段
        @BindView(R.id.tv_price1)
        TextView tvPrice1;//赔率价格
        @BindView(R.id.tv_deal1)
        TextView tvDeal1;//交易数值
        @BindView(R.id.tv_profit1)
        TextView tvProfit1;//获利结果或胜平或(本博)走率
        @BindView(R.id.id_rl_detail)
        RelativeLayout rlDetail;

        /**
         * The ButterKnife binding must run before any bound field is read. The colors are resolved
         * through the outer adapter's context.
         */
        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            scoreColor1 =  ContextCompat.getColor(mContext, R.color.score_ing);
            scoreColor2 =  ContextCompat.getColor(mContext, R.color.app_text);
        }

    }

}
