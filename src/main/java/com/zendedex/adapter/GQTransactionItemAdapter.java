/*
 * Fills a RecyclerView with one row per GQTransactionItemBean, writing eight text values from the
 * bean into the row's TextViews and coloring the name by its value. getItemCount and
 * onBindViewHolder read the caller's list directly, so changes to that list show only after a
 * notify call. Each holder receives whatever click listener is set when it is created, so
 * setOnItemClickListener should be called before the list is first laid out.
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
import com.zendedex.beans.index.GQTransactionItemBean;

import java.util.List;

public class GQTransactionItemAdapter extends RecyclerView.Adapter<GQTransactionItemAdapter.ContentViewHolder> {

    private List<GQTransactionItemBean> mData;
    private LayoutInflater mInflater;
    private Context mContext;
    private onItemClickListener mItemClickListener = null;

    public GQTransactionItemAdapter(Context context, List<GQTransactionItemBean> data) {
        this.mContext = context;
        this.mData = data;
        mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_list_transaction_sub_item, parent, false);
        // The listener is handed to the holder here, so holders built before a later
        // setOnItemClickListener call keep the old listener, which may be null.
        return new ContentViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {

        GQTransactionItemBean bean = mData.get(position);

        holder.tvName.setText(bean.getName());
        if (!TextUtils.isEmpty(bean.getName())) {
            // A name of 胜 picks color_s, 平 picks color_p, and any other non-empty name picks
            // color_f. A null or empty name skips this step, so a recycled row keeps its previous
            // color.
            holder.tvName.setTextColor(ContextCompat.getColor(mContext, bean.getName().equals("胜") ? R.color.color_s : (bean.getName().equals("平") ? R.color.color_p : R.color.color_f)));
        }

        holder.tvOdds.setText(bean.getOdds());
        holder.tvBf.setText(bean.getBifa());
        holder.tvJc.setText(bean.getJc());
        // Shows the two values as deal(rate). For example, 120 and 35% give 120(35%), and string
        // concatenation renders a null part as the text null.
        holder.tvCb.setText(bean.getDeal() + "(" + bean.getDealrate() + ")");
        holder.tvWl.setText(bean.getProfit());
        holder.tvHc.setText(bean.getHot());
        holder.tvDis.setText(bean.getDiff());

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }

    class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private onItemClickListener itemClickListener;

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_odds)
        TextView tvOdds;
        @BindView(R.id.tv_bf)
        TextView tvBf;
        @BindView(R.id.tv_jc)
        TextView tvJc;
        @BindView(R.id.tv_cb)
        TextView tvCb;
        @BindView(R.id.tv_wl)
        TextView tvWl;
        @BindView(R.id.tv_hc)
        TextView tvHc;
        @BindView(R.id.tv_dis)
        TextView tvDis;

        public ContentViewHolder(View itemView, onItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            this.itemClickListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // getAdapterPosition can report RecyclerView.NO_POSITION (-1) if the row is being
                // removed or the data changed before layout ran.
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }

    }

}
